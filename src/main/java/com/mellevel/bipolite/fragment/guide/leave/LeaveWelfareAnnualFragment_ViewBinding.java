/*
 * Connects the views of LeaveWelfareAnnualFragment's layout to the fragment's fields, including
 * the tvCompanyAnnual prompt. Clicks on the cancel icon and on the yes and no labels go to the
 * fragment's onViewClicked. The constructor finds and stores every view. unbind reverses this
 * exactly once, nulling the target's fields and removing the listeners from the three clickable
 * views it kept.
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

public class LeaveWelfareAnnualFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a repeated unbind be detected.
   */
  private LeaveWelfareAnnualFragment target;

  private View toolbarIvCancelView;
  private View guideTvYesView;
  private View guideTvNotView;

  /**
   * Must run on the UI thread. A required view missing under source throws, with the quoted field
   * name used in the message.
   */
  @UiThread
  public LeaveWelfareAnnualFragment_ViewBinding(final LeaveWelfareAnnualFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    // Kept so the listener can still be removed after the target's field is cleared.
    toolbarIvCancelView = view;
    // All three listeners forward to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_yes, "field 'guideTvYes' and method 'onViewClicked'");
    target.guideTvYes = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_yes, "field 'guideTvYes'", TextView.class);
    guideTvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_not, "field 'guideTvNot' and method 'onViewClicked'");
    target.guideTvNot = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_not, "field 'guideTvNot'", TextView.class);
    guideTvNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCompanyAnnual = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_company_annual, "field 'tvCompanyAnnual'", TextView.class);
  }

  /**
   * Clears the target's seven bound fields first, then detaches the three click listeners. Calling
   * it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveWelfareAnnualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvYes = null;
    target.guideTvNot = null;
    target.toolbarTitle = null;
    target.tvCompanyAnnual = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvYesView.setOnClickListener(null);
    guideTvYesView = null;
    guideTvNotView.setOnClickListener(null);
    guideTvNotView = null;
  }
}
