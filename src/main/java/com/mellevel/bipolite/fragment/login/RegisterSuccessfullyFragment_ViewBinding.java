/*
 * Binds RegisterSuccessfullyFragment's seven view fields to the inflated layout and routes taps on
 * the next button to onViewClicked. unbind clears the fields and the listener.
 */
package com.mellevel.bipolite.fragment.login;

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

public class RegisterSuccessfullyFragment_ViewBinding implements Unbinder {
  private RegisterSuccessfullyFragment target;

  /**
   * Only the next button has a click listener, so it is the only view kept for unbind.
   */
  private View registerTvNextView;

  @UiThread
  public RegisterSuccessfullyFragment_ViewBinding(final RegisterSuccessfullyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.toolbarIvCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.register_tv_next, "field 'registerTvNext' and method 'onViewClicked'");
    target.registerTvNext = Utils.castView(view, R.id.register_tv_next, "field 'registerTvNext'", TextView.class);
    registerTvNextView = view;
    // The debouncing listener drops a tap that comes too soon after the last one, so one press
    // opens GuideCompanyActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no view argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  /**
   * target is nulled first, so a second call throws "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessfullyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.registerTvNext = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvSubtitle = null;

    // Removing the listener stops the button from keeping the fragment reachable.
    registerTvNextView.setOnClickListener(null);
    registerTvNextView = null;
  }
}
