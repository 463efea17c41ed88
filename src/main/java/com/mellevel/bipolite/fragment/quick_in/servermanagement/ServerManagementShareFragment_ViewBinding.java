/*
 * Connects the share fragment's bridge WebView and its enclosing LinearLayout to their layout ids,
 * and nulls both fields on unbind.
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

public class ServerManagementShareFragment_ViewBinding implements Unbinder {
  private ServerManagementShareFragment target;

  @UiThread
  public ServerManagementShareFragment_ViewBinding(ServerManagementShareFragment target,
      View source) {
    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'bridgeWebView'", BridgeWebView.class);
    // ll_layout is taken from a different R class than the WebView id, matching the field's
    // annotation.
    target.llLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerManagementShareFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on bridgeWebView and llLayout skip their teardown.
    target.bridgeWebView = null;
    target.llLayout = null;
  }
}
