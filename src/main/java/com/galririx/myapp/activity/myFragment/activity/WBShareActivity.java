package com.galririx.myapp.activity.myFragment.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享的回调页面
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
