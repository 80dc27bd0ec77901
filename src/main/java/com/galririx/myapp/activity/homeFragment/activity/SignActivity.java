/*
 * Runs the login screen. onCreate binds the views, starts checkVersion's request for the published
 * app versions and opens the "content" preferences. The version reply either shows an update
 * prompt through dialogShow or auto-logs in through toSign with the saved account name and
 * password. toSign posts the credentials with an MD5 flag; on success it saves or clears the
 * stored credentials, saves the returned user data and opens MainActivity. Viewview handles every
 * button click and shares the isDisplay, isgouxuan and passWordHint state with the listeners and
 * toSign.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.galririx.myapp.service.UpdateService;
import com.galririx.myapp.signRegister.Register;
import com.galririx.myapp.signRegister.ResetPassword;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends FragmentActivity {


    /**
     * Of these public static fields, this class assigns only signActivity and clas.
     */
    public static String realName;
    public static String idCard;
    public static boolean withdrawPsw;
    public static boolean tg;
    public static boolean emailVerified;
    public static boolean mobileVerified;
    public static String phone;
    public static String email;
    public static String accountName;
    public static String qq;
    public static int safeLevel;
    public static String address;
    public static boolean idcardVerified;
    public static int id;
    public static int letterCount;
    public static int bankCount;
    public static String photo;
    public static String spreadNum;
    /**
     * Assigned in onCreate to the most recently created instance, for static access to it.
     */
    public static SignActivity signActivity;
    public static boolean isSetidcard;
    /**
     * Set to SignActivity.class when the user confirms the update in dialogShow.
     */
    public static Class clas = null;
    public static boolean isFinashAuth;
    public static String usrCustId;
    public static boolean isExitStudentInfo;
    public static boolean isExitFDY;
    public static boolean isExitTX;
    public static boolean isExitJS;

    /**
     * True when the password is shown as plain text; flipped by the display button and read by
     * both password listeners.
     */
    boolean isDisplay = false;
    /**
     * Mirrors the xuanze tick image and starts ticked; when true, a successful login saves the
     * credentials, otherwise they are cleared.
     */
    boolean isgouxuan = true;
    @Bind(R.id.xuanze)
    ImageView xuanze;
    @Bind(R.id.forgetPassword)
    TextView forgetPassword;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.useName)
    EditText useName;
    @Bind(R.id.clean)
    ImageView clean;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.display)
    ImageView display;
    @Bind(R.id.signIn)
    Button signIn;
    @Bind(R.id.register)
    Button register;

    SharedPreferences preferences;
    /**
     * Password that toSign sends: taken from the field on a manual sign-in, or from preferences on
     * auto-login.
     */
    String passWordHint = null;
    /**
     * Set from the url of the first version entry when that entry differs from the installed
     * version.
     */
    String Url;
    /**
     * Installed versionName, compared with each entry's verNO.
     */
    String oldversion;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        signActivity = this;
        title.setText("登录");
        checkVersion();
        // toSign stores credentials in these private preferences under "accountName" and
        // "password".
        preferences = getSharedPreferences("content", MODE_PRIVATE);
        // Attaches the focus and text listeners; it needs the fields bound above.
        createViews();

    }

    /**
     * 判断版本号
     */
    private void checkVersion() {
        // Reads the installed versionName, then posts verType=3 to URL.TIMING with 5-second
        // timeouts; on a request error nothing happens and the user logs in by hand.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            oldversion = info.versionName;
            OkHttpUtils.post().url(URL.TIMING)
                    .addParams("verType", "3")
                    .build()
                    .connTimeOut(5000)
                    .readTimeOut(5000)
                    .writeTimeOut(5000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONArray arry = obj.getJSONObject("data").getJSONArray("version");
                                // Entry 0 counts as the latest version. Example, installed 1.2:
                                // with [1.2, ...] it auto-logs in; with [1.3] it calls
                                // dialogShow(1); with [1.3, 1.2] i=1 matches and it calls
                                // dialogShow(1); with [1.3, 1.1] the last entry differs and it
                                // calls dialogShow(2).
                                for (int i = 0; i < arry.length(); i++) {
                                    JSONObject jsonObjects = arry.getJSONObject(i);
                                    if (i == 0) {
                                        //如果和服务器最新的版本号一致，自动登录
                                        if (oldversion.equals(jsonObjects.optString("verNO"))) {

                                            // Auto-login only runs when an account name was saved;
                                            // otherwise the empty form stays.
                                            if (!TextUtils.isEmpty(preferences.getString("accountName", ""))) {
                                                useName.setText(preferences.getString("accountName", ""));
                                                passWordHint = preferences.getString("password", "");
                                                toSign();
                                            }
                                            // Stops the loop once the installed version is the
                                            // latest, so no dialog follows.
                                            break;
                                        } else {
                                            // Url comes only from entry 0; later entries never
                                            // overwrite it.
                                            Url = jsonObjects.optString("url");
                                            if (arry.length() == 1) {
                                                dialogShow(1);
                                            }
                                        }
                                    } else {
                                        if (oldversion.equals(jsonObjects.optString("verNO"))) {
                                            dialogShow(1);
                                            break;
                                        } else {
                                            if (i == arry.length() - 1) {
                                                if (!oldversion.equals(jsonObjects.optString("verNO"))) {
                                                    dialogShow(2);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply is only logged, so neither a dialog nor an
                                // auto-login follows.
                                e.printStackTrace();

                            }

                        }

                    });

        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the version request is never sent.
            e.printStackTrace();
        }
    }

    /**
     * 弹框提示
     */
    private void dialogShow(int num) {
        // The dialog cannot be dismissed by back or outside taps. num 1 adds a cancel button; any
        // other value leaves only confirm, which forces the update.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示:");
        builder.setMessage("检查有新版本是否更新!");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm starts UpdateService and records this class in clas; no login follows.
                startService(new Intent(SignActivity.this, UpdateService.class));
                clas = SignActivity.class;
            }
        });
        if (num == 1) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Cancel falls back to the same auto-login as the up-to-date path.
                    if (!TextUtils.isEmpty(preferences.getString("accountName", ""))) {
                        useName.setText(preferences.getString("accountName", ""));
                        passWordHint = preferences.getString("password", "");
                        toSign();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * create Views
     */
    private void createViews() {
        // The clean icon shows only while the account field has focus and holds text.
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
                // Any edit also toggles clean by text length, whatever the focus.
                if (s.length() > 0) {
                    clean.setVisibility(View.VISIBLE);
                } else {
                    clean.setVisibility(View.INVISIBLE);
                }
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reapplies the transformation that matches isDisplay on every focus change, so
                // the field keeps the chosen mode.
                if (isDisplay) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                password.postInvalidate();
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the same reapplication after each edit.
                if (isDisplay) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                password.postInvalidate();
            }
        });
    }

    @OnClick({R.id.clean, R.id.xuanze, R.id.display, R.id.register, R.id.signIn, R.id.forgetPassword})
    public void Viewview(View view) {
        // This intent is used only by the register and forgetPassword branches.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.display:
                // keshi is the icon for a visible password and keshi1 for a hidden one.
                isDisplay = !isDisplay;
                if (isDisplay) {
                    display.setImageResource(R.mipmap.keshi);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    display.setImageResource(R.mipmap.keshi1);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                password.postInvalidate();
                break;
            case R.id.signIn:
                // A manual sign-in sends the typed password; the auto-login paths send the saved
                // one instead.
                passWordHint = password.getText().toString();
                toSign();
                break;
            case R.id.register:
                intent.setClass(this, Register.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.forgetPassword:
                intent.setClass(this, ResetPassword.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.xuanze:
                // Switches between the gouxuan (ticked) and weigou (unticked) images and keeps
                // isgouxuan in step.
                if (isgouxuan) {
                    xuanze.setImageResource(R.mipmap.weigou);
                    isgouxuan = false;
                } else {
                    xuanze.setImageResource(R.mipmap.gouxuan);
                    isgouxuan = true;
                }
                break;
            case R.id.clean:
                // Clearing the text also hides clean through the text watcher.
                useName.setText("");
                break;

        }
    }


    /**
     * login
     */
    private void toSign() {
        // Only empty values are rejected here; lengths are not checked.
        if (TextUtils.isEmpty(useName.getText().toString())) {
            ToastUtils.showToast(this, "请输入6-18位的用户名");
        } else if (TextUtils.isEmpty(passWordHint)) {
            ToastUtils.showToast(this, "请输入8-12位的密码");
        } else {
            // A non-cancelable loading dialog covers the screen until one of the callbacks cancels
            // it.
            final Dialog lDialog = new Dialog(this, R.style.Theme);
            lDialog.setCancelable(false);
            lDialog.setContentView(R.layout.loadl);
            lDialog.show();
            // The same ts goes into "time" and into flag, the md5 of name|password|time; for
            // example, name a, password b and ts 1000 hash the string "a|b|1000".
            String ts = String.valueOf(System.currentTimeMillis());
            OkHttpUtils.post().url(URL.LOGIN)
                    .addParams("accountName", useName.getText().toString())
                    .addParams("password", passWordHint)
                    .addParams("time", ts)
                    .addParams("flag", md5(useName.getText().toString() + "|" + passWordHint + "|" + ts))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            lDialog.cancel();
                            ToastUtils.showNetworkError(SignActivity.this);
                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();
                            ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                            // Code 0 means success; any other code shows the server's description
                            // and leaves the form as it is.
                            if (mobile.getCode() == 0) {
                                if (isgouxuan) {
                                    // The preferences are cleared before writing, so only the last
                                    // account stays; with the box unticked they are only cleared,
                                    // which turns off auto-login.
                                    preferences = getSharedPreferences("content", MODE_PRIVATE);
                                    preferences.edit().clear().commit();
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("accountName", useName.getText().toString());
                                    editor.putString("password", passWordHint);
                                    editor.commit();
                                } else {
                                    preferences.edit().clear().commit();
                                }
                                // Serializes data back to JSON and parses it as SignMobile.
                                SignMobile sMobile = gson.fromJson(gson.toJson(mobile.getData()), SignMobile.class);
                                Intent intent = new Intent();
                                intent.setClass(SignActivity.this, MainActivity.class);
                                startActivity(intent);
                                lDialog.cancel();
                                // This activity is not finished here; it stays beneath
                                // MainActivity.
                                UserMessage.save(sMobile);
                            } else {
                                ToastUtils.showToast(SignActivity.this, mobile.getDescription());
                                lDialog.cancel();
                            }
                        }

                    });
        }
    }


    /**
     * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex characters; the two checked
     * exceptions are rethrown unchecked.
     */
    public String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // toHexString drops a leading zero, so bytes below 0x10 get a "0" first; 0x0a becomes
            // "0a", keeping two characters per byte.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
