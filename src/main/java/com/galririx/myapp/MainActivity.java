/*
 * Hosts four tab pages and closes the app on a second back press. onCreate binds mTab and builds
 * one TabEntity per title with its selected and unselected icon. It then adds the four fragments
 * in the same order and passes both lists to setTabData, along with the fragment manager and the
 * tab_content container id. onKeyDown catches the back key and uses exitTime to tell a first press
 * from a second one.
 */
package com.galririx.myapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galririx.myapp.activity.aboutFragment.AboutActivity;
import com.galririx.myapp.activity.commonFragment.CommonActivity;
import com.galririx.myapp.activity.homeFragment.HomeActivity;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.MyActivity;
import com.galririx.myapp.bean.TabEntity;
import com.galririx.myapp.http.ToastUtils;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    @Bind(R.id.tab)
    CommonTabLayout mTab;
    /**
     * Index i of mTitles, both icon arrays and mFragments all belong to the same tab, so they must
     * keep the same order and length.
     */
    private String[] mTitles = {"首页", "关于", "常见","我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.fuwu3x, R.mipmap.guanyu3x,
            R.mipmap.changjian3x, R.mipmap.wode3x};
    private int[] mIconSelectIds = {
            R.mipmap.fuwus3x, R.mipmap.guanyus3x,
            R.mipmap.changjian1s3x, R.mipmap.wodes3x};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    public static MainActivity mainActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mainActivity=this;
        for (int i = 0; i < mTitles.length; i++) {
            mTabs.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }


        mFragments.add(HomeActivity.getInstance());
        mFragments.add(AboutActivity.getInstance());
        mFragments.add(CommonActivity.getInstance());
        mFragments.add(MyActivity.getInstance());

        mTab.setTabData(mTabs, getSupportFragmentManager(), R.id.tab_content, mFragments);

    }
    /**
     * Stays 0 until the first back press, then holds the time of the last press that showed the
     * toast.
     */
    private long exitTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            // Example: a press at 10000 ms stores exitTime 10000. A press at 11500 gives 1500,
            // which is not over 2000, so the app exits. A press at 12500 instead shows the toast
            // again and resets exitTime.
            if((System.currentTimeMillis()-exitTime) > 2000){  //System.currentTimeMillis()无论何时调用，肯定大于2000
                ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            }else {

                finish();
                SignActivity.signActivity.finish();
                System.exit(0);
            }
            // Returning true consumes the back key in both branches.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
