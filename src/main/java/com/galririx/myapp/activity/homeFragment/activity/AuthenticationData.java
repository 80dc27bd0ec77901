/*
 * Lists authentication items fetched from the server and opens an upload page for items in certain
 * states. onCreate binds the views, wires the back button, shows a loading dialog the user cannot
 * dismiss, and installs the row click handler. onStart then posts the list request. Its callback
 * parses the response into the list field, sets a fresh adapter and dismisses the dialog. The row
 * handler reads that same list field, so it relies on a successful response having filled it.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.galririx.myapp.activity.homeFragment.adapter.AuthenticationAdp;
import com.galririx.myapp.activity.homeFragment.mobile.authenticationMobile;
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
 * 认证资料
 */
public class AuthenticationData extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.back)
    ImageView back;
    List<authenticationMobile> list;
    ListView listView;
    /**
     * Loading overlay shown in onCreate and cancelled by either request callback; it is not
     * cancelable, so it stays until a callback runs.
     */
    private Dialog lDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticationdata);
        ButterKnife.bind(this);

        title.setText("认证资料");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthenticationData.this.finish();
            }
        });
        listView= (ListView) findViewById(R.id.listview);

        lDialog = new Dialog(this, R.style.Theme);
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);

        lDialog.show();
        listClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the upload screen reloads the list; the dialog
        // is shown only in onCreate, so these later reloads run without it.
        intoView();
    }

    private void listClick(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only rows whose status is WYZ or BTG open UploadPhotoFrag, passing the item name
                // as its title along with the item id; taps on other rows do nothing.
                if (list.get(i).getStatus().equals("WYZ")||list.get(i).getStatus().equals("BTG")){
                    Intent intent=new Intent(AuthenticationData.this, UploadPhotoFrag.class);
                    intent.putExtra("title",list.get(i).getName());
                    intent.putExtra("id",list.get(i).getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void intoView() {
        OkHttpUtils
                .post()
                .url(URL.GETAUTHENTICATIONS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        lDialog.cancel();
                        ToastUtils.showNetworkError(AuthenticationData.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                        if (0 == returnsMobile.getCode()) {
                            // getData comes back untyped, so it is written back to JSON and parsed
                            // again with a TypeToken to get a typed list of items.
                            list = gson.fromJson(gson.toJson(returnsMobile.getData()), new TypeToken<List<authenticationMobile>>() {
                            }.getType());
                            AuthenticationAdp adapter = new AuthenticationAdp(AuthenticationData.this, list);
                            listView.setAdapter(adapter);
                        }
                        // Cancelled whether or not the code was 0, so a refused request keeps the
                        // previous adapter and shows no message.
                        lDialog.cancel();
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
