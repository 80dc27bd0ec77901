/*
 * Verifies the user's current phone number before a new one is bound. Tapping textView6 asks the
 * server to send a code to SignActivity.phone and starts a resend countdown on the handler, which
 * shares recLen with the request callbacks; tapping button sends the typed code for checking. A
 * static self reference lets PhoneBindingFrgT close this screen after the new number is saved, and
 * this activity stays open underneath until then.
 */
package com.galririx.myapp.activity.myFragment.activity;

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
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

/**
 * First step of changing the bound phone number. It checks a code sent to the current number
 * (SignActivity.phone). On success it either stores the returned user data and closes, when
 * SignActivity.phone is empty, or opens PhoneBindingFrgT.
 */
public class PhoneBindingFrg extends FragmentActivity {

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
     * Seconds left in the resend countdown; each handler tick lowers it by one, it goes back to 60
     * when a countdown ends, and a failed request sets it to 0 to cut the countdown short.
     */
    private int recLen = 60;
   /**
    * Set in onCreate so PhoneBindingFrgT can close this screen once the new number is saved, and
    * cleared in onDestroy.
    */
   public static PhoneBindingFrg phoneBindingFrg;

    /**
     * Built during activity construction on the main thread, so its ticks run there and may touch
     * views directly. Each message with what 1 is one tick, and it re-posts itself every 1000 ms
     * while recLen stays above zero. Example: recLen 60, the first tick shows "59秒", and the 60th
     * tick reaches 0 and restores the button.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    recLen--;
                    getyanzhengma.setText(recLen+"秒");
                    // Set again on every tick, so the view stays unclickable for the whole
                    // countdown.
                    getyanzhengma.setClickable(false);
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);// send message
                    } else {
                        // Reached when recLen drops to 0, or below 0 after phoneYan forced it to
                        // 0. This replaces the "0秒" text set just above.
                        getyanzhengma.setText("重新验证");
                        getyanzhengma.setClickable(true);
                        recLen=60;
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
        phoneBindingFrg = this;
        cancel.setVisibility(View.VISIBLE);
        title.setText("手机号");
        // The number field is hidden because the code goes to the stored number, which setemail
        // shows read-only instead.
        youxianghao.setVisibility(View.GONE);
        setemail.setVisibility(View.VISIBLE);
        setemail.setText(SignActivity.phone);
        youxiang.setText("原手机号");
        tijiao.setText("下一步");
        getyanzhengma.setText("获取手机验证码");
    }
    @OnClick({R.id.textView6, R.id.cancel,R.id.button})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.button:
                toSubmit();
                break;
            case R.id.textView6:
                phoneYan();
                break;
        }
    }

    private void toSubmit() {
        // Only emptiness is checked here; the code's length and format are left to the server.
        if (!TextUtils.isEmpty(youxiangyzm.getText().toString())){
            OkHttpUtils.post().url(URL.ISCORRECTPHONECODE).
                    addParams("phoneCode",youxiangyzm.getText().toString()).
                    addParams("phone",SignActivity.phone).
                    build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showNetworkError(PhoneBindingFrg.this);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson=new Gson();
                    ReturnsMobile returnsMobile =gson.fromJson(response,ReturnsMobile.class);
                    if (returnsMobile.getCode()==0){
                        if (TextUtils.isEmpty(SignActivity.phone)) {
                            // The data field is written back to JSON and read again as SignMobile,
                            // which turns whatever type Gson gave getData into the stored user
                            // record.
                            SignMobile signMobile = gson.fromJson(gson.toJson(returnsMobile.getData()), SignMobile.class);
                            UserMessage.save(signMobile);
                            finish();
                        }else {
                            // This screen is not finished here; PhoneBindingFrgT closes it through
                            // phoneBindingFrg once the new number is saved.
                            Intent intent =new Intent(PhoneBindingFrg.this,PhoneBindingFrgT.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }else {
            ToastUtils.showToast(this,"请输入验证码");
        }

    }

    private void phoneYan() {
        // The countdown starts before the request is sent. A failed request ends it at the next tick.
        getyanzhengma.setClickable(false);
        // One message with what 1 starts the chain, and the handler posts each later tick itself.
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
        // Sends type VERIFY together with the stored number, not anything typed on this screen.
        OkHttpUtils.post().url(URL.GETMOBILECODE).
                addParams("type","VERIFY").
                addParams("phone", SignActivity.phone).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(PhoneBindingFrg.this);
                recLen =0;
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                ReturnsMobile returnsMobile =gson.fromJson(response,ReturnsMobile.class);
                // The server's description is shown on success and failure alike; only a nonzero
                // code ends the countdown, at its next tick.
                ToastUtils.showToast(PhoneBindingFrg.this,returnsMobile.getDescription());
                if (returnsMobile.getCode()!=0){
                    recLen =0;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cleared only while it still points at this instance, so destroying an older copy cannot
        // null out a newer one that has since set itself.
        if (phoneBindingFrg == this) phoneBindingFrg = null;
        // Drops a pending tick, which would otherwise run after unbind has nulled getyanzhengma.
        handler.removeMessages(1);
    }
}
