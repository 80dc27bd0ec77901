/*
 * Binds SignActivity's layout views to its fields and routes their clicks. bind looks up each
 * required view by resource id in the source, casts it to the field's type and stores it on the
 * target. For six of the nine views (clean, display, xuanze, forgetPassword, signIn, register) it
 * also attaches a debouncing click listener that forwards to target.Viewview. unbind clears every
 * field that bind set, so it pairs with a prior bind.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every id bound here must exist in activity_sign.
        view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
        target.title = finder.castView(view, R.id.activity_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.useName, "field 'useName'");
        target.useName = finder.castView(view, R.id.useName, "field 'useName'");
        view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'Viewview'");
        target.clean = finder.castView(view, R.id.clean, "field 'clean'");
        // Every click listener calls the one Viewview method, which branches on the view id; the
        // debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        view = finder.findRequiredView(source, R.id.display, "field 'display' and method 'Viewview'");
        target.display = finder.castView(view, R.id.display, "field 'display'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xuanze, "field 'xuanze' and method 'Viewview'");
        target.xuanze = finder.castView(view, R.id.xuanze, "field 'xuanze'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'Viewview'");
        target.forgetPassword = finder.castView(view, R.id.forgetPassword, "field 'forgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'Viewview'");
        target.signIn = finder.castView(view, R.id.signIn, "field 'signIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'Viewview'");
        target.register = finder.castView(view, R.id.register, "field 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Viewview(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the view references; code that reads them after
        // unbind sees null.
        target.title = null;
        target.useName = null;
        target.clean = null;
        target.password = null;
        target.display = null;
        target.xuanze = null;
        target.forgetPassword = null;
        target.signIn = null;
        target.register = null;
    }
}
