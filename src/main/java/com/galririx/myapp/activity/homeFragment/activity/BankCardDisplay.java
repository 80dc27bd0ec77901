/*
 * Shows the user's bank cards in a swipe-menu list, with a delete action on each row and a button
 * to add another card. Each onStart shows the loading dialog and calls bankMess. bankMess posts
 * the list request and, on success, parses the response into the list field, builds a new adapter
 * and attaches the one-item delete menu. Tapping a row's delete item sends that card's id to dele,
 * and a successful delete calls bankMess again, so the list is rebuilt from the server. Back and
 * continue-add clicks arrive through Viewview.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.BankCardDisplayAdp;
import com.galririx.myapp.activity.homeFragment.mobile.cardDisplayMobile;
import com.galririx.myapp.common.SwipeMenu;
import com.galririx.myapp.common.SwipeMenuCreator;
import com.galririx.myapp.common.SwipeMenuItem;
import com.galririx.myapp.common.SwipeMenuListView;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

/**
 * 银行卡信息
 */
public class BankCardDisplay extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.continueAdd)
    Button continueAdd;
    /**
     * Last parsed list response; its getMyBankList backs the adapter and is indexed by row
     * position when a delete item is tapped.
     */
    cardDisplayMobile list;
    BankCardDisplayAdp adapter;
    SwipeMenuListView listviews;
    Dialog lDialog;//加载框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_listt);
        ButterKnife.bind(this);
        activityTitle.setText("银行卡信息");
        back.setVisibility(View.VISIBLE);
        continueAdd.setVisibility(View.VISIBLE);
        listviews= (SwipeMenuListView) findViewById(R.id.listviews);
        lDialog = new Dialog(this, R.style.Theme);
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown on every start, including on return from BankCardInfo, and cancelled in each
        // branch of the bankMess callbacks.
        lDialog.show();
        bankMess();
    }

    private void bankMess(){
        OkHttpUtils
                .post()
                .url(URL.MYBANKLIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        lDialog.cancel();
                        ToastUtils.showNetworkError(BankCardDisplay.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson=new Gson();
                        ReturnsMobile returnsMobile=gson.fromJson(response,ReturnsMobile.class);
                        // A refusal carries no data: only its description is shown.
                        if (returnsMobile.getCode() != 0) {
                            ToastUtils.showToast(BankCardDisplay.this, returnsMobile.getDescription());
                            lDialog.cancel();
                            return;
                        }
                        // getData is untyped, so it is written back to JSON and parsed into a
                        // cardDisplayMobile.
                        list =gson.fromJson(gson.toJson(returnsMobile.getData()),cardDisplayMobile.class);
                        adapter=new BankCardDisplayAdp(BankCardDisplay.this,list.getMyBankList());
                        listviews.setAdapter(adapter);
                        // The creator gives every row's swipe menu a single delete item.
                        listviews.setMenuCreator(creator);
                        adapter.notifyDataSetChanged();
                        lDialog.cancel();
                    }
                });
        // Registered on every call, right after the request is queued and before its response
        // arrives.
        listviews.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Index 0 is the delete item, the only one the creator adds; the card id
                        // is read from the current list at the row position.
                        dele(list.getMyBankList().get(position).getId());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    //删除
    private void dele(int id){
        OkHttpUtils
                .post()
                .url(URL.DELETEBANKCARD)
                .addParams("id",id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(BankCardDisplay.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson=new Gson();
                        ReturnsMobile returnsMobile=gson.fromJson(response,ReturnsMobile.class);
                        ToastUtils.showToast(BankCardDisplay.this,returnsMobile.getDescription());
                        // The server's description is shown for both outcomes; only code 0
                        // triggers a reload, so the removed card leaves the list.
                        if (returnsMobile.getCode()==0){
                            bankMess();
                        }
                    }
                });
    }

    /**
     * Builds each row's swipe menu with one delete item 80 dp wide, converted to pixels through
     * dp2px.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            // set item width
            deleteItem.setWidth(dp2px(80));
            // set a icon
            deleteItem.setIcon(R.mipmap.ic_delete2);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    @OnClick({R.id.back, R.id.continueAdd})
    public void Viewview(View view) {
        // Both bound buttons land here; back closes the screen, and continue-add opens
        // BankCardInfo, after which onStart reloads the list on return.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.continueAdd:
                startActivity(new Intent(BankCardDisplay.this, BankCardInfo.class));
                break;
        }
    }

    /**
     * applyDimension multiplies dp by the display density and the cast drops the fraction, so 80
     * dp at density 1.5 gives 120.0, which becomes 120 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
