/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. The cancel and next views get a click listener that forwards to onViewClicked.
 * unbind runs only once: it clears the target, nulls every view field and removes both listeners,
 * and a second call throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.info;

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

public class SetNewPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SetNewPasswordFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View toolbarIvCancelView;
  private View forgetTvNextView;

  @UiThread
  public SetNewPasswordFragment_ViewBinding(final SetNewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout; the
    // message names both the field and the handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so one tap on cancel
    // or next calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids come from two R classes, the same ones the fragment's annotations name for each field.
    target.forgetEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_et_phone_number, "field 'forgetEtPhoneNumber'", EditText.class);
    target.forgetTvTipOne = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip_one, "field 'forgetTvTipOne'", TextView.class);
    target.forgetEtPhoneNumberTwice = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_et_phone_number_twice, "field 'forgetEtPhoneNumberTwice'", EditText.class);
    target.forgetTvTipTwo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip_two, "field 'forgetTvTipTwo'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext' and method 'onViewClicked'");
    target.forgetTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext'", TextView.class);
    forgetTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNewPasswordTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_new_password_title, "field 'tvNewPasswordTitle'", TextView.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
    target.tvNewPasswordTwice = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_new_password_twice, "field 'tvNewPasswordTwice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPasswordFragment target = this.target;
    // A second unbind is rejected because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTipOne = null;
    target.forgetEtPhoneNumberTwice = null;
    target.forgetTvTipTwo = null;
    target.forgetTvNext = null;
    target.toolbarTitle = null;
    target.tvNewPasswordTitle = null;
    target.tvNewPassword = null;
    target.tvNewPasswordTwice = null;

    // Removing the listeners stops them from holding the fragment after unbind.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
  }
}
