/*
 * Binds the four footer views of the organization screen's ViewHolder by resource id, and clears
 * them again in unbind. Each lookup is a required one, so a missing view or one of the wrong type
 * stops the binding with an error that names the field.
 */
package com.mellevel.bipolite.fragment.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class OrganizationStructureFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null value is how unbind tells that
   * the bindings are already cleared.
   */
  private OrganizationStructureFragment.ViewHolder target;

  @UiThread
  public OrganizationStructureFragment$ViewHolder_ViewBinding(OrganizationStructureFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message raised when the view cannot be found
    // or cast.
    target.organizationTvNumber = Utils.findRequiredViewAsType(source, R.id.organization_tv_number, "field 'organizationTvNumber'", TextView.class);
    target.organizationTvCreate = Utils.findRequiredViewAsType(source, R.id.organization_tv_create, "field 'organizationTvCreate'", TextView.class);
    target.organizationTvTip = Utils.findRequiredViewAsType(source, R.id.organization_tv_tip, "field 'organizationTvTip'", TextView.class);
    target.organizationLlCreate = Utils.findRequiredViewAsType(source, R.id.organization_ll_create, "field 'organizationLlCreate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationStructureFragment.ViewHolder target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationTvNumber = null;
    target.organizationTvCreate = null;
    target.organizationTvTip = null;
    target.organizationLlCreate = null;
  }
}
