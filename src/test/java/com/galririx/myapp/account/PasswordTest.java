/*
 * Drives SecurityCodeFrag, the password form that SecuritySetFrag opens, and checks both a
 * successful change and each refusal. A successful change must finish the form, the settings
 * screen and MainActivity, and must empty the "content" preferences; afterwards the account signs
 * in with the new password. Refusals are judged by the latest toast and by what is left in the
 * new-password field. The wrong old password and the dropped network come last because they need a
 * server round trip.
 */
package com.galririx.myapp.account;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.activity.SecurityCodeFrag;
import com.galririx.myapp.activity.myFragment.activity.SecuritySetFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: change the password from the security settings; the form's checks. */
@RunWith(AppRunner.class)
public class PasswordTest {
    @Test
    public void changingThePasswordClosesEveryScreen() throws Exception {
        String[] user = Users.signedIn();
        // MainActivity is built before the change so the test can see the change close it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecuritySetFrag settings = Robolectric.buildActivity(SecuritySetFrag.class).setup().get();
        settings.findViewById(R.id.rl_mima).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SecurityCodeFrag.class.getName(), next.getComponent().getClassName());
        SecurityCodeFrag form = Robolectric.buildActivity(SecurityCodeFrag.class, next).setup().get();

        fill(form, Users.PASSWORD, "efgh5678", "efgh5678");
        form.findViewById(R.id.fi).performClick();
        // The change goes through the server, so the test waits for the form to finish rather than
        // idling the main looper once.
        AppRunner.waitFor(form::isFinishing);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // The whole "content" file is emptied, not only the kept account name.
        assertTrue(main.getSharedPreferences("content", Context.MODE_PRIVATE).getAll().isEmpty());

        // Signing in with the new password proves the server stored it, not only that the screens
        // closed.
        Users.signIn(user[0], "efgh5678");
    }

    @Test
    public void aBadFormOrAWrongOldPasswordChangesNothing() throws Exception {
        Users.signedIn();
        SecurityCodeFrag form = Robolectric.buildActivity(SecurityCodeFrag.class).setup().get();
        // Each row holds the old password, the new one, the repeat, the expected toast and the
        // text expected to remain in the new-password field. The digits-only row expects that
        // field cleared, while the other rows leave it as typed.
        String[][] cases = {
                {"", "efgh5678", "efgh5678", "原密码不能为空", "efgh5678"},
                {Users.PASSWORD, "12345678", "12345678", "请输入8-12位数字、字母或特殊符号的密码", ""},
                {Users.PASSWORD, "efgh5678", "efgh5679", "两次密码输入的不一致", "efgh5678"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            form.findViewById(R.id.fi).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(c[4], ((EditText) form.findViewById(R.id.newPass)).getText().toString());
        }

        // Settle lets the server's reply arrive before the toast is read.
        fill(form, "wrong1234", "efgh5678", "efgh5678");
        form.findViewById(R.id.fi).performClick();
        AppRunner.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // After dropNetwork the same valid form must give the network-error toast and leave the
        // form open.
        AppRunner.dropNetwork();
        fill(form, Users.PASSWORD, "efgh5678", "efgh5678");
        form.findViewById(R.id.fi).performClick();
        AppRunner.settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    private static void fill(SecurityCodeFrag form, String old, String fresh, String again) {
        ((EditText) form.findViewById(R.id.oldpass)).setText(old);
        ((EditText) form.findViewById(R.id.newPass)).setText(fresh);
        ((EditText) form.findViewById(R.id.setNewPass)).setText(again);
    }
}
