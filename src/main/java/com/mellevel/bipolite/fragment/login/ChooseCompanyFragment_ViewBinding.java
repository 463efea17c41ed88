/*
 * Connects ChooseCompanyFragment's annotated fields to views in its inflated layout and routes
 * clicks on three of them to the fragment's onViewClicked. The constructor looks up each view by
 * id and assigns the field; ButterKnife's findRequired calls throw if a view is missing or has the
 * wrong type, so the layout must contain every one of them. unbind reverses this exactly once: it
 * nulls every field and detaches the click listeners, using the three clickable views it keeps in
 * its own fields.
 */
package com.mellevel.bipolite.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChooseCompanyFragment target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View toolbarIvCancelView;

  private View chooseLlCreateView;

  private View chooseLlCreateBtView;

  @UiThread
  public ChooseCompanyFragment_ViewBinding(final ChooseCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.chooseCompanyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_company_title, "field 'chooseCompanyTitle'", TextView.class);
    target.chooseCompanyNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_company_number, "field 'chooseCompanyNumber'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_company_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.chooseTvCreate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_tv_create, "field 'chooseTvCreate'", TextView.class);
    // Same pattern as the back icon: look up the view, cast it, remember it, attach the click
    // listener.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.choose_ll_create, "field 'chooseLlCreate' and method 'onViewClicked'");
    target.chooseLlCreate = Utils.castView(view, com.mellevel.bipolite.R.id.choose_ll_create, "field 'chooseLlCreate'", LinearLayout.class);
    chooseLlCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseLlEmpty = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_ll_empty, "field 'chooseLlEmpty'", LinearLayout.class);
    target.chooseTvBtCreate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_tv_bt_create, "field 'chooseTvBtCreate'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.choose_ll_create_bt, "field 'chooseLlCreateBt' and method 'onViewClicked'");
    target.chooseLlCreateBt = Utils.castView(view, com.mellevel.bipolite.R.id.choose_ll_create_bt, "field 'chooseLlCreateBt'", LinearLayout.class);
    chooseLlCreateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseRlCompany = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_rl_company, "field 'chooseRlCompany'", RelativeLayout.class);
    target.chooseTvTipOne = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_tv_tip_one, "field 'chooseTvTipOne'", TextView.class);
    target.chooseTvTipTwo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_tv_tip_two, "field 'chooseTvTipTwo'", TextView.class);
    // The refresh layout is required as well, so the fragment's refreshListener null check can
    // only trip after unbinding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCompanyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.chooseCompanyTitle = null;
    target.chooseCompanyNumber = null;
    target.mRecyclerview = null;
    target.chooseTvCreate = null;
    target.chooseLlCreate = null;
    target.chooseLlEmpty = null;
    target.chooseTvBtCreate = null;
    target.chooseLlCreateBt = null;
    target.chooseRlCompany = null;
    target.chooseTvTipOne = null;
    target.chooseTvTipTwo = null;
    target.refreshLayout = null;

    // Listeners are removed so these views stop holding the fragment through their click
    // callbacks.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    chooseLlCreateView.setOnClickListener(null);
    chooseLlCreateView = null;
    chooseLlCreateBtView.setOnClickListener(null);
    chooseLlCreateBtView = null;
  }
}
