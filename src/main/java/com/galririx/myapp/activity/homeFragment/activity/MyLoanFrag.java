/*
 * Shows the user's loans on three swipeable tabs. onCreate builds one SimpleCardFragment per tab
 * from the parallel map and url arrays and hands them to a FragmentPagerAdapter on the ViewPager.
 * It then links the SlidingTabLayout to that pager, so the tab labels come from the titles array.
 * The three arrays are matched by index.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galririx.myapp.R;
import com.galririx.myapp.activity.myFragment.activity.SimpleCardFragment;
import com.galririx.myapp.http.URL;

import java.util.ArrayList;

//我的借款
public class MyLoanFrag extends FragmentActivity implements OnTabSelectListener {

    @Bind(R.id.activity_title)
    TextView title;//标题
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tl_9)
    SlidingTabLayout tl_9;//tab
    @Bind(R.id.vp)
    ViewPager vp;//滑动
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * titles, map and url are parallel: index i of each describes the same tab. The loop runs over
     * map.length, so url needs at least as many entries, and titles must cover every page.
     */
    private final String[] titles = {"申请中", "还款中", "已结清"};
    private final int[] map = {R.mipmap.meishenqing3x,R.mipmap.meihuankuan3x,R.mipmap.meijieqing3x};
    String[] url = {URL.APPLYINGLOAN,URL.REPAYINGLOAN,URL.GETFINISH};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myloanfrag);
        ButterKnife.bind(this);
        title.setText("我的借款");
        back.setVisibility(View.VISIBLE);

        for (int i=0;i<map.length;i++){
            fragments.add(SimpleCardFragment.getInstance(map[i],url[i]));
        }
        // The fragments must be added before the adapter is set, because getCount reads the
        // fragments list size.
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, since the tab layout reads the page count and titles from the
        // pager's adapter when linked.
        tl_9.setViewPager(vp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * ViewPager适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The page count comes from fragments while the labels come from titles, so both must hold
         * the same number of entries (three here).
         */
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in onCreate rather than creating a new fragment on each
            // call.
            return fragments.get(position);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }
}
