/*
 * Runs the second step of changing the email: it takes a new address and a code sent to it, posts
 * them to URL.SETUSEREMAIL with type "RZ", and on success saves the returned user data and closes
 * both this screen and MailboxBindingFrg. It inflates the same layout as the first step and
 * relabels it in onCreate. Each request reads the address from the input field at the moment of
 * the click. The code button's 60-second countdown works as in the first step, through handler and
 * the shared recLen.
 */
package com.galririx.myapp.activity.homeFragment.activity;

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

public class MailboxBindingFrgT extends FragmentActivity {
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
     * Countdown seconds shared by handler ticks and the code-request callbacks.
     */
    private int recLen = 60;
    /**
     * Set to "RZ" in onCreate; both requests below pass "RZ" directly.
     */
    private String types; //获取邮箱验证码的 tpes

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailbox);
        ButterKnife.bind(this);
        cancel.setVisibility(View.VISIBLE);
        title.setText("邮箱");
        // Shows the current stored address beside the field for the new one.
        setemail.setText(SignActivity.email);
        youxiang.setText("新邮箱");
        youxianghao.setHint("请输入您的新邮箱地址");
        types = "RZ";
        tijiao.setText("完成");
    }

    @OnClick({R.id.cancel, R.id.textView6, R.id.button})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.finish();
                break;
            case R.id.textView6:
                emailYan();
                break;
            case R.id.button:
                toSubmit();
                break;
        }
    }

    /**
     * 提交按钮
     */
    private void toSubmit() {
        /**验证信息是否符合要求*/
        Pattern p = Pattern.compile(VerificationUtil.EMAIL);
        // The field is read at each click, so the code request and the submit each use whatever is
        // typed at that moment.
        Matcher m = p.matcher(youxianghao.getText().toString());
        // Needs a match against VerificationUtil.EMAIL and a non-empty input, or a toast appears
        // and no request is made.
        if ((m.matches() && youxianghao.getText().toString().length() > 0)) {
            if (!TextUtils.isEmpty(youxiangyzm.getText().toString())) {
                OkHttpUtils.post().url(URL.SETUSEREMAIL)
                        .addParams("email", youxianghao.getText().toString())
                        .addParams("emailCode", youxiangyzm.getText().toString())
                        .addParams("type", "RZ").build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(MailboxBindingFrgT.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                        // Only code 0 acts; other codes leave both screens open, with no message.
                        if (mobile.getCode() == 0) {
                            // The data payload is turned back into JSON and parsed as SignMobile
                            // before being saved with UserMessage.save.
                            SignMobile sMobile = gson.fromJson(gson.toJson(mobile.getData()), SignMobile.class);
                            UserMessage.save(sMobile);
                            finish();
                            // Closes the first step too. The null check covers the case where that
                            // activity has already been destroyed and has cleared the reference.
                            if (MailboxBindingFrg.mailboxBindingFrg != null) MailboxBindingFrg.mailboxBindingFrg.finish();
                        }
                    }
                });
            } else {
                ToastUtils.showToast(this, "请输入验证码");
            }

        } else {
            ToastUtils.showToast(this, "请输入邮箱帐号");
        }
    }

    /**
     * 邮箱验证
     */
    private void emailYan() {
        Pattern p = Pattern.compile(VerificationUtil.EMAIL);
        Matcher m = p.matcher(youxianghao.getText().toString());
        if ((m.matches() && youxianghao.getText().toString().length() > 0)) {
            //获取邮箱验证码并开始倒计时
            Message message = handler.obtainMessage(1);
            // The first tick fires after one second, and the button stays unclickable until the
            // countdown ends.
            handler.sendMessageDelayed(message, 1000);
            getyanzhengma.setClickable(false);
            OkHttpUtils.post().url(URL.GETEMAILCODE)
                    .addParams("type", "RZ").addParams("email", youxianghao.getText().toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showNetworkError(MailboxBindingFrgT.this);
                    // No code went out: the next tick ends the countdown, as for a refused send.
                    recLen = 0;
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                    // The server's description is shown for success and failure alike.
                    ToastUtils.showToast(MailboxBindingFrgT.this, mobile.getDescription());
                    if (mobile.getCode() != 0) {
                        // Example: recLen 0 becomes -1 on the next tick, which is not above 0, so
                        // the label shows the retry text, the button is re-enabled and recLen
                        // returns to 60.
                        recLen = 0;
                    }
                }
            });
        } else {
            ToastUtils.showToast(MailboxBindingFrgT.this, "请输入邮箱帐号");
        }
    }

    /**
     * Each tick lowers recLen and shows it, for example 60 to 59秒 one second after the request. It
     * schedules another tick while the value stays above 0 and otherwise restores the button and
     * resets to 60.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    getyanzhengma.setText(recLen + "秒");
                    getyanzhengma.setClickable(false);
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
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
        // Removes pending ticks so handleMessage never runs against views that unbind has
        // released.
        handler.removeMessages(1);
    }
}
