/*
 * Shows the page whose address comes in the "url" intent extra, with a back icon and no visible
 * title. onCreate configures the web view's settings and attaches a plain WebViewClient, so links
 * load inside this view. It also attaches a MyChromeClient, which swaps the web view out of its
 * parent for any full-screen custom view the page requests and swaps it back when that view ends.
 * myView and myCallBack hold the custom view between those two calls.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;

public class WebViewIn extends FragmentActivity
{
    @Bind(R.id.back)
    ImageView ivBack;//返回
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.webview)
    WebView webview;
    private View myView = null;//用于存储当前全屏view的引用
    /**
     * Non-null exactly while myView is, so onHideCustomView can tell the page that its custom view
     * was removed.
     */
    private WebChromeClient.CustomViewCallback myCallBack = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_detials);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        title.setVisibility(View.INVISIBLE);

        //获取WebSettings
        WebSettings webSettings = webview.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, this lays the page out at its declared width and zooms it
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        //要想在 H5和Android的交互中获取当前的位置，必须要设置下面的属性
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);   //利用地图定位必须加上这个属性

        webSettings.setDatabaseEnabled(true);// 开启数据库缓存
        webSettings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());

        webview.setWebChromeClient(new MyChromeClient());
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置横滚动条是否显示
        webview.setHorizontalScrollBarEnabled(false);
        // 设置纵滚动条是否显示
        webview.setVerticalScrollBarEnabled(false);
        //修改默认UserAgent
        String userAgent = webview.getSettings().getUserAgentString() + " Rong/2.0";
        // The extra token is appended to the default string, so the device's own user agent stays
        // in front.
        webview.getSettings().setUserAgentString(userAgent);
        //不支持缩放
        webview.getSettings().setSupportZoom(false);
        webview.loadUrl(getIntent().getStringExtra("url"));
        // The saved web view state is restored only when the activity is being recreated with one.
        if (savedInstanceState != null)
        {
            webview.restoreState(savedInstanceState);
        }
    }

    @OnClick({R.id.back})
    public void Viewview(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Destroying the web view frees its native resources, and the view must not be used after
        // this call.
        webview.destroy();
        ButterKnife.unbind(this);
    }

    //以下方法继承于WebChromeClient
    public class MyChromeClient extends WebChromeClient
    {

        //已有全屏视图时直接通知隐藏，否则保存视图和回调，并以它代替网页显示
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // Only one custom view is held at a time. A second request while one is shown is
            // declined at once through its own callback.
            if (myView != null)
                callback.onCustomViewHidden();
            else
            {
                myView = view;
                myCallBack = callback;
                // The custom view takes the web view's place in the same parent and reuses its
                // layout params, so it fills the same area.
                ViewGroup parent = (ViewGroup) webview.getParent();
                parent.removeView(webview);
                parent.addView(view, webview.getLayoutParams());
            }
        }

        //退出全屏：移除全屏视图，放回网页，并通知回调
        @Override
        public void onHideCustomView()
        {
            if (myView == null)
                return;
            ViewGroup parent = (ViewGroup) myView.getParent();
            parent.removeView(myView);
            // addView(webview) reuses the params still attached to the web view and appends it
            // after the parent's other children.
            parent.addView(webview);
            // The callback is told only after the web view is back in place; then both fields are
            // reset so that a later onShowCustomView is accepted.
            myCallBack.onCustomViewHidden();
            myView = null;
            myCallBack = null;
        }
    }


}
