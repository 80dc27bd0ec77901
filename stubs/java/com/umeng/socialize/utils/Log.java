// Stand-in for Umeng share's Log: writes debug lines to the Android log.
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
