/*
 * Lets the user change one item of their student profile and send it to the server. The intent
 * supplies the title, a hint, the item name under "type" and a mode under "Num". Mode 2 shows a
 * free-text field. Any other mode hides that field and shows a tappable text, which opens a
 * four-option grid in mode 1 and a date picker otherwise. On submit, Viewview copies the chosen
 * text into tp, and toSubmit posts it, saves the returned user data and closes the screen on
 * success.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.InformationAdp;
import com.galririx.myapp.activity.homeFragment.mobile.SignMobile;
import com.galririx.myapp.http.ReturnsMobile;
import com.galririx.myapp.http.ToastUtils;
import com.galririx.myapp.http.URL;
import com.galririx.myapp.http.UserMessage;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Request;

/**
 * 修改信息
 */
public class StatusInformation extends FragmentActivity
{

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.bu_regist)
    Button bu_regist;
    @Bind(R.id.textView7)
    TextView lTitle;
    @Bind(R.id.editText2)
    EditText content;
    @Bind(R.id.checkone)
    TextView checkone;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.gridview)
    GridView gridView;
    /**
     * Today's date, refilled before each date picker opens so that the picker starts on the
     * current day.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The value that toSubmit sends as "value"; Viewview sets it just before each submit.
     */
    private String tp;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statusinfo);
        ButterKnife.bind(this);
        cancel.setVisibility(View.VISIBLE);
        title.setText(getIntent().getStringExtra("title"));
        lTitle.setText(getIntent().getStringExtra("title"));
        bu_regist.setText("提 交");
        // A missing "Num" extra reads as 0, so it takes the picker branch like mode 1.
        if (getIntent().getIntExtra("Num", 0) == 2)
            content.setHint(getIntent().getStringExtra("hint"));
        else
        {
            checkone.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            checkone.setText(getIntent().getStringExtra("hint"));
        }

    }

    /**
     * True while ll_check is hidden. Each checkone tap in mode 1 flips it, and picking an item
     * flips it back, so it tracks the grid's visibility.
     */
    boolean gridHidden = true;

    @OnClick({R.id.cancel,R.id.checkone,R.id.bu_regist})
    public void Viewview(View v)
    {
        switch (v.getId())
        {
            case R.id.cancel:
                finish();
                break;

            case R.id.checkone:

                if (getIntent().getIntExtra("Num", 0) == 1)
                {
                    if (gridHidden)
                        ll_check.setVisibility(View.VISIBLE);
                    else
                        ll_check.setVisibility(View.GONE);
                    gridHidden = !gridHidden;

                    // The adapter and item listener are rebuilt on every tap, and the listener
                    // uses position directly as an index into this array.
                    final String[] text = {"本科", "博士", "专科", "硕士"};

                    final InformationAdp adapter = new InformationAdp(this, text);
                    gridView.setAdapter(adapter);
                    gridView.setFocusable(false);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            checkone.setText(text[position]);
                            ll_check.setVisibility(View.GONE);
                            // Picking an item hides the grid, so the flag returns to true and the
                            // next tap shows the grid again.
                            gridHidden = !gridHidden;
                        }
                    });
                } else
                {
                    Calendar ca = Calendar.getInstance();
                    year = ca.get(Calendar.YEAR);//获取年月日
                    month = ca.get(Calendar.MONTH);//获取月份，0表示1月份
                    day = ca.get(Calendar.DAY_OF_MONTH);//获取当前天数

                    new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener()
                    {
                        @Override
                        public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth)
                        {
                            // DatePicker months start at 0, hence the +1, and nothing is
                            // zero-padded, so month index 2 with day 5 ends in "-3-5".
                            checkone.setText(years + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                        }

                    }, year, month, day).show();

                }
                break;

            case R.id.bu_regist:
                if (getIntent().getIntExtra("Num", 0) == 2)
                {
                    tp = content.getText().toString();
                    // Only the text mode checks for empty input; the picker branch below submits
                    // checkone's current text as it is.
                    if (TextUtils.isEmpty(tp))
                    {
                        ToastUtils.showToast(this, "请输入要提交的内容");
                        return;
                    }
                    toSubmit();

                } else
                {
                    tp = checkone.getText().toString();

                    toSubmit();
                }

                break;
        }
    }

    private void toSubmit()
    {
        // Posts the item name from the "type" extra and tp as form fields.
        OkHttpUtils.post().url(URL.UPDATESTUDENTINFO)
                .addParams("name", getIntent().getStringExtra("type"))
                .addParams("value", tp).build().execute(new StringCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                ToastUtils.showNetworkError(StatusInformation.this);
            }

            @Override
            public void onResponse(String response)
            {
                Gson gson = new Gson();
                ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                // Code 0 is the success case. data is written back to JSON and re-read as
                // SignMobile to get a typed user record, which is saved before the screen closes.
                // Any other code leaves the screen open.
                if (returnsMobile.getCode() == 0)
                {
                    SignMobile sm  = gson.fromJson(gson.toJson(returnsMobile.getData()), SignMobile.class);

                    UserMessage.save(sm);
                    finish();
                }
            }
        });


    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This runs the binder's unbind, clearing the eight fields set in onCreate.
        ButterKnife.unbind(this);
    }
}
