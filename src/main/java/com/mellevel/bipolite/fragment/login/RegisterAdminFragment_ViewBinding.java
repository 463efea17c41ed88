/*
 * Connects RegisterAdminFragment to its inflated layout through ButterKnife. The constructor looks
 * up every annotated view by id, casts it into the fragment's field, and wires the cancel icon and
 * the next button to onViewClicked. unbind reverses this by nulling the fields and removing both
 * click listeners, and it may run only once per binding. The ids come from two R classes, matching
 * the ones named in the fragment's annotations.
 */
package com.mellevel.bipolite.fragment.login;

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

public class RegisterAdminFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RegisterAdminFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View toolbarIvCancelView;
  private View registerAdminTvNextView;

  @UiThread
  public RegisterAdminFragment_ViewBinding(final RegisterAdminFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, using the description to name the field and
    // method that needed the view; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener passes the click to doClick and ignores further clicks until its
    // reset has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call, which also fails with the
    // description if the id is missing or the type differs.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.registerAdminTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_title, "field 'registerAdminTvTitle'", TextView.class);
    target.registerAdminTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_type, "field 'registerAdminTvType'", TextView.class);
    target.registerAdminTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_name_title, "field 'registerAdminTvNameTitle'", TextView.class);
    target.registerAdminEtName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_et_name, "field 'registerAdminEtName'", EditText.class);
    target.registerAdminTvPwdTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_pwd_title, "field 'registerAdminTvPwdTitle'", TextView.class);
    target.registerAdminTvPwd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_pwd, "field 'registerAdminTvPwd'", EditText.class);
    target.registerAdminTvPwdTwiceTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_pwd_twice_title, "field 'registerAdminTvPwdTwiceTitle'", TextView.class);
    target.registerAdminTvPwdTwice = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_pwd_twice, "field 'registerAdminTvPwdTwice'", EditText.class);
    target.registerAdminTvEmailTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_email_title, "field 'registerAdminTvEmailTitle'", TextView.class);
    target.registerAdminTvEmail = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_admin_tv_email, "field 'registerAdminTvEmail'", EditText.class);
    // The second clickable view uses the same handler; onViewClicked tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.register_admin_tv_next, "field 'registerAdminTvNext' and method 'onViewClicked'");
    target.registerAdminTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.register_admin_tv_next, "field 'registerAdminTvNext'", TextView.class);
    registerAdminTvNextView = view;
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
    RegisterAdminFragment target = this.target;
    // target is cleared before anything else, so a second unbind call reaches this check and
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old views once onDestroyView has run.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.registerAdminTvTitle = null;
    target.registerAdminTvType = null;
    target.registerAdminTvNameTitle = null;
    target.registerAdminEtName = null;
    target.registerAdminTvPwdTitle = null;
    target.registerAdminTvPwd = null;
    target.registerAdminTvPwdTwiceTitle = null;
    target.registerAdminTvPwdTwice = null;
    target.registerAdminTvEmailTitle = null;
    target.registerAdminTvEmail = null;
    target.registerAdminTvNext = null;


    // Removing the listeners stops the detached views from calling into the fragment after
    // unbinding.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    registerAdminTvNextView.setOnClickListener(null);
    registerAdminTvNextView = null;

  }
}
