/*
 * Connects the password input layout to InputPasswordFragment. The constructor looks up the
 * toolbar views, the password field, the tip text and the Next button and assigns them to the
 * fragment's fields. The back button and Next get click listeners that forward to onViewClicked.
 * unbind clears the fields and listeners once and throws if it is called again.
 */
package com.mellevel.bipolite.fragment.company_setting;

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

public class InputPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private InputPasswordFragment target;

  /**
   * Only the two clickable views are kept, because only they have listeners that unbind must
   * remove.
   */
  private View toolbarIvCancelView;

  private View forgetTvNextView;

  @UiThread
  public InputPasswordFragment_ViewBinding(
      final InputPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Debounced, so a quick double tap on back or Next runs onViewClicked only once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.forgetEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_et_phone_number, "field 'forgetEtPhoneNumber'", EditText.class);
    target.forgetTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip, "field 'forgetTvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext' and method 'onViewClicked'");
    target.forgetTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext'", TextView.class);
    forgetTvNextView = view;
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
    InputPasswordFragment target = this.target;
    // Throws on a second call, so each bound view must be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTip = null;
    target.forgetTvNext = null;

    // Removing the listeners drops their references to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
  }
}
