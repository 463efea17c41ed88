/*
 * Connects the fragment's annotated fields and its onViewClicked handler to views in the inflated
 * layout. The constructor finds each view by id, fails with a message naming the field when a
 * required view is missing or has the wrong type, and attaches debouncing listeners to the return,
 * share and open views. unbind reverses this by nulling the fragment's fields and detaching those
 * listeners, and it can succeed only once per binding.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.github.barteksc.pdfviewer.PDFView;

public class ClaimAccessoryPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first thing in unbind, so a second call sees null and throws.
   */
  private ClaimAccessoryPreviewFragment target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * fragment's own fields have been cleared.
   */
  private View departmentIvReturnView;

  private View departmentIvShareView;

  private View downloadTvOpenView;

  /**
   * Any missing or mistyped view throws here, so the layout must contain all nine views.
   */
  @UiThread
  public ClaimAccessoryPreviewFragment_ViewBinding(final ClaimAccessoryPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the given class in one step; the string is the field
    // description shown in the failure message.
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    // This id comes from com.mellevel.bipolite.online.R while others use the imported R. Both
    // must resolve to views in the inflated layout.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
    target.departmentIvReturn = Utils.castView(view, com.mellevel.bipolite.online.R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
    departmentIvReturnView = view;
    // DebouncingOnClickListener ignores quick repeated clicks, so a double tap on a button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_iv_share, "field 'departmentIvShare' and method 'onViewClicked'");
    target.departmentIvShare = Utils.castView(view, R.id.department_iv_share, "field 'departmentIvShare'", ImageView.class);
    departmentIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.downloadIvFileImg = Utils.findRequiredViewAsType(source, R.id.download_iv_file_img, "field 'downloadIvFileImg'", ImageView.class);
    target.downloadTvFileName = Utils.findRequiredViewAsType(source, R.id.download_tv_file_name, "field 'downloadTvFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_tv_open, "field 'downloadTvOpen' and method 'onViewClicked'");
    target.downloadTvOpen = Utils.castView(view, R.id.download_tv_open, "field 'downloadTvOpen'", TextView.class);
    downloadTvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llThirdApp = Utils.findRequiredViewAsType(source, R.id.ll_third_app, "field 'llThirdApp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimAccessoryPreviewFragment target = this.target;
    // Guards against unbinding twice, for example if onDestroyView runs again for the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPreview = null;
    target.departmentIvReturn = null;
    target.departmentIvShare = null;
    target.toolbar = null;
    target.downloadIvFileImg = null;
    target.downloadTvFileName = null;
    target.downloadTvOpen = null;
    target.pdfView = null;
    target.llThirdApp = null;

    // Listeners are removed through the stored views because the fragment's matching fields were
    // just set to null.
    departmentIvReturnView.setOnClickListener(null);
    departmentIvReturnView = null;
    departmentIvShareView.setOnClickListener(null);
    departmentIvShareView = null;
    downloadTvOpenView.setOnClickListener(null);
    downloadTvOpenView = null;
  }
}
