/*
 * Holds one button's pixel width and icon. setIcon looks up the drawable resource through the
 * context given to the constructor.
 */
package com.galririx.myapp.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * One button of a SwipeMenu: its width in pixels and its icon.
 */
public class SwipeMenuItem {
    private Context context;
    /**
     * Starts at 0 until set. SwipeMenuListView adds up the widths to get the menu's width, so an
     * item left at 0 adds nothing to the swipe distance.
     */
    private int width;
    private Drawable icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        this.icon = ContextCompat.getDrawable(context, resId);
    }
}
