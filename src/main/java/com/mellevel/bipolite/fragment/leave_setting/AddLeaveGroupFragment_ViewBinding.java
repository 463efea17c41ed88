/*
 * Binds AddLeaveGroupFragment's view fields to the views of its inflated layout and routes taps on
 * the cancel icon, the right title and the hours label to its onViewClicked. The constructor does
 * all the lookups at once, failing if a required view is absent; unbind clears those fields and
 * click listeners again. A binding can be unbound only once.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AddLeaveGroupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private AddLeaveGroupFragment target;

  /**
   * Views that got click listeners, kept so unbind can remove them.
   */
  private View toolbarIvCancelView;
  private View toolbarRightTitleView;
  private View basicInfoTvUnitView;

  @UiThread
  public AddLeaveGroupFragment_ViewBinding(final AddLeaveGroupFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and shows up in the error if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap on the right title cannot submit twice.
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
    // Views without click handling are looked up and cast in one call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.attendenceTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name, "field 'attendenceTvName'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.leaveTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_tv_title, "field 'leaveTvTitle'", TextView.class);
    target.basicInfoTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.basic_info_tv_title, "field 'basicInfoTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.basic_info_tv_unit, "field 'basicInfoTvUnit' and method 'onViewClicked'");
    target.basicInfoTvUnit = Utils.castView(view, com.mellevel.bipolite.R.id.basic_info_tv_unit, "field 'basicInfoTvUnit'", TextView.class);
    basicInfoTvUnitView = view;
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
    AddLeaveGroupFragment target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed views be released while the fragment
    // itself lives on.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.attendenceTvName = null;
    target.toolbarTitle = null;
    target.tvNumber = null;
    target.leaveTvTitle = null;
    target.basicInfoTvTitle = null;
    target.basicInfoTvUnit = null;

    // Removing the listeners drops their references to the fragment held by the views.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    basicInfoTvUnitView.setOnClickListener(null);
    basicInfoTvUnitView = null;
  }
}
