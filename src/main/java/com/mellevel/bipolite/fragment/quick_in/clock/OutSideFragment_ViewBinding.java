/*
 * Binds OutSideFragment's recycler view and toolbar views from source, throwing an exception that
 * names the field when an id is missing or holds the wrong type. It also wires the toolbar cancel
 * icon to the fragment's no-argument onViewClicked(). unbind, called once after the constructor,
 * nulls those fields and removes the icon's listener.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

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

import com.mellevel.bipolite.R;

public class OutSideFragment_ViewBinding implements Unbinder {
  private OutSideFragment target;

  /**
   * Kept so unbind can still remove the cancel icon's listener after target.toolbarIvCancel has
   * been nulled.
   */
  private View toolbarIvCancelView;

  @UiThread
  public OutSideFragment_ViewBinding(final OutSideFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.clock_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The listener captures target, so the icon keeps the fragment reachable until unbind clears
    // it; debouncing ignores a second quick tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTvCancel = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_tv_cancel, "field 'toolbarTvCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideFragment target = this.target;
    // A repeated unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.toolbarIvCancel = null;
    target.toolbarTvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
