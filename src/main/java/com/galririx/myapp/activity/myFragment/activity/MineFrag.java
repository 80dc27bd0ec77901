/*
 * Shows an about screen with the installed version, a hotline dialog and a check for a newer
 * version. onCreate binds the views and calls checkVersion. checkVersion reads versionName from
 * PackageManager, displays it and posts an asynchronous request. Its reply either marks the app
 * current or stores a download url in Url and highlights the update label. viewV dispatches the
 * three bound clicks, and starts the update service only once Url has been set. onDestroy unbinds,
 * nulling the views the reply callback writes to.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class MineFrag extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_edition)
    TextView tvEdition;
    @Bind(R.id.update)
    TextView update;
    /**
     * oldversion is filled in checkVersion before the request is sent, so the callback can compare
     * against it; Url stays null until a reply reports a different version.
     */
    String oldversion;
    String Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab);
        // Binding has to follow setContentView because the binder looks the ids up in the inflated
        // layout, and checkVersion has to follow binding because it writes to tvEdition and later
        // to update.
        ButterKnife.bind(this);
        activityTitle.setText("关于我们");
        back.setVisibility(View.VISIBLE);
        checkVersion();
    }
    private void checkVersion(){
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(),0);
            oldversion = info.versionName;
            tvEdition.setText(oldversion);
            // verType is sent as 3, and the connect, read and write timeouts are each 5000 ms; a
            // failed request leaves the update label unchanged.
            OkHttpUtils.post().url(URL.TIMING).addParams("verType","3").build().connTimeOut(5000).readTimeOut(5000).writeTimeOut(5000).execute(
                    new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }
                        @Override
                        public void onResponse(String response) {
                            if (update == null) return; // the screen was closed (unbound) before the reply came
                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject json2 = json.getJSONObject("data");
                                JSONArray array = json2.getJSONArray("version");
                                // Only index 0 of the version array is acted on, and an empty
                                // array changes nothing; for example, installed 1.2 against a
                                // first verNO of 1.2 disables the label, while a verNO of 1.3
                                // stores that entry's url.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObjects = array.getJSONObject(i);
                                    if(i==0) {
                                        if (oldversion.equals(jsonObjects.optString("verNO"))) {
                                            update.setText("当前已是最新版本");
                                            update.setClickable(false);
                                        } else {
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
                    }
            );
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package name is not found; then no version is shown
            // and no request is sent.
            e.printStackTrace();
        }
    }
    @OnClick({R.id.tv_phone,R.id.update,R.id.back})
    public void viewV(View view){
        switch (view.getId()){
            case R.id.tv_phone:
                showHotline();
                break;
            case R.id.update:
                // The update label does nothing until a reply has set Url; after a matching
                // version the label was also made unclickable.
                if(Url!=null){
                    startService(new Intent(this,UpdateService.class));
                    SignActivity.clas = MineFrag.class;

                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Builds a two-button dialog: the negative button only closes it, the positive one opens the
     * hotline through an ACTION_VIEW intent on a tel: URI and then closes it.
     */
    private void showHotline(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("书香贷");
        builder.setMessage("服务热线："+"400-555-0199");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri= Uri.parse("tel:"+"400-555-0199");
                Intent it=new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                dialog.cancel();
            }
        });
        builder.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound fields through the generated binder.
        ButterKnife.unbind(this);
    }
}
