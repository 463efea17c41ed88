/*
 * Connects the views of LeaveStatutorySickFragment's layout to the fragment's fields, and sends
 * clicks on the cancel icon and on the yes and no labels to its onViewClicked. The constructor
 * finds each view under the given root and stores it on the target. It also keeps the three
 * clickable views in its own fields, so unbind can later null the target's fields and detach those
 * listeners. Unbinding may happen only once.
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

public class LeaveStatutorySickFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LeaveStatutorySickFragment target;

  private View toolbarIvCancelView;
  private View guideTvYesView;
  private View guideTvNotView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing under source, and
   * the quoted text names the field in that error.
   */
  @UiThread
  public LeaveStatutorySickFragment_ViewBinding(final LeaveStatutorySickFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    // Held here so unbind can remove the listener after the target's field has already been
    // nulled.
    toolbarIvCancelView = view;
    // Every click reaches onViewClicked, which switches on the view id, so one handler serves all
    // three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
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
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
  }

  /**
   * Nulls every bound field on the target, then removes the three click listeners. A second call
   * throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveStatutorySickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvYes = null;
    target.guideTvNot = null;
    target.toolbarTitle = null;
    target.tvCompanyTitle = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvYesView.setOnClickListener(null);
    guideTvYesView = null;
    guideTvNotView.setOnClickListener(null);
    guideTvNotView = null;
  }
}
