/*
 * Exercises Register: a full registration with an SMS code followed by sign-in, then the form's
 * checks in the order the screen applies them, and a refused code. Names and phones come from a
 * shared counter so each registration uses values that earlier runs are unlikely to have taken.
 * The expect helper resets the toast record before each tap so a stale toast cannot satisfy a
 * check.
 */
package com.galririx.myapp.account;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.signRegister.Register;

import java.time.Duration;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: register with the SMS code; the form's checks and a refused code. */
@RunWith(AppRunner.class)
public class RegisterTest {
    /**
     * The counter is seeded from the clock and incremented after each use. For a value of 12345,
     * "reg%06d" gives reg012345 and "137%08d" gives the eleven-digit phone 13700012345.
     */
    private static int next = (int) (System.nanoTime() % 100000);

    @Test
    public void registerWithTheSmsCodeThenSignIn() throws Exception {
        // The name and the phone share one counter value, and the counter moves on only after the
        // phone is formatted.
        String name = String.format("reg%06d", next), phone = String.format("137%08d", next++);
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        fill(register, name, Users.PASSWORD, Users.PASSWORD, phone, "");
        // A second tap before the first tick is ignored: one countdown, one code.
        AppRunner.touch(register.findViewById(R.id.getverificationCode));
        AppRunner.touch(register.findViewById(R.id.getverificationCode));
        // The send confirmation must appear before the clock moves, so the countdown is running
        // when the tick is checked.
        AppRunner.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        // One second after the send the button reads 59秒.
        assertEquals("59秒", ((TextView) register.findViewById(R.id.getverificationCode)).getText().toString());
        set(register, R.id.verificationCode, LoanServer.lastCode(phone));
        register.findViewById(R.id.toRegister).performClick();
        // The code is checked by the server, so the test waits for the screen to finish.
        AppRunner.waitFor(register::isFinishing);

        // Signing in afterwards proves the account exists, and the phone check proves it is tied
        // to the number given.
        Users.signIn(name, Users.PASSWORD);
        assertEquals(phone, SignActivity.phone);
    }

    @Test
    public void formChecksStopTheFirstBadFieldAndAWrongCodeIsRefused() throws Exception {
        String phone = String.format("137%08d", next++);
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        // "1abcdef" starts with a digit, so the user-name check fails first. Each later step fixes
        // one field and breaks the next, so every expect reaches the following check.
        fill(register, "1abcdef", "abc12345", "abc12345", phone, "1234");
        expect(register, "用户名必须是以字母开头的6-18个字符");
        // The rejected user name is cleared from its field.
        assertEquals("", text(register, R.id.useName));
        set(register, R.id.useName, "abcdef");
        set(register, R.id.signpassword, "12345678");
        // A password of digits only is rejected.
        expect(register, "密码必须是8-12位数字、字母或特殊符号");
        set(register, R.id.signpassword, "abc12345");
        set(register, R.id.confirmPassword, "abc12346");
        expect(register, "两次密码输入的不一致");
        set(register, R.id.confirmPassword, "abc12345");
        set(register, R.id.phoneNum, "12345678901");
        expect(register, "请填写正确手机号");
        set(register, R.id.phoneNum, phone);
        set(register, R.id.verificationCode, "123");
        // A three-digit code is refused before the agreement box is considered.
        expect(register, "请填写验证码");
        // The first tap on gou unticks the agreement box, so a valid code then reaches the
        // agreement check.
        register.findViewById(R.id.gou).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        set(register, R.id.verificationCode, "1234");
        expect(register, "您还未同意协议，请勾选");
        assertFalse(register.isFinishing());

        // A code the stand-in did not send: its refusal shows and the form stays.
        register.findViewById(R.id.gou).performClick();
        // The box is ticked again and a fresh name is used, so this attempt passes every local
        // check and reaches the server.
        shadowOf(Looper.getMainLooper()).idle();
        set(register, R.id.useName, String.format("reg%06d", next++));
        register.findViewById(R.id.getverificationCode).performClick();
        AppRunner.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Adding one and wrapping within four digits gives a code that never equals the sent one;
        // for example 0042 gives 0043 and 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(LoanServer.lastCode(phone)) + 1) % 10000);
        set(register, R.id.verificationCode, wrong);
        register.findViewById(R.id.toRegister).performClick();
        AppRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // The user name stays in the form after the refusal.
        assertTrue(text(register, R.id.useName).startsWith("reg"));
    }

    private static void expect(Register register, String toast) {
        // The reset means the toast read below can only come from this tap.
        ShadowToast.reset();
        register.findViewById(R.id.toRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void fill(Register r, String name, String pw, String pw2, String phone, String code) {
        set(r, R.id.useName, name);
        set(r, R.id.signpassword, pw);
        set(r, R.id.confirmPassword, pw2);
        set(r, R.id.phoneNum, phone);
        set(r, R.id.verificationCode, code);
    }

    /**
     * Package-visible helper that writes text into an EditText by id.
     */
    static void set(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads an EditText's current text by id.
     */
    static String text(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
