/*
 * Robolectric tests of the student-record form. The first test fills the form once and reopens it
 * in its row view. It then changes school, degree and entry date one at a time through
 * StatusInformation screens and checks the reloaded rows. The second test checks that submitting
 * reports the first missing item: degree first, then the seven boxes in order, then the date. Both
 * tests use the pick and date helpers and the BOXES/VALUES pair.
 */
package com.galririx.myapp.profile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.NotFilledInformation;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.activity.StatusInformation;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galririx.myapp.profile.BasicDataTest.open;
import static com.galririx.myapp.profile.BasicDataTest.tap;
import static com.galririx.myapp.profile.BasicDataTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the student record, filled the first time and then changed a field at a time. */
@RunWith(AppRunner.class)
public class StudentRecordTest {
    /**
     * Parallel arrays: VALUES[i] goes in BOXES[i]. Their order is the order in which submitting
     * reports empty boxes, which the second test relies on.
     */
    static final int[] BOXES = {R.id.editText3, R.id.editText5, R.id.editText6, R.id.editText7,
            R.id.editText8, R.id.editText9, R.id.editText10};
    static final String[] VALUES = {"师范大学", "数学系", "统计学", "20150901", "2015级", "3班", "5-301"};

    /** Taps the degree (or choice) box and picks the cell that shows this text. */
    static void pick(android.app.Activity a, String degree) {
        // The choice panel must open on this tap and close once a cell is clicked; a text matching
        // no cell leaves it open and fails the last check.
        tap(a, R.id.checkone);
        assertTrue(a.findViewById(R.id.ll_check).isShown());
        GridView grid = a.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (degree.equals(grid.getAdapter().getItem(i))) grid.performItemClick(null, i, i);
        assertFalse(a.findViewById(R.id.ll_check).isShown());
    }

    static void date(int y, int m, int d) {
        // Takes the most recent dialog, so the caller must have just opened the date picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as in Android's DatePicker: date(2015, 8, 1) is 1 September, which
        // the form shows as 2015-9-1.
        picker.updateDate(y, m, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK click posted to the main thread, so the date is shown when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordIsFilledOnceThenEachRowChangesItsField() throws Exception {
        Users.signedIn();
        NotFilledInformation form = Robolectric.buildActivity(NotFilledInformation.class).setup().get();
        assertTrue(form.findViewById(R.id.cancel).isShown());
        pick(form, "本科");
        for (int i = 0; i < BOXES.length; i++) ((EditText) form.findViewById(BOXES[i])).setText(VALUES[i]);
        tap(form, R.id.texttime);
        date(2015, 8, 1);
        assertEquals("2015-9-1", text(form, R.id.texttime));
        tap(form, R.id.toRegister);
        AppRunner.waitFor(form::isFinishing);
        assertTrue(SignActivity.isExitStudentInfo);

        ActivityController<NotFilledInformation> c = Robolectric.buildActivity(NotFilledInformation.class).setup();
        NotFilledInformation rows = c.get();
        // Saved data loads asynchronously, so the school row is awaited; in this row view the
        // input boxes and the submit button are hidden.
        AppRunner.waitFor(() -> "师范大学".equals(text(rows, R.id.tv_school)));
        assertEquals("本科", text(rows, R.id.tv_checkone));
        assertEquals("2015-9-1", text(rows, R.id.tv_texttime));
        assertEquals(View.GONE, rows.findViewById(R.id.editText3).getVisibility());
        assertFalse(rows.findViewById(R.id.toRegister).isShown());

        tap(rows, R.id.l_school);
        // Each row opens a StatusInformation screen for that one field, titled with the field's
        // name.
        StatusInformation school = open(rows, StatusInformation.class);
        assertEquals("所在学校", text(school, R.id.activity_title));
        ((EditText) school.findViewById(R.id.editText2)).setText("理工大学");
        tap(school, R.id.bu_regist);
        AppRunner.waitFor(school::isFinishing);

        tap(rows, R.id.l_checkone);
        StatusInformation degree = open(rows, StatusInformation.class);
        assertEquals("本科", text(degree, R.id.checkone));
        pick(degree, "硕士");
        tap(degree, R.id.bu_regist);
        AppRunner.waitFor(degree::isFinishing);

        tap(rows, R.id.l_texttime);
        StatusInformation time = open(rows, StatusInformation.class);
        // In the date screen the checkone box opens the date picker; month 2 comes back as
        // 2016-3-5.
        tap(time, R.id.checkone);
        date(2016, 2, 5);
        tap(time, R.id.bu_regist);
        AppRunner.waitFor(time::isFinishing);

        // Pausing and resuming reloads the rows; the department was never edited and must keep its
        // first value.
        c.pause().resume();
        AppRunner.waitFor(() -> "理工大学".equals(text(rows, R.id.tv_school)));
        assertEquals("硕士", text(rows, R.id.tv_checkone));
        assertEquals("2016-3-5", text(rows, R.id.tv_texttime));
        assertEquals("数学系", text(rows, R.id.tv_department));

        // A reply that comes after its screen was closed is dropped.
        CountDownLatch replies = AppRunner.holdNetwork();
        // With no assertion after it, this passes only if delivering the held reply to the
        // destroyed screen raises no exception.
        Robolectric.buildActivity(NotFilledInformation.class).setup().destroy();
        replies.countDown();
        AppRunner.settle();
    }

    @Test
    public void formReportsTheFirstGapInOrderAndCampusMayStayEmpty() throws Exception {
        Users.signedIn();
        NotFilledInformation form = Robolectric.buildActivity(NotFilledInformation.class).setup().get();
        String[] gaps = {"请填写您的所在学校", "请填写您的所在院系", "请填写您的专业", "请填写您的学号",
                "请填写您的年级", "请填写您的班级", "请填写您的宿舍", "请选择您的入学时间"};
        tap(form, R.id.toRegister);
        assertEquals("请选择您的学历", ShadowToast.getTextOfLatestToast());
        pick(form, "专科");
        // Each pass taps submit, expects the next message, then fills that box. Pass 0 gets the
        // school message and fills the school; pass 7 has no box left and gets the entry-date
        // message.
        for (int i = 0; i < gaps.length; i++) {
            tap(form, R.id.toRegister);
            assertEquals(gaps[i], ShadowToast.getTextOfLatestToast());
            if (i < BOXES.length) ((EditText) form.findViewById(BOXES[i])).setText(VALUES[i]);
        }
        tap(form, R.id.texttime);
        // Month 0 is January, so this is 31 January 2014; with the degree, seven boxes and date
        // set, submitting finishes the form.
        date(2014, 0, 31);
        tap(form, R.id.toRegister);
        AppRunner.waitFor(form::isFinishing);
        assertTrue(SignActivity.isExitStudentInfo);
    }
}
