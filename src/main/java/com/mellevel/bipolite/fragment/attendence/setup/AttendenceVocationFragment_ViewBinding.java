/*
 * Binds the one BridgeWebView of an AttendenceVocationFragment to its mWebview field and clears
 * that field on unbind, which throws if it is called twice.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AttendenceVocationFragment_ViewBinding implements Unbinder {
  private AttendenceVocationFragment target;

  @UiThread
  public AttendenceVocationFragment_ViewBinding(AttendenceVocationFragment target, View source) {
    this.target = target;

    // The call throws if R.id.webview is missing from source or is not a BridgeWebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendenceVocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this field needs clearing, because the constructor attaches no listeners.
    target.mWebview = null;
  }
}
