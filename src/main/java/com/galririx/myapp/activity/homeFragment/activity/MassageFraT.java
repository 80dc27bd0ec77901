/*
 * Shows a list of people records for one relationship type and lets the user go on to add another.
 * onCreate reads the "ship" extra and sets the title. intoView then maps that title to a request
 * type (JS, FDY or TX), which setMessage posts to the server each time the screen starts. A
 * response with code 0 is turned into messageMobile items and shown through MessageAdp. intoView
 * must run before setMessage, otherwise types would be sent as null; the onCreate-then-onStart
 * order guarantees this.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.MessageAdp;
import com.galririx.myapp.activity.homeFragment.mobile.messageMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//信息列表
public class MassageFraT extends FragmentActivity{
    //标题
    @Bind(R.id.activity_title)
    TextView title;

    @Bind(R.id.back)
    ImageView back;//返回按钮

    //类型
    String types;
    //标题
    String info;

    @Bind(R.id.listviews)
    ListView listview;

    @Bind(R.id.continueAdd)
    Button continueAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);
        ButterKnife.bind(this);
        // If the extra is missing, info is null: the title shows "null信息" and intoView falls
        // through to the TX type.
        info = getIntent().getStringExtra("ship");
        title.setText(info+"信息");
        back.setVisibility(View.VISIBLE);//显示返回按钮
        intoView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen becomes visible, so the list is fetched again
        // after returning from MassageFra.
        setMessage();
    }


    /**
     * Holds the records from the last successful response; each such response replaces it.
     */
    List<messageMobile> list = new ArrayList<>();
    //设置亲属信息显示
    private void setMessage() {
        OkHttpUtils.post()
                .url(URL.GETPEOPLES)
                .addParams("type",types)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response,ReturnsMobile.class);
                if (mobile.getCode()==0) {
                    // getData is written back to JSON and parsed again with a TypeToken, so
                    // whatever form it holds becomes a typed messageMobile list.
                    list = gson.fromJson(gson.toJson(mobile.getData()), new TypeToken<List<messageMobile>>() {
                    }.getType());
                    MessageAdp adapter = new MessageAdp(MassageFraT.this,list,types);
                    listview.setAdapter(adapter);
                    // isFamily is set only for the "直系亲属" title, so this check never hides
                    // the button for the FDY or TX types.
                    if (isFamily&&list.size()<2) {
                        // For example, a JS list with 0 or 1 record hides the button, while 2
                        // records leave it as laid out. Once hidden, nothing here makes it visible
                        // again.
                        continueAdd.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    //判断标题；
    boolean isFamily = false;
    /**
     * Matches the exact title text. Any other title, including null, gives TX; putting the literal
     * first keeps a null info from throwing.
     */
    private void intoView() {
        if ("直系亲属".equals(info)){
            types = "JS";
            isFamily = true;
        }
        else if ("导员".equals(info)){
            types = "FDY";
        }
        else {
            types = "TX";
        }
    }

    @OnClick({R.id.back, R.id.continueAdd})
    public void Viewview(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.continueAdd:
                //再次提交到指定的页面
                Intent intent = new Intent(this, MassageFra.class);
                //用于知道是初次添加还是再次添加
                intent.putExtra("number",1);
                // Forwards the same "ship" title that this screen read in onCreate.
                intent.putExtra("ship", info);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }


}
