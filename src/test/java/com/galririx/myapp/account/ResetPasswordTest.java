/*
 * Covers both reset paths of ResetPassword. By phone, ResetPasswordSe shows a captcha image and
 * CheckCodeAc takes the SMS code and the new password; by email, the same two screens take an
 * email code. Each step taps a button, waits for the started intent and builds the next screen
 * from it through open. A finished reset must close all three screens, after which the account
 * signs in with NEW. The last test builds CheckCodeAc directly and checks its form without
 * reaching the server.
 */
package com.galririx.myapp.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.signRegister.CheckCodeAc;
import com.galririx.myapp.signRegister.ResetPassword;
import com.galririx.myapp.signRegister.ResetPasswordSe;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: reset the password by phone (captcha, SMS code) and by email; CheckCodeAc's checks. */
@RunWith(AppRunner.class)
public class ResetPasswordTest {
    /**
     * Nine characters, inside the 8-12 range that CheckCodeAc checks.
     */
    static final String NEW = "reset5678";

    @Test
    public void resetByPhoneWithTheCaptchaAndSmsCode() throws Exception {
        // A fresh account: user[0] is its name and user[1] its phone.
        String[] user = Users.register("");
        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class).setup().get();
        ResetPasswordSe se;
        // The lock is released before the captcha wait below, which needs the server's reply.
        synchronized (LoanServer.class) { // the server holds its answer: the screen opens all the same
            se = open(reset, R.id.resetPhone, ResetPasswordSe.class);
        }
        // The captcha image is set only once the held reply arrives.
        AppRunner.waitFor(() -> ((ImageView) se.findViewById(R.id.numberYan)).getDrawable() != null);
        set(se, R.id.resetPhoneNum, user[1]);
        set(se, R.id.resetMailboxNum, LoanServer.lastCaptcha());
        // The captcha typed is the last one LoanServer issued, so the server accepts it and sends
        // the SMS code.
        CheckCodeAc check = open(se, R.id.toNext, CheckCodeAc.class);

        // A code that was not sent is refused with the stand-in's message; the sent one resets.
        String sent = LoanServer.lastCode(user[1]);
        // Adding one modulo 10000 and padding to four digits always gives a valid code other than
        // the sent one; for example 0999 becomes 1000.
        fill(check, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000), NEW, NEW);
        check.findViewById(R.id.tofinish).performClick();
        AppRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        finish(reset, se, check, sent);
        Users.signIn(user[0], NEW);
    }

    @Test
    public void resetByEmail() throws Exception {
        String[] user = Users.signedIn();
        // The address is built from the account name so each run's account has its own email.
        String email = user[0] + "@mail.school-a.edu.cn";
        // The email is bound to the account first: a code is requested, then confirmed with the
        // code LoanServer recorded.
        Users.post(URL.GETEMAILCODE, "type", "RZ", "email", email);
        Users.post(URL.SETUSEREMAIL, "email", email, "emailCode", LoanServer.lastCode(email));
        // Intents left from signing in and binding are dropped so open reads only the tap's
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class).setup().get();
        ResetPasswordSe se = open(reset, R.id.resetMailbox, ResetPasswordSe.class);
        set(se, R.id.youxianghao, email);
        CheckCodeAc check = open(se, R.id.toNext, CheckCodeAc.class);
        // On the email path CheckCodeAc's hint asks for the email check code.
        assertEquals("请输入邮箱校验码", ((EditText) check.findViewById(R.id.jiaoyanma)).getHint().toString());
        finish(reset, se, check, LoanServer.lastCode(email));
        Users.signIn(user[0], NEW);
    }

    @Test
    public void checkCodeFormStopsAtTheFirstBadField() {
        // The screen is built directly with a types extra, so no server step runs before the
        // checks.
        CheckCodeAc check = Robolectric.buildActivity(CheckCodeAc.class,
                new Intent().putExtra("types", 1)).setup().get();
        fill(check, "123", NEW, NEW);
        // Three digits fail the four-digit code check.
        expect(check, "请输入4位的校验码");
        fill(check, "1234", "abc1234", "abc1234");
        // A seven-character password fails the length check.
        expect(check, "请输入8-12位的密码");
        // The rejected password is cleared.
        assertEquals("", ((EditText) check.findViewById(R.id.xinmima)).getText().toString());
        fill(check, "1234", NEW, NEW + "9");
        expect(check, "两次密码输入不一致");
        assertFalse(check.isFinishing());
    }

    /** Taps the view and opens the screen that the tap started, with the tap's intent. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        // The one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        AppRunner.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The tap must have started the expected screen before that screen is built from its
        // intent.
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /**
     * Enters the right code and NEW, waits for CheckCodeAc to finish, then requires
     * ResetPasswordSe and ResetPassword to have finished as well.
     */
    private static void finish(Activity reset, Activity se, CheckCodeAc check, String code) {
        fill(check, code, NEW, NEW);
        check.findViewById(R.id.tofinish).performClick();
        AppRunner.waitFor(check::isFinishing);
        assertTrue(se.isFinishing() && reset.isFinishing());
    }

    private static void expect(CheckCodeAc check, String toast) {
        // The reset means the toast read below can only come from this tap.
        ShadowToast.reset();
        check.findViewById(R.id.tofinish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void fill(CheckCodeAc check, String code, String password, String again) {
        set(check, R.id.jiaoyanma, code);
        set(check, R.id.xinmima, password);
        set(check, R.id.querenxinmima, again);
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
