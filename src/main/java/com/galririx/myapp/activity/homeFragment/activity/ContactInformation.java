/*
 * Shows three contact categories and opens a detail screen for the one tapped. On each onStart,
 * showContacts reads three static flags from SignActivity, and for each flag that is true it swaps
 * in that category's image and blanks its text. Viewview, reached through the bound click
 * listeners, picks MassageFraT when the category's flag is true and MassageFra otherwise.
 * intoOtherView then starts it with the category label and a fixed number.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;

//联系人信息
public class ContactInformation extends FragmentActivity {

    @OnClick({R.id.back, R.id.tv_relativeinfo, R.id.tv_pilotinfo, R.id.tv_classmateinfo})
    public void Viewview(View v) {
        // Each contact case passes its own label along with the chosen class. For example, tapping
        // tv_pilotinfo while SignActivity.isExitFDY is true starts MassageFraT with "ship" set to
        // "导员" and "number" set to 1.
        switch (v.getId()) {
            case R.id.tv_relativeinfo:
                if (SignActivity.isExitJS) {
                    intoOtherView("直系亲属", MassageFraT.class);
                } else {
                    intoOtherView("直系亲属", MassageFra.class);
                }
                break;
            case R.id.tv_pilotinfo:
                if (SignActivity.isExitFDY) {
                    intoOtherView("导员", MassageFraT.class);
                } else {
                    intoOtherView("导员", MassageFra.class);
                }
                break;
            case R.id.tv_classmateinfo:
                if (SignActivity.isExitTX) {
                    intoOtherView("同学", MassageFraT.class);
                } else {
                    intoOtherView("同学", MassageFra.class);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.iv_relativeinfo)
    ImageView iv_relativeinfo;
    @Bind(R.id.iv_pilotinfo)
    ImageView iv_pilotinfo;
    @Bind(R.id.iv_classmateinfo)
    ImageView iv_classmateinfo;
    @Bind(R.id.tv_relativeinfo)
    TextView tv_relativeinfo;
    @Bind(R.id.tv_pilotinfo)
    TextView tv_pilotinfo;
    @Bind(R.id.tv_classmateinfo)
    TextView tv_classmateinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactinfo);
        ButterKnife.bind(this);
        title.setText("联系人信息");
        back.setVisibility(View.VISIBLE);
    }

    /**
     * Runs every time the activity comes back to the foreground, not only once as onCreate does,
     * so the images follow whatever the SignActivity flags hold at that moment.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showContacts();
    }

    /**
     * Every launch carries the label under "ship" and the int 1 under "number". targetClass is a
     * raw Class, so the caller decides which activity starts.
     */
    void intoOtherView(String string, Class targetClass) {
        Intent intent = new Intent(ContactInformation.this, targetClass);
        intent.putExtra("ship", string);
        intent.putExtra("number", 1);
        startActivity(intent);
    }

    private void showContacts() {//判断关系人是否存在
        // Only a true flag changes the views. A false flag leaves the image and text as the layout
        // or an earlier call set them.
        if (SignActivity.isExitJS) {
            iv_relativeinfo.setImageResource(R.mipmap.qinshu3x);
            tv_relativeinfo.setText("");
        }
        if (SignActivity.isExitFDY) {
            iv_pilotinfo.setImageResource(R.mipmap.daoyuan3x);
            tv_pilotinfo.setText("");
        }
        if (SignActivity.isExitTX) {
            iv_classmateinfo.setImageResource(R.mipmap.tongxue3x);
            tv_classmateinfo.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
