/*
 * Connects ApprovalListFragment's view fields to the views of its inflated layout and undoes this
 * on unbind. The constructor looks up each required view by id and casts it, failing with the
 * quoted field name if a view is missing or has the wrong type. It also attaches a debouncing
 * click listener to the back arrow that calls onViewClicked. unbind nulls those fields and
 * detaches the listener, and it may run only once.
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

public class ApprovalListFragment_ViewBinding implements Unbinder {
  private ApprovalListFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View toolbarIvCancelView;

  @UiThread
  public ApprovalListFragment_ViewBinding(final ApprovalListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.approvalListTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_list_tv_status, "field 'approvalListTvStatus'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // Looked up untyped first so that the same view can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    ApprovalListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAllTitle = null;
    target.approvalListTvStatus = null;
    target.mRecyclerview = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbarTitle = null;
    target.tvNumber = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener
    // captured.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
