/*
 * Binds RegisterFragment's annotated fields to views in its layout and sends clicks on the next
 * button, the toolbar cancel icon and the area-code row to onViewClicked. The constructor looks up
 * and casts each view and keeps the three clickable ones so that unbind can remove their
 * listeners. unbind clears the fragment's fields and listeners and throws if it is called a second
 * time.
 */
package com.mellevel.bipolite.fragment.login;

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
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private RegisterFragment target;

  /**
   * These three views keep their listeners until unbind, which needs them even after the target's
   * fields are nulled.
   */
  private View registerBtnNextView;
  private View toolbarIvCancelView;
  private View llAreaCodeView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Holds each clickable view between its uncast lookup and the cast.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.registerTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_tv_title, "field 'registerTvTitle'", TextView.class);
    target.registerTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_tv_type, "field 'registerTvType'", TextView.class);
    // The lookup throws if the id is missing or the view is not a SuperEditTexit, and the later
    // fields are then left unbound.
    target.registerEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_et_phone_number, "field 'registerEtPhoneNumber'", SuperEditTexit.class);
    target.registerTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_tv_tip, "field 'registerTvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.register_btn_next, "field 'registerBtnNext' and method 'onViewClicked'");
    target.registerBtnNext = Utils.castView(view, com.mellevel.bipolite.R.id.register_btn_next, "field 'registerBtnNext'", TextView.class);
    registerBtnNextView = view;
    // The listener captures target; the debouncing base class ignores a repeat click until the
    // main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar ids come from the online R class, and the others from com.mellevel.bipolite.R.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.area_code, "field 'tvAreaCode'", TextView.class);
    // The row is cast to LinearLayout, so changing its layout type means changing the field's type
    // as well.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
    target.llAreaCode = Utils.castView(view, com.mellevel.bipolite.R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
    llAreaCodeView = view;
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
    RegisterFragment target = this.target;
    // Clearing this.target right after this check makes any further call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference in the fragment so that it holds no views after its view is
    // destroyed.
    target.toolbar = null;
    target.registerTvTitle = null;
    target.registerTvType = null;
    target.registerEtPhoneNumber = null;
    target.registerTvTip = null;
    target.registerBtnNext = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.tvAreaCode = null;
    target.llAreaCode = null;

    // Removing the listeners ends the references from these views to the fragment that the
    // anonymous listeners held.
    registerBtnNextView.setOnClickListener(null);
    registerBtnNextView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    llAreaCodeView.setOnClickListener(null);
    llAreaCodeView = null;
  }
}
