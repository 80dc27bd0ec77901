/*
 * Publishes version 2.0 at LoanServer and follows the update. SignActivity's dialog starts
 * UpdateService; the service downloads the file and starts an installer intent through the app's
 * FileProvider; the About tab and MineFrag offer the same update. The installed version is
 * republished in finally, after which MineFrag reports that the app is up to date. A second test
 * destroys both about screens while the version reply is held back, then lets the reply through.
 */
package com.galririx.myapp.account;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.activity.MineFrag;
import com.galririx.myapp.service.UpdateService;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a newer version at the stand-in is offered on each screen; UpdateService downloads it. */
@RunWith(AppRunner.class)
public class UpdateTest {
    @Test
    public void newerVersionIsOfferedAndDownloadedForTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The installed versionName is read from the package manager so finally can restore it.
        String installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        LoanServer.publishVersion("2.0");
        try {
            Robolectric.buildActivity(SignActivity.class).setup();
            // The dialog appears only after the server's version reply.
            AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("检查有新版本是否更新!", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

            // Robolectric does not run a started service by itself, so the service is created and
            // given one start command with the captured intent.
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            Intent[] install = new Intent[1];
            AppRunner.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            Uri file = install[0].getData();
            // The file is shared through the app's FileProvider, whose authority is the package
            // name plus ".fileprovider".
            assertEquals(app.getPackageName() + ".fileprovider", file.getAuthority());
            // The downloaded file sits in the cache directory under the URI's last path segment,
            // and its content names the published version.
            assertEquals("placeholder package, version 2.0", new String(Files.readAllBytes(
                    new File(app.getCacheDir(), file.getLastPathSegment()).toPath()), StandardCharsets.UTF_8));

            // The About tab in MainActivity and MineFrag offer "立即更新"; a tap starts UpdateService.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(1).performClick();
            // Index 1 is the fragment of the second tab, which was just tapped.
            TextView about = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.update);
            assertUpdateStarts(app, about, MainActivity.class);
            MineFrag mine = Robolectric.buildActivity(MineFrag.class).setup().get();
            assertUpdateStarts(app, (TextView) mine.findViewById(R.id.update), MineFrag.class);
        } finally {
            // Restoring the installed version in finally keeps a failed assertion from leaving 2.0
            // published for other tests.
            LoanServer.publishVersion(installed);
        }
        // The installed version is the newest again: nothing to update.
        MineFrag mine = Robolectric.buildActivity(MineFrag.class).setup().get();
        TextView update = mine.findViewById(R.id.update);
        // The label changes only after the version reply, so the test waits for it.
        AppRunner.waitFor(() -> "当前已是最新版本".equals(update.getText().toString()));
        update.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no newer version, a tap starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aboutScreensClosedBeforeTheVersionReplyComes() throws Exception {
        // The returned latch holds the server's replies until countDown is called.
        CountDownLatch replies = AppRunner.holdNetwork();
        Robolectric.buildActivity(MineFrag.class).setup().destroy();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // The replies are released only after both screens are destroyed; settle delivers them,
        // and the test passes if that raises nothing.
        replies.countDown();
        AppRunner.settle();
    }

    /**
     * Waits for the update label, taps it, and checks that UpdateService started and that
     * SignActivity.clas names the screen the tap came from.
     */
    private static void assertUpdateStarts(Application app, TextView update, Class<?> back) {
        AppRunner.waitFor(() -> "立即更新".equals(update.getText().toString()));
        update.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(back, SignActivity.clas);
    }
}
