/*
 * Starts a password reset either by phone or by email, chosen by the int "type" extra on the
 * launching intent. A value of 1 shows the phone number, code and picture inputs and loads a
 * verification picture; any other value shows only the email input. The next button checks the
 * visible input locally, posts it to the server with OkHttpUtils, parses the JSON reply into
 * ReturnsMobile and, on code 0, opens CheckCodeAc with the same mode under "types"; any other code
 * shows the server's description. Views are bound in onCreate and unbound in onDestroy, and a
 * static field points at the live screen between those calls.
 */
package com.galririx.myapp.signRegister;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class ResetPasswordSe extends FragmentActivity {

    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.cancel)
    TextView cancle;
    @Bind(R.id.resetPhone)
    LinearLayout resetPhone;
    @Bind(R.id.resetMailbox)
    LinearLayout resetMailbox;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.youxiang)
    LinearLayout youxiang;
    @Bind(R.id.numberYan)
    ImageView numberYan;
    @Bind(R.id.toNext)
    Button toNext;
    @Bind(R.id.resetPhoneNum)
    EditText resetPhoneNum;
    @Bind(R.id.resetMailboxNum)
    EditText resetMailboxNum;//手机状态下的验证码输入框
    @Bind(R.id.youxianghao)
    EditText youxianghao;
    /**
     * This is set in onCreate and cleared in onDestroy only while it still points at the screen
     * being destroyed, so a newer instance's reference survives an older one's teardown.
     */
    static ResetPasswordSe resetPasswords;

    /**
     * A value of 1 selects phone mode and anything else selects email mode; it is read once in
     * onCreate and later decides which request the next button sends.
     */
    int types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpasswordse);
        // Binding has to follow setContentView because the views are looked up in that layout, and
        // it has to come before the lines below that use the fields.
        ButterKnife.bind(this);
        resetPasswords = this;
        // The replacement thread policy only logs disk and network use on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // With penaltyDeath, a leaked SQLite or closeable object found anywhere in the process is
        // logged and then ends the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());

        title.setText("重置密码");
        cancle.setVisibility(View.VISIBLE);
        // When the extra is missing the value defaults to 0, which selects the email branch below.
        types = getIntent().getIntExtra("type", 0);

        if (1 == types) {
            resetPhone.setVisibility(View.VISIBLE);
            resetMailbox.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            youxiang.setVisibility(View.GONE);
            // The picture is only requested in phone mode, because only that layout shows it.
            imageYan();
        } else {
            resetPhone.setVisibility(View.GONE);
            resetMailbox.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            youxiang.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 通过邮箱重置密码
     * <p/>
     * 判断邮箱输入是否正确
     */
    private void emailYan() {
        // matches() requires the whole address to fit the pattern. An empty field or a partial
        // match shows the toast and sends no request.
        Pattern p = Pattern.compile(VerificationUtil.EMAIL);
        Matcher m = p.matcher(youxianghao.getText().toString());
        if (!m.matches() || youxianghao.getText().length() <= 0) {
            ToastUtils.showToast(ResetPasswordSe.this, "请输入绑定的邮箱帐号");
            return;
        }
        OkHttpUtils
                .post()
                .url(URL.GETEMAILCODE)
                .addParams("type", "ZHZF")
                .addParams("email", youxianghao.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(ResetPasswordSe.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        // A reply code of 0 counts as success; any other code shows the server's
                        // own description.
                        ReturnsMobile returnsMobile = new Gson().fromJson(response, ReturnsMobile.class);
                        if (0 == returnsMobile.getCode()) {
                            Intent intent = new Intent(ResetPasswordSe.this, CheckCodeAc.class);
                            // The next screen receives the mode under the key "types", not "type".
                            intent.putExtra("types", types);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(ResetPasswordSe.this, returnsMobile.getDescription());
                        }
                    }
                });

    }

    /**
     * 获取验证图片
     */
    private void imageYan() {
        // Fetched on OkHttp's thread, so a slow network doesn't hold up the screen; the picture is
        // set when it arrives.
        OkHttpUtils.post()
                .url(URL.FORGETPASSVERIFY)
                .build()
                .execute(new Callback<byte[]>() {
                    @Override
                    public byte[] parseNetworkResponse(Response re) throws IOException {
                        // The whole body is read into memory here, before onResponse receives the
                        // bytes.
                        return re.body().bytes();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        ToastUtils.showNetworkError(ResetPasswordSe.this);
                    }

                    @Override
                    public void onResponse(byte[] data) {
                        if (numberYan == null) return; // the screen was closed (unbound) before the reply came
                        // decodeByteArray returns null for bytes it cannot decode, which clears the
                        // image; a failed request leaves the previous image in place.
                        Bitmap bitMap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        numberYan.setImageBitmap(bitMap);
                    }
                });
    }

    //点击事件：刷新验证图片、下一步、取消
    @OnClick({R.id.numberYan, R.id.toNext, R.id.cancel})
    public void Viewview(View v) {
        // All three ids are wired to this method by the binder, and any other id does nothing.
        switch (v.getId()) {
            case R.id.numberYan: //验证图片
                imageYan();
                break;
            case R.id.toNext:
                // The mode chosen in onCreate decides which check and request run.
                if (1 == types) {
                    phoneReset();
                } else {
                    emailYan();
                }
                break;
            case R.id.cancel:
                // Finishing leads to onDestroy, which unbinds the views.
                finish();
                break;
        }
    }

    /**
     * 手机重置密码
     */
    private void phoneReset() {
        // Three checks reject the number: empty text, fewer than 11 characters, or failing
        // isPhoneNumber. For example, "1381234567" has 10 characters and fails the length check.
        // On rejection the field is emptied so the user starts again.
        if (TextUtils.isEmpty(resetPhoneNum.getText().toString()) || resetPhoneNum.getText().length() < 11 || !VerificationUtil.isPhoneNumber(resetPhoneNum.getText().toString())) {
            ToastUtils.showToast(ResetPasswordSe.this, "请填写正确手机号");
            resetPhoneNum.setText("");
            return;
        }
        // The code is only checked for being present, and its correctness is left to the server's
        // reply.
        if (TextUtils.isEmpty(resetMailboxNum.getText().toString())) {
            ToastUtils.showToast(ResetPasswordSe.this, "请填写验证码");
            return;
        }
        OkHttpUtils
                .post()
                .url(URL.FORGETPASS)
                .addParams("verifyCode", resetMailboxNum.getText().toString())
                .addParams("phone", resetPhoneNum.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(ResetPasswordSe.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        ReturnsMobile returnsMobile = new Gson().fromJson(response, ReturnsMobile.class);
                        if (0 == returnsMobile.getCode()) {
                            Intent intent = new Intent(ResetPasswordSe.this, CheckCodeAc.class);
                            intent.putExtra("types", types);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(ResetPasswordSe.this, returnsMobile.getDescription());
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the bound fields are null; the picture callback checks numberYan because its
        // reply can arrive after this point.
        ButterKnife.unbind(this);
        // The comparison keeps a newer instance's reference when an older instance is destroyed
        // after it.
        if (resetPasswords == this) resetPasswords = null;
    }
}
