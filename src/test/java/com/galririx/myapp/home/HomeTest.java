/*
 * Robolectric tests under AppRunner that drive MainActivity: its four bottom tabs and the back-key
 * exit, the banner ViewPager, the launches from the home grid and the My menu, and the FAQ answers
 * that open and close. Each test builds a fresh activity into the field main, which back(),
 * frames() and drag() read, so those helpers only work after a test or banner() has set it. A
 * banner picture is recognised by the colour of the centre pixel of the shown ImageView's bitmap,
 * compared with ADS. Time moves forward by idling the main Looper, and AppRunner.waitFor polls
 * until the server's replies have arrived.
 */
package com.galririx.myapp.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.AuthenticationData;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.BasicDataFrag;
import com.galririx.myapp.activity.homeFragment.activity.CommonProblem;
import com.galririx.myapp.activity.homeFragment.activity.ContactInformation;
import com.galririx.myapp.activity.homeFragment.activity.MyLoanFrag;
import com.galririx.myapp.activity.homeFragment.activity.NotFilledInformation;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.activity.WebViewIn;
import com.galririx.myapp.activity.myFragment.activity.MineFrag;
import com.galririx.myapp.activity.myFragment.activity.MyExtension;
import com.galririx.myapp.activity.myFragment.activity.MyMessageFrag;
import com.galririx.myapp.activity.myFragment.activity.SecuritySetFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-27: the bottom tabs and back key, the home banner, the home grid and My menu, the FAQ. */
@RunWith(AppRunner.class)
public class HomeTest {
    /** The stand-in's banner colours (data.json "ads"), in the order it serves them. */
    static final int[] ADS = {0xFFD9534F, 0xFF337AB7, 0xFF5CB85C};
    /**
     * Set by each test or by banner(). back() and frames() use it, so it must be set before they
     * run.
     */
    MainActivity main;

