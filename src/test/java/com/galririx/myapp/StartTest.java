/*
 * Two checks on the app's start. The first resolves the launcher entry through the package
 * manager, opens it, prints every visible text or hint and checks the sign-in title and fields.
 * The second signs a new user in and opens each activity listed in the manifest, one after
 * another, with the same extras.
 */
package com.galririx.myapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririx.myapp.http.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher that the manifest names opens; its texts are printed. */
@RunWith(AppRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheSignInScreen() throws Exception {
        // setPackage limits the lookup to this app's own launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so its views are laid out and
        // shown.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + launcher.getSimpleName() + ": " + texts);
        assertEquals("登录", ((TextView) activity.findViewById(R.id.activity_title)).getText().toString());
        assertTrue(activity.findViewById(R.id.useName).isShown());
        assertTrue(activity.findViewById(R.id.password).isShown());
    }

    @Test
    public void everyActivityInTheManifestOpens() throws Exception {
        // Signed in first, so screens that need an account find one.
        Users.signedIn();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        // Makes sure the manifest was really read, so the loop cannot pass over an empty list.
        assertTrue(activities.length > 40);
        for (ActivityInfo info : activities) {
            // WebViewto posts to the address its caller hands it.
            Intent intent = new Intent().putExtra("url", URL.VIEWCONTRACT);
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                    intent).setup().get();
            // A screen that finishes itself during setup counts as opening.
            assertTrue(info.name, activity.getWindow().getDecorView().isShown() || activity.isFinishing());
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty field is shown by its hint in brackets, e.g. "[null]" when it has none.
            texts.add(text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
