/*
 * Attaches the verify-code screen's views to the fragment's fields and routes clicks on three of
 * them (the toolbar cancel icon, the next button and the protocol text) to the fragment's single
 * onViewClicked. The constructor looks up every view by id inside the inflated source and fails at
 * once if any is missing or has the wrong type. It keeps the three clickable views in its own
 * fields so that unbind can detach their listeners after clearing the fragment's fields. A binding
 * instance can be unbound only once.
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

public class VerifyCodeFragment_ViewBinding implements Unbinder {
  private VerifyCodeFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields play the same
   * role for their views.
   */
  private View toolbarIvCancelView;

  private View verifyBtnNextView;

  private View codeTvProtocolView;

  @UiThread
  public VerifyCodeFragment_ViewBinding(final VerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // handled and re-enabled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These ids come from com.mellevel.bipolite.R, while the toolbar ids above come from the
    // imported online R class, so the layout mixes resources from both.
    target.verifyTvPhoneNum = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.verify_tv_phone_num, "field 'verifyTvPhoneNum'", TextView.class);
    target.verifyEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.verify_et_phone_number, "field 'verifyEtPhoneNumber'", SuperEditTexit.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.verify_btn_next, "field 'verifyBtnNext' and method 'onViewClicked'");
    target.verifyBtnNext = Utils.castView(view, com.mellevel.bipolite.R.id.verify_btn_next, "field 'verifyBtnNext'", TextView.class);
    verifyBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.verify_tv_tip, "field 'verifyTvTip'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.codeTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.code_tv_title, "field 'codeTvTitle'", TextView.class);
    target.codeTvProtocolTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.code_tv_protocol_tip, "field 'codeTvProtocolTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.code_tv_protocol, "field 'codeTvProtocol' and method 'onViewClicked'");
    target.codeTvProtocol = Utils.castView(view, com.mellevel.bipolite.R.id.code_tv_protocol, "field 'codeTvProtocol'", TextView.class);
    codeTvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProtocol = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // A second unbind finds target already null and throws, which turns a double release into a
    // visible error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.verifyTvPhoneNum = null;
    target.verifyEtPhoneNumber = null;
    target.verifyBtnNext = null;
    target.verifyTvTip = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.codeTvTitle = null;
    target.codeTvProtocolTip = null;
    target.codeTvProtocol = null;
    target.llProtocol = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable after unbind.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    verifyBtnNextView.setOnClickListener(null);
    verifyBtnNextView = null;
    codeTvProtocolView.setOnClickListener(null);
    codeTvProtocolView = null;
  }
}
