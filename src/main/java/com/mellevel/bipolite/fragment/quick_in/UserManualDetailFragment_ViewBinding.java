/*
 * Binds UserManualDetailFragment's views to its fields and routes the return and share icons to
 * its onViewClicked. The constructor resolves each id in the inflated view, casting to the field's
 * type, and keeps both clickable views so unbind() can detach their listeners. unbind() clears
 * every field and both listeners and may run only once. The fragment calls it from onDestroyView
 * after destroying the web view, since bridgeWebView is null afterwards.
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

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class UserManualDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as the already-cleared flag.
   */
  private UserManualDetailFragment target;

  private View departmentIvReturnView;

  private View departmentIvShareView;

  @UiThread
  public UserManualDetailFragment_ViewBinding(final UserManualDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
    target.departmentIvReturn = Utils.castView(view, R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
    departmentIvReturnView = view;
    // Debounced: clicks that arrive before the main thread re-enables the listener are dropped, so
    // a quick double tap on return finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
    // The share icon and the web view ids come from com.mellevel.bipolite.R, the rest from the
    // online R. Every one must exist in the inflated layout, or binding throws.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.department_iv_share, "field 'departmentIvShare' and method 'onViewClicked'");
    target.departmentIvShare = Utils.castView(view, com.mellevel.bipolite.R.id.department_iv_share, "field 'departmentIvShare'", ImageView.class);
    departmentIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The web view is bound as the jsbridge BridgeWebView type, so the layout must declare that
    // class for the cast to succeed.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_flow_setting_webview, "field 'bridgeWebView'", BridgeWebView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManualDetailFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentIvReturn = null;
    target.departmentTvTitle = null;
    target.departmentIvShare = null;
    target.toolbar = null;
    target.bridgeWebView = null;
    target.mLLayout = null;

    // Clearing the listeners drops the fragment reference that each anonymous listener captured.
    departmentIvReturnView.setOnClickListener(null);
    departmentIvReturnView = null;
    departmentIvShareView.setOnClickListener(null);
    departmentIvShareView = null;
  }
}
