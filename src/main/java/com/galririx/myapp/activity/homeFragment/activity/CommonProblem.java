/*
 * Shows a fixed list of 15 question and answer text pairs, where tapping a question toggles
 * whether its answer is shown. onCreate sets the layout and binds the views. It then fills the
 * parallel questions, answers and hidden arrays, prepares a 20 by 20 arrow drawable and calls
 * expandList, which gives each question that drawable and a toggle listener. The back image
 * finishes the activity, and onDestroy releases the bound views.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galririx.myapp.R;

//常见问题
public class CommonProblem extends FragmentActivity {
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
     * The three arrays are parallel: index i pairs a question view in questions, its answer view in
     * answers and its state in hidden, so all three must keep the same length (15) and order.
     */
    TextView[] questions = null;
    TextView[] answers = null;
    boolean[] hidden = null;
    @Bind(R.id.activity_title)
    TextView title;
    @Bind(R.id.back)
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonpro);
        // Must come after setContentView so the views exist, and before the arrays below are
        // filled, or they would be built from null fields.
        ButterKnife.bind(this);
        title.setText("常见问题");
        back.setVisibility(View.VISIBLE);
        // Position pairs each question with the answer at the same index; for example, index 8
        // pairs tvShi with tvShis. Reordering one array without the matching change in the other
        // links a question to the wrong answer.
        questions = new TextView[]{tvY, tvE, tvS, tvSi, tvW, tvL, tvQ, tvB, tvShi, tvShiy, tvShie, tvShisa, tvShisi, tvShiw, tvShil};
        answers = new TextView[]{tvYy, tvEe, tvSs, tvSis, tvWw, tvLl, tvQq, tvBb, tvShis, tvShiyy, tvShiee, tvShisas, tvShisis, tvShiww, tvShill};
        // Every entry starts true, so the first tap on any question makes its answer VISIBLE
        // whatever visibility the layout gave it.
        hidden = new boolean[]{true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};
        // drawable1 must be assigned before expandList reads it. setCompoundDrawables draws with
        // the drawable's own bounds, which start empty, so without setBounds the arrow would not
        // show. One Drawable instance is shared by all 15 questions.
        drawable1 = getResources().getDrawable(R.mipmap.xiala);
        drawable1.setBounds(0, 0, 20, 20);
        expandList();
    }

    @OnClick(R.id.back)
    public void viewV(View v) {
        // Only the back id is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    Drawable drawable1;

    private void expandList() {
        for (int i = 0; i < questions.length; i++) {
            // i is copied into a final local because the anonymous listener can only capture
            // effectively final variables, so each listener keeps its own index.
            final int position = i;
            questions[i].setCompoundDrawables(null, null, drawable1, null);
            questions[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace for index 0: the first tap sees hidden[0] true, shows tvYy and stores
                    // false. The next tap sees false, sets tvYy to GONE so it takes no space, and
                    // stores true.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound field through the binder's unbind, after the superclass teardown.
        ButterKnife.unbind(this);
    }
}
