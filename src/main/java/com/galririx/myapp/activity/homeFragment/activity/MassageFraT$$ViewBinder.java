/*
 * Wires the views of a MassageFraT screen. bind looks up each required view by id in the source
 * and casts it into the matching target field. Clicks on back and continueAdd go to the target's
 * Viewview method through debouncing listeners. unbind clears the same four fields.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class MassageFraT$$ViewBinder<T extends com.galririx.myapp.activity.homeFragment.activity.MassageFraT> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Both views get a listener that calls the same Viewview method, which tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listviews, "field 'listview'");
    target.listview = finder.castView(view, R.id.listviews, "field 'listview'");
    view = finder.findRequiredView(source, R.id.continueAdd, "field 'continueAdd' and method 'Viewview'");
    target.continueAdd = finder.castView(view, R.id.continueAdd, "field 'continueAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.listview = null;
    target.continueAdd = null;
  }
}
