/*
 * Adds no members of its own; all behaviour comes from WXCallbackActivity.
 */
package com.galririx.myapp.activity.myFragment.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
