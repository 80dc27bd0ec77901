/*
 * Wires the BankCardInfo screen's views to its fields and click handler for ButterKnife. bind
 * looks up each view by id in source, casts it to the field's type and stores it on target. Five
 * of them (cancel, checkBank, whereBank, toSubmit, zhuce) also get a debouncing listener that
 * forwards to target.Viewview. unbind sets the same eleven fields back to null, so after it runs
 * none of them can be used.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class BankCardInfo$$ViewBinder<T extends BankCardInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted description when the id is absent
    // from source, so every one of these eleven views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    // castView converts to the field's declared type, here TextView; a view of another type makes
    // binding fail instead of storing a wrong reference.
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Viewview'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The listener is attached through the local view before it is reassigned for the next id, so
    // each listener lands on the view just found. DebouncingOnClickListener drops a click that
    // arrives while a previous one is still pending, so a quick double tap runs Viewview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankName, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bankName, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.checkBank, "field 'checkBank' and method 'Viewview'");
    target.checkBank = finder.castView(view, R.id.checkBank, "field 'checkBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.whereBank, "field 'whereBank' and method 'Viewview'");
    target.whereBank = finder.castView(view, R.id.whereBank, "field 'whereBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.bankCard, "field 'bankCard'");
    target.bankCard = finder.castView(view, R.id.bankCard, "field 'bankCard'");
    view = finder.findRequiredView(source, R.id.bankCards, "field 'bankCards'");
    target.bankCards = finder.castView(view, R.id.bankCards, "field 'bankCards'");
    view = finder.findRequiredView(source, R.id.toSubmit, "field 'toSubmit' and method 'Viewview'");
    target.toSubmit = finder.castView(view, R.id.toSubmit, "field 'toSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.l_message, "field 'l_message'");
    target.l_message = finder.castView(view, R.id.l_message, "field 'l_message'");
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'Viewview'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
  }

  /**
   * Nulls each field that bind set, but leaves the click listeners on the views; BankCardInfo
   * calls this from onDestroy.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.cancel = null;
    target.bankName = null;
    target.checkBank = null;
    target.whereBank = null;
    target.bank = null;
    target.bankCard = null;
    target.bankCards = null;
    target.toSubmit = null;
    target.l_message = null;
    target.zhuce = null;
  }
}
