package com.galririx.myapp.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items hidden behind one row of a SwipeMenuListView, in order: index 0 is the first added.
 */
public class SwipeMenu {
    private Context context;
    private List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
