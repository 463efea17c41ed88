/*
 * Finds the header's title and subtitle TextViews in a given view and assigns them to a
 * RankFragment.ViewHolderHeader; unbind later sets both back to null.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class RankFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private RankFragment.ViewHolderHeader target;

  @UiThread
  public RankFragment$ViewHolderHeader_ViewBinding(RankFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, stops binding with an exception that names
    // the field.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_subtitle, "field 'tvAllSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.tvAllTitle = null;
    target.tvAllSubTitle = null;
  }
}
