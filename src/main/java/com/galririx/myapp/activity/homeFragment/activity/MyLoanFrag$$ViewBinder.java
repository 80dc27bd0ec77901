/*
 * Binds the four views of a MyLoanFrag screen. bind finds each required view by id in the source
 * and casts it into the matching target field, and unbind nulls the same four fields. No click
 * listeners are attached here, so MyLoanFrag sets its own back handler.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.galririx.myapp.R;

public class MyLoanFrag$$ViewBinder<T extends com.galririx.myapp.activity.homeFragment.activity.MyLoanFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tl_9, "field 'tl_9'");
    target.tl_9 = finder.castView(view, R.id.tl_9, "field 'tl_9'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.tl_9 = null;
    target.vp = null;
  }
}
