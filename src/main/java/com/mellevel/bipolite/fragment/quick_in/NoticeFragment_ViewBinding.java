/*
 * Binds NoticeFragment's annotated view fields to views in its inflated layout and wires the two
 * click handlers to onViewClicked; unbind undoes both. The constructor looks each id up as a
 * required view, and a missing or wrongly typed view fails with the given description. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind works once, and
 * a second call throws.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View toolbarIvCancelView;
  private View noticeRlTypeView;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Debouncing drops clicks that arrive in quick succession, so onViewClicked is not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.notice_rl_type, "field 'noticeRlType' and method 'onViewClicked'");
    target.noticeRlType = Utils.castView(view, com.mellevel.bipolite.R.id.notice_rl_type, "field 'noticeRlType'", RelativeLayout.class);
    noticeRlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noticeTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.notice_tv_type, "field 'noticeTvType'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.noticeRlType = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.noticeTvType = null;
    target.tvNotice = null;

    // Listeners are removed so the detached views no longer reference the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    noticeRlTypeView.setOnClickListener(null);
    noticeRlTypeView = null;
  }
}
