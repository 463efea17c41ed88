/*
 * Binds ForgetInputFragment's views: the constructor finds each annotated view in the inflated
 * layout, stores it in the fragment's field and wires the cancel and next views to onViewClicked
 * through debouncing listeners. The two clickable views are also kept here so unbind can detach
 * their listeners. unbind nulls every field and listener and can succeed only once per binding.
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
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class ForgetInputFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private ForgetInputFragment target;

  /**
   * These two views are held only so unbind can remove their click listeners.
   */
  private View toolbarIvCancelView;
  private View forgetTvNextView;

  @UiThread
  public ForgetInputFragment_ViewBinding(final ForgetInputFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R here is com.mellevel.bipolite.online.R, while the four fragment-specific ids use the
    // qualified com.mellevel.bipolite.R, matching the fragment's annotations.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.forgetEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_et_phone_number, "field 'forgetEtPhoneNumber'", SuperEditTexit.class);
    target.forgetTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip, "field 'forgetTvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext' and method 'onViewClicked'");
    target.forgetTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext'", TextView.class);
    forgetTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.inputTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.input_tv_title, "field 'inputTvTitle'", TextView.class);
    target.inputTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.input_tv_subtitle, "field 'inputTvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetInputFragment target = this.target;
    // target was nulled by the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTip = null;
    target.forgetTvNext = null;
    target.toolbarTitle = null;
    target.inputTvTitle = null;
    target.inputTvSubtitle = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
  }
}
