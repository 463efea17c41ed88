/*
 * Binds the four header views of a WorkBenchFragment.ViewHolder. The constructor looks each one up
 * by ID in the given root view and stores it in the holder, and unbind clears the fields again. A
 * binding can be unbound only once.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class WorkBenchFragment$ViewHolder_ViewBinding implements Unbinder {
  private WorkBenchFragment.ViewHolder target;

  @UiThread
  public WorkBenchFragment$ViewHolder_ViewBinding(WorkBenchFragment.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field, if the ID is absent from the layout
    // or the view has a different type.
    target.shortcutRecycleView = Utils.findRequiredViewAsType(source, R.id.shortcut_recycle_view, "field 'shortcutRecycleView'", RecyclerView.class);
    target.editShortCut = Utils.findRequiredViewAsType(source, R.id.edit_shortcut, "field 'editShortCut'", TextView.class);
    target.tvAllTile = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.tv_all_title, "field 'tvAllTile'", TextView.class);
    target.tvShortCut = Utils.findRequiredViewAsType(source, R.id.tv_shortcut, "field 'tvShortCut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind fail at the check above instead
    // of silently repeating.
    this.target = null;

    target.shortcutRecycleView = null;
    target.editShortCut = null;
    target.tvAllTile = null;
    target.tvShortCut = null;
  }
}
