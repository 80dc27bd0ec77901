/*
 * Lets the user submit a bank card: pick the bank from a server-loaded list, pick the account's
 * location through PlaceAccount, type the branch and the card number twice, then post everything
 * to URL.ADDBANKCARD. onStart fills the holder name from SignActivity.realName and requests the
 * list. In Viewview the picker reads that list and sets bankId, onActivityResult sets placeId, and
 * submitMess sends both with the typed fields once the toSubmit checks pass. The zhuce button
 * instead copies one named cookie from OkHttp's cookie jar into the WebView cookie store and opens
 * WebViewIn.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.activity.homeFragment.mobile.bankListMobile;
import com.galririx.myapp.banknames.LoopView;
import com.galririx.myapp.banknames.OnItemSelectedListener;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class BankCardInfo extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.bankName)
    TextView bankName;
    @Bind(R.id.checkBank)
    TextView checkBank;
    @Bind(R.id.whereBank)
    TextView whereBank;
    @Bind(R.id.bank)
    EditText bank;
    @Bind(R.id.bankCard)
    EditText bankCard;
    @Bind(R.id.bankCards)
    EditText bankCards;
    @Bind(R.id.toSubmit)
    Button toSubmit;
    @Bind(R.id.l_message)
    LinearLayout l_message;
    @Bind(R.id.zhuce)
    Button zhuce;
    /**
     * Position in list of the wheel's current row. It is reset to 5 (or the last row of a shorter
     * list) every time the picker opens, matching setInitPosition, so confirming without scrolling
     * takes that row.
     */
    int bankPosition = 5;
    /**
     * Inflated wheel_view layout for the picker dialog; a new one replaces it each time the picker
     * opens.
     */
    View outerView;
    /**
     * Bank names in list order, rebuilt from list after each code-0 response; null until the first
     * one.
     */
    String[] array = null;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Id returned by PlaceAccount under "hid" and sent as "xian". It stays 0 until a result with
     * code RESULT_FIRST_USER arrives.
     */
    int placeId;
    /**
     * The bank's own id from the confirmed list entry, sent as "bankId". Unlike bankPosition, it
     * is not a list position.
     */
    int bankId;
    /**
     * Bank entries from the last code-0 list response. It is null until then, and the picker will
     * not open while it is null or empty.
     */
    List<bankListMobile> list;
    private RelativeLayout rootview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to come after setContentView, because binding looks the views up in
        // the inflated layout and fails on a missing one.
        setContentView(R.layout.activity_bankcard);
        ButterKnife.bind(this);
        activityTitle.setText("银行卡信息");
        cancel.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // When SignActivity.tg is true and SignActivity.usrCustId is empty, only l_message is
        // hidden and no bank list is requested. Otherwise the list is requested again on every
        // onStart, including each return to this screen.
        if (SignActivity.tg&& TextUtils.isEmpty(SignActivity.usrCustId)){
            l_message.setVisibility(View.GONE);
        }else {
            bankName.setText(SignActivity.realName);
            Drawable drawable1 = getResources().getDrawable(R.mipmap.jiantou);
            // setCompoundDrawables draws a drawable at its own bounds, so without setBounds the
            // arrow would have empty bounds and not show; this fixes it at 20 by 20 pixels.
            // checkBank and whereBank share the same drawable object.
            drawable1.setBounds(0, 0, 20, 20);//依次为左、上、右、下边界
            checkBank.setCompoundDrawables(null, null, drawable1, null);
            checkBank.setCompoundDrawablePadding(8);
            whereBank.setCompoundDrawables(null, null, drawable1, null);
            whereBank.setCompoundDrawablePadding(8);
            checkBa();
        }
    }

    /**
     * Loads the bank list. Only code 0 replaces list and array. Failures and other codes leave the
     * previous values; a network failure shows a toast.
     */
    private void checkBa() {

        OkHttpUtils
                .post()
                .url(URL.BANKLIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(BankCardInfo.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                        if (returnsMobile.getCode()==0){
                            // data arrives as an untyped object, so it is written back to JSON and
                            // read again with a TypeToken to get a typed List<bankListMobile>.
                            list = gson.fromJson(gson.toJson(returnsMobile.getData()), new TypeToken<List<bankListMobile>>() {
                            }.getType());
                            array = new String[list.size()];
                            for (int i = 0;i<list.size();i++){
                                array[i] = list.get(i).getBankName();
                            }
                        }
                    }
                });

    }

    @OnClick({R.id.cancel, R.id.whereBank, R.id.checkBank, R.id.toSubmit, R.id.zhuce})
    public void Viewview(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.checkBank:
                // The picker view and its LoopView are built fresh on each open. Only bankPosition
                // carries the selection out of the wheel. Without a loaded list it does not open.
                if (list == null || list.isEmpty()) {
                    ToastUtils.showNetworkError(this);
                    break;
                }
                // Clamps the starting row to the list. With 10 banks it is 5; with 3 banks it is
                // min(5, 2) = 2. Either way list.get(bankPosition) stays in range even if the user
                // confirms without scrolling.
                bankPosition = Math.min(5, list.size() - 1);
                outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                rootview = (RelativeLayout) outerView.findViewById(R.id.rootview);
                // A new LoopView is added, centred, inside the inflated layout's rootview, and
                // that layout becomes the dialog's content.
                LoopView loopView = new LoopView(this);
                loopView.setNotLoop();
                // Each index the wheel reports overwrites bankPosition, so the confirm button
                // reads the last reported row.
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        bankPosition = index;
                    }
                });
                // The wheel receives list itself, and the indexes it reports are used directly as
                // positions in list.
                loopView.setItems(this.list);
                loopView.setInitPosition(bankPosition);
                loopView.setTextSize(16f);

                rootview.addView(loopView, layoutParams);
                new AlertDialog.Builder(this)
                        .setView(outerView)
                        .setCancelable(false)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // bankPosition indexes list; the id stored for submission comes
                                // from that entry.
                                checkBank.setText(list.get(bankPosition).getBankName());
                                bankId = list.get(bankPosition).getId();
                                checkBank.setTextColor(getResources().getColor(R.color.tcolor));
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        })
                        .show();
                break;
            case R.id.whereBank:
                intent.setClass(this, PlaceAccount.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.toSubmit:
                // The checks run in order and stop at the first failure, showing one toast: bank
                // text still the prompt, location text still the prompt, empty branch, empty card
                // number, then the two card fields differing. For example, card "6222" with
                // confirmation "6223" fails the last check and nothing is sent. An empty
                // confirmation also fails there once the card number is filled.
                if ("请选择银行".equals(checkBank.getText().toString())){
                    ToastUtils.showToast(this,"请选择银行");
                }else if ("请选择开户行所在地".equals(whereBank.getText().toString())){
                    ToastUtils.showToast(this,"请选择开户行所在地");
                }else if (TextUtils.isEmpty(bank.getText().toString())){
                    ToastUtils.showToast(this,"请填写您银行卡的开户行");
                }else if (TextUtils.isEmpty(bankCard.getText().toString())) {
                    ToastUtils.showToast(this, "请填写您的银行卡卡号");
                }else if (!bankCards.getText().toString().equals(bankCard.getText().toString())){
                    ToastUtils.showToast(this,"两次填写的银行卡卡号不一致");
                }else {
                    submitMess();
                }
                break;
            case R.id.zhuce:
                //获取cookie
                List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(URL.BANKLIST));
                String tag = null;
                for (int i = 0; i < cookies.size(); i++) {
                    if ("136a3d03-9748-4f83-a54f-9b2a93f979a0".equals(cookies.get(i).name())) {
                        tag = cookies.get(i).name() + "=" + cookies.get(i).value();
                        break;
                    }
                }
                //同步cookie
                CookieSyncManager.createInstance(this);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(URL.PAYUSERREGISTERPROXY, tag);
                CookieSyncManager.getInstance().sync();
                intent.setClass(this, WebViewIn.class);
                intent.putExtra("url", URL.PAYUSERREGISTERPROXY);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends bankId, placeId, the branch text and the card number. On code 0 the returned SignMobile
     * goes to UserMessage.save and the screen closes; a refusal shows the server's description and
     * a network failure a toast.
     */
    private void submitMess() {

        OkHttpUtils
                .post()
                .url(URL.ADDBANKCARD)
                .addParams("bankId", bankId + "")
                .addParams("xian", placeId + "")
                .addParams("subbranch", bank.getText().toString())
                .addParams("banknumber", bankCard.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(BankCardInfo.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                        if (returnsMobile.getCode() == 0) {
                            // On code 0 the data part goes through the same JSON round trip as the
                            // bank list, this time into SignMobile, and is saved before the screen
                            // closes.
                            SignMobile signMobile = gson.fromJson(gson.toJson(returnsMobile.getData()), SignMobile.class);
                            UserMessage.save(signMobile);
                            finish();
                        } else {
                            ToastUtils.showToast(BankCardInfo.this, returnsMobile.getDescription());
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches on resultCode, not requestCode. The result must use RESULT_FIRST_USER and carry
        // "place" (the text shown in whereBank) and "hid".
        switch (resultCode) {
            case RESULT_FIRST_USER:
                if (data != null) {
                    whereBank.setText(data.getStringExtra("place"));
                    // getIntExtra falls back to 0 when the result carries no "hid", overwriting
                    // any earlier placeId.
                    placeId = data.getIntExtra("hid",0);

                    whereBank.setTextColor(getResources().getColor(R.color.tcolor));
                }
                break;
            default:
                break;
        }
        // super runs for every result after this class's own handling, so fragments hosted by this
        // FragmentActivity still get their results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through ButterKnife after the superclass has done its own
        // teardown.
        ButterKnife.unbind(this);
    }
}
