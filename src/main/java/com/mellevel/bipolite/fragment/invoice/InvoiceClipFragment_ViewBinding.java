/*
 * Connects InvoiceClipFragment's annotated fields and its click handler to views in the fragment's
 * layout, using the same find, cast and store steps as the other binding class. Four views, the
 * two toolbar items and the type and add rows, send their clicks to the single onViewClicked.
 * Their references are kept so unbind can remove those listeners. Every lookup is required, so
 * inflating a layout that lacks any of these ids fails during binding rather than later.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceClipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; a null value means unbind already ran, and a further call throws.
   */
  private InvoiceClipFragment target;

  private View toolbarIvCancelView;
  private View toolbarRightTitleView;
  /**
   * Held only so unbind can detach the listener; the matching field on the fragment is set to null
   * separately.
   */
  private View invoiceRlTypeView;
  private View invoiceRlAddView;

  @UiThread
  public InvoiceClipFragment_ViewBinding(final InvoiceClipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and the method when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Each of the four clickable views gets its own debouncing listener, yet all of them call the
    // same handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id comes from com.mellevel.bipolite.R rather than the imported R. It must still
    // exist in the inflated layout.
    target.noticeTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.notice_tv_type, "field 'noticeTvType'", TextView.class);
    // The type row is first fetched as a plain View, so the same reference can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_rl_type, "field 'invoiceRlType' and method 'onViewClicked'");
    target.invoiceRlType = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_rl_type, "field 'invoiceRlType'", RelativeLayout.class);
    invoiceRlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // findRequiredViewAsType checks that the found view is a SmartRefreshLayout and throws if the
    // layout uses another class under this id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_rl_add, "field 'invoiceRlAdd' and method 'onViewClicked'");
    target.invoiceRlAdd = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_rl_add, "field 'invoiceRlAdd'", RelativeLayout.class);
    invoiceRlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handlers and are only stored on the fragment.
    target.invoiceFl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_fl, "field 'invoiceFl'", FrameLayout.class);
    target.noClaimGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.no_claim_group, "field 'noClaimGroup'", ImageView.class);
    target.rlNoClaimGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_no_claim_group, "field 'rlNoClaimGroup'", RelativeLayout.class);
    target.invoiceTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_title, "field 'invoiceTvTitle'", TextView.class);
    target.invoiceNoTips = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_no_tips, "field 'invoiceNoTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceClipFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the fragment holds no reference to these views
    // afterwards.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.noticeTvType = null;
    target.invoiceRlType = null;
    target.mRecyclerview = null;
    target.smartRefreshLayout = null;
    target.invoiceRlAdd = null;
    target.invoiceFl = null;
    target.noClaimGroup = null;
    target.rlNoClaimGroup = null;
    target.invoiceTvTitle = null;
    target.invoiceNoTips = null;

    // Only the four clickable views were given listeners in the constructor, so only those are
    // reset here.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    invoiceRlTypeView.setOnClickListener(null);
    invoiceRlTypeView = null;
    invoiceRlAddView.setOnClickListener(null);
    invoiceRlAddView = null;
  }
}
