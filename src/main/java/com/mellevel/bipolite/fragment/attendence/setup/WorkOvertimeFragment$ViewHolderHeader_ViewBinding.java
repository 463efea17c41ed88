/*
 * Binds the header holder's title text view when constructed, looking it up as a required view in
 * the given root, and sets it back to null on unbind.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class WorkOvertimeFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private WorkOvertimeFragment.ViewHolderHeader target;

  @UiThread
  public WorkOvertimeFragment$ViewHolderHeader_ViewBinding(WorkOvertimeFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOvertimeFragment.ViewHolderHeader target = this.target;
    // Unbinding twice throws, because the target reference is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
