/*
 * Robolectric tests of the bank card flow: the BankCardInfo form with a LoopView wheel dialog for
 * the bank and a PlaceAccount search for the place, the form's refusals, server and network
 * errors, a shortened bank list, the BankCardDisplay list with swipe-to-delete, and the zhuce page
 * opened in WebViewIn. Activity results are passed by hand. openPlaces peeks at the form's
 * started-for-result intent to build PlaceAccount, and searchPlace later takes that same intent
 * and feeds the place's result back into the form. settle() lets the server replies arrive between
 * steps.
 */
package com.galririx.myapp.loan;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.BankCardDisplay;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.PlaceAccount;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.activity.WebViewIn;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.banknames.LoopView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import loanserver.LoanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.galririx.myapp.AppRunner.settle;
import static com.galririx.myapp.loan.Steps.click;
import static com.galririx.myapp.loan.Steps.tapItem;
import static com.galririx.myapp.loan.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class CardsTest {
    @Test
    public void addsACardWithBankFromTheWheelAndPlaceFromHotAndSearch() throws Exception {
        String[] user = Users.signedIn();
        BankCardInfo form = Robolectric.buildActivity(BankCardInfo.class).setup().get();
        View root = form.getWindow().getDecorView();
        settle();
        // Turns the wheel by 64 px before confirming; the bank it then rests on is checked below.
        pickBank(form, 64);
        assertEquals("中国民生银行", text(root, R.id.checkBank));

        PlaceAccount place = openPlaces(form);
        GridView hot = place.findViewById(R.id.gv_city);
        assertEquals("北京", text(hot.getChildAt(0), R.id.tv_city));
        tapItem(hot, 0);
        settle();
        ListView found = place.findViewById(R.id.lv_city);
        // Tapping a hot city runs a search. Its three results are listed, the first shown as
        // province and district.
        assertEquals(3, found.getAdapter().getCount());
        assertEquals("北京市 东城区", text(found.getChildAt(0), R.id.tv_place));
        searchPlace(form, place, "南山");
        assertEquals("广东省 深圳市 南山区", text(root, R.id.whereBank));

        ((EditText) form.findViewById(R.id.bank)).setText("南山支行");
        // Built from user[1], so each signed-in user gets their own number; the server's card list
        // is then searched for it.
        String number = "62" + user[1] + "123";
        ((EditText) form.findViewById(R.id.bankCard)).setText(number);
        ((EditText) form.findViewById(R.id.bankCards)).setText(number);
        click(form.findViewById(R.id.toSubmit));
        // The form finishes only after the server has accepted the card.
        AppRunner.waitFor(form::isFinishing);
        assertEquals(1, SignActivity.bankCount);
        String cards = Users.post(URL.MYBANKLIST);
        assertTrue(cards, cards.contains("\"bankName\":\"中国民生银行\",\"bankNumber\":\"" + number));
    }

    @Test
    public void cardFormRefusesEachMissingFieldInTurn() throws Exception {
        Users.signedIn();
        BankCardInfo form = Robolectric.buildActivity(BankCardInfo.class).setup().get();
        settle();
        String[] expected = {"请选择银行", "请选择开户行所在地", "请填写您银行卡的开户行", "请填写您的银行卡卡号",
                "两次填写的银行卡卡号不一致"};
        // Each step fills in one more field before submitting, so the toast names the first field
        // still missing. At step 4 the confirming number is still empty, so the two numbers
        // differ.
        for (int step = 0; step < expected.length; step++) {
            if (step == 1) pickBank(form, 0);
            if (step == 2) searchPlace(form, openPlaces(form), "海淀");
            if (step == 3) ((EditText) form.findViewById(R.id.bank)).setText("海淀支行");
            if (step == 4) ((EditText) form.findViewById(R.id.bankCard)).setText("6222000011112222");
            click(form.findViewById(R.id.toSubmit));
            assertEquals(expected[step], ShadowToast.getTextOfLatestToast());
        }
        // The wheel left where it opened takes row 5.
        assertEquals("招商银行", text(form.getWindow().getDecorView(), R.id.checkBank));

        // A number the server refuses, then a dropped network: each says so.
        ((EditText) form.findViewById(R.id.bankCard)).setText("6222");
        ((EditText) form.findViewById(R.id.bankCards)).setText("6222");
        // Both numbers now match, so the refusal here comes from the server's check of the short
        // number.
        click(form.findViewById(R.id.toSubmit));
        settle();
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        // The network is dropped while the form stays open, so the same submit now fails in
        // transport.
        AppRunner.dropNetwork();
        click(form.findViewById(R.id.toSubmit));
        settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A new form whose bank list failed: the wheel does not open without it.
        BankCardInfo failed = Robolectric.buildActivity(BankCardInfo.class).setup().get();
        settle();
        // Ensures that the toast checked next comes from this click.
        ShadowToast.reset();
        click(failed.findViewById(R.id.checkBank));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortBankListConfirmedUnturnedTakesItsLastRow() throws Exception {
        // The stand-in's bank list cut to two banks for this test (its Gson is another class loader's).
        Field data = LoanServer.class.getDeclaredField("data");
        data.setAccessible(true);
        // Reaches the "banks" entry of the server's static data by reflection.
        Object banks = data.get(null).getClass().getMethod("get", String.class).invoke(data.get(null), "banks");
        Method size = banks.getClass().getMethod("size"), remove = banks.getClass().getMethod("remove", int.class);
        // add's parameter type is taken from remove's return type, because the element class
        // cannot be named from here.
        Method add = banks.getClass().getMethod("add", remove.getReturnType());
        List<Object> cut = new ArrayList<>();
        while ((int) size.invoke(banks) > 2) cut.add(remove.invoke(banks, 2));
        try {
            Users.signedIn();
            BankCardInfo form = Robolectric.buildActivity(BankCardInfo.class).setup().get();
            settle();
            click(form.findViewById(R.id.checkBank));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            // With two rows and no turn, confirming takes the second row.
            assertEquals("中国工商银行", text(form.getWindow().getDecorView(), R.id.checkBank));
        } finally {
            // Appending them back in removal order restores the list exactly, so later tests see
            // every bank.
            for (Object bank : cut) add.invoke(banks, bank);
        }
    }

    @Test
    public void placeSearchWithoutNetworkSaysSo() throws Exception {
        Users.signedIn();
        PlaceAccount place = Robolectric.buildActivity(PlaceAccount.class).setup().get();
        settle();
        // The network is dropped only after the screen has loaded, so only the search request
        // fails.
        AppRunner.dropNetwork();
        ((EditText) place.findViewById(R.id.et_city)).setText("海淀");
        click(place.findViewById(R.id.search));
        settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsCardsAndDeletesTheSwipedOne() throws Exception {
        // Without a session the server refuses the list: its message shows.
        Robolectric.buildActivity(BankCardDisplay.class).setup();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        String[] user = Users.signedIn();
        // Cards 1 and 2 get numbers ending in 001 and 002, which the rows are checked against.
        Steps.addCard(user[1], 1);
        Steps.addCard(user[1], 2);
        BankCardDisplay cards = Robolectric.buildActivity(BankCardDisplay.class).setup().get();
        settle();
        ListView list = cards.findViewById(R.id.listviews);
        assertEquals(2, list.getChildCount());
        assertEquals("62" + user[1] + "001", text(list.getChildAt(0), R.id.tv_bank_number));
        assertEquals("中国工商银行", text(list.getChildAt(1), R.id.tv_bank_name));

        View row = list.getChildAt(0);
        // Starts 20 px inside the row's right edge, at half its height, and drags 150 px left.
        Steps.drag(list, row.getWidth() - 20, row.getTop() + row.getHeight() / 2f, -150, 0);
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        // Fully open: the menu sits at translation 0, and the content is moved left by the menu's
        // width.
        assertEquals(0f, menu.getTranslationX(), 0);
        assertEquals(-menu.getWidth(), ((ViewGroup) row).getChildAt(0).getTranslationX(), 0);
        // The menu's first button deletes the swiped card. The list then reloads with only card
        // 002.
        menu.getChildAt(0).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getChildCount());
        assertEquals("62" + user[1] + "002", text(list.getChildAt(0), R.id.tv_bank_number));
    }

    @Test
    public void zhuceOpensThePaymentPageWithTheSession() throws Exception {
        String[] user = Users.signedIn();
        BankCardInfo form = Robolectric.buildActivity(BankCardInfo.class).setup().get();
        click(form.findViewById(R.id.zhuce));
        Intent web = shadowOf(form).getNextStartedActivity();
        assertEquals(WebViewIn.class.getName(), web.getComponent().getClassName());
        WebViewIn page = Robolectric.buildActivity(WebViewIn.class, web).setup().get();
        assertEquals(URL.PAYUSERREGISTERPROXY, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The session cookie has been set for the payment page's address.
        String cookie = CookieManager.getInstance().getCookie(URL.PAYUSERREGISTERPROXY);
        assertTrue(cookie, cookie.startsWith("136a3d03-9748-4f83-a54f-9b2a93f979a0="));
        // What the page shows to a browser that sends that cookie: this user's account page.
        String html = new OkHttpClient().newCall(new Request.Builder().url(URL.PAYUSERREGISTERPROXY)
                .header("Cookie", cookie).build()).execute().body().string();
        assertTrue(html, html.contains("户名：" + user[0]));

        // The page goes full screen twice: its view takes the page's place until it is hidden.
        WebView webView = page.findViewById(R.id.webview);
        ViewGroup content = (ViewGroup) webView.getParent();
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Done twice, so hiding must fully restore the layout before the next show.
        for (int i = 0; i < 2; i++) {
            View video = new View(page);
            chrome.onShowCustomView(video, () -> { });
            assertSame(content, video.getParent());
            assertNull(webView.getParent());
            chrome.onHideCustomView();
            assertNull(video.getParent());
            assertSame(content, webView.getParent());
        }
    }

    /** Opens the bank wheel, turns it by dy pixels and confirms. */
    static void pickBank(BankCardInfo form, int dy) {
        click(form.findViewById(R.id.checkBank));
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        // The wheel is the first child of the dialog's root view.
        LoopView loop = (LoopView) ((ViewGroup) wheel.findViewById(R.id.rootview)).getChildAt(0);
        // Dragging upward by dy moves the wheel forward. Steps.frames then lets it settle on a row
        // before the confirm button reads it.
        Steps.drag(loop, loop.getWidth() / 2f, loop.getHeight() / 2f, 0, -dy);
        Steps.frames(wheel.getWindow().getDecorView());
        wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    static PlaceAccount openPlaces(BankCardInfo form) {
        click(form.findViewById(R.id.whereBank));
        // peek leaves the intent on the queue, so searchPlace can later take it with
        // getNextStartedActivityForResult.
        PlaceAccount place = Robolectric.buildActivity(PlaceAccount.class,
                shadowOf(form).peekNextStartedActivityForResult().intent).setup().get();
        settle();
        return place;
    }

    /** Searches the places for a name, takes the first found and hands it back to the form. */
    static void searchPlace(BankCardInfo form, PlaceAccount place, String name) {
        ((EditText) place.findViewById(R.id.et_city)).setText(name);
        click(place.findViewById(R.id.search));
        settle();
        tapItem(place.findViewById(R.id.lv_city), 0);
        // Tapping a result sets the place screen's result and finishes it.
        assertTrue(place.isFinishing());
        // The two activities were built separately, so the place's result code and intent are
        // handed to the form by hand.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
    }
}
