/*
 * Builds the "my account" tab as a Fragment. It shows the signed-in user's name, phone and two
 * verification icons, taken from static fields on SignActivity. Below that is a nine-row menu in
 * which each row opens another screen. The root view is inflated once and kept in mview, so every
 * later onCreateView call only binds the ButterKnife fields again. onStart refreshes the header
 * each time the tab becomes visible. Tapping rlmy opens MyMessageFrag. Tapping exct finishes
 * MainActivity and wipes the "content" preferences.
 */
package com.galririx.myapp.activity.myFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.AuthenticationData;
import com.galririx.myapp.activity.homeFragment.activity.BankCardDisplay;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.CommonProblem;
import com.galririx.myapp.activity.homeFragment.activity.ContactInformation;
import com.galririx.myapp.activity.homeFragment.activity.MyLoanFrag;
import com.galririx.myapp.activity.homeFragment.activity.NotFilledInformation;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.adapter.MyMenuItemAdp;
import com.galririx.myapp.activity.myFragment.activity.MineFrag;
import com.galririx.myapp.activity.myFragment.activity.MyExtension;
import com.galririx.myapp.activity.myFragment.activity.MyMessageFrag;
import com.galririx.myapp.activity.myFragment.activity.SecuritySetFrag;

public class MyActivity extends Fragment {


    /**
     * Root view cached across onCreateView calls, which keeps the menu adapter and list height
     * from the first inflate.
     */
    private View mview;
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.myName)
    TextView myName;
    @Bind(R.id.myPhone)
    TextView myPhone;
    @Bind(R.id.iv_shiming)
    ImageView ivShiming;
    @Bind(R.id.iv_youxiang)
    ImageView ivYouxiang;
    @Bind(R.id.mylist)
    ListView mylist;
    @Bind(R.id.rlmy)
    RelativeLayout rlmy;
    @Bind(R.id.exct)
    Button exct;

    /**
     * Returns a new fragment each call, with no arguments bundle.
     */
    public static MyActivity getInstance() {
        return new MyActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Runs through the binder's click listeners for the two ids below. Any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.rlmy,R.id.exct})
    public void viewView(View v){
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.rlmy:
                it.setClass(getActivity(), MyMessageFrag.class);
                startActivity(it);
                break;
            case R.id.exct:
                // Goes through a static reference to the main activity rather than through
                // getActivity().
                MainActivity.mainActivity.finish();
                SharedPreferences share = getActivity().getSharedPreferences("content",Context.MODE_PRIVATE);
                // Removes every key in the private "content" preferences file. commit writes
                // synchronously on the calling thread.
                share.edit().clear().commit();
                break;
        }
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is bound again, as onDestroyView unbound it, and
        // returned. Menu setup runs only on the first inflate.
        if (mview != null) {
            ButterKnife.bind(this, mview);
            return mview;
        } else {
            mview = inflater.inflate(R.layout.activity_my, container, false);
        }
        ButterKnife.bind(this, mview);
        // Set only on the first inflate. A reused mview keeps the text it already has.
        activityTitle.setText("我的书香贷");
        intoView();
        return mview;
    }

    /**
     * The header is refreshed here rather than in onCreateView, so values that change on other
     * screens show up when the user comes back to this tab.
     */
    @Override
    public void onStart() {
        super.onStart();
        myMess();
    }

    /**
     * Copies SignActivity's static account fields into the header. The two icons only ever switch
     * to their verified images here; nothing in this class sets them back.
     */
    private void myMess() {
        myName.setText(SignActivity.accountName);
        myPhone.setText(SignActivity.phone);
        if (!TextUtils.isEmpty(SignActivity.idCard)) {
            ivShiming.setImageResource(R.mipmap.toushiming3x);
        }
        if (SignActivity.emailVerified) {
            ivYouxiang.setImageResource(R.mipmap.touyouxiang3x);
        }
    }

    private void intoView() {
        // image and text are parallel arrays. Index i supplies row i's icon and label, and must
        // match case i in itemClickListener. Reordering one array without the other two mislabels
        // rows or opens the wrong screen.
        int[] image = {R.mipmap.wjiekuan3x, R.mipmap.wxueji3x, R.mipmap.wlianxiren3x, R.mipmap.wrenzheng3x, R.mipmap.wyinhang3x,
                R.mipmap.wanquan3x, R.mipmap.wtuiguang3x, R.mipmap.wchangjian3x, R.mipmap.wguanyu3x};
        String[] text = {"我的借款", "学籍信息", "联系人信息", "认证资料", "银行卡信息", "安全设置", "我的推广", "常见问题", "关于我们"};
        MyMenuItemAdp adapter = new MyMenuItemAdp(getActivity(), image, text, 1);
        mylist.setAdapter(adapter);
        // Gives the list a fixed height that fits all nine rows, so it shows every row at once
        // instead of scrolling inside itself.
        setListViewHeightBasedOnChildren(mylist);
        mylist.setFocusable(false);
        mylist.setOnItemClickListener(itemClickListener);
    }

    /**
     * Sizes listView to the sum of its rows' natural heights plus the dividers between them. It
     * does nothing if no adapter is set yet, so it must be called after setAdapter.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // Each row view is built by the adapter and measured with spec 0 (UNSPECIFIED), so it
        // reports its natural height. For example, nine rows of 120 px give a total of 1080.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. With the nine rows of 120 px and 2 px
        // dividers, this is 1080 + 2 × 8 = 1096.
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    /**
     * Maps the tapped position to a screen by menu order. Row 4 opens BankCardInfo when
     * SignActivity.bankCount is 0 and BankCardDisplay for any other value. Positions outside 0 to
     * 8 match no case and do nothing.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    toOtherView(MyLoanFrag.class);
                    break;
                case 1:
                    toOtherView(NotFilledInformation.class);
                    break;
                case 2:
                    toOtherView(ContactInformation.class);
                    break;
                case 3:
                    toOtherView(AuthenticationData.class);
                    break;
                case 4:
                    if (SignActivity.bankCount == 0) {
                        toOtherView(BankCardInfo.class);
                    } else {
                        toOtherView(BankCardDisplay.class);
                    }
                    break;
                case 5:
                    toOtherView(SecuritySetFrag.class);
                    break;
                case 6:
                    toOtherView(MyExtension.class);
                    break;
                case 7:
                    toOtherView(CommonProblem.class);
                    break;
                case 8:
                    toOtherView(MineFrag.class);
                    break;

            }
        }
    };

    /**
     * Starts the given class with a plain explicit Intent that carries no extras.
     */
    private void toOtherView(Class clas) {
        Intent it = new Intent(getActivity(), clas);
        startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Sets the bound fields to null while mview itself is kept, which is why onCreateView binds
     * again on every call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
