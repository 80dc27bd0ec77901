/*
 * Binds the seven views of a PlaceAccount screen and sends clicks on back, qingkong and search to
 * the target's single Viewview method through debouncing listeners. bind looks up each view by id
 * in the source and casts it into the target field. It attaches a listener only where a click
 * method was declared. unbind nulls all seven fields. The gv_city and lv_city views are not bound
 * here, so PlaceAccount looks them up itself.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class PlaceAccount$$ViewBinder<T extends com.galririx.myapp.activity.homeFragment.activity.PlaceAccount> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener collapses rapid repeated taps, so a double tap runs Viewview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.qingkong, "field 'qingkong' and method 'Viewview'");
    target.qingkong = finder.castView(view, R.id.qingkong, "field 'qingkong'");
    // The clear icon shares the same handler; Viewview separates the three clickable views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    view = finder.findRequiredView(source, R.id.l_gridview, "field 'lGridview'");
    target.lGridview = finder.castView(view, R.id.l_gridview, "field 'lGridview'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'Viewview'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // search is the third view routed to Viewview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.Viewview(p0);
      }
    });
  }

  /**
   * Nulls only the fields; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.back = null;
    target.etCity = null;
    target.qingkong = null;
    target.rlCity = null;
    target.lGridview = null;
    target.search = null;
  }
}
