/*
 * Connects NotFilledInformation's view fields to the inflated layout and routes clicks to its
 * single handler. bind walks the layout once. For each id it looks the view up through the Finder,
 * casts it to the field's declared type and stores it on the target. Fifteen of those views also
 * get a click listener that forwards to target.Viewview. unbind clears the same thirty-six fields
 * so the activity stops holding views after teardown. bind needs the layout already set on the
 * target, because every lookup here is required.
 */
package com.galririx.myapp.activity.homeFragment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galririx.myapp.R;

public class NotFilledInformation$$ViewBinder<T extends NotFilledInformation> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are looked up. Every lookup uses findRequiredView, so a single id
   * absent from the layout aborts the whole bind with an error naming the field from the
   * description string, and fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its cast, before
    // view is reassigned, so the order within these pairs matters.
    View view;
    // The quoted text is only for the error message. It names the field, and for clickable views
    // also the method, so a missing or mistyped id is reported by its Java name.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_title, "field 'title'");
    // The lookup description mentions both the field and Viewview because this view serves both.
    // castView gets only the field text, since the cast concerns the field alone.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Viewview'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that comes in before the previous one has been
    // handled and reset, so a quick double tap yields one Viewview call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view itself, so Viewview tells the fifteen sources apart by
        // p0.getId().
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Viewview'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toRegister, "field 'toRegister' and method 'Viewview'");
    target.toRegister = finder.castView(view, R.id.toRegister, "field 'toRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkone, "field 'checkone' and method 'Viewview'");
    target.checkone = finder.castView(view, R.id.checkone, "field 'checkone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.l_checkone, "field 'l_checkone' and method 'Viewview'");
    target.l_checkone = finder.castView(view, R.id.l_checkone, "field 'l_checkone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    // tv_checkone and the other tv_ fields get no listener: they only show text, while the
    // matching l_ view takes the click.
    view = finder.findRequiredView(source, R.id.tv_checkone, "field 'tv_checkone'");
    target.tv_checkone = finder.castView(view, R.id.tv_checkone, "field 'tv_checkone'");
    // Field names and ids differ for the inputs: school binds editText3, and campus through
    // dormitory follow as editText4 to editText10. An id change in the layout must be matched here
    // and in the field's @Bind annotation.
    view = finder.findRequiredView(source, R.id.editText3, "field 'school'");
    target.school = finder.castView(view, R.id.editText3, "field 'school'");
    view = finder.findRequiredView(source, R.id.l_school, "field 'l_school' and method 'Viewview'");
    target.l_school = finder.castView(view, R.id.l_school, "field 'l_school'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
    target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
    view = finder.findRequiredView(source, R.id.editText4, "field 'campus'");
    target.campus = finder.castView(view, R.id.editText4, "field 'campus'");
    view = finder.findRequiredView(source, R.id.l_campus, "field 'l_campus' and method 'Viewview'");
    target.l_campus = finder.castView(view, R.id.l_campus, "field 'l_campus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_campus, "field 'tv_campus'");
    target.tv_campus = finder.castView(view, R.id.tv_campus, "field 'tv_campus'");
    view = finder.findRequiredView(source, R.id.editText5, "field 'department'");
    target.department = finder.castView(view, R.id.editText5, "field 'department'");
    view = finder.findRequiredView(source, R.id.l_department, "field 'l_department' and method 'Viewview'");
    target.l_department = finder.castView(view, R.id.l_department, "field 'l_department'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.editText6, "field 'major'");
    target.major = finder.castView(view, R.id.editText6, "field 'major'");
    view = finder.findRequiredView(source, R.id.l_major, "field 'l_major' and method 'Viewview'");
    target.l_major = finder.castView(view, R.id.l_major, "field 'l_major'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tv_major'");
    target.tv_major = finder.castView(view, R.id.tv_major, "field 'tv_major'");
    view = finder.findRequiredView(source, R.id.editText7, "field 'schoolNum'");
    target.schoolNum = finder.castView(view, R.id.editText7, "field 'schoolNum'");
    view = finder.findRequiredView(source, R.id.l_schoolNum, "field 'l_schoolNum' and method 'Viewview'");
    target.l_schoolNum = finder.castView(view, R.id.l_schoolNum, "field 'l_schoolNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_schoolNum, "field 'tv_schoolNum'");
    target.tv_schoolNum = finder.castView(view, R.id.tv_schoolNum, "field 'tv_schoolNum'");
    view = finder.findRequiredView(source, R.id.editText8, "field 'grade'");
    target.grade = finder.castView(view, R.id.editText8, "field 'grade'");
    view = finder.findRequiredView(source, R.id.l_grade, "field 'l_grade' and method 'Viewview'");
    target.l_grade = finder.castView(view, R.id.l_grade, "field 'l_grade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.editText9, "field 'schoolCla'");
    target.schoolCla = finder.castView(view, R.id.editText9, "field 'schoolCla'");
    view = finder.findRequiredView(source, R.id.l_schoolCla, "field 'l_schoolCla' and method 'Viewview'");
    target.l_schoolCla = finder.castView(view, R.id.l_schoolCla, "field 'l_schoolCla'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_schoolCla, "field 'tv_schoolCla'");
    target.tv_schoolCla = finder.castView(view, R.id.tv_schoolCla, "field 'tv_schoolCla'");
    view = finder.findRequiredView(source, R.id.editText10, "field 'dormitory'");
    target.dormitory = finder.castView(view, R.id.editText10, "field 'dormitory'");
    view = finder.findRequiredView(source, R.id.l_dormitory, "field 'l_dormitory' and method 'Viewview'");
    target.l_dormitory = finder.castView(view, R.id.l_dormitory, "field 'l_dormitory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dormitory, "field 'tv_dormitory'");
    target.tv_dormitory = finder.castView(view, R.id.tv_dormitory, "field 'tv_dormitory'");
    // texttime and l_texttime each get their own listener. Viewview sends the first to the date
    // picker and the second to StatusInformation.
    view = finder.findRequiredView(source, R.id.texttime, "field 'texttime' and method 'Viewview'");
    target.texttime = finder.castView(view, R.id.texttime, "field 'texttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.l_texttime, "field 'l_texttime' and method 'Viewview'");
    target.l_texttime = finder.castView(view, R.id.l_texttime, "field 'l_texttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Viewview(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_texttime, "field 'tv_texttime'");
    target.tv_texttime = finder.castView(view, R.id.tv_texttime, "field 'tv_texttime'");
    // The id is lower case gridview while the field is gridView. Neither it nor ll_check gets a
    // listener here; taps on grid items are handled by the item listener popgridview sets.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
  }

  /**
   * Sets every field bound above back to null and removes no listener. NotFilledInformation calls
   * this from onDestroy, and its network callback tests tv_checkone for null to detect that it
   * ran.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind set them, one per bound view. A field added to
    // bind needs a line here too, or it keeps its view after unbind.
    target.title = null;
    target.back = null;
    target.cancel = null;
    target.toRegister = null;
    target.checkone = null;
    target.l_checkone = null;
    target.tv_checkone = null;
    target.school = null;
    target.l_school = null;
    target.tv_school = null;
    target.campus = null;
    target.l_campus = null;
    target.tv_campus = null;
    target.department = null;
    target.l_department = null;
    target.tv_department = null;
    target.major = null;
    target.l_major = null;
    target.tv_major = null;
    target.schoolNum = null;
    target.l_schoolNum = null;
    target.tv_schoolNum = null;
    target.grade = null;
    target.l_grade = null;
    target.tv_grade = null;
    target.schoolCla = null;
    target.l_schoolCla = null;
    target.tv_schoolCla = null;
    target.dormitory = null;
    target.l_dormitory = null;
    target.tv_dormitory = null;
    target.texttime = null;
    target.l_texttime = null;
    target.tv_texttime = null;
    target.gridView = null;
    target.ll_check = null;
  }
}
