/*
 * Binds the views of the sick-leave percentage guide screen into a LeavePaySickPercentageFragment
 * and routes their clicks to its onViewClicked. The constructor looks up each view by id in the
 * source layout and assigns it to the matching fragment field. For the seven clickable views it
 * also keeps the view in a field of this object, so unbind can detach the listener later. unbind
 * reverses all of this and may run only once per binding, and the fragment must not use its bound
 * fields after it.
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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

public class LeavePaySickPercentageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private LeavePaySickPercentageFragment target;

  /**
   * Each of the seven *View fields keeps a clickable view, so unbind can remove its listener even
   * after the fragment's own field has been set to null.
   */
  private View guideIvEntryTimeView;

  private View guideIvWorkAgeView;

  private View guideIvPercentageView;

  private View toolbarIvCancelView;

  private View leaveTvSickPersonPercentageView;

  private View leaveTvChooseView;

  private View guideTvNextView;

  /**
   * Runs on the UI thread with the inflated layout as source. An id missing from the layout makes
   * findRequiredView throw IllegalStateException, and castView throws if the view is not of the
   * stated class. The layout must therefore hold every id below with a matching type.
   */
  @UiThread
  public LeavePaySickPercentageFragment_ViewBinding(final LeavePaySickPercentageFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, naming the field and the method
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.guide_iv_entry_time, "field 'guideIvEntryTime' and method 'onViewClicked'");
    target.guideIvEntryTime = Utils.castView(view, R.id.guide_iv_entry_time, "field 'guideIvEntryTime'", ImageView.class);
    guideIvEntryTimeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once. Every clickable view shares that
    // one handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_iv_work_age, "field 'guideIvWorkAge' and method 'onViewClicked'");
    target.guideIvWorkAge = Utils.castView(view, R.id.guide_iv_work_age, "field 'guideIvWorkAge'", ImageView.class);
    guideIvWorkAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_iv_percentage, "field 'guideIvPercentage' and method 'onViewClicked'");
    target.guideIvPercentage = Utils.castView(view, R.id.guide_iv_percentage, "field 'guideIvPercentage'", ImageView.class);
    guideIvPercentageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar ids come from the com.mellevel.bipolite.online R class and the others from
    // com.mellevel.bipolite.R. Both must resolve in the same layout.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step and are not kept here, since
    // unbind only has to null the fragment field.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.leave_tv_sick_person_percentage, "field 'leaveTvSickPersonPercentage' and method 'onViewClicked'");
    target.leaveTvSickPersonPercentage = Utils.castView(view, R.id.leave_tv_sick_person_percentage, "field 'leaveTvSickPersonPercentage'", TextView.class);
    leaveTvSickPersonPercentageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists must be of the MyRecyclerview class; a view of any other class in the layout
    // fails the type check and throws.
    target.welfareSickJoinDateRecyclerview = Utils.findRequiredViewAsType(source, R.id.welfare_sick_join_date_recyclerview, "field 'welfareSickJoinDateRecyclerview'", MyRecyclerview.class);
    target.welfareSickWorkAgeRecyclerview = Utils.findRequiredViewAsType(source, R.id.welfare_sick_work_age_recyclerview, "field 'welfareSickWorkAgeRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.leave_tv_choose, "field 'leaveTvChoose' and method 'onViewClicked'");
    target.leaveTvChoose = Utils.castView(view, R.id.leave_tv_choose, "field 'leaveTvChoose'", TextView.class);
    leaveTvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.sickTvPercentageTitle = Utils.findRequiredViewAsType(source, R.id.sick_tv_percentage_title, "field 'sickTvPercentageTitle'", TextView.class);
    target.sickTvPersonTitle = Utils.findRequiredViewAsType(source, R.id.sick_tv_person_title, "field 'sickTvPersonTitle'", TextView.class);
    target.guideTvEntryTime = Utils.findRequiredViewAsType(source, R.id.guide_tv_entry_time, "field 'guideTvEntryTime'", TextView.class);
    target.guideTvWorkAge = Utils.findRequiredViewAsType(source, R.id.guide_tv_work_age, "field 'guideTvWorkAge'", TextView.class);
    target.guideTvTip = Utils.findRequiredViewAsType(source, R.id.guide_tv_tip, "field 'guideTvTip'", TextView.class);
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeavePaySickPercentageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail fast instead of nulling the fields twice.
    this.target = null;

    // Nulling the fragment fields lets the old view tree be collected while the fragment object
    // itself lives on.
    target.guideIvEntryTime = null;
    target.guideIvWorkAge = null;
    target.guideIvPercentage = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.leaveTvSickPersonPercentage = null;
    target.welfareSickJoinDateRecyclerview = null;
    target.welfareSickWorkAgeRecyclerview = null;
    target.leaveTvChoose = null;
    target.guideTvNext = null;
    target.toolbarTitle = null;
    target.sickTvPercentageTitle = null;
    target.sickTvPersonTitle = null;
    target.guideTvEntryTime = null;
    target.guideTvWorkAge = null;
    target.guideTvTip = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // the views no longer keep it reachable.
    guideIvEntryTimeView.setOnClickListener(null);
    guideIvEntryTimeView = null;
    guideIvWorkAgeView.setOnClickListener(null);
    guideIvWorkAgeView = null;
    guideIvPercentageView.setOnClickListener(null);
    guideIvPercentageView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    leaveTvSickPersonPercentageView.setOnClickListener(null);
    leaveTvSickPersonPercentageView = null;
    leaveTvChooseView.setOnClickListener(null);
    leaveTvChooseView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
  }
}
