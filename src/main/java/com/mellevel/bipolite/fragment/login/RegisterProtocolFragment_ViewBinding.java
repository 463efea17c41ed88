/*
 * Binds RegisterProtocolFragment's view fields to the inflated layout and routes taps on the
 * toolbar back icon, refuse and agree to onViewClicked through debouncing listeners. unbind
 * reverses this and clears the fragment's fields.
 */
package com.mellevel.bipolite.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class RegisterProtocolFragment_ViewBinding implements Unbinder {
  private RegisterProtocolFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View toolbarIvCancelView;

  private View protocolTvRefuseView;

  private View protocolTvAgreeView;

  @UiThread
  public RegisterProtocolFragment_ViewBinding(final RegisterProtocolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops a tap that arrives too soon after the last one, so one press
    // cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The web view and bottom-bar ids resolve through com.mellevel.bipolite.R, while the
    // toolbar ids use online R. Both must exist in the same inflated layout.
    target.mWebview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.webview, "field 'mWebview'", BridgeWebView.class);
    // Refuse and agree share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.protocol_tv_refuse, "field 'protocolTvRefuse' and method 'onViewClicked'");
    target.protocolTvRefuse = Utils.castView(view, com.mellevel.bipolite.R.id.protocol_tv_refuse, "field 'protocolTvRefuse'", TextView.class);
    protocolTvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.protocol_tv_agree, "field 'protocolTvAgree' and method 'onViewClicked'");
    target.protocolTvAgree = Utils.castView(view, com.mellevel.bipolite.R.id.protocol_tv_agree, "field 'protocolTvAgree'", TextView.class);
    protocolTvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is bound last; initToolbar shows or hides it.
    target.mRLBottom = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_bottom, "field 'mRLBottom'", RelativeLayout.class);
  }

  /**
   * target is nulled first, so a second call fails with "Bindings already cleared." instead of
   * silently running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterProtocolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mWebview = null;
    target.protocolTvRefuse = null;
    target.protocolTvAgree = null;
    target.mRLBottom = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    protocolTvRefuseView.setOnClickListener(null);
    protocolTvRefuseView = null;
    protocolTvAgreeView.setOnClickListener(null);
    protocolTvAgreeView = null;
  }
}
