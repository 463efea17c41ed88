/*
 * Binds AddAttendenceFragment's views from the inflated root into its fields and routes clicks on
 * six of them to onViewClicked. The constructor runs at bind time; unbind reverses it and may run
 * only once per binding. Views that take clicks are also kept in this class's own fields, so
 * unbind can remove their listeners after the fragment's fields are nulled. The unqualified R here
 * refers to the online package's R, while ids from the base package are written out in full.
 */
package com.mellevel.bipolite.fragment.attendence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class AddAttendenceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AddAttendenceFragment target;

  /**
   * Kept only so that unbind can detach the click listener from each of these six views.
   */
  private View toolbarRightTitleView;
  private View attendenceTvTypeView;
  private View toolbarIvCancelView;
  private View attendenceTvLeaderView;
  private View attendanceIvAvatarView;
  private View attendanceIvDeleteView;

  @UiThread
  public AddAttendenceFragment_ViewBinding(final AddAttendenceFragment target, View source) {
    this.target = target;

    View view;
    // Each view that both fills a field and takes clicks goes through the same steps: find it,
    // cast it, remember it in a field here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the one
    // just delivered, and then forwards the view to the fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.attendenceTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name_title, "field 'attendenceTvNameTitle'", TextView.class);
    target.attendenceTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name, "field 'attendenceTvName'", SuperEditTexit.class);
    target.attendenceTvTypeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_type_title, "field 'attendenceTvTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_tv_type, "field 'attendenceTvType' and method 'onViewClicked'");
    target.attendenceTvType = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_tv_type, "field 'attendenceTvType'", TextView.class);
    attendenceTvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendenceTvLeaderTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_leader_title, "field 'attendenceTvLeaderTitle'", TextView.class);
    // attendence_tv_leader is also wired to onViewClicked, but that method has no case for its id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_tv_leader, "field 'attendenceTvLeader' and method 'onViewClicked'");
    target.attendenceTvLeader = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_tv_leader, "field 'attendenceTvLeader'", TextView.class);
    attendenceTvLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_iv_avatar, "field 'attendanceIvAvatar' and method 'onViewClicked'");
    target.attendanceIvAvatar = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_iv_avatar, "field 'attendanceIvAvatar'", ImageView.class);
    attendanceIvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_iv_delete, "field 'attendanceIvDelete' and method 'onViewClicked'");
    target.attendanceIvDelete = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_iv_delete, "field 'attendanceIvDelete'", ImageView.class);
    attendanceIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendanceDismissTag = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_dismiss_tag, "field 'attendanceDismissTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttendenceFragment target = this.target;
    // A second unbind throws rather than passing silently, because the target reference was
    // cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding no longer holds the fragment once the call
    // returns.
    this.target = null;

    // Nulls every bound field, so fragment code that touches these views after onDestroyView hits
    // a NullPointerException.
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.attendenceTvNameTitle = null;
    target.attendenceTvName = null;
    target.attendenceTvTypeTitle = null;
    target.attendenceTvType = null;
    target.toolbarIvCancel = null;
    target.attendenceTvLeaderTitle = null;
    target.attendenceTvLeader = null;
    target.tvNumber = null;
    target.attendanceIvAvatar = null;
    target.attendanceIvDelete = null;
    target.attendanceDismissTag = null;

    // Each anonymous listener captures target, so removing it from the saved view stops that view
    // from keeping the fragment reachable.
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    attendenceTvTypeView.setOnClickListener(null);
    attendenceTvTypeView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    attendenceTvLeaderView.setOnClickListener(null);
    attendenceTvLeaderView = null;
    attendanceIvAvatarView.setOnClickListener(null);
    attendanceIvAvatarView = null;
    attendanceIvDeleteView.setOnClickListener(null);
    attendanceIvDeleteView = null;
  }
}
