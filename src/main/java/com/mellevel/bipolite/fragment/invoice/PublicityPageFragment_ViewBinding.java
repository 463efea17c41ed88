/*
 * Connects PublicityPageFragment's two view fields to the inflated layout and clears them again.
 * The constructor looks up the WebView and the LinearLayout by id and requires each one to exist
 * with the right type; unbind sets both fields to null and throws IllegalStateException when
 * called a second time.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PublicityPageFragment_ViewBinding implements Unbinder {
  private PublicityPageFragment target;

  @UiThread
  public PublicityPageFragment_ViewBinding(PublicityPageFragment target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.bridgeWebView = null;
    target.mLLayout = null;
  }
}
