/*
 * Connects the fragment's view fields to views found in the given layout, and sends clicks on the
 * back icon and both answers to onViewClicked. unbind reverses this by nulling the fields and
 * removing the listeners. The unqualified R here is the online package's, so ids from the other
 * package are fully qualified.
 */
package com.mellevel.bipolite.fragment.guide.leave;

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

public class LeaveWelfareSickFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private LeaveWelfareSickFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View toolbarIvCancelView;

  private View guideTvYesView;

  private View guideTvNotView;

  @UiThread
  public LeaveWelfareSickFragment_ViewBinding(final LeaveWelfareSickFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string goes into that error.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener skips a repeated click that arrives before the previous one has been
    // dispatched, and passes the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.sickTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_tv_title, "field 'sickTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveWelfareSickFragment target = this.target;
    // A second call fails here rather than dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call hits the check above.
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvYes = null;
    target.guideTvNot = null;
    target.toolbarTitle = null;
    target.sickTvTitle = null;

    // Removing the listeners stops late clicks from reaching a fragment whose views are gone.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvYesView.setOnClickListener(null);
    guideTvYesView = null;
    guideTvNotView.setOnClickListener(null);
    guideTvNotView = null;
  }
}
