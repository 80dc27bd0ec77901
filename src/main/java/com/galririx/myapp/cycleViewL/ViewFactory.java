package com.galririx.myapp.cycleViewL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ViewFactory {

    /**
     * Returns an ImageView at once; the picture at url is fetched on a background thread and set
     * on the main thread when it arrives. A picture that cannot be fetched leaves the view empty.
     */
    public static ImageView getImageView(Context context, final String url) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new java.net.URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return imageView;
    }
}
