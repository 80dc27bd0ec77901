/*
 * Runs the loan application screen. The user picks a purpose, a term and a receiving bank card
 * from three panels that open and close under their header texts, types an amount, and submits.
 * onStart fetches the user's cards into the card panel and sizes that list to fit its rows.
 * viewView handles every bound click by view id, and its item listeners write the chosen label
 * into the header and record months or bankId. Submitting checks the headers and the amount, then
 * toApply posts the form and, on success, stores the returned user data and opens MyLoanFrag.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.InformationAdp;
import com.galririx.myapp.activity.homeFragment.adapter.LoanFragAdp;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.activity.homeFragment.mobile.cardDisplayMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

/**
 * 申请借款
 */
public class LoanFrag extends FragmentActivity {

    /**
     * Filled by ButterKnife.bind in onCreate from the id in each annotation, and set back to null
     * by unbind in onDestroy.
     */
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.imageView6)
    ImageView imageView6;
    @Bind(R.id.checkone)
    TextView checkone;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.ll_check)
    LinearLayout llCheck;
    @Bind(R.id.checkone1)
    TextView checkone1;
    @Bind(R.id.checkone2)
    TextView checkone2;
    @Bind(R.id.immediate)
    Button immediate;
    @Bind(R.id.editText3)
    EditText editText3;
    @Bind(R.id.gridview2)
    GridView gridview2;
    @Bind(R.id.ll_check2)
    LinearLayout llCheck2;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_check3)
    LinearLayout llCheck3;

    /**
     * Each flag is true when the next header tap will show its panel. Both a header tap and a
     * panel item tap flip it, which keeps it in step with the panel's visibility.
     */
    boolean isllCheck = true;
    boolean isllCheck2 = true;
    boolean isllCheck3 = true;

    cardDisplayMobile list;//我的银行卡bean

    /**
     * Both stay 0 until a panel item is picked, because the submit checks look at the header texts
     * and not at these values.
     */
    int months = 0;//借款期限
    int bankId = 0;//银行卡id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);

        activityTitle.setText("申请借款");
        cancel.setVisibility(View.VISIBLE);


        // setCompoundDrawables draws nothing unless bounds are set, so the arrow is fixed at 20 by
        // 20 pixels. All three headers share this one drawable instance.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.xiala);
        drawable1.setBounds(0, 0, 20, 20);
        checkone.setCompoundDrawables(null, null, drawable1, null);

        checkone1.setCompoundDrawables(null, null, drawable1, null);
        checkone2.setCompoundDrawables(null, null, drawable1, null);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the card list is fetched again whenever the
        // screen comes back into view, for example after returning from MyLoanFrag.
        bankMess();//获取我的银行卡
    }

    @OnClick({R.id.cancel,R.id.checkone, R.id.checkone1, R.id.checkone2, R.id.immediate})
    public void viewView(View view) {
        switch (view.getId()) {
            case R.id.checkone://借款用途下拉框
                if (isllCheck) {
                    llCheck.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.GONE);
                }
                // Starting from true, a first tap shows the panel and leaves the flag false, and a
                // second tap hides it and sets the flag back to true.
                isllCheck = !isllCheck;

                final String[] text = {"短期周转", "教育培训", "投资创业", "医疗支出", "其他借款", "个人消费"};
                // The adapter and item listener are rebuilt on every header tap, on both opening
                // and closing, and the grid keeps the last ones set.
                InformationAdp adapter = new InformationAdp(LoanFrag.this,text);

                gridview.setAdapter(adapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes the same array the adapter shows, so the tapped label
                        // becomes the header text and later the purpose sent by toApply. Replacing
                        // the prompt text is also what lets the submit check pass.
                        checkone.setText(text[position]);
                        checkone.setTextColor(getResources().getColor(R.color.tcolor));

                        llCheck.setVisibility(View.GONE);
                        // Without this flip the flag would stay false after the panel hides, and
                        // the next header tap would hide an already hidden panel instead of
                        // opening it.
                        isllCheck = !isllCheck;
                    }
                });


                break;

            case R.id.checkone1://申请借款期限下拉框
                if (isllCheck2) {
                    llCheck2.setVisibility(View.VISIBLE);
                } else {

                    llCheck2.setVisibility(View.GONE);
                }
                isllCheck2 = !isllCheck2;
                final String[] monthLabels = {"1个月", "2个月", "3个月", "4个月", "5个月", "6个月",
                        "7个月", "8个月","9个月","10个月","11个月","12个月"};
                InformationAdp monthAdapter = new InformationAdp(LoanFrag.this,monthLabels);

                gridview2.setAdapter(monthAdapter);
                gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        checkone1.setText(monthLabels[position]);
                        checkone1.setTextColor(getResources().getColor(R.color.tcolor));

                        // The labels run in order from one to twelve months, so position 0 gives 1
                        // and position 11 gives 12, the value sent as months.
                        months = position+1;
                        llCheck2.setVisibility(View.GONE);
                        isllCheck2 = !isllCheck2;
                    }
                });

                break;

            case R.id.checkone2://银行卡下拉框
                if (isllCheck3) {
                    llCheck3.setVisibility(View.VISIBLE);
                } else {

                    llCheck3.setVisibility(View.GONE);
                }
                isllCheck3 = !isllCheck3;

                // The card adapter is set by bankMess, so this case only attaches the item
                // listener, and position indexes that adapter's list.
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The card number becomes the header text, while the card's id goes to
                        // bankId for submission.
                        checkone2.setText(list.getMyBankList().get(position).getBankNumber());
                        checkone2.setTextColor(getResources().getColor(R.color.tcolor));

                        bankId = list.getMyBankList().get(position).getId();
                        llCheck3.setVisibility(View.GONE);
                        isllCheck3 = !isllCheck3;
                    }
                });

                break;

            case R.id.immediate://申请借款
                // Header texts double as "nothing chosen" markers and must match the unselected
                // text exactly. Checks run in order: purpose, then amount (500 to 10000, both ends
                // allowed, a multiple of 100), then term, then card. The first failure shows a toast
                // and stops.
                if ("请选择您的借款用途".equals(checkone.getText().toString())) {

                    ToastUtils.showToast(LoanFrag.this, "请选择您的借款用途");

                } else if (!TextUtils.isEmpty(editText3.getText().toString()) && (Integer.valueOf(editText3.getText().toString()) >= 500 && Integer.valueOf(editText3.getText().toString()) <= 10000 && Integer.valueOf(editText3.getText().toString()) % 100 == 0)) {

                    // Reached only when the amount check passes. A missing term is reported before
                    // a missing card.
                    if ("请选择您借款的期限".equals(checkone1.getText().toString())) {
                        ToastUtils.showToast(LoanFrag.this, "请选择您借款的期限");
                    } else if ("请选择您收款的银行卡".equals(checkone2.getText().toString())) {
                        ToastUtils.showToast(LoanFrag.this, "请选择您收款的银行卡");
                    } else {
                        toApply();
                    }

                } else {
                    // Shown for an empty field or a rejected amount. For example, 1250 is in range
                    // but 1250 % 100 is 50, so it lands here, while 1200 moves on to the term
                    // check.
                    ToastUtils.showToast(LoanFrag.this, "金额范围500-10000，100的倍数");
                }
                break;

            case R.id.cancel:
                finish();
                break;

        }
    }


    /**
     * 获取我的银行卡
     */
    private void bankMess() {
        // The request sends no parameters, and the reply is parsed in two steps: first into
        // ReturnsMobile for its code and description, then its data into cardDisplayMobile.
        OkHttpUtils
                .post()//
                .url(URL.MYBANKLIST)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(LoanFrag.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        if (listview == null) return; // the screen was closed (unbound) before the reply came
                        Gson gson = new Gson();
                        ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                        // A nonzero code shows the server's description and leaves list and the
                        // card panel as they were.
                        if (mobile.getCode() != 0) {
                            ToastUtils.showToast(LoanFrag.this, mobile.getDescription());
                            return;
                        }
                        // Writing data back to JSON and parsing it again turns whatever form
                        // ReturnsMobile holds it in into the typed card list.
                        list = gson.fromJson(gson.toJson(mobile.getData()), cardDisplayMobile.class);

                        LoanFragAdp adapter = new LoanFragAdp(LoanFrag.this, list.getMyBankList());
                        listview.setAdapter(adapter);

                        // Must come after setAdapter, because the height is computed from the
                        // adapter that was just set.
                        setListViewHeightBasedOnChildren(listview);


                    }
                });
    }

    /**
     * Sets the list's layout height to the sum of its row heights plus its dividers, so the list
     * is tall enough to show every card.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the convert view makes the adapter build a fresh row for each
            // position, used here only for measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 means unspecified with no size, so each row reports its natural
            // height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. Three rows of 100 pixels with a 2
        // pixel divider give 300 + 2 * 2 = 304, and an empty list gives 0 instead of a negative
        // divider term.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 申请借款
     */
    private void toApply() {
        // amount and purpose go as the raw text shown on screen, and months and bankId as decimal
        // strings of the recorded ints.
        OkHttpUtils
                .post()//
                .url(URL.APPLYLOAN)//
                .addParams("amount", editText3.getText().toString())//
                .addParams("months", ""+months)//
                .addParams("purpose", checkone.getText().toString())//
                .addParams("bankCardId", ""+bankId)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(LoanFrag.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);

                        // Only code 0 leads anywhere. Any other code leaves the user on this
                        // screen with the server's message.
                        if (mobile.getCode() == 0) {

                            // The success payload is parsed again as SignMobile and stored through
                            // UserMessage.save before MyLoanFrag opens.
                            SignMobile sMobile = gson.fromJson(gson.toJson(mobile.getData()), SignMobile.class);
                            UserMessage.save(sMobile);

                            // This screen is not finished, so going back from MyLoanFrag returns
                            // here, and onStart reloads the cards.
                            startActivity(new Intent(LoanFrag.this, MyLoanFrag.class));

                        } else {
                            ToastUtils.showToast(LoanFrag.this, mobile.getDescription());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the fields here is what the null check in bankMess relies on when a reply
        // arrives after the screen is gone.
        ButterKnife.unbind(this);

    }


}
