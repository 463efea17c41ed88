/*
 * Connects GuideClockFragment's annotated fields and its click method to the views of an inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id, fails when a
 * required view is missing or has the wrong type, and assigns it to the fragment. For the three
 * clickable views it also keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind nulls the fragment fields and removes those listeners.
 */
package com.mellevel.bipolite.fragment.guide;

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

public class GuideClockFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; setting it to null in unbind marks the bindings as
   * cleared.
   */
  private GuideClockFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View toolbarIvCancelView;
  private View guideTvYesView;
  private View guideTvNotView;

  @UiThread
  public GuideClockFragment_ViewBinding(final GuideClockFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent; the message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The guide ids come from the app R class and the toolbar ids from the online R class,
    // matching the fragment's annotations.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_yes, "field 'guideTvYes' and method 'onViewClicked'");
    target.guideTvYes = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_yes, "field 'guideTvYes'", TextView.class);
    guideTvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_not, "field 'guideTvNot' and method 'onViewClicked'");
    target.guideTvNot = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_not, "field 'guideTvNot'", TextView.class);
    guideTvNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.clockTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.clock_tv_title, "field 'clockTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideClockFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvYes = null;
    target.guideTvNot = null;
    target.toolbarTitle = null;
    target.clockTvTitle = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvYesView.setOnClickListener(null);
    guideTvYesView = null;
    guideTvNotView.setOnClickListener(null);
    guideTvNotView = null;
  }
}
