package com.galririx.myapp;

import android.widget.EditText;

import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.http.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import loanserver.LoanServer;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A fresh account at the stand-in, signed in through SignActivity as a user does. */
public final class Users {
    private static int next = (int) (System.currentTimeMillis() % 100000);
    public static final String PASSWORD = "abcd1234";

    /** Registers a new account (and its phone) with the stand-in; returns {name, phone}. */
    public static String[] register(String inviteCode) throws Exception {
        int n = next++;
        String name = "user" + n, phone = String.format("139%08d", n);
        post(URL.GETMOBILECODE, "type", "RZ", "phone", phone);
        post(URL.REGISTER, "accountName", name, "password", PASSWORD, "newPassword", PASSWORD,
                "verifyCode", LoanServer.lastCode(phone), "code", inviteCode, "binphone", phone);
        return new String[]{name, phone};
    }

    /** Registers a new account and signs it in on the sign-in screen; returns {name, phone}. */
    public static String[] signedIn() throws Exception {
        String[] user = register("");
        signIn(user[0], PASSWORD);
        return user;
    }

    /** Types the account on a new sign-in screen and taps sign-in; returns once it is signed in. */
    public static SignActivity signIn(String name, String password) {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        AppRunner.settle(); // its version check may sign a kept account in by itself
        ((EditText) sign.findViewById(R.id.useName)).setText(name);
        ((EditText) sign.findViewById(R.id.password)).setText(password);
        SignActivity.accountName = null;
        sign.findViewById(R.id.signIn).performClick();
        AppRunner.waitFor(() -> name.equals(SignActivity.accountName));
        AppRunner.settle();
        return sign;
    }

    /** Sets the real name, email, QQ and address of the signed-in user (BasicDataFrag's four rows). */
    public static void basics(String[] user) throws Exception {
        String mail = user[0] + "@mail.example";
        post(URL.SETUSERINFO, "name", "张三", "idCard", "11010119990101" + user[1].substring(7));
        post(URL.GETEMAILCODE, "email", mail, "type", "BD");
        post(URL.SETUSEREMAIL, "email", mail, "emailCode", LoanServer.lastCode(mail));
        post(URL.SETUSERQQ, "qq", "12345678");
        post(URL.SETUSERADDRESS, "address", "北京市海淀区");
    }

    /** Posts straight to the stand-in and checks that it answers code 0. */
    public static String post(String url, String... params) throws Exception {
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (int i = 0; i < params.length; i += 2) builder.addParams(params[i], params[i + 1]);
        String body = builder.build().execute().body().string();
        assertEquals(body, 0, new org.json.JSONObject(body).getInt("code"));
        return body;
    }
}
