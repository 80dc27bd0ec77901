/*
 * Tests contacts of three kinds, each named by the "ship" extra (直系亲属, 导员 or 同学). Contacts are
 * added through MassageFra and listed by MassageFraT, and both are reached from ContactInformation
 * or built directly with that extra. It reuses BasicDataTest's helpers: fill types the three
 * fields and taps submit, and rows waits for the list to hold a given count and then joins the
 * fields shown. Adding a contact sets the matching static flag on SignActivity, which the tests
 * also check.
 */
package com.galririx.myapp.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.ContactInformation;
import com.galririx.myapp.activity.homeFragment.activity.MassageFra;
import com.galririx.myapp.activity.homeFragment.activity.MassageFraT;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.galririx.myapp.profile.BasicDataTest.open;
import static com.galririx.myapp.profile.BasicDataTest.tap;
import static com.galririx.myapp.profile.BasicDataTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 15: contacts of the three types, added from ContactInformation and listed by MassageFraT. */
@RunWith(AppRunner.class)
public class ContactsTest {
    /**
     * The relation is typed even where the field is hidden. Only the tap is made, so callers
     * either wait for the form to finish or read the toast.
     */
    static void fill(MassageFra form, String name, String phone, String relation) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_relation)).setText(relation);
        tap(form, R.id.toSubmit);
    }

    /** The rows that the list screen shows once the reply is in: name, phone, relation if shown. */
    static String rows(MassageFraT list, int count) {
        ListView view = list.findViewById(R.id.listviews);
        // The list loads over the network, so the test polls until the adapter exists and holds
        // exactly the expected count.
        AppRunner.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each row is built from the adapter with no view to reuse, so rows the ListView has
            // not laid out are read as well.
            View row = view.getAdapter().getView(i, null, view);
            for (int id : new int[]{R.id.tv_msg_name, R.id.tv_msg_phone, R.id.tv_msg_relation})
                if (row.findViewById(id).getVisibility() == View.VISIBLE)
                    shown.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        // trim drops the last space; a row without a shown relation gives, for example, "赵导
        // 13800000002".
        return shown.toString().trim();
    }

    @Test
    public void familyCounsellorAndClassmateAreAddedListedAndAddedTo() throws Exception {
        Users.signedIn();
        ActivityController<ContactInformation> c = Robolectric.buildActivity(ContactInformation.class).setup();
        ContactInformation contacts = c.get();
        int[] entries = {R.id.tv_relativeinfo, R.id.tv_pilotinfo, R.id.tv_classmateinfo};
        // Only the family member has a relation; the counsellor and the classmate leave it empty.
        String[][] people = {{"王父", "13800000001", "父子"}, {"赵导", "13800000002", ""}, {"钱同", "13800000003", ""}};
        for (int i = 0; i < 3; i++) {
            assertEquals("未填写", text(contacts, entries[i]));
            tap(contacts, entries[i]);
            MassageFra form = open(contacts, MassageFra.class);
            fill(form, people[i][0], people[i][1], people[i][2]);
            AppRunner.waitFor(form::isFinishing);
            // A full stop and start lets ContactInformation reload, and an entry's text becomes
            // empty once its type has a contact.
            c.pause().stop().start().resume();
            assertEquals("", text(contacts, entries[i]));
        }
        assertTrue(SignActivity.isExitJS && SignActivity.isExitFDY && SignActivity.isExitTX);

        String[] labels = {"直系亲属", "导员", "同学"};
        String[] shown = {"王父 13800000001 父子", "赵导 13800000002", "钱同 13800000003"};
        for (int i = 0; i < 3; i++) {
            tap(contacts, entries[i]);
            MassageFraT list = open(contacts, MassageFraT.class);
            assertEquals(labels[i] + "信息", text(list, R.id.activity_title));
            assertEquals(shown[i], rows(list, 1));
        }

        tap(contacts, R.id.tv_classmateinfo);
        // The controller is kept so the list can be cycled through stop and start after another
        // classmate is added.
        ActivityController<MassageFraT> lc = Robolectric.buildActivity(MassageFraT.class,
                org.robolectric.Shadows.shadowOf(contacts).getNextStartedActivity()).setup();
        rows(lc.get(), 1);
        // With one classmate listed, the list offers to add more, and that screen opens the form
        // titled for classmates.
        assertTrue(lc.get().findViewById(R.id.continueAdd).isShown());
        tap(lc.get(), R.id.continueAdd);
        MassageFra more = open(lc.get(), MassageFra.class);
        assertEquals("同学信息", text(more, R.id.activity_title));
        fill(more, "孙同", "13800000004", "");
        AppRunner.waitFor(more::isFinishing);
        lc.pause().stop().start().resume();
        // After the reload both classmates are listed, in the order they were added.
        assertEquals("钱同 13800000003 孙同 13800000004", rows(lc.get(), 2));
    }

    @Test
    public void twoFamilyMembersListedLeaveAddMoreShown() throws Exception {
        Users.signedIn();
        for (String name : new String[]{"王父", "王母"}) {
            MassageFra form = Robolectric.buildActivity(MassageFra.class,
                    new android.content.Intent().putExtra("ship", "直系亲属")).setup().get();
            fill(form, name, "13800000001", "父母");
            AppRunner.waitFor(form::isFinishing);
        }
        MassageFraT list = Robolectric.buildActivity(MassageFraT.class,
                new android.content.Intent().putExtra("ship", "直系亲属")).setup().get();
        rows(list, 2);
        assertTrue(list.findViewById(R.id.continueAdd).isShown());
    }

    @Test
    public void contactFormChecksNamePhoneAndAFamilyMembersRelation() throws Exception {
        Users.signedIn();
        MassageFra family = Robolectric.buildActivity(MassageFra.class,
                new android.content.Intent().putExtra("ship", "直系亲属")).setup().get();
        assertTrue(family.findViewById(R.id.et_relation).isShown());
        fill(family, "", "13800000001", "母子");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(family, "周母", "1380000", "母子");
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        fill(family, "周母", "13800000001", "");
        assertEquals("请输入与本人关系", ShadowToast.getTextOfLatestToast());
        assertFalse(family.isFinishing());

        MassageFra counsellor = Robolectric.buildActivity(MassageFra.class,
                new android.content.Intent().putExtra("ship", "导员")).setup().get();
        // The counsellor form hides the relation, accepts it empty, and sets only the FDY flag on
        // SignActivity.
        assertFalse(counsellor.findViewById(R.id.et_relation).isShown());
        fill(counsellor, "吴导", "13800000005", "");
        AppRunner.waitFor(counsellor::isFinishing);
        assertTrue(SignActivity.isExitFDY);
        assertFalse(SignActivity.isExitJS || SignActivity.isExitTX);
    }
}
