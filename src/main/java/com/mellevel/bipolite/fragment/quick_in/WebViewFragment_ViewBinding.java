/*
 * Wires a WebViewFragment to its layout. The constructor looks up the web view, progress bar and
 * title text in the given root view and writes them into the fragment's fields. It also attaches
 * debounced click listeners to the back and close toolbar icons. unbind reverses this once.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null here marks the binding as already released.
   */
  private WebViewFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewToolbarIvBack;

  private View viewToolbarIvClose;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description in its message if the id is absent
    // from the layout; the toolbar ids come from a different R class than the web view ids.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bwv_webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_back, "method 'onViewClicked'");
    viewToolbarIvBack = view;
    // Both icons pass the clicked view to the same onViewClicked, so one fragment method serves
    // back and close; the debouncing listener drops a click that arrives while a previous one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_close, "method 'onViewClicked'");
    viewToolbarIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind call stops here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.progressBar = null;
    target.tvTitle = null;

    viewToolbarIvBack.setOnClickListener(null);
    viewToolbarIvBack = null;
    viewToolbarIvClose.setOnClickListener(null);
    viewToolbarIvClose = null;
  }
}
