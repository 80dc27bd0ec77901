package com.galririx.myapp.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.MailboxBindingFrg;
import com.galririx.myapp.activity.homeFragment.activity.MailboxBindingFrgT;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.activity.SecuritySetFrag;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: bind a first email, then change it (verify the old one, then the new one and its code). */
@RunWith(AppRunner.class)
public class EmailTest {
    @Test
    public void bindAnEmailThenChangeIt() throws Exception {
        String[] user = Users.signedIn();
        // Clears the screens started during sign-in, so getNextStartedActivity returns the one
        // this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SecuritySetFrag settings = Robolectric.buildActivity(SecuritySetFrag.class).setup().get();
        settings.findViewById(R.id.rl_you).performClick();
        MailboxBindingFrg bind = Robolectric.buildActivity(MailboxBindingFrg.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        String first = user[0] + "@mail.com";
        ((EditText) bind.findViewById(R.id.editText)).setText(first);
        codeAndSubmit(bind, first);
        // The screen finishes only after the server accepts the code, and by then
        // SignActivity.email holds the new address.
        AppRunner.waitFor(bind::isFinishing);
        assertEquals(first, SignActivity.email);

        settings.findViewById(R.id.rl_you).performClick();
        MailboxBindingFrg verify = Robolectric.buildActivity(MailboxBindingFrg.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // With an email already bound, the same screen shows it instead of taking a new one.
        assertEquals(first, ((TextView) verify.findViewById(R.id.tv_setemail)).getText().toString());
        codeAndSubmit(verify, first);
        // Verifying the old address starts MailboxBindingFrgT instead of finishing.
        AppRunner.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(MailboxBindingFrgT.class.getName(), next.getComponent().getClassName());

        MailboxBindingFrgT change = Robolectric.buildActivity(MailboxBindingFrgT.class, next).setup().get();
        String second = user[0] + "@post.com";
        ((EditText) change.findViewById(R.id.editText)).setText(second);
        codeAndSubmit(change, second);
        AppRunner.waitFor(change::isFinishing);
        // Finishing the change screen also finishes the verify screen below it.
        assertTrue(verify.isFinishing());
        assertEquals(second, SignActivity.email);
    }

    @Test
    public void anAddressOffDotComBindsAndAFailedCodeRequestSaysSoAndFreesTheButton() throws Exception {
        String[] user = Users.signedIn();
        MailboxBindingFrg bind = Robolectric.buildActivity(MailboxBindingFrg.class).setup().get();
        // A hyphenated domain with a .cn ending, which VerificationUtil.EMAIL accepts.
        String mail = user[0] + "@mail-box.example.cn";
        ((EditText) bind.findViewById(R.id.editText)).setText(mail);
        codeAndSubmit(bind, mail);
        AppRunner.waitFor(bind::isFinishing);
        assertEquals(mail, SignActivity.email);

        MailboxBindingFrg verify = Robolectric.buildActivity(MailboxBindingFrg.class).setup().get();
        // Cut only after the screen is built, so just the code request fails.
        AppRunner.dropNetwork();
        verify.findViewById(R.id.textView6).performClick();
        AppRunner.settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Moves the clock one second and runs the looper, so the button's delayed reset runs; the
        // test expects "重新验证" there, not a countdown.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新验证", ((TextView) verify.findViewById(R.id.textView6)).getText().toString());
    }

    /** Asks for the code sent to that address, types it and submits. */
    private static void codeAndSubmit(Activity screen, String email) {
        // settle waits until the code request is answered, so lastCode finds the code sent to that
        // address.
        screen.findViewById(R.id.textView6).performClick();
        AppRunner.settle();
        ((EditText) screen.findViewById(R.id.editText1)).setText(LoanServer.lastCode(email));
        // Returns without waiting for the reply; each caller waits on the result it expects.
        screen.findViewById(R.id.button).performClick();
    }
}
