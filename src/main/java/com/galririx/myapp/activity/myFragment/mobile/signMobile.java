/*
 * Read-only holder of seven strings with no setters. Every value stays null until written straight
 * into its field.
 */
package com.galririx.myapp.activity.myFragment.mobile;

/**
 * The signed form WebViewto posts to the contract page at singURL.
 */
public class signMobile {
    String appid;
    String time;
    String sign;
    String sign_type;
    String ucid;
    String orderid;
    /**
     * The page address, not a form value; the other six fields make up the posted form.
     */
    String singURL;

    public String getAppid() {
        return appid;
    }

    public String getTime() {
        return time;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getUcid() {
        return ucid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getSingURL() {
        return singURL;
    }
}
