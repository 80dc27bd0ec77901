package com.galririx.myapp.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.activity.myFragment.activity.MineFrag;
import com.galririx.myapp.signRegister.ResetPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the hotline dialog's call button opens the dialer, on each kind of path the code has:
 * ResetPassword (ACTION_DIAL), an activity (MineFrag; MyExtension is the same) and a tab fragment
 * (AboutActivity; SimpleCardFragment is the same) with ACTION_VIEW.
 */
@RunWith(AppRunner.class)
public class HotlineTest {
    @Test
    public void theHotlineDialogOpensTheDialer() {
        Activity reset = Robolectric.buildActivity(ResetPassword.class).setup().get();
        reset.findViewById(R.id.toPhone).performClick();
        call(Intent.ACTION_DIAL, "tel:400-000-0000");

        Activity about = Robolectric.buildActivity(MineFrag.class).setup().get();
        about.findViewById(R.id.tv_phone).performClick();
        call(Intent.ACTION_VIEW, "tel:400-555-0199");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.tv_phone).performClick();
        call(Intent.ACTION_VIEW, "tel:400-000-0000");
    }

    /** Taps the latest dialog's call button and checks the dialer was asked for that number. */
    private static void call(String action, String number) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(action, dial.getAction());
        assertEquals(number, dial.getDataString());
    }
}
