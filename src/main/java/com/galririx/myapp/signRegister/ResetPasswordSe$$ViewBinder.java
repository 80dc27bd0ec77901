/*
 * Connects the reset-password screen's views to its fields and sends clicks on three of them to
 * one handler. bind looks up each required view by id in the given source, casts it to the field's
 * type and stores it on the target. The cancel text, the verification picture and the next button
 * each get a debouncing listener that calls Viewview with the clicked view. unbind sets the same
 * eleven fields back to null, so any code that runs after unbind must check a field before using
 * it.
 */
package com.galririx.myapp.signRegister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class ResetPasswordSe$$ViewBinder<T extends ResetPasswordSe> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from the source; the text argument
    // names the field and method for that error's message.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancle' and method 'Viewview'");
    target.cancle = finder.castView(view, R.id.cancel, "field 'cancle'");
    // The debouncing listener ignores further clicks until the re-enable step posted after this
    // click has run, so a quick double tap reaches Viewview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resetPhone, "field 'resetPhone'");
    target.resetPhone = finder.castView(view, R.id.resetPhone, "field 'resetPhone'");
    view = finder.findRequiredView(source, R.id.resetMailbox, "field 'resetMailbox'");
    target.resetMailbox = finder.castView(view, R.id.resetMailbox, "field 'resetMailbox'");
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.youxiang, "field 'youxiang'");
    target.youxiang = finder.castView(view, R.id.youxiang, "field 'youxiang'");
    // The picture view is both a field and a click target; tapping it reloads the picture through
    // Viewview.
    view = finder.findRequiredView(source, R.id.numberYan, "field 'numberYan' and method 'Viewview'");
    target.numberYan = finder.castView(view, R.id.numberYan, "field 'numberYan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toNext, "field 'toNext' and method 'Viewview'");
    target.toNext = finder.castView(view, R.id.toNext, "field 'toNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resetPhoneNum, "field 'resetPhoneNum'");
    target.resetPhoneNum = finder.castView(view, R.id.resetPhoneNum, "field 'resetPhoneNum'");
    view = finder.findRequiredView(source, R.id.resetMailboxNum, "field 'resetMailboxNum'");
    target.resetMailboxNum = finder.castView(view, R.id.resetMailboxNum, "field 'resetMailboxNum'");
    view = finder.findRequiredView(source, R.id.youxianghao, "field 'youxianghao'");
    target.youxianghao = finder.castView(view, R.id.youxianghao, "field 'youxianghao'");
  }

  /**
   * This clears every field that bind set, and no listeners are removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cancle = null;
    target.resetPhone = null;
    target.resetMailbox = null;
    target.view = null;
    target.youxiang = null;
    target.numberYan = null;
    target.toNext = null;
    target.resetPhoneNum = null;
    target.resetMailboxNum = null;
    target.youxianghao = null;
  }
}
