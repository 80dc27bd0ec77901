/*
 * Static helpers that check whether external storage is mounted and write a bitmap there as a JPEG
 * named by the current time.
 */
package com.galririx.myapp.bean;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtil {

    /**
     * 判断SD是否存在
     *
     * @return boolean
     */
    public static boolean hasSDCard() { // 判断是否存在SD卡
        String status = Environment.getExternalStorageState();
        // Only the fully mounted state counts, so read-only or removed storage gives false.
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    /**
     * 获取SD卡路径
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 保存bitmap
     */
    public static String saveBitmap(Bitmap mBitmap) {
        String path = getSDCardPath() + File.separatorChar;
        FileOutputStream fos = null;
        File destDir = new File(path);
        destDir.mkdirs();
        // The name is the storage root plus epoch milliseconds, e.g. root/123.jpg, so two saves in
        // the same millisecond share a name.
        String fileName = path + System.currentTimeMillis() +
                ".jpg";
        try {
            fos = new FileOutputStream(fileName);
            // Quality 100 keeps the most detail JPEG allows.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, the result is null instead of a path, and callers must
            // handle that.
            return null;
        } finally {

            // Runs on both success and failure, so the stream is flushed and closed whenever it
            // was opened.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return fileName;
    }
}
