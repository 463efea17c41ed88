/*
 * Connects the fragment's annotated fields and click method to the views of its inflated layout,
 * and undoes that on unbind. The constructor looks up every required view, casts it into the
 * matching fragment field, and sends clicks on the return icon and the confirm button to
 * onViewClicked. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind
 * in onDestroyView.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeavePersonSettingFragment_ViewBinding implements Unbinder {
  private LeavePersonSettingFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View departmentIvReturnView;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View departmentTvConfirmView;

  @UiThread
  public LeavePersonSettingFragment_ViewBinding(final LeavePersonSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the message names both the field and the method that need
    // the view.
    view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
    target.departmentIvReturn = Utils.castView(view, R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
    departmentIvReturnView = view;
    // ButterKnife's debouncing listener ignores clicks that come in rapid succession, so a fast
    // double tap cannot pop two levels or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.departmentTvChooseName = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_name, "field 'departmentTvChooseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_tv_confirm, "field 'departmentTvConfirm' and method 'onViewClicked'");
    target.departmentTvConfirm = Utils.castView(view, R.id.department_tv_confirm, "field 'departmentTvConfirm'", TextView.class);
    departmentTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.departmentTvChooseNumber = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_number, "field 'departmentTvChooseNumber'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  /**
   * Calling it a second time throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeavePersonSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentIvReturn = null;
    target.toolbar = null;
    target.departmentTvTitle = null;
    target.mRecyclerView = null;
    target.departmentTvChooseName = null;
    target.departmentTvConfirm = null;
    target.departmentTvChooseNumber = null;
    target.tvSubtitle = null;
    target.tvChoose = null;
    target.tvPerson = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through target.
    departmentIvReturnView.setOnClickListener(null);
    departmentIvReturnView = null;
    departmentTvConfirmView.setOnClickListener(null);
    departmentTvConfirmView = null;
  }
}
