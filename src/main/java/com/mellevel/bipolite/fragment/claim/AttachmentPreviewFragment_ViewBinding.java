/*
 * Connects the six view fields of AttachmentPreviewFragment to the views in its inflated layout
 * and disconnects them again. The constructor looks up each view by id, and findRequiredViewAsType
 * fails at once if a view is missing or has another type. unbind nulls every field and may run
 * only once, because the first call clears target.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AttachmentPreviewFragment_ViewBinding implements Unbinder {
  private AttachmentPreviewFragment target;

  @UiThread
  public AttachmentPreviewFragment_ViewBinding(AttachmentPreviewFragment target, View source) {
    this.target = target;

    target.toolbarIvCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView id comes from the com.mellevel.bipolite R class. The other ids come from the
    // online R class.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentPreviewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field of the fragment is null.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.bridgeWebView = null;
    target.mLLayout = null;
  }
}
