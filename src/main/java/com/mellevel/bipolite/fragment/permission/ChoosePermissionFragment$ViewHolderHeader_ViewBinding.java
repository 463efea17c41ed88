/*
 * Applies the same pattern to the header holder's three text views. The constructor fills
 * tvAllTitle, tvAllSubtitle and tvAllTips from the source view, and each lookup fails if the id is
 * missing or is not a TextView. unbind clears the three fields exactly once.
 */
package com.mellevel.bipolite.fragment.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ChoosePermissionFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private ChoosePermissionFragment.ViewHolderHeader target;

  @UiThread
  public ChoosePermissionFragment$ViewHolderHeader_ViewBinding(ChoosePermissionFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_all_subtitle, "field 'tvAllSubtitle'", TextView.class);
    target.tvAllTips = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_all_tips, "field 'tvAllTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePermissionFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind reaches the exception
    // above and each binding is released only once.
    this.target = null;

    target.tvAllTitle = null;
    target.tvAllSubtitle = null;
    target.tvAllTips = null;
  }
}
