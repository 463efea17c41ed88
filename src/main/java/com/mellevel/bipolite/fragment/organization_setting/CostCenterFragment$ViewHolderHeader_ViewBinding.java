/*
 * Assigns the cost-center header's title and subtitle TextViews to ViewHolderHeader, looking each
 * up by id. unbind nulls both fields. The fragment's onNext shows or hides that subtitle.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class CostCenterFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private CostCenterFragment.ViewHolderHeader target;

  @UiThread
  public CostCenterFragment$ViewHolderHeader_ViewBinding(CostCenterFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in the inflated header, with a TextView at it.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_subtitle, "field 'tvAllSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostCenterFragment.ViewHolderHeader target = this.target;
    // A repeated unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
    target.tvAllSubTitle = null;
  }
}
