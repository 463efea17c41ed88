/*
 * Connects InvoiceChooseFragment's annotated fields to views in the given layout and routes clicks
 * on the cancel icon and the confirm text to the fragment's click method. The constructor looks up
 * each view and fails if a required one is missing; it keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every bound field on the fragment and may run
 * only once per binding.
 */
package com.mellevel.bipolite.fragment.claim;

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

public class InvoiceChooseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private InvoiceChooseFragment target;

  private View toolbarIvCancelView;

  private View sureChooseView;

  @UiThread
  public InvoiceChooseFragment_ViewBinding(final InvoiceChooseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the ID is missing from the layout;
    // the view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after a handled one, so a
    // quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // IDs come from two different R classes, and each one must resolve to a view in the inflated
    // layout.
    target.recycleview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.sure_choose, "field 'sureChoose' and method 'click'");
    target.sureChoose = Utils.castView(view, com.mellevel.bipolite.R.id.sure_choose, "field 'sureChoose'", TextView.class);
    sureChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.no_data, "field 'noData'", TextView.class);
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMulti = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_multi, "field 'tvMulti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceChooseFragment target = this.target;
    // This guard makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.recycleview = null;
    target.sureChoose = null;
    target.noData = null;
    target.line = null;
    target.tvTitle = null;
    target.tvMulti = null;

    // Listeners are detached so the held views no longer call into the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    sureChooseView.setOnClickListener(null);
    sureChooseView = null;
  }
}
