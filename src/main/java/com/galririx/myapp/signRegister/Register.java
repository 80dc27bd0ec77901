/*
 * Runs the sign-up screen: it keeps a clear icon in step with the user name box and routes every
 * bound tap through Viewview. Asking for a code checks the phone number, posts a code request and
 * starts a one-second countdown on handler that keeps the button disabled until recLen runs out.
 * Submitting checks the fields in a fixed order, stops at the first failure with a toast, and
 * otherwise posts the form, closing the screen when the server answers with code 0.
 */
package com.galririx.myapp.signRegister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.VerificationUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class Register extends FragmentActivity{
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.getverificationCode)
    Button getverificationCode;
    @Bind(R.id.gou)
    ImageView gou;
    @Bind(R.id.xieyi)
    TextView xieyi;
    @Bind(R.id.toRegister)
    Button toRegister;
    @Bind(R.id.clean)
    ImageView clean;
    @Bind(R.id.useName)
    EditText useName;
    @Bind(R.id.signpassword)
    EditText signpassword;
    @Bind(R.id.confirmPassword)
    EditText confirmPassword;
    @Bind(R.id.phoneNum)
    EditText phoneNum;
    @Bind(R.id.verificationCode)
    EditText verificationCode;
    @Bind(R.id.inviteCode)
    EditText inviteCode;
    /**
     * True while the agreement box is ticked; it starts ticked, only taps on gou flip it, and
     * sign-up is refused while it is false.
     */
    boolean isgou = true;
    /**
     * Seconds left in the code countdown; each tick lowers it by one, and it goes back to 60 when
     * the countdown ends.
     */
    private int recLen = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because binding looks the views up in the content just
        // set.
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        title.setText("注册");
        createViews();


    }

    private void createViews() {

        // Focus and text changes both drive the clear icon: on focus it needs both focus and text,
        // while a text change shows it for any non-empty text even without focus.
        useName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(useName.getText())) {
                    clean.setVisibility(View.VISIBLE);
                } else {
                    clean.setVisibility(View.INVISIBLE);
                }
            }
        });
        useName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clean.setVisibility(View.VISIBLE);
                } else {
                    clean.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.xieyi, R.id.toRegister, R.id.clean, R.id.getverificationCode, R.id.gou, R.id.back})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.toRegister:
                sendRegisterMessage();
                break;
            case R.id.clean:
                // Emptying the box fires afterTextChanged with length 0, which hides the clear
                // icon again.
                useName.setText("");
                break;
            case R.id.getverificationCode:
                // Example: a 10-digit entry fails the length test and is rejected without reaching
                // VerificationUtil, and the box is emptied.
                if (TextUtils.isEmpty(phoneNum.getText().toString()) || phoneNum.getText().length() != 11 || !VerificationUtil.isPhoneNumber(phoneNum.getText().toString())) {
                    ToastUtils.showToast(this, "请填写正确手机号");
                    phoneNum.setText("");
                } else {
                    // The first tick is one second out. The handler decrements before drawing, so
                    // the button first reads 59; until then a second tap is ignored.
                    getverificationCode.setClickable(false);
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                    sendVerificationCode();
                }

                break;
            case R.id.gou:
                // The image is swapped together with the flag so the checkbox shown matches isgou.
                if (isgou) {
                    gou.setImageResource(R.mipmap.weigou);
                    isgou = false;
                } else {
                    gou.setImageResource(R.mipmap.gouxuan);
                    isgou = true;
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void sendRegisterMessage() {
        // Checks run top to bottom and only the first failure is reported. Name: at least 6
        // characters, starting with an ASCII letter; 'abc123' passes, '1abcde' fails the pattern,
        // 'abc12' fails the length.
        if (TextUtils.isEmpty(useName.getText().toString()) || useName.getText().length() < 6 || !useName.getText().toString().matches("^[a-zA-Z].+$")) {
            ToastUtils.showToast(this, "用户名必须是以字母开头的6-18个字符");
            useName.setText("");

        } else if (TextUtils.isEmpty(signpassword.getText().toString()) || !signpassword.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$")) {
            // Reached when the password is not 8 to 12 ASCII letters and digits mixing both kinds:
            // 'abcd1234' passes, while '12345678', 'abcdefgh' and 'abcd_123' all land here.
            ToastUtils.showToast(this, "密码必须是8-12位数字、字母或特殊符号");
        } else if (!confirmPassword.getText().toString().equals(signpassword.getText().toString())) {
            ToastUtils.showToast(this, "两次密码输入的不一致");
        } else if (TextUtils.isEmpty(phoneNum.getText().toString()) || phoneNum.getText().length() != 11 || !VerificationUtil.isPhoneNumber(phoneNum.getText().toString())) {
            ToastUtils.showToast(this, "请填写正确手机号");
        } else if (TextUtils.isEmpty(verificationCode.getText().toString()) || verificationCode.getText().length() != 4) {
            // Only the length is checked, so any four characters pass.
            ToastUtils.showToast(this, "请填写验证码");
        } else if (!isgou) {
            ToastUtils.showToast(this, "您还未同意协议，请勾选");
        } else {
            // Every check passed. newPassword carries the confirmation field, and code carries the
            // invite code, which is sent even when empty.
            OkHttpUtils.post().url(URL.REGISTER)
                    .addParams("accountName", useName.getText().toString())
                    .addParams("password", signpassword.getText().toString())
                    .addParams("newPassword", confirmPassword.getText().toString())
                    .addParams("verifyCode", verificationCode.getText().toString())
                    .addParams("code", inviteCode.getText().toString())
                    .addParams("binphone", phoneNum.getText().toString())
                    .build().execute(new StringCallback() {
                // Transport failures leave the form as it is and say so.
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showNetworkError(Register.this);
                }

                @Override
                public void onResponse(String response) {
                    ReturnsMobile returns = new Gson().fromJson(response, ReturnsMobile.class);
                    // Code 0 closes the screen; any other code keeps the form and shows the
                    // server's description.
                    if (0 == returns.getCode()) {
                        finish();
                    } else {
                        ToastUtils.showToast(Register.this, returns.getDescription());
                    }
                }
            });


        }
    }

    private void sendVerificationCode() {
        // Runs alongside the countdown the caller has already started. The reply's description is
        // shown whatever its code, and only a transport error cuts the countdown short.
        OkHttpUtils.post().url(URL.GETMOBILECODE)
                .addParams("type", "RZ")
                .addParams("phone", phoneNum.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(Register.this);
                // No code went out: the next tick ends the countdown.
                recLen = 0;
            }

            @Override
            public void onResponse(String response) {
                ReturnsMobile returns = new Gson().fromJson(response, ReturnsMobile.class);
                ToastUtils.showToast(Register.this, returns.getDescription());
            }
        });
    }

    /**
     * Created as a field while the activity is built on the main thread, so ticks run there and
     * may touch views. Example: from 60, sixty ticks bring recLen to 0, and that last tick
     * restores the button. After a failed request sets it to 0, the next tick takes it to -1 and
     * ends the countdown the same way.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    getverificationCode.setText(recLen + "秒");
                    getverificationCode.setClickable(false);
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        getverificationCode.setText("重新验证");
                        getverificationCode.setClickable(true);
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
        // Both steps run on the main thread, so no tick can run between them and use the nulled
        // button; removing what=1 stops the countdown once the screen is gone.
        ButterKnife.unbind(this);
        handler.removeMessages(1);
    }
}
