/*
 * Binds SecurityCodeFrag's title, cancel view, three password fields and fi button to views by id,
 * and routes clicks on cancel and fi to viewView; unbind nulls all six fields when
 * SecurityCodeFrag.onDestroy calls ButterKnife.unbind.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class SecurityCodeFrag$$ViewBinder<T extends SecurityCodeFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the layout set in SecurityCodeFrag.onCreate
    // lacks the id.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'viewView'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.viewView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.oldpass, "field 'oldpass'");
    target.oldpass = finder.castView(view, R.id.oldpass, "field 'oldpass'");
    view = finder.findRequiredView(source, R.id.newPass, "field 'newPass'");
    target.newPass = finder.castView(view, R.id.newPass, "field 'newPass'");
    // The three EditTexts get no listeners; viewView reads them only when fi is clicked.
    view = finder.findRequiredView(source, R.id.setNewPass, "field 'setNewPass'");
    target.setNewPass = finder.castView(view, R.id.setNewPass, "field 'setNewPass'");
    view = finder.findRequiredView(source, R.id.fi, "field 'fi' and method 'viewView'");
    target.fi = finder.castView(view, R.id.fi, "field 'fi'");
    // Shares one handler with cancel: viewView switches on the view id, and the debouncing base
    // class drops clicks that arrive before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.viewView(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.cancel = null;
    target.oldpass = null;
    target.newPass = null;
    target.setNewPass = null;
    target.fi = null;
  }
}
