/*
 * Binds MyActivity's nine view fields to views in the inflated layout by id, and connects the rlmy
 * and exct views to MyActivity.viewView. bind must run before the fragment touches any of those
 * fields. unbind sets the same nine fields back to null.
 */
package com.galririx.myapp.activity.myFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair looks up one id under source and stores it in the matching
   * field. The quoted description goes into ButterKnife's error if the view is missing or has the
   * wrong type, so a layout change that drops or retypes one of these ids fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.myName, "field 'myName'");
    target.myName = finder.castView(view, R.id.myName, "field 'myName'");
    view = finder.findRequiredView(source, R.id.myPhone, "field 'myPhone'");
    target.myPhone = finder.castView(view, R.id.myPhone, "field 'myPhone'");
    view = finder.findRequiredView(source, R.id.iv_shiming, "field 'ivShiming'");
    target.ivShiming = finder.castView(view, R.id.iv_shiming, "field 'ivShiming'");
    view = finder.findRequiredView(source, R.id.iv_youxiang, "field 'ivYouxiang'");
    target.ivYouxiang = finder.castView(view, R.id.iv_youxiang, "field 'ivYouxiang'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    // The same view becomes both the rlmy field and the click source for viewView, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.rlmy, "field 'rlmy' and method 'viewView'");
    target.rlmy = finder.castView(view, R.id.rlmy, "field 'rlmy'");
    // ButterKnife's debouncing listener drops a repeat click that lands before the previous one is
    // released. This keeps a double tap from running viewView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exct, "field 'exct' and method 'viewView'");
    target.exct = finder.castView(view, R.id.exct, "field 'exct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.ivIcon = null;
    target.myName = null;
    target.myPhone = null;
    target.ivShiming = null;
    target.ivYouxiang = null;
    target.mylist = null;
    target.rlmy = null;
    target.exct = null;
  }
}
