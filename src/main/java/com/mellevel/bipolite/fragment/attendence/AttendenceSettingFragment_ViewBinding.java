/*
 * Connects a settings screen's views to fields of an AttendenceSettingFragment: a toolbar, title
 * and type labels, a delete button, a preview text, an empty-state text, and a group of setting
 * rows, each made of a label, a status text and a plain divider-like view. Ten clickable views
 * (the row layouts, the delete and preview texts, and the toolbar cancel icon) all forward clicks
 * to the fragment's single onViewClicked method. The constructor does every lookup at once against
 * the source view and fails on the first id that is missing or of the wrong class. unbind then
 * clears the fragment's fields and detaches the ten listeners, and it may run only once.
 */
package com.mellevel.bipolite.fragment.attendence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AttendenceSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind recognises that it has
   * already run.
   */
  private AttendenceSettingFragment target;

  /**
   * This field and the nine View fields after it are kept solely so unbind can remove their click
   * listeners. Each one is the same object that is stored in the matching fragment field.
   */
  private View llClassesView;

  private View llPersonView;

  private View llClockInView;

  private View llWorkOvertimeView;

  private View llVacationView;

  private View btnDeleteView;

  private View llBasicInfoView;

  private View toolbarIvCancelView;

  private View tvPreviewView;

  private View llSchedulePersonView;

  /**
   * Must be called on the UI thread, with source being the inflated root that contains every id
   * below. Because lookups happen in order, a missing id leaves the fragment partly bound, with
   * earlier fields set and later ones untouched.
   */
  @UiThread
  public AttendenceSettingFragment_ViewBinding(final AttendenceSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar and its cancel icon, right title and title text use ids from the imported online
    // R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids qualified with com.mellevel.bipolite.R resolve against that class rather than the
    // imported online R. Moving an id between the two changes which constant is read.
    target.attendenceSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_title, "field 'attendenceSettingTvTitle'", TextView.class);
    // Each row shows a status text view separate from its clickable LinearLayout, so the fragment
    // can update the status without touching the row that handles clicks.
    target.attendenceSettingTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_type, "field 'attendenceSettingTvType'", TextView.class);
    target.attendenceSettingTvBasicInfoStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_basic_info_status, "field 'attendenceSettingTvBasicInfoStatus'", TextView.class);
    target.attendenceSettingTvClassesStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_classes_status, "field 'attendenceSettingTvClassesStatus'", TextView.class);
    // Looked up as a plain View and then cast to LinearLayout, so one reference serves both the
    // fragment field and llClassesView.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_classes, "field 'attendenceSettingLlClasses' and method 'onViewClicked'");
    target.attendenceSettingLlClasses = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_classes, "field 'attendenceSettingLlClasses'", LinearLayout.class);
    llClassesView = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick. This row, the
    // other five rows, the delete text, the preview text and the cancel icon all call
    // onViewClicked, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendenceSettingTvPersonStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_person_status, "field 'attendenceSettingTvPersonStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_person, "field 'attendenceSettingLlPerson' and method 'onViewClicked'");
    target.attendenceSettingLlPerson = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_person, "field 'attendenceSettingLlPerson'", LinearLayout.class);
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendenceSettingTvClockInStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_clock_in_status, "field 'attendenceSettingTvClockInStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_clock_in, "field 'attendenceSettingLlClockIn' and method 'onViewClicked'");
    target.attendenceSettingLlClockIn = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_clock_in, "field 'attendenceSettingLlClockIn'", LinearLayout.class);
    llClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendenceSettingTvWorkOvertimeStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_work_overtime_status, "field 'attendenceSettingTvWorkOvertimeStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_work_overtime, "field 'attendenceSettingLlWorkOvertime' and method 'onViewClicked'");
    target.attendenceSettingLlWorkOvertime = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_work_overtime, "field 'attendenceSettingLlWorkOvertime'", LinearLayout.class);
    llWorkOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendenceSettingTvVacationStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_vacation_status, "field 'attendenceSettingTvVacationStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_vacation, "field 'attendenceSettingLlVacation' and method 'onViewClicked'");
    target.attendenceSettingLlVacation = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_vacation, "field 'attendenceSettingLlVacation'", LinearLayout.class);
    llVacationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete control is bound as a TextView, not a button class. A layout that declares it as
    // an unrelated view type makes castView throw here.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_btn_delete, "field 'attendenceSettingBtnDelete' and method 'onViewClicked'");
    target.attendenceSettingBtnDelete = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_btn_delete, "field 'attendenceSettingBtnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_basic_info, "field 'attendenceSettingLlBasicInfo' and method 'onViewClicked'");
    target.attendenceSettingLlBasicInfo = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_basic_info, "field 'attendenceSettingLlBasicInfo'", LinearLayout.class);
    llBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the same toolbar cancel id that the list fragment's binding uses. Both bindings look
    // it up only within their own source view.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    // The field name and the id differ, but only the id determines which view is found; the quoted
    // description only appears in error messages.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_setting_tv_preview, "field 'leaveSettingTvPreview' and method 'onViewClicked'");
    target.leaveSettingTvPreview = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_setting_tv_preview, "field 'leaveSettingTvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // These label text views are bound without click handling, so any clicks on a row reach the
    // fragment only through the LinearLayout bound above.
    target.settingTvBasic = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_basic, "field 'settingTvBasic'", TextView.class);
    target.settingTvClass = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_class, "field 'settingTvClass'", TextView.class);
    target.settingTvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_person, "field 'settingTvPerson'", TextView.class);
    target.settingTvClock = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_clock, "field 'settingTvClock'", TextView.class);
    target.settingTvOt = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_ot, "field 'settingTvOt'", TextView.class);
    target.settingTvVocation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_vocation, "field 'settingTvVocation'", TextView.class);
    target.settingTvSchedulePerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_schedule_person, "field 'settingTvSchedulePerson'", TextView.class);
    // The schedule-person row is bound here, after the other labels, but the order has no effect
    // on the result unless a lookup fails.
    target.attendenceSettingTvSchedulePersonStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_schedule_person_status, "field 'attendenceSettingTvSchedulePersonStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_setting_ll_schedule_person, "field 'attendenceSettingLlSchedulePerson' and method 'onViewClicked'");
    target.attendenceSettingLlSchedulePerson = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_setting_ll_schedule_person, "field 'attendenceSettingLlSchedulePerson'", LinearLayout.class);
    llSchedulePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven fields are bound with findRequiredView and no type, so any View subclass in the
    // layout is accepted and no cast can fail.
    target.viewBasic = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_basic, "field 'viewBasic'");
    target.viewClass = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_class, "field 'viewClass'");
    target.viewPerson = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_person, "field 'viewPerson'");
    target.viewSchedulePerson = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_schedule_person, "field 'viewSchedulePerson'");
    target.viewClock = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_clock, "field 'viewClock'");
    target.viewOvertime = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_overtime, "field 'viewOvertime'");
    target.viewVocation = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_vocation, "field 'viewVocation'");
    // tvEmpty is the last lookup, so if it is missing, every field above has already been assigned
    // when construction throws.
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because target has already been
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendenceSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field that the constructor set is nulled here, including the seven untyped
    // views and tvEmpty, so the fragment holds no reference to the old hierarchy.
    target.toolbar = null;
    target.attendenceSettingTvTitle = null;
    target.attendenceSettingTvType = null;
    target.attendenceSettingTvBasicInfoStatus = null;
    target.attendenceSettingTvClassesStatus = null;
    target.attendenceSettingLlClasses = null;
    target.attendenceSettingTvPersonStatus = null;
    target.attendenceSettingLlPerson = null;
    target.attendenceSettingTvClockInStatus = null;
    target.attendenceSettingLlClockIn = null;
    target.attendenceSettingTvWorkOvertimeStatus = null;
    target.attendenceSettingLlWorkOvertime = null;
    target.attendenceSettingTvVacationStatus = null;
    target.attendenceSettingLlVacation = null;
    target.attendenceSettingBtnDelete = null;
    target.attendenceSettingLlBasicInfo = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.leaveSettingTvPreview = null;
    target.toolbarTitle = null;
    target.settingTvBasic = null;
    target.settingTvClass = null;
    target.settingTvPerson = null;
    target.settingTvClock = null;
    target.settingTvOt = null;
    target.settingTvVocation = null;
    target.settingTvSchedulePerson = null;
    target.attendenceSettingTvSchedulePersonStatus = null;
    target.attendenceSettingLlSchedulePerson = null;
    target.viewBasic = null;
    target.viewClass = null;
    target.viewPerson = null;
    target.viewSchedulePerson = null;
    target.viewClock = null;
    target.viewOvertime = null;
    target.viewVocation = null;
    target.tvEmpty = null;

    // Listeners are removed through the kept View references because the fragment's matching
    // fields were nulled above. Each anonymous listener captures the fragment, so leaving one
    // attached would keep the fragment reachable from its view.
    llClassesView.setOnClickListener(null);
    llClassesView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llClockInView.setOnClickListener(null);
    llClockInView = null;
    llWorkOvertimeView.setOnClickListener(null);
    llWorkOvertimeView = null;
    llVacationView.setOnClickListener(null);
    llVacationView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    llBasicInfoView.setOnClickListener(null);
    llBasicInfoView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    // The last of the ten kept views. Adding a new clickable view to the constructor needs a
    // matching field and a matching pair of lines here, or its listener will keep a reference to
    // the fragment.
    llSchedulePersonView.setOnClickListener(null);
    llSchedulePersonView = null;
  }
}
