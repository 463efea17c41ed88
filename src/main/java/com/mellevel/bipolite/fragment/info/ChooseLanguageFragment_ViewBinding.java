/*
 * Connects the views of a ChooseLanguageFragment's layout to the fragment's fields and sends
 * clicks on the cancel icon to its onViewClicked method. unbind undoes both steps. The constructor
 * must run on the UI thread with the inflated root view. unbind may run only once, because it
 * clears target and throws if called again.
 */
package com.mellevel.bipolite.fragment.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ChooseLanguageFragment_ViewBinding implements Unbinder {
  private ChooseLanguageFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field for this
   * view has been cleared.
   */
  private View toolbarIvCancelView;

  @UiThread
  public ChooseLanguageFragment_ViewBinding(final ChooseLanguageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout that lacks any
    // of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.languageRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.language_recyclerview, "field 'languageRecyclerview'", RecyclerView.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLanguageFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.languageRecyclerview = null;
    target.tvAllTitle = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
