/*
 * Connects the views of a layout holding a toolbar, a search box, a list and a pull-to-refresh
 * container to fields of an AttendenceFragment, and routes clicks on three of those views to the
 * fragment's single onViewClicked method. The constructor does all lookups against the given
 * source view and stops at the first id that is missing or of the wrong class. It also keeps the
 * three clickable views in fields of its own, so unbind can detach their listeners after the
 * fragment's fields have been set to null.
 */
package com.mellevel.bipolite.fragment.attendence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendenceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on it being null to detect a second
   * call.
   */
  private AttendenceFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The other two View fields below
   * serve the same purpose.
   */
  private View toolbarIvCancelView;

  private View searchCloseView;

  private View attendenceTvAddView;

  /**
   * Must run on the UI thread. source must contain every id looked up here; a missing id or a view
   * of a different class makes the lookup throw, and the message names the field.
   */
  @UiThread
  public AttendenceFragment_ViewBinding(final AttendenceFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.attendence_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // Looked up as a plain View first and then cast, so the same reference can be stored on the
    // fragment and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick. All three
    // clickable views forward to the same onViewClicked, so that method must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_close, "field 'searchClose' and method 'onViewClicked'");
    target.searchClose = Utils.castView(view, R.id.search_close, "field 'searchClose'", ImageView.class);
    searchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from com.mellevel.bipolite.R rather than the imported online R, as do the
    // add button and add layout below.
    target.llSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendence_tv_add, "field 'attendenceTvAdd' and method 'onViewClicked'");
    target.attendenceTvAdd = Utils.castView(view, com.mellevel.bipolite.R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
    attendenceTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attendenceRlAdd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_rl_add, "field 'attendenceRlAdd'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendenceFragment target = this.target;
    // Reading target into a local and then nulling the field means a second call throws here
    // instead of working on state that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment no longer references the old view hierarchy, and any fragment
    // code that reads these fields sees null.
    target.toolbar = null;
    target.mRecyclerview = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.tvAllTitle = null;
    target.editContent = null;
    target.searchClose = null;
    target.llSearch = null;
    target.attendenceTvAdd = null;
    target.attendenceRlAdd = null;
    target.mRefresh = null;

    // The anonymous listeners capture the fragment. Clearing them on the kept views stops those
    // views from keeping the fragment reachable, and this has to use the local copies because the
    // fragment's own fields are already null.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    searchCloseView.setOnClickListener(null);
    searchCloseView = null;
    attendenceTvAddView.setOnClickListener(null);
    attendenceTvAddView = null;
  }
}
