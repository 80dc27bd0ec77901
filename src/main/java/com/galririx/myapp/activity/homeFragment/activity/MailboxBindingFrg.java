/*
 * Runs the first step of setting the user's email: with no stored SignActivity.email it binds a
 * new address, otherwise it checks a code sent to the current address and then opens
 * MailboxBindingFrgT. onCreate picks the mode by setting types, url and emails. Viewview
 * dispatches clicks: emailYan asks the server for a code and starts a 60-second countdown on
 * handler, and toSubmit posts the address, code and type to url. recLen is shared between handler
 * ticks and network callbacks, which set it to 0 to end the countdown early.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.VerificationUtil;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 邮箱绑定
 */

public class MailboxBindingFrg extends FragmentActivity{
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.textView4)
    TextView youxiang;
    @Bind(R.id.editText)
    EditText youxianghao;
    @Bind(R.id.editText1)
    EditText youxiangyzm;
    @Bind(R.id.textView6)
    TextView getyanzhengma;
    @Bind(R.id.button)
    Button tijiao;
    @Bind(R.id.tv_setemail)
    TextView setemail;

    /**
     * Seconds left on the code button. Each tick decrements it, and it is reset to 60 once it
     * reaches 0 or below.
     */
    private int recLen = 60;
    /**
     * Sent as the type parameter: "RZ" when binding a new address, "VERIFY" when checking the
     * stored one.
     */
    private String types; //获取邮箱验证码的 tpes
    /**
     * Endpoint that toSubmit posts to, chosen once in onCreate.
     */
    private String url;
    /**
     * Address used by both requests. In bind mode it is refreshed from the input at every click;
     * in verify mode it stays fixed to the stored address.
     */
    String emails;
    /**
     * Set in onCreate so MailboxBindingFrgT can finish this screen once the new address is saved,
     * and cleared in onDestroy.
     */
    public static MailboxBindingFrg mailboxBindingFrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailbox);
        ButterKnife.bind(this);
        mailboxBindingFrg = this;
        cancel.setVisibility(View.VISIBLE);
        // The mode is fixed at creation: an empty stored email means bind mode, anything else
        // means verify mode.
        if (TextUtils.isEmpty(SignActivity.email)){
            title.setText("邮箱绑定");
            emails = null;
            types = "RZ";
            url = URL.SETUSEREMAIL;
        }else {
            title.setText("邮箱");
            // In verify mode the input is hidden and the stored address is shown read-only in
            // setemail.
            youxianghao.setVisibility(View.GONE);
            setemail.setVisibility(View.VISIBLE);
            setemail.setText(SignActivity.email);
            youxiang.setText("原邮箱");
            emails = SignActivity.email; //重新设置邮箱时
            types = "VERIFY";
            tijiao.setText("下一步");
            url = URL.ISCORRECTEMAILCODE;
        }
    }

    @OnClick({R.id.cancel,R.id.textView6,R.id.button})
    public void Viewview(View view){
        switch (view.getId()){
            case R.id.cancel:
                this.finish();
                break;
            case R.id.textView6:
                // Only bind mode copies the typed address into emails before calling. Verify mode
                // sends the stored address.
                if (TextUtils.isEmpty(SignActivity.email)){
                    emails = youxianghao.getText().toString();
                    emailYan();
                }else {
                    emailYan();}
                break;
            case R.id.button:
                if (TextUtils.isEmpty(SignActivity.email)){
                    emails = youxianghao.getText().toString();
                    toSubmit();
                }else {
                    toSubmit();
                }
                break;
        }
    }

    /**
     * 提交按钮
     */
    private void toSubmit() {
        /**验证信息是否符合要求*/
        Pattern p = Pattern.compile(VerificationUtil.EMAIL);
        Matcher m = p.matcher(emails);
        // Both a match against VerificationUtil.EMAIL and a non-empty string are needed; otherwise
        // a toast appears and nothing is sent.
        if ((m.matches()&&emails.length()>0)){
                if (!TextUtils.isEmpty(youxiangyzm.getText().toString())){
                    OkHttpUtils.post().url(url)
                            .addParams("email",emails)
                            .addParams("emailCode",youxiangyzm.getText().toString())
                            .addParams("type",types).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showNetworkError(MailboxBindingFrg.this);
                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();
                            ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                            // Only code 0 acts; any other code leaves the screen as it is, with no
                            // message.
                            if (mobile.getCode() == 0){
                                if (TextUtils.isEmpty(SignActivity.email)){
                                    // The untyped data payload is serialized back to JSON and
                                    // parsed as SignMobile, then stored through UserMessage.save
                                    // before the screen closes.
                                    SignMobile sMobile = gson.fromJson(gson.toJson(mobile.getData()),SignMobile.class);
                                    UserMessage.save(sMobile);
                                    finish();
                                }else {
                                    // This screen is left open; MailboxBindingFrgT finishes it
                                    // through the static reference after the new address is saved.
                                    Intent intent = new Intent(MailboxBindingFrg.this,MailboxBindingFrgT.class);
                                    startActivity(intent);
                                }

                            }
                        }
                    });
                }else {
                    ToastUtils.showToast(this,"请输入验证码");
                }

        }else {
            ToastUtils.showToast(this,"请输入邮箱帐号");
        }
    }

    /**
     * 邮箱验证
     */
    private void emailYan() {
        Pattern p = Pattern.compile(VerificationUtil.EMAIL);
        Matcher m = p.matcher(emails);
        if ((m.matches()&&emails.length()>0)){
            //获取邮箱验证码并开始倒计时
                Message message = handler.obtainMessage(1);
                // The first tick runs one second later. Disabling the button at once stops taps
                // from starting a second chain of ticks during the countdown.
                handler.sendMessageDelayed(message, 1000);
                getyanzhengma.setClickable(false);
                OkHttpUtils.post().url(URL.GETEMAILCODE)
                        .addParams("type", types).addParams("email",emails).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(MailboxBindingFrg.this);
                        // No code went out: the next tick ends the countdown, as for a refused send.
                        recLen = 0;
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                        // The server's description is shown whether or not the send succeeded.
                        ToastUtils.showToast(MailboxBindingFrg.this, mobile.getDescription());
                        if (mobile.getCode() != 0){
                            // Example: with recLen 0, the next tick makes it -1, which is not
                            // above 0, so the label turns to the retry text, the button is
                            // re-enabled and recLen goes back to 60.
                            recLen = 0;
                        }
                    }
                });
        } else {
            ToastUtils.showToast(MailboxBindingFrg.this,"请输入邮箱帐号");
        }
    }

    /**
     * Handler built without a Looper runs on the thread that creates the activity, so ticks can
     * touch views. Starting from 60, the label shows 59秒 after one second; after 60 ticks recLen
     * is 0, the button is re-enabled and the count resets.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1 :
                    recLen--;
                    getyanzhengma.setText(recLen+"秒");
                    getyanzhengma.setClickable(false);
                    if (recLen > 0){
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }else {
                        getyanzhengma.setText("重新验证");
                        getyanzhengma.setClickable(true);
                        recLen = 60;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cleared only if it still points to this instance, so a reference held by a newer
        // instance is left alone.
        if (mailboxBindingFrg == this) mailboxBindingFrg = null;
        // Drops pending ticks so none runs against views that unbind has just released.
        handler.removeMessages(1);
    }
}
