// Stand-in for Umeng share's UMImage: the picture attached to a share. The stand-in's text share
// (see ShareAction) does not send it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
