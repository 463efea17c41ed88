/*
 * Connects a GuideEmployeeGroupFragment to the views of an inflated layout, then disconnects it
 * again. The constructor looks up each id under source, checks the match against the declared
 * widget class and stores it in a fragment field. For the five clickable views it also keeps a
 * private reference and installs a debouncing listener that calls the fragment's onViewClicked.
 * unbind nulls every fragment field, then uses the private references to remove those listeners,
 * so the constructor must run first and unbind at most once, both on the UI thread.
 */
package com.mellevel.bipolite.fragment.guide.employee;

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

/**
 * Holds the fragment only between construction and unbind; a null target is what marks this
 * binding as already released.
 */
public class GuideEmployeeGroupFragment_ViewBinding implements Unbinder {
  private GuideEmployeeGroupFragment target;

  /**
   * This and the next four fields are private copies of the clickable views. They survive the
   * clearing of the fragment's fields, so unbind can still reach them to detach listeners.
   */
  private View cancelView;

  private View attendanceView;

  private View leaveGroupView;

  private View inviteView;

  private View claimGroupView;

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view has
   * another class. The layout must therefore hold every id below with a matching widget type. The
   * quoted strings only feed those error messages.
   */
  @UiThread
  public GuideEmployeeGroupFragment_ViewBinding(final GuideEmployeeGroupFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable id, so one lookup yields the object that is cast for the field,
    // saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelView = view;
    // All five listeners call the same onViewClicked and pass the clicked view, which is the only
    // thing that tells the sources apart. DebouncingOnClickListener drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Toolbar ids come from the imported online R and the rest from com.mellevel.bipolite.R.
    // Each id must be named through the class that declares it.
    target.guideTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_subtitle, "field 'guideTvSubtitle'", TextView.class);
    target.guideTvDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_des, "field 'guideTvDes'", TextView.class);
    target.guideTvAttendance = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_attendance, "field 'guideTvAttendance'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_ll_attendance, "field 'guideLlAttendance' and method 'onViewClicked'");
    target.guideLlAttendance = Utils.castView(view, com.mellevel.bipolite.R.id.guide_ll_attendance, "field 'guideLlAttendance'", LinearLayout.class);
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guideTvLeaveGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_leave_group, "field 'guideTvLeaveGroup'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_ll_leave_group, "field 'guideLlLeaveGroup' and method 'onViewClicked'");
    target.guideLlLeaveGroup = Utils.castView(view, com.mellevel.bipolite.R.id.guide_ll_leave_group, "field 'guideLlLeaveGroup'", LinearLayout.class);
    leaveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other clickable entries, which are LinearLayout rows, invite is a TextView, so
    // castView checks it against TextView.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_invite, "field 'guideTvInvite' and method 'onViewClicked'");
    target.guideTvInvite = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_invite, "field 'guideTvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups are independent, so their order only decides which missing id is reported first.
    // Fields assigned before such a throw stay set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideTvCliamGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_cliam_group, "field 'guideTvCliamGroup'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_ll_claim_group, "field 'guideLlClaimGroup' and method 'onViewClicked'");
    target.guideLlClaimGroup = Utils.castView(view, com.mellevel.bipolite.R.id.guide_ll_claim_group, "field 'guideLlClaimGroup'", LinearLayout.class);
    claimGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.employeeSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_setting_tv_title, "field 'employeeSettingTvTitle'", TextView.class);
    target.employeeSettingTvAttendance = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_setting_tv_attendance, "field 'employeeSettingTvAttendance'", TextView.class);
    target.employeeSettingTvLeave = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_setting_tv_leave, "field 'employeeSettingTvLeave'", TextView.class);
    target.employeeSettingTvClaim = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_setting_tv_claim, "field 'employeeSettingTvClaim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideEmployeeGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields sees null, so it must not touch them once
    // unbind has run.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvSubtitle = null;
    target.guideTvDes = null;
    target.guideTvAttendance = null;
    target.guideLlAttendance = null;
    target.guideTvLeaveGroup = null;
    target.guideLlLeaveGroup = null;
    target.guideTvInvite = null;
    target.toolbarTitle = null;
    target.guideTvCliamGroup = null;
    target.guideLlClaimGroup = null;
    target.employeeSettingTvTitle = null;
    target.employeeSettingTvAttendance = null;
    target.employeeSettingTvLeave = null;
    target.employeeSettingTvClaim = null;

    // Listener removal reads the private copies because the fragment fields were just cleared.
    // Dropping the anonymous listeners also drops their reference to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    leaveGroupView.setOnClickListener(null);
    leaveGroupView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    claimGroupView.setOnClickListener(null);
    claimGroupView = null;
  }
}
