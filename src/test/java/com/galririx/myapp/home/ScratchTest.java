package com.galririx.myapp.home;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ScratchTest {
    static ViewPager find(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }
    @Test
    public void explore() throws Exception {
        Users.signedIn();
        System.out.println("clock " + System.currentTimeMillis() + " up " + SystemClock.uptimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = find(main.getWindow().getDecorView());
        AppRunner.waitFor(() -> pager.getAdapter() != null);
        System.out.println("count " + pager.getAdapter().getCount() + " cur " + pager.getCurrentItem() + " w " + pager.getWidth());
        Thread.sleep(1000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView iv = (ImageView) pager.getChildAt(i);
            Bitmap b = iv.getDrawable() == null ? null : ((BitmapDrawable) iv.getDrawable()).getBitmap();
            System.out.println("child " + i + " " + (b == null ? null : b.getWidth() + "x" + b.getHeight() + " px " + Integer.toHexString(b.getPixel(5, 5))));
        }
        for (int k = 0; k < 6; k++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
            System.out.println("after wheel cur " + pager.getCurrentItem());
        }
        boolean r = main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("back " + r + " toast " + ShadowToast.getTextOfLatestToast() + " fin " + main.isFinishing());
    }
}
