/*
 * Walks the phone-change flow. SecuritySetFrag opens PhoneBindingFrg, which shows the current
 * phone and sends it a code; the right code starts PhoneBindingFrgT, where a new number gets a
 * code of its own. Each code is read back from LoanServer.lastCode for its phone. Success means
 * that both screens finish and that SignActivity.phone holds the new number.
 */
package com.galririx.myapp.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.activity.PhoneBindingFrg;
import com.galririx.myapp.activity.myFragment.activity.PhoneBindingFrgT;
import com.galririx.myapp.activity.myFragment.activity.SecuritySetFrag;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: change the phone: the old phone's code (a wrong one is refused), then the new phone and its code. */
@RunWith(AppRunner.class)
public class PhoneTest {
    @Test
    public void theOldPhonesCodeThenTheNewPhoneAndItsCode() throws Exception {
        String[] user = Users.signedIn();
        // Intents left from signing in are cleared so the intent read after the settings tap is
        // the one that tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SecuritySetFrag settings = Robolectric.buildActivity(SecuritySetFrag.class).setup().get();
        settings.findViewById(R.id.rl_phone).performClick();
        PhoneBindingFrg old = Robolectric.buildActivity(PhoneBindingFrg.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // user[1] is the phone the account was registered with, and the first screen must show it.
        assertEquals(user[1], ((TextView) old.findViewById(R.id.tv_setemail)).getText().toString());

        View getCode = old.findViewById(R.id.textView6);
        AppRunner.touch(getCode);
        AppRunner.touch(getCode); // a second tap before the first tick starts no second countdown
        AppRunner.settle();
        // One simulated second plus an idle runs a single countdown tick from sixty, giving 59秒.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59秒", ((TextView) getCode).getText().toString());
        String code = LoanServer.lastCode(user[1]);
        // Appending a digit makes a five-character code that cannot match, so no next screen may
        // start and the screen stays open.
        submit(old, code + "9");
        AppRunner.settle();
        assertNull(shadowOf(old).peekNextStartedActivity());
        assertFalse(old.isFinishing());
        submit(old, code);
        AppRunner.waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(PhoneBindingFrgT.class.getName(), next.getComponent().getClassName());

        PhoneBindingFrgT fresh = Robolectric.buildActivity(PhoneBindingFrgT.class, next).setup().get();
        // The new number keeps the old number's last eight digits behind a 138 prefix; for example
        // 13712345678 becomes 13812345678.
        String phone = "138" + user[1].substring(3);
        ((EditText) fresh.findViewById(R.id.editText)).setText(phone);
        fresh.findViewById(R.id.textView6).performClick();
        AppRunner.settle();
        submit(fresh, LoanServer.lastCode(phone));
        // Finishing the second screen must also finish the first one.
        AppRunner.waitFor(fresh::isFinishing);
        assertTrue(old.isFinishing());
        assertEquals(phone, SignActivity.phone);
    }

    /**
     * Both screens use the same ids for the code field and the submit button, so one helper serves
     * both.
     */
    private static void submit(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.editText1)).setText(code);
        screen.findViewById(R.id.button).performClick();
    }
}
