/*
 * Links WebViewto's webview, ivBack and title fields to their layout views by id, and sends taps
 * on back through a debounced listener to Viewview. unbind sets all three fields back to null.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class WebViewto$$ViewBinder<T extends WebViewto> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // The back id feeds both the ivBack field and the Viewview click method, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'Viewview'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.ivBack = null;
    target.title = null;
  }
}
