/*
 * Connects ShortcutFragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view and stores it in the matching field. It also gives the two
 * toolbar views click listeners that forward to onViewClicked, which tells them apart by view id.
 * Both views are kept here too, so unbind can detach their listeners after setting every bound
 * field to null.
 */
package com.mellevel.bipolite.fragment.shortcut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

public class ShortcutFragment_ViewBinding implements Unbinder {
  private ShortcutFragment target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  @UiThread
  public ShortcutFragment_ViewBinding(final ShortcutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no view with the id.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These ids come from com.mellevel.bipolite.R and the rest from the online R. The inflated
    // layout must contain all of them.
    target.recyclerViewExist = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recyclerViewExist, "field 'recyclerViewExist'", MyRecyclerview.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recyclerViewAll, "field 'recyclerViewAll'", MyRecyclerview.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvShortcut = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_shortcut, "field 'tvShortcut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.recyclerViewExist = null;
    target.recyclerViewAll = null;
    target.toolbarTitle = null;
    target.tvShortcut = null;

    // Detaching the listeners lets these views drop their reference to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
  }
}
