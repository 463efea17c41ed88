/*
 * Links AgreementFragment's annotated fields to its layout, including the BridgeWebView and its
 * parent LinearLayout, and routes taps on the cancel icon to the fragment's no-argument
 * onViewClicked(). unbind() nulls those five fields and removes the single listener, and it may
 * run only once.
 */
package com.mellevel.bipolite.fragment.info;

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

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;

  /**
   * Kept so unbind() can remove the listener after the field is cleared.
   */
  private View toolbarIvCancelView;

  /**
   * Lookups fail at once with an IllegalStateException naming the field if source lacks an id or
   * has a different view type.
   */
  @UiThread
  public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument handler is called without the view because only one view is routed here.
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // bridgeWebView and mLLayout are nulled in unbind(), which the fragment calls after its own
    // teardown, so that teardown can still reach them.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  /**
   * Throws on a second call, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.bridgeWebView = null;
    target.mLLayout = null;

    // Removing the listener drops the only reference from the view back to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
