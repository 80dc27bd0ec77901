/*
 * Shows a titled list of entries fetched for one user id. onCreate inflates and binds the views,
 * sets the title, makes the back image visible and wired to finish, then calls intoview. intoview
 * posts the user id to URL.GETSPREADINFO without blocking. onError shows a network error toast.
 * onResponse reads a ReturnsMobile envelope and, only when its code is 0, turns the data into
 * detailsLoanMobile items and hands them to detailsLoanAdp.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.myFragment.adapter.detailsLoanAdp;
import com.galririx.myapp.activity.myFragment.mobile.detailsLoanMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

public class DetailsLoan extends FragmentActivity{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.invitelist)
    ListView invitelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriend);
        ButterKnife.bind(this);
        activityTitle.setText("推广借款详情");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intoview();
    }

    private void intoview() {
        // The user id comes from the "id" int extra, sent as text. If the extra is absent, the
        // value sent is "0".
        OkHttpUtils.post().url(URL.GETSPREADINFO)
                .addParams("userId",getIntent().getIntExtra("id",0)+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(DetailsLoan.this);
            }
            @Override
            public void onResponse(String response) {
                if (invitelist == null) return; // the screen was closed (unbound) before the reply came
                Gson gson = new Gson();
                ReturnsMobile mobile =  gson.fromJson(response,ReturnsMobile.class);
                // Any code other than 0 leaves the list empty and shows no message.
                if(0==mobile.getCode()){
                    // Gson reads getData() as an untyped tree of maps and lists. It is written
                    // back to JSON and parsed again with a TypeToken to produce typed
                    // detailsLoanMobile objects.
                    List<detailsLoanMobile> list = gson.fromJson(gson.toJson(mobile.getData()),new TypeToken<List<detailsLoanMobile>>(){}.getType());
                    detailsLoanAdp adapter = new detailsLoanAdp(DetailsLoan.this,list);
                    invitelist.setAdapter(adapter);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unbinding sets invitelist to null, which is the condition the onResponse guard checks
        // for a reply that arrives late.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
