/*
 * Connects the organization-structure fragment's views to its fields and sends clicks on five
 * controls to that fragment's single onViewClicked(View) handler. The constructor looks up each
 * view in the source hierarchy by id and throws if any view is missing or of the wrong type. It
 * keeps the clickable views in private fields so that unbind can detach their listeners later. The
 * binding is meant to be built once and unbound once; a second unbind throws.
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

public class OrganizationStructureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrganizationStructureFragment target;

  /**
   * Kept only so that unbind can remove the click listener. The next four view fields serve the
   * same purpose.
   */
  private View menuView;

  private View settingView;

  private View addView;

  private View returnView;

  private View searchView;

  @UiThread
  public OrganizationStructureFragment_ViewBinding(final OrganizationStructureFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so the same reference can be cast
    // into the fragment field and also given a listener.
    View view;
    // The toolbar id comes from the imported online R class, while every other id here is
    // qualified with the base package's R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.organizationTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_title, "field 'organizationTvTitle'", TextView.class);
    target.organizationTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_subtitle, "field 'organizationTvSubtitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the handler, so a missing view reports exactly
    // which binding failed.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_iv_menu, "field 'organizationIvMenu' and method 'onViewClicked'");
    target.organizationIvMenu = Utils.castView(view, com.mellevel.bipolite.R.id.organization_iv_menu, "field 'organizationIvMenu'", ImageView.class);
    menuView = view;
    // DebouncingOnClickListener drops repeat clicks fired in quick succession. Each of the five
    // listeners passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_iv_setting, "field 'organizationIvSetting' and method 'onViewClicked'");
    target.organizationIvSetting = Utils.castView(view, com.mellevel.bipolite.R.id.organization_iv_setting, "field 'organizationIvSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_iv_add, "field 'organizationIvAdd' and method 'onViewClicked'");
    target.organizationIvAdd = Utils.castView(view, com.mellevel.bipolite.R.id.organization_iv_add, "field 'organizationIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_iv_return, "field 'organizationIvReturn' and method 'onViewClicked'");
    target.organizationIvReturn = Utils.castView(view, com.mellevel.bipolite.R.id.organization_iv_return, "field 'organizationIvReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, unlike the enclosing search area above.
    target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationStructureFragment target = this.target;
    // Checked before anything is cleared, so a second unbind throws here instead of dereferencing
    // the view fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to a view hierarchy that is being torn
    // down.
    target.toolbar = null;
    target.organizationTvTitle = null;
    target.organizationTvSubtitle = null;
    target.mRecyclerView = null;
    target.organizationIvMenu = null;
    target.organizationIvSetting = null;
    target.organizationIvAdd = null;
    target.organizationIvReturn = null;
    target.llSearch = null;
    target.tvSearch = null;

    // Each anonymous listener captured the final target parameter, so removing it breaks that
    // reference before the field is cleared.
    menuView.setOnClickListener(null);
    menuView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addView.setOnClickListener(null);
    addView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
