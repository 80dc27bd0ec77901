/*
 * Tests the basic-data overview and the screens it opens for the real name, QQ and home address,
 * each run for a newly signed-in user. The static helpers text, tap and open are also imported by
 * ContactsTest. tap idles the main looper before clicking. open takes the next intent started from
 * an activity, checks its class and builds that screen. Changes sent to the server show on the
 * overview after its controller pauses and resumes.
 */
package com.galririx.myapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.BasicDataFrag;
import com.galririx.myapp.activity.homeFragment.activity.RealNameAuFrag;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.activity.SingleModification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-13: the basic-data overview, the real-name check, QQ and home address. */
@RunWith(AppRunner.class)
public class BasicDataTest {
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap as a user gives it: ButterKnife ignores a second click until the main looper has run. */
    static void tap(Activity a, int id) {
        // Unlike Steps.click, this idles before the click, so the work of the previous tap has run
        // and the new click is not ignored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // The intent is taken from the queue, so each open pairs with the one tap that started a
        // screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void overviewShowsEachValueSetOrUnset() throws Exception {
        String[] user = Users.signedIn();
        ActivityController<BasicDataFrag> c = Robolectric.buildActivity(BasicDataFrag.class).setup();
        BasicDataFrag basic = c.get();
        assertEquals("未认证", text(basic, R.id.tv_realNameAuthentication));
        assertEquals("未绑定", text(basic, R.id.tv_MailboxBinding));
        assertEquals("未填写", text(basic, R.id.tv_qq));
        assertEquals(R.mipmap.jiazhu0, shadowOf(((android.widget.ImageView) basic.findViewById(R.id.iv_HomeAddress))
                .getDrawable()).getCreatedFromResId());

        Users.basics(user);
        // Signing in again stores an account that includes the basics just posted.
        Users.signIn(user[0], Users.PASSWORD);

        // Pausing and resuming lets the overview read the account again without rebuilding it.
        c.pause().resume();
        assertEquals("张三", text(basic, R.id.tv_realNameAuthentication));
        assertEquals(user[0] + "@mail.example", text(basic, R.id.tv_MailboxBinding));
        assertEquals("12345678", text(basic, R.id.tv_qq));
        assertEquals("北京市海淀区", text(basic, R.id.tv_HomeAddress));
        assertEquals(R.mipmap.jiazhu, shadowOf(((android.widget.ImageView) basic.findViewById(R.id.iv_HomeAddress))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void realNameIsSentAndThenShownReadOnly() throws Exception {
        Users.signedIn();
        BasicDataFrag basic = Robolectric.buildActivity(BasicDataFrag.class).setup().get();
        tap(basic, R.id.tv_realNameAuthentication);
        RealNameAuFrag form = open(basic, RealNameAuFrag.class);
        ((EditText) form.findViewById(R.id.et_realname)).setText("李四");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("110105194912310021");
        tap(form, R.id.registerUp);
        AppRunner.waitFor(form::isFinishing);
        assertEquals("李四", SignActivity.realName);

        RealNameAuFrag again = Robolectric.buildActivity(RealNameAuFrag.class).setup().get();
        assertEquals("李四", text(again, R.id.tv_name));
        assertEquals("110105194912310021", text(again, R.id.tv_idNum));
        assertEquals(View.GONE, again.findViewById(R.id.registerUp).getVisibility());
    }

    @Test
    public void qqAndAddressAreChangedFromTheOverview() throws Exception {
        Users.signedIn();
        ActivityController<BasicDataFrag> c = Robolectric.buildActivity(BasicDataFrag.class).setup();
        BasicDataFrag basic = c.get();
        // Each row holds the value to type and the hint its edit screen shows while the field is
        // unset.
        String[][] rows = {{"12345", "请输入QQ号"}, {"上海市徐汇区", "请输入家庭住址"}};
        int[] ids = {R.id.tv_qq, R.id.tv_HomeAddress};
        for (int i = 0; i < 2; i++) {
            tap(basic, ids[i]);
            SingleModification edit = open(basic, SingleModification.class);
            assertEquals("提 交", text(edit, R.id.bu_regist));
            assertEquals(rows[i][1], ((EditText) edit.findViewById(R.id.editText2)).getHint().toString());
            ((EditText) edit.findViewById(R.id.editText2)).setText(rows[i][0]);
            tap(edit, R.id.bu_regist);
            AppRunner.waitFor(edit::isFinishing);
            // The overview reloads on resume, so the new value shows on the row that was tapped.
            c.pause().resume();
            assertEquals(rows[i][0], text(basic, ids[i]));
        }
        // Once the QQ is set, its edit screen changes its button to "确认修改" and shows the current
        // value as the hint.
        tap(basic, R.id.tv_qq);
        SingleModification change = open(basic, SingleModification.class);
        assertEquals("确认修改", text(change, R.id.bu_regist));
        assertEquals("12345", ((EditText) change.findViewById(R.id.editText2)).getHint().toString());
    }
}
