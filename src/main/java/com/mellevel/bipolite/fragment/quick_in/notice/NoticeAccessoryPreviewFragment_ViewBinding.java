/*
 * Binds NoticeAccessoryPreviewFragment's annotated fields to views in its inflated layout and
 * routes clicks to its onViewClicked. ButterKnife.bind in the fragment's onCreateView creates this
 * object and the fragment keeps it as its Unbinder. Three views, return, share and open, get
 * debouncing listeners and are held here so unbind can detach them; the rest are plain lookups
 * with a type check. unbind clears all bound fields and listeners and can run only once.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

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

public class NoticeAccessoryPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private NoticeAccessoryPreviewFragment target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View departmentIvReturnView;

  private View departmentIvShareView;

  private View downloadTvOpenView;

  @UiThread
  public NoticeAccessoryPreviewFragment_ViewBinding(
      final NoticeAccessoryPreviewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description at bind time.
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    // The ids mix com.mellevel.bipolite.online.R and com.mellevel.bipolite.R. All of them
    // must resolve in the same inflated view.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
    target.departmentIvReturn = Utils.castView(view, com.mellevel.bipolite.online.R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
    departmentIvReturnView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the share icon, through the same onViewClicked, which tells the views apart
    // by id.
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
    // The open text is both a field and a click target, with one lookup serving both.
    view = Utils.findRequiredView(source, R.id.download_tv_open, "field 'downloadTvOpen' and method 'onViewClicked'");
    target.downloadTvOpen = Utils.castView(view, R.id.download_tv_open, "field 'downloadTvOpen'", TextView.class);
    downloadTvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to PDFView here, so the layout must use that widget class for this id.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llThirdApp = Utils.findRequiredViewAsType(source, R.id.ll_third_app, "field 'llThirdApp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAccessoryPreviewFragment target = this.target;
    // A second unbind on the same object fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the guard.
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

    // Detaching the listeners drops the fragment reference each view held through its listener.
    departmentIvReturnView.setOnClickListener(null);
    departmentIvReturnView = null;
    departmentIvShareView.setOnClickListener(null);
    departmentIvShareView = null;
    downloadTvOpenView.setOnClickListener(null);
    downloadTvOpenView = null;
  }
}
