package com.galririx.myapp.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the card and loan tests share: taps and drags, and a user whose profile, card and loan are set up. */
public final class Steps {
    static final Gson GSON = new Gson();

    /** Taps a view, then lets the main looper run (the binder ignores a second tap until then). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps row i of a list or grid as the user does. */
    static void tapItem(AdapterView<?> list, int i) {
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
    }

    /** Drags a finger slowly by (dx, dy) from (x, y) on a view and lifts it after a pause. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE,
                    x + dx * Math.min(i, 5) / 5, y + dy * Math.min(i, 5) / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Lets the screen draw frames for a second, so that animations (the wheel's) run to their end. */
    static void frames(View root) {
        for (int i = 0; i < 60; i++) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        }
    }

    /** Taps the home loan button; checks the dialog's message and returns the screen its button opens. */
    public static String loanButton(Activity main, String message) {
        click(main.findViewById(R.id.loan));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Does every profile step of a signed-in user (those steps' own tests drive their screens). */
    static void profile(String[] user, boolean withCard) throws Exception {
        String last = papers(user, 1);
        if (withCard) last = addCard(user[1], 1);
        signIn(last);
    }

    /** Sets basic data, student record and contacts, then sends the papers from id first to 4; returns the last reply. */
    public static String papers(String[] user, int first) throws Exception {
        Users.basics(user);
        Users.post(URL.SETSTUDENTINFO, "academicBackground", "本科", "school", "某大学", "campus", "",
                "department", "信息学院", "major", "软件工程", "studentId", "2015001", "grade", "2015",
                "classes", "1班", "dormitory", "3号楼", "enrollmenTime", "2015-09-01");
        for (String type : new String[]{"JS", "FDY", "TX"}) {
            Users.post(URL.SETPEOPLES, "type", type, "name", "李四", "phone", "13800000000", "relation", "父亲");
        }
        File photo = File.createTempFile("paper", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        String last = null;
        for (int id = first; id <= 4; id++) {
            last = OkHttpUtils.post().url(URL.SETAUTHENTICATION).addParams("id", "" + id)
                    .addFile("file", photo.getName(), photo).build().execute().body().string();
        }
        return last;
    }

    /** Keeps the account of a reply in the app's statics, as the screens do with theirs. */
    public static void signIn(String reply) {
        UserMessage.save(GSON.fromJson(GSON.fromJson(reply, JsonObject.class).get("data"), SignMobile.class));
    }

    /** Applies for a loan on the user's first card (applying is job 21's test); returns the loan's id. */
    public static int applyLoan(String amount, String months) throws Exception {
        JsonObject cards = GSON.fromJson(Users.post(URL.MYBANKLIST), JsonObject.class);
        String card = cards.getAsJsonObject("data").getAsJsonArray("myBankList").get(0).getAsJsonObject().get("id").getAsString();
        Users.post(URL.APPLYLOAN, "amount", amount, "months", months, "purpose", "教育培训", "bankCardId", card);
        return GSON.fromJson(Users.post(URL.APPLYINGLOAN), JsonObject.class).getAsJsonObject("data").get("loanId").getAsInt();
    }

    /** Adds card n of that user's phone (card adding is job 18's test). */
    public static String addCard(String phone, int n) throws Exception {
        return Users.post(URL.ADDBANKCARD, "bankId", "2", "xian", "110108", "subbranch", "海淀支行",
                "banknumber", "62" + phone + "00" + n);
    }
}
