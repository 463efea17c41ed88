/*
 * Fills ChooseSinglePersonFragment.ViewHolder with its five header views, found by id in an
 * inflated view, and nulls them again in unbind; unbind may run only once per binding.
 */
package com.mellevel.bipolite.fragment.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ChooseSinglePersonFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; kept so unbind can clear its fields, and set to null once unbind has run.
   */
  private ChooseSinglePersonFragment.ViewHolder target;

  @UiThread
  public ChooseSinglePersonFragment$ViewHolder_ViewBinding(ChooseSinglePersonFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing or has another
    // type; the ids come from two different R classes.
    target.headerIvChoose = Utils.findRequiredViewAsType(source, R.id.header_iv_choose, "field 'headerIvChoose'", CheckBox.class);
    target.headerTvChoose = Utils.findRequiredViewAsType(source, R.id.header_tv_choose, "field 'headerTvChoose'", TextView.class);
    target.headerLlChoose = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.header_ll_choose, "field 'headerLlChoose'", LinearLayout.class);
    target.headerTvEmpty = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.common_empty_data_tv, "field 'headerTvEmpty'", TextView.class);
    target.mDepartmentHeadRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recycleview_head, "field 'mDepartmentHeadRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSinglePersonFragment.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIvChoose = null;
    target.headerTvChoose = null;
    target.headerLlChoose = null;
    target.headerTvEmpty = null;
    target.mDepartmentHeadRecycleView = null;
  }
}
