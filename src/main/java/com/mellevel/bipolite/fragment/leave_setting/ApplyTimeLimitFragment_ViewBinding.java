/*
 * Finds the fragment's toolbar cancel icon, right title, RecyclerView and title in the inflated
 * layout, failing if any ID is missing or holds the wrong view type, and routes cancel-icon clicks
 * to onViewClicked. unbind nulls those fields and detaches the click listener. The target is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ApplyTimeLimitFragment_ViewBinding implements Unbinder {
  private ApplyTimeLimitFragment target;

  /**
   * Kept separately so unbind can still remove the listener after the target's field has been
   * nulled.
   */
  private View toolbarIvCancelView;

  @UiThread
  public ApplyTimeLimitFragment_ViewBinding(final ApplyTimeLimitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap does not run initBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTimeLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.mRecyclerview = null;
    target.toolbarTitle = null;

    // Detaching the listener stops a late click from calling onViewClicked on a fragment whose
    // views are already released.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
