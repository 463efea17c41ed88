/*
 * Fills the fragment's two view fields from the inflated layout and clears them again on unbind.
 * LeavePreviewFragment gets this instance from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class LeavePreviewFragment_ViewBinding implements Unbinder {
  private LeavePreviewFragment target;

  @UiThread
  public LeavePreviewFragment_ViewBinding(LeavePreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in the error.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.work_flow_setting_webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeavePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    this.target = null;

    target.bridgeWebView = null;
    target.mLLayout = null;
  }
}
