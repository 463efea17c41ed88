/*
 * Connects OvertimeReasonFragment's view fields and click handler to an inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. It gives the two toolbar controls listeners that forward to
 * onViewClicked. unbind nulls the same fields and removes those listeners. The fragment keeps this
 * object as the Unbinder returned by ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.mellevel.bipolite.fragment.attendence.setup.overtime;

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

public class OvertimeReasonFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  private OvertimeReasonFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after nulling
   * that field.
   */
  private View toolbarRightTitleView;

  private View toolbarIvCancelView;

  @UiThread
  public OvertimeReasonFragment_ViewBinding(final OvertimeReasonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent. castView does the same for a wrong view type, so a layout that drops or
    // retypes a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so one quick double tap
    // does not post two events or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.overtimeReasonEtContent = Utils.findRequiredViewAsType(source, R.id.overtime_reason_et_content, "field 'overtimeReasonEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This id comes from com.mellevel.bipolite.R, not the imported online R.
    target.tvTitleImport = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_title_import, "field 'tvTitleImport'", TextView.class);
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OvertimeReasonFragment target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.overtimeReasonEtContent = null;
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.tvTitleImport = null;
    target.tvWordNumber = null;

    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
