/*
 * Fills the close label and category list of a ViewHolderCategory by id from the inflated dialog
 * view, and clears them again on unbind; ButterKnife.bind in the holder's constructor is what
 * reaches this class.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class InvoiceClipFragment$ViewHolderCategory_ViewBinding implements Unbinder {
  private InvoiceClipFragment.ViewHolderCategory target;

  @UiThread
  public InvoiceClipFragment$ViewHolderCategory_ViewBinding(InvoiceClipFragment.ViewHolderCategory target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here with the
    // quoted field name.
    target.dialogTvClose = Utils.findRequiredViewAsType(source, R.id.dialog_tv_close, "field 'dialogTvClose'", TextView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycle_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceClipFragment.ViewHolderCategory target = this.target;
    // Unbinding works only once: target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvClose = null;
    target.recyclerViewCategory = null;
  }
}
