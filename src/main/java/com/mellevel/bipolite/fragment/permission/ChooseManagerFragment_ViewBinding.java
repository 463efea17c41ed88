/*
 * Wires each annotated view of ChooseManagerFragment to its field when the fragment's layout is
 * bound, and undoes that wiring on unbind. The two clickable views are also kept in their own
 * fields so their listeners can be detached after the target is released.
 */
package com.mellevel.bipolite.fragment.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

/**
 * Binds the fragment's views and routes taps on the back icon and the search bar to onViewClicked.
 * Toolbar ids come from com.mellevel.bipolite.online.R and the rest from
 * com.mellevel.bipolite.R, matching the ids used in the fragment's annotations.
 */
public class ChooseManagerFragment_ViewBinding implements Unbinder {
  private ChooseManagerFragment target;

  private View llSearchView;

  private View toolbarIvCancelView;

  @UiThread
  public ChooseManagerFragment_ViewBinding(final ChooseManagerFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, because the raw View is also kept
    // for listener removal; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores a click that follows another before clicks are re-enabled,
    // so a rapid double tap on the back icon does not pop two breadcrumb levels at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chooseManagerTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_manager_tv_title, "field 'chooseManagerTvTitle'", TextView.class);
    target.mCurrentTabRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.current_tab_recycleview, "field 'mCurrentTabRecycleView'", RecyclerView.class);
    target.mOrgnizationRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_recycleview, "field 'mOrgnizationRecycleView'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The search bar is bound the same way as the back icon and calls the same onViewClicked,
    // which tells the two apart by view id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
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
    ChooseManagerFragment target = this.target;
    // The target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.chooseManagerTvTitle = null;
    target.mCurrentTabRecycleView = null;
    target.mOrgnizationRecycleView = null;
    target.tvSearch = null;
    target.llSearch = null;

    // Listeners are removed after the fields are nulled, so these views no longer call into a
    // fragment whose bound views are gone.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
