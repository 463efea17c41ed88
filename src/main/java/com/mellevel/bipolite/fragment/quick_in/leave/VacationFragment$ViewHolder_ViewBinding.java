/*
 * Binds the six header views of VacationFragment.ViewHolder from an inflated header layout and
 * clears them again. The constructor looks up each view by id as a required view of the given
 * type, so a missing or wrongly typed view fails when binding. unbind nulls the same fields and
 * may run only once.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class VacationFragment$ViewHolder_ViewBinding implements Unbinder {
  private VacationFragment.ViewHolder target;

  @UiThread
  public VacationFragment$ViewHolder_ViewBinding(VacationFragment.ViewHolder target,
      View source) {
    // The target is kept so unbind can clear its fields. It is nulled there, which marks this
    // binding as used up.
    this.target = target;

    target.vacationTvAllTitle = Utils.findRequiredViewAsType(source, R.id.vacation_tv_all_title, "field 'vacationTvAllTitle'", TextView.class);
    target.vacationRecyclerview = Utils.findRequiredViewAsType(source, R.id.vacation_recyclerview, "field 'vacationRecyclerview'", RecyclerView.class);
    target.vacationTvRecord = Utils.findRequiredViewAsType(source, R.id.vacation_tv_record, "field 'vacationTvRecord'", TextView.class);
    target.vacationTvAll = Utils.findRequiredViewAsType(source, R.id.vacation_tv_all, "field 'vacationTvAll'", TextView.class);
    target.vacationLlLimit = Utils.findRequiredViewAsType(source, R.id.vacation_ll_limit, "field 'vacationLlLimit'", LinearLayout.class);
    target.vacationTvRecordEmpty = Utils.findRequiredViewAsType(source, R.id.vacation_tv_record_empty, "field 'vacationTvRecordEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacationFragment.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vacationTvAllTitle = null;
    target.vacationRecyclerview = null;
    target.vacationTvRecord = null;
    target.vacationTvAll = null;
    target.vacationLlLimit = null;
    target.vacationTvRecordEmpty = null;
  }
}
