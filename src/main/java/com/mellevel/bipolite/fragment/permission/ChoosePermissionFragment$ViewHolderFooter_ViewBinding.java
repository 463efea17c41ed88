/*
 * Connects a footer holder to its two text views, found by id under a given root view, and later
 * detaches them. The constructor assigns both views to the holder's fields, and each lookup fails
 * if the id is absent or is not a TextView. unbind nulls those fields and forgets the holder, and
 * it may run only once for each binding.
 */
package com.mellevel.bipolite.fragment.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ChoosePermissionFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private ChoosePermissionFragment.ViewHolderFooter target;

  @UiThread
  public ChoosePermissionFragment$ViewHolderFooter_ViewBinding(ChoosePermissionFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.companySettingTvDelete = Utils.findRequiredViewAsType(source, R.id.company_setting_tv_delete, "field 'companySettingTvDelete'", TextView.class);
    target.companySettingTvConfirm = Utils.findRequiredViewAsType(source, R.id.company_setting_tv_confirm, "field 'companySettingTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePermissionFragment.ViewHolderFooter target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companySettingTvDelete = null;
    target.companySettingTvConfirm = null;
  }
}
