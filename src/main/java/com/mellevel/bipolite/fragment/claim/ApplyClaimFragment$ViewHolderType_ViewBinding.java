/*
 * Binds the three invoice-filter labels to ApplyClaimFragment.ViewHolderType and clears them again
 * on unbind. If any view is missing or has the wrong type, the constructor fails.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ApplyClaimFragment$ViewHolderType_ViewBinding implements Unbinder {
  private ApplyClaimFragment.ViewHolderType target;

  @UiThread
  public ApplyClaimFragment$ViewHolderType_ViewBinding(ApplyClaimFragment.ViewHolderType target,
      View source) {
    this.target = target;

    target.dialogInvoiceAll = Utils.findRequiredViewAsType(source, R.id.dialog_invoice_all, "field 'dialogInvoiceAll'", TextView.class);
    target.dialogInvoiceUnused = Utils.findRequiredViewAsType(source, R.id.dialog_invoice_unused, "field 'dialogInvoiceUnused'", TextView.class);
    target.dialogInvoiceUsed = Utils.findRequiredViewAsType(source, R.id.dialog_invoice_used, "field 'dialogInvoiceUsed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyClaimFragment.ViewHolderType target = this.target;
    // unbind is one-shot: target is cleared before the fields are nulled, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogInvoiceAll = null;
    target.dialogInvoiceUnused = null;
    target.dialogInvoiceUsed = null;
  }
}
