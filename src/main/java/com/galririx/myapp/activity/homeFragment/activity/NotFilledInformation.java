/*
 * Collects or shows a user's school record on one screen. onResume reads
 * SignActivity.isExitStudentInfo to choose a mode. When the flag is false, the user picks a level
 * from a grid and a date from a picker and fills the inputs; toRegister then validates them in
 * order before registerMessage posts them. When it is true, the inputs are hidden and display rows
 * are shown, and setMessage fetches the stored record into the tv_ fields behind a loading dialog.
 * Tapping a row opens StatusInformation for that field, and returning runs onResume, which fetches
 * again. Views are bound in onCreate and released in onDestroy.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;
import com.galririx.myapp.activity.homeFragment.adapter.InformationAdp;
import com.galririx.myapp.activity.homeFragment.mobile.NotFillInforMobile;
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

//未填写学籍信息
public class NotFilledInformation extends FragmentActivity{

    /**
     * Created anew on each edit-mode onResume, shown while setMessage waits, and cancelled in both
     * of its callbacks. It stays null until the first edit-mode resume.
     */
    private Dialog lDialog;//加载圈圈
    @Bind(R.id.activity_title)
    TextView title;

    //Viwe控件
    @Bind(R.id.back)
    ImageView back;//只对编辑时可见
    @Bind(R.id.cancel)
    TextView cancel;//只对注册时可见
    @Bind(R.id.toRegister)
    Button toRegister;//只对注册时可见
    @Bind(R.id.checkone)
    TextView checkone;
    @Bind(R.id.l_checkone)
    LinearLayout l_checkone;
    @Bind(R.id.tv_checkone)
    TextView tv_checkone;
    @Bind(R.id.editText3)
    EditText school;
    @Bind(R.id.l_school)
    LinearLayout l_school;
    @Bind(R.id.tv_school)
    TextView tv_school;
    @Bind(R.id.editText4)
    EditText campus;
    @Bind(R.id.l_campus)
    LinearLayout l_campus;
    @Bind(R.id.tv_campus)
    TextView tv_campus;
    @Bind(R.id.editText5)
    EditText department;
    @Bind(R.id.l_department)
    LinearLayout l_department;
    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.editText6)
    EditText major;
    @Bind(R.id.l_major)
    LinearLayout l_major;
    @Bind(R.id.tv_major)
    TextView tv_major;
    @Bind(R.id.editText7)
    EditText schoolNum;
    @Bind(R.id.l_schoolNum)
    LinearLayout l_schoolNum;
    @Bind(R.id.tv_schoolNum)
    TextView tv_schoolNum;
    @Bind(R.id.editText8)
    EditText grade;
    @Bind(R.id.l_grade)
    LinearLayout l_grade;
    @Bind(R.id.tv_grade)
    TextView tv_grade;
    @Bind(R.id.editText9)
    EditText schoolCla;
    @Bind(R.id.l_schoolCla)
    LinearLayout l_schoolCla;
    @Bind(R.id.tv_schoolCla)
    TextView tv_schoolCla;
    @Bind(R.id.editText10)
    EditText dormitory;
    @Bind(R.id.l_dormitory)
    LinearLayout l_dormitory;
    @Bind(R.id.tv_dormitory)
    TextView tv_dormitory;
    @Bind(R.id.gridview)
    GridView gridView;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.texttime)
    TextView texttime;
    @Bind(R.id.l_texttime)
    LinearLayout l_texttime;
    @Bind(R.id.tv_texttime)
    TextView tv_texttime;

    /**
     * true while ll_check is hidden. It is flipped by each checkone tap and by a grid pick, so
     * both paths must keep it matching the real visibility of ll_check.
     */
    boolean gridHidden = true;//判断 gridview是否影藏和显示
    /**
     * inputs holds the eight input boxes and rows the ten display rows. They are not paired by
     * index: rows starts with l_checkone and ends with l_texttime.
     */
    EditText[] inputs = null;//editext控件数组
    LinearLayout[] rows = null;//LinearLayout控件数组

    /**
     * Today's date, taken once in onCreate and used as the picker's starting day. month is
     * zero-based, as Calendar returns it.
     */
    private int year,month,day;//获得当前时间
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks up every view in
        // the set layout and fails on the first one missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noinformation);
        ButterKnife.bind(this);
        title.setText("学籍信息");
        final Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        Drawable drawable = getResources().getDrawable(R.mipmap.xiala);
        drawable.setBounds(0, 0, 20, 20);//第一0是距左边距离，第二0是距上边距离，20 20分别是长宽
        // Only the right slot takes the drawable. The 20x20 bounds from the line above are
        // required, since setCompoundDrawables draws with the bounds already set.
        checkone.setCompoundDrawables(null, null, drawable, null);//只放右边
        checkone.setCompoundDrawablePadding(10);

        // Built only after bind, since before it every element would be null. viewinto depends on
        // both arrays.
        inputs = new EditText[]{school, campus,department, major,schoolNum, grade, schoolCla, dormitory};
        rows = new LinearLayout[]{l_checkone,l_school,l_campus,l_department,l_major,l_schoolNum,l_grade,l_schoolCla,l_dormitory,l_texttime};

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from StatusInformation, so edit mode reloads the
        // record each time rather than once.
        viewinto();
    }

    //判断是否已有学籍信息，让部分控件显示或隐藏
    private void viewinto() {
        // A static flag owned by SignActivity and only read here. Its value at resume time decides
        // the mode, and nothing in this class changes it.
        if (!SignActivity.isExitStudentInfo){
            cancel.setVisibility(View.VISIBLE);
        }else{
            back.setVisibility(View.VISIBLE);
            checkone.setVisibility(View.GONE);
            toRegister.setVisibility(View.GONE);
            texttime.setVisibility(View.GONE);

            for (int i = 0; i < rows.length; i++) {
                rows[i].setVisibility(View.VISIBLE);
                // rows has two more entries than inputs (10 against 8), so i < 8 hides every
                // EditText without running past inputs. Changing either array's length needs this
                // bound changed.
                if (i < rows.length-2){
                    inputs[i].setVisibility(View.GONE);
                }
            }
            // Not cancelable, so a back press cannot dismiss it. Only setMessage's callbacks close
            // it, one in each branch.
            lDialog = new Dialog(this,R.style.Theme);
            lDialog.setCancelable(false);
            lDialog.setContentView(R.layout.loadl);
            lDialog.show();
            setMessage();
        }
    }

    //获得信息
    private void setMessage() {
        // Posts with no parameters. The reply is read as a ReturnsMobile whose code decides
        // whether any data is shown.
        OkHttpUtils.post().url(URL.GETSTUDENTINFO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The dialog is closed before the toast so the screen can be used again
                        // after a failed request. The rows keep whatever text they had.
                        lDialog.cancel();
                        ToastUtils.showNetworkError(NotFilledInformation.this);
                    }
                    @Override
                    public void onResponse(String response) {
                        if (tv_checkone == null) return; // the screen was closed (unbound) before the reply came
                        Gson gson= new Gson();
                        ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                        if (0 == returnsMobile.getCode()){
                            // getData is turned back into JSON and parsed again as
                            // NotFillInforMobile. This two-step conversion yields typed getters
                            // whatever type getData returns.
                            NotFillInforMobile mInformationMobile = gson.fromJson(gson.toJson(returnsMobile.getData()), NotFillInforMobile.class);
                            tv_checkone.setText(mInformationMobile.getAcademicBackground());
                            tv_school.setText(mInformationMobile.getSchool());

                            // Campus alone is guarded: an empty campus leaves tv_campus as it was.
                            // The l_campus case in Viewview then passes a prompt instead of empty
                            // text.
                            if (!TextUtils.isEmpty(mInformationMobile.getCampus())){
                                tv_campus.setText(mInformationMobile.getCampus());
                            }
                            tv_department.setText(mInformationMobile.getDepartment());
                            tv_major.setText(mInformationMobile.getMajor());
                            tv_schoolNum.setText(mInformationMobile.getStudentId());
                            tv_grade.setText(mInformationMobile.getGrade());
                            tv_schoolCla.setText(mInformationMobile.getClasses());
                            tv_dormitory.setText(mInformationMobile.getDormitory());
                            tv_texttime.setText(mInformationMobile.getEnrollmenTime());
                        }
                        // Runs for every reply that reaches this point, so a non-zero code closes
                        // the dialog with the rows unchanged and no message.
                        lDialog.cancel();
                    }
                });

    }
    //Gridview 适配
    private void popgridview(){
        // The grid shows these four labels, and a pick copies one into checkone. That label is
        // what registerMessage later sends as academicBackground.
        final String[] text = new String[]{"本科","博士","专科", "硕士"};
        InformationAdp adp = new InformationAdp(NotFilledInformation.this, text);
        gridView.setAdapter(adp);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkone.setText(text[position]);
                ll_check.setVisibility(View.GONE);
                // Keeps gridHidden in step when the grid is closed by a pick rather than by the
                // toggle.
                gridHidden = !gridHidden;
            }
        });
    }

    /**
     * These fifteen ids are the ones NotFilledInformation$$ViewBinder wires to Viewview. Every id
     * in this list needs a case below, or its tap does nothing, since the switch has no default.
     */
    @OnClick({R.id.checkone,R.id.toRegister,R.id.l_checkone,R.id.l_school,//控件
            R.id.l_campus,R.id.l_department,
            R.id.l_major,R.id.l_schoolNum,
            R.id.l_grade,R.id.l_schoolCla,
            R.id.l_dormitory,R.id.texttime,
            R.id.l_texttime,R.id.back,R.id.cancel})
    public void Viewview(View view) {
        switch (view.getId()) {
            case R.id.checkone:
                // Example: the first tap sees gridHidden true, shows ll_check and sets the flag
                // false. The second tap sees false, hides ll_check and sets it true again.
                if (gridHidden) {
                    ll_check.setVisibility(View.VISIBLE);
                } else {
                    ll_check.setVisibility(View.GONE);
                }
                gridHidden = !gridHidden;
                popgridview();
                break;
            case R.id.l_checkone:
                // Each row passes its current text as hint, its field name as type and a kind
                // number. The field names match the keys registerMessage posts.
                intoOtherView("学历",tv_checkone.getText().toString(),"academicBackground",1);
                break;
            case R.id.l_school:
                intoOtherView("所在学校",tv_school.getText().toString(),"school",2);
                break;
            case R.id.l_campus:
                // tv_campus stays empty when the fetched campus was empty, so a fixed prompt is
                // passed as hint instead of blank text.
                if (TextUtils.isEmpty(tv_campus.getText().toString())){
                    intoOtherView("校区","请填写您所在的校区","campus",2);
                }else{
                    intoOtherView("校区",tv_campus.getText().toString(),"campus",2);
                }
                break;
            case R.id.l_department:
                intoOtherView("院系",tv_department.getText().toString(),"department",2);
                break;
            case R.id.l_major:
                intoOtherView("专业",tv_major.getText().toString(),"major",2);
                break;
            case R.id.l_schoolNum:
                intoOtherView("学号",tv_schoolNum.getText().toString(),"studentId",2);
                break;
            case R.id.l_grade:
                intoOtherView("年级",tv_grade.getText().toString(),"grade",2);
                break;
            case R.id.l_schoolCla:
                intoOtherView("班级",tv_schoolCla.getText().toString(),"classes",2);
                break;
            case R.id.l_dormitory:
                intoOtherView("宿舍",tv_dormitory.getText().toString(),"dormitory",2);
                break;
            // texttime opens the date picker in entry mode. In edit mode it is hidden, and
            // l_texttime hands the date to StatusInformation instead.
            case R.id.texttime:
                getTime();
                break;
            case R.id.l_texttime:
                intoOtherView("入学时间",tv_texttime.getText().toString(),"enrollmenTime",3);
                break;
            case R.id.toRegister:
                // Checks run top to bottom and stop at the first failure, showing one toast.
                // campus is not among them, so it may be posted empty. The level check compares
                // against a fixed literal, so any label picked from the grid passes.
                if ("请选择".equals(checkone.getText().toString())){
                    ToastUtils.showToast(this,"请选择您的学历");
                }else if (TextUtils.isEmpty(school.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的所在学校");
                }else if (TextUtils.isEmpty(department.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的所在院系");
                }else if (TextUtils.isEmpty(major.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的专业");
                }else if (TextUtils.isEmpty(schoolNum.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的学号");
                }else if (TextUtils.isEmpty(grade.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的年级");
                }else if (TextUtils.isEmpty(schoolCla.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的班级");
                }else if (TextUtils.isEmpty(dormitory.getText().toString())){
                    ToastUtils.showToast(this,"请填写您的宿舍");
                }else if ("例:2015-09-01".equals(texttime.getText().toString())){
                    ToastUtils.showToast(this,"请选择您的入学时间");
                }else{
                    registerMessage();
                }
                break;
            // back and cancel both just finish. Which of the two is visible depends on the mode
            // set in viewinto.
            case R.id.back:
                this.finish();
                break;
            case R.id.cancel:
                this.finish();
                break;
        }
    }

    //点击跳到下一页面、传递参数：title 标题，hint 提示，type 字段名，leixing 1是学历 2是普通文本 3是入学时间
    void intoOtherView(String title,String hint ,String type,int leixing){
        // The extras are keyed title, hint, type and Num. The int goes under Num rather than its
        // parameter's name, so a receiver must use that key.
        Intent myintent=new Intent(this,StatusInformation.class);
        myintent.putExtra("title",title);
        myintent.putExtra("hint",hint);
        myintent.putExtra("type",type);
        myintent.putExtra("Num",leixing);
        startActivity(myintent);
    }

    //日期选择器事件，
    private void getTime() {
        //写一个监听器接口
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int years, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1: monthOfYear 8 with dayOfMonth 1
                        // gives text ending in -9-1, with no zero padding.
                        texttime.setText(years + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth);

                    }
                }, year, month, day);
        // The picker opens on the day captured in onCreate, not on any date already shown in
        // texttime.
        datePickerDialog.show();
    }

    //注册信息，上传信息
    private void registerMessage() {
        // Posts the entry-mode views exactly as displayed: checkone for the level, the eight
        // inputs, and texttime's text for the date. isExpired is always F, and no view feeds it.
        OkHttpUtils.post().url(URL.SETSTUDENTINFO)
                .addParams("academicBackground",checkone.getText().toString())//学历
                .addParams("school",school.getText().toString())//学校
                .addParams("campus",campus.getText().toString())//校区
                .addParams("department",department.getText().toString())//院系
                .addParams("major",major.getText().toString())//专业
                .addParams("studentId",schoolNum.getText().toString())//学号
                .addParams("grade",grade.getText().toString())//年级
                .addParams("classes",schoolCla.getText().toString())//班级
                .addParams("dormitory",dormitory.getText().toString())//宿舍
                .addParams("enrollmenTime",texttime.getText().toString())//入学时间
                .addParams("isExpired","F")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // No dialog is open on this path, unlike setMessage, so a failure only
                        // shows the toast and keeps the entered values.
                        ToastUtils.showNetworkError(NotFilledInformation.this);
                    }
                    @Override
                    public void onResponse(String response) {
                        Gson gson= new Gson();
                        ReturnsMobile returnsMobile = gson.fromJson(response, ReturnsMobile.class);
                        // Only code 0 hands the returned SignMobile to UserMessage.save and closes
                        // the screen. Other codes leave it open with no message.
                        if (0 == returnsMobile.getCode()){
                            SignMobile mSignMobile = gson.fromJson(gson.toJson(returnsMobile.getData()), SignMobile.class);
                            UserMessage.save(mSignMobile);
                            NotFilledInformation.this.finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears every bound field. The tv_checkone null test in
        // setMessage's reply checks for exactly that.
        ButterKnife.unbind(this);
    }
}
