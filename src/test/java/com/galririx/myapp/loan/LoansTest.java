/*
 * Tests the loan screens end to end under AppRunner, against a LoanServer whose review delay the
 * tests change, with WebView's postUrl recorded by a shadow. Each test signs a user in through
 * Users and sets up the profile, card or loan it needs with Steps. It then builds activities with
 * Robolectric, taps views, settles the looper and checks toasts, dialogs, texts and started
 * intents. Some tests hold the network with a latch so that replies arrive after a screen is
 * destroyed or its page has moved. The private helpers wrap steps that repeat: switching tabs,
 * opening change screens, paying a period and replaying a web page's post.
 */
package com.galririx.myapp.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.BasicDataFrag;
import com.galririx.myapp.activity.homeFragment.activity.DetailsFrag;
import com.galririx.myapp.activity.homeFragment.activity.LoanFrag;
import com.galririx.myapp.activity.homeFragment.activity.MyLoanFrag;
import com.galririx.myapp.activity.homeFragment.activity.RepaymentFrag;
import com.galririx.myapp.activity.homeFragment.activity.UploadPhotoFragT;
import com.galririx.myapp.activity.myFragment.activity.StatusInfoFrag;
import com.galririx.myapp.activity.myFragment.activity.WebViewto;
import com.galririx.myapp.http.URL;

import loanserver.LoanServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowToast;

import static com.galririx.myapp.AppRunner.settle;
import static com.galririx.myapp.loan.Steps.click;
import static com.galririx.myapp.loan.Steps.tapItem;
import static com.galririx.myapp.loan.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow in Config replaces postUrl on every WebView these tests create, so open can read the
 * address and body that a page was asked to post.
 */
@RunWith(AppRunner.class)
@Config(shadows = LoansTest.PostingWebView.class)
public class LoansTest {
    /**
     * Tests set the static LoanServer.reviewMillis to 0 or 60000, so its starting value is kept
     * here and put back after each test; otherwise the value would carry into later tests.
     */
    private long review;

    @Before
    public void keepReview() {
        review = LoanServer.reviewMillis;
    }

    @After
    public void restoreReview() {
        LoanServer.reviewMillis = review;
    }

