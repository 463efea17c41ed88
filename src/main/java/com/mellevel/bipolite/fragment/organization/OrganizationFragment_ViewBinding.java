/*
 * Binds OrganizationFragment's toolbar, title, breadcrumb and organization lists, and search views
 * to its fields, and routes clicks on the cancel icon and the search row to its onViewClicked. The
 * constructor fails on any missing view. unbind nulls every bound field, detaches both listeners,
 * and throws if it is called twice.
 */
package com.mellevel.bipolite.fragment.organization;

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

public class OrganizationFragment_ViewBinding implements Unbinder {
  private OrganizationFragment target;

  /**
   * These two views are kept so unbind can remove their click listeners after the target's fields
   * are cleared.
   */
  private View toolbarIvCancelView;

  private View llSearchView;

  @UiThread
  public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing toolbar_iv_cancel in the
    // layout points straight at both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Debounced, so a fast double tap on the cancel icon does not run goBack twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids from here on come from com.mellevel.bipolite.R, while the imported R is the online
    // one. onViewClicked compares against the same classes.
    target.chooseManagerTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_manager_tv_title, "field 'chooseManagerTvTitle'", TextView.class);
    target.mCurrentTabRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.current_tab_recycleview, "field 'mCurrentTabRecycleView'", RecyclerView.class);
    target.mOrgnizationRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_recycleview, "field 'mOrgnizationRecycleView'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The search row is bound by the app R id, the same one onViewClicked switches on, so a click
    // reaches the ll_search branch.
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

  /**
   * Nulling this.target before anything else makes a repeated call throw instead of touching the
   * views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which some of its response callbacks check
    // before use.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.chooseManagerTvTitle = null;
    target.mCurrentTabRecycleView = null;
    target.mOrgnizationRecycleView = null;
    target.tvSearch = null;
    target.llSearch = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
