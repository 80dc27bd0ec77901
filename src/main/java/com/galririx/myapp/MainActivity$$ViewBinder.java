/*
 * Looks up the required tab view in the given source, casts it and stores it in the activity's
 * mTab field on bind, then clears that field on unbind.
 */
package com.galririx.myapp;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
  }

  @Override public void unbind(T target) {
    target.mTab = null;
  }
}
