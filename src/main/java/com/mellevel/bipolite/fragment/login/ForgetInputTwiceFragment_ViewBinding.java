/*
 * Binds ForgetInputTwiceFragment's views: the constructor finds each annotated view in the
 * inflated layout, assigns it to the fragment's field and routes clicks on cancel and next to
 * onViewClicked through debouncing listeners. The clickable views are kept so unbind can detach
 * their listeners. unbind nulls every bound field and can succeed only once.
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

public class ForgetInputTwiceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses this to detect a second call.
   */
  private ForgetInputTwiceFragment target;

  /**
   * These two views are kept only so their click listeners can be removed in unbind.
   */
  private View toolbarIvCancelView;
  private View forgetTvNextView;

  @UiThread
  public ForgetInputTwiceFragment_ViewBinding(final ForgetInputTwiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the inflated layout.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap cannot send two
    // reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Unlike the first step's titles, tvTitle and tvSubtitle are looked up through
    // com.mellevel.bipolite.online.R, as their annotations declare.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetInputTwiceFragment target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTip = null;
    target.forgetTvNext = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvSubtitle = null;

    // Detaching the listeners drops the views' references back to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
  }
}
