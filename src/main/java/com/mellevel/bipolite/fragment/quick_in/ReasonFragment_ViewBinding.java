/*
 * Binds the views of ReasonFragment's layout to its fields and wires the two toolbar controls to
 * click handling. The constructor looks up each required id in the inflated source view, casting
 * to the declared type, and keeps the two clickable views so unbind() can later detach their
 * listeners. Both the cancel icon and the right-hand title forward to the same
 * target.onViewClicked, which has to tell them apart by view id. unbind() may be called once; it
 * clears every bound field and both listeners so the fragment no longer holds the views.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ReasonFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value afterwards marks the binding as already cleared.
   */
  private ReasonFragment target;

  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  @UiThread
  public ReasonFragment_ViewBinding(final ReasonFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.overtimeReasonEtContent = Utils.findRequiredViewAsType(source, R.id.overtime_reason_et_content, "field 'overtimeReasonEtContent'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.reasonTvDot = Utils.findRequiredViewAsType(source, R.id.reason_tv_dot, "field 'reasonTvDot'", TextView.class);
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonFragment target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.overtimeReasonEtContent = null;
    target.toolbarTitle = null;
    target.reasonTvDot = null;
    target.tvWordNumber = null;

    // The listeners are removed as well as the references, because each anonymous listener
    // captures target.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
  }
}
