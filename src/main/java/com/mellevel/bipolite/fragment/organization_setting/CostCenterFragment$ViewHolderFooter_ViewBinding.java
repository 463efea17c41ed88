/*
 * Assigns the cost-center footer's add button and empty-data text to ViewHolderFooter, looking
 * each up by id as a TextView. unbind nulls both fields so the holder no longer references the
 * views.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class CostCenterFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private CostCenterFragment.ViewHolderFooter target;

  @UiThread
  public CostCenterFragment$ViewHolderFooter_ViewBinding(CostCenterFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a TextView, and the field name
    // passed here appears in the error.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.common_empty_data_tv, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostCenterFragment.ViewHolderFooter target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
    target.tvEmptyData = null;
  }
}
