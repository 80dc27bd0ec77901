/*
 * Connects a ContactInformation activity to its layout. bind finds eight required views by id,
 * casts each to its field's type and assigns it, and unbind clears those fields again. The back
 * image and the three text views share one handler: each gets its own debouncing listener that
 * forwards the clicked view to Viewview, which tells them apart by id. The three image views are
 * only stored and get no listener.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class ContactInformation$$ViewBinder<T extends ContactInformation> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
        target.title = finder.castView(view, R.id.activity_title, "field 'title'");
        // Each listener is attached while view still refers to the view just found, before the
        // next lookup reassigns it.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Passing the clicked view itself lets Viewview branch on v.getId() instead of
                // needing one method per view.
                target.Viewview(p0);
            }
        });
        // A missing or mistyped id here makes findRequiredView or castView throw with the given
        // description, leaving every field after this point unset.
        view = finder.findRequiredView(source, R.id.iv_relativeinfo, "field 'iv_relativeinfo'");
        target.iv_relativeinfo = finder.castView(view, R.id.iv_relativeinfo, "field 'iv_relativeinfo'");
        view = finder.findRequiredView(source, R.id.iv_pilotinfo, "field 'iv_pilotinfo'");
        target.iv_pilotinfo = finder.castView(view, R.id.iv_pilotinfo, "field 'iv_pilotinfo'");
        view = finder.findRequiredView(source, R.id.iv_classmateinfo, "field 'iv_classmateinfo'");
        target.iv_classmateinfo = finder.castView(view, R.id.iv_classmateinfo, "field 'iv_classmateinfo'");
        view = finder.findRequiredView(source, R.id.tv_relativeinfo, "field 'tv_relativeinfo' and method 'Viewview'");
        target.tv_relativeinfo = finder.castView(view, R.id.tv_relativeinfo, "field 'tv_relativeinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pilotinfo, "field 'tv_pilotinfo' and method 'Viewview'");
        target.tv_pilotinfo = finder.castView(view, R.id.tv_pilotinfo, "field 'tv_pilotinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_classmateinfo, "field 'tv_classmateinfo' and method 'Viewview'");
        target.tv_classmateinfo = finder.castView(view, R.id.tv_classmateinfo, "field 'tv_classmateinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
    }
    /**
     * Run from ButterKnife.unbind in onDestroy; any later call to showContacts would read these
     * fields as null.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.back = null;
        target.iv_relativeinfo = null;
        target.iv_pilotinfo = null;
        target.iv_classmateinfo = null;
        target.tv_relativeinfo = null;
        target.tv_pilotinfo = null;
        target.tv_classmateinfo = null;
    }
}
