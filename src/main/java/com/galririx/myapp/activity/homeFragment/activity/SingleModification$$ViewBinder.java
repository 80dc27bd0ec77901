/*
 * Binds SingleModification's five view fields to its layout. bind finds each required view by id,
 * casts it and assigns it to the target, and gives cancel and bu_regist debouncing listeners that
 * call target.Viewview. unbind sets the same five fields back to null.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class SingleModification$$ViewBinder<T extends SingleModification> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing cancel id is reported
        // for both.
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Viewview'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
        target.title = finder.castView(view, R.id.activity_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.bu_regist, "field 'bu_regist' and method 'Viewview'");
        target.bu_regist = finder.castView(view, R.id.bu_regist, "field 'bu_regist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        // lTitle and content are bound to the layout ids textView7 and editText2.
        view = finder.findRequiredView(source, R.id.textView7, "field 'lTitle'");
        target.lTitle = finder.castView(view, R.id.textView7, "field 'lTitle'");
        view = finder.findRequiredView(source, R.id.editText2, "field 'content'");
        target.content = finder.castView(view, R.id.editText2, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        // Releases every reference that bind assigned.
        target.cancel = null;
        target.title = null;
        target.bu_regist = null;
        target.lTitle = null;
        target.content = null;
    }
}
