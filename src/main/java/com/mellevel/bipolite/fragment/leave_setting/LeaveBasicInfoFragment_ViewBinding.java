/*
 * Binds LeaveBasicInfoFragment's view fields to the inflated layout and sends clicks on the back
 * icon, the right toolbar title and the hour text to its onViewClicked. The three clickable views
 * are also kept here, so unbind can remove their listeners after clearing the fragment's fields.
 * unbind throws if it runs a second time.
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

public class LeaveBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private LeaveBasicInfoFragment target;

  /**
   * The three views given listeners, held only so unbind can detach them.
   */
  private View toolbarIvCancelClickView;
  private View toolbarRightTitleClickView;
  private View basicInfoTvUnitClickView;

  /**
   * R here is the com.mellevel.bipolite.online class. Ids from the fragment's own layout are
   * written with com.mellevel.bipolite.R.
   */
  @UiThread
  public LeaveBasicInfoFragment_ViewBinding(final LeaveBasicInfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, naming the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelClickView = view;
    // The debouncing listener ignores a repeat tap made before it re-enables itself, so a quick
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, its titles and the text views below are bound as plain fields, with no
    // listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.attendenceTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name, "field 'attendenceTvName'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.leaveTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_tv_title, "field 'leaveTvTitle'", TextView.class);
    target.basicInfoTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.basic_info_tv_title, "field 'basicInfoTvTitle'", TextView.class);
    // Only the unit text is clickable; the title text bound above it is a plain field.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.basic_info_tv_unit, "field 'basicInfoTvUnit' and method 'onViewClicked'");
    target.basicInfoTvUnit = Utils.castView(view, com.mellevel.bipolite.R.id.basic_info_tv_unit, "field 'basicInfoTvUnit'", TextView.class);
    basicInfoTvUnitClickView = view;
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
    // target is nulled before the fields are cleared, so a repeat unbind throws.
    LeaveBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners lets each view drop the anonymous listener that refers to the
    // fragment.
    toolbarIvCancelClickView.setOnClickListener(null);
    toolbarIvCancelClickView = null;
    toolbarRightTitleClickView.setOnClickListener(null);
    toolbarRightTitleClickView = null;
    basicInfoTvUnitClickView.setOnClickListener(null);
    basicInfoTvUnitClickView = null;
  }
}
