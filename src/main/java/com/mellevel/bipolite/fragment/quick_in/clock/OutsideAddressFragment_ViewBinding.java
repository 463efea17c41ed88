/*
 * Connects OutsideAddressFragment's view fields and click handler to an inflated layout, and
 * undoes that on unbind. The constructor looks up each required view and fails if a view is
 * missing or has the wrong type. It routes the back arrow, the right title and the address row to
 * onViewClicked through debouncing listeners, and keeps those three views so unbind can detach
 * their listeners.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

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

import com.amap.api.maps.MapView;
import com.mellevel.bipolite.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 外勤打卡搜索地址布局适配
 */
public class OutsideAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second unbind throws.
   */
  private OutsideAddressFragment target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View toolbarIvBackView;
  private View toolbarRightTitleView;
  private View attendanceAddressRlView;

  @UiThread
  public OutsideAddressFragment_ViewBinding(final OutsideAddressFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "field 'toolbarIvBack' and method 'onViewClicked'");
    target.toolbarIvBack = Utils.castView(view, R.id.toolbar_iv_back, "field 'toolbarIvBack'", ImageView.class);
    toolbarIvBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap on the back arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids come from two R classes: the fully qualified ones are from the app package, and the
    // others are from the imported R.
    target.toolbarMiddleTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_address_rl, "field 'attendanceAddressRl' and method 'onViewClicked'");
    target.attendanceAddressRl = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_address_rl, "field 'attendanceAddressRl'", RelativeLayout.class);
    attendanceAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
  }

  /**
   * Clears the fragment's view fields and the three click listeners so the destroyed views are no
   * longer referenced. The fragment calls it from onDestroyView after destroying the MapView.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutsideAddressFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarIvBack = null;
    target.toolbarMiddleTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mapView = null;
    target.attendanceAddressRl = null;
    target.mRecyclerview = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.tvSelectAddress = null;

    toolbarIvBackView.setOnClickListener(null);
    toolbarIvBackView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    attendanceAddressRlView.setOnClickListener(null);
    attendanceAddressRlView = null;
  }
}
