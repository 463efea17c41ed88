/*
 * Wires NoticeAccessoryDownloadFragment's fields and clicks to the views of its inflated layout.
 * The constructor finds each required view in source, casts it, stores it in a target field, and
 * gives the cancel icon and the open text debouncing listeners that both call
 * target.onViewClicked. References to those two views are kept so unbind can detach their
 * listeners. unbind clears every field it set and can run only once per binding.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class NoticeAccessoryDownloadFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings are already cleared.
   */
  private NoticeAccessoryDownloadFragment target;

  /**
   * Kept only so unbind can remove this view's click listener after the target's own field has
   * been nulled.
   */
  private View toolbarIvCancelView;

  private View downloadTvOpenView;

  @UiThread
  public NoticeAccessoryDownloadFragment_ViewBinding(
      final NoticeAccessoryDownloadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using this description, if the id is absent,
    // so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops rapid repeat clicks; the anonymous class captures target, so
    // the view refers to the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, so a widget of the wrong
    // type fails at bind time rather than on first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These ids come from com.mellevel.bipolite.R, while the toolbar ids come from the online R
    // class. Both sets must resolve inside the same inflated view.
    target.downloadIvFileImg = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_iv_file_img, "field 'downloadIvFileImg'", ImageView.class);
    target.downloadTvFileName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_tv_file_name, "field 'downloadTvFileName'", TextView.class);
    target.downloadTvTotalSize = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_tv_total_size, "field 'downloadTvTotalSize'", TextView.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_progressBar, "field 'downloadProgressBar'", ProgressBar.class);
    target.downloadTvProgress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_tv_progress, "field 'downloadTvProgress'", TextView.class);
    target.downloadLlProgress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_ll_progress, "field 'downloadLlProgress'", LinearLayout.class);
    // Same pattern as the cancel icon: one lookup serves both the field and the click handler,
    // sharing onViewClicked, which must tell the two apart by view id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.download_tv_open, "field 'downloadTvOpen' and method 'onViewClicked'");
    target.downloadTvOpen = Utils.castView(view, com.mellevel.bipolite.R.id.download_tv_open, "field 'downloadTvOpen'", TextView.class);
    downloadTvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAccessoryDownloadFragment target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.downloadIvFileImg = null;
    target.downloadTvFileName = null;
    target.downloadTvTotalSize = null;
    target.downloadProgressBar = null;
    target.downloadTvProgress = null;
    target.downloadLlProgress = null;
    target.downloadTvOpen = null;

    // Removing the listeners drops the captured fragment reference held by these views, which can
    // outlive the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    downloadTvOpenView.setOnClickListener(null);
    downloadTvOpenView = null;
  }
}
