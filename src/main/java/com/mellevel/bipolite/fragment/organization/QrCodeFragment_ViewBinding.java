/*
 * Binds QrCodeFragment's seven view fields, connecting the save button to onViewClicked() and the
 * toolbar back icon to onViewClick(). Each view is found by id in the source hierarchy, and a
 * missing or mistyped view makes the constructor throw. The two clickable views are held so that
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.mellevel.bipolite.fragment.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
  private QrCodeFragment target;

  /**
   * Held only so that unbind can detach its listener, as is the next field.
   */
  private View saveView;

  private View cancelView;

  @UiThread
  public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.organizationTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_title, "field 'organizationTvTitle'", TextView.class);
    target.organizationTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_subtitle, "field 'organizationTvSubtitle'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    // The handler takes no view argument here, so the listener ignores p0.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.qr_code_btn_save, "field 'qrCodeBtnSave' and method 'onViewClicked'");
    target.qrCodeBtnSave = Utils.castView(view, com.mellevel.bipolite.R.id.qr_code_btn_save, "field 'qrCodeBtnSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up through the online R id, matching the @BindView annotation on the fragment field.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClick'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    // Bound without a listener; the fragment hides this view in onCreateView.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.organizationTvTitle = null;
    target.organizationTvSubtitle = null;
    target.qrCodeIv = null;
    target.qrCodeBtnSave = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;

    // Removing the listeners releases the fragment they captured.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
