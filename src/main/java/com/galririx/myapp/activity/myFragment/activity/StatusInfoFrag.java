/*
 * Shows a small form that edits one loan value and posts it to a server: either an amount typed
 * into a text box, or a repayment term picked from a grid of 1 to 12 months. onCreate reads the
 * Num extra to choose the mode and fills the labels. Viewview handles taps on the month picker,
 * the submit button and cancel. toSubmit sends the value held in tp together with loanId to the
 * url extra, under the parameter name given by the type extra. On a code 0 reply it saves the
 * returned data through UserMessage and closes the screen.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.InformationAdp;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class StatusInfoFrag extends FragmentActivity {

    /**
     * Value to submit, set by Viewview just before each toSubmit call.
     */
    private String tp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statusinfo);
        // Must follow setContentView, since the views are looked up in the layout it inflates; the
        // @Bind fields are null before this.
        ButterKnife.bind(this);

        cancel.setVisibility(View.VISIBLE);
        bu_regist.setText("提 交");
        // Num 1 selects amount mode; any other value, including a missing extra (default 0),
        // selects term mode.
        if (getIntent().getIntExtra("Num",0)==1){
            // Prefills the box with the hint extra as text, so a missing hint shows "0".
            content.setText(""+getIntent().getIntExtra("hint",0));
            title.setText("借款金额");
            lTitle.setText("金额");

        }else{

            checkone.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            // With hint 6 the label reads "6个月", the same form as the grid entries.
            checkone.setText(getIntent().getIntExtra("hint",0)+"个月");
            title.setText("还款期数");
            lTitle.setText("期限");
        }

    }

    @OnClick({R.id.checkone,R.id.bu_regist,R.id.cancel})
    public void Viewview(View view) {
        switch (view.getId()){
            case R.id.checkone:
                // gridHidden means the next tap opens the picker. It starts true, so the first tap
                // shows ll_check, and each tap flips it.
                if (gridHidden){
                    ll_check.setVisibility(View.VISIBLE);
                }else{
                    ll_check.setVisibility(View.GONE);
                }
                gridHidden=!gridHidden;

                // Adapter and item listener are built anew on every tap, both to open and to
                // close; each time they list the same twelve labels.
                final String [] text = new String[]{"1个月","2个月","3个月","4个月","5个月","6个月","7个月","8个月","9个月","10个月","11个月","12个月"};
                InformationAdp adapter = new InformationAdp(this, text);
                gridView.setAdapter(adapter);
                gridView.setFocusable(false);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   // position indexes text directly, so it matches the grid only while the adapter
                   // shows these labels in this order.
                   checkone.setText(text[position]);
                        ll_check.setVisibility(View.GONE);
                        // Picking a month hides the list and flips gridHidden, so the next tap on
                        // checkone opens it again.
                        gridHidden=!gridHidden;
                    }
                });



                break;
            case R.id.bu_regist:
                if (getIntent().getIntExtra("Num",0)==1){
                    tp = content.getText().toString();

                    // Only amount mode checks for empty input; in term mode checkone already holds
                    // text from onCreate.
                    if (TextUtils.isEmpty(tp)){
                        ToastUtils.showToast(StatusInfoFrag.this,"请输入要提交的内容");
                        return;
                    }
                    toSubmit();
                    
                }else{
                   // Strips the month suffix so a bare number is sent, e.g. "3个月" becomes "3".
                   tp = checkone.getText().toString().replace("个月","");
                    toSubmit();

                }

                break;
            case R.id.cancel:
                finish();
                break;
        }
    }
    private void toSubmit() {

        // The parameter name comes from the type extra, so the same screen can post different
        // fields; a missing loanId extra is sent as "0".
        OkHttpUtils.post()
                .url(getIntent().getStringExtra("url"))
                .addParams(getIntent().getStringExtra("type"),tp)
                .addParams("loanId",""+getIntent().getIntExtra("loanId",0))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(StatusInfoFrag.this);
                    }

                    @Override
                    public void onResponse(String response) {

                        Gson gson = new Gson();
                        ReturnsMobile mobile = gson.fromJson(response,ReturnsMobile.class);
                        // Only code 0 stores the data and closes the screen. Other codes and
                        // network errors leave it open with a message.
                        if (mobile.getCode()==0){
                        // Converts whatever getData holds into a SignMobile by writing it back to
                        // JSON and parsing that again.
                        SignMobile sMobile = gson.fromJson(gson.toJson(mobile.getData()),SignMobile.class);
                            UserMessage.save(sMobile);

                          finish();
                        }else {
                            ToastUtils.showToast(StatusInfoFrag.this, mobile.getDescription());
                        }

                    }
                });
    }

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.bu_regist)
    Button bu_regist;
    @Bind(R.id.textView7)
    TextView lTitle;
    @Bind(R.id.editText2)
    EditText content;
    @Bind(R.id.checkone)
    TextView checkone;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.gridview)
    GridView gridView;

    /**
     * Shared by the checkone handler and the grid item listener; each flips it when it changes the
     * picker's visibility.
     */
    boolean gridHidden =true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
