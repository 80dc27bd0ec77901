/*
 * Finds the title, back button and continue-add button by id and assigns them to the activity's
 * fields. Clicks on both buttons go to the activity's Viewview method, which tells them apart by
 * view id. Unbind nulls the three fields.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class BankCardDisplay$$ViewBinder<T extends BankCardDisplay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores clicks that land before it re-enables itself on
    // the main thread, so a fast double tap reaches Viewview once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Viewview(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.continueAdd, "field 'continueAdd' and method 'Viewview'");
    target.continueAdd = finder.castView(view, R.id.continueAdd, "field 'continueAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Viewview(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.back = null;
    target.continueAdd = null;
  }
}
