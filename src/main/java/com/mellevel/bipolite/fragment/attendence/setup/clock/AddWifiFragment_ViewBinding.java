/*
 * Binds AddWifiFragment's view fields to views in the inflated layout and sends clicks on the
 * cancel icon, the right title and the delete text to onViewClicked, then undoes all of it in
 * unbind. Ids come from two R classes: the imported online R and the fully qualified app R. The
 * three clickable views are kept in fields so unbind can remove their listeners.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class AddWifiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the bindings as cleared.
   */
  private AddWifiFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View cancelClickView;
  private View rightTitleClickView;
  private View deleteClickView;

  @UiThread
  public AddWifiFragment_ViewBinding(final AddWifiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelClickView = view;
    // The debouncing listener filters repeated rapid clicks, so a double tap on submit does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound with no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.attendanceShiftTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_shift_tv_title, "field 'attendanceShiftTvTitle'", TextView.class);
    target.attendanceShiftTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_shift_tv_type, "field 'attendanceShiftTvType'", TextView.class);
    target.addWifiTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_name_title, "field 'addWifiTvNameTitle'", TextView.class);
    target.addWifiTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_name, "field 'addWifiTvName'", SuperEditTexit.class);
    target.addWifiTvSsidTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_ssid_title, "field 'addWifiTvSsidTitle'", TextView.class);
    target.addWifiTvSsid = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_ssid, "field 'addWifiTvSsid'", TextView.class);
    target.addWifiTvMacTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_mac_title, "field 'addWifiTvMacTitle'", TextView.class);
    target.addWifiTvMac = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_mac, "field 'addWifiTvMac'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.add_wifi_tv_delete, "field 'addWifiTvDelete' and method 'onViewClicked'");
    target.addWifiTvDelete = Utils.castView(view, com.mellevel.bipolite.R.id.add_wifi_tv_delete, "field 'addWifiTvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared before the fields and listeners are reset.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.attendanceShiftTvTitle = null;
    target.attendanceShiftTvType = null;
    target.addWifiTvNameTitle = null;
    target.addWifiTvName = null;
    target.addWifiTvSsidTitle = null;
    target.addWifiTvSsid = null;
    target.addWifiTvMacTitle = null;
    target.addWifiTvMac = null;
    target.addWifiTvDelete = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
