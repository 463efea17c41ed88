/*
 * Binds the footer holder's add-rule text view when constructed and clears it on unbind. The
 * constructor looks the view up as a required view in the given root and stores it on the holder.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class WorkOvertimeFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private WorkOvertimeFragment.ViewHolderFooter target;

  @UiThread
  public WorkOvertimeFragment$ViewHolderFooter_ViewBinding(WorkOvertimeFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOvertimeFragment.ViewHolderFooter target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
