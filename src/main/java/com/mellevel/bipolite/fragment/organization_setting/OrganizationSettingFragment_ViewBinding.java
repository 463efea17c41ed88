/*
 * Binds OrganizationSettingFragment's views for ButterKnife. The constructor looks up each
 * required view in source, assigns it to the fragment's package-visible field, and attaches a
 * debouncing click listener to the cancel icon and the four rows, all of which forward to
 * onViewClicked. The clickable views are also kept in this object, so unbind can detach their
 * listeners after it has nulled the fragment's fields. The binding is one-shot: unbind clears the
 * target, and calling it a second time throws.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class OrganizationSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private OrganizationSettingFragment target;

  /**
   * Kept only so that unbind can remove the listeners from these five clickable views.
   */
  private View toolbarIvCancelView;
  private View organizationSettingLlRankView;
  private View organizationSettingLlLaborView;
  private View organizationSettingLlCostView;
  private View organizationSettingLlPositionView;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of the wrong
   * type fails here, with the description string naming the field.
   */
  @UiThread
  public OrganizationSettingFragment_ViewBinding(final OrganizationSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // The cancel icon is both bound to a field and wired for clicks, so it is looked up once with
    // findRequiredView and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids here come from two R classes: toolbar ids and tv_rank use the online R, the rest use
    // com.mellevel.bipolite.R. Each must match the class used in the fragment's annotations.
    target.organizationSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_setting_tv_title, "field 'organizationSettingTvTitle'", TextView.class);
    target.organizationSettingTvRankStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_setting_tv_rank_status, "field 'organizationSettingTvRankStatus'", TextView.class);
    // Same lookup, cast, store and listener pattern as the cancel icon; the rank, labor, cost and
    // position rows repeat it.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_setting_ll_rank, "field 'organizationSettingLlRank' and method 'onViewClicked'");
    target.organizationSettingLlRank = Utils.castView(view, com.mellevel.bipolite.R.id.organization_setting_ll_rank, "field 'organizationSettingLlRank'", LinearLayout.class);
    organizationSettingLlRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.organizationSettingTvLaborStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_setting_tv_labor_status, "field 'organizationSettingTvLaborStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_setting_ll_labor, "field 'organizationSettingLlLabor' and method 'onViewClicked'");
    target.organizationSettingLlLabor = Utils.castView(view, com.mellevel.bipolite.R.id.organization_setting_ll_labor, "field 'organizationSettingLlLabor'", LinearLayout.class);
    organizationSettingLlLaborView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.organizationSettingTvCostStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_setting_tv_cost_status, "field 'organizationSettingTvCostStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_setting_ll_cost, "field 'organizationSettingLlCost' and method 'onViewClicked'");
    target.organizationSettingLlCost = Utils.castView(view, com.mellevel.bipolite.R.id.organization_setting_ll_cost, "field 'organizationSettingLlCost'", LinearLayout.class);
    organizationSettingLlCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvCostCenter = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_cost_center, "field 'tvCostCenter'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.organizationSettingTvPositionStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_setting_tv_position_status, "field 'organizationSettingTvPositionStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_setting_ll_position, "field 'organizationSettingLlPosition' and method 'onViewClicked'");
    target.organizationSettingLlPosition = Utils.castView(view, com.mellevel.bipolite.R.id.organization_setting_ll_position, "field 'organizationSettingLlPosition'", LinearLayout.class);
    organizationSettingLlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and nulled before any other work, so a second call reaches the null check
   * and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrganizationSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.organizationSettingTvTitle = null;
    target.organizationSettingTvRankStatus = null;
    target.organizationSettingLlRank = null;
    target.organizationSettingTvLaborStatus = null;
    target.organizationSettingLlLabor = null;
    target.organizationSettingTvCostStatus = null;
    target.organizationSettingLlCost = null;
    target.tvRank = null;
    target.tvSubject = null;
    target.tvCostCenter = null;
    target.tvPosition = null;
    target.organizationSettingTvPositionStatus = null;
    target.organizationSettingLlPosition = null;

    // Each listener captures the fragment, so it is removed here so that the views no longer
    // reference the fragment after unbinding.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    organizationSettingLlRankView.setOnClickListener(null);
    organizationSettingLlRankView = null;
    organizationSettingLlLaborView.setOnClickListener(null);
    organizationSettingLlLaborView = null;
    organizationSettingLlCostView.setOnClickListener(null);
    organizationSettingLlCostView = null;
    organizationSettingLlPositionView.setOnClickListener(null);
    organizationSettingLlPositionView = null;
  }
}
