/*
 * Connects a Register screen to its layout. bind looks up thirteen views by id in source and
 * stores each in the matching field of target. Six of them get a click listener that passes the
 * tapped view to target.Viewview, which tells them apart by id. unbind sets the same thirteen
 * fields back to null, so it follows bind, and target must not use those fields afterwards.
 */
package com.galririx.myapp.signRegister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class Register$$ViewBinder<T extends Register> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once with its description if the layout has no view with that id, so a
   * layout missing any of these thirteen ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The view variable is reused for every lookup, so each listener must be set before the next
    // lookup overwrites it; the debouncing wrapper drops a tap that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.getverificationCode, "field 'getverificationCode' and method 'Viewview'");
    target.getverificationCode = finder.castView(view, R.id.getverificationCode, "field 'getverificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gou, "field 'gou' and method 'Viewview'");
    target.gou = finder.castView(view, R.id.gou, "field 'gou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'Viewview'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toRegister, "field 'toRegister' and method 'Viewview'");
    target.toRegister = finder.castView(view, R.id.toRegister, "field 'toRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'Viewview'");
    target.clean = finder.castView(view, R.id.clean, "field 'clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    // The six views from here on get no listener here; Register attaches its own focus and text
    // handlers to useName after binding.
    view = finder.findRequiredView(source, R.id.useName, "field 'useName'");
    target.useName = finder.castView(view, R.id.useName, "field 'useName'");
    view = finder.findRequiredView(source, R.id.signpassword, "field 'signpassword'");
    target.signpassword = finder.castView(view, R.id.signpassword, "field 'signpassword'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.verificationCode, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.verificationCode, "field 'verificationCode'");
    view = finder.findRequiredView(source, R.id.inviteCode, "field 'inviteCode'");
    target.inviteCode = finder.castView(view, R.id.inviteCode, "field 'inviteCode'");
  }

  /**
   * Only the references held by target are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.getverificationCode = null;
    target.gou = null;
    target.xieyi = null;
    target.toRegister = null;
    target.clean = null;
    target.useName = null;
    target.signpassword = null;
    target.confirmPassword = null;
    target.phoneNum = null;
    target.verificationCode = null;
    target.inviteCode = null;
  }
}
