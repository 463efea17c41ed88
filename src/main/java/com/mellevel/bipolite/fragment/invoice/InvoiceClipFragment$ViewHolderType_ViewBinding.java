/*
 * Fills the all, unused and used filter labels of a ViewHolderType by id from the inflated type
 * dialog, and nulls them again on unbind.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class InvoiceClipFragment$ViewHolderType_ViewBinding implements Unbinder {
  private InvoiceClipFragment.ViewHolderType target;

  @UiThread
  public InvoiceClipFragment$ViewHolderType_ViewBinding(InvoiceClipFragment.ViewHolderType target,
      View source) {
    this.target = target;

    // These are required lookups, so they fail with the quoted field name if the id is missing or
    // is not a TextView.
    target.dialogInvoiceAll = Utils.findRequiredViewAsType(source, R.id.dialog_invoice_all, "field 'dialogInvoiceAll'", TextView.class);
    target.dialogInvoiceUnused = Utils.findRequiredViewAsType(source, R.id.dialog_invoice_unused, "field 'dialogInvoiceUnused'", TextView.class);
    target.dialogInvoiceUsed = Utils.findRequiredViewAsType(source, R.id.dialog_invoice_used, "field 'dialogInvoiceUsed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceClipFragment.ViewHolderType target = this.target;
    // Unbind works only once; target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogInvoiceAll = null;
    target.dialogInvoiceUnused = null;
    target.dialogInvoiceUsed = null;
  }
}
