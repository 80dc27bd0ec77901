/*
 * Opens a web page that first needs signed form data from the server. onCreate binds the views and
 * calls posts, which asks the url extra for the fields that belong to loanId. On a code 0 reply
 * the data becomes a signMobile, and postMessage sets up the WebView and POSTs the encoded fields
 * to the address that object gives. MyChromeClient swaps the WebView for a page's full-screen view
 * and back, keeping that view and its callback in myView and myCallBack. The back button closes
 * the screen.
 */
package com.galririx.myapp.activity.myFragment.activity;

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
import com.galririx.myapp.activity.myFragment.mobile.signMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Request;

import org.apache.http.util.EncodingUtils;

public class WebViewto extends FragmentActivity {
    /**
     * Null until posts gets a code 0 reply; postMessage reads it and is only called after it is
     * set.
     */
    signMobile signmobile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_detials); // 引用布局  
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        title.setVisibility(View.INVISIBLE);

        // The request is asynchronous, so the WebView shows nothing until the reply arrives and
        // postMessage loads the page.
        posts();

        if (savedInstanceState != null) {
            webview.restoreState(savedInstanceState);
        }

    }

    private void posts() {

        OkHttpUtils.post()
                .url(getIntent().getStringExtra("url"))
                .addParams("loanId",""+getIntent().getIntExtra("loanId",0))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showNetworkError(WebViewto.this);
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                ReturnsMobile mobile = gson.fromJson(response,ReturnsMobile.class);
                // Any other code leaves the WebView without content and shows no message.
                if (mobile.getCode()==0){

               // Converts the data field into a signMobile by writing it back to JSON and parsing
               // that again.
               signmobile = gson.fromJson(gson.toJson(mobile.getData()),signMobile.class);

                    postMessage();//post方式提交数据
                }
            }
        });



    }
    /***************
     * post方式提交数据给服务器
     */
    private void postMessage() {

        // Every setting is applied before postUrl, so the first load already uses them.
        webview.getSettings().setJavaScriptEnabled(true);//支持js
        /*开启插件(对flash的支持)，其值为：ON, OFF, ON_DEMAND
         * ON，表示总是启动插件。
         * OFF，表示总是关闭插件；
         * ON_DEMAND，表示按需加载插件。
         */
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出window
        webview.getSettings().setAllowFileAccess(true);//允许访问文件

        webview.getSettings().setDefaultTextEncodingName("UTF-8");// 设定编码格式
        /*****
         * 以概览模式加载页面
         */
        webview.getSettings().setLoadWithOverviewMode(true);
        /*****
         * 设置是否使用广域视窗
         */
        webview.getSettings().setUseWideViewPort(true);
        // getDir creates the app-private "database" folder if needed and returns it; its path
        // becomes the geolocation store.
        String dir = this.getApplicationContext().getDir("database", MODE_PRIVATE).getPath();//定位数据库路径
        webview.getSettings().setGeolocationDatabasePath(dir);//位置
        webview.getSettings().setGeolocationEnabled(true);//开启定位
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        webview.setWebViewClient(new WebViewClient());//在webView内加载网页而不是直接交给第三方浏览器
        webview.setWebChromeClient(new MyChromeClient());

        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//页面适配方式，单列适配
        webview.setHorizontalScrollBarEnabled(false);//隐藏滑动条
        webview.setVerticalScrollBarEnabled(false);
        // Appends " Rong/2.0" after the WebView's default user agent, keeping the original string
        // in front.
        String userAgent = webview.getSettings().getUserAgentString()+" Rong/2.0";//修改useragen
        webview.getSettings().setUserAgentString(userAgent);
        webview.getSettings().setSupportZoom(false);//不支持缩放

        // Builds the form body from the fields as returned, each URL-encoded in UTF-8. Example:
        // "appid=A&time=T&sign=S&sign_type=M&ucid=U&orderid=O".
        String postDate;
        try {
            postDate = "appid=" + URLEncoder.encode(signmobile.getAppid(), "UTF-8") + "&time=" + URLEncoder.encode(signmobile.getTime(), "UTF-8")
                    +"&sign="+URLEncoder.encode(signmobile.getSign(), "UTF-8") +"&sign_type="+URLEncoder.encode(signmobile.getSign_type(), "UTF-8")
                    +"&ucid="+URLEncoder.encode(signmobile.getUcid(), "UTF-8") +"&orderid="+URLEncoder.encode(signmobile.getOrderid(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new RuntimeException("UTF-8 should be supported", e);
        }

        // postUrl sends the UTF-8 bytes of postDate as the body of a POST to the address from
        // getSingURL.
        webview.postUrl(signmobile.getSingURL(), EncodingUtils.getBytes(postDate, "UTF-8"));    //将post需要的数据postData拷贝到webview中
        //URL是要访问的网页地址
    }


    /**
     * Non-null only while a full-screen view is shown; it makes onShowCustomView refuse another
     * one and tells onHideCustomView there is something to undo.
     */
    private View myView = null;
    private WebChromeClient.CustomViewCallback myCallBack = null;


    /**
     * 创建一个内部类 处理监听
     */
    public class MyChromeClient extends WebChromeClient{
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is held at a time. A second request is dismissed at once
            // through its own callback, and the first one is kept and shown in the page's place.
            if (myView !=null){
                callback.onCustomViewHidden();
            }else{
                myView = view;
                myCallBack = callback;
                // The custom view takes the WebView's place in the same parent with the same
                // layout params; webview stays referenced as a field so it can be put back.
                ViewGroup parent = (ViewGroup) webview.getParent();
                parent.removeView(webview);
                parent.addView(view, webview.getLayoutParams());
            }
        }

        // Leaving full screen puts the page back and tells the page.
        @Override
        public void onHideCustomView() {
            if (myView == null)
                return;
            ViewGroup parent = (ViewGroup) myView.getParent();
            parent.removeView(myView);
            parent.addView(webview);
            // The page is told its view is hidden only after the WebView is back in the layout.
            myCallBack.onCustomViewHidden();
            // Both are cleared so the next onShowCustomView is accepted.
            myView = null;
            myCallBack = null;
        }
    }



    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.back)
    ImageView ivBack;
    @Bind(R.id.activity_title)
    TextView title;



    /**
     * Only the back id is routed here; finish closes the screen along with its WebView.
     */
    @OnClick({R.id.back})
    public void Viewview(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();



                break;
        }
    }
}
