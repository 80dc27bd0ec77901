/*
 * A GestureDetector turns touches into wheel motion: onScroll moves offset directly through
 * moveTo, and onFling starts the OverScroller. computeScroll runs on each redraw and copies the
 * scroller's position into offset until it stops. Then it chains the next step: a finished fling
 * starts settle(), and a finished settle reports selectedIndex(). offset is measured from
 * initPosition, so onDraw and selectedIndex both turn offset into a row index by dividing by
 * rowHeight(). setItems and setInitPosition should come before the user touches the wheel, because
 * the bounds and the index both depend on them.
 */
package com.galririx.myapp.banknames;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.galririx.myapp.activity.homeFragment.mobile.bankListMobile;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker of bank names drawn on a Canvas. Seven rows show at once and the middle one is
 * the selection. Dragging or flinging turns the wheel; when it stops it settles on the nearest
 * row and reports that row's index to the listener. By default the rows repeat round the wheel;
 * setNotLoop() makes it stop at the first and last name.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 7;
    /**
     * mode records which scroller animation is running, so that computeScroll knows what to do
     * once the scroller stops.
     */
    private static final int IDLE = 0, FLING = 1, SETTLE = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> names = new ArrayList<>();
    private final OverScroller scroller;
    private final GestureDetector detector;
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int initPosition;
    /** Pixels the wheel has turned from initPosition; a row is rowHeight() pixels. */
    private int offset;
    private int mode = IDLE;

    public LoopView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling or settle so the finger takes over from the wheel's
                // current offset.
                scroller.forceFinished(true);
                mode = IDLE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so dragging upward is positive
                // and turns the wheel toward later rows.
                moveTo(offset + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mode = FLING;
                // Velocity is negated to match onScroll: an upward fling has negative velocityY,
                // so offset grows. The fling is bounded by the same limits as moveTo.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, minOffset(), maxOffset());
                invalidate();
                return true;
            }
        });
        setTextSize(16f);
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<bankListMobile> items) {
        names.clear();
        for (bankListMobile item : items) {
            names.add(item.getBankName());
        }
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Zero offset puts initPosition in the middle row.
        offset = 0;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private int rowHeight() {
        // A row is twice the text height. For example, 16sp at a density of 2 (font scale 1) gives
        // 32px text, so rows are 64px and the view asks for 448px.
        return (int) (paint.getTextSize() * 2);
    }

    private int minOffset() {
        // When looping, the bounds are half the int range, so adding pixel deltas cannot overflow.
        // Without looping, initPosition 2 with 64px rows gives -128, which is row 0.
        return loop ? Integer.MIN_VALUE / 2 : -initPosition * rowHeight();
    }

    private int maxOffset() {
        // Without looping, 5 names, initPosition 2 and 64px rows give 128, which is the last row
        // (index 4).
        return loop ? Integer.MAX_VALUE / 2 : (names.size() - 1 - initPosition) * rowHeight();
    }

    private void moveTo(int value) {
        offset = Math.max(minOffset(), Math.min(maxOffset(), value));
        invalidate();
    }

    private int selectedIndex() {
        // Rounds to the nearest row: offset 100 with 64px rows is 1.5625, which rounds to 2, so
        // the index is initPosition + 2. The double modulo wraps negatives, because Java's % keeps
        // the sign: -1 with 5 names gives 4.
        int index = initPosition + Math.round((float) offset / rowHeight());
        return loop ? (index % names.size() + names.size()) % names.size() : index;
    }

    /** Turns the wheel to the nearest whole row; computeScroll reports the row when it gets there. */
    private void settle() {
        int row = rowHeight();
        mode = SETTLE;
        // Moves by the gap to the nearest row boundary. Offset 100 with 64px rows snaps to 128, so
        // the wheel moves 28px over 200ms.
        scroller.startScroll(0, offset, 0, Math.round((float) offset / row) * row - offset, 200);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector has already seen this event, so if the release was a fling, mode is FLING
        // and the fling's end will settle instead.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode != FLING) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called during drawing. moveTo invalidates, which brings another call, so the loop runs
        // until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
        } else if (mode == FLING) {
            settle();
        } else if (mode == SETTLE) {
            mode = IDLE;
            if (listener != null && !names.isEmpty()) {
                listener.onItemSelected(selectedIndex());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String name : names) {
            widest = Math.max(widest, paint.measureText(name));
        }
        // Width is the widest name plus four text sizes of margin. Height is seven rows.
        // resolveSize keeps both within the parent's limits.
        setMeasuredDimension(resolveSize((int) (widest + paint.getTextSize() * 4), widthMeasureSpec),
                resolveSize(rowHeight() * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (names.isEmpty()) {
            return;
        }
        int row = rowHeight();
        // floor rather than truncation keeps negative offsets right: offset -10 with 64px rows
        // gives first -1 and part 54.
        int first = (int) Math.floor((float) offset / row);
        int part = offset - first * row;
        float centerY = getHeight() / 2f;
        // ascent is negative, so this shifts the baseline down by half the text height and centres
        // each name on its y.
        float toBaseline = -(paint.ascent() + paint.descent()) / 2;
        // Draws one extra row above and below the seven visible ones, so rows that are partly
        // scrolled in are not missing.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = initPosition + first + i;
            if (loop) {
                index = (index % names.size() + names.size()) % names.size();
            } else if (index < 0 || index >= names.size()) {
                continue;
            }
            float y = centerY + i * row - part;
            // Only the row within half a row of the centre is drawn black; the rest are gray.
            paint.setColor(Math.abs(y - centerY) < row / 2f ? Color.BLACK : Color.GRAY);
            canvas.drawText(names.get(index), getWidth() / 2f, y + toBaseline, paint);
        }
        paint.setColor(Color.LTGRAY);
        // These two lines bracket the selected row.
        canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, paint);
        canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, paint);
    }
}
