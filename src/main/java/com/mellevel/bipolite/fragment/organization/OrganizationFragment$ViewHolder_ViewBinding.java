/*
 * Binds the single RecyclerView in the header layout used by OrganizationFragment.ViewHolder and
 * clears it again in unbind, which throws if it is called a second time.
 */
package com.mellevel.bipolite.fragment.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class OrganizationFragment$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationFragment.ViewHolder target;

  @UiThread
  public OrganizationFragment$ViewHolder_ViewBinding(OrganizationFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the header layout lacks organization_head_recycleview, so a constructed holder
    // never has a null list field.
    target.mOrignizationHead = Utils.findRequiredViewAsType(source, R.id.organization_head_recycleview, "field 'mOrignizationHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrignizationHead = null;
  }
}
