/*
 * Wires MineFrag's five view fields to the views in its inflated content by resource id. Clicks on
 * the back arrow, the phone label and the update label all go to target.viewV, which switches on
 * the view id. Each click goes through ButterKnife's DebouncingOnClickListener, which ignores
 * repeat clicks that arrive in quick succession. unbind clears every field again.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class MineFrag$$ViewBinder<T extends MineFrag> implements ButterKnife.ViewBinder<T> {
    /**
     * The one view variable is reused: each id is found, cast into its field and, for clickable
     * views, given a listener before the next lookup overwrites it; findRequiredView fails with
     * the given description if the id is absent.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'viewV'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewV(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'viewV'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewV(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_edition, "field 'tvEdition'");
        target.tvEdition = finder.castView(view, R.id.tv_edition, "field 'tvEdition'");
        view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'viewV'");
        target.update = finder.castView(view, R.id.update, "field 'update'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewV(p0);
                    }
                });
    }

    /**
     * Runs through ButterKnife.unbind in MineFrag.onDestroy; afterwards the fields are null, which
     * MineFrag's network callback tests before touching the update label.
     */
    @Override public void unbind(T target) {
        target.activityTitle = null;
        target.back = null;
        target.tvPhone = null;
        target.tvEdition = null;
        target.update = null;
    }
}
