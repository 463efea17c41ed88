/*
 * Attaches the views of a user-manual fragment's layout to that fragment's fields. Clicks on the
 * cancel icon and on the employee and admin rows all go to the fragment's one onViewClicked
 * handler. The constructor must run once after the layout is inflated. unbind undoes every
 * assignment and listener, and may be called only once.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class UserManualFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment only until unbind; null means the bindings are already cleared.
   */
  private UserManualFragment target;

  /**
   * These three views are kept here so unbind can remove their click listeners after the
   * fragment's own fields have been nulled.
   */
  private View toolbarIvCancelView;

  private View userManualLlEmployeeView;

  private View userManualLlAdminView;

  @UiThread
  public UserManualFragment_ViewBinding(final UserManualFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup fails with this description. A layout without
    // any one of these views therefore breaks binding right away rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops a quick repeat tap, so one gesture cannot call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The user-manual ids come from the base app's R class, while the toolbar ids above come from
    // the online module's R class. Each id must exist in the class named.
    target.userManualTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.user_manual_tv_title, "field 'userManualTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.user_manual_ll_employee, "field 'userManualLlEmployee' and method 'onViewClicked'");
    target.userManualLlEmployee = Utils.castView(view, com.mellevel.bipolite.R.id.user_manual_ll_employee, "field 'userManualLlEmployee'", LinearLayout.class);
    userManualLlEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.user_manual_ll_admin, "field 'userManualLlAdmin' and method 'onViewClicked'");
    target.userManualLlAdmin = Utils.castView(view, com.mellevel.bipolite.R.id.user_manual_ll_admin, "field 'userManualLlAdmin'", LinearLayout.class);
    userManualLlAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserManualEmployee = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_user_manual_employee, "field 'tvUserManualEmployee'", TextView.class);
    target.tvUserManualManager = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_user_manual_manager, "field 'tvUserManualManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManualFragment target = this.target;
    // A second call throws here, before anything is touched. This is what keeps unbind to one run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips even if the clearing below fails
    // partway.
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.userManualTvTitle = null;
    target.userManualLlEmployee = null;
    target.userManualLlAdmin = null;
    target.tvUserManualEmployee = null;
    target.tvUserManualManager = null;

    // The listeners are removed here because they hold the fragment through target.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    userManualLlEmployeeView.setOnClickListener(null);
    userManualLlEmployeeView = null;
    userManualLlAdminView.setOnClickListener(null);
    userManualLlAdminView = null;
  }
}
