/*
 * Lets the user share an invitation through six channels using the UMeng share SDK. onCreate binds
 * the views, then builds once the three pieces every share reuses: a logo bitmap wrapped as a
 * UMImage, a link made from a fixed page address plus SignActivity.spreadNum, and a message with
 * that link appended. listV fills the list with one row per channel. A tap builds and sends a
 * ShareAction for the chosen channel, with umShareListener reporting success, failure or cancel as
 * a toast. onActivityResult passes results from the launched platform app on to UMShareAPI.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.adapter.MyMenuItemAdp;
import com.galririx.myapp.http.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

public class InviteFriend extends FragmentActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.invitelist)
    ListView invitelist;
    SHARE_MEDIA platform = null;
    UMImage image;
    Bitmap bitmap;
    String url = null;
    String titles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriend);
        ButterKnife.bind(this);
        activityTitle.setText("邀请好友");
        back.setVisibility(View.VISIBLE);
        // Decoded once here and reused by every share from this screen.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        image = new UMImage(this, bitmap);
        // spreadNum is read only at creation. A later change to it is not picked up until the
        // screen is created again.
        url = "http://www.lender.example/zhuanti/apptuiguang.html?mark=" + SignActivity.spreadNum;
        // The same string is passed as both the share text and the share title, so the link
        // appears in the message body.
        titles = "缺钱花？？快来下载书香贷app！书香贷——大学生借款利器！" + url;


        listV();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void listV() {
        // Parallel arrays. Row i's icon and label must line up with case i in itemClickListener.
        int[] image = {R.mipmap.yaoweixin3x, R.mipmap.yaopengyouquan3x, R.mipmap.yaoqq3x, R.mipmap.yaoqqq3x, R.mipmap.yaoduanxin3x,R.mipmap.yaoxinlang3x};
        String[] text = {"微信好友","微信朋友圈","QQ好友","QQ空间","手机短信","新浪微博"};
        MyMenuItemAdp adapter = new MyMenuItemAdp(this,image,text,2);
        invitelist.setAdapter(adapter);
        invitelist.setOnItemClickListener(itemClickListener);
    }

    /**
     * Position selects the platform. Rows 0 to 3 send image, text, title and link. SMS (row 4)
     * sends only text and image, and its text already contains the link. Sina (row 5) sends text,
     * image and link with no separate title.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    platform = SHARE_MEDIA.WEIXIN;
                    new ShareAction(InviteFriend.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                            .withMedia(image).withText(titles).withTitle(titles).withTargetUrl(url).share();
                    break;
                case 1:
                    platform = SHARE_MEDIA.WEIXIN;
                    new ShareAction(InviteFriend.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                            .withMedia(image).withText(titles).withTitle(titles).withTargetUrl(url).share();
                    break;
                case 2:
                    platform = SHARE_MEDIA.QQ;
                    new ShareAction(InviteFriend.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                            .withMedia(image).withText(titles).withTitle(titles).withTargetUrl(url).share();
                    break;
                case 3:
                    platform = SHARE_MEDIA.QQ;
                    new ShareAction(InviteFriend.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                            .withMedia(image).withText(titles).withTitle(titles).withTargetUrl(url).share();
                    break;
                case 4:
                    new ShareAction(InviteFriend.this).setPlatform(SHARE_MEDIA.SMS).setCallback(umShareListener)
                            .withText(titles).withMedia(image).share();
                    break;
                case 5:
                    platform = SHARE_MEDIA.SINA;
                    new ShareAction(InviteFriend.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                            .withText(titles).withMedia(image).withTargetUrl(url).share();
                    break;
            }
        }
    };
    /**
     * Each callback's platform parameter hides the field of the same name, so the toast names the
     * platform the SDK reports.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.showToast(InviteFriend.this, platform + " 分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(InviteFriend.this, platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(InviteFriend.this, platform + " 分享取消了");

        }
    };

    /**
     * The share SDK gets the result of the platform app it launched through this forward. Without
     * it, umShareListener may never be called for those shares.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("auth", "on activity re 2");
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("auth", "on activity re 3");
    }

    /**
     * Sets the bound fields to null, including invitelist, which the item listener belongs to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
