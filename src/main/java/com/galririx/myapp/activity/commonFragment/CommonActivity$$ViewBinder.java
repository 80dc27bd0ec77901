/*
 * Fills the fragment's title view and fifteen question-and-answer pairs of text views from the
 * given source on bind, and clears them on unbind. Each lookup uses findRequiredView, which throws
 * when the id is absent instead of leaving the field null. castView then turns the found view into
 * the field's TextView type. The fragment reads these fields to build its parallel arrays, and the
 * binding order here follows the index order of those arrays.
 */
package com.galririx.myapp.activity.commonFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galririx.myapp.R;

public class CommonActivity$$ViewBinder<T extends CommonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field must be set here before onCreateView builds questions and answers. Those arrays
   * copy whatever references the fields hold at that moment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the message thrown when the id is absent or the cast
    // fails, so it should match the field name after a rename.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    // In each pair the shorter name is the question and the longer name is its answer, for example
    // tv_y with tv_yy and tv_shisa with tv_shisas. Both take the same index in questions and
    // answers.
    view = finder.findRequiredView(source, R.id.tv_y, "field 'tvY'");
    // Index 0 in questions and answers: tvY and tvYy.
    target.tvY = finder.castView(view, R.id.tv_y, "field 'tvY'");
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tvYy'");
    target.tvYy = finder.castView(view, R.id.tv_yy, "field 'tvYy'");
    // Index 1: tvE and tvEe.
    view = finder.findRequiredView(source, R.id.tv_e, "field 'tvE'");
    target.tvE = finder.castView(view, R.id.tv_e, "field 'tvE'");
    view = finder.findRequiredView(source, R.id.tv_ee, "field 'tvEe'");
    target.tvEe = finder.castView(view, R.id.tv_ee, "field 'tvEe'");
    // Index 2: tvS and tvSs.
    view = finder.findRequiredView(source, R.id.tv_s, "field 'tvS'");
    target.tvS = finder.castView(view, R.id.tv_s, "field 'tvS'");
    view = finder.findRequiredView(source, R.id.tv_ss, "field 'tvSs'");
    target.tvSs = finder.castView(view, R.id.tv_ss, "field 'tvSs'");
    // Index 3: tvSi and tvSis.
    view = finder.findRequiredView(source, R.id.tv_si, "field 'tvSi'");
    target.tvSi = finder.castView(view, R.id.tv_si, "field 'tvSi'");
    view = finder.findRequiredView(source, R.id.tv_sis, "field 'tvSis'");
    target.tvSis = finder.castView(view, R.id.tv_sis, "field 'tvSis'");
    // Index 4: tvW and tvWw.
    view = finder.findRequiredView(source, R.id.tv_w, "field 'tvW'");
    target.tvW = finder.castView(view, R.id.tv_w, "field 'tvW'");
    view = finder.findRequiredView(source, R.id.tv_ww, "field 'tvWw'");
    target.tvWw = finder.castView(view, R.id.tv_ww, "field 'tvWw'");
    // Index 5: tvL and tvLl.
    view = finder.findRequiredView(source, R.id.tv_l, "field 'tvL'");
    target.tvL = finder.castView(view, R.id.tv_l, "field 'tvL'");
    view = finder.findRequiredView(source, R.id.tv_ll, "field 'tvLl'");
    target.tvLl = finder.castView(view, R.id.tv_ll, "field 'tvLl'");
    // Index 6: tvQ and tvQq.
    view = finder.findRequiredView(source, R.id.tv_q, "field 'tvQ'");
    target.tvQ = finder.castView(view, R.id.tv_q, "field 'tvQ'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    // Index 7: tvB and tvBb.
    view = finder.findRequiredView(source, R.id.tv_b, "field 'tvB'");
    target.tvB = finder.castView(view, R.id.tv_b, "field 'tvB'");
    view = finder.findRequiredView(source, R.id.tv_bb, "field 'tvBb'");
    target.tvBb = finder.castView(view, R.id.tv_bb, "field 'tvBb'");
    // Index 8: tv_shis answers tv_shi. It is not tied to tv_shisa or tv_shisi, which start their
    // own pairs at indexes 11 and 12.
    view = finder.findRequiredView(source, R.id.tv_shi, "field 'tvShi'");
    target.tvShi = finder.castView(view, R.id.tv_shi, "field 'tvShi'");
    view = finder.findRequiredView(source, R.id.tv_shis, "field 'tvShis'");
    target.tvShis = finder.castView(view, R.id.tv_shis, "field 'tvShis'");
    // Index 9: tvShiy and tvShiyy.
    view = finder.findRequiredView(source, R.id.tv_shiy, "field 'tvShiy'");
    target.tvShiy = finder.castView(view, R.id.tv_shiy, "field 'tvShiy'");
    view = finder.findRequiredView(source, R.id.tv_shiyy, "field 'tvShiyy'");
    target.tvShiyy = finder.castView(view, R.id.tv_shiyy, "field 'tvShiyy'");
    // Index 10: tvShie and tvShiee.
    view = finder.findRequiredView(source, R.id.tv_shie, "field 'tvShie'");
    target.tvShie = finder.castView(view, R.id.tv_shie, "field 'tvShie'");
    view = finder.findRequiredView(source, R.id.tv_shiee, "field 'tvShiee'");
    target.tvShiee = finder.castView(view, R.id.tv_shiee, "field 'tvShiee'");
    // Index 11: tvShisa and tvShisas.
    view = finder.findRequiredView(source, R.id.tv_shisa, "field 'tvShisa'");
    target.tvShisa = finder.castView(view, R.id.tv_shisa, "field 'tvShisa'");
    view = finder.findRequiredView(source, R.id.tv_shisas, "field 'tvShisas'");
    target.tvShisas = finder.castView(view, R.id.tv_shisas, "field 'tvShisas'");
    // Index 12: tvShisi and tvShisis.
    view = finder.findRequiredView(source, R.id.tv_shisi, "field 'tvShisi'");
    target.tvShisi = finder.castView(view, R.id.tv_shisi, "field 'tvShisi'");
    view = finder.findRequiredView(source, R.id.tv_shisis, "field 'tvShisis'");
    target.tvShisis = finder.castView(view, R.id.tv_shisis, "field 'tvShisis'");
    // Index 13: tvShiw and tvShiww.
    view = finder.findRequiredView(source, R.id.tv_shiw, "field 'tvShiw'");
    target.tvShiw = finder.castView(view, R.id.tv_shiw, "field 'tvShiw'");
    view = finder.findRequiredView(source, R.id.tv_shiww, "field 'tvShiww'");
    target.tvShiww = finder.castView(view, R.id.tv_shiww, "field 'tvShiww'");
    // Index 14, the last of fifteen pairs. Adding a pair means a field here, a null in unbind, and
    // an entry at the same index in questions, answers and hidden.
    view = finder.findRequiredView(source, R.id.tv_shil, "field 'tvShil'");
    target.tvShil = finder.castView(view, R.id.tv_shil, "field 'tvShil'");
    view = finder.findRequiredView(source, R.id.tv_shill, "field 'tvShill'");
    target.tvShill = finder.castView(view, R.id.tv_shill, "field 'tvShill'");
  }

  /**
   * Nulls all thirty-one fields. questions and answers are separate arrays, so they still hold the
   * old views after this runs.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.tvY = null;
    target.tvYy = null;
    target.tvE = null;
    target.tvEe = null;
    target.tvS = null;
    target.tvSs = null;
    target.tvSi = null;
    target.tvSis = null;
    target.tvW = null;
    target.tvWw = null;
    target.tvL = null;
    target.tvLl = null;
    target.tvQ = null;
    target.tvQq = null;
    target.tvB = null;
    target.tvBb = null;
    target.tvShi = null;
    target.tvShis = null;
    target.tvShiy = null;
    target.tvShiyy = null;
    target.tvShie = null;
    target.tvShiee = null;
    target.tvShisa = null;
    target.tvShisas = null;
    target.tvShisi = null;
    target.tvShisis = null;
    target.tvShiw = null;
    target.tvShiww = null;
    target.tvShil = null;
    target.tvShill = null;
  }
}
