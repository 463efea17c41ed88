/*
 * Binding class that ButterKnife.bind creates for GuideCompleteFragment. The constructor finds
 * each view by id in the inflated layout, casts it to the field's type, stores it in the fragment
 * and wires three clickable views to onViewClicked. unbind undoes this once, nulling the
 * fragment's view fields and removing the listeners. The binding holds the fragment in target
 * until unbind, which is how a second call is detected.
 */
package com.mellevel.bipolite.fragment.guide;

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

public class GuideCompleteFragment_ViewBinding implements Unbinder {
  private GuideCompleteFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View toolbarIvCancelView;
  private View guideTvInviteView;
  private View guideTvIntoView;

  @UiThread
  public GuideCompleteFragment_ViewBinding(final GuideCompleteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops clicks that arrive before the re-enable posted by the previous
    // click has run, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Guide ids are taken from the app's own R class while toolbar ids come from the imported
    // online R, matching the ids in the fragment's annotations.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_invite, "field 'guideTvInvite' and method 'onViewClicked'");
    target.guideTvInvite = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_invite, "field 'guideTvInvite'", TextView.class);
    guideTvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_into, "field 'guideTvInto' and method 'onViewClicked'");
    target.guideTvInto = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_into, "field 'guideTvInto'", TextView.class);
    guideTvIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideCompleteTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_complete_tv_tip, "field 'guideCompleteTvTip'", TextView.class);
    target.guideTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_title, "field 'guideTvTitle'", TextView.class);
    target.guideTvWorkbench = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_workbench, "field 'guideTvWorkbench'", TextView.class);
    target.guideTvOrganization = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_organization, "field 'guideTvOrganization'", TextView.class);
    target.guideTvInviteTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_invite_title, "field 'guideTvInviteTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideCompleteFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code must not touch them after
    // onDestroyView.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvInvite = null;
    target.guideTvInto = null;
    target.toolbarTitle = null;
    target.guideCompleteTvTip = null;
    target.guideTvTitle = null;
    target.guideTvWorkbench = null;
    target.guideTvOrganization = null;
    target.guideTvInviteTitle = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvInviteView.setOnClickListener(null);
    guideTvInviteView = null;
    guideTvIntoView.setOnClickListener(null);
    guideTvIntoView = null;
  }
}
