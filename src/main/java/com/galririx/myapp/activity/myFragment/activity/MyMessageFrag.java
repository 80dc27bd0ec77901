/*
 * Shows a read-only profile screen. After binding the views, it copies seven static fields of
 * SignActivity (account name, real name, ID card, phone, email, QQ and address) into text views,
 * and makes the back arrow finish the activity.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;

public class MyMessageFrag extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_yh)
    TextView tvYh;
    @Bind(R.id.tv_xm)
    TextView tvXm;
    @Bind(R.id.tv_sf)
    TextView tvSf;
    @Bind(R.id.tv_sj)
    TextView tvSj;
    @Bind(R.id.tv_yx)
    TextView tvYx;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_zz)
    TextView tvZz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymess);
        ButterKnife.bind(this);
        activityTitle.setText("我的基础信息");
        back.setVisibility(View.VISIBLE);
        // The values are read once here, so changes to the SignActivity fields made while the
        // screen is open do not show until it is reopened.
        tvYh.setText(SignActivity.accountName);
        tvXm.setText(SignActivity.realName);
        tvSf.setText(SignActivity.idCard);
        tvSj.setText(SignActivity.phone);
        tvYx.setText(SignActivity.email);
        tvQq.setText(SignActivity.qq);
        tvZz.setText(SignActivity.address);
        // Back is wired by hand because the generated binder adds no click listener for it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
