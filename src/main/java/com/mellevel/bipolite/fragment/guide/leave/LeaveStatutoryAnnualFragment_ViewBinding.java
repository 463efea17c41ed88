/*
 * Binds the views of the statutory annual leave guide screen into a LeaveStatutoryAnnualFragment,
 * and wires the back icon and the yes and no buttons to its onViewClicked. The constructor looks
 * up each view by id and type and keeps the three clickable views here, so unbind can remove their
 * listeners. unbind then nulls all ten fragment fields and may run only once.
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

public class LeaveStatutoryAnnualFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private LeaveStatutoryAnnualFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View toolbarIvCancelView;

  private View guideTvYesView;

  private View guideTvNotView;

  @UiThread
  public LeaveStatutoryAnnualFragment_ViewBinding(final LeaveStatutoryAnnualFragment target,
      View source) {
    // A missing id, or a view of another class, makes the lookup throw IllegalStateException with
    // the quoted field name, so the layout must supply all ten views.
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_des, annual_tv_company, guide_tv_yes and guide_tv_not are taken from
    // com.mellevel.bipolite.R. The remaining ids come from the imported online R class.
    target.tvDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.annualTvCompany = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_company, "field 'annualTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener swallows a second click that arrives before the first is handled. It
    // then forwards to the shared onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // guide_tv_yes and guide_tv_not both go to onViewClicked, and the fragment decides what each
    // one does.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveStatutoryAnnualFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvSubtitle = null;
    target.annualTvCompany = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvYes = null;
    target.guideTvNot = null;

    // Clearing the listeners breaks the link from the views back to the fragment, which the
    // anonymous listeners hold.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvYesView.setOnClickListener(null);
    guideTvYesView = null;
    guideTvNotView.setOnClickListener(null);
    guideTvNotView = null;
  }
}
