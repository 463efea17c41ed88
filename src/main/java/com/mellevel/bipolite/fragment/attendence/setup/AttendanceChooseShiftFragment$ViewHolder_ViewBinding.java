/*
 * Fills the footer holder's two fields from the footer view and releases them again in unbind().
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class AttendanceChooseShiftFragment$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceChooseShiftFragment.ViewHolder target;

  @UiThread
  public AttendanceChooseShiftFragment$ViewHolder_ViewBinding(AttendanceChooseShiftFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the footer
    // layout or has another view type, so the holder never keeps a null here.
    target.workOvertimeTvAdd = Utils.findRequiredViewAsType(source, R.id.work_overtime_tv_add, "field 'workOvertimeTvAdd'", TextView.class);
    target.overtimeRl = Utils.findRequiredViewAsType(source, R.id.overtime_rl, "field 'overtimeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceChooseShiftFragment.ViewHolder target = this.target;
    // The target reference is nulled on the first unbind, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workOvertimeTvAdd = null;
    target.overtimeRl = null;
  }
}
