/*
 * Binds the LeaveWelfareAnnualRuleSettingFragment layout's views into that fragment's fields and
 * wires the back icon to its no-argument onViewClicked. The constructor looks up each id in the
 * inflated root and fails fast if a view is missing or has another type. unbind nulls every field
 * and detaches the single listener, and it may run only once.
 */
package com.mellevel.bipolite.fragment.guide.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveWelfareAnnualRuleSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value serves as the already-cleared flag.
   */
  private LeaveWelfareAnnualRuleSettingFragment target;

  /**
   * The only clickable view, kept here so unbind can detach its listener.
   */
  private View toolbarIvCancelView;

  @UiThread
  public LeaveWelfareAnnualRuleSettingFragment_ViewBinding(
      final LeaveWelfareAnnualRuleSettingFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can take the listener after being cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Debounced like the other bindings, but the handler takes no view because only one view is
    // clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Content ids use com.mellevel.bipolite.R, while toolbar ids use the imported R.
    target.guideTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_tip, "field 'guideTvTip'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideTvTimeTitleOne = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_time_title_one, "field 'guideTvTimeTitleOne'", TextView.class);
    target.guideTvTimeNumOne = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_time_num_one, "field 'guideTvTimeNumOne'", TextView.class);
    target.guideTvShareTitleOne = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_share_title_one, "field 'guideTvShareTitleOne'", TextView.class);
    target.guideTvShareNumOne = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_share_num_one, "field 'guideTvShareNumOne'", TextView.class);
    // Bound as a field only; no click handling is attached here.
    target.itemIvDelete = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.item_iv_delete, "field 'itemIvDelete'", ImageView.class);
    target.guideTvTimeTitleTwo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_time_title_two, "field 'guideTvTimeTitleTwo'", TextView.class);
    target.guideTvTimeNumTwo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_time_num_two, "field 'guideTvTimeNumTwo'", TextView.class);
    target.guideTvShareTitleTwo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_share_title_two, "field 'guideTvShareTitleTwo'", TextView.class);
    target.guideTvShareNumTwo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_share_num_two, "field 'guideTvShareNumTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveWelfareAnnualRuleSettingFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's hold on its destroyed views.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvTip = null;
    target.toolbarTitle = null;
    target.guideTvTimeTitleOne = null;
    target.guideTvTimeNumOne = null;
    target.guideTvShareTitleOne = null;
    target.guideTvShareNumOne = null;
    target.itemIvDelete = null;
    target.guideTvTimeTitleTwo = null;
    target.guideTvTimeNumTwo = null;
    target.guideTvShareTitleTwo = null;
    target.guideTvShareNumTwo = null;

    // The listener is removed through the reference kept here, which nulling the fragment's fields
    // does not affect.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
