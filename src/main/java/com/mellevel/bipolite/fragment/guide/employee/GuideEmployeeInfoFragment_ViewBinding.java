/*
 * Connects a GuideEmployeeInfoFragment to the views of an inflated layout: the toolbar, clickable
 * LinearLayout rows with their label and value TextViews, two EditText fields, a second group of
 * TextViews and two clickable TextViews. The constructor finds each id under source, checks its
 * widget class and writes it to the fragment's field. For ten clickable views it also saves a
 * private reference and installs a debouncing listener that calls the fragment's onViewClicked
 * with the clicked view. unbind nulls every fragment field and then uses the private references to
 * remove those listeners, so construction must come first and unbind may run only once, on the UI
 * thread.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class GuideEmployeeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on that to reject a second call.
   */
  private GuideEmployeeInfoFragment target;

  /**
   * This and the nine View fields after it keep the clickable views for unbind. The matching
   * fragment fields are cleared first, so only these copies can still reach the listeners.
   */
  private View cancelView;

  private View departmentNameView;

  private View rankView;

  private View startWorkView;

  private View employeeTypeView;

  private View joinInView;

  private View inviteView;

  private View intoView;

  private View positionView;

  private View commissionDepartmentNameView;

  /**
   * Every lookup is required. A missing id makes findRequiredView throw and a wrong widget class
   * makes castView or findRequiredViewAsType throw, so the layout has to contain all ids below
   * with these types. Fields assigned before such a throw remain set.
   */
  @UiThread
  public GuideEmployeeInfoFragment_ViewBinding(final GuideEmployeeInfoFragment target,
      View source) {
    this.target = target;

    // Holds the result of each clickable lookup in turn, so one view is cast for the field, stored
    // privately and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelView = view;
    // Each of the ten listeners forwards to onViewClicked with the clicked view, which is the only
    // way the handler can tell the sources apart. DebouncingOnClickListener drops rapid repeat
    // clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Toolbar ids resolve through the imported online R and the rest through
    // com.mellevel.bipolite.R. Moving an id from one resource class to the other means changing
    // which R names it here.
    target.guideTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_subtitle, "field 'guideTvSubtitle'", TextView.class);
    target.guideTvDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_des, "field 'guideTvDes'", TextView.class);
    target.infoTvDepartmentNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_department_name_title, "field 'infoTvDepartmentNameTitle'", TextView.class);
    target.infoTvDepartmentName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_department_name, "field 'infoTvDepartmentName'", TextView.class);
    // The row itself takes the click, while the title and value views above it are bound without
    // listeners. The rank, start-work, employee-type, join-in, position and commission-department
    // rows below follow the same pattern.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_department_name, "field 'infoLlDepartmentName' and method 'onViewClicked'");
    target.infoLlDepartmentName = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_department_name, "field 'infoLlDepartmentName'", LinearLayout.class);
    departmentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoTvPosition = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_position, "field 'infoTvPosition'", TextView.class);
    // Job number and company email are looked up as EditText, unlike the surrounding info values,
    // so the layout must use EditText or a subclass for these two ids or the typed lookup throws.
    target.infoTvJobNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_job_number, "field 'infoTvJobNumber'", EditText.class);
    target.infoTvCompanyEmail = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_company_email, "field 'infoTvCompanyEmail'", EditText.class);
    target.infoTvRank = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_rank, "field 'infoTvRank'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_rank, "field 'infoLlRank' and method 'onViewClicked'");
    target.infoLlRank = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_rank, "field 'infoLlRank'", LinearLayout.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoTvStartWork = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_start_work, "field 'infoTvStartWork'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_start_work, "field 'infoLlStartWork' and method 'onViewClicked'");
    target.infoLlStartWork = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_start_work, "field 'infoLlStartWork'", LinearLayout.class);
    startWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoTvEmployeeType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_employee_type, "field 'infoTvEmployeeType'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_employee_type, "field 'infoLlEmployeeType' and method 'onViewClicked'");
    target.infoLlEmployeeType = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_employee_type, "field 'infoLlEmployeeType'", LinearLayout.class);
    employeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoTvJoinIn = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_join_in, "field 'infoTvJoinIn'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_join_in, "field 'infoLlJoinIn' and method 'onViewClicked'");
    target.infoLlJoinIn = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_join_in, "field 'infoLlJoinIn'", LinearLayout.class);
    joinInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Invite and into are TextViews that take clicks directly rather than through a row, so
    // castView checks them against TextView.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_invite, "field 'guideTvInvite' and method 'onViewClicked'");
    target.guideTvInvite = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_invite, "field 'guideTvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_into, "field 'guideTvInto' and method 'onViewClicked'");
    target.guideTvInto = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_into, "field 'guideTvInto'", TextView.class);
    intoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // These eight TextViews carry no listeners, so they have no private copies and unbind only
    // nulls them.
    target.employeeInfoTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_title, "field 'employeeInfoTvTitle'", TextView.class);
    target.employeeInfoTvPosition = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_position, "field 'employeeInfoTvPosition'", TextView.class);
    target.employeeInfoTvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_number, "field 'employeeInfoTvNumber'", TextView.class);
    target.employeeInfoTvEmail = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_email, "field 'employeeInfoTvEmail'", TextView.class);
    target.employeeInfoTvRank = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_rank, "field 'employeeInfoTvRank'", TextView.class);
    target.employeeInfoTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_start, "field 'employeeInfoTvStart'", TextView.class);
    target.employeeInfoTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_type, "field 'employeeInfoTvType'", TextView.class);
    target.employeeInfoTvJoin = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_tv_join, "field 'employeeInfoTvJoin'", TextView.class);
    // The position row is bound here, well after its value view infoTvPosition. Lookup order has
    // no effect on the result beyond which missing id is reported first.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_position, "field 'infoLlPosition' and method 'onViewClicked'");
    target.infoLlPosition = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_position, "field 'infoLlPosition'", LinearLayout.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoTvCommissionDepartmentNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_commission_department_name_title, "field 'infoTvCommissionDepartmentNameTitle'", TextView.class);
    target.infoTvCommissionDepartmentName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.info_tv_commission_department_name, "field 'infoTvCommissionDepartmentName'", TextView.class);
    // The last clickable view. Its listener, like the other nine, is removed through
    // commissionDepartmentNameView in unbind.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.info_ll_commission_department_name, "field 'infoLlCommissionDepartmentName' and method 'onViewClicked'");
    target.infoLlCommissionDepartmentName = Utils.castView(view, com.mellevel.bipolite.R.id.info_ll_commission_department_name, "field 'infoLlCommissionDepartmentName'", LinearLayout.class);
    commissionDepartmentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideEmployeeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after this point sees null in every bound field and must not touch
    // them.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvSubtitle = null;
    target.guideTvDes = null;
    target.infoTvDepartmentNameTitle = null;
    target.infoTvDepartmentName = null;
    target.infoLlDepartmentName = null;
    target.infoTvPosition = null;
    target.infoTvJobNumber = null;
    target.infoTvCompanyEmail = null;
    target.infoTvRank = null;
    target.infoLlRank = null;
    target.infoTvStartWork = null;
    target.infoLlStartWork = null;
    target.infoTvEmployeeType = null;
    target.infoLlEmployeeType = null;
    target.infoTvJoinIn = null;
    target.infoLlJoinIn = null;
    target.guideTvInvite = null;
    target.guideTvInto = null;
    target.toolbarTitle = null;
    target.employeeInfoTvTitle = null;
    target.employeeInfoTvPosition = null;
    target.employeeInfoTvNumber = null;
    target.employeeInfoTvEmail = null;
    target.employeeInfoTvRank = null;
    target.employeeInfoTvStart = null;
    target.employeeInfoTvType = null;
    target.employeeInfoTvJoin = null;
    target.infoLlPosition = null;
    target.infoTvCommissionDepartmentNameTitle = null;
    target.infoTvCommissionDepartmentName = null;
    target.infoLlCommissionDepartmentName = null;

    // Listener removal goes through the private copies because the fragment fields are already
    // null. Removing the listeners drops the anonymous listeners' reference to the fragment, and
    // nulling the copies releases the views from this binding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    departmentNameView.setOnClickListener(null);
    departmentNameView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    startWorkView.setOnClickListener(null);
    startWorkView = null;
    employeeTypeView.setOnClickListener(null);
    employeeTypeView = null;
    joinInView.setOnClickListener(null);
    joinInView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    intoView.setOnClickListener(null);
    intoView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    commissionDepartmentNameView.setOnClickListener(null);
    commissionDepartmentNameView = null;
  }
}
