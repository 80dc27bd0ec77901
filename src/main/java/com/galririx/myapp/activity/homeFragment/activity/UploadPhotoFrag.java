/*
 * Takes one photo with the system camera and uploads it. The takePhoto button starts
 * ACTION_IMAGE_CAPTURE with request code 1. onActivityResult shows the returned bitmap, saves it
 * through SDCardUtil.saveBitmap and keeps the path. The upload button needs that path before it
 * shows the dialog and calls upload. upload and the callback field are package-visible, and
 * UploadPhotoFragT overrides upload to post elsewhere while reusing the same reply handling.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.bean.SDCardUtil;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.UserMessage;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Request;

/**
 * 上传认证照片: photographs the authentication item named by the "title" extra and uploads the
 * picture with the item's "id".
 */
public class UploadPhotoFrag extends FragmentActivity implements View.OnClickListener {

    TextView title;
    ImageView back;
    ImageView photo;
    /**
     * Path of the saved picture; null until a photo has been taken and saved.
     */
    String path;
    Dialog lDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadphoto);
        title = (TextView) findViewById(R.id.activity_title);
        back = (ImageView) findViewById(R.id.back);
        photo = (ImageView) findViewById(R.id.iv_photo);
        title.setText(getIntent().getStringExtra("title"));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        findViewById(R.id.takePhoto).setOnClickListener(this);
        findViewById(R.id.upload).setOnClickListener(this);
        lDialog = new Dialog(this, R.style.Theme);
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.takePhoto:
                // Request code 1 is the value onActivityResult matches. With no output location in
                // the intent, the camera hands back only a small bitmap in the "data" extra.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.upload:
                // path stays null until a save succeeds, so a failed save also blocks the upload.
                if (path == null) {
                    ToastUtils.showToast(this, "请先拍照");
                } else {
                    lDialog.show();
                    upload(new File(path));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a null result intent, leaves the shown photo and path as they
        // were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            photo.setImageBitmap(bitmap);
            // A failed save sets path back to null even if an earlier photo was saved, so the
            // upload button then asks for a new photo.
            path = SDCardUtil.saveBitmap(bitmap);
            if (path == null) {
                ToastUtils.showToast(this, "照片保存失败");
            }
        }
    }

    /**
     * Sends the picture with the item's id.
     */
    void upload(File file) {
        // The id extra falls back to 0 when missing. The picture goes out as the multipart part
        // "file", under the saved file's own name.
        OkHttpUtils.post().url(URL.SETAUTHENTICATION)
                .addParams("id", getIntent().getIntExtra("id", 0) + "")
                .addFile("file", file.getName(), file)
                .build().execute(callback);
    }

    /**
     * Code 0 stores the returned account with UserMessage.save and closes the screen; any other
     * code shows the server's description.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Request request, Exception e) {
            // A failed upload only closes the dialog and keeps path, so tapping upload again
            // resends the same file.
            lDialog.cancel();
        }

        @Override
        public void onResponse(String response) {
            // The callback object is created with the activity but reads lDialog only when a reply
            // arrives, by which time onCreate has built the dialog.
            lDialog.cancel();
            Gson gson = new Gson();
            ReturnsMobile mobile = gson.fromJson(response, ReturnsMobile.class);
            if (mobile.getCode() == 0) {
                UserMessage.save(gson.fromJson(gson.toJson(mobile.getData()), SignMobile.class));
                finish();
            } else {
                ToastUtils.showToast(UploadPhotoFrag.this, mobile.getDescription());
            }
        }
    };
}
