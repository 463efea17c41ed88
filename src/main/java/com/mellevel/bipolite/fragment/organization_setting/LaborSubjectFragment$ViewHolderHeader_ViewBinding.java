/*
 * Looks up the header holder's title and subtitle views under a given root and assigns them, and
 * unbind nulls both. A binding can be unbound only once, since the stored target is cleared before
 * the fields.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LaborSubjectFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private LaborSubjectFragment.ViewHolderHeader target;

  @UiThread
  public LaborSubjectFragment$ViewHolderHeader_ViewBinding(LaborSubjectFragment.ViewHolderHeader target,
                                                           View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or not a TextView.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_subtitle, "field 'tvAllSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborSubjectFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the check above.
    this.target = null;

    target.tvAllTitle = null;
    target.tvAllSubTitle = null;
  }
}
