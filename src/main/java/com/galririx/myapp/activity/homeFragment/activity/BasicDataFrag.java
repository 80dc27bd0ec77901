/*
 * Shows the user's basic profile (real name, email, QQ, home address) from SignActivity's static
 * fields, each with an icon marking whether the value is set. showProfile runs from onResume, so
 * the rows are rebuilt each time the screen comes back into view. Each text row opens an editor.
 * The real-name and mailbox rows open RealNameAuFrag and MailboxBindingFrg directly. The QQ and
 * address rows open SingleModification, with extras giving the title, the parameter name and the
 * URL to use.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.http.URL;

public class BasicDataFrag extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv_realNameAuthentication)
    ImageView iv_realName;
    @Bind(R.id.tv_realNameAuthentication)
    TextView tv_realName;
    @Bind(R.id.iv_MailboxBinding)
    ImageView iv_Mailbox;
    @Bind(R.id.tv_MailboxBinding)
    TextView tv_Mailbox;
    @Bind(R.id.iv_qq)
    ImageView iv_qq;
    @Bind(R.id.tv_qq)
    TextView tv_qq;
    @Bind(R.id.iv_HomeAddress)
    ImageView iv_HomeAddress;
    @Bind(R.id.tv_HomeAddress)
    TextView tv_HomeAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicdata);
        ButterKnife.bind(this);
        title.setText("基础资料");
        back.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on first display and on every return to this screen, so the rows show whatever
     * SignActivity holds at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProfile();
    }

    private void showProfile() {
        // All four rows follow the same rule. A non-empty value sets the filled icon, the text and
        // the tcolor text colour. An empty one only swaps in the icon ending in 0 and leaves the
        // text view's text and colour as they were.
        if (!TextUtils.isEmpty(SignActivity.realName)){
            iv_realName.setImageResource(R.mipmap.shiming);
            tv_realName.setText(SignActivity.realName);
            tv_realName.setTextColor(getResources().getColor(R.color.tcolor));
        }else {
            iv_realName.setImageResource(R.mipmap.shiming0);
        }
        if (!TextUtils.isEmpty(SignActivity.email)){
            iv_Mailbox.setImageResource(R.mipmap.youxiang);
            tv_Mailbox.setText(SignActivity.email);
            tv_Mailbox.setTextColor(getResources().getColor(R.color.tcolor));
        }else {
            iv_Mailbox.setImageResource(R.mipmap.youxiang0);
        }
        if (!TextUtils.isEmpty(SignActivity.qq)){
            iv_qq.setImageResource(R.mipmap.qq2x);
            tv_qq.setText(SignActivity.qq);
            tv_qq.setTextColor(getResources().getColor(R.color.tcolor));
        }else {
            iv_qq.setImageResource(R.mipmap.qq02x);
        }
        if (!TextUtils.isEmpty(SignActivity.address)){
            iv_HomeAddress.setImageResource(R.mipmap.jiazhu);
            tv_HomeAddress.setText(SignActivity.address);
            tv_HomeAddress.setTextColor(getResources().getColor(R.color.tcolor));
        }else {
            iv_HomeAddress.setImageResource(R.mipmap.jiazhu0);
        }
    }

    @OnClick({R.id.tv_realNameAuthentication, R.id.tv_MailboxBinding, R.id.tv_qq, R.id.tv_HomeAddress, R.id.back})
    public void Viewview(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //邮箱绑定
            case R.id.tv_MailboxBinding:
                intent.setClass(this,MailboxBindingFrg.class);
                startActivity(intent);
                break;
            //返回按钮
            case R.id.back:
                finish();
                break;
            //实名认证
            case R.id.tv_realNameAuthentication:
                intent.setClass(this, RealNameAuFrag.class);
                startActivity(intent);
                break;
            //qq修改
            case R.id.tv_qq:
                // SingleModification receives the current value under "activity" and a "hint" that
                // is either that value or, when it is empty, a prompt. It also gets the request
                // parameter name under "parmas" and the endpoint under "url". The address case
                // below differs only in these values.
                intent.setClass(this, SingleModification.class);
                intent.putExtra("title", "QQ号");
                intent.putExtra("activity", SignActivity.qq);
                if (TextUtils.isEmpty(SignActivity.qq)){
                    intent.putExtra("hint", "请输入QQ号");
                }else {
                    intent.putExtra("hint", SignActivity.qq);
                }
                intent.putExtra("parmas", "qq");
                intent.putExtra("url", URL.SETUSERQQ);
                startActivity(intent);
                break;
            //家庭住址修改
            case R.id.tv_HomeAddress:
                intent.setClass(this, SingleModification.class);
                intent.putExtra("title", "家庭住址");
                intent.putExtra("activity", SignActivity.address);
                if (TextUtils.isEmpty(SignActivity.address)){
                    intent.putExtra("hint", "请输入家庭住址");
                }else {
                    intent.putExtra("hint", SignActivity.address);
                }
                intent.putExtra("parmas", "address");
                intent.putExtra("url", URL.SETUSERADDRESS);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields through ButterKnife after the superclass has done its own
        // teardown.
        ButterKnife.unbind(this);
    }

}
