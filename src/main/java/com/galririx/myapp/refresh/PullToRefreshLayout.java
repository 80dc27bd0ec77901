/*
 * Runs a small state machine (INIT, two release states, two busy states) driven from
 * dispatchTouchEvent. Each finger move changes pullDownY or pullUpY, changeState updates the head
 * or foot text and asks for a new layout, and onLayout then shifts head, child and foot together
 * by the sum of the two offsets. onFinishInflate must have run before any touch or layout, since
 * it finds the child and adds the head and foot. A listener must be set before the user lets go
 * past a threshold, because release calls it directly.
 */
package com.galririx.myapp.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one Pullable view (its only child in the layout) and adds a head above it and a foot
 * below it. Pulling the child down while it canPullDown shows the head; let go past the head's
 * height and onRefresh is called. Pulling up while it canPullUp does the same with the foot and
 * onLoadMore. refreshFinish / loadmoreFinish show the result (0 succeeded, anything else failed)
 * for a second and then hide the head or foot.
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * REFRESHING and LOADING last until refreshFinish or loadmoreFinish runs and its delayed reset
     * sets the state back to INIT.
     */
    private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3, LOADING = 4;
    private int state = INIT;
    private OnRefreshListener listener;
    private View content;
    private TextView head, foot;
    /** How far the child is pulled: pullDownY >= 0 shows the head, pullUpY <= 0 the foot. */
    private float pullDownY, pullUpY;
    /**
     * lastY is the finger's previous y, so each move adds only the step since the last event;
     * pulling records whether this gesture has already been taken from the child.
     */
    private float lastY;
    private boolean pulling;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before edgeView adds the head and foot, so the content is the first child of the
        // layout; it must implement Pullable, or the cast in dispatchTouchEvent fails.
        content = getChildAt(0);
        head = edgeView("下拉刷新");
        foot = edgeView("上拉加载更多");
    }

    private TextView edgeView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The head and foot are 60 dp tall, e.g. 120 px at density 2; that height is also the pull
        // distance needed to reach a release state.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * getResources().getDisplayMetrics().density)));
        return view;
    }

    public void refreshFinish(int result) {
        head.setText(result == 0 ? "刷新成功" : "刷新失败");
        // The state stays REFRESHING during this second, so the result text stays on screen; the
        // reset then hides the head by laying out with a zero offset.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pullDownY = 0;
                changeState(INIT);
            }
        }, 1000);
    }

    public void loadmoreFinish(int result) {
        foot.setText(result == 0 ? "加载成功" : "加载失败");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pullUpY = 0;
                changeState(INIT);
            }
        }, 1000);
    }

    /**
     * INIT resets both texts, so one call after either finish restores the head and the foot
     * alike.
     */
    private void changeState(int newState) {
        state = newState;
        switch (state) {
            case INIT:
                head.setText("下拉刷新");
                foot.setText("上拉加载更多");
                break;
            case RELEASE_TO_REFRESH:
                head.setText("释放立即刷新");
                break;
            case REFRESHING:
                head.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                foot.setText("释放立即加载");
                break;
            case LOADING:
                foot.setText("正在加载...");
                break;
        }
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Pullable pullable = (Pullable) content;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset moves at half the finger's speed: a move of 100 px adds 50 px.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // A pull already under way goes on; a new downward pull starts only when the
                // finger moves down, nothing is pulled up, no load is running and the child is at
                // its top.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && state != LOADING && pullable.canPullDown())) {
                    // Clamped at zero, so moving back past the start stops at zero: 20 px pulled
                    // and a step of -30 gives 0, not -10.
                    pullDownY = Math.max(0, pullDownY + dy);
                    if (state != REFRESHING) {
                        // With a 120 px head, 130 px pulled gives RELEASE_TO_REFRESH and 100 px
                        // gives INIT; while REFRESHING the text is left alone.
                        changeState(pullDownY >= head.getHeight() ? RELEASE_TO_REFRESH : INIT);
                    }
                } else if (pullUpY < 0 || (dy < 0 && state != REFRESHING && pullable.canPullUp())) {
                    // Mirrors the downward case with negative values, clamped at zero from below.
                    pullUpY = Math.min(0, pullUpY + dy);
                    if (state != LOADING) {
                        changeState(-pullUpY >= foot.getHeight() ? RELEASE_TO_LOAD : INIT);
                    }
                }
                requestLayout();
                // The first time the content is off its rest place in a gesture, the child gets
                // one ACTION_CANCEL so it drops its press or scroll; from then on the layout keeps
                // every move and the child sees none.
                if (pullDownY > 0 || pullUpY < 0) {
                    if (!pulling) {
                        pulling = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is handled like a lift, so a cancelled gesture past the threshold
                // still starts a refresh or load.
                if (state == RELEASE_TO_REFRESH) {
                    // Snaps to exactly the head height, so the head stays fully visible while the
                    // refresh runs.
                    pullDownY = head.getHeight();
                    changeState(REFRESHING);
                    listener.onRefresh(this);
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -foot.getHeight();
                    changeState(LOADING);
                    listener.onLoadMore(this);
                } else {
                    // While busy, a deeper pull springs back to the head or foot size (200 px
                    // pulled with a 120 px head gives 120); in any other state both offsets return
                    // to zero.
                    pullDownY = state == REFRESHING ? Math.min(pullDownY, head.getHeight()) : 0;
                    pullUpY = state == LOADING ? Math.max(pullUpY, -foot.getHeight()) : 0;
                    requestLayout();
                }
                // A gesture that became a pull also keeps its lift from the child, which has
                // already been cancelled.
                if (pulling) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Normally only one offset is non-zero; with pullDownY 120 the child sits 120 px down and
        // the head fills 0 to 120, and the foot always follows the child's bottom.
        int top = (int) (pullDownY + pullUpY);
        int bottom = top + content.getMeasuredHeight();
        head.layout(0, top - head.getMeasuredHeight(), head.getMeasuredWidth(), top);
        content.layout(0, top, content.getMeasuredWidth(), bottom);
        foot.layout(0, bottom, foot.getMeasuredWidth(), bottom + foot.getMeasuredHeight());
    }
}
