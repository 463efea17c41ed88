/*
 * Connects an onboarding-complete fragment to its layout. The constructor finds each required view
 * under the given root, stores it on the target, and sends clicks on the cancel icon and the
 * return text to the target's onViewClicked through debouncing listeners. unbind undoes all of
 * this in one pass and may run only once per binding.
 */
package com.mellevel.bipolite.fragment.quick_in;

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

public class OnboardingCompleteFragment_ViewBinding implements Unbinder {
  private OnboardingCompleteFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the matching target field is nulled
   * first.
   */
  private View cancelView;

  private View returnView;

  @UiThread
  public OnboardingCompleteFragment_ViewBinding(final OnboardingCompleteFragment target, View view) {
    this.target = target;

    View view1;
    // The description string appears in the error raised when the id is not found in the given
    // view, so a layout without this view fails here at bind time.
    view1 = Utils.findRequiredView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view1, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id and tv_result come from the base R class, while the toolbar ids come from the online
    // R class; the layout must define both sets.
    view1 = Utils.findRequiredView(view, com.mellevel.bipolite.R.id.onboard_tv_return, "field 'onboardTvReturn' and method 'onViewClicked'");
    target.onboardTvReturn = Utils.castView(view1, com.mellevel.bipolite.R.id.onboard_tv_return, "field 'onboardTvReturn'", TextView.class);
    returnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(view, com.mellevel.bipolite.R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingCompleteFragment target = this.target;
    // Clearing the target first means a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.onboardTvReturn = null;
    target.tvResult = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
