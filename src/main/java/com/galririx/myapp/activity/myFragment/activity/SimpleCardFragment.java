/*
 * Shows the user's loans, either as one loan card or as a list, chosen by the url in the
 * arguments. onCreateView inflates the layout once and keeps it in v, shows a loading dialog that
 * cannot be dismissed and calls setList. setList posts to url with OkHttpUtils, parses the reply
 * with Gson and fills either the list view or the card fields. A card reply also stores the
 * amount, term and loan id. viewView passes these to StatusInfoFrag and WebViewto when their rows
 * are tapped, so those taps rely on the reply having come first.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.LoanFrag;
import com.galririx.myapp.activity.myFragment.adapter.myLoanAdp;
import com.galririx.myapp.activity.myFragment.mobile.myLoanMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.Request;

/**
 * 我的 --- 借款卡片页面
 */
@SuppressLint("ValidFragment")
public class SimpleCardFragment extends Fragment {

    /**
     * Drawable resource id shown in imageView9.
     */
    private int map;//图片
    String url;
    View v;
    @Bind(R.id.rl_tdh)
    RelativeLayout rlTdh;
    @Bind(R.id.jie_name)
    TextView jieName;
    @Bind(R.id.jie_jiekuan)
    TextView jieJiekuan;
    @Bind(R.id.jie_qixian)
    TextView jieQixian;
    @Bind(R.id.ll_ziliao)
    LinearLayout llZiliao;
    @Bind(R.id.iv_shenqing)
    ImageView ivShenqing;
    /**
     * Not annotated, so the binder leaves it alone; onCreateView finds it by id.
     */
    ListView listview;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_jikuan)
    RelativeLayout rlJikuan;
    @Bind(R.id.rl_qixian)
    RelativeLayout rlQixian;
    @Bind(R.id.setqian)
    Button setqian;

    /**
     * url chooses both the request setList sends and how the reply is read: URL.APPLYINGLOAN means
     * a single loan card, any other url means a list. Both go in the arguments, which the system
     * gives back to a fragment it recreates.
     */
    public static SimpleCardFragment getInstance(int map, String mUrl) {
        SimpleCardFragment sf = new SimpleCardFragment();
        Bundle args = new Bundle();
        args.putInt("map", map);
        args.putString("url", mUrl);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView, where map and url are first used.
        map = getArguments().getInt("map");
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call, such as when a pager shows the page again, returns the same view with its
        // loaded data and sends no new request.
        if (v != null) {
            return v;
        }
        v = inflater.inflate(R.layout.fr_simple_card, null);
        ButterKnife.bind(this, v);

        ImageView imageView = (ImageView) v.findViewById(R.id.imageView9);
        listview = (ListView) v.findViewById(R.id.listview);
        imageView.setImageResource(map);

        // Set before setList runs, because the card reply adds this arrow to the amount and term
        // texts.
        drawable1 = getActivity().getResources().getDrawable(R.mipmap.jiantou);
        // / 这一步必须要做,否则不会显示.
        drawable1.setBounds(0, 0, 20, 20);

        // Not cancelable, so it stays until a callback in setList cancels it.
        lDialog = new Dialog(getActivity(), R.style.Theme);
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);
        lDialog.show();
        setList();
        return v;
    }

    /**
     * Filled only by a card reply. Until then jkqx and id are 0 and jkje is null.
     */
    int jkqx;
    BigDecimal jkje;
    int id;

    @OnClick({R.id.tv_phone,R.id.rl_jikuan, R.id.rl_qixian, R.id.setqian, R.id.iv_shenqing})
    public void viewView(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_phone:
                showHotline();
                break;
            case R.id.rl_jikuan://提交借款金额
                intent.setClass(getActivity(), StatusInfoFrag.class);
                // intValue drops the fraction, so an amount of 1500.75 is sent as 1500.
                intent.putExtra("hint", jkje.intValue());
                intent.putExtra("type", "amount");
                intent.putExtra("Num", 1);
                intent.putExtra("loanId", id);
                // Both edit rows pass the loan id, but each passes its own url and type.
                intent.putExtra("url", URL.UPDATEAMOUNT);
                startActivity(intent);
                break;
            case R.id.rl_qixian://提交借款期限
                intent.setClass(getActivity(), StatusInfoFrag.class);
                intent.putExtra("hint", jkqx);
                intent.putExtra("type", "months");
                intent.putExtra("Num", 2);
                intent.putExtra("loanId", id);
                intent.putExtra("url", URL.UPDATEMONTH);
                startActivity(intent);
                break;
            case R.id.setqian://签约
                intent.setClass(getActivity(), WebViewto.class);
                intent.putExtra("loanId", id);
                intent.putExtra("url", URL.SIGN);
                startActivity(intent);
                break;
            case R.id.iv_shenqing://去借款
                startActivity(new Intent(getActivity(), LoanFrag.class));
                break;
        }
    }

    /**
     * Cancel closes the dialog. The other button opens the dialer through ACTION_VIEW with a tel
     * Uri, which shows the number without placing a call.
     */
    private void showHotline() {
        //创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("示例金融");
        builder.setMessage("服务热线：400-555-0100");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("tel:400-555-0100");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                dialog.cancel();
            }
        });
        builder.show();
    }

    private Dialog lDialog;//加载
    Drawable drawable1;

    /*
    *
    * 获取列表
    * */
    private void setList() {
        // The callbacks change views directly, so they rely on OkHttpUtils calling them on the
        // main thread.
        OkHttpUtils.post().url(url).build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only the dialog closes, and the views keep what the layout
                        // sets.
                        lDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response) {
                        // onDestroyView unbinds the fields but v is kept and shown again, so the reply
                        // binds them to it again when the page was left before it came.
                        if (rlTdh == null) ButterKnife.bind(SimpleCardFragment.this, v);
                        Gson gson = new Gson();
                        // data is read without a type, so it is turned back into JSON and parsed
                        // again as the wanted type: a list of myLoanMobile or one myLoanMobile.
                        ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                        // Any url other than APPLYINGLOAN is treated as a list reply.
                        if (!url.equals(URL.APPLYINGLOAN)) {
                            List<myLoanMobile> list = gson.fromJson(gson.toJson(mobile.getData()), new TypeToken<List<myLoanMobile>>() {
                            }.getType());
                            // A null data gives a null list, which leaves the list view and rlTdh
                            // as they were.
                            if (list != null) {
                                myLoanAdp adapter = new myLoanAdp(getActivity(), list);
                                listview.setAdapter(adapter);
                                listview.setVisibility(View.VISIBLE);
                                rlTdh.setVisibility(View.GONE);
                            }
                            lDialog.cancel();
                        } else {
                            // Null data becomes the JSON text null and then a null loan, so loan
                            // is only read after the check below.
                            myLoanMobile loan = gson.fromJson(gson.toJson(mobile.getData()), myLoanMobile.class);
                            if (mobile.getData() != null) {
                                jieName.setText(loan.getTjsj());
                                jkje = loan.getJkje();
                                jkqx = loan.getJkqx();
                                jieJiekuan.setText(jkje + "元");
                                jieQixian.setText(jkqx + "期");
                                id = loan.getLoanId();
                                // With status DFB the amount and term rows ignore taps and show no
                                // arrow. Any other status shows the arrows and lets the rows open
                                // the edit screens.
                                if ("DFB".equals(loan.getStatus())) {
                                    rlJikuan.setClickable(false);
                                    rlQixian.setClickable(false);
                                } else {
                                    jieJiekuan.setCompoundDrawables(null, null, drawable1, null);
                                    jieQixian.setCompoundDrawables(null, null, drawable1, null);
                                    rlJikuan.setClickable(true);
                                    rlQixian.setClickable(true);
                                }
                                // The button is only ever shown here, never hidden. A number of 2
                                // or more shows it, while 1 leaves it as the layout sets it.
                                if (loan.getNumber() > 1) {
                                    setqian.setVisibility(View.VISIBLE);
                                }

                                llZiliao.setVisibility(View.VISIBLE);

                                rlTdh.setVisibility(View.GONE);
                            } else {
                                // With no loan, the details block is hidden and rlTdh is shown
                                // instead.
                                llZiliao.setVisibility(View.GONE);
                                rlTdh.setVisibility(View.VISIBLE);
                            }
                            lDialog.cancel();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields are cleared while v is kept for reuse, which is why onResponse binds them
        // again when rlTdh is null.
        ButterKnife.unbind(this);
    }

}
