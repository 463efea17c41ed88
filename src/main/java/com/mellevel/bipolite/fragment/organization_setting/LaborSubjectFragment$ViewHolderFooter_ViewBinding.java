/*
 * Fills the footer holder's add-button text and empty-state text with views found under a given
 * root, and clears them again on unbind. Each binding can be unbound only once, because unbind
 * drops the held target and a second call throws.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LaborSubjectFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private LaborSubjectFragment.ViewHolderFooter target;

  @UiThread
  public LaborSubjectFragment$ViewHolderFooter_ViewBinding(LaborSubjectFragment.ViewHolderFooter target,
                                                           View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.common_empty_data_tv, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborSubjectFragment.ViewHolderFooter target = this.target;
    // A second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
    target.tvEmptyData = null;
  }
}
