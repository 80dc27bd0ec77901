package com.galririx.myapp.loan;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
        settle();
        form.findViewById(R.id.checkBank).performClick();
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        LoopView loop = find(wheel.getWindow().getDecorView(), LoopView.class);
        Steps.drag(loop, loop.getWidth() / 2f, loop.getHeight() / 2f, loop.getWidth() / 2f, loop.getHeight() / 2f - 200);
        for (int i = 0; i < 30; i++) {
            wheel.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
        }
        wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        System.out.println("loop " + loop.getWidth() + "x" + loop.getHeight());
        System.out.println("bank: " + text(form.getWindow().getDecorView(), R.id.checkBank));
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
