/*
 * Second step of changing the bound phone number: the user types a new number, requests a code for
 * it and submits both. Viewview validates the fields before either request, and the handler runs a
 * 60-tick resend countdown using recLen. A successful save stores the returned user data and
 * closes both this screen and PhoneBindingFrg, through its static reference when that is set.
 */
package com.galririx.myapp.activity.myFragment.activity;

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
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.galririx.myapp.http.VerificationUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class PhoneBindingFrgT extends FragmentActivity {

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
     * Countdown seconds shared by the handler and phoneYan's error callback; it starts at 60 and
     * goes back to 60 when a countdown ends.
     */
    private int recLen = 60;


    /**
     * Ticks once per second on the main thread. Example: after onError sets recLen to 0, the next
     * tick lowers it to -1 and takes the else branch, which restores the retry text and
     * clickability and resets recLen to 60, so the countdown ends within a second of the failure.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    recLen--;
                    getyanzhengma.setText(recLen + "秒");
                    getyanzhengma.setClickable(false);
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);// send message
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailbox);
        ButterKnife.bind(this);
        cancel.setVisibility(View.VISIBLE);
        title.setText("手机号");
        setemail.setText(SignActivity.email);
        // Unlike the first step, youxianghao stays visible because the new number is typed here.
        youxianghao.setHint("请输入您的新手机号");
        tijiao.setText("完成");
        youxiang.setText("新手机号");
        getyanzhengma.setText("获取手机验证码");
    }

    @OnClick({R.id.textView6, R.id.cancel,R.id.button})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.button:
                // Checks run in order, number first and then code, so only the first missing field
                // is reported. The number's format is checked only on the code-request path, not
                // here.
                if (TextUtils.isEmpty(youxianghao.getText().toString())){
                    ToastUtils.showToast(this,"请输入您的新手机号");
                }else if (TextUtils.isEmpty(youxiangyzm.getText().toString())){
                    ToastUtils.showToast(this,"请输入验证码");
                }else {
                    toSubmit();
                }
                break;
            case R.id.textView6:
                // A code is requested only for a number that VerificationUtil accepts; empty and
                // invalid input get the same toast.
                if (TextUtils.isEmpty(youxianghao.getText().toString())|| !VerificationUtil.isPhoneNumber(youxianghao.getText().toString())){
                    ToastUtils.showToast(this,"请输入您的新手机号");
                }else {
                    phoneYan();
                }
                break;
        }
    }

    private void toSubmit() {
        // Both values are read from the fields at send time, so the submitted number is whatever
        // is typed now.
        OkHttpUtils.post().url(URL.SETUSERPHONE).
                addParams("phone",youxianghao.getText().toString()).
                addParams("phoneCode",youxiangyzm.getText().toString()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(PhoneBindingFrgT.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                ReturnsMobile returnsMobile =gson.fromJson(response,ReturnsMobile.class);
                // Only code 0 saves the returned data and closes the screens. Any other code shows
                // the server's description.
                if (returnsMobile.getCode()==0) {
                    SignMobile signMobile = gson.fromJson(gson.toJson(returnsMobile.getData()), SignMobile.class);
                    UserMessage.save(signMobile);
                    // finish only queues the close, so the call below still runs.
                    finish();
                    // Static reference set in PhoneBindingFrg.onCreate and cleared when that screen
                    // is destroyed.
                    if (PhoneBindingFrg.phoneBindingFrg != null) PhoneBindingFrg.phoneBindingFrg.finish();
                }else {
                    ToastUtils.showToast(PhoneBindingFrgT.this, returnsMobile.getDescription());
                }
            }
        });
    }

    private void phoneYan() {
        // The countdown starts before the request. A network failure ends it at the next tick.
        getyanzhengma.setClickable(false);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
        // Sends type RZ with the number typed in youxianghao, whereas PhoneBindingFrg sends VERIFY
        // with the stored number.
        OkHttpUtils.post().url(URL.GETMOBILECODE).
                addParams("type","RZ").
                addParams("phone",youxianghao.getText().toString()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(PhoneBindingFrgT.this);
                recLen = 0;
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                // Only shows the server's description; the countdown keeps running whatever the
                // response code, and only onError cuts it short.
                ToastUtils.showToast(PhoneBindingFrgT.this, returnsMobile.getDescription());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The pending tick is removed first and handler is then nulled, so nothing may post to it
        // after onDestroy.
        handler.removeMessages(1);
        handler = null;
    }
}
