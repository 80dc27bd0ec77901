/*
 * Shows the about page: the installed version name, a version check against the server, a hotline
 * dialog, and an update button that starts UpdateService. onCreateView inflates and caches the
 * view, binds it, then calls checkVersion. The reply to that request sets Url when the server's
 * first version entry differs from the installed one. viewV starts the update service only once
 * Url is set, so a tap before the reply arrives, or when the version is current, does nothing.
 */
package com.galririx.myapp.activity.aboutFragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.MainActivity;
import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.service.UpdateService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends Fragment {
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_edition)
    TextView tvEdition;
    /**
     * Cached root view; when it is non-null, onCreateView returns it without inflating again.
     */
    View mview;
    @Bind(R.id.update)
    TextView update;
    /**
     * oldversion holds the installed version name. Url stays null until the version check finds a
     * different version, and it gates the update tap.
     */
    String oldversion,Url;
    /**
     * Builds a new fragment on every call rather than sharing one.
     */
    public static AboutActivity getInstance() {
        return new AboutActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mview != null) return mview;
        mview = inflater.inflate(R.layout.activity_ab, container, false);
        ButterKnife.bind(this, mview);
        activityTitle.setText("关于我们");
        checkVersion();
        return mview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_phone,R.id.update})
    public void viewV(View v) {
        switch (v.getId()){
            case R.id.tv_phone:
                showHotline();
                break;
            case R.id.update:

                if (Url!=null){
                    getActivity().startService(new Intent(getActivity(), UpdateService.class));
               // After the service starts, this stores MainActivity.class in a static field of
               // SignActivity.
               SignActivity.clas= MainActivity.class;

                }
                break;
        }
    }
    private void TermLoan(){
        int month=0;
        int loan=0;
        double money=0;
        double total=0;
        double interest=0;//分月利息
        double payment=0;//支付
        double monthMo=0;
        if (month<6){
            if (month==1){//分期到期
                total=money*1.021;//到期应还
                double fuwu=money*0.009*loan;//分期服务费
        payment=money-money*0.021-fuwu-3.8;//支付
            }else {//历月
              monthMo=money*0.021;
                double fuwu=money*0.009*loan;//分期服务费
                payment=money-monthMo-fuwu-3.8;//支付
            }
            interest=money*0.021;//分月利息
        }

    }
    //判断是否有新版本
    private void checkVersion(){
        // Reads this package's versionName and shows it before the request. A
        // NameNotFoundException skips both the display and the request.
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            oldversion = packInfo.versionName;
            tvEdition.setText(oldversion);
            OkHttpUtils
                    .post()//
                    .url(URL.TIMING)//
                    .addParams("verType", "3")
                    .build()
                    .connTimeOut(5000)
                    .readTimeOut(5000)
                    .writeTimeOut(5000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            if (update == null) return; // the view was destroyed (unbound) before the reply came
                            try {
                                JSONObject json=new JSONObject(response).getJSONObject("data");
                                JSONArray jsonarray=json.getJSONArray("version");
                                // Only element 0 of data.version is used. Its verNO is compared
                                // with the installed name by exact string equality, so 1.0 against
                                // 1.0.0 counts as different and offers an update. A malformed
                                // reply throws JSONException, which is only printed.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonObjects = jsonarray.getJSONObject(i);
                                    if (i==0){
                                        String newversion=jsonObjects.optString("verNO");
                                       if (oldversion.equals(newversion)){
                                           update.setText("当前已是最新版本");
                                           // With clicks turned off, viewV no longer runs for
                                           // update in this state.
                                           update.setClickable(false);
                                       }else {
                                           // Setting Url here is what lets a later update tap
                                           // start UpdateService.
                                           Url = jsonObjects.optString("url");
                                           update.setText("立即更新");
                                           update.setTextColor(getResources().getColor(R.color.red));
                                       }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds a two-button dialog. The negative button only cancels it; the positive one opens the
     * tel: URI with ACTION_VIEW and then cancels the dialog.
     */
    private void showHotline(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("示例金融");
        builder.setMessage("服务热线：400-000-0000");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialogInterface, int paramInt) {
                Uri uri = Uri.parse("tel:400-000-0000");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                dialogInterface.cancel();
            }
        });
        builder.show();
    }
}
