/*
 * Wires a LoanFrag instance to its layout. bind looks up fourteen views by id in the given source,
 * casts each one to the type of its matching field and stores it there, and attaches click
 * handlers to five of them. Every handler passes the clicked view to target.viewView, which
 * branches on the view's id, so the dropdown headers, submit and cancel all share one entry point.
 * unbind clears the same fourteen fields. LoanFrag calls it from onDestroy and treats a null field
 * as the sign that it has run.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

/**
 * The type parameter lets one binder serve LoanFrag and its subclasses, since every field it
 * writes is declared on LoanFrag.
 */
public class LoanFrag$$ViewBinder<T extends LoanFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from the source, so
    // binding stops at the first missing view and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    // castView converts the found view to the declared type of the field; its description string
    // is used only in the error message.
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'viewView'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The debouncing listener ignores clicks that follow too closely on one already being handled,
    // so a fast double tap does not run viewView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.checkone, "field 'checkone' and method 'viewView'");
    target.checkone = finder.castView(view, R.id.checkone, "field 'checkone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    view = finder.findRequiredView(source, R.id.editText3, "field 'editText3'");
    target.editText3 = finder.castView(view, R.id.editText3, "field 'editText3'");
    view = finder.findRequiredView(source, R.id.checkone1, "field 'checkone1' and method 'viewView'");
    target.checkone1 = finder.castView(view, R.id.checkone1, "field 'checkone1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview2, "field 'gridview2'");
    target.gridview2 = finder.castView(view, R.id.gridview2, "field 'gridview2'");
    view = finder.findRequiredView(source, R.id.ll_check2, "field 'llCheck2'");
    target.llCheck2 = finder.castView(view, R.id.ll_check2, "field 'llCheck2'");
    view = finder.findRequiredView(source, R.id.checkone2, "field 'checkone2' and method 'viewView'");
    target.checkone2 = finder.castView(view, R.id.checkone2, "field 'checkone2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_check3, "field 'llCheck3'");
    target.llCheck3 = finder.castView(view, R.id.ll_check3, "field 'llCheck3'");
    view = finder.findRequiredView(source, R.id.immediate, "field 'immediate' and method 'viewView'");
    target.immediate = finder.castView(view, R.id.immediate, "field 'immediate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewView(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, while the click listeners stay on the views, so a
   * callback that runs later sees null fields.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.cancel = null;
    target.imageView6 = null;
    target.checkone = null;
    target.gridview = null;
    target.llCheck = null;
    target.editText3 = null;
    target.checkone1 = null;
    target.gridview2 = null;
    target.llCheck2 = null;
    target.checkone2 = null;
    target.listview = null;
    target.llCheck3 = null;
    target.immediate = null;
  }
}
