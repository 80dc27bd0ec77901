/*
 * A single-field edit screen whose title, hint, button text, request url and parameter name all
 * come from the launching Intent. Submitting posts the entered text under the name in the "parmas"
 * extra to the "url" extra; a code 0 reply is parsed into SignMobile, saved through UserMessage,
 * and the screen closes.
 */
package com.galririx.myapp.activity.homeFragment.activity;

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

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class SingleModification extends FragmentActivity {


    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.bu_regist)
    Button bu_regist;
    @Bind(R.id.textView7)
    TextView lTitle;
    @Bind(R.id.editText2)
    EditText content;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singlemodifi);
        ButterKnife.bind(this);
        cancel.setVisibility(View.VISIBLE);
        // The "title" extra fills both the header and the label above the field.
        title.setText(getIntent().getStringExtra("title"));
        lTitle.setText(getIntent().getStringExtra("title"));
        // Without an "activity" extra the button reads 提 交 (submit); with one it reads 确认修改
        // (confirm change).
        if (TextUtils.isEmpty(getIntent().getStringExtra("activity"))){
            bu_regist.setText("提 交");
        }else{
            bu_regist.setText("确认修改");
        }

        content.setHint(getIntent().getStringExtra("hint"));

    }


    @OnClick({R.id.bu_regist, R.id.cancel})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.bu_regist:
                // Empty input is refused with a toast and sends no request.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showToast(this, "请输入要修改的内容");
                } else {
                    toSubmit();
                }
                break;

            case R.id.cancel:
                finish();
                break;

        }
    }

    private void toSubmit() {
        // The extra keys "url" and "parmas" are read exactly as spelled here; they supply the
        // endpoint and the form field name.
        OkHttpUtils.post().url(getIntent().getStringExtra("url"))
                .addParams(getIntent().getStringExtra("parmas"),
                        content.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(SingleModification.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                // A nonzero code shows nothing and leaves the screen open for another try.
                if (mobile.getCode() == 0) {
                    SignMobile signMobile = gson.fromJson(gson.toJson(mobile.getData()), SignMobile.class);
                    UserMessage.save(signMobile);
                    finish();
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
