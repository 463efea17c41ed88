/*
 * Binds the fragment's toolbar icon, right title, toolbar and RecyclerView from its layout, and
 * routes clicks on the cancel icon to onViewClicked through a debouncing listener. unbind nulls
 * those fields and removes the click listener, and it may be called only once.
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

public class LeaveGroupFragment_ViewBinding implements Unbinder {
  private LeaveGroupFragment target;

  /**
   * Keeps the cancel view so that unbind can detach its listener after the target's field is
   * cleared.
   */
  private View toolbarIvCancelView;

  @UiThread
  public LeaveGroupFragment_ViewBinding(final LeaveGroupFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the same view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not called several
    // times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.attendence_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveGroupFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mRecyclerview = null;

    // Removing the listener keeps the view from calling back into the fragment after unbind.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
