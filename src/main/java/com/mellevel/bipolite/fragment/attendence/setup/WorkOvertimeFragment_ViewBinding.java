/*
 * Wires the fragment's toolbar, rule list, cancel icon and right-hand title to views found in the
 * given root, and routes cancel taps to the fragment's onViewClicked. unbind undoes both, clearing
 * the four fields and the click listener, and may run only once per binding.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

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

public class WorkOvertimeFragment_ViewBinding implements Unbinder {
  private WorkOvertimeFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field is set to null.
   */
  private View toolbarIvCancelView;

  @UiThread
  public WorkOvertimeFragment_ViewBinding(final WorkOvertimeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops a tap that follows another one too closely, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOvertimeFragment target = this.target;
    // Throws on a second call, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerview = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
