/*
 * Connects VacationRecordFragment's fields to views found in a source view, and later disconnects
 * them. The constructor looks up each required view by id, casts it and assigns it to the target.
 * It also puts a debouncing click listener on the cancel icon that calls onViewClicked. unbind
 * nulls the target and every field and removes that listener; a second call throws
 * IllegalStateException.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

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

public class VacationRecordFragment_ViewBinding implements Unbinder {
  private VacationRecordFragment target;

  /**
   * This view is kept so that unbind can remove the click listener from the same view it was set
   * on.
   */
  private View view7f090779;

  @UiThread
  public VacationRecordFragment_ViewBinding(final VacationRecordFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the field and the click target; the description string names the
    // field and method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vacationTvAllTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.vacation_tv_all_title, "field 'vacationTvAllTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacationRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the "already cleared" check.
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.vacationTvAllTitle = null;
    target.mRecyclerview = null;

    // Removing the listener stops late clicks from calling onViewClicked on the unbound fragment.
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
  }
}
