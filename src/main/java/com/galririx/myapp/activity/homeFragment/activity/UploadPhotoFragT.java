package com.galririx.myapp.activity.homeFragment.activity;

import android.os.Bundle;

import com.galririx.myapp.http.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

/**
 * 上传还款凭证: the same photo screen as UploadPhotoFrag, sending the proof for period "dqqs" of
 * loan "loanId" to URL.REPAY.
 */
public class UploadPhotoFragT extends UploadPhotoFrag {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("上传还款凭证");
    }

    @Override
    void upload(File file) {
        OkHttpUtils.post().url(URL.REPAY)
                .addParams("loanId", getIntent().getIntExtra("loanId", 0) + "")
                .addParams("dqqs", getIntent().getIntExtra("dqqs", 0) + "")
                .addFile("file", file.getName(), file)
                .build().execute(callback);
    }
}
