/*
 * onCreateView builds the pager and the dot row in code, so it must run before setData,
 * setIndicatorCenter, setWheel or setTime, which use those views or the handler. setData fills the
 * shared views list and infos, installs ViewAdapter and draws one dot per banner. The page
 * listener does three things: it maps each selected position to a banner index for the dots, stops
 * the wheel while the user drags, and at rest both jumps off a wrap-round copy and restarts the
 * wheel. The wheel Runnable moves one page forward and is queued again only by startWheel.
 */
package com.galririx.myapp.cycleViewL;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel of the home tab: a ViewPager of pictures with one indicator dot per banner.
 * When cycling, the caller's views hold a copy of the last banner in front and of the first at
 * the end; settling on a copy jumps to the banner it copies, so paging wraps round. When the
 * wheel is on, the pager moves on by itself every time milliseconds.
 */
public class CycleViewPager extends Fragment {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private CycleViewPagerHandler handler;
    /**
     * When cycling this holds two more pages than infos: the copies at both ends.
     */
    private final List<ImageView> views = new ArrayList<>();
    private List<CyclePictureMobile> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean isCycle;
    private boolean isWheel;
    /**
     * Auto-advance delay in milliseconds.
     */
    private int time = 5000;

    private final Runnable wheel = new Runnable() {
        @Override
        public void run() {
            // Does not queue itself again; the next run is queued by startWheel when the pager
            // comes to rest after this move.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    };

    public interface ImageCycleViewListener {
        void onImageClick(CyclePictureMobile info, int position, View imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        viewPager = new ViewPager(getActivity());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(getActivity());
        int pad = dp(8);
        indicatorLayout.setPadding(pad, pad, pad, pad);
        root.addView(indicatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        handler = new CycleViewPagerHandler(getActivity());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(infoIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Keeps the wheel from moving the pager under the user's finger; it restarts
                    // once the pager is idle.
                    handler.removeCallbacks(wheel);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int last = views.size() - 1;
                    // With 3 banners there are 5 views and last is 4. Resting on 0, the last
                    // banner's copy, jumps to 3; resting on 4, the first banner's copy, jumps to
                    // 1. Both jumps skip animation, so the switch is not seen.
                    if (isCycle && viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(last - 1, false);
                    } else if (isCycle && viewPager.getCurrentItem() == last) {
                        viewPager.setCurrentItem(1, false);
                    }
                    startWheel();
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending advance so it cannot run against the pager after its view is gone.
        handler.removeCallbacks(wheel);
    }

    /**
     * Shows views (with the wrap-round copies when cycling) for the banners in list.
     */
    public void setData(List<ImageView> views, List<CyclePictureMobile> list, ImageCycleViewListener listener) {
        this.views.clear();
        this.views.addAll(views);
        this.infos = list;
        this.listener = listener;
        for (ImageView view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time from the current page, so a copy reports the banner it
                    // copies.
                    int index = infoIndex(viewPager.getCurrentItem());
                    CycleViewPager.this.listener.onImageClick(infos.get(index), index, v);
                }
            });
        }
        indicatorLayout.removeAllViews();
        // A single banner gets no dots.
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
                params.leftMargin = dp(4);
                indicatorLayout.addView(new View(getActivity()), params);
            }
        }
        viewPager.setAdapter(new ViewAdapter());
        // When cycling, position 1 is the first real banner, past the leading copy.
        viewPager.setCurrentItem(isCycle ? 1 : 0, false);
        // Lights the first dot directly, since either start position shows the first banner.
        showIndicator(0);
    }

    /**
     * Like setData, but leaves out the two wrap-round copies: used for a single banner.
     */
    public void setSingleData(List<ImageView> views, List<CyclePictureMobile> list, ImageCycleViewListener listener) {
        // Drops the first and last views. setData copies the rest into its own list, so the
        // caller's list is not held.
        setData(views.subList(1, views.size() - 1), list, listener);
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Restarts the timer, so turning the wheel on or off takes effect at once.
        startWheel();
    }

    public void setTime(int time) {
        this.time = time;
        startWheel();
    }

    public void setIndicatorCenter() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(params);
    }

    private void startWheel() {
        // Removing first keeps at most one advance pending.
        handler.removeCallbacks(wheel);
        if (isWheel) {
            handler.postDelayed(wheel, time);
        }
    }

    /** Banner index for a pager position: position 0 is the last banner's copy, n + 1 the first's. */
    private int infoIndex(int position) {
        if (!isCycle) {
            return position;
        }
        // With 3 banners: position 0 gives (0 - 1 + 3) % 3 = 2, the last banner; 1 gives 0; 4
        // gives 0 again, the first banner's copy.
        return (position - 1 + infos.size()) % infos.size();
    }

    private void showIndicator(int index) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Each dot gets a new oval drawable: white for the current banner, gray for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? Color.WHITE : Color.GRAY);
            ViewCompat.setBackground(indicatorLayout.getChildAt(i), dot);
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels, truncating: 8dp at a density of 1.5 gives 12px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class ViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pages are the ImageViews themselves, so instantiateItem can return each view as
            // its own key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // A view is in the container only while the pager keeps its page; destroyItem removes
            // it so it can be added again when the page returns.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
