/*
 * Binds the WebView and LinearLayout of a ServerManagementFragment by id, and throws if either one
 * is missing from the layout. unbind sets both fields to null once, and a second call on the same
 * binding throws.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ServerManagementFragment_ViewBinding implements Unbinder {
  private ServerManagementFragment target;

  @UiThread
  public ServerManagementFragment_ViewBinding(ServerManagementFragment target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.work_flow_setting_webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerManagementFragment target = this.target;
    // The target is cleared first, so the second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.mLLayout = null;
  }
}
