/*
 * Binds a leave-setting fragment to its inflated layout in the ButterKnife manner. The constructor
 * finds each required view in the source hierarchy by id, casts it to the declared widget type and
 * stores it in the fragment's field. For thirteen clickable views it also keeps its own reference
 * and installs a debouncing click listener that forwards to the fragment's single onViewClicked
 * method. unbind reverses this by clearing the fragment's fields and detaching every listener. It
 * may run only once per constructed binding, because a second call throws.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment while the bindings are live. The constructor sets it and unbind
   * clears it, and unbind's guard relies on it being non-null to tell whether the bindings are
   * still in place.
   */
  private LeaveSettingFragment target;

  /**
   * This field and the twelve that follow keep the clickable views apart from the fragment's
   * fields. unbind nulls the fragment's fields first, so it still needs these references
   * afterwards to remove the listeners.
   */
  private View toolbarIvCancelView;

  private View leaveSettingTvPreviewView;

  private View leaveSettingLlBasicView;

  private View leaveSettingLlAnnualView;

  private View leaveSettingLlSickView;

  private View leaveSettingLlPersonView;

  private View leaveSettingBtnDeleteView;

  private View llLeaveInLieuView;

  private View llLeaveForThingView;

  private View llLeaveMaternityView;

  private View llLeavePaternityView;

  private View llLeaveMarriageView;

  private View llLeaveFuneralView;

  /**
   * Must run on the main thread. Every lookup is required, so an id missing from source or a view
   * of the wrong class throws IllegalStateException with the quoted description. If that happens
   * partway, the fields assigned before the failure stay set.
   */
  @UiThread
  public LeaveSettingFragment_ViewBinding(final LeaveSettingFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It is needed because the raw View is both
    // cast into the fragment's field and kept for the listener.
    View view;
    // Clickable views take two steps, findRequiredView and then castView, instead of
    // findRequiredViewAsType. The uncast View is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable it posted
    // to the main thread has run. Two quick taps, even on two different bound views, therefore
    // yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same method, so the fragment has to tell the source
        // apart from the passed view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Views that are never clicked are found and cast in one step. They get no listener and no
    // reference of their own, so unbind only has to null the fragment's field.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on the ids come from com.mellevel.bipolite.R, while the toolbar ids use the
    // imported com.mellevel.bipolite.online.R. Changing the import or a qualifier looks up a
    // different id.
    target.leaveSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_setting_tv_title, "field 'leaveSettingTvTitle'", TextView.class);
    // The preview text follows the clickable pattern, so it forwards to onViewClicked and is
    // tracked for listener removal.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_setting_tv_preview, "field 'leaveSettingTvPreview' and method 'onViewClicked'");
    target.leaveSettingTvPreview = Utils.castView(view, com.mellevel.bipolite.R.id.leave_setting_tv_preview, "field 'leaveSettingTvPreview'", TextView.class);
    leaveSettingTvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leaveSettingTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_setting_tv_type, "field 'leaveSettingTvType'", TextView.class);
    target.leaveSettingTvBasicInfoStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_setting_tv_basic_info_status, "field 'leaveSettingTvBasicInfoStatus'", TextView.class);
    // In the basic, annual, sick and person groups, each status TextView is bound before its
    // clickable LinearLayout row. The order does not matter to the lookups, since each id is
    // resolved on its own.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_setting_ll_basic, "field 'leaveSettingLlBasic' and method 'onViewClicked'");
    target.leaveSettingLlBasic = Utils.castView(view, com.mellevel.bipolite.R.id.leave_setting_ll_basic, "field 'leaveSettingLlBasic'", LinearLayout.class);
    leaveSettingLlBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leaveSettingTvAnnualStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_setting_tv_annual_status, "field 'leaveSettingTvAnnualStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_setting_ll_annual, "field 'leaveSettingLlAnnual' and method 'onViewClicked'");
    target.leaveSettingLlAnnual = Utils.castView(view, com.mellevel.bipolite.R.id.leave_setting_ll_annual, "field 'leaveSettingLlAnnual'", LinearLayout.class);
    leaveSettingLlAnnualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leaveSettingTvSickStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_setting_tv_sick_status, "field 'leaveSettingTvSickStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_setting_ll_sick, "field 'leaveSettingLlSick' and method 'onViewClicked'");
    target.leaveSettingLlSick = Utils.castView(view, com.mellevel.bipolite.R.id.leave_setting_ll_sick, "field 'leaveSettingLlSick'", LinearLayout.class);
    leaveSettingLlSickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leaveSettingTvPersonStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_setting_tv_person_status, "field 'leaveSettingTvPersonStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_setting_ll_person, "field 'leaveSettingLlPerson' and method 'onViewClicked'");
    target.leaveSettingLlPerson = Utils.castView(view, com.mellevel.bipolite.R.id.leave_setting_ll_person, "field 'leaveSettingLlPerson'", LinearLayout.class);
    leaveSettingLlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete control is cast to TextView. If the layout declared it as a class that is not a
    // TextView, castView would throw here.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_setting_btn_delete, "field 'leaveSettingBtnDelete' and method 'onViewClicked'");
    target.leaveSettingBtnDelete = Utils.castView(view, com.mellevel.bipolite.R.id.leave_setting_btn_delete, "field 'leaveSettingBtnDelete'", TextView.class);
    leaveSettingBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses the imported online R again, like the other toolbar ids, even though it sits among ids
    // from com.mellevel.bipolite.R.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The in-lieu, for-thing, maternity, paternity, marriage and funeral rows get a listener and a
    // stored view. Unlike basic, annual, sick and person, they have no status TextView bound here.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_leave_in_lieu, "field 'llLeaveInLieu' and method 'onViewClicked'");
    target.llLeaveInLieu = Utils.castView(view, com.mellevel.bipolite.R.id.ll_leave_in_lieu, "field 'llLeaveInLieu'", LinearLayout.class);
    llLeaveInLieuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_leave_for_thing, "field 'llLeaveForThing' and method 'onViewClicked'");
    target.llLeaveForThing = Utils.castView(view, com.mellevel.bipolite.R.id.ll_leave_for_thing, "field 'llLeaveForThing'", LinearLayout.class);
    llLeaveForThingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_leave_maternity, "field 'llLeaveMaternity' and method 'onViewClicked'");
    target.llLeaveMaternity = Utils.castView(view, com.mellevel.bipolite.R.id.ll_leave_maternity, "field 'llLeaveMaternity'", LinearLayout.class);
    llLeaveMaternityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_leave_paternity, "field 'llLeavePaternity' and method 'onViewClicked'");
    target.llLeavePaternity = Utils.castView(view, com.mellevel.bipolite.R.id.ll_leave_paternity, "field 'llLeavePaternity'", LinearLayout.class);
    llLeavePaternityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_leave_marriage, "field 'llLeaveMarriage' and method 'onViewClicked'");
    target.llLeaveMarriage = Utils.castView(view, com.mellevel.bipolite.R.id.ll_leave_marriage, "field 'llLeaveMarriage'", LinearLayout.class);
    llLeaveMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_leave_funeral, "field 'llLeaveFuneral' and method 'onViewClicked'");
    target.llLeaveFuneral = Utils.castView(view, com.mellevel.bipolite.R.id.ll_leave_funeral, "field 'llLeaveFuneral'", LinearLayout.class);
    llLeaveFuneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ten label TextViews are bound last and only as fields. They have no click handling, so
    // unbind only nulls them on the fragment.
    target.tvBasic = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvAnnual = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvSick = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick, "field 'tvSick'", TextView.class);
    target.tvLieu = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_lieu, "field 'tvLieu'", TextView.class);
    target.tvThing = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvMaternity = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_maternity, "field 'tvMaternity'", TextView.class);
    target.tvPaternity = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_paternity, "field 'tvPaternity'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvFuneral = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_funeral, "field 'tvFuneral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSettingFragment target = this.target;
    // The guard comes before any mutation, so a second call throws "Bindings already cleared." and
    // leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails at the guard even though the rest of the method
    // uses the local copy.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the view hierarchy after unbind. Any
    // later read of these fields in the fragment gets null, and dereferencing it would throw
    // NullPointerException.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.leaveSettingTvTitle = null;
    target.leaveSettingTvPreview = null;
    target.leaveSettingTvType = null;
    target.leaveSettingTvBasicInfoStatus = null;
    target.leaveSettingLlBasic = null;
    target.leaveSettingTvAnnualStatus = null;
    target.leaveSettingLlAnnual = null;
    target.leaveSettingTvSickStatus = null;
    target.leaveSettingLlSick = null;
    target.leaveSettingTvPersonStatus = null;
    target.leaveSettingLlPerson = null;
    target.leaveSettingBtnDelete = null;
    target.toolbarTitle = null;
    target.llLeaveInLieu = null;
    target.llLeaveForThing = null;
    target.llLeaveMaternity = null;
    target.llLeavePaternity = null;
    target.llLeaveMarriage = null;
    target.llLeaveFuneral = null;
    target.tvBasic = null;
    target.tvPerson = null;
    target.tvAnnual = null;
    target.tvSick = null;
    target.tvLieu = null;
    target.tvThing = null;
    target.tvMaternity = null;
    target.tvPaternity = null;
    target.tvMarriage = null;
    target.tvFuneral = null;

    // Listener removal has to use the stored references, because the fragment's matching fields
    // were nulled above. Setting a null listener also drops the anonymous listener, which holds
    // the fragment through the captured final target.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    leaveSettingTvPreviewView.setOnClickListener(null);
    leaveSettingTvPreviewView = null;
    leaveSettingLlBasicView.setOnClickListener(null);
    leaveSettingLlBasicView = null;
    leaveSettingLlAnnualView.setOnClickListener(null);
    leaveSettingLlAnnualView = null;
    leaveSettingLlSickView.setOnClickListener(null);
    leaveSettingLlSickView = null;
    leaveSettingLlPersonView.setOnClickListener(null);
    leaveSettingLlPersonView = null;
    leaveSettingBtnDeleteView.setOnClickListener(null);
    leaveSettingBtnDeleteView = null;
    llLeaveInLieuView.setOnClickListener(null);
    llLeaveInLieuView = null;
    llLeaveForThingView.setOnClickListener(null);
    llLeaveForThingView = null;
    llLeaveMaternityView.setOnClickListener(null);
    llLeaveMaternityView = null;
    llLeavePaternityView.setOnClickListener(null);
    llLeavePaternityView = null;
    llLeaveMarriageView.setOnClickListener(null);
    llLeaveMarriageView = null;
    llLeaveFuneralView.setOnClickListener(null);
    llLeaveFuneralView = null;
  }
}
