/*
 * Signs in, opens MainActivity, switches to the fourth tab and taps exct. It then checks that
 * MainActivity is finishing and that the "content" preferences are empty, which removes the
 * account name kept at sign-in.
 */
package com.galririx.myapp.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the exit button on the My tab closes the main screen and forgets the kept account. */
@RunWith(AppRunner.class)
public class SignOutTest {
    @Test
    public void exitOnTheMyTabSignsOut() throws Exception {
        String[] user = Users.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences kept = main.getSharedPreferences("content", Context.MODE_PRIVATE);
        // The kept name is checked first, so the later emptiness shows that the exit removed it.
        assertEquals(user[0], kept.getString("accountName", ""));

        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Idling runs the tab switch so exct is on screen before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        View exit = main.findViewById(R.id.exct);
        assertTrue(exit.isShown());
        exit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.isFinishing());
        // The preferences object is read again after the exit, and every key must be gone.
        assertTrue(kept.getAll().isEmpty());
    }
}
