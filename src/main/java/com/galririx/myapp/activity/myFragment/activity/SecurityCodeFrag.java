/*
 * Changes the account password. viewView checks that the old password is present, that the new one
 * passes the format rule and that the confirmation matches, and only then does setPass post all
 * three values. On success it stores the returned user data, closes this screen, SecuritySetFrag
 * and MainActivity through their static fields, and clears the "content" shared preferences.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class SecurityCodeFrag extends FragmentActivity {

    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.oldpass)
    EditText oldpass;
    @Bind(R.id.newPass)
    EditText newPass;
    @Bind(R.id.setNewPass)
    EditText setNewPass;
    @Bind(R.id.fi)
    Button fi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        activityTitle.setText("密码");
        cancel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.fi, R.id.cancel})
    public void viewView(View view){
        switch (view.getId()){
            case R.id.cancel:
                finish();
                break;
            case R.id.fi:
                if (TextUtils.isEmpty(oldpass.getText().toString())){
                    ToastUtils.showToast(this,"原密码不能为空");
                }else if (TextUtils.isEmpty(newPass.getText().toString()) || !newPass.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$")){
                    ToastUtils.showToast(this,"请输入8-12位数字、字母或特殊符号的密码");
                    // Only the new-password field is cleared on a format failure; the confirmation
                    // field keeps its text.
                    newPass.setText("");
                }else if (!setNewPass.getText().toString().equals(newPass.getText().toString())){
                    ToastUtils.showToast(this,"两次密码输入的不一致");
                }else {
                    // Reached only when all three checks pass; the match check compares exact
                    // strings, so a trailing space in one field counts as a difference.
                    setPass();
                }
                break;
        }
    }

    private void setPass() {
        // The old password goes as pwd, and the new one is sent twice, as onePwd and twoPwd.
        OkHttpUtils.post().url(URL.UPDATEPWD).
                addParams("pwd",oldpass.getText().toString()).
                addParams("onePwd",newPass.getText().toString()).
                addParams("twoPwd",setNewPass.getText().toString()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(SecurityCodeFrag.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                ReturnsMobile returnsMobile =gson.fromJson(response,ReturnsMobile.class);
                if (returnsMobile.getCode()==0) {
                    SignMobile signMobile = gson.fromJson(gson.toJson(returnsMobile.getData()), SignMobile.class);
                    UserMessage.save(signMobile);
                    finish();
                    SecuritySetFrag.securitySetFrag.finish();
                    MainActivity.mainActivity.finish();
                    // Runs after the finish calls because finish only queues each close; commit
                    // writes the cleared preferences synchronously before returning.
                    SharedPreferences preferences= getSharedPreferences("content", Context.MODE_PRIVATE);
                    preferences.edit().clear().commit();
                }else {
                    ToastUtils.showToast(SecurityCodeFrag.this, returnsMobile.getDescription());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
