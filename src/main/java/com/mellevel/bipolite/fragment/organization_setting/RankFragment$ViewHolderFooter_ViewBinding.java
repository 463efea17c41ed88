/*
 * Looks up the footer's add label and empty-data text in a given view and stores them on a
 * RankFragment.ViewHolderFooter, then clears them again on unbind.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class RankFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private RankFragment.ViewHolderFooter target;

  @UiThread
  public RankFragment$ViewHolderFooter_ViewBinding(RankFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or is not a
    // TextView.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.common_empty_data_tv, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment.ViewHolderFooter target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
    target.tvEmptyData = null;
  }
}
