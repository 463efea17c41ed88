/*
 * Binds an ExternalTransferFragment's views from its inflated layout. Six views are looked up and
 * stored straight into the fragment's fields. Two of them, ll_add and the toolbar cancel text,
 * also get a click listener that forwards to the fragment's click(View). unbind reverses all of
 * this, nulling every field and detaching both listeners, and it may run only once per binding.
 */
package com.mellevel.bipolite.fragment.external;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ExternalTransferFragment_ViewBinding implements Unbinder {
  private ExternalTransferFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the fragment's own field has been
   * cleared.
   */
  private View mLLAddView;

  private View tvCancelView;

  @UiThread
  public ExternalTransferFragment_ViewBinding(final ExternalTransferFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no ll_add, so a layout mismatch
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLLAdd' and method 'click'");
    target.mLLAdd = Utils.castView(view, R.id.ll_add, "field 'mLLAdd'", LinearLayout.class);
    mLLAddView = view;
    // Both clickable views share target.click, so that method has to tell them apart by the view
    // it receives; the debouncing base drops repeat clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_tv_cancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The toolbar ids come from the online R class, and the remaining ids from this module's R.
    target.ivCancel = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'ivCancel'", ImageView.class);
    target.accessoryName = Utils.findRequiredViewAsType(source, R.id.accessory_name, "field 'accessoryName'", TextView.class);
    target.accessoryDetail = Utils.findRequiredViewAsType(source, R.id.accessory_detail, "field 'accessoryDetail'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRight'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalTransferFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLAdd = null;
    target.tvCancel = null;
    target.ivCancel = null;
    target.accessoryName = null;
    target.accessoryDetail = null;
    target.toolbarRight = null;
    target.toolbarTitle = null;
    target.toolbarLine = null;

    mLLAddView.setOnClickListener(null);
    mLLAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
