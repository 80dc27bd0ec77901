/*
 * setAdapter wraps the caller's adapter in MenuAdapter, whose getView hands back a MenuRow holding
 * the caller's row view plus a menu freshly built by menuCreator. onTouchEvent watches each
 * gesture: a mostly horizontal drag on a MenuRow moves that row through setOffset, and every other
 * event goes to ListView for scrolling and clicks. touchRow is the row under the current gesture,
 * and openRow is the row left open, if any; touching another row closes it. menuCreator is read on
 * every getView, so changing it affects only rows bound afterwards.
 */
package com.galririx.myapp.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows hide a menu at their right edge. The adapter given to setAdapter is
 * wrapped so that each row holds the adapter's view and a row of menu buttons built by the
 * SwipeMenuCreator. Swiping a row left past half the menu's width leaves the menu open; a tap on
 * a button reports the row's position, its menu and the button's index, and closes the menu.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Distance a finger must move before horizontal motion can count as a swipe.
     */
    private final int touchSlop;
    private float downX, downY;
    private boolean swiping;
    /**
     * The row's offset when the swipe began, so dragging an already open row carries on from
     * -menuWidth.
     */
    private int startOffset;
    private MenuRow touchRow, openRow;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rows of the previous adapter no longer belong to the list, so none stays recorded as
        // open.
        openRow = null;
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives -1 when no row is under the finger, and getChildAt returns
                // null for an out-of-range index. A non-MenuRow child, such as a header, also
                // leaves touchRow null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchRow = child instanceof MenuRow ? (MenuRow) child : null;
                // Touching the open row itself keeps it open, so its buttons can be tapped or it
                // can be dragged shut.
                if (openRow != null && openRow != touchRow) {
                    openRow.setOffset(0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only once the horizontal movement passes touchSlop and is larger
                // than the vertical movement; otherwise ListView scrolls.
                if (!swiping && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    startOffset = touchRow.offset;
                    // A cancel event makes ListView drop the press, scroll or click it had started
                    // for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Clamped inside setOffset: with menuWidth 200, start 0 and dx -150, the row
                    // sits at -150.
                    touchRow.setOffset(startOffset + (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // With menuWidth 200, an offset of -120 is past -100, so the row snaps open to
                    // -200; at -80 it snaps shut. The snap is set directly, without animation.
                    boolean open = touchRow.offset < -touchRow.menuWidth / 2;
                    touchRow.setOffset(open ? -touchRow.menuWidth : 0);
                    openRow = open ? touchRow : null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Hands every call to the user's adapter but wraps each row view in a MenuRow. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the wrapped adapter, so its data-change notices reach
            // the list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MenuRow is reused, and its current content is passed on as convertView so
            // the wrapped adapter can reuse that view too.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View content = adapter.getView(position, row.content, parent);
            // A new menu is built for every bind. Without a creator the menu is empty, menuWidth
            // stays 0, and setOffset clamps every swipe to 0.
            SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            row.bind(position, content, menu);
            return row;
        }
    }

    /** One row: the adapter's view, and the menu laid beside it off the right edge. */
    private class MenuRow extends FrameLayout {
        View content;
        LinearLayout menuView;
        int position;
        int menuWidth;
        int offset;

        MenuRow(Context context) {
            super(context);
        }

        void bind(int position, View content, final SwipeMenu menu) {
            this.position = position;
            // The content is swapped only when the adapter returned a different view. It goes in
            // at index 0, under the menu.
            if (this.content != content) {
                if (this.content != null) {
                    removeView(this.content);
                }
                this.content = content;
                addView(content, 0);
            }
            if (menuView != null) {
                removeView(menuView);
            }
            menuView = new LinearLayout(getContext());
            menuWidth = 0;
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView button = new ImageView(menu.getContext());
                button.setImageDrawable(item.getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                // The index is fixed per button. The position is read when the click happens, so a
                // recycled row reports the position it is bound to at that moment.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOffset(0);
                        openRow = null;
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(MenuRow.this.position, menu, index);
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            // The menu sits at the right edge, and setOffset's translation pushes it just past the
            // edge while the row is closed.
            addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
            // Resets recycled rows to closed, so a row bound to a new position never shows its
            // menu.
            setOffset(0);
        }

        /** Moves the row left by -offset pixels (0 closed, -menuWidth open). */
        void setOffset(int value) {
            // Keeps the offset between -menuWidth (open) and 0 (closed).
            offset = Math.max(-menuWidth, Math.min(0, value));
            content.setTranslationX(offset);
            // With menuWidth 200: when closed, the menu is shifted 200px off the right edge; when
            // open, it sits at 0, flush with the edge.
            menuView.setTranslationX(menuWidth + offset);
        }
    }
}
