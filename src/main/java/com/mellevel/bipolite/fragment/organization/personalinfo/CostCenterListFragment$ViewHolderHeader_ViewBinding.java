/*
 * Binds the two header text views of CostCenterListFragment.ViewHolderHeader. The constructor
 * looks each one up by id and fails if either is missing, and unbind nulls both, throwing if it is
 * called a second time.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class CostCenterListFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private CostCenterListFragment.ViewHolderHeader target;

  @UiThread
  public CostCenterListFragment$ViewHolderHeader_ViewBinding(CostCenterListFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_subtitle, "field 'tvAllSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostCenterListFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the guard above.
    this.target = null;

    target.tvAllTitle = null;
    target.tvAllSubTitle = null;
  }
}
