/*
 * Binds the views of an OrganizationDepartmentFragment layout to the fragment's fields and wires
 * the return icon and the confirm text to its onViewClicked method. The constructor looks up each
 * view in source and fails if one is absent. unbind later undoes every field assignment and both
 * listeners, and may run at most once per instance, after the constructor.
 */
package com.mellevel.bipolite.fragment.organization;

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

public class OrganizationDepartmentFragment_ViewBinding implements Unbinder {
  private OrganizationDepartmentFragment target;

  /**
   * Held here, apart from the target's field, so unbind can still detach the click listener after
   * the target's fields have been cleared.
   */
  private View departmentIvReturnView;

  private View departmentTvConfirmView;

  @UiThread
  public OrganizationDepartmentFragment_ViewBinding(final OrganizationDepartmentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names both the
    // field and the click method, so a layout mismatch points at both uses.
    view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
    target.departmentIvReturn = Utils.castView(view, R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
    departmentIvReturnView = view;
    // Both clickable views call the same onViewClicked, so the fragment must tell them apart by
    // view id; the debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
    // This id comes from com.mellevel.bipolite.R, not the imported R.
    target.departmentTvCompanyName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_tv_company_name, "field 'departmentTvCompanyName'", TextView.class);
    // Like the line above, this id and tv_department below come from com.mellevel.bipolite.R.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.departmentTvChooseNumber = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_number, "field 'departmentTvChooseNumber'", TextView.class);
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
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_department, "field 'tvDepartment'", TextView.class);
  }

  /**
   * Clearing this.target first makes a second call throw instead of running the nulling twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizationDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentIvReturn = null;
    target.toolbar = null;
    target.departmentTvTitle = null;
    target.departmentTvCompanyName = null;
    target.mRecyclerview = null;
    target.departmentTvChooseNumber = null;
    target.departmentTvChooseName = null;
    target.departmentTvConfirm = null;
    target.tvChoose = null;
    target.tvDepartment = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the fragment.
    departmentIvReturnView.setOnClickListener(null);
    departmentIvReturnView = null;
    departmentTvConfirmView.setOnClickListener(null);
    departmentTvConfirmView = null;
  }
}
