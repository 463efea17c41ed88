/*
 * Binds a fragment's organisation-info edit screen to its views and wires up its click handling.
 * The constructor looks up each view by resource ID in `source`, casts it to the declared type and
 * stores it in the fragment's field. It stores 20 of these views a second time in private fields
 * and gives each a debouncing click listener that forwards to the fragment's single
 * `onViewClicked` method. `unbind` reverses all of this: it clears the fragment's fields, removes
 * those listeners and drops the private references. After that call the instance is spent.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

/**
 * Holds the only links between the fragment and its view tree that this class creates. The
 * fragment owns the fields that are filled in, while the clickable views are also kept here so
 * their listeners can be removed later. One instance serves one bind/unbind cycle; construct a new
 * one for a new view hierarchy.
 */
public class PersonalEditOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until `unbind`, and also acts as the flag that tells `unbind`
   * whether it has already run.
   */
  private PersonalEditOrganizationFragment target;

  /**
   * The 20 `...View` fields keep the raw clickable views that received listeners in the
   * constructor, so `unbind` can call `setOnClickListener(null)` on exactly those views. Title
   * labels, tips and edit texts get no listener and so have no field here.
   */
  private View infoTvEditDepartmentView;

  private View infoTvEditPositionView;

  private View infoTvStartWorkView;

  private View infoTvEmployeeTypeView;

  private View infoTvJoinDateView;

  private View infoTvProbationPeriodView;

  private View infoTvRegularizationDateView;

  private View infoTvLeaveDateView;

  private View infoTvLastWorkDateView;

  private View infoTvDeleteView;

  private View infoTvRankView;

  private View infoTvCostCenterView;

  private View infoTvWorkCountryView;

  private View infoTvWorkCityView;

  private View infoTvLaborView;

  private View infoTvDismissResasonView;

  private View infoTvLastLoginTimeView;

  private View infoTvLastEmployeeStatusView;

  private View infoTvCommissionView;

  private View infoTvLaborDateView;

  /**
   * Must run on the main thread. Every ID looked up here must exist in `source` with a compatible
   * type, or the Butter Knife lookup throws and binding stops at that view. Fields assigned before
   * the failure stay set, and no listener is installed for the views after it.
   */
  @UiThread
  public PersonalEditOrganizationFragment_ViewBinding(final PersonalEditOrganizationFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because each needs both a field assignment
    // and a listener.
    View view;
    // `findRequiredViewAsType` looks up and casts in one call; it is used for views that only need
    // a field and no listener. The quoted string only names the field in the exception message
    // when the lookup or cast fails.
    target.infoTvDepartmentNameTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_department_name_title, "field 'infoTvDepartmentNameTitle'", TextView.class);
    // Clickable views are first fetched as a plain `View` and cast separately, so the same object
    // can be stored untyped for `unbind` and typed as a `TextView` in the fragment. The
    // description mentions `onViewClicked` because this view is also bound to that method.
    view = Utils.findRequiredView(source, R.id.info_tv_edit_department, "field 'infoTvEditDepartment' and method 'onViewClicked'");
    target.infoTvEditDepartment = Utils.castView(view, R.id.info_tv_edit_department, "field 'infoTvEditDepartment'", TextView.class);
    // Saved so `unbind` can detach the listener below; without this the listener, which captures
    // `target`, would stay on the view.
    infoTvEditDepartmentView = view;
    // Butter Knife's debouncing listener, which drops a repeat click that arrives before its
    // posted re-enable runs. This guards against double taps opening two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view routes to this one method, so the fragment must branch on
        // `clickedView.getId()`. For example, a tap on the join-date view arrives here with
        // `getId() == R.id.info_tv_join_date`.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_edit_position, "field 'infoTvEditPosition' and method 'onViewClicked'");
    target.infoTvEditPosition = Utils.castView(view, R.id.info_tv_edit_position, "field 'infoTvEditPosition'", TextView.class);
    infoTvEditPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three are bound as `EditText` and have no click listener, so they appear in neither
    // the private view fields nor the listener cleanup in `unbind`.
    target.infoTvJobNumber = Utils.findRequiredViewAsType(source, R.id.info_tv_job_number, "field 'infoTvJobNumber'", EditText.class);
    target.infoTvCompanyTelephone = Utils.findRequiredViewAsType(source, R.id.info_tv_company_telephone, "field 'infoTvCompanyTelephone'", EditText.class);
    target.infoTvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.info_tv_company_email, "field 'infoTvCompanyEmail'", EditText.class);
    // Same lookup, store and listen pattern as the department view; the listener again only
    // forwards to `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.info_tv_start_work, "field 'infoTvStartWork' and method 'onViewClicked'");
    target.infoTvStartWork = Utils.castView(view, R.id.info_tv_start_work, "field 'infoTvStartWork'", TextView.class);
    infoTvStartWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_employee_type, "field 'infoTvEmployeeType' and method 'onViewClicked'");
    target.infoTvEmployeeType = Utils.castView(view, R.id.info_tv_employee_type, "field 'infoTvEmployeeType'", TextView.class);
    infoTvEmployeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_join_date, "field 'infoTvJoinDate' and method 'onViewClicked'");
    target.infoTvJoinDate = Utils.castView(view, R.id.info_tv_join_date, "field 'infoTvJoinDate'", TextView.class);
    infoTvJoinDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_probation_period, "field 'infoTvProbationPeriod' and method 'onViewClicked'");
    target.infoTvProbationPeriod = Utils.castView(view, R.id.info_tv_probation_period, "field 'infoTvProbationPeriod'", TextView.class);
    infoTvProbationPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_regularization_date, "field 'infoTvRegularizationDate' and method 'onViewClicked'");
    target.infoTvRegularizationDate = Utils.castView(view, R.id.info_tv_regularization_date, "field 'infoTvRegularizationDate'", TextView.class);
    infoTvRegularizationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Leave and last-work dates follow the same pattern. A cast failure here names the field from
    // the description string.
    view = Utils.findRequiredView(source, R.id.info_tv_leave_date, "field 'infoTvLeaveDate' and method 'onViewClicked'");
    target.infoTvLeaveDate = Utils.castView(view, R.id.info_tv_leave_date, "field 'infoTvLeaveDate'", TextView.class);
    infoTvLeaveDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_last_work_date, "field 'infoTvLastWorkDate' and method 'onViewClicked'");
    target.infoTvLastWorkDate = Utils.castView(view, R.id.info_tv_last_work_date, "field 'infoTvLastWorkDate'", TextView.class);
    infoTvLastWorkDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

      // The delete view is bound like the editable fields and also forwards to `onViewClicked`, so
      // the fragment tells it apart only by its ID.
      view = Utils.findRequiredView(source, R.id.info_tv_delete, "field 'infoTvDelete' and method 'onViewClicked'");
      target.infoTvDelete = Utils.castView(view, R.id.info_tv_delete, "field 'infoTvDelete'", TextView.class);
      infoTvDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
          }
      });
      // Tip text is bound for display only, with no listener.
      target.tvEditEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_email_tip, "field 'tvEditEmailTip'", TextView.class);
    // From here to the last-employee-status view, each view goes through the same find, cast,
    // store and listen steps. Each also has a matching cleanup pair at the end of `unbind`.
    view = Utils.findRequiredView(source, R.id.info_tv_rank, "field 'infoTvRank' and method 'onViewClicked'");
    target.infoTvRank = Utils.castView(view, R.id.info_tv_rank, "field 'infoTvRank'", TextView.class);
    infoTvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_cost_center, "field 'infoTvCostCenter' and method 'onViewClicked'");
    target.infoTvCostCenter = Utils.castView(view, R.id.info_tv_cost_center, "field 'infoTvCostCenter'", TextView.class);
    infoTvCostCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_work_country, "field 'infoTvWorkCountry' and method 'onViewClicked'");
    target.infoTvWorkCountry = Utils.castView(view, R.id.info_tv_work_country, "field 'infoTvWorkCountry'", TextView.class);
    infoTvWorkCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_work_city, "field 'infoTvWorkCity' and method 'onViewClicked'");
    target.infoTvWorkCity = Utils.castView(view, R.id.info_tv_work_city, "field 'infoTvWorkCity'", TextView.class);
    infoTvWorkCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_labor, "field 'infoTvLabor' and method 'onViewClicked'");
    target.infoTvLabor = Utils.castView(view, R.id.info_tv_labor, "field 'infoTvLabor'", TextView.class);
    infoTvLaborView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ID, field and view-field names all use the `Resason` spelling. The fragment's field and
    // the layout ID must match it exactly for binding to succeed.
    view = Utils.findRequiredView(source, R.id.info_tv_dismiss_resason, "field 'infoTvDismissResason' and method 'onViewClicked'");
    target.infoTvDismissResason = Utils.castView(view, R.id.info_tv_dismiss_resason, "field 'infoTvDismissResason'", TextView.class);
    infoTvDismissResasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_last_login_time, "field 'infoTvLastLoginTime' and method 'onViewClicked'");
    target.infoTvLastLoginTime = Utils.castView(view, R.id.info_tv_last_login_time, "field 'infoTvLastLoginTime'", TextView.class);
    infoTvLastLoginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_last_employee_status, "field 'infoTvLastEmployeeStatus' and method 'onViewClicked'");
    target.infoTvLastEmployeeStatus = Utils.castView(view, R.id.info_tv_last_employee_status, "field 'infoTvLastEmployeeStatus'", TextView.class);
    infoTvLastEmployeeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This block binds display-only labels as `TextView`. None has a listener, so each needs only
    // the field reset in `unbind`.
    target.tvEditLastworkDataTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_lastwork_data_tip, "field 'tvEditLastworkDataTip'", TextView.class);
    target.infoTvPositionTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_position_title, "field 'infoTvPositionTitle'", TextView.class);
    target.infoTvJobNumberTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_job_number_title, "field 'infoTvJobNumberTitle'", TextView.class);
    target.infoTvCompanyTelephoneTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_company_telephone_title, "field 'infoTvCompanyTelephoneTitle'", TextView.class);
    target.infoTvCompanyEmailTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_company_email_title, "field 'infoTvCompanyEmailTitle'", TextView.class);
    target.infoTvRankTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_rank_title, "field 'infoTvRankTitle'", TextView.class);
    target.infoTvCostCenterTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_cost_center_title, "field 'infoTvCostCenterTitle'", TextView.class);
    target.infoTvWorkCountryTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_work_country_title, "field 'infoTvWorkCountryTitle'", TextView.class);
    target.infoTvWorkCityTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_work_city_title, "field 'infoTvWorkCityTitle'", TextView.class);
    target.infoTvLaborTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_labor_title, "field 'infoTvLaborTitle'", TextView.class);
    target.infoTvStartWorkTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_start_work_title, "field 'infoTvStartWorkTitle'", TextView.class);
    target.infoTvEmployeeTypeTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_employee_type_title, "field 'infoTvEmployeeTypeTitle'", TextView.class);
    target.infoTvJoinDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_join_date_title, "field 'infoTvJoinDateTitle'", TextView.class);
    target.infoTvProbationPeriodTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_probation_period_title, "field 'infoTvProbationPeriodTitle'", TextView.class);
    target.infoTvRegularizationDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_regularization_date_title, "field 'infoTvRegularizationDateTitle'", TextView.class);
    target.infoTvLeaveDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_leave_date_title, "field 'infoTvLeaveDateTitle'", TextView.class);
    target.infoTvLastWorkDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_last_work_date_title, "field 'infoTvLastWorkDateTitle'", TextView.class);
    target.infoTvDismissResasonTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_dismiss_resason_title, "field 'infoTvDismissResasonTitle'", TextView.class);
    target.infoTvLastLoginTimeTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_last_login_time_title, "field 'infoTvLastLoginTimeTitle'", TextView.class);
    target.infoTvLastEmployeeStatusTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_last_employee_status_title, "field 'infoTvLastEmployeeStatusTitle'", TextView.class);
      // Commission title label, display-only like the other titles.
      target.infoTvCommissionNameTitle = Utils.findRequiredViewAsType(source,
              R.id.info_tv_commission_name_title, "field 'infoTvCommissionNameTitle'", TextView.class);
    // The commission view is clickable and kept for listener removal like the others.
    view = Utils.findRequiredView(source, R.id.info_tv_commission, "field 'infoTvCommission' and method 'onViewClicked'");
    target.infoTvCommission = Utils.castView(view, R.id.info_tv_commission, "field 'infoTvCommission'", TextView.class);
    infoTvCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a `LinearLayout`, the only non-`TextView` container here. The cast fails if the
    // layout declares a different view type under this ID.
    target.organizationLlCommission = Utils.findRequiredViewAsType(source, R.id.organization_ll_commission, "field 'organizationLlCommission'", LinearLayout.class);

      // The probation-period-end pair is bound without a listener, so taps on it never reach
      // `onViewClicked`, unlike the probation-period view above.
      target.infoTvProbationPeriodEndTitle = Utils.findRequiredViewAsType(source,
              R.id.info_tv_probation_period_end_title, "field 'infoTvProbationPeriodEndTitle'", TextView.class);
      target.infoTvProbationPeriodEnd = Utils.findRequiredViewAsType(source,
              R.id.info_tv_probation_period_end, "field 'infoTvProbationPeriodEnd'", TextView.class);

      // The labor-date title is display-only, while the labor-date view is clickable. It is the
      // last view stored for cleanup and the last listener detached in `unbind`.
      target.infoTvLaborDateTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_labor_date_title, "field 'infoTvLaborDateTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.info_tv_labor_date, "field 'infoTvLaborDate' and method 'onViewClicked'");
      target.infoTvLaborDate = Utils.castView(view, R.id.info_tv_labor_date, "field 'infoTvLaborDate'", TextView.class);
      infoTvLaborDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before any other work, which makes a second
    // call fail fast at the check below.
    PersonalEditOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields are reset, so a later `unbind` call sees null and
    // throws instead of repeating the cleanup.
    this.target = null;

    // Resets every fragment field the constructor assigned, so the fragment no longer holds views
    // from the old hierarchy once that hierarchy is gone.
    target.infoTvDepartmentNameTitle = null;
    target.infoTvEditDepartment = null;
    target.infoTvEditPosition = null;
    target.infoTvJobNumber = null;
    target.infoTvCompanyTelephone = null;
    target.infoTvCompanyEmail = null;
    target.infoTvStartWork = null;
    target.infoTvEmployeeType = null;
    target.infoTvJoinDate = null;
    target.infoTvProbationPeriod = null;
    target.infoTvRegularizationDate = null;
    target.infoTvLeaveDate = null;
    target.infoTvLastWorkDate = null;
      target.infoTvDelete = null;
      target.tvEditEmailTip = null;
    target.infoTvRank = null;
    target.infoTvCostCenter = null;
    target.infoTvWorkCountry = null;
    target.infoTvWorkCity = null;
    target.infoTvLabor = null;
    target.infoTvDismissResason = null;
    target.infoTvLastLoginTime = null;
    target.infoTvLastEmployeeStatus = null;
    target.tvEditLastworkDataTip = null;
    target.infoTvPositionTitle = null;
    target.infoTvJobNumberTitle = null;
    target.infoTvCompanyTelephoneTitle = null;
    target.infoTvCompanyEmailTitle = null;
    target.infoTvRankTitle = null;
    target.infoTvCostCenterTitle = null;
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

    // Listener removal must use the stored views because the fragment's fields were just set to
    // null. Each listener captures `target`, and clearing it breaks the link from the view back to
    // the fragment.
    infoTvEditDepartmentView.setOnClickListener(null);
    infoTvEditDepartmentView = null;
    infoTvEditPositionView.setOnClickListener(null);
    infoTvEditPositionView = null;
    infoTvStartWorkView.setOnClickListener(null);
    infoTvStartWorkView = null;
    infoTvEmployeeTypeView.setOnClickListener(null);
    infoTvEmployeeTypeView = null;
    infoTvJoinDateView.setOnClickListener(null);
    infoTvJoinDateView = null;
    infoTvProbationPeriodView.setOnClickListener(null);
    infoTvProbationPeriodView = null;
    infoTvRegularizationDateView.setOnClickListener(null);
    infoTvRegularizationDateView = null;
    infoTvLeaveDateView.setOnClickListener(null);
    infoTvLeaveDateView = null;
    infoTvLastWorkDateView.setOnClickListener(null);
    infoTvLastWorkDateView = null;
    infoTvDeleteView.setOnClickListener(null);
    infoTvDeleteView = null;
    infoTvRankView.setOnClickListener(null);
    infoTvRankView = null;
    infoTvCostCenterView.setOnClickListener(null);
    infoTvCostCenterView = null;
    infoTvWorkCountryView.setOnClickListener(null);
    infoTvWorkCountryView = null;
    infoTvWorkCityView.setOnClickListener(null);
    infoTvWorkCityView = null;
    infoTvLaborView.setOnClickListener(null);
    infoTvLaborView = null;
    infoTvDismissResasonView.setOnClickListener(null);
    infoTvDismissResasonView = null;
    infoTvLastLoginTimeView.setOnClickListener(null);
    infoTvLastLoginTimeView = null;
    infoTvLastEmployeeStatusView.setOnClickListener(null);
    infoTvLastEmployeeStatusView = null;
    infoTvCommissionView.setOnClickListener(null);
    infoTvCommissionView = null;
    // Final pair; every one of the 20 view fields set in the constructor is detached and nulled
    // here.
    infoTvLaborDateView.setOnClickListener(null);
    infoTvLaborDateView = null;
  }
}
