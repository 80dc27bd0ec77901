/*
 * Shows the user's real-name verification state and lets a user whose name or ID number is missing
 * submit both. onCreate reads the static SignActivity.realName and idCard to choose between an
 * input form and a read-only display. Viewview checks that both inputs are filled before
 * toRegisterUp posts them to URL.SETUSERINFO. A reply with code 0 is parsed into a SignMobile,
 * saved through UserMessage, and closes the screen. View fields are filled by ButterKnife.bind in
 * onCreate and cleared by unbind in onDestroy.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * 实名认证
 */

public class RealNameAuFrag extends FragmentActivity {

    /**
     * Each id must exist in acticity_realnameau, or binding fails when the activity is created.
     */
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.xingming)
    RelativeLayout xingming;
    @Bind(R.id.sfzh)
    RelativeLayout sfzh;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.xingming1)
    RelativeLayout xingming1;
    @Bind(R.id.sfzh1)
    RelativeLayout sfzh1;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.registerUp)
    Button registerUp;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_idNum)
    TextView tv_idNum;
    @Bind(R.id.et_realname)
    EditText et_realname;
    @Bind(R.id.et_idcard)
    EditText et_idcard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_realnameau);
        // This must follow setContentView because the views are looked up in that layout; every
        // bound field is null before this line.
        ButterKnife.bind(this);
        title.setText("实名认证");
        // There are three cases: no name shows an empty input form, a name without an ID number
        // shows the form with the stored name as a hint, and having both shows them as plain text
        // with back in place of cancel.
        if(TextUtils.isEmpty(SignActivity.realName)){
            xingming.setVisibility(View.GONE);
            sfzh.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
        }else {
            if(TextUtils.isEmpty(SignActivity.idCard)){
                xingming.setVisibility(View.GONE);
                sfzh.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                // The name is set only as a hint, so the user must still type both values before
                // submitting. The idCard hint is empty in this branch.
                et_realname.setHint(SignActivity.realName);
                et_idcard.setHint(SignActivity.idCard);
            }else {
                // This hides the input rows, their divider and the submit button, so the stored
                // values cannot be changed from here.
                xingming1.setVisibility(View.GONE);
                sfzh1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                registerUp.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                tv_name.setText(SignActivity.realName);
                tv_idNum.setText(SignActivity.idCard);
            }
        }
    }

    @OnClick({R.id.registerUp, R.id.cancel, R.id.back})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.registerUp:
                // isEmpty only checks the length, so a value made only of spaces passes. The name
                // is checked before the ID number, so when both are empty only the name toast
                // appears.
                if(TextUtils.isEmpty(et_realname.getText().toString())){
                    ToastUtils.showToast(this,"请输入姓名");
                }else if(TextUtils.isEmpty(et_idcard.getText().toString())){
                    ToastUtils.showToast(this,"请输入身份证号");
                }else {
                    toRegisterUp();
                }
                break;
            // cancel and back both just close the screen without saving anything.
            case R.id.cancel:
            case R.id.back:
                finish();
                break;
        }
    }

    private void toRegisterUp(){
        // The typed values are sent as the form parameters name and idCard, exactly as entered.
        OkHttpUtils.post().url(URL.SETUSERINFO)
                .addParams("name",et_realname.getText().toString())
                .addParams("idCard",et_idcard.getText().toString())
                .build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // The screen stays open after a network error, so the user can press registerUp
                // again.
                ToastUtils.showNetworkError(RealNameAuFrag.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ReturnsMobile returnsMobile = gson.fromJson(response,ReturnsMobile.class);
                // A nonzero code leaves the screen open and shows no message.
                if(returnsMobile.getCode() == 0){
                    // data is serialized back to JSON and parsed again to turn it into a
                    // SignMobile.
                    SignMobile mobile = gson.fromJson(gson.toJson(returnsMobile.getData()),SignMobile.class);
                    // The returned SignMobile goes to UserMessage.save before the screen closes.
                    UserMessage.save(mobile);
                    finish();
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
