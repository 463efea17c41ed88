/*
 * Connects the header holder's title and subtitle text fields to views found under a given root
 * view, and clears them again on unbind. Each lookup is by id and expected type and fails if the
 * view is missing or of another type.
 */
package com.mellevel.bipolite.fragment.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class PermissionManageFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private PermissionManageFragment.ViewHolderHeader target;

  @UiThread
  public PermissionManageFragment$ViewHolderHeader_ViewBinding(PermissionManageFragment.ViewHolderHeader target,
      View source) {
    // Kept so that unbind knows which holder's fields to clear.
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_all_subtitle, "field 'tvAllSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageFragment.ViewHolderHeader target = this.target;
    // Calling unbind twice throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
    target.tvAllSubtitle = null;
  }
}
