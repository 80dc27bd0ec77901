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
}
