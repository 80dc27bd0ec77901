/*
 * Wires PhoneBindingFrg to its layout for ButterKnife: bind looks up each required view by id,
 * casts it into the matching field and attaches click handlers, and unbind clears the same eight
 * fields. PhoneBindingFrg calls ButterKnife.bind after setContentView, so every id here must exist
 * in the layout it sets there, and it calls ButterKnife.unbind in onDestroy.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class PhoneBindingFrg$$ViewBinder<T extends PhoneBindingFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and its message includes the quoted
    // description, so a layout missing any of these ids stops bind at that lookup.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    // castView casts to the declared field type, here TextView; a view of another class under this
    // id fails the cast.
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Viewview'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The three clickable views, cancel, textView6 and button, all go to the one Viewview method,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Viewview(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "field 'youxiang'");
    target.youxiang = finder.castView(view, R.id.textView4, "field 'youxiang'");
    view = finder.findRequiredView(source, R.id.editText, "field 'youxianghao'");
    target.youxianghao = finder.castView(view, R.id.editText, "field 'youxianghao'");
    view = finder.findRequiredView(source, R.id.editText1, "field 'youxiangyzm'");
    target.youxiangyzm = finder.castView(view, R.id.editText1, "field 'youxiangyzm'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'getyanzhengma' and method 'Viewview'");
    target.getyanzhengma = finder.castView(view, R.id.textView6, "field 'getyanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Viewview(view);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'tijiao' and method 'Viewview'");
    target.tijiao = finder.castView(view, R.id.button, "field 'tijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Viewview(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setemail, "field 'setemail'");
    target.setemail = finder.castView(view, R.id.tv_setemail, "field 'setemail'");
  }

  /**
   * Nulls every field that bind set, so the activity drops its view references; any later code
   * reading them gets null, which is why PhoneBindingFrg removes its pending countdown message in
   * onDestroy.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cancel = null;
    target.youxiang = null;
    target.youxianghao = null;
    target.youxiangyzm = null;
    target.getyanzhengma = null;
    target.tijiao = null;
    target.setemail = null;
  }
}
