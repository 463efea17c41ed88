/*
 * Wires ClaimAccessoryDownloadFragment to its layout. The constructor looks up each required view
 * by id and casts it to the type of its field. For the back icon and the download text button it
 * also installs a click listener that forwards to onViewClicked. Those two views are kept in their
 * own fields so unbind can remove the listeners after nulling the fragment's view fields. unbind
 * may run only once, because the first call clears target.
 */
package com.mellevel.bipolite.fragment.claim;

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

public class ClaimAccessoryDownloadFragment_ViewBinding implements Unbinder {
  private ClaimAccessoryDownloadFragment target;

  /**
   * Held apart from the fragment's field so unbind can still reach the view after setting
   * target.toolbarIvCancel to null.
   */
  private View toolbarIvCancelView;

  private View downloadTvOpenView;

  @UiThread
  public ClaimAccessoryDownloadFragment_ViewBinding(final ClaimAccessoryDownloadFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in separate steps here because the raw view is also needed to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores taps that come in rapid succession, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The download views use ids from the com.mellevel.bipolite R class. The toolbar views use
    // the online R class.
    target.downloadIvFileImg = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_iv_file_img, "field 'downloadIvFileImg'", ImageView.class);
    target.downloadTvFileName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_tv_file_name, "field 'downloadTvFileName'", TextView.class);
    target.downloadTvTotalSize = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_tv_total_size, "field 'downloadTvTotalSize'", TextView.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_progressBar, "field 'downloadProgressBar'", ProgressBar.class);
    target.downloadTvProgress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_tv_progress, "field 'downloadTvProgress'", TextView.class);
    target.downloadLlProgress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.download_ll_progress, "field 'downloadLlProgress'", LinearLayout.class);
    // The text button's clicks go to the same onViewClicked, which tells the two views apart by
    // id.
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
    ClaimAccessoryDownloadFragment target = this.target;
    // A second call throws instead of clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners means the views no longer reference the fragment through the
    // anonymous listeners, which capture target.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    downloadTvOpenView.setOnClickListener(null);
    downloadTvOpenView = null;
  }
}
