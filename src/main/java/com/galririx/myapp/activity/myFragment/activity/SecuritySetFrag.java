/*
 * Shows the security settings screen with rows for password, email and phone, and opens the
 * editing screen for the tapped row. onCreate sets the layout, binds the fields, keeps this
 * instance in a static field and fills the title. Each onStart calls setMess, which puts an arrow
 * to the right of the three texts and reads email and phone from SignActivity's static fields.
 * Viewview starts the chosen screen or finishes on back, and onDestroy unbinds the fields.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.MailboxBindingFrg;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;

/**
 * 安全设置
 */
public class SecuritySetFrag extends FragmentActivity {

    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_mima)
    TextView tvMima;
    @Bind(R.id.tv_youxiang)
    TextView tvYouxiang;
    @Bind(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @Bind(R.id.rl_mima)
    RelativeLayout rlMima;
    @Bind(R.id.rl_you)
    RelativeLayout rlYou;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    /**
     * Holds the last instance whose onCreate ran.
     */
    public static SecuritySetFrag securitySetFrag;//全局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_securityset);
        // Must follow setContentView, because the binder searches the content view and fails on a
        // missing id.
        ButterKnife.bind(this);
        securitySetFrag = this;
        activityTitle.setText("安全设置");
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, not once, so email and phone show what SignActivity
        // holds after a binding screen closes.
        setMess();
    }

    private void setMess() {
        Drawable drawable1 = getResources().getDrawable(R.mipmap.jiantou);
        // / 这一步必须要做,否则不会显示.
        drawable1.setBounds(0, 0, 20, 20);
        // One drawable object with 20 by 20 pixel bounds serves all three texts, and a padding of
        // 5 pixels separates it from the text.
        tvMima.setCompoundDrawables(null, null, drawable1, null);
        tvMima.setCompoundDrawablePadding(5);
        tvYouxiang.setCompoundDrawables(null, null, drawable1, null);
        tvYouxiang.setCompoundDrawablePadding(5);
        tvShoujihao.setCompoundDrawables(null, null, drawable1, null);
        tvShoujihao.setCompoundDrawablePadding(5);

        // Read from static fields at this moment; no request is sent here.
        tvYouxiang.setText(SignActivity.email);
        tvShoujihao.setText(SignActivity.phone);
    }

    @OnClick({R.id.rl_mima, R.id.rl_you, R.id.rl_phone,R.id.back})
    public void Viewview(View view) {
        Intent intent = new Intent();
        // The Intent is built before the switch and goes unused for back.
        switch (view.getId()) {
            case R.id.rl_mima:
                intent.setClass(SecuritySetFrag.this, SecurityCodeFrag.class);//修改安全密码
                startActivity(intent);
                break;
            case R.id.rl_you:
                intent.setClass(SecuritySetFrag.this, MailboxBindingFrg.class);//邮箱绑定
                startActivity(intent);
                break;
            case R.id.rl_phone:
                intent.setClass(SecuritySetFrag.this, PhoneBindingFrg.class);//手机绑定
                startActivity(intent);
                break;
            case R.id.back:
                // Closes this screen and returns to the one below it.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