    @Test
    public void tabsSwitchFragmentsAndASecondBackWithinTwoSecondsExits() throws Exception {
        Users.signedIn();
        // setup() takes the activity through create, start, resume and visible, so its tabs and
        // fragments exist before the first findViewById.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab);
        // Indexed by tab position. The loop visits 1, 2, 3 and then 0, so it ends on the first tab
        // and every tab is both entered and left.
        String[] titles = {"书香贷", "关于我们", "常见问题", "我的书香贷"};
        // The checks assume that the fragment at index i of this list belongs to tab child i.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(tab).performClick();
            // Runs the fragment transaction that the click posted, so isShown reflects the new
            // tab.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the chosen tab's fragment is visible. For tab 2, fragments 0, 1 and 3 must
            // report false.
            for (int i = 0; i < 4; i++) assertEquals(i == tab, fragments.get(i).getView().isShown());
            TextView title = fragments.get(tab).getView().findViewById(R.id.activity_title);
            assertEquals(titles[tab], title.getText().toString());
        }
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2100 ms is just past the two-second window, so the next press counts as a first press
        // again.
        Thread.sleep(2100); // the app reads the wall clock
        // Clears the toast from the first press, so the assertion below can only pass if the
        // second press shows the prompt again.
        ShadowToast.reset();
        back();  // more than two seconds later: asks again
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press within two seconds calls System.exit: turned here into an exception.
        SecurityManager before = System.getSecurityManager();
        // A one-element array lets the anonymous manager record the exit code. -1 means exit was
        // never reached.
        int[] status = {-1};
        // This manager allows every permission so the rest of the run is unaffected. It only
        // intercepts exit: it records the code and throws, so System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            back();
        } catch (SecurityException expected) {
        } finally {
            // The old manager goes back in finally, so later tests run without the interceptor
            // even if back() fails in another way.
            System.setSecurityManager(before);
        }
        // Status 0 proves exit ran with code 0. The two finishing checks show that both this
        // activity and the SignActivity held in its static field were finished first.
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
        assertTrue(SignActivity.signActivity.isFinishing());
    }

    private void back() {
        // Only an ACTION_DOWN is sent; the tests treat this one event as a press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bannerShowsTheServersPicturesTurnsByItselfAndATapShowsThePosition() {
        ViewPager pager = banner();
        // Four turns over three pictures. Turn 3 expects ADS[0] (3 % 3 = 0), so the automatic
        // advance must wrap past the last picture.
        for (int turn = 0; turn < 4; turn++) {
            // No wait before turn 0, so the first check covers the picture shown at start. Every
            // later turn waits out one 2000 ms period.
            if (turn > 0) frames(pager, 2000);
            assertEquals(ADS[turn % 3], shown(pager));
            ShadowToast.reset();
            shownView(pager).performClick();
            // A tap toasts the picture's index (0, 1 or 2), not its pager item.
            assertEquals(String.valueOf(turn % 3), ShadowToast.getTextOfLatestToast());
        }
        // With five pager items, the real pictures sit at items 1 to 3. Three advances go 1, 2, 3,
        // then 4, which is the copy of the first, and the pager is moved back to item 1.
        assertEquals(1, pager.getCurrentItem()); // from the first banner's copy back to the first
    }

    @Test
    public void bannerWrapsRoundWhenDraggedPastEitherEnd() {
        ViewPager pager = banner();
        // Dragging right from item 1 reaches item 0, the copy of the last picture. The pager then
        // stands on that picture's real item, 3.
        drag(pager, 120);  // from the first banner to the right: the last one
        assertEquals(ADS[2], shown(pager));
        assertEquals(3, pager.getCurrentItem());
        shownView(pager).performClick();
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        // Dragging left from item 3 reaches item 4, the copy of the first picture, and ends on
        // item 1.
        drag(pager, -120); // and back past the end: the first one
        assertEquals(ADS[0], shown(pager));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void eachHomeGridItemAndMyMenuRowOpensItsScreenAndTheProfileShows() throws Exception {
        String[] user = Users.signedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup grid = main.findViewById(R.id.gridview);
        // The expected screens in grid cell order. Index i is used for the clicked child, the
        // position and the id alike.
        Class<?>[] home = {BasicDataFrag.class, NotFilledInformation.class, ContactInformation.class,
                AuthenticationData.class, WebViewIn.class, BankCardInfo.class, MyExtension.class, CommonProblem.class};
        for (int i = 0; i < home.length; i++) {
            ((AdapterView<?>) grid).performItemClick(grid.getChildAt(i), i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(home[i].getName(), next.getComponent().getClassName());
        }
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // user[0], the first value from Users.signedIn, must show in the My tab's header.
        assertEquals(user[0], ((TextView) main.findViewById(R.id.myName)).getText().toString());
        // The My tab's view made again on the same fragment (a detach and attach) shows the account again.
        Fragment mine = main.getSupportFragmentManager().getFragments().get(3);
        // commitNow applies each transaction at once. The detach destroys the fragment's view, and
        // the attach builds it again on the same fragment instance.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals(user[0], ((TextView) main.findViewById(R.id.myName)).getText().toString());
        ListView menu = main.findViewById(R.id.mylist);
        Class<?>[] my = {MyLoanFrag.class, NotFilledInformation.class, ContactInformation.class, AuthenticationData.class,
                BankCardInfo.class, SecuritySetFrag.class, MyExtension.class, CommonProblem.class, MineFrag.class};
        for (int i = 0; i < my.length; i++) {
            // getChildAt only reaches rows that are laid out, so all nine rows must be on screen
            // for these clicks.
            assertTrue(menu.getChildAt(i).isShown());
            menu.performItemClick(menu.getChildAt(i), i, i);
            assertEquals(my[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.rlmy).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMessageFrag.class.getName(), profile.getComponent().getClassName());
        // Built from the captured intent, so any extras the My tab put in reach the profile
        // screen.
        MyMessageFrag shown = Robolectric.buildActivity(MyMessageFrag.class, profile).setup().get();
        assertEquals(user[0], ((TextView) shown.findViewById(R.id.tv_yh)).getText().toString());
        assertEquals(user[1], ((TextView) shown.findViewById(R.id.tv_sj)).getText().toString());
    }

    @Test
    public void faqTabAndCommonProblemOpenAndCloseEachOfTheFifteenAnswers() {
        // The ids come in pairs: an even index is a question and the next index is its answer.
        // Thirty ids make fifteen pairs.
        int[] ids = {R.id.tv_y, R.id.tv_yy, R.id.tv_e, R.id.tv_ee, R.id.tv_s, R.id.tv_ss, R.id.tv_si, R.id.tv_sis,
                R.id.tv_w, R.id.tv_ww, R.id.tv_l, R.id.tv_ll, R.id.tv_q, R.id.tv_qq, R.id.tv_b, R.id.tv_bb,
                R.id.tv_shi, R.id.tv_shis, R.id.tv_shiy, R.id.tv_shiyy, R.id.tv_shie, R.id.tv_shiee,
                R.id.tv_shisa, R.id.tv_shisas, R.id.tv_shisi, R.id.tv_shisis, R.id.tv_shiw, R.id.tv_shiww,
                R.id.tv_shil, R.id.tv_shill};
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        // The same pairs are checked on the FAQ tab's fragment view and on a separately built
        // CommonProblem screen.
        View screen = Robolectric.buildActivity(CommonProblem.class).setup().get().getWindow().getDecorView();
        for (View root : new View[]{tab, screen}) {
            for (int i = 0; i < ids.length; i += 2) {
                TextView question = root.findViewById(ids[i]), answer = root.findViewById(ids[i + 1]);
                assertTrue(question.isShown());
                assertFalse(answer.isShown());
                question.performClick();
                assertTrue(answer.isShown());
                // The open answer must also have text, not just become visible.
                assertTrue(answer.getText().length() > 0);
                question.performClick();
                assertFalse(answer.isShown());
            }
        }
    }

    /** Opens the home tab and waits for the banner's first picture. */
    private ViewPager banner() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
        // Waits until the adapter is set and the centre pixel is non-zero, which means a picture's
        // bitmap has arrived.
        AppRunner.waitFor(() -> pager.getAdapter() != null && shown(pager) != 0);
        // Five pages: three pictures plus one copy at each end.
        assertEquals(ADS.length + 2, pager.getAdapter().getCount());
        return pager;
    }

    /** Lets time pass and the screen draw, so a started page scroll settles. */
    private void frames(ViewPager pager, long millis) {
        // This wait lets the banner's own timer fire. frames(pager, 0) skips it and only settles a
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Each pass advances time and draws the whole window. ViewPager moves its scroller from
        // computeScroll during drawing, so without these draws a started smooth scroll would not
        // move.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            View decor = main.getWindow().getDecorView();
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After the scroll, waits for the new page's picture to be present.
        AppRunner.waitFor(() -> shown(pager) != 0);
    }

    private void drag(ViewPager pager, int dx) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts 160 px in. dx is spread over four moves, so for 120 they land at 190,
        // 220, 250 and 280, and the up comes at t + 50.
        int x = 160, y = 50;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        frames(pager, 0);
    }

    /** The picture the pager shows now. */
    private static ImageView shownView(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page whose left edge equals scrollX fills the viewport. During a scroll no
            // page matches, and null is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (ImageView) pager.getChildAt(i);
        }
        return null;
    }

    /** The colour of the picture shown now, 0 while it has not arrived. */
    private static int shown(ViewPager pager) {
        ImageView view = shownView(pager);
        // 0 cannot be a real colour here: every ADS value has alpha 0xFF, so a loaded picture
        // never reads as 0.
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static <T> T find(View view, Class<T> type) {
        // A depth-first search that checks the view itself before its children. It returns the
        // first match in child order, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
