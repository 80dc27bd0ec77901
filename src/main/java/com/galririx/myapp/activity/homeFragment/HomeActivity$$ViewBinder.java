/*
 * Connects HomeActivity's annotated fields to views in the inflated layout and wires up its two
 * click handlers. bind looks up each view by id, casts it to the field's type and stores it on the
 * target, and unbind clears those same four fields. Loan and repayment clicks both go to viewView,
 * which tells them apart by view id.
 */
package com.galririx.myapp.activity.homeFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;
import com.galririx.myapp.bean.GridViewForScrollView;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description text if the id is absent from source,
        // so every id bound here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
        target.gridView = (GridViewForScrollView) finder.castView(view, R.id.gridview, "field 'gridView'");
        view = (View) finder.findRequiredView(source, R.id.activity_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.activity_title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.loan, "field 'loan' and method 'viewView'");
        target.loan = (TextView) finder.castView(view, R.id.loan, "field 'loan'");
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewView(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.repayment, "field 'repayment' and method 'viewView'");
        target.repayment = (TextView) finder.castView(view, R.id.repayment, "field 'repayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewView(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.gridView = null;
        target.title = null;
        target.loan = null;
        target.repayment = null;
    }
}
