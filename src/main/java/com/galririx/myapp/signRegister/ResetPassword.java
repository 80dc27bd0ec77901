/*
 * Offers two ways to reset a password plus a help line. The phone and mailbox rows open
 * ResetPasswordSe with a type extra, the help row shows a dialog that can open the dialer, and
 * cancel closes the screen. The static field lets other code reach the open instance.
 */
package com.galririx.myapp.signRegister;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;

public class ResetPassword extends FragmentActivity {
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.cancel)
    TextView cancle;
    @Bind(R.id.resetPhone)
    LinearLayout resetPhone;
    @Bind(R.id.resetMailbox)
    LinearLayout resetMailbox;
    @Bind(R.id.toPhone)
    TextView toPhone;
    /**
     * Set in every onCreate and cleared when that instance is destroyed, so it holds the open
     * instance, if any.
     */
    static ResetPassword resetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        ButterKnife.bind(this);
        resetPassword = this;
        title.setText("重置密码");
        cancle.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.cancel, R.id.resetPhone, R.id.resetMailbox, R.id.toPhone})
    public void Viewview(View view) {
        // Built before the switch but used only by the two reset rows; type 1 marks the phone row
        // and 2 the mailbox row.
        Intent in = new Intent(this, ResetPasswordSe.class);
        switch (view.getId()) {
            case R.id.resetPhone:
                in.putExtra("type", 1);
                startActivity(in);
                break;
            case R.id.resetMailbox:
                in.putExtra("type", 2);
                startActivity(in);
                break;
            case R.id.toPhone:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("示例平台:");
                builder.setMessage("服务热线:400-000-0000");
                builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        startActivity(it);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                // Not cancelable, so back or an outside tap cannot dismiss it; only the two
                // buttons close it.
                builder.setCancelable(false);
                builder.show();
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The identity test keeps an older instance that is destroyed late from clearing the field
        // after a newer one has set it in onCreate.
        if (resetPassword == this) resetPassword = null;
    }

}
