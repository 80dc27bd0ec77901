/*
 * Connects the real-name screen's layout views to the activity's fields and sends clicks on
 * cancel, back and registerUp to its single handler. bind looks up each id in source through the
 * Finder, casts it to the field's type and stores it on target. The quoted text only names the
 * field or method in the error the Finder raises when a view is missing. unbind clears what bind
 * stored, and the activity calls it from onDestroy.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

/**
 * T is bounded to RealNameAuFrag so bind can write that class's package-private fields directly,
 * without reflection.
 */
public class RealNameAuFrag$$ViewBinder<T extends com.galririx.myapp.activity.homeFragment.activity.RealNameAuFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cancel, back and registerUp listeners all call the same Viewview, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Viewview'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, which keeps a quick double tap from running doClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.Viewview(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.Viewview(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.xingming, "field 'xingming'");
    target.xingming = finder.castView(view, R.id.xingming, "field 'xingming'");
    view = finder.findRequiredView(source, R.id.sfzh, "field 'sfzh'");
    target.sfzh = finder.castView(view, R.id.sfzh, "field 'sfzh'");
    // view and view1 are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.xingming1, "field 'xingming1'");
    target.xingming1 = finder.castView(view, R.id.xingming1, "field 'xingming1'");
    view = finder.findRequiredView(source, R.id.sfzh1, "field 'sfzh1'");
    target.sfzh1 = finder.castView(view, R.id.sfzh1, "field 'sfzh1'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.registerUp, "field 'registerUp' and method 'Viewview'");
    target.registerUp = finder.castView(view, R.id.registerUp, "field 'registerUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.Viewview(p0);
        }
      });
    // These four views get no listener; the activity only writes to tv_name and tv_idNum and reads
    // from the two EditTexts.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_idNum, "field 'tv_idNum'");
    target.tv_idNum = finder.castView(view, R.id.tv_idNum, "field 'tv_idNum'");
    view = finder.findRequiredView(source, R.id.et_realname, "field 'et_realname'");
    target.et_realname = finder.castView(view, R.id.et_realname, "field 'et_realname'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
  }

  /**
   * Every field set in bind is nulled here, so a field added to bind must also be cleared here.
   * The click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.cancel = null;
    target.back = null;
    target.title = null;
    target.xingming = null;
    target.sfzh = null;
    target.view = null;
    target.xingming1 = null;
    target.sfzh1 = null;
    target.view1 = null;
    target.registerUp = null;
    target.tv_name = null;
    target.tv_idNum = null;
    target.et_realname = null;
    target.et_idcard = null;
  }
}
