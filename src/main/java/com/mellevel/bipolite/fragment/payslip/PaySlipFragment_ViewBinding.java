/*
 * Connects PaySlipFragment's WebView and layout fields to views in the inflated layout and clears
 * them on unbind. Both lookups are required and typed, so a missing or mistyped view fails when
 * binding rather than later.
 */
package com.mellevel.bipolite.fragment.payslip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PaySlipFragment_ViewBinding implements Unbinder {
  private PaySlipFragment target;

  @UiThread
  public PaySlipFragment_ViewBinding(PaySlipFragment target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.work_flow_setting_webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySlipFragment target = this.target;
    // unbind may run only once: target is cleared straight after this guard, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.mLLayout = null;
  }
}
