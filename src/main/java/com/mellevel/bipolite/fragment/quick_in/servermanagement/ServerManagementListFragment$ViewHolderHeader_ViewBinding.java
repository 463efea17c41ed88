/*
 * Wires the header holder's title TextView to its view in the inflated header layout, and clears
 * that link again on unbind so the holder stops referencing the view.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ServerManagementListFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private ServerManagementListFragment.ViewHolderHeader target;

  @UiThread
  public ServerManagementListFragment$ViewHolderHeader_ViewBinding(
      ServerManagementListFragment.ViewHolderHeader target, View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerManagementListFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Kept so unbind can find the holder; unbind nulls it, so a second unbind throws instead of
    // clearing twice.
    this.target = null;

    target.tvAllTitle = null;
  }
}
