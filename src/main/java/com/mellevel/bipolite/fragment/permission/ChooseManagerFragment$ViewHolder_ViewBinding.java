/*
 * Binds the department RecyclerView inside the header view holder and clears it on unbind. A
 * missing or wrongly typed view fails at bind time.
 */
package com.mellevel.bipolite.fragment.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ChooseManagerFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChooseManagerFragment.ViewHolder target;

  @UiThread
  public ChooseManagerFragment$ViewHolder_ViewBinding(ChooseManagerFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.mOrignizationHead = Utils.findRequiredViewAsType(source, R.id.organization_head_recycleview, "field 'mOrignizationHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseManagerFragment.ViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrignizationHead = null;
  }
}
