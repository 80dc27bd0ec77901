package com.galririx.myapp.loan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galririx.myapp.AppRunner;
import com.galririx.myapp.R;
import com.galririx.myapp.Users;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.PlaceAccount;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.banknames.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.galririx.myapp.loan.Steps.settle;
import static com.galririx.myapp.loan.Steps.tapItem;
import static com.galririx.myapp.loan.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class CardsTest {
    @Test
    public void addsACardWithBankFromTheWheelAndPlaceFromHotAndSearch() throws Exception {
        String[] user = Users.signedIn();
        BankCardInfo form = Robolectric.buildActivity(BankCardInfo.class).setup().get();
        View root = form.getWindow().getDecorView();
        assertEquals(user[0], SignActivity.accountName);
        settle();
        pickBank(form, 64);
        assertEquals("中国民生银行", text(root, R.id.checkBank));

        form.findViewById(R.id.whereBank).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        PlaceAccount place = Robolectric.buildActivity(PlaceAccount.class, asked).setup().get();
        settle();
        GridView hot = place.findViewById(R.id.gv_city);
        assertEquals("北京", text(hot.getChildAt(0), R.id.tv_city));
        tapItem(hot, 0);
        settle();
        ListView found = place.findViewById(R.id.lv_city);
        assertEquals(3, found.getAdapter().getCount());
        assertEquals("北京市 东城区", text(found.getChildAt(0), R.id.tv_place));
        ((EditText) place.findViewById(R.id.et_city)).setText("南山");
        place.findViewById(R.id.search).performClick();
        settle();
        assertEquals(1, found.getAdapter().getCount());
        tapItem(found, 0);
        assertTrue(place.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("广东省 深圳市 南山区", text(root, R.id.whereBank));

        ((EditText) form.findViewById(R.id.bank)).setText("南山支行");
        String number = "62" + user[1] + "123";
        ((EditText) form.findViewById(R.id.bankCard)).setText(number);
        ((EditText) form.findViewById(R.id.bankCards)).setText(number);
        form.findViewById(R.id.toSubmit).performClick();
        AppRunner.waitFor(form::isFinishing);
        assertEquals(1, SignActivity.bankCount);
    }

    /** Opens the bank wheel, turns it by dy pixels and confirms. */
    static void pickBank(BankCardInfo form, int dy) {
        form.findViewById(R.id.checkBank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        LoopView loop = find(wheel.getWindow().getDecorView(), LoopView.class);
        Steps.drag(loop, 0, -dy);
        Steps.frames(wheel.getWindow().getDecorView());
        wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    static <T extends View> T find(View view, Class<T> type) {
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
