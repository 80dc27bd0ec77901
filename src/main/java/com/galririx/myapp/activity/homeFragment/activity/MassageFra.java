/*
 * Collects one contact and posts it. onCreate turns the "ship" label into a type code and hides
 * the relation row unless the label is 直系亲属. Tapping submit checks the fields in turn, and only
 * when all pass does it show the loading dialog and call toSubmit, which sends the type, name,
 * phone and relation. A reply with code 0 stores the returned SignMobile through UserMessage.save
 * and closes the screen. Any other code shows the server's description, and a failed request only
 * closes the dialog.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galririx.myapp.R;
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

/**
 * 添加联系人: one contact of the type named by the "ship" extra (直系亲属 JS, 导员 FDY, 同学 TX).
 */
public class MassageFra extends FragmentActivity implements View.OnClickListener {

    TextView title;
    ImageView back;
    EditText name;
    EditText phone;
    EditText relation;
    //标题
    String info;
    //类型
    String types;
    Dialog lDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagefra);
        title = (TextView) findViewById(R.id.activity_title);
        back = (ImageView) findViewById(R.id.back);
        name = (EditText) findViewById(R.id.et_name);
        phone = (EditText) findViewById(R.id.et_phone);
        relation = (EditText) findViewById(R.id.et_relation);
        info = getIntent().getStringExtra("ship");
        title.setText(info + "信息");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        findViewById(R.id.toSubmit).setOnClickListener(this);
        // The same mapping as MassageFraT; only a family member asks for the relation.
        if ("直系亲属".equals(info)) {
            types = "JS";
        } else {
            findViewById(R.id.ll_relation).setVisibility(View.GONE);
            // Any label other than 导员 lands on TX here, including 同学 and a missing extra. The
            // constant-first equals calls also cope with a null label.
            types = "导员".equals(info) ? "FDY" : "TX";
        }
        // The dialog is built here but shown only from onClick, once the fields have passed their
        // checks.
        lDialog = new Dialog(this, R.style.Theme);
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toSubmit:
                // The checks stop at the first failure, so only one toast shows: first the empty
                // name, then the phone format via VerificationUtil.isPhoneNumber, then the
                // relation.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtils.showToast(this, "请输入姓名");
                } else if (!VerificationUtil.isPhoneNumber(phone.getText().toString())) {
                    ToastUtils.showToast(this, "请填写正确手机号");
                } else if ("JS".equals(types) && TextUtils.isEmpty(relation.getText().toString())) {
                    ToastUtils.showToast(this, "请输入与本人关系");
                } else {
                    lDialog.show();
                    toSubmit();
                }
                break;
        }
    }

    private void toSubmit() {
        OkHttpUtils.post().url(URL.SETPEOPLES)
                .addParams("type", types)
                .addParams("name", name.getText().toString())
                .addParams("phone", phone.getText().toString())
                // For a counsellor or classmate the label itself is the relation.
                .addParams("relation", "JS".equals(types) ? relation.getText().toString() : info)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                lDialog.cancel();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed before the reply is read, so it goes away whether the
                // server accepts the contact or not.
                lDialog.cancel();
                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                if (mobile.getCode() == 0) {
                    // The data part is written back to JSON and parsed as SignMobile before it is
                    // stored; finish then returns to the calling screen.
                    SignMobile signMobile = gson.fromJson(gson.toJson(mobile.getData()), SignMobile.class);
                    UserMessage.save(signMobile);
                    finish();
                } else {
                    ToastUtils.showToast(MassageFra.this, mobile.getDescription());
                }
            }
        });
    }
}
