/*
 * Links MessageFragment's toolbar, title, status text and list fields to views in its layout. It
 * wires both the cancel icon and the right-hand title to one onViewClicked(View), so the fragment
 * must tell the two apart by the view passed in. The constructor fails on any missing or wrongly
 * typed view. unbind nulls the fields, detaches both listeners, and throws if called again.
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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    // approval_list_tv_status and approval_list_recyclerview come from com.mellevel.bipolite.R;
    // the other ids come from the imported online R.
    target.approvalListTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_list_tv_status, "field 'approvalListTvStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The second clickable view goes to the same handler, which receives the clicked view to tell
    // it apart from the cancel icon.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target is cleared below, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAllTitle = null;
    target.approvalListTvStatus = null;
    target.mRecyclerView = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;

    // Listeners are removed so neither view can call onViewClicked on the released fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
  }
}
