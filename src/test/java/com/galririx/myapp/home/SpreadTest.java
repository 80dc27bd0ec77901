/*
 * Robolectric tests of the invitee screen MyExtension, its paging and refresh, the DetailsLoan
 * screen it opens, and InviteFriend's share targets. Invitees are made by registering users with
 * the signed-in user's SignActivity.spreadNum. The assertions expect pages of ten rows, in
 * registration order. open() sets the shared fields screen and list, which row() and pull() then
 * read. pull() sends a drag to the refresh layout: a positive dy pulls down to reload the first
 * page, and a negative dy pulls up to load the next page.
 */
package com.galririx.myapp.home;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.activity.DetailsLoan;
import com.galririx.myapp.activity.myFragment.activity.InviteFriend;
import com.galririx.myapp.activity.myFragment.activity.MyExtension;
import com.galririx.myapp.activity.myFragment.mobile.myextensionMobile;
import com.galririx.myapp.loan.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28-29: the spread list with its paging, the invitees' loans, and sharing the invite link. */
@RunWith(AppRunner.class)
public class SpreadTest {
    /**
     * Both fields are set by open(), or screen directly by a test. row() and pull() need them set.
     */
    MyExtension screen;
    ListView list;

    @Test
    public void myExtensionListsInviteesRefreshesLoadsMoreAndOpensAnInviteesLoans() throws Exception {
        String[] inviter = Users.signedIn();
        // The inviter's number, read after sign-in. Registering with it makes each new user this
        // inviter's invitee.
        String spread = SignActivity.spreadNum;
        String[] borrower = Users.register(spread);
        // The borrower signs in to add a card and apply for a loan of 1500 over 6. The inviter
        // then signs back in, so the list is fetched with the inviter's session.
        Users.signIn(borrower[0], Users.PASSWORD);
        Steps.addCard(borrower[1], 1);
        Steps.applyLoan("1500", "6");
        Users.signIn(inviter[0], Users.PASSWORD);

        open();
        assertEquals(spread, ((TextView) screen.findViewById(R.id.tv_tuiguang)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(borrower[0], row(0, R.id.item_name));
        // The amount is shown as a decimal, so 1500 appears as "1500.0".
        assertEquals("1500.0", row(0, R.id.item_money));

        String last = null;
        // Ten more invitees make eleven. last holds the newest name, which should end up in the
        // final row.
        for (int i = 0; i < 10; i++) last = Users.register(spread)[0];
        pull(300);  // down: the first page again, now full
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 10);
        // The refresh shows a full first page of 10. Paging then adds the single remaining row,
        // giving 11.
        pull(-300); // up: the second page
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 11);
        // Scrolling to row 10 makes it the last laid-out child, which row() reads.
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, row(list.getChildCount() - 1, R.id.item_name));
        pull(-300);
        // A third page has no rows: the toast appears and the count stays at 11.
        AppRunner.waitFor(() -> "没有了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getCount());

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The money cell of the first row, the borrower, opens DetailsLoan for that invitee.
        list.getChildAt(0).findViewById(R.id.item_money).performClick();
        Intent loans = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsLoan.class.getName(), loans.getComponent().getClassName());
        // The replies are held until countDown, so both screens are destroyed before their replies
        // arrive. settle() then delivers those replies late.
        CountDownLatch replies = AppRunner.holdNetwork(); // both screens closed before their replies
        Robolectric.buildActivity(MyExtension.class).setup().destroy();
        Robolectric.buildActivity(DetailsLoan.class, loans).setup().destroy();
        replies.countDown();
        AppRunner.settle();
        DetailsLoan details = Robolectric.buildActivity(DetailsLoan.class, loans).setup().get();
        ListView detailList = details.findViewById(R.id.invitelist);
        AppRunner.waitFor(() -> detailList.getAdapter() != null);
        assertEquals(1, detailList.getAdapter().getCount());
        // getView builds the row directly, so the check needs no layout pass.
        View loan = detailList.getAdapter().getView(0, null, detailList);
        assertEquals("1500.0", ((TextView) loan.findViewById(R.id.jie_jiekuan)).getText().toString());
    }

    @Test
    public void pagingStopsAfterAFullLastPageAndARefreshStartsItAgain() throws Exception {
        Users.signedIn();
        String[] names = new String[20];
        // Twenty invitees make exactly two full pages.
        for (int i = 0; i < names.length; i++) names[i] = Users.register(SignActivity.spreadNum)[0];
        open();
        assertEquals(10, list.getAdapter().getCount());
        // The second round shows that after a refresh, paging runs again instead of staying
        // stopped.
        for (int round = 0; round < 2; round++) {
            pull(-300);
            AppRunner.waitFor(() -> list.getAdapter().getCount() == 20);
            for (int i = 0; i < 20; i++) {
                assertEquals(names[i], ((myextensionMobile.listItem) list.getAdapter().getItem(i)).getUserName());
            }
            // Without this reset, the toast left over from round 0 would satisfy the wait in round
            // 1 before any new reply.
            ShadowToast.reset();
            pull(-300);
            AppRunner.waitFor(() -> "没有了".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(20, list.getAdapter().getCount());
            // The refresh drops back to the first page of 10, where the next round starts.
            pull(300);
            AppRunner.waitFor(() -> list.getAdapter().getCount() == 10);
        }
    }

    @Test
    public void inviteFriendSharesTheLinkWithTheSpreadNumberToEachOfSixTargets() throws Exception {
        Users.signedIn();
        screen = Robolectric.buildActivity(MyExtension.class).setup().get();
        screen.findViewById(R.id.rl_yaoqing).performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteFriend.class.getName(), invite.getComponent().getClassName());
        InviteFriend friend = Robolectric.buildActivity(InviteFriend.class, invite).setup().get();
        ListView targets = friend.findViewById(R.id.invitelist);
        // The expected chooser titles, in the order of the target list's rows.
        String[] media = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE", "SMS", "SINA"};
        for (int i = 0; i < media.length; i++) {
            targets.performItemClick(targets.getChildAt(i), i, i);
            Intent chooser = shadowOf(friend).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(media[i], String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The shared text must carry the invite link marked with the user's spread number.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("apptuiguang.html?mark=" + SignActivity.spreadNum));
            assertEquals(media[i] + " 分享成功啦", ShadowToast.getTextOfLatestToast());
        }
    }

    private void open() {
        screen = Robolectric.buildActivity(MyExtension.class).setup().get();
        list = screen.findViewById(R.id.content_view);
        // The adapter is only set once the first page's reply has arrived.
        AppRunner.waitFor(() -> list.getAdapter() != null);
    }

    private String row(int child, int id) {
        return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
    }

    /** Scrolls to the top (down, dy > 0) or the end (up) of the list, drags it by dy and lets go. */
    private void pull(int dy) {
        // Lets earlier posted work and timers run before the gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The list is brought to its top before a pull down, and to its last row before a pull up.
        list.setSelection(dy < 0 ? list.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = screen.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        // A pull down starts near the top at y 10. A pull up starts at 400 and moves in fifths:
        // for -300 the points are 340, 280, 220, 160 and then 100 on release.
        int y = dy > 0 ? 10 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
