/*
 * Wires SetPaySlipPasswordFragment's fields to views in its layout and routes clicks on the cancel
 * icon, Next button and clear icon to onViewClicked. Those three views are also kept here so that
 * unbind can remove their listeners; the other views are only assigned. unbind nulls every field
 * on the fragment and may run once.
 */
package com.mellevel.bipolite.fragment.payslip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class SetPaySlipPasswordFragment_ViewBinding implements Unbinder {
  private SetPaySlipPasswordFragment target;

  /**
   * Kept only so unbind can detach the listener; the next two fields serve the same purpose.
   */
  private View toolbarIvCancelView;

  private View payslipNextView;

  private View closePwdView;

  @UiThread
  public SetPaySlipPasswordFragment_ViewBinding(final SetPaySlipPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Found first as a plain View so that one reference serves the typed field, the stored view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids for this screen's own views come from the fully qualified R, and toolbar ids from the
    // imported one.
    target.editPassword = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.payslip_next, "field 'payslipNext' and method 'onViewClicked'");
    target.payslipNext = Utils.castView(view, com.mellevel.bipolite.R.id.payslip_next, "field 'payslipNext'", TextView.class);
    payslipNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip, "field 'forgetTvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.close_pwd, "field 'closePwd' and method 'onViewClicked'");
    target.closePwd = Utils.castView(view, com.mellevel.bipolite.R.id.close_pwd, "field 'closePwd'", ImageView.class);
    closePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_password, "field 'tvPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPaySlipPasswordFragment target = this.target;
    // Guards against a second unbind, since target is cleared straight after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.editPassword = null;
    target.payslipNext = null;
    target.forgetTvTip = null;
    target.closePwd = null;
    target.toolbarTitle = null;
    target.tvTips = null;
    target.tvPassword = null;

    // Removing the listeners keeps clicks on the detached views from reaching the released
    // fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    payslipNextView.setOnClickListener(null);
    payslipNextView = null;
    closePwdView.setOnClickListener(null);
    closePwdView = null;
  }
}
