/*
 * Binds WebViewIn's fields. bind looks up the web view, back icon and title by id and fails if any
 * of them is missing from the layout. It routes clicks on the back icon through a debouncing
 * listener to Viewview. unbind nulls the three fields again when the activity calls
 * ButterKnife.unbind.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class WebViewIn$$ViewBinder<T extends WebViewIn> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'Viewview'");
        target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(
                View p0)
            {
                target.Viewview(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
        target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    }

    /**
     * Called from WebViewIn.onDestroy after webview.destroy(), so the field is cleared only after
     * the view has been released.
     */
    @Override public void unbind(T target)
    {
        target.webview = null;
        target.ivBack = null;
        target.title = null;
    }
}
