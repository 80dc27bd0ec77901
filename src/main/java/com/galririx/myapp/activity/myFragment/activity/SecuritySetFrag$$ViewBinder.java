/*
 * Connects the view fields of SecuritySetFrag to views of the layout it shows, and sends taps to
 * its Viewview method. bind looks up each id inside source, casts the view to the field's type and
 * stores it. back and the three rows rl_mima, rl_you and rl_phone also get a listener that passes
 * on the tapped view. unbind clears the eight fields again.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class SecuritySetFrag$$ViewBinder<T extends com.galririx.myapp.activity.myFragment.activity.SecuritySetFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error thrown when source has no view with this
    // id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further taps that arrive before the first has been handled, so
    // a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mima, "field 'tvMima'");
    target.tvMima = finder.castView(view, R.id.tv_mima, "field 'tvMima'");
    view = finder.findRequiredView(source, R.id.tv_youxiang, "field 'tvYouxiang'");
    target.tvYouxiang = finder.castView(view, R.id.tv_youxiang, "field 'tvYouxiang'");
    view = finder.findRequiredView(source, R.id.tv_shoujihao, "field 'tvShoujihao'");
    target.tvShoujihao = finder.castView(view, R.id.tv_shoujihao, "field 'tvShoujihao'");
    // All four listeners call the same method, which tells the views apart by getId.
    view = finder.findRequiredView(source, R.id.rl_mima, "field 'rlMima' and method 'Viewview'");
    target.rlMima = finder.castView(view, R.id.rl_mima, "field 'rlMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_you, "field 'rlYou' and method 'Viewview'");
    target.rlYou = finder.castView(view, R.id.rl_you, "field 'rlYou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'Viewview'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay on the views and still reach target.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.back = null;
    target.tvMima = null;
    target.tvYouxiang = null;
    target.tvShoujihao = null;
    target.rlMima = null;
    target.rlYou = null;
    target.rlPhone = null;
  }
}
