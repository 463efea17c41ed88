/*
 * Connects a PersonalShowOrganizationFragment to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id inside the given root view
 * and stores it in the matching field of the fragment. unbind sets every one of those fields back
 * to null and drops the fragment reference, so the constructor must run first and unbind only once
 * per binding. Apart from one LinearLayout, each bound view is a TextView, mostly in value and
 * title pairs for one employee's organization details.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

/**
 * Callers release the views through unbind(), the only method this type adds beyond its
 * constructor.
 */
public class PersonalShowOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set in the constructor and cleared by unbind;
   * null afterwards marks the binding as already released.
   */
  private PersonalShowOrganizationFragment target;

  /**
   * Must run on the main thread after source has been inflated, because each lookup searches the
   * live view tree under source. findRequiredViewAsType throws an IllegalStateException, whose
   * message carries the quoted field description, when the id is absent from source or the view
   * has a different type. A layout missing any of these ids therefore fails here at binding time
   * rather than later with a null field.
   */
  @UiThread
  public PersonalShowOrganizationFragment_ViewBinding(PersonalShowOrganizationFragment target,
      View source) {
    // Stored before the lookups so that unbind can later reach the same fragment.
    this.target = target;

    // An exception stops binding at the first missing id, leaving the fields before it assigned
    // and the ones after it untouched.
    target.infoTvDepartmentNameTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_department_name_title, "field 'infoTvDepartmentNameTitle'", TextView.class);
    target.infoTvDepartmentName = Utils.findRequiredViewAsType(source, R.id.info_tv_department_name, "field 'infoTvDepartmentName'", TextView.class);
    target.infoTvPosition = Utils.findRequiredViewAsType(source, R.id.info_tv_position, "field 'infoTvPosition'", TextView.class);
    target.infoTvJobNumber = Utils.findRequiredViewAsType(source, R.id.info_tv_job_number, "field 'infoTvJobNumber'", TextView.class);
    target.infoTvRank = Utils.findRequiredViewAsType(source, R.id.info_tv_rank, "field 'infoTvRank'", TextView.class);
    target.infoTvJoinIn = Utils.findRequiredViewAsType(source, R.id.info_tv_join_in, "field 'infoTvJoinIn'", TextView.class);
    target.infoTvProbationPeriod = Utils.findRequiredViewAsType(source, R.id.info_tv_probation_period, "field 'infoTvProbationPeriod'", TextView.class);
    target.infoTvRegularizationDate = Utils.findRequiredViewAsType(source, R.id.info_tv_regularization_date, "field 'infoTvRegularizationDate'", TextView.class);
    target.infoTvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.info_tv_company_email, "field 'infoTvCompanyEmail'", TextView.class);
    target.infoTvStartWork = Utils.findRequiredViewAsType(source, R.id.info_tv_start_work, "field 'infoTvStartWork'", TextView.class);
    target.infoTvEmployeeType = Utils.findRequiredViewAsType(source, R.id.info_tv_employee_type, "field 'infoTvEmployeeType'", TextView.class);
    target.infoTvLeaveDate = Utils.findRequiredViewAsType(source, R.id.info_tv_leave_date, "field 'infoTvLeaveDate'", TextView.class);
    target.infoTvLastDate = Utils.findRequiredViewAsType(source, R.id.info_tv_last_date, "field 'infoTvLastDate'", TextView.class);
    target.infoTvCostCenterTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_cost_center_title, "field 'infoTvCostCenterTitle'", TextView.class);
    target.infoTvCostCenter = Utils.findRequiredViewAsType(source, R.id.info_tv_cost_center, "field 'infoTvCostCenter'", TextView.class);
    target.infoTvWorkCountry = Utils.findRequiredViewAsType(source, R.id.info_tv_work_country, "field 'infoTvWorkCountry'", TextView.class);
    target.infoTvWorkCity = Utils.findRequiredViewAsType(source, R.id.info_tv_work_city, "field 'infoTvWorkCity'", TextView.class);
    target.infoTvLabor = Utils.findRequiredViewAsType(source, R.id.info_tv_labor, "field 'infoTvLabor'", TextView.class);
    target.infoTvCompanyTelephone = Utils.findRequiredViewAsType(source, R.id.info_tv_company_telephone, "field 'infoTvCompanyTelephone'", TextView.class);
    target.infoTvDismissResason = Utils.findRequiredViewAsType(source, R.id.info_tv_dismiss_resason, "field 'infoTvDismissResason'", TextView.class);
    target.infoTvLastLoginTime = Utils.findRequiredViewAsType(source, R.id.info_tv_last_login_time, "field 'infoTvLastLoginTime'", TextView.class);
    target.infoTvLastEmployeeStatus = Utils.findRequiredViewAsType(source, R.id.info_tv_last_employee_status, "field 'infoTvLastEmployeeStatus'", TextView.class);
    // From here the remaining title labels are bound; each pairs with a value view bound above,
    // for example infoTvPositionTitle with infoTvPosition.
    target.infoTvPositionTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_position_title, "field 'infoTvPositionTitle'", TextView.class);
    target.infoTvJobNumberTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_job_number_title, "field 'infoTvJobNumberTitle'", TextView.class);
    target.infoTvCompanyTelephoneTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_company_telephone_title, "field 'infoTvCompanyTelephoneTitle'", TextView.class);
    target.infoTvCompanyEmailTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_company_email_title, "field 'infoTvCompanyEmailTitle'", TextView.class);
    target.infoTvRankTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_rank_title, "field 'infoTvRankTitle'", TextView.class);
    target.infoTvWorkCountryTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_work_country_title, "field 'infoTvWorkCountryTitle'", TextView.class);
    target.infoTvWorkCityTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_work_city_title, "field 'infoTvWorkCityTitle'", TextView.class);
    target.infoTvLaborTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_labor_title, "field 'infoTvLaborTitle'", TextView.class);
    target.infoTvStartWorkTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_start_work_title, "field 'infoTvStartWorkTitle'", TextView.class);
    target.infoTvEmployeeTypeTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_employee_type_title, "field 'infoTvEmployeeTypeTitle'", TextView.class);
    target.infoTvJoinDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_join_date_title, "field 'infoTvJoinDateTitle'", TextView.class);
    target.infoTvProbationPeriodTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_probation_period_title, "field 'infoTvProbationPeriodTitle'", TextView.class);
    target.infoTvRegularizationDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_regularization_date_title, "field 'infoTvRegularizationDateTitle'", TextView.class);
    target.infoTvLeaveDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_leave_date_title, "field 'infoTvLeaveDateTitle'", TextView.class);
    // Title for the last work date; it pairs with the value field infoTvLastDate bound above even
    // though the two names differ.
    target.infoTvLastWorkDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_last_work_date_title, "field 'infoTvLastWorkDateTitle'", TextView.class);
    target.infoTvDismissResasonTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_dismiss_resason_title, "field 'infoTvDismissResasonTitle'", TextView.class);
    target.infoTvLastLoginTimeTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_last_login_time_title, "field 'infoTvLastLoginTimeTitle'", TextView.class);
    target.infoTvLastEmployeeStatusTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_last_employee_status_title, "field 'infoTvLastEmployeeStatusTitle'", TextView.class);
    target.infoTvCommissionNameTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_commission_name_title, "field 'infoTvCommissionNameTitle'", TextView.class);
    target.infoTvCommission = Utils.findRequiredViewAsType(source, R.id.info_tv_commission, "field 'infoTvCommission'", TextView.class);
    // The only view bound as a LinearLayout instead of a TextView. The id must name a LinearLayout
    // or a subclass, or the cast inside the lookup fails.
    target.organizationLlCommission = Utils.findRequiredViewAsType(source, R.id.organization_ll_commission, "field 'organizationLlCommission'", LinearLayout.class);
    target.infoTvProbationPeriodEndTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_probation_period_end_title, "field 'infoTvProbationPeriodEndTitle'", TextView.class);
    target.infoTvProbationPeriodEnd = Utils.findRequiredViewAsType(source, R.id.info_tv_probation_period_end, "field 'infoTvProbationPeriodEnd'", TextView.class);
    target.infoTvLaborDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_labor_date_title, "field 'infoTvLaborDateTitle'", TextView.class);
    target.infoTvLaborDate = Utils.findRequiredViewAsType(source, R.id.info_tv_labor_date, "field 'infoTvLaborDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the binder's own reference can be nulled before the view fields
    // are cleared.
    PersonalShowOrganizationFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment drop references to views of a destroyed layout
    // while the fragment object itself lives on. Every field set in the constructor is cleared
    // here, so a field added there needs a matching line here.
    target.infoTvDepartmentNameTitle = null;
    target.infoTvDepartmentName = null;
    target.infoTvPosition = null;
    target.infoTvJobNumber = null;
    target.infoTvRank = null;
    target.infoTvJoinIn = null;
    target.infoTvProbationPeriod = null;
    target.infoTvRegularizationDate = null;
    target.infoTvCompanyEmail = null;
    target.infoTvStartWork = null;
    target.infoTvEmployeeType = null;
    target.infoTvLeaveDate = null;
    target.infoTvLastDate = null;
    target.infoTvCostCenterTitle = null;
    target.infoTvCostCenter = null;
    target.infoTvWorkCountry = null;
    target.infoTvWorkCity = null;
    target.infoTvLabor = null;
    target.infoTvCompanyTelephone = null;
    target.infoTvDismissResason = null;
    target.infoTvLastLoginTime = null;
    target.infoTvLastEmployeeStatus = null;
    target.infoTvPositionTitle = null;
    target.infoTvJobNumberTitle = null;
    target.infoTvCompanyTelephoneTitle = null;
    target.infoTvCompanyEmailTitle = null;
    target.infoTvRankTitle = null;
    target.infoTvWorkCountryTitle = null;
    target.infoTvWorkCityTitle = null;
    target.infoTvLaborTitle = null;
    target.infoTvStartWorkTitle = null;
    target.infoTvEmployeeTypeTitle = null;
    target.infoTvJoinDateTitle = null;
    target.infoTvProbationPeriodTitle = null;
    target.infoTvRegularizationDateTitle = null;
    target.infoTvLeaveDateTitle = null;
    target.infoTvLastWorkDateTitle = null;
    target.infoTvDismissResasonTitle = null;
    target.infoTvLastLoginTimeTitle = null;
    target.infoTvLastEmployeeStatusTitle = null;
    target.infoTvCommissionNameTitle = null;
    target.infoTvCommission = null;
    target.organizationLlCommission = null;
    target.infoTvProbationPeriodEndTitle = null;
    target.infoTvProbationPeriodEnd = null;
    target.infoTvLaborDateTitle = null;
    target.infoTvLaborDate = null;
  }
}
