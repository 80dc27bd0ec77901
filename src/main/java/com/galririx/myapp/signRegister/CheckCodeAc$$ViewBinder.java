/*
 * Wires CheckCodeAc's view fields and click handling to the layout for ButterKnife. bind looks up
 * each view by id in the source, casts it into the matching target field, and gives the back and
 * finish buttons debouncing click listeners that both call Viewview. unbind nulls the same seven
 * fields so the activity's views can be released, and CheckCodeAc calls it in onDestroy, after
 * bind.
 */
package com.galririx.myapp.signRegister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class CheckCodeAc$$ViewBinder<T extends CheckCodeAc> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every bound
        // view must exist in the layout.
        view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
        target.title = finder.castView(view, R.id.activity_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Rapid repeat clicks are dropped, so a double tap calls Viewview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shoujijiaoyanma, "field 'shoujima'");
        target.shoujima = finder.castView(view, R.id.shoujijiaoyanma, "field 'shoujima'");
        view = finder.findRequiredView(source, R.id.jiaoyanma, "field 'checkCode'");
        target.checkCode = finder.castView(view, R.id.jiaoyanma, "field 'checkCode'");
        view = finder.findRequiredView(source, R.id.xinmima, "field 'newpassword'");
        target.newpassword = finder.castView(view, R.id.xinmima, "field 'newpassword'");
        view = finder.findRequiredView(source, R.id.querenxinmima, "field 'confirmpassword'");
        target.confirmpassword = finder.castView(view, R.id.querenxinmima, "field 'confirmpassword'");
        view = finder.findRequiredView(source, R.id.tofinish, "field 'tofinish' and method 'Viewview'");
        target.tofinish = finder.castView(view, R.id.tofinish, "field 'tofinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay on the views.
        target.title = null;
        target.back = null;
        target.shoujima = null;
        target.checkCode = null;
        target.newpassword = null;
        target.confirmpassword = null;
        target.tofinish = null;
    }
}
