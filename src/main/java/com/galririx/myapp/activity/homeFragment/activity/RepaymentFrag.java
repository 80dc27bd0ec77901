/*
 * Shows the current loan's repayment figures and leads either to its details or to the repayment
 * upload screen. onCreate binds the views and builds a loading dialog. onStart shows the dialog
 * and calls setMess every time the screen becomes visible, so the data is fetched again when the
 * user returns from another screen. setMess posts the loanId from the launching intent to
 * URL.REPAYINFO. The response fills the text views and stores loanId and dqqs, which viewView
 * passes on in the intents it starts. The repayment button's text holds the review state and
 * decides whether a tap opens the upload screen.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.mobile.RepaymentMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

/**
 * 还款
 */

public class RepaymentFrag extends FragmentActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.repaymentDate)
    TextView repaymentDate;
    @Bind(R.id.repaymentAmount)
    TextView repaymentAmount;
    @Bind(R.id.applicationDate)
    TextView applicationDate;
    @Bind(R.id.residualAmount)
    TextView residualAmount;
    @Bind(R.id.numberPeriods)
    TextView numberPeriods;
    @Bind(R.id.repayment)
    Button repayment;
    @Bind(R.id.details)
    TextView details;
    /**
     * loanId and dqqs stay 0 until a reply with code 0 arrives, so a tap on details or repayment
     * before then sends 0.
     */
    int loanId;
    int dqqs;
    /**
     * Created once in onCreate, shown on each onStart and closed by either network callback.
     */
    Dialog lDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment);
        ButterKnife.bind(this);
        activityTitle.setText("我要还款");
        back.setVisibility(View.VISIBLE);
        lDialog = new Dialog(this, R.style.Theme);
        // The dialog cannot be cancelled, so only the network callbacks can close it.
        lDialog.setCancelable(false);
        lDialog.setContentView(R.layout.loadl);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // onStart runs again whenever the activity comes back to the foreground, so both the
        // dialog and the request repeat each time.
        lDialog.show();
        setMess();
    }


    @OnClick({R.id.back,R.id.details,R.id.repayment})
    public void viewView( View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.details:
                intent.setClass(RepaymentFrag.this,DetailsFrag.class);
                // The loan id is passed to DetailsFrag under the key userId.
                intent.putExtra("userId",loanId);
                startActivity(intent);
                break;
            case R.id.repayment:
                // The check compares against the text that onResponse sets for status DSH, so the
                // button does nothing while the repayment is under review. The text is the only
                // place this screen keeps the status.
                if(!"还款审核中".equals(repayment.getText().toString())) {
                    intent.setClass(RepaymentFrag.this, UploadPhotoFragT.class);
                    intent.putExtra("loanId", loanId);
                    intent.putExtra("dqqs", dqqs);
                    startActivity(intent);
                }
                break;

        }
    }
    private void setMess(){
        OkHttpUtils.post().url(URL.REPAYINFO)
                .addParams("loanId",getIntent().getIntExtra("loanId",0) + "")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure the dialog closes with a toast. The fields keep their previous values.
                lDialog.cancel();
                ToastUtils.showNetworkError(RepaymentFrag.this);
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed before the null check, so it is dismissed even when the
                // screen has already been unbound.
                lDialog.cancel();
                if (applicationDate == null) return; // the screen was closed (unbound) before the reply came
                Gson gson = new Gson();
                ReturnsMobile returnsMobile = gson.fromJson(response,ReturnsMobile.class);
                // Code 0 fills the screen, code 4 reports that there is no loan, and any other
                // code only closes the loading dialog.
                if (returnsMobile.getCode() == 0){
                    RepaymentMobile mobile = gson.fromJson(gson.toJson(returnsMobile.getData()),RepaymentMobile.class);
                    applicationDate.setText(mobile.getApplyTime());
                    repaymentDate.setText(mobile.getReplayTime());
                    repaymentAmount.setText("¥ "+mobile.getReplayAmount());
                    // Shown as remaining amount over total amount, and the next line shows
                    // remaining periods over total periods in the same way.
                    residualAmount.setText("¥ "+mobile.getRestAmount()+"/"+mobile.getAmount());
                    numberPeriods.setText(mobile.getRestNumber()+"/"+mobile.getNumber());
                    loanId = mobile.getLoanId();
                    // dqqs is the number of the period now due. For example, with number 12 and
                    // restNumber 9 it is 12 - 9 + 1 = 4, since three periods are paid.
                    dqqs = mobile.getNumber() - mobile.getRestNumber() + 1;
                    // DSH shows the under-review text with the signb background and blocks the
                    // upload. BTG shows the not-passed text but still lets the user open the
                    // upload screen. TG and any other status show the repay-now text.
                    if("DSH".equals(mobile.getStatus())){
                        repayment.setText("还款审核中");
                        repayment.setBackgroundResource(R.drawable.signb);
                    }else if ("BTG".equals(mobile.getStatus())){
                        repayment.setText("还款未通过");
                    }else if ("TG".equals(mobile.getStatus())){
                        repayment.setText("立即还款");
                    }else {
                        repayment.setText("立即还款");
                    }
                }else if (4 == returnsMobile.getCode()){
                    // The alert cannot be cancelled, so the user must press confirm, which closes
                    // both the alert and this screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RepaymentFrag.this);
                    builder.setTitle("提示");
                    builder.setMessage("没有借款信息");
                    builder.setCancelable(false);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    });
                    builder.show();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. A response arriving afterwards returns without touching them.
        ButterKnife.unbind(this);
    }
}
