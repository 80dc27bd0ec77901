/*
 * Drives SignActivity against LoanServer. A successful sign-in must start MainActivity, set
 * SignActivity.phone and keep the account name in the "content" preferences, and a second launch
 * signs in by itself from that kept name. SignActivity.accountName is cleared before each attempt
 * and watched to tell when a sign-in has completed. The tests also cover the server's
 * wrong-password message and the eye button that shows or hides the password.
 */
package com.galririx.myapp.account;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: sign in on SignActivity, the kept account, the automatic sign-in, a wrong password, the eye button. */
@RunWith(AppRunner.class)
public class SignInTest {
    @Test
    public void signInKeepsTheAccountAndTheNextStartSignsInByItself() throws Exception {
        String[] user = Users.register("");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // Work started by the launch finishes before the fields are typed into.
        AppRunner.settle();
        type(sign, user[0], Users.PASSWORD);
        // Clearing the name means the wait below can only end when this sign-in sets it.
        SignActivity.accountName = null;
        sign.findViewById(R.id.signIn).performClick();
        AppRunner.waitFor(() -> user[0].equals(SignActivity.accountName));
        AppRunner.settle();
        Intent main = shadowOf(sign).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // user[1] is the phone the account registered with.
        assertEquals(user[1], SignActivity.phone);
        assertEquals(user[0], RuntimeEnvironment.getApplication()
                .getSharedPreferences("content", Context.MODE_PRIVATE).getString("accountName", null));

        // Next start: the stand-in's newest version is the installed one, so it signs in by itself.
        SignActivity.accountName = null;
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        AppRunner.waitFor(() -> user[0].equals(SignActivity.accountName));
        // The kept name is written into the name field on launch.
        assertEquals(user[0], ((EditText) again.findViewById(R.id.useName)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Signed in with "remember" unticked: the kept account is dropped.
        again.findViewById(R.id.xuanze).performClick();
        // The tap on xuanze unticks "remember"; idling lets it take effect before the sign-in.
        shadowOf(Looper.getMainLooper()).idle();
        type(again, user[0], Users.PASSWORD);
        SignActivity.accountName = null;
        again.findViewById(R.id.signIn).performClick();
        AppRunner.waitFor(() -> user[0].equals(SignActivity.accountName));
        // The key is removed, not just emptied, so getString falls back to null.
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences("content", Context.MODE_PRIVATE).getString("accountName", null));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        String[] user = Users.register("");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        type(sign, user[0], "wrong1234");
        sign.findViewById(R.id.signIn).performClick();
        AppRunner.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in starts no screen.
        assertNull(shadowOf(sign).getNextStartedActivity());
    }

    @Test
    public void eyeButtonShowsThenHidesThePassword() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        EditText password = sign.findViewById(R.id.password);
        ImageView eye = sign.findViewById(R.id.display);
        password.setText("Secret123");
        // In the first round the tap shows the password with the keshi icon; in the second it
        // hides it again with keshi1.
        for (boolean shown : new boolean[]{true, false}) {
            shadowOf(Looper.getMainLooper()).idle();
            eye.performClick();
            assertEquals(shown, password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
            assertEquals(shown ? R.mipmap.keshi : R.mipmap.keshi1, shadowOf(eye.getDrawable()).getCreatedFromResId());
            // Typing after each tap must not undo the chosen mode.
            password.append("4");
            assertEquals(shown, password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        }
    }

    private static void type(SignActivity sign, String name, String password) {
        ((EditText) sign.findViewById(R.id.useName)).setText(name);
        ((EditText) sign.findViewById(R.id.password)).setText(password);
    }
}
