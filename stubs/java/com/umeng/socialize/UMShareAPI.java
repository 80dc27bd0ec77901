// Stand-in for Umeng share's UMShareAPI. The real one passes a platform app's reply (arriving in
// the screen's onActivityResult) to that platform's handler. The stand-in's ShareAction starts the
// system chooser without asking for a reply, so a result reaching here belongs to no share and is
// only logged.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.Log;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "result " + resultCode + " for request " + requestCode + " is not a share reply");
    }
}
