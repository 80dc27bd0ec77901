/*
 * Shows a page of fifteen questions whose answers toggle open and shut on tap. onCreateView
 * inflates and binds the layout, gathers the bound views into questions and answers, and starts
 * every hidden flag at true. It then loads an icon sized 20 by 20 and calls expandList. expandList
 * puts the icon on each question's right side and adds a click listener that flips that question's
 * answer between VISIBLE and GONE.
 */
package com.galririx.myapp.activity.commonFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galririx.myapp.R;

public class CommonActivity extends Fragment{
    @Bind(R.id.activity_title)
    TextView activityTitle;
    /**
     * Cached root view; when it is non-null, onCreateView returns it without inflating or binding
     * again.
     */
    private View mview;
    @Bind(R.id.tv_y)
    TextView tvY;
    @Bind(R.id.tv_yy)
    TextView tvYy;
    @Bind(R.id.tv_e)
    TextView tvE;
    @Bind(R.id.tv_ee)
    TextView tvEe;
    @Bind(R.id.tv_s)
    TextView tvS;
    @Bind(R.id.tv_ss)
    TextView tvSs;
    @Bind(R.id.tv_si)
    TextView tvSi;
    @Bind(R.id.tv_sis)
    TextView tvSis;
    @Bind(R.id.tv_w)
    TextView tvW;
    @Bind(R.id.tv_ww)
    TextView tvWw;
    /**
     * These three arrays run in parallel. questions[i] is a question, answers[i] is its answer, and
     * hidden[i] is true while that answer is treated as hidden. All three must stay fifteen long.
     */
    TextView[] questions = null;
    TextView[] answers = null;
    boolean[] hidden = null;
    @Bind(R.id.tv_l)
    TextView tvL;
    @Bind(R.id.tv_ll)
    TextView tvLl;
    @Bind(R.id.tv_q)
    TextView tvQ;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_b)
    TextView tvB;
    @Bind(R.id.tv_bb)
    TextView tvBb;
    @Bind(R.id.tv_shi)
    TextView tvShi;
    @Bind(R.id.tv_shis)
    TextView tvShis;
    @Bind(R.id.tv_shiy)
    TextView tvShiy;
    @Bind(R.id.tv_shiyy)
    TextView tvShiyy;
    @Bind(R.id.tv_shie)
    TextView tvShie;
    @Bind(R.id.tv_shiee)
    TextView tvShiee;
    @Bind(R.id.tv_shisa)
    TextView tvShisa;
    @Bind(R.id.tv_shisas)
    TextView tvShisas;
    @Bind(R.id.tv_shisi)
    TextView tvShisi;
    @Bind(R.id.tv_shisis)
    TextView tvShisis;
    @Bind(R.id.tv_shiw)
    TextView tvShiw;
    @Bind(R.id.tv_shiww)
    TextView tvShiww;
    @Bind(R.id.tv_shil)
    TextView tvShil;
    @Bind(R.id.tv_shill)
    TextView tvShill;
    /**
     * One drawable instance is shared by all fifteen questions.
     */
    Drawable drawable1;
    public static CommonActivity getInstance() {
        return new CommonActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mview != null) return mview;
        mview = inflater.inflate(R.layout.activity_commonpro, container, false);
        ButterKnife.bind(this, mview);
        activityTitle.setText("常见问题");
        questions = new TextView[]{tvY, tvE, tvS, tvSi, tvW, tvL, tvQ, tvB, tvShi, tvShiy, tvShie, tvShisa, tvShisi, tvShiw, tvShil};
        answers = new TextView[]{tvYy, tvEe, tvSs, tvSis, tvWw, tvLl, tvQq, tvBb, tvShis, tvShiyy, tvShiee, tvShisas, tvShisis, tvShiww, tvShill};
        // Because hidden starts all true, the first tap on any question sets its answer VISIBLE,
        // whatever visibility the layout gave it.
        hidden = new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};
        drawable1 = getResources().getDrawable(R.mipmap.xiala);
        // setCompoundDrawables draws with the bounds already set, so this call must come before
        // expandList.
        drawable1.setBounds(0, 0, 20, 20);
        expandList();
        return mview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void expandList() {
        for (int i = 0; i < questions.length; i++) {
            // position is copied to a final local so each listener keeps its own index. The
            // listener reads hidden and answers when clicked, not when it is created.
            final int position = i;
            questions[i].setCompoundDrawables(null,null,drawable1,null);

            questions[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with hidden[3] true, a tap shows answers[3] and sets the flag
                    // false. The next tap hides it with GONE, which also frees its layout space,
                    // and sets the flag true again.
                    if (hidden[position]) {
                        answers[position].setVisibility(View.VISIBLE);
                        hidden[position] = false;
                    } else {
                        answers[position].setVisibility(View.GONE);
                        hidden[position] = true;
                    }
                }
            });
        }
    }
}
