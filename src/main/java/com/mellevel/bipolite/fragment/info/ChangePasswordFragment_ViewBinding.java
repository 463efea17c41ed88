/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * cancel icon, the right title and the next button to onViewClicked. The constructor fills the
 * fields, and unbind clears them and detaches the three click listeners; the class keeps those
 * three views so unbind can reach them. Toolbar ids come from the imported resource class and the
 * form ids from the other one, matching the ids in the fragment's annotations.
 */
package com.mellevel.bipolite.fragment.info;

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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind.
   */
  private ChangePasswordFragment target;

  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View forgetTvNextView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.forgetEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_et_phone_number, "field 'forgetEtPhoneNumber'", EditText.class);
    target.forgetTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip, "field 'forgetTvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext' and method 'onViewClicked'");
    target.forgetTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext'", TextView.class);
    forgetTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTip = null;
    target.forgetTvNext = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvSubtitle = null;

    // Detaching the listeners drops the references from the views back to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
  }
}