    @Test
    public void homeLoanButtonSendsToTheMissingStepThenLoanFragApplies() throws Exception {
        String[] user = Users.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BasicDataFrag.class.getName(), Steps.loanButton(main, "您的基础信息还没有完成，请完成后再试"));
        Steps.profile(user, false);
        assertEquals(BankCardInfo.class.getName(), Steps.loanButton(main, "您还没有添加银行卡，请添加后再试"));
        Steps.signIn(Steps.addCard(user[1], 1));
        click(main.findViewById(R.id.loan));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoanFrag.class.getName(), next.getComponent().getClassName());

        LoanFrag form = Robolectric.buildActivity(LoanFrag.class, next).setup().get();
        settle();
        // Purpose at grid position 1 and term at position 2; fill checks that position 2 shows
        // "3个月", and the server later records jkqx 3.
        fill(form, 1, "5000", 2);
        click(form.findViewById(R.id.checkone2));
        tapItem(form.findViewById(R.id.listview), 0);
        assertEquals("62" + user[1] + "001", text(form.getWindow().getDecorView(), R.id.checkone2));
        // Earlier starts are cleared so the waitFor below can only find the screen that the apply
        // reply starts.
        shadowOf(form).clearNextStartedActivities();
        click(form.findViewById(R.id.immediate));
        // The application goes over the network, so the test polls; peek leaves the intent in
        // place for the next line to take.
        AppRunner.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MyLoanFrag.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The server's current loan must carry the typed amount, the three-month term and the
        // status string from the reply.
        assertTrue(Users.post(URL.APPLYINGLOAN).contains("\"jkje\":5000,\"jkqx\":3,\"status\":\"DQY\""));
    }

    @Test
    public void loanFormChecksPurposeAmountRangeTermAndCard() throws Exception {
        Users.signedIn();
        LoanFrag form = Robolectric.buildActivity(LoanFrag.class).setup().get();
        settle();
        click(form.findViewById(R.id.immediate));
        assertEquals("请选择您的借款用途", ShadowToast.getTextOfLatestToast());
        String range = "金额范围500-10000，100的倍数";
        // Each row holds an amount and the toast it must cause: empty, 499, 10001 and an
        // eleven-digit value all fail the range check, while 500 and 10000 pass it and reach the
        // term message, so both ends of the range are accepted.
        String[][] amounts = {{"", range}, {"499", range}, {"10001", range}, {"99999999999", range}, {"500", "请选择您借款的期限"},
                {"10000", "请选择您借款的期限"}};
        // Only the purpose is picked, so the loop below gets past the purpose check and stops at
        // the amount.
        fill(form, 0, "", -1);
        for (String[] amount : amounts) {
            ((EditText) form.findViewById(R.id.editText3)).setText(amount[0]);
            click(form.findViewById(R.id.immediate));
            // The amount is used as the assertion message, so a failure names the row that broke.
            assertEquals(amount[0], amount[1], ShadowToast.getTextOfLatestToast());
        }
        // Purpose -1 keeps the choice made earlier; term position 11 is the twelfth item, which
        // fill checks shows "12个月". No card has been picked, so the card message follows.
        fill(form, -1, "10000", 11);
        click(form.findViewById(R.id.immediate));
        assertEquals("请选择您收款的银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loanFormShowsARefusedCardListAndOutlivesItsScreen() throws Exception {
        // Without a session the server refuses the card list: its message shows.
        Robolectric.buildActivity(LoanFrag.class).setup();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Closed before the card list came: the reply finds its views unbound.
        Users.signedIn();
        // The latch keeps replies back until countDown. The screen is therefore destroyed first,
        // and settle then delivers its reply; the test passes as long as nothing throws.
        CountDownLatch replies = AppRunner.holdNetwork();
        Robolectric.buildActivity(LoanFrag.class).setup().destroy();
        replies.countDown();
        settle();
    }

    @Test
    public void myLoansChangeAmountAndTermThenSignAndShowTheContract() throws Exception {
        String[] user = Users.signedIn();
        Steps.profile(user, true);
        int loanId = Steps.applyLoan("5000", "3");
        View applying = tab(Robolectric.buildActivity(MyLoanFrag.class).setup().get(), 0);
        assertEquals("5000.0元", text(applying, R.id.jie_jiekuan));
        assertEquals("3期", text(applying, R.id.jie_qixian));
        assertEquals(View.VISIBLE, applying.findViewById(R.id.setqian).getVisibility());

        // The amount row opens the change screen filled in with the current amount.
        StatusInfoFrag change = change(applying, R.id.rl_jikuan);
        assertEquals("5000", text(change.getWindow().getDecorView(), R.id.editText2));
        ((EditText) change.findViewById(R.id.editText2)).setText("6000");
        submit(change);
        change = change(applying, R.id.rl_qixian);
        assertEquals("3个月", text(change.getWindow().getDecorView(), R.id.checkone));
        click(change.findViewById(R.id.checkone));
        // Term grid position 0 is one month, which the reloaded tab shows as "1期".
        tapItem((GridView) change.findViewById(R.id.gridview), 0);
        submit(change);

        // A new MyLoanFrag is built so its pages load again after both changes.
        applying = tab(Robolectric.buildActivity(MyLoanFrag.class).setup().get(), 0);
        assertEquals("6000.0元", text(applying, R.id.jie_jiekuan));
        assertEquals("1期", text(applying, R.id.jie_qixian));
        click(applying.findViewById(R.id.setqian));
        // open checks that the sign screen was started with URL.SIGN and this loan's id, then
        // replays its post; the page returned must state the changed amount and term.
        assertTrue(open(URL.SIGN, loanId).contains("借款金额：6000元　期限：1个月"));

        // With no review delay the signed loan is listed under the second tab, and the first tab
        // shows its rl_tdh view instead.
        LoanServer.reviewMillis = 0;
        MyLoanFrag loans = Robolectric.buildActivity(MyLoanFrag.class).setup().get();
        assertEquals(View.VISIBLE, tab(loans, 0).findViewById(R.id.rl_tdh).getVisibility());
        ListView repaying = tab(loans, 1).findViewById(R.id.listview);
        assertEquals("6000.0元", text(repaying.getChildAt(0), R.id.jie_jiekuan));
        click(repaying.getChildAt(0).findViewById(R.id.chahetong));
        assertTrue(open(URL.VIEWCONTRACT, loanId).contains("状态：HKZ"));
        // No loan is settled yet, so the third tab hides its list.
        assertEquals(View.GONE, tab(loans, 2).findViewById(R.id.listview).getVisibility());
    }

    @Test
    public void repaysTheCurrentPeriodWithAProofUntilTheLoanIsSettled() throws Exception {
        String[] user = Users.signedIn();
        Steps.profile(user, true);
        int loanId = Steps.applyLoan("5000", "2");
        // The loan is signed with a direct post instead of through the web view, which the
        // previous test covers.
        Users.post(URL.SIGN, "loanId", "" + loanId);
        LoanServer.reviewMillis = 0;
        // The controller is kept so comeBack can drive this same screen through its lifecycle
        // after each payment.
        ActivityController<RepaymentFrag> controller = Robolectric.buildActivity(RepaymentFrag.class).setup();
        RepaymentFrag repay = controller.get();
        View root = repay.getWindow().getDecorView();
        settle();
        assertEquals("¥ 2605.0", text(root, R.id.repaymentAmount));
        // numberPeriods reads 2/2 before any payment and 1/2 after the first, so its first number
        // counts the periods left.
        assertEquals("2/2", text(root, R.id.numberPeriods));
        // A screen closed before its reply came: the reply finds its views unbound.
        CountDownLatch replies = AppRunner.holdNetwork();
        Robolectric.buildActivity(RepaymentFrag.class).setup().destroy();
        replies.countDown();
        settle();
        click(repay.findViewById(R.id.details));
        DetailsFrag details = Robolectric.buildActivity(DetailsFrag.class, shadowOf(repay).getNextStartedActivity()).setup().get();
        settle();
        ListView periods = details.findViewById(R.id.listview);
        // Two rows, one for each period of the two-month loan.
        assertEquals(2, periods.getChildCount());
        assertEquals("第2期", text(periods.getChildAt(1), R.id.tv_dqqs));
        assertEquals("未还款", text(periods.getChildAt(1), R.id.tv_status));

        // A delay of 60000 keeps the first proof under review, so the screen shows "还款审核中" after
        // coming back.
        LoanServer.reviewMillis = 60000;
        pay(repay, 1);
        comeBack(controller);
        assertEquals("还款审核中", text(root, R.id.repayment));
        // With the delay at 0 the review ends, and the next reload shows one period left and the
        // pay button again.
        LoanServer.reviewMillis = 0;
        comeBack(controller);
        assertEquals("1/2", text(root, R.id.numberPeriods));
        assertEquals("立即还款", text(root, R.id.repayment));
        pay(repay, 2);
        comeBack(controller);
        // After the last period the reload finds no loan and shows a dialog; its positive button
        // finishes the repayment screen.
        assertEquals("没有借款信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(repay.isFinishing());
        ListView settled = tab(Robolectric.buildActivity(MyLoanFrag.class).setup().get(), 2).findViewById(R.id.listview);
        assertEquals("2期", text(settled.getChildAt(0), R.id.jie_qixian));
    }

    @Test
    public void myLoansPagesKeepALateReplyAndComeBackRecreated() throws Exception {
        Users.signedIn();
        CountDownLatch replies = AppRunner.holdNetwork();
        ActivityController<MyLoanFrag> controller = Robolectric.buildActivity(MyLoanFrag.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp)).setCurrentItem(2, false); // the applying page goes before its reply
        replies.countDown();
        settle();
        // Even though the pager moved to the third page first, the applying page still takes its
        // late reply and shows rl_tdh.
        assertEquals(View.VISIBLE, tab(controller.get(), 0).findViewById(R.id.rl_tdh).getVisibility());
        controller.recreate(); // e.g. a rotation: the pages are made again by the system
        assertEquals(View.VISIBLE, tab(controller.get(), 0).findViewById(R.id.rl_tdh).getVisibility());

        // With the network dropped, the sign page's request fails and the screen shows its network
        // error toast.
        AppRunner.dropNetwork();
        Robolectric.buildActivity(WebViewto.class, new Intent().putExtra("url", URL.SIGN)).setup();
        settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The user comes back to the screen from the one it opened. */
    private static void comeBack(ActivityController<?> controller) {
        // The controller moves the activity one state at a time, so the calls go in this order;
        // settle then lets any replies requested on resume arrive.
        controller.pause().stop().restart().resume();
        settle();
    }

    /** Taps 立即还款, takes a photo of the proof and sends it; checks the period it is sent for. */
    private static void pay(RepaymentFrag repay, int period) {
        click(repay.findViewById(R.id.repayment));
        // getNextStartedActivity takes the intent from the queue; dqqs is the period number, and 0
        // is read back if the extra is missing.
        Intent intent = shadowOf(repay).getNextStartedActivity();
        assertEquals(period, intent.getIntExtra("dqqs", 0));
        UploadPhotoFragT proof = Robolectric.buildActivity(UploadPhotoFragT.class, intent).setup().get();
        click(proof.findViewById(R.id.takePhoto));
        // The camera request is answered with a 20 by 20 bitmap under the "data" extra, where the
        // proof screen reads the photo.
        shadowOf(proof).receiveResult(shadowOf(proof).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        click(proof.findViewById(R.id.upload));
        AppRunner.waitFor(proof::isFinishing);
    }

    /** WebView that keeps what it was asked to post, so the test can post it as a browser would. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both fields stay null until the page calls postUrl; open reads them after settle.
         */
        String url;
        byte[] body;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }
    }

    /**
     * Taps tab i in the strip's first child, settles, and then finds the page by the tag that
     * FragmentPagerAdapter gives its fragments, "android:switcher:" + pager id + ":" + position.
     */
    private static View tab(MyLoanFrag loans, int i) {
        click(((ViewGroup) ((ViewGroup) loans.findViewById(R.id.tl_9)).getChildAt(0)).getChildAt(i));
        settle();
        return loans.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i).getView();
    }

    /** Taps a row of the applying tab and opens the StatusInfoFrag it starts. */
    private static StatusInfoFrag change(View applying, int row) {
        click(applying.findViewById(row));
        // The test holds only a page view here, not its screen, so the start is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StatusInfoFrag.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StatusInfoFrag.class, intent).setup().get();
    }

    private static void submit(StatusInfoFrag change) {
        // The submit reply comes over the network, so the test polls until the change screen
        // finishes.
        click(change.findViewById(R.id.bu_regist));
        AppRunner.waitFor(change::isFinishing);
    }

    /** Opens the WebViewto that a tap started; returns the page that its post brings. */
    private static String open(String url, int loanId) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(loanId, intent.getIntExtra("loanId", 0));
        WebViewto web = Robolectric.buildActivity(WebViewto.class, intent).setup().get();
        settle();
        PostingWebView page = Shadow.extract(web.findViewById(R.id.webview));
        // Replays the recorded post as a form-encoded request to the recorded address with a new
        // OkHttp client, and returns the body of the reply as text.
        return new OkHttpClient().newCall(new Request.Builder().url(page.url).post(RequestBody.create(
                MediaType.get("application/x-www-form-urlencoded"), page.body)).build()).execute().body().string();
    }

    /** Picks purpose and term by their grid positions (-1 leaves one alone) and types the amount. */
    private static void fill(LoanFrag form, int purpose, String amount, int term) {
        View root = form.getWindow().getDecorView();
        // A negative position skips that grid, so the choice made earlier stays.
        if (purpose >= 0) {
            click(form.findViewById(R.id.checkone));
            tapItem((GridView) form.findViewById(R.id.gridview), purpose);
        }
        ((EditText) form.findViewById(R.id.editText3)).setText(amount);
        if (term >= 0) {
            click(form.findViewById(R.id.checkone1));
            tapItem((GridView) form.findViewById(R.id.gridview2), term);
            // The term label is the position plus one month; for example, position 2 must read
            // "3个月".
            assertEquals((term + 1) + "个月", text(root, R.id.checkone1));
        }
    }
}
