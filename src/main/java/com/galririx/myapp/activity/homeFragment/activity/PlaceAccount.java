/*
 * Lets the user pick the city of a bank branch and returns it to the caller. On create it loads a
 * grid of hot addresses from the server. Typing a query and pressing search, or tapping a hot
 * address, posts that name to the search endpoint, hides the hot grid and shows the result list.
 * Tapping a result finishes the screen with RESULT_FIRST_USER and that row's getSheng value and
 * id. Emptying the input switches back to the hot grid.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.CityAdapter;
import com.galririx.myapp.activity.homeFragment.adapter.CityListAdapter;
import com.galririx.myapp.activity.homeFragment.mobile.cityListMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

//开户行所在地
public class PlaceAccount extends FragmentActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.activity_title)
    TextView activityTitle;//头部信息
    @Bind(R.id.et_city)
    EditText etCity;//编辑框
    @Bind(R.id.qingkong)
    ImageView qingkong;//清空编辑
    @Bind(R.id.search)
    Button search;//查询

    @Bind(R.id.l_gridview)
    LinearLayout lGridview;//热门地址


    /**
     * gvCity and lvCity are not bound by ButterKnife; onCreate finds them with findViewById.
     */
    GridView gvCity;


    ListView lvCity;//列表
    /**
     * Results of the latest search; the list click handler reads from it by position.
     */
    List<cityListMobile> lists;//集合
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeaccount);
        ButterKnife.bind(this);
        activityTitle.setText("开户行所在地");
        back.setVisibility(View.VISIBLE);
        // These two views must be found before intoEdit, which attaches item listeners to them.
        lvCity = (ListView) findViewById(R.id.lv_city);
        gvCity = (GridView) findViewById(R.id.gv_city);
        intoEdit();
        intoGrid();
    }

    @OnClick({R.id.back,R.id.qingkong, R.id.search})
    public void Viewview(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.qingkong:
                etCity.setText("");
                // setText("") also fires afterTextChanged with empty text, which hides the icon
                // and brings back the hot grid.
                qingkong.setVisibility(View.INVISIBLE);
                break;
            case R.id.search:
                // An empty query is ignored, but a query of only spaces is still sent, because
                // isEmpty does not trim.
                if (!TextUtils.isEmpty(etCity.getText().toString())) {
                    intoList(etCity.getText().toString());
                }
                break;
        }
    }

    /**
     * Raw hot-address items; the grid click handler searches with list.get(position).toString(),
     * so each item's toString becomes the query.
     */
    List list;

    private void intoGrid() {
        OkHttpUtils.post().url(URL.HOTADDRESS).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a toast is shown; the grid stays without an adapter.
                ToastUtils.showNetworkError(PlaceAccount.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
                // Parsing into a raw List leaves each element in Gson's default form (for example
                // String for JSON strings) rather than a typed model.
                list = gson.fromJson(gson.toJson(mobile.getData()), new TypeToken<List>() {
                }.getType());
                CityAdapter adapter = new CityAdapter(PlaceAccount.this, list);
                gvCity.setAdapter(adapter);
            }
        });
    }

    private void intoEdit() {
        //给编辑文本添加监听器,用于判断是否显示叉号；
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear icon. Empty text also restores the hot grid and hides
                // the results, undoing the switch made in intoList.
                if (s.length() > 0) {
                    qingkong.setVisibility(View.VISIBLE);
                } else {
                    qingkong.setVisibility(View.INVISIBLE);
                    lGridview.setVisibility(View.VISIBLE);
                    rlCity.setVisibility(View.GONE);
                }
            }
        });

        //给输入框添加焦点监听器
        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear icon even if text remains; regaining focus shows it
                // again only when there is text.
                if (hasFocus && !TextUtils.isEmpty(etCity.getText())) {
                    qingkong.setVisibility(View.VISIBLE);
                } else {
                    qingkong.setVisibility(View.INVISIBLE);
                }
            }
        });

        //gridView监听器
        gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
                // Searches the tapped hot address directly, without putting it into the edit box.
                intoList(list.get(position).toString());
            }
        });

        //listView监听器
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // BankCardInfo only names the intent's target class; the intent is handed back
                // through setResult, not started.
                Intent intent = new Intent(PlaceAccount.this, BankCardInfo.class);
                intent.putExtra("place",lists.get(position).getSheng());
                intent.putExtra("hid",lists.get(position).getId());
                // The caller receives RESULT_FIRST_USER with the "place" and "hid" extras of the
                // tapped row, so keys and code must match what the caller reads.
                setResult(RESULT_FIRST_USER,intent);
                finish();
            }
        });
    }

    private void intoList(String hots) {
        // The request is asynchronous; onResponse later replaces lists and the list adapter
        // together, so positions match the shown rows.
        OkHttpUtils.post().url(URL.SEARCHADDRESS).addParams("name",hots).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(PlaceAccount.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response,ReturnsMobile.class);
                lists = gson.fromJson(gson.toJson(mobile.getData()),new TypeToken<List<cityListMobile>>(){}.getType());
                CityListAdapter adapters = new CityListAdapter(PlaceAccount.this,lists);
                lvCity.setAdapter(adapters);
            }
        });

        // The views switch right away, before the reply arrives, so the result area shows its
        // previous adapter while the request runs.
        lGridview.setVisibility(View.GONE);
        rlCity.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }

}
