/*
 * Shows the home screen fragment: a title, a banner carousel fed from a server request, an
 * eight-item menu grid, and loan and repayment buttons. onCreateView inflates and binds the layout
 * once, then starts the banner request and fills the grid; later calls return the cached view.
 * Menu items and buttons launch other activities. The loan button first walks a chain of checks
 * over static flags held on SignActivity and shows a dialog that leads to the first unfinished
 * step. The banner response builds picture data and image views and hands them to a child
 * CycleViewPager in either single or cycling mode.
 */
package com.galririx.myapp.activity.homeFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.AuthenticationData;
import com.galririx.myapp.activity.homeFragment.activity.BankCardDisplay;
import com.galririx.myapp.activity.homeFragment.activity.BankCardInfo;
import com.galririx.myapp.activity.homeFragment.activity.BasicDataFrag;
import com.galririx.myapp.activity.homeFragment.activity.CommonProblem;
import com.galririx.myapp.activity.homeFragment.activity.ContactInformation;
import com.galririx.myapp.activity.homeFragment.activity.LoanFrag;
import com.galririx.myapp.activity.homeFragment.activity.NotFilledInformation;
import com.galririx.myapp.activity.homeFragment.activity.RepaymentFrag;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.homeFragment.activity.WebViewIn;
import com.galririx.myapp.activity.homeFragment.adapter.MainMenuItemAdp;
import com.galririx.myapp.activity.myFragment.activity.MyExtension;
import com.galririx.myapp.bean.GridViewForScrollView;
import com.galririx.myapp.cycleViewL.CycleViewPager;
import com.galririx.myapp.cycleViewL.CyclePictureMobile;
import com.galririx.myapp.cycleViewL.ViewFactory;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Fragment {
    /**
     * Root view kept across onCreateView calls, so the layout is inflated, bound and loaded only
     * once per fragment instance.
     */
    private View mview;
    private CycleViewPager cycleViewPager;
    /**
     * Banner image views in display order, padded with one wrap-around copy at each end; rebuilt
     * on every banner response.
     */
    private List<ImageView> views;
    /**
     * Banner data in server order, one entry per element of the response's data array.
     */
    private List<CyclePictureMobile> infos;
    @Bind(R.id.gridview)
    GridViewForScrollView gridView;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.loan)
    TextView loan;
    @Bind(R.id.repayment)
    TextView repayment;

    public static HomeActivity getInstance() {
        return new HomeActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call returns the existing tree unchanged, so the banner request and grid setup
        // are not repeated.
        if (mview != null) {
            return mview;
        }
        mview = inflater.inflate(R.layout.activity_home, container, false);
        // Binding must come before the title and grid are touched, since those fields stay null
        // until bind fills them.
        ButterKnife.bind(this, mview);
        title.setText("书香贷");
        // The pager is a child fragment declared in the layout, so it can only be looked up after
        // inflation; loadBanners later uses it from its callback.
        cycleViewPager = (CycleViewPager) getChildFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        loadBanners();
        intoView();
        return mview;
    }

    @OnClick({R.id.loan, R.id.repayment})
    public void viewView(View view) {
        switch (view.getId()) {
            case R.id.loan:
                // Checks run in onboarding order and only the first unmet one is reported. For
                // example, with address, ID card, email and qq all set but student info missing,
                // the second branch shows its dialog, and confirming it opens
                // NotFilledInformation. LoanFrag opens only when every check passes.
                if (TextUtils.isEmpty(SignActivity.address)||!SignActivity.isSetidcard||!SignActivity.emailVerified||TextUtils.isEmpty(SignActivity.qq)) {
                    showMessage("您的基础信息还没有完成，请完成后再试", BasicDataFrag.class);
                } else if (!SignActivity.isExitStudentInfo) {
                    showMessage("您的学籍信息还没有完成，请完成后再试", NotFilledInformation.class);
                } else if (!(SignActivity.isExitJS && SignActivity.isExitFDY && SignActivity.isExitTX)) {
                    showMessage("您的联系人信息还没有完成，请完成后再试", ContactInformation.class);
                } else if (!SignActivity.isFinashAuth) {
                    showMessage("您的认证资料还没有完成，请完成后再试", AuthenticationData.class);
                } else if (SignActivity.bankCount == 0) {
                    showMessage("您还没有添加银行卡，请添加后再试", BankCardInfo.class);
                }else {
                    toOtherView(LoanFrag.class);
                }
                break;
            case R.id.repayment:
                // Repayment has no precondition and opens directly.
                toOtherView(RepaymentFrag.class);
                break;
        }
    }

    /**
     * Only the positive button is set, so confirming opens cls and any other dismissal leaves the
     * user on the home screen.
     */
    private void showMessage(String message, final Class cls) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示:");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toOtherView(cls);
            }
        });
        builder.show();
    }

    private void loadBanners() {
        // The post carries no parameters and runs asynchronously, so the callback may arrive after
        // the fragment has left its activity; that is why onResponse checks getActivity.
        OkHttpUtils.post().url(URL.ADVSERVLET).build().execute(new StringCallback() {

            // A failed request is ignored, so the carousel simply receives no data.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                views = new ArrayList<>();
                infos = new ArrayList<>();
                JSONObject jsonObject;
                try {
                    // A malformed body or a missing data array throws JSONException, which is
                    // caught below and leaves the pager unset. optString tolerates a missing
                    // advImg or advUrl instead of throwing.
                    jsonObject = new JSONObject(response);
                    JSONArray jsons = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsons.length(); i++) {
                        JSONObject j = jsons.getJSONObject(i);
                        CyclePictureMobile data = new CyclePictureMobile();
                        data.setAdvImg(j.optString("advImg"));
                        data.setAdvUrl(j.optString("advUrl"));
                        infos.add(data);
                    }
                    // No images are built if the fragment is detached or the list is empty; the
                    // infos.get(0) call below depends on the list being non-empty.
                    if (getActivity() != null && !infos.isEmpty()) {
                        // 将最后一个ImageView添加进来
                        views.add(ViewFactory.getImageView(getActivity(), infos.get(infos.size() - 1).getAdvImg()));
                        // The list ends up as the last ad, then all ads in order, then the first
                        // ad. For ads A,B,C it becomes C,A,B,C,A, two entries longer than infos.
                        for (int i = 0; i < infos.size(); i++) {
                            views.add(ViewFactory.getImageView(getActivity(), infos.get(i).getAdvImg()));
                        }
                        // 将第一个ImageView添加进来
                        views.add(ViewFactory.getImageView(getActivity(), infos.get(0).getAdvImg()));
                        // A single ad still yields three views (A,A,A), but it uses setSingleData
                        // with cycling and auto-scroll turned off.
                        if (infos.size() == 1) {
                            cycleViewPager.setCycle(false);
                            cycleViewPager.setSingleData(views, infos, mAdCycleViewListener);
                            cycleViewPager.setWheel(false);
                        } else {
                            cycleViewPager.setCycle(true);
                            cycleViewPager.setData(views, infos, mAdCycleViewListener);
                            cycleViewPager.setWheel(true);
                            cycleViewPager.setTime(2000);
                            cycleViewPager.setIndicatorCenter();
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; views and infos keep whatever entries were
                    // added before the failure, but they are never handed to the pager.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clicking a banner toasts its position only while cycling is on, so in single-ad mode a click
     * gives no feedback.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(CyclePictureMobile info, int position, View imageView) {
            if (cycleViewPager.isCycle()) {
                ToastUtils.showToast(getActivity(), position + "");
            }
        }

    };
    private void intoView() {
        // image and text are parallel arrays of eight entries; index i of both forms grid item i,
        // and the same index selects the branch in itemClickListener.
        int[] image = {R.mipmap.jichu, R.mipmap.xuejixinxi, R.mipmap.lianxi, R.mipmap.renzheng, R.mipmap.zhengxin, R.mipmap.yinhangka, R.mipmap.tuiguang, R.mipmap.changjian};
        String[] text = {"基础信息", "学籍信息", "联系人信息", "认证资料", "征信资料", "银行卡信息", "我要推广", "常见问题"};
        MainMenuItemAdp adapter = new MainMenuItemAdp(getActivity(), image, text);
        gridView.setAdapter(adapter);
        gridView.setFocusable(false);
        gridView.setOnItemClickListener(itemClickListener);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 7 match the grid order set in intoView; any other position does
            // nothing.
            switch (position) {
                case 0:
                    toOtherView(BasicDataFrag.class); //基础资料
                    break;
                case 1:
                    toOtherView(NotFilledInformation.class); //学籍信息
                    break;
                case 2:
                    toOtherView(ContactInformation.class); //联系人信息
                    break;
                case 3:
                    toOtherView(AuthenticationData.class);  //认证资料
                    break;
                case 4:       //征信资料
                    // The credit item opens a web view rather than a native screen, passing the
                    // full query URL, including its callback address, as the url extra.
                    Intent i = new Intent(getActivity(), WebViewIn.class);
                    i.putExtra("url", "https://www.kuaicha.info/creditCB.action" + "?appKey=YOUR_APP_KEY&appName=DXSDK-bao&loginType=IDCARD_PASSWORD" + "&callBackURL=" + "http://www.lender.example/userCredit.htm");
                    startActivity(i);
                    break;
                case 5:   //银行卡信息
                    // With no card the user goes to BankCardInfo, otherwise to BankCardDisplay;
                    // the same bankCount value also gates the loan button.
                    if (SignActivity.bankCount == 0) {
                        toOtherView(BankCardInfo.class);
                    } else {
                        toOtherView(BankCardDisplay.class);
                    }
                    break;
                case 6:   //我要推广
                    toOtherView(MyExtension.class);
                    break;
                case 7:   //常见问题
                    toOtherView(CommonProblem.class);
                    break;
            }
        }
    };

    private void toOtherView(Class cls) {
        // Uses getActivity() as the context, so it expects the fragment to be attached; every
        // screen change here except the credit web view goes through this method, including dialog
        // confirmations.
        Intent i = new Intent(getActivity(), cls);
        startActivity(i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields; mview itself is kept.
        ButterKnife.unbind(this);
    }
}
