/*
 * Connects ForgetPasswordFragment's fields to views in its inflated layout and wires the back
 * icon, next button and area-code row to onViewClicked; unbind undoes both. Each lookup goes
 * through a Utils.findRequired method that throws when an id is missing or the view has the wrong
 * type, so the layout must hold every one of these ids. The fragment's Unbinder field holds this
 * object between bind and unbind.
 */
package com.mellevel.bipolite.fragment.login;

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
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

/**
 * Clickable views are kept separately so unbind can clear their listeners after the fragment
 * fields are nulled.
 */
public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View toolbarIvCancelView;
  private View forgetTvNextView;
  private View llAreaCodeView;

  /**
   * Must run on the UI thread; once it returns, every bound field of target is non-null.
   */
  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView then castView, rather than findRequiredViewAsType, because the plain View
    // is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread loop runs again,
    // so a burst of clicks reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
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
    target.tvAreaCode = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.area_code, "field 'tvAreaCode'", TextView.class);
    // Its click opens the area-code picker through onViewClicked.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
    target.llAreaCode = Utils.castView(view, com.mellevel.bipolite.R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
    llAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing this.target first makes a second unbind throw
    // IllegalStateException instead of running twice.
    ForgetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTip = null;
    target.forgetTvNext = null;
    target.tvAreaCode = null;
    target.llAreaCode = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvPhone = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // into the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
    llAreaCodeView.setOnClickListener(null);
    llAreaCodeView = null;
  }
}
