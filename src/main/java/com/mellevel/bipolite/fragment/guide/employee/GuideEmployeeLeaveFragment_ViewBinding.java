/*
 * Wires the fragment's toolbar, cancel icon, right title and RecyclerView from its inflated
 * layout, and routes cancel-icon clicks to onViewClicked. unbind nulls those fields and detaches
 * the click listener, and it refuses to run twice.
 */
package com.mellevel.bipolite.fragment.guide.employee;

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

public class GuideEmployeeLeaveFragment_ViewBinding implements Unbinder {
  private GuideEmployeeLeaveFragment target;

  /**
   * Kept separately so unbind can still reach the view and remove its listener after
   * target.toolbarIvCancel has been nulled.
   */
  private View toolbarIvCancelView;

  @UiThread
  public GuideEmployeeLeaveFragment_ViewBinding(final GuideEmployeeLeaveFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener drops extra taps that arrive before the first has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideEmployeeLeaveFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mRecyclerview = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // field nulling above does not release.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
