/*
 * Robolectric tests, run under AppRunner, of the authentication-papers list and of the home grid's
 * credit item. The first test takes a fake camera photo for the first paper and uploads it,
 * checking the list row and the main screen's loan button before and after. The second finds the
 * credit cell by its label and checks the address its web page loads. LoanServer.reviewMillis is
 * static, so each test instance saves it and the @After hook restores it.
 */
package com.galririx.myapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.HomeActivity;
import com.galririx.myapp.activity.homeFragment.activity.AuthenticationData;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.UploadPhotoFrag;
import com.galririx.myapp.activity.homeFragment.activity.WebViewIn;
import com.galririx.myapp.loan.Steps;

import loanserver.LoanServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.galririx.myapp.profile.BasicDataTest.open;
import static com.galririx.myapp.profile.BasicDataTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: authentication papers and their photos; job 17: the credit page from the home grid. */
@RunWith(AppRunner.class)
public class PapersTest {
    /**
     * Builds a fresh row view for position i, with no recycled view, so the text follows the
     * adapter's current data rather than what is drawn.
     */
    static String status(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_auth_status)).getText().toString();
    }

    final long review = LoanServer.reviewMillis;

    @After
    public void keepTheReviewTime() {
        LoanServer.reviewMillis = review;
    }

    @Test
    public void aPhotoIsTakenAndSentAndTheListAndLoanButtonShowItsState() throws Exception {
        String[] user = Users.signedIn();
        LoanServer.reviewMillis = 0;
        Steps.signIn(Steps.papers(user, 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // loanButton's result is compared with a class name: with papers incomplete, the button
        // must lead to AuthenticationData with this message.
        assertEquals(AuthenticationData.class.getName(), Steps.loanButton(main, "您的认证资料还没有完成，请完成后再试"));
        ActivityController<AuthenticationData> c = Robolectric.buildActivity(AuthenticationData.class).setup();
        ListView list = c.get().findViewById(R.id.listview);
        // The list fills asynchronously and the adapter may still be null, so the wait checks for
        // it before counting four rows.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("未验证", status(list, 0));

        list.performItemClick(null, 0, 0);
        UploadPhotoFrag upload = open(c.get(), UploadPhotoFrag.class);
        assertEquals("身份证正面照", ((TextView) upload.findViewById(R.id.activity_title)).getText().toString());
        tap(upload, R.id.upload);
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        tap(upload, R.id.takePhoto);
        Intent camera = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // The camera reply carries a 40x30 blue bitmap under the "data" extra, the key
        // ACTION_IMAGE_CAPTURE uses for its thumbnail when no output file is given.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        tap(upload, R.id.upload);
        AppRunner.waitFor(upload::isFinishing);
        // With the paper sent, the button now stops at the missing bank card instead.
        assertEquals(BankCardInfo.class.getName(), Steps.loanButton(main, "您还没有添加银行卡，请添加后再试"));

        // Cycles the screen through the lifecycle, then waits, since row 0 reaches 通过
        // asynchronously.
        c.pause().stop().start().resume();
        AppRunner.waitFor(() -> "通过".equals(status(list, 0)));
        // Drops screens that earlier taps started, so the check below sees only this click: a
        // passed item opens nothing.
        shadowOf(c.get()).clearNextStartedActivities();
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void homeGridCreditItemOpensTheCreditPage() throws Exception {
        Users.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeActivity home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeActivity) home = (HomeActivity) f;
        GridView grid = home.getView().findViewById(R.id.gridview);
        int credit = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_menu);
            // credit stays -1 if no cell shows 征信资料; with several matches the last is used.
            if ("征信资料".equals(cell.getText().toString())) credit = i;
        }
        grid.performItemClick(null, credit, credit);
        WebViewIn page = open(main, WebViewIn.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page must load the credit-check action, with callBackURL after another query
        // parameter, hence the leading &.
        assertTrue(url, url.startsWith("https://www.kuaicha.info/creditCB.action?"));
        assertTrue(url, url.contains("&callBackURL="));
    }
}
