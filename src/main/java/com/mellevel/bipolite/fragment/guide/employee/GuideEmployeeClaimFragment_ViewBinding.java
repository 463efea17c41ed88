/*
 * Connects the claim fragment's back button, right title, toolbar and RecyclerView fields to its
 * layout, and sends back-button clicks to onViewClicked. The constructor fills the fields. Unbind
 * clears them once and detaches the listener, and calling unbind again throws
 * IllegalStateException.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class GuideEmployeeClaimFragment_ViewBinding implements Unbinder {
  private GuideEmployeeClaimFragment target;

  private View toolbarIvCancelView;

  @UiThread
  public GuideEmployeeClaimFragment_ViewBinding(final GuideEmployeeClaimFragment target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once, then cast and kept in toolbarIvCancelView so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideEmployeeClaimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mRecyclerview = null;

    // Detaching the listener drops the anonymous listener that holds the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
