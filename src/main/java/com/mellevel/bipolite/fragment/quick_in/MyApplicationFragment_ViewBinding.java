/*
 * Connects MyApplicationFragment to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in the matching fragment field and wires the toolbar cancel icon to
 * onViewClicked. unbind reverses this by nulling every field and removing the click listener. It
 * may run only once per binding.
 */
package com.mellevel.bipolite.fragment.quick_in;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyApplicationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it doubles as the flag that detects a second unbind.
   */
  private MyApplicationFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View toolbarIvCancelView;

  @UiThread
  public MyApplicationFragment_ViewBinding(final MyApplicationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.approvalListTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_list_tv_status, "field 'approvalListTvStatus'", TextView.class);
    // One lookup serves both the toolbarIvCancel field and the click handler; the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so
    // onViewClicked does not run twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplicationFragment target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerview = null;
    target.tvAllTitle = null;
    target.approvalListTvStatus = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbarTitle = null;
    target.tvNumber = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls
    // onViewClicked on it.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
