/*
 * Password-reset screen where the user enters a 4-character verification code and a new password
 * twice. These are checked locally and then posted to the reset endpoint. The intent extra types
 * picks phone or email reset, which sets the type sent to the server and relabels the code field.
 * On success this screen closes, and so do the ResetPasswordSe and ResetPassword screens whose
 * static references are set.
 */
package com.galririx.myapp.signRegister;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class CheckCodeAc extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shoujijiaoyanma)
    TextView shoujima;
    @Bind(R.id.jiaoyanma)
    EditText checkCode;
    @Bind(R.id.xinmima)
    EditText newpassword;
    @Bind(R.id.querenxinmima)
    EditText confirmpassword;
    @Bind(R.id.tofinish)
    Button tofinish;
    /**
     * The reset type sent as the type parameter, set once in onCreate.
     */
    String settype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkcode);
        ButterKnife.bind(this);
        title.setText("密码重置");
        back.setVisibility(View.VISIBLE);
        // A missing extra reads as 0 and selects email reset; only 1 selects phone.
        int types=getIntent().getIntExtra("types",0);
        if(1==types){
            settype="FIND_PASSWORD_PHONE";
        }else{
            settype="FIND_PASSWORD_EMAIL";
            shoujima.setText("邮箱校验码");
            checkCode.setHint("请输入邮箱校验码");
        }
    }
    @OnClick({R.id.tofinish,R.id.back})
    public void Viewview(View view){
        // The back and finish buttons both arrive here through the generated binder.
        switch (view.getId()){
            case R.id.tofinish:
            submitPassword();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    //判断信息
    private void submitPassword() {
        // 验证
        if(TextUtils.isEmpty( checkCode.getText().toString())||(4!=checkCode.getText().length())){
            // Reached when the code is empty or not exactly 4 characters, e.g. 123 or 12345.
            ToastUtils.showToast(this, "请输入4位的校验码");
            return;
        }
        // A password shorter than 8 characters is rejected and the field cleared: length 7 fails,
        // 8 passes.
        if(TextUtils.isEmpty( newpassword.getText().toString())||(newpassword.getText().length()<8)){
            ToastUtils.showToast(this, "请输入8-12位的密码");
            newpassword.setText("");
            return;
        }
        // The confirmation must be non-empty, at least 8 long and equal to the new password, and
        // any failure shows the same message.
        if(TextUtils.isEmpty( confirmpassword.getText().toString())||(confirmpassword.getText().length()<8)||(!confirmpassword.getText().toString().equals(newpassword.getText().toString()))){
            ToastUtils.showToast(this, "两次密码输入不一致");
            return;
        }
        // The form parameters are both passwords, the code and the reset type, and the result is
        // handled only in the callbacks below.
        OkHttpUtils.post()
                .url(URL.RESETLOGINPWD)
                .addParams("password", newpassword.getText().toString())
                .addParams("rePassword", confirmpassword.getText().toString())
                .addParams("code",checkCode.getText().toString())
                .addParams("type",settype)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A transport failure only shows a network error, and the inputs are kept
                        // so the user can retry.
                        ToastUtils.showNetworkError(CheckCodeAc.this);
                    }

                    @Override
                    public void onResponse(String s) {
                        Gson gson = new Gson();
                        ReturnsMobile returns = gson.fromJson(s, ReturnsMobile.class);
                        // A result code of 0 means success; any other code shows the server's
                        // description.
                        if (0 == returns.getCode()) {
                            CheckCodeAc.this.finish();
                            // Each is cleared when its screen is destroyed.
                            if (ResetPasswordSe.resetPasswords != null) ResetPasswordSe.resetPasswords.finish();
                            if (ResetPassword.resetPassword != null) ResetPassword.resetPassword.finish();
                        } else {
                            ToastUtils.showToast(CheckCodeAc.this,returns.getDescription());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
