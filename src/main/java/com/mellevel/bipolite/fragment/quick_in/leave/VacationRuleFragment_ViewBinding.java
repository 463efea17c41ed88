/*
 * Binds VacationRuleFragment's mWebview to the BridgeWebView with id webview in the given view,
 * and nulls that field again in unbind. A second unbind throws IllegalStateException because the
 * target is already cleared.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class VacationRuleFragment_ViewBinding implements Unbinder {
  private VacationRuleFragment target;

  @UiThread
  public VacationRuleFragment_ViewBinding(VacationRuleFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a BridgeWebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacationRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
