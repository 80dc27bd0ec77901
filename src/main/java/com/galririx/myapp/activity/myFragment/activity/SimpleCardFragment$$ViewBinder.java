/*
 * Connects the view fields of SimpleCardFragment to views inside the fragment's inflated layout,
 * and sends taps on five of them to its viewView method. bind searches source for each id, casts
 * the view to the field's type and stores it. iv_shenqing, tv_phone, rl_jikuan, rl_qixian and
 * setqian then get a listener that passes on the tapped view. The list view and the image view are
 * not bound here, because the fragment looks them up itself, and unbind clears the ten fields.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class SimpleCardFragment$$ViewBinder<T extends com.galririx.myapp.activity.myFragment.activity.SimpleCardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view the fragment passes to ButterKnife.bind, so ids are searched in that
   * layout, not in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws, and the quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.rl_tdh, "field 'rlTdh'");
    target.rlTdh = finder.castView(view, R.id.rl_tdh, "field 'rlTdh'");
    view = finder.findRequiredView(source, R.id.jie_name, "field 'jieName'");
    target.jieName = finder.castView(view, R.id.jie_name, "field 'jieName'");
    view = finder.findRequiredView(source, R.id.jie_jiekuan, "field 'jieJiekuan'");
    target.jieJiekuan = finder.castView(view, R.id.jie_jiekuan, "field 'jieJiekuan'");
    view = finder.findRequiredView(source, R.id.jie_qixian, "field 'jieQixian'");
    target.jieQixian = finder.castView(view, R.id.jie_qixian, "field 'jieQixian'");
    view = finder.findRequiredView(source, R.id.ll_ziliao, "field 'llZiliao'");
    target.llZiliao = finder.castView(view, R.id.ll_ziliao, "field 'llZiliao'");
    view = finder.findRequiredView(source, R.id.iv_shenqing, "field 'ivShenqing' and method 'viewView'");
    target.ivShenqing = finder.castView(view, R.id.iv_shenqing, "field 'ivShenqing'");
    // Each listener ignores taps that come before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'viewView'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jikuan, "field 'rlJikuan' and method 'viewView'");
    target.rlJikuan = finder.castView(view, R.id.rl_jikuan, "field 'rlJikuan'");
    // setOnClickListener makes the row clickable. The fragment sets clickable again after its
    // reply, and that later setting decides whether a tap reaches this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qixian, "field 'rlQixian' and method 'viewView'");
    target.rlQixian = finder.castView(view, R.id.rl_qixian, "field 'rlQixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setqian, "field 'setqian' and method 'viewView'");
    target.setqian = finder.castView(view, R.id.setqian, "field 'setqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The fragment binds them to the same view again when a reply
   * arrives and finds them null.
   */
  @Override public void unbind(T target) {
    target.rlTdh = null;
    target.jieName = null;
    target.jieJiekuan = null;
    target.jieQixian = null;
    target.llZiliao = null;
    target.ivShenqing = null;
    target.tvPhone = null;
    target.rlJikuan = null;
    target.rlQixian = null;
    target.setqian = null;
  }
}
