/*
 * Connects the repayment screen's layout views to the activity's fields and sends clicks on back,
 * repayment and details to its viewView handler. Each view is required, and a missing one fails
 * with the quoted field name. unbind nulls all nine fields, and RepaymentFrag's response handler
 * relies on that to notice the screen has closed.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

/**
 * The bound on T lets bind assign RepaymentFrag's package-private fields directly.
 */
public class RepaymentFrag$$ViewBinder<T extends com.galririx.myapp.activity.homeFragment.activity.RepaymentFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    // The back, repayment and details listeners all call viewView, which branches on the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'viewView'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewView(p0);
        }
      });
    // These five text views only display server data, so they get no listener.
    view = finder.findRequiredView(source, R.id.repaymentDate, "field 'repaymentDate'");
    target.repaymentDate = finder.castView(view, R.id.repaymentDate, "field 'repaymentDate'");
    view = finder.findRequiredView(source, R.id.repaymentAmount, "field 'repaymentAmount'");
    target.repaymentAmount = finder.castView(view, R.id.repaymentAmount, "field 'repaymentAmount'");
    view = finder.findRequiredView(source, R.id.applicationDate, "field 'applicationDate'");
    target.applicationDate = finder.castView(view, R.id.applicationDate, "field 'applicationDate'");
    view = finder.findRequiredView(source, R.id.residualAmount, "field 'residualAmount'");
    target.residualAmount = finder.castView(view, R.id.residualAmount, "field 'residualAmount'");
    view = finder.findRequiredView(source, R.id.numberPeriods, "field 'numberPeriods'");
    target.numberPeriods = finder.castView(view, R.id.numberPeriods, "field 'numberPeriods'");
    view = finder.findRequiredView(source, R.id.repayment, "field 'repayment' and method 'viewView'");
    target.repayment = finder.castView(view, R.id.repayment, "field 'repayment'");
    // Debouncing drops a fast second tap on repayment, so a single tap starts UploadPhotoFragT
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.details, "field 'details' and method 'viewView'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewView(p0);
        }
      });
  }

  /**
   * Clearing applicationDate matters most, because RepaymentFrag.onResponse tests that field for
   * null to skip updating a closed screen.
   */
  @Override
  public void unbind(T target) {
    target.activityTitle = null;
    target.back = null;
    target.repaymentDate = null;
    target.repaymentAmount = null;
    target.applicationDate = null;
    target.residualAmount = null;
    target.numberPeriods = null;
    target.repayment = null;
    target.details = null;
  }
}
