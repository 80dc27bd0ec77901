/*
 * Looks up the title text view and back image by id in the given source and assigns each to the
 * matching activity field. On unbind it sets both fields to null, so the activity stops holding
 * the views.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galririx.myapp.R;

public class AuthenticationData$$ViewBinder<T extends AuthenticationData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
  }
}
