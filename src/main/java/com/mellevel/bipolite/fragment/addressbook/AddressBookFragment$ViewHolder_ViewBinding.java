/*
 * Binds the fragment's header view holder to its layout. The constructor finds the required
 * RecyclerView in the source view and stores it on the holder, and unbind clears that field again.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class AddressBookFragment$ViewHolder_ViewBinding implements Unbinder {
  private AddressBookFragment.ViewHolder target;

  @UiThread
  public AddressBookFragment$ViewHolder_ViewBinding(AddressBookFragment.ViewHolder target, View source) {
    this.target = target;

    target.mOrignizationHead = Utils.findRequiredViewAsType(source, R.id.organization_head_recycleview, "field 'mOrignizationHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrignizationHead = null;
  }
}
