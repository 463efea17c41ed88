/*
 * Binds the views of BatchSelectedDepartmentFragment: the constructor finds each required view by
 * id in the inflated layout and stores it in the fragment's matching field. It also wires the
 * confirm text so a click calls the fragment's onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener. The binding can be cleared only once. The recycler view and
 * header ids come from the base R class, and the rest come from the online R class, matching the
 * fragment's annotations.
 */
package com.mellevel.bipolite.fragment.organization.batchchoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class BatchSelectedDepartmentFragment_ViewBinding implements Unbinder {
  private BatchSelectedDepartmentFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View toolbarRightTitleView;

  @UiThread
  public BatchSelectedDepartmentFragment_ViewBinding(final BatchSelectedDepartmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarIvCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    target.departmentRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'departmentRecyclerview'", RecyclerView.class);
    // A required view that is absent makes ButterKnife throw, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not post the
    // events twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSelectedDepartmentFragment target = this.target;
    // A second unbind fails here because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    target.toolbar = null;
    target.toolbarIvCancel = null;
    target.departmentRecyclerview = null;
    target.toolbarRightTitle = null;
    target.toolbarTitle = null;
    target.departmentTvTitle = null;
    target.llHeader = null;

    // Detaching the listener drops the view's reference to the fragment, which the anonymous
    // listener holds through target.
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
  }
}
