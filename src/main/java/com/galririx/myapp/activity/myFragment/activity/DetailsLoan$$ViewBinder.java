/*
 * Looks up DetailsLoan's title text, back image and list view by id, and stores each in its field.
 * Binding fails with the quoted field description if a view is missing or has the wrong type.
 * unbind sets all three fields back to null.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galririx.myapp.R;

public class DetailsLoan$$ViewBinder<T extends DetailsLoan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.invitelist, "field 'invitelist'");
    target.invitelist = finder.castView(view, R.id.invitelist, "field 'invitelist'");
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.back = null;
    target.invitelist = null;
  }
}
