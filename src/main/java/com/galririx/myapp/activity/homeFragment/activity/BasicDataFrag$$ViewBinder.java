/*
 * Connects BasicDataFrag's ten view fields to views in source for ButterKnife. bind finds each
 * view by id, casts it to the field's type and stores it on target. The back button and the four
 * text rows (real name, mailbox, QQ, home address) also get a debouncing listener that calls
 * target.Viewview; the four icons get none. unbind sets all ten fields back to null.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class BasicDataFrag$$ViewBinder<T extends BasicDataFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named title is bound to the view with id activity_title. The quoted description is
    // what findRequiredView reports in its exception when that id is missing from source.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener goes on the view just looked up, before the local is reused for the next id.
    // The debouncing listener drops a click that arrives while a previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    // Icon views are bound without a click listener, so only the text rows beside them react to
    // taps.
    view = finder.findRequiredView(source, R.id.iv_realNameAuthentication, "field 'iv_realName'");
    target.iv_realName = finder.castView(view, R.id.iv_realNameAuthentication, "field 'iv_realName'");
    view = finder.findRequiredView(source, R.id.tv_realNameAuthentication, "field 'tv_realName' and method 'Viewview'");
    target.tv_realName = finder.castView(view, R.id.tv_realNameAuthentication, "field 'tv_realName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_MailboxBinding, "field 'iv_Mailbox'");
    target.iv_Mailbox = finder.castView(view, R.id.iv_MailboxBinding, "field 'iv_Mailbox'");
    view = finder.findRequiredView(source, R.id.tv_MailboxBinding, "field 'tv_Mailbox' and method 'Viewview'");
    target.tv_Mailbox = finder.castView(view, R.id.tv_MailboxBinding, "field 'tv_Mailbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'iv_qq'");
    target.iv_qq = finder.castView(view, R.id.iv_qq, "field 'iv_qq'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'Viewview'");
    target.tv_qq = finder.castView(view, R.id.tv_qq, "field 'tv_qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_HomeAddress, "field 'iv_HomeAddress'");
    target.iv_HomeAddress = finder.castView(view, R.id.iv_HomeAddress, "field 'iv_HomeAddress'");
    view = finder.findRequiredView(source, R.id.tv_HomeAddress, "field 'tv_HomeAddress' and method 'Viewview'");
    target.tv_HomeAddress = finder.castView(view, R.id.tv_HomeAddress, "field 'tv_HomeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned but leaves the listeners on the views; BasicDataFrag
   * calls this from onDestroy.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.iv_realName = null;
    target.tv_realName = null;
    target.iv_Mailbox = null;
    target.tv_Mailbox = null;
    target.iv_qq = null;
    target.tv_qq = null;
    target.iv_HomeAddress = null;
    target.tv_HomeAddress = null;
  }
}
