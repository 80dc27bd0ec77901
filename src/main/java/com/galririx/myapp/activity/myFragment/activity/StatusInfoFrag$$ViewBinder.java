/*
 * Connects StatusInfoFrag's annotated view fields to the views of its layout and wires its clicks.
 * bind looks up each required view by id through the Finder, casts it to the field's type and
 * stores it on the target. The cancel, bu_regist and checkone views also get a
 * DebouncingOnClickListener that forwards to target.Viewview. unbind clears the same eight fields,
 * so the target stops holding the views.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

/**
 * T is bounded by StatusInfoFrag so the package-visible fields and Viewview can be set and called
 * directly.
 */
public class StatusInfoFrag$$ViewBinder<T extends StatusInfoFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is not found, so every id bound
    // here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Viewview'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls Viewview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bu_regist, "field 'bu_regist' and method 'Viewview'");
    target.bu_regist = finder.castView(view, R.id.bu_regist, "field 'bu_regist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView7, "field 'lTitle'");
    target.lTitle = finder.castView(view, R.id.textView7, "field 'lTitle'");
    view = finder.findRequiredView(source, R.id.editText2, "field 'content'");
    target.content = finder.castView(view, R.id.editText2, "field 'content'");
    view = finder.findRequiredView(source, R.id.checkone, "field 'checkone' and method 'Viewview'");
    target.checkone = finder.castView(view, R.id.checkone, "field 'checkone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
  }

  /**
   * Nulls each field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.cancel = null;
    target.title = null;
    target.bu_regist = null;
    target.lTitle = null;
    target.content = null;
    target.checkone = null;
    target.ll_check = null;
    target.gridView = null;
  }
}
