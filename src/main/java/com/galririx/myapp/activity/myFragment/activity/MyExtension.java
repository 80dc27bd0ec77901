/*
 * Lists the user's promotion records a page at a time, with pull-to-refresh, load-more, an invite
 * entry and a hotline dialog. onCreate binds the views, shows SignActivity.spreadNum as the count
 * and requests page 1 in mode 0. viewMess posts paging.current to URL.GETSPREAD. It decodes the
 * reply into pageItems and merges them into shownItems, the list the adapter displays. pages holds
 * the next page to request. MyListener defers refresh and load-more by one second on a Handler
 * before calling viewMess. A reply with no items shows the rlTdh row instead of the list.
 */
package com.galririx.myapp.activity.myFragment.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.activity.myFragment.adapter.myExtensionAdp;
import com.galririx.myapp.activity.myFragment.mobile.myextensionMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.refresh.PullToRefreshLayout;
import com.galririx.myapp.refresh.PullableListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//推广
public class MyExtension extends FragmentActivity{
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_tuiguang)
    TextView tvTuiguang;
    @Bind(R.id.rl_yaoqing)
    RelativeLayout rlYaoqing;
    @Bind(R.id.iv_tuiguang)
    ImageView iv_tuiguang;
    @Bind(R.id.tg_phone)
    TextView tg_phone;
    /**
     * mobile keeps the last decoded reply; adapter is created on the first load and replaced on
     * each appended page.
     */
    ReturnsMobile mobile;
    myExtensionAdp adapter;
    @Bind(R.id.rl_tdh)
    RelativeLayout rlTdh;
    @Bind(R.id.content_view)
    PullableListView content_view;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    /**
     * pages is the page load-more will request next: set to 2 after a first load or refresh, and
     * incremented after each appended page.
     */
    public int pages = 1;
    /**
     * pageItems holds the page from the latest response; shownItems accumulates everything shown
     * after load-more.
     */
    List<myextensionMobile.listItem> pageItems,shownItems ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myextension);
        ButterKnife.bind(this);
        // shownItems has to exist before the first reply arrives because every mode clears or
        // fills it; the adapter is only ever given shownItems, never pageItems.
        shownItems = new ArrayList<myextensionMobile.listItem>();
        activityTitle.setText("我的推广");
        refresh_view.setOnRefreshListener(new MyListener());
        tvTuiguang.setText(SignActivity.spreadNum);
        back.setVisibility(View.VISIBLE);
        // Page 1 in mode 0 creates the adapter that a later refresh in mode 1 only notifies.
        viewMess(pages,0);
    }
    /**
     * mode sets how the page is merged: 0 is the first load, 1 is pull-to-refresh replacing
     * shownItems, 2 is load-more appending. getData() is re-serialised through Gson twice, first
     * into myextensionMobile and then its items into listItem.
     */
    public void viewMess(int page, final int mode) {
        // The request uses the library's default timeouts; a failure shows a network-error toast
        // and leaves the list as it was.
        OkHttpUtils.post().url(URL.GETSPREAD).addParams("paging.current",""+page).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNetworkError(MyExtension.this);
                    }
                    @Override
                    public void onResponse(String response) {
                        if (refresh_view == null) return; // the screen was closed (unbound) before the reply came
                        Gson gson = new Gson();
                        mobile = gson.fromJson(response, ReturnsMobile.class);
                        myextensionMobile extension =gson.fromJson(gson.toJson(mobile.getData()),myextensionMobile.class);
                        // The TypeToken keeps listItem as the element type, which a plain
                        // List.class argument would lose to erasure.
                        pageItems = gson.fromJson(gson.toJson(extension.getItems()),new TypeToken<List<myextensionMobile.listItem>>(){}.getType());
                        // A non-null list and a non-zero itemCount are both needed; otherwise the
                        // empty-state row rlTdh is shown and refresh_view's visibility is left as
                        // it was.
                        if(pageItems!=null&&extension.getItemCount()!=0){
                            if(pageItems!=null) {
                                refresh_view.setVisibility(View.VISIBLE);
                                switch (mode){
                                    case 0:
                                        shownItems.clear();
                                        shownItems.addAll(pageItems);
                                        adapter = new myExtensionAdp(MyExtension.this, shownItems);
                                        content_view.setAdapter(adapter);
                                        // Once page 1 is shown, the next load-more asks for page
                                        // 2.
                                        pages=2;
                                        break;
                                    case 1:
                                        shownItems.clear();
                                        shownItems.addAll(pageItems);
                                        // Refresh reuses the adapter from the first load, which
                                        // already wraps shownItems, so notifying it is enough.
                                        adapter.notifyDataSetChanged();
                                        pages=2;
                                        break;
                                    case 2:
                                        // Load-more appends only once a first page is already in
                                        // shownItems.
                                        if(shownItems.size()>0){
                                            // Example: with pageCount 3 and pages 2, page 2 is
                                            // appended and pages becomes 3; page 3 then makes it
                                            // 4. A further reply that still has items fails 3 >= 4
                                            // and shows the no-more toast.
                                            if(extension.getPageCount()>=pages){
                                                pages++;
                                                shownItems.addAll(pageItems);
                                                // The adapter is rebuilt over shownItems on every
                                                // appended page.
                                                adapter = new myExtensionAdp(MyExtension.this,shownItems);
                                                content_view.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }else{
                                                ToastUtils.showToast(MyExtension.this, "没有了");
                                            }
                                        }
                                        break;
                                }
                            }
                        }else{
                            rlTdh.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
    }
    /**
     * Each callback posts an empty message with a one-second delay to a new Handler, then in that
     * message requests data and reports the gesture finished with code 0.
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    viewMess(1,1);
                    // refreshFinish runs right after the request starts, not when its reply
                    // arrives, so the spinner closes before the list updates.
                    pullToRefreshLayout.refreshFinish( 0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    viewMess(pages,2);
                    // Load-more asks for the page held in pages; the mode 2 branch of the reply
                    // decides whether it is appended.
                    pullToRefreshLayout.loadmoreFinish( 0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * The ids listed are the four clicks the binder wires; the invitation row and the promotion
     * image both open InviteFriend.
     */
    @OnClick({R.id.rl_yaoqing,R.id.iv_tuiguang,R.id.tg_phone,R.id.back})
    public void viewView(View view){
        switch (view.getId()){
            case R.id.rl_yaoqing:
                startActivity(new Intent(this,InviteFriend.class));
                break;
            case R.id.iv_tuiguang:
                startActivity(new Intent(this,InviteFriend.class));
                break;
            case R.id.tg_phone:
                showHotline();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Two-button dialog: the negative button only closes it, the positive one opens the hotline
     * through an ACTION_VIEW intent on a tel: URI and then closes it.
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
        // Unbinding after super.onDestroy nulls the bound fields, so a reply that arrives
        // afterwards returns early instead of touching the list.
        ButterKnife.unbind(this);
    }
}
