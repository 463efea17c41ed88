/*
 * Generated ButterKnife binding for the fragment's invoice-source sheet holder. The constructor
 * looks up ten views in the inflated sheet by id and stores each one in the holder, and unbind
 * sets them back to null. ButterKnife.bind in the holder's constructor finds this class by name,
 * and each binding can be unbound only once.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ClaimUpdateFragment$ViewHolderDialog_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private ClaimUpdateFragment.ViewHolderDialog target;

  @UiThread
  public ClaimUpdateFragment$ViewHolderDialog_ViewBinding(ClaimUpdateFragment.ViewHolderDialog target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType throw with the quoted field name in the message.
    target.dialogTvHandle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_handle, "field 'dialogTvHandle'", TextView.class);
    target.dialogTvPhoto = Utils.findRequiredViewAsType(source, R.id.dialog_tv_photo, "field 'dialogTvPhoto'", TextView.class);
    target.dialogTvGallery = Utils.findRequiredViewAsType(source, R.id.dialog_tv_gallery, "field 'dialogTvGallery'", TextView.class);
    target.dialogTvWechat = Utils.findRequiredViewAsType(source, R.id.dialog_tv_wechat, "field 'dialogTvWechat'", TextView.class);
    target.dialogTvAlipay = Utils.findRequiredViewAsType(source, R.id.dialog_tv_alipay, "field 'dialogTvAlipay'", TextView.class);
    target.dialogTvClose = Utils.findRequiredViewAsType(source, R.id.dialog_tv_close, "field 'dialogTvClose'", TextView.class);
    target.llInvoiceAdd = Utils.findRequiredViewAsType(source, R.id.ll_invoice_add, "field 'llInvoiceAdd'", LinearLayout.class);
    target.dialogTvInvoiceAdd = Utils.findRequiredViewAsType(source, R.id.dialog_tv_invoice_add, "field 'dialogTvInvoiceAdd'", TextView.class);
    target.dialogTvGalleryStatus = Utils.findRequiredViewAsType(source, R.id.dialog_tv_gallery_status, "field 'dialogTvGalleryStatus'", TextView.class);
    target.dialogTvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.dialog_tv_photo_status, "field 'dialogTvPhotoStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are touched, so a repeated call fails at once
    // with the exception below.
    ClaimUpdateFragment.ViewHolderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvHandle = null;
    target.dialogTvPhoto = null;
    target.dialogTvGallery = null;
    target.dialogTvWechat = null;
    target.dialogTvAlipay = null;
    target.dialogTvClose = null;
    target.llInvoiceAdd = null;
    target.dialogTvInvoiceAdd = null;
    target.dialogTvGalleryStatus = null;
    target.dialogTvPhotoStatus = null;
  }
}
