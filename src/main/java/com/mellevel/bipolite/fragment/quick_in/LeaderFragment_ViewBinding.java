/*
 * Links LeaderFragment's bridgeWebView and mLLayout fields to views in its inflated layout. A
 * missing or wrongly typed view makes the constructor fail. unbind clears both fields and throws
 * if the bindings were already cleared.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class LeaderFragment_ViewBinding implements Unbinder {
  private LeaderFragment target;

  @UiThread
  public LeaderFragment_ViewBinding(LeaderFragment target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.work_flow_setting_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // ll_layout is looked up in the online R class, while work_flow_setting_webview comes from the
    // imported app R.
    target.mLLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.mLLayout = null;
  }
}
