/*
 * Shows the repayment schedule of one loan. onCreate sets up the header and back button, shows a
 * loading dialog that the back key can't dismiss, then calls intoView. intoView posts the loan id
 * and fills the list from the reply. Both callbacks close the dialog. A failed request leaves the
 * list empty and shows no message, and a reply whose code isn't 0 shows the server's description
 * instead.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.DetailAdp;
import com.galririx.myapp.activity.homeFragment.mobile.detailMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

/**
 * 还款明细: lists the repayment periods of the loan whose id arrives in the "userId" extra.
 */
public class DetailsFrag extends FragmentActivity {

    TextView title;
    ImageView back;
    ListView listView;
    Dialog lDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailsfrag);
        title = (TextView) findViewById(R.id.activity_title);
        back = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.listview);
        title.setText("还款明细");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog has to exist before intoView runs, because both callbacks cancel it.
        // setCancelable(false) keeps the back key from closing it while the request is still
        // running.
        lDialog = new Dialog(this, R.style.Theme);
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);
        lDialog.show();
        intoView();
    }

    private void intoView() {
        // The extra is read as an int and joined with "" to make the form value, so a loan id of
        // 12 goes out as "12". A missing extra sends "0".
        OkHttpUtils.post().url(URL.GETREPAYDETAIL)
                .addParams("loanId", getIntent().getIntExtra("userId", 0) + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                lDialog.cancel();
            }

            @Override
            public void onResponse(String response) {
                lDialog.cancel();
                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                if (mobile.getCode() == 0) {
                    // The data part is written back to JSON and parsed again with a TypeToken,
                    // which gives DetailAdp a typed List of detailMobile rather than untyped data.
                    List<detailMobile> list = gson.fromJson(gson.toJson(mobile.getData()), new TypeToken<List<detailMobile>>() {
                    }.getType());
                    listView.setAdapter(new DetailAdp(DetailsFrag.this, list));
                } else {
                    ToastUtils.showToast(DetailsFrag.this, mobile.getDescription());
                }
            }
        });
    }
}
