/*
 * Binds the views of AttendenceBasicInfoFragment's inflated layout to that fragment's fields,
 * sends clicks on six of them to one handler, and undoes all of it on unbind. The constructor
 * finds each required view by id, casts it, and stores it in the fragment. For each clickable view
 * it also keeps its own reference and attaches a DebouncingOnClickListener that passes the clicked
 * view to target.onViewClicked(View), so that handler tells the six views apart by the view it
 * receives. unbind may run only once after the constructor: it clears the fragment fields first
 * and then detaches the listeners through the kept references.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AttendenceBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set by the constructor and nulled by unbind, which
   * uses the null to detect a second call.
   */
  private AttendenceBasicInfoFragment target;

  /**
   * Clickable views are kept here as well as in the fragment, because unbind nulls the fragment
   * fields before it removes the listeners.
   */
  private View toolbarIvCancelView;
  private View toolbarRightTitleView;
  private View attendenceTvTypeView;
  private View attendenceTvLeaderView;
  private View attendanceIvAvatarView;
  private View attendanceIvDeleteView;

  /**
   * Must run on the UI thread against the layout inflated for target. Any missing id or wrong view
   * type throws here, before the fragment uses the view.
   */
  @UiThread
  public AttendenceBasicInfoFragment_ViewBinding(final AttendenceBasicInfoFragment target,
      View source) {
    this.target = target;

    // Reused for every clickable view: found once, then both cast into the fragment field and kept
    // for unbind.
    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method only so that this error message can say what needed the view.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so one tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    // Toolbar ids come from the imported com.mellevel.bipolite.online.R, and the form ids come
    // from com.mellevel.bipolite.R. Both kinds must exist in the inflated layout.
    target.attendenceTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name_title, "field 'attendenceTvNameTitle'", TextView.class);
    // Bound as an EditText, so the layout must declare an editable view under this id or the cast
    // throws.
    target.attendenceTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name, "field 'attendenceTvName'", EditText.class);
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
    target.attendenceTvLeaderTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_leader_title, "field 'attendenceTvLeaderTitle'", TextView.class);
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
    // Last binding: the display-only view for attendanceDismissTag.
    target.attendanceDismissTag = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_dismiss_tag, "field 'attendanceDismissTag'", TextView.class);
  }

  /**
   * Releases the views so the fragment no longer holds them after its view is destroyed. Calling
   * it a second time throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendenceBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails at the check above even if this one is
    // still running.
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.attendenceTvNameTitle = null;
    target.attendenceTvName = null;
    target.attendenceTvTypeTitle = null;
    target.attendenceTvType = null;
    target.attendenceTvLeaderTitle = null;
    target.attendenceTvLeader = null;
    target.tvNumber = null;
    target.attendanceIvAvatar = null;
    target.attendanceIvDelete = null;
    target.attendanceDismissTag = null;

    // The fragment fields are already null at this point, so the listeners are removed through
    // this class's own references.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    attendenceTvTypeView.setOnClickListener(null);
    attendenceTvTypeView = null;
    attendenceTvLeaderView.setOnClickListener(null);
    attendenceTvLeaderView = null;
    attendanceIvAvatarView.setOnClickListener(null);
    attendanceIvAvatarView = null;
    attendanceIvDeleteView.setOnClickListener(null);
    attendanceIvDeleteView = null;
  }
}
