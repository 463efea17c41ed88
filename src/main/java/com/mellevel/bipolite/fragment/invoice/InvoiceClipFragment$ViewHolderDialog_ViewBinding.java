/*
 * Fills the thirteen views of a ViewHolderDialog by looking each id up in the inflated add-invoice
 * dialog view, and unbind nulls the same fields. The views are the choice labels, the photo,
 * gallery and PDF rows, and their status labels. ButterKnife.bind in the holder's constructor runs
 * this constructor, so every field is set once the holder exists.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class InvoiceClipFragment$ViewHolderDialog_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null here marks the bindings as already cleared.
   */
  private InvoiceClipFragment.ViewHolderDialog target;

  @UiThread
  public InvoiceClipFragment$ViewHolderDialog_ViewBinding(InvoiceClipFragment.ViewHolderDialog target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails at this point with
    // the quoted field name instead of leaving the field null.
    target.dialogTvHandle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_handle, "field 'dialogTvHandle'", TextView.class);
    target.dialogTvPhoto = Utils.findRequiredViewAsType(source, R.id.dialog_tv_photo, "field 'dialogTvPhoto'", TextView.class);
    target.dialogLlPhoto = Utils.findRequiredViewAsType(source, R.id.dialog_ll_photo, "field 'dialogLlPhoto'", LinearLayout.class);
    target.dialogTvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.dialog_tv_photo_status, "field 'dialogTvPhotoStatus'", TextView.class);
    target.dialogTvGallery = Utils.findRequiredViewAsType(source, R.id.dialog_tv_gallery, "field 'dialogTvGallery'", TextView.class);
    target.dialogLlGallery = Utils.findRequiredViewAsType(source, R.id.dialog_ll_gallery, "field 'dialogLlGallery'", LinearLayout.class);
    target.dialogTvGalleryStatus = Utils.findRequiredViewAsType(source, R.id.dialog_tv_gallery_status, "field 'dialogTvGalleryStatus'", TextView.class);
    target.dialogTvPdf = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pdf, "field 'dialogTvPdf'", TextView.class);
    target.dialogLlPdf = Utils.findRequiredViewAsType(source, R.id.dialog_ll_pdf, "field 'dialogLlPdf'", LinearLayout.class);
    target.dialogTvPdfStatus = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pdf_status, "field 'dialogTvPdfStatus'", TextView.class);
    target.dialogTvWechat = Utils.findRequiredViewAsType(source, R.id.dialog_tv_wechat, "field 'dialogTvWechat'", TextView.class);
    target.dialogTvAlipay = Utils.findRequiredViewAsType(source, R.id.dialog_tv_alipay, "field 'dialogTvAlipay'", TextView.class);
    target.dialogTvClose = Utils.findRequiredViewAsType(source, R.id.dialog_tv_close, "field 'dialogTvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceClipFragment.ViewHolderDialog target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the dialog's views.
    target.dialogTvHandle = null;
    target.dialogTvPhoto = null;
    target.dialogLlPhoto = null;
    target.dialogTvPhotoStatus = null;
    target.dialogTvGallery = null;
    target.dialogLlGallery = null;
    target.dialogTvGalleryStatus = null;
    target.dialogTvPdf = null;
    target.dialogLlPdf = null;
    target.dialogTvPdfStatus = null;
    target.dialogTvWechat = null;
    target.dialogTvAlipay = null;
    target.dialogTvClose = null;
  }
}
