/*
 * Wires MyExtension's nine view fields to views by resource id. Clicks on the back arrow, the
 * invitation row, the promotion image and the phone label go to target.viewView through debouncing
 * listeners that ignore rapid repeat clicks. The summary count, the empty-state row, the
 * pull-to-refresh layout and the list inside it are bound without listeners. unbind nulls all nine
 * fields, which MyExtension's response callback detects through refresh_view.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;
import com.galririx.myapp.refresh.PullToRefreshLayout;
import com.galririx.myapp.refresh.PullableListView;

public class MyExtension$$ViewBinder<T extends MyExtension> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field and, where a listener is added, the click
     * method, and findRequiredView fails with that text if the id is missing from the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'viewView'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewView(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_tuiguang, "field 'tvTuiguang'");
        target.tvTuiguang = finder.castView(view, R.id.tv_tuiguang, "field 'tvTuiguang'");
        view = finder.findRequiredView(source, R.id.rl_yaoqing, "field 'rlYaoqing' and method 'viewView'");
        target.rlYaoqing = finder.castView(view, R.id.rl_yaoqing, "field 'rlYaoqing'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewView(p0);
                    }
                });
        // The promotion image and the invitation row both route to viewView, where either one
        // opens the same invitation screen.
        view = finder.findRequiredView(source, R.id.iv_tuiguang, "field 'iv_tuiguang' and method 'viewView'");
        target.iv_tuiguang = finder.castView(view, R.id.iv_tuiguang, "field 'iv_tuiguang'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewView(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tg_phone, "field 'tg_phone' and method 'viewView'");
        target.tg_phone = finder.castView(view, R.id.tg_phone, "field 'tg_phone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.viewView(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_tdh, "field 'rlTdh'");
        target.rlTdh = finder.castView(view, R.id.rl_tdh, "field 'rlTdh'");
        // refresh_view and content_view are found like the others; MyExtension attaches its own
        // refresh listener to refresh_view after binding.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh_view'");
        target.refresh_view = finder.castView(view, R.id.refresh_view, "field 'refresh_view'");
        view = finder.findRequiredView(source, R.id.content_view, "field 'content_view'");
        target.content_view = finder.castView(view, R.id.content_view, "field 'content_view'");
    }

    /**
     * Nulls every field bound above, the same nine in the same order; the click listeners stay on
     * the views.
     */
    @Override public void unbind(T target) {
        target.activityTitle = null;
        target.back = null;
        target.tvTuiguang = null;
        target.rlYaoqing = null;
        target.iv_tuiguang = null;
        target.tg_phone = null;
        target.rlTdh = null;
        target.refresh_view = null;
        target.content_view = null;
    }
}
