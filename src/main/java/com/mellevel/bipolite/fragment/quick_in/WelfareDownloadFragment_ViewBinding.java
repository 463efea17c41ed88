/*
 * Connects a WelfareDownloadFragment to its layout. It looks up the web view, cancel icon, right
 * title, toolbar and container in the root view, writes them into the fragment's fields, and
 * routes cancel-icon clicks to onViewClicked. unbind clears the fields and the listener, and may
 * run only once.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WelfareDownloadFragment_ViewBinding implements Unbinder {
  private WelfareDownloadFragment target;

  /**
   * Kept only so unbind can detach the cancel icon's listener.
   */
  private View toolbarIvCancelView;

  @UiThread
  public WelfareDownloadFragment_ViewBinding(final WelfareDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.work_flow_setting_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // The cancel icon is both a field and a click target, so it is found once as a plain View,
    // kept for unbind, then cast to ImageView; the cast throws if the view has another type.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debounced listener ignores a click while a previous one is being handled; the fragment
    // method takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call hits the exception above.
    this.target = null;

    target.bridgeWebView = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mLLayout = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
