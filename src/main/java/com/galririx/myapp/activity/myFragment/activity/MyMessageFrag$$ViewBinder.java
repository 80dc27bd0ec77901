/*
 * Binds MyMessageFrag's title, back arrow and seven profile text views to views by resource id,
 * and adds no click listeners, so the activity wires its own back handler; unbind nulls the same
 * nine fields.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galririx.myapp.R;

public class MyMessageFrag$$ViewBinder<T extends MyMessageFrag> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with its description string if the id is absent from the
     * inflated layout, so every one of these nine views must be present.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_yh, "field 'tvYh'");
        target.tvYh = finder.castView(view, R.id.tv_yh, "field 'tvYh'");
        view = finder.findRequiredView(source, R.id.tv_xm, "field 'tvXm'");
        target.tvXm = finder.castView(view, R.id.tv_xm, "field 'tvXm'");
        view = finder.findRequiredView(source, R.id.tv_sf, "field 'tvSf'");
        target.tvSf = finder.castView(view, R.id.tv_sf, "field 'tvSf'");
        view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
        target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
        view = finder.findRequiredView(source, R.id.tv_yx, "field 'tvYx'");
        target.tvYx = finder.castView(view, R.id.tv_yx, "field 'tvYx'");
        view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
        target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
        view = finder.findRequiredView(source, R.id.tv_zz, "field 'tvZz'");
        target.tvZz = finder.castView(view, R.id.tv_zz, "field 'tvZz'");
    }

    /**
     * Runs through ButterKnife.unbind in MyMessageFrag.onDestroy; afterwards every bound field is
     * null.
     */
    @Override public void unbind(T target) {
        target.activityTitle = null;
        target.back = null;
        target.tvYh = null;
        target.tvXm = null;
        target.tvSf = null;
        target.tvSj = null;
        target.tvYx = null;
        target.tvQq = null;
        target.tvZz = null;
    }
}
