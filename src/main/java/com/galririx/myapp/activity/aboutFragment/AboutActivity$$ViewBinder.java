/*
 * Binds the about page's four text views into the fragment's fields and sends clicks on the phone
 * and update views to viewV. unbind nulls the same four fields.
 */
package com.galririx.myapp.activity.aboutFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'viewV'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // Each DebouncingOnClickListener passes the clicked view to viewV, which branches on the
    // view's id, so one method can serve both listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edition, "field 'tvEdition'");
    target.tvEdition = finder.castView(view, R.id.tv_edition, "field 'tvEdition'");
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'viewV'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewV(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.tvPhone = null;
    target.tvEdition = null;
    target.update = null;
  }
}
