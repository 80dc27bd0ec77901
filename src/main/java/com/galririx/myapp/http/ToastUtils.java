package com.galririx.myapp.http;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with the given text.
 */
public class ToastUtils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The toast for a request that failed on the network. */
    public static void showNetworkError(Context context) {
        showToast(context, "网络异常，请稍后重试");
    }
}
