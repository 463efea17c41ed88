/*
 * Binds one `RecyclerView`, found by resource ID, to a fragment field and clears that field on
 * `unbind`. Like the other binding class, it permits only one unbind.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class PersonalIdentyEditFragment_ViewBinding implements Unbinder {
  private PersonalIdentyEditFragment target;

  @UiThread
  public PersonalIdentyEditFragment_ViewBinding(PersonalIdentyEditFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view there is not a `RecyclerView`.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalIdentyEditFragment target = this.target;
    // A second `unbind` call reaches this check with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
