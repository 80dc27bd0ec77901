/*
 * Connects a ResetPassword screen to its layout. bind finds five views by id and stores them in
 * target's fields, and it sends taps on four of them (cancle, resetPhone, resetMailbox, toPhone)
 * to target.Viewview. unbind nulls the same five fields.
 */
package com.galririx.myapp.signRegister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class ResetPassword$$ViewBinder<T extends ResetPassword> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its description if the layout lacks the id; the field cancle is filled
   * from the view with id cancel.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancle' and method 'Viewview'");
    target.cancle = finder.castView(view, R.id.cancel, "field 'cancle'");
    // Every listener forwards to the one Viewview, which picks its branch from the view id, so a
    // new clickable view here also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resetPhone, "field 'resetPhone' and method 'Viewview'");
    target.resetPhone = finder.castView(view, R.id.resetPhone, "field 'resetPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resetMailbox, "field 'resetMailbox' and method 'Viewview'");
    target.resetMailbox = finder.castView(view, R.id.resetMailbox, "field 'resetMailbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toPhone, "field 'toPhone' and method 'Viewview'");
    target.toPhone = finder.castView(view, R.id.toPhone, "field 'toPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.cancle = null;
    target.resetPhone = null;
    target.resetMailbox = null;
    target.toPhone = null;
  }
}
