/*
 * onStartCommand asks for the version list and passes the first entry's url to download. download
 * shows an ongoing, indeterminate notification, copies the file on a worker thread and then posts
 * install to the main thread, which opens the package installer through FileProvider and stops the
 * service. Every ending path calls stopSelf, and onDestroy cancels the notification, so it
 * disappears whether the update succeeded or failed.
 */
package com.galririx.myapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.galririx.myapp.activity.homeFragment.activity.SignActivity;
import com.galririx.myapp.http.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;

/**
 * Started after a version check found a newer version. It asks URL.TIMING for the versions (the
 * newest first, as the screens read them), downloads the newest one's file into the cache folder
 * on a background thread while a notification shows it (a tap returns to SignActivity.clas),
 * hands the file to the package installer and stops. A failed request or download just stops.
 */
public class UpdateService extends Service {
    /**
     * Shared by notify in download and cancel in onDestroy, so both act on the same notification.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "update";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The request is asynchronous, so onStartCommand returns at once and the service lives
        // until a callback calls stopSelf.
        OkHttpUtils.post().url(URL.TIMING)
                .addParams("verType", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        stopSelf();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Takes data.version[0]; a reply without those keys or with an empty
                            // list throws JSONException and ends the service.
                            JSONObject newest = new JSONObject(response).getJSONObject("data").getJSONArray("version").getJSONObject(0);
                            download(newest.optString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stopSelf();
                        }
                    }
                });
        // START_NOT_STICKY: if the system kills the service mid-download it is not restarted.
        return START_NOT_STICKY;
    }

    private void download(final String url) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from Android 8.0 on; without one a notification posted
            // there is not shown.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // CLEAR_TOP with SINGLE_TOP brings back an existing instance of that screen instead of
        // stacking a new one when the notification is tapped.
        Intent back = new Intent(this, SignActivity.clas).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setProgress(0, 0, true)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, back, PendingIntent.FLAG_IMMUTABLE))
                .build());
        // A fixed name in the app's cache folder, so each download overwrites the previous file.
        final File file = new File(getCacheDir(), "update.apk");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new java.net.URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Called from the worker thread; onDestroy then removes the notification.
                    stopSelf();
                    return;
                }
                // Posted only after try-with-resources has closed both streams, so the installer
                // sees the complete file.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }
        }.start();
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest whose paths include the
        // cache folder, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
