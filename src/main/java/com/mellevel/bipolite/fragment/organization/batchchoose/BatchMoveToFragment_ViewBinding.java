/*
 * Attaches the fragment's view fields to views found in the inflated layout and sends clicks from
 * the return icon, the chosen-names text and the confirm button to onViewClicked. Ids are resolved
 * from both the com.mellevel.bipolite.online.R and com.mellevel.bipolite.R classes. unbind
 * reverses every step and can run only once.
 */
package com.mellevel.bipolite.fragment.organization.batchchoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class BatchMoveToFragment_ViewBinding implements Unbinder {
  private BatchMoveToFragment target;

  /**
   * References to the three clickable views are kept so that unbind can remove their listeners.
   */
  private View toolbarIvCancelView;
  private View departmentTvChooseNameView;
  private View departmentTvConfirmView;

  @UiThread
  public BatchMoveToFragment_ViewBinding(final BatchMoveToFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found in source, so a layout without one of
    // these views fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.department_iv_return, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // handling the previous one, so a double tap on confirm is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
    target.departmentRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'departmentRecyclerview'", RecyclerView.class);
    target.mCurrentTabRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.current_tab_recycleview, "field 'mCurrentTabRecycleView'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.departmentTvChooseNumber = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_number, "field 'departmentTvChooseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_tv_choose_name, "field 'departmentTvChooseName' and method 'onViewClicked'");
    target.departmentTvChooseName = Utils.castView(view, R.id.department_tv_choose_name, "field 'departmentTvChooseName'", TextView.class);
    departmentTvChooseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_tv_confirm, "field 'departmentTvConfirm' and method 'onViewClicked'");
    target.departmentTvConfirm = Utils.castView(view, R.id.department_tv_confirm, "field 'departmentTvConfirm'", TextView.class);
    departmentTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.departmentTvSubtitle = Utils.findRequiredViewAsType(source, R.id.department_tv_subtitle, "field 'departmentTvSubtitle'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_department, "field 'tvDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchMoveToFragment target = this.target;
    // target is cleared first, so a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment holds no views after its view is destroyed.
    target.toolbar = null;
    target.toolbarIvCancel = null;
    target.departmentTvTitle = null;
    target.departmentRecyclerview = null;
    target.mCurrentTabRecycleView = null;
    target.llHeader = null;
    target.departmentTvChooseNumber = null;
    target.departmentTvChooseName = null;
    target.departmentTvConfirm = null;
    target.departmentTvSubtitle = null;
    target.tvChoose = null;
    target.tvDepartment = null;

    // Removes the listeners, which capture target, so the views stop referencing the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    departmentTvChooseNameView.setOnClickListener(null);
    departmentTvChooseNameView = null;
    departmentTvConfirmView.setOnClickListener(null);
    departmentTvConfirmView = null;
  }
}
