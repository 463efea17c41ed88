/*
 * Shows one employee's organization and employment details on a read-only screen. newInstance puts
 * the employee id into the fragment arguments and onCreate reads it back. onCreateView binds the
 * views, registers on the default EventBus, fills the fixed titles through initTool and starts two
 * requests in initHttpRequest. The organization response is stored in data and rendered by
 * initView, while the status response only shows or hides the commission row. A SaveResultEvent of
 * type "organization" repeats both requests, and onDestroyView undoes the binding and the bus
 * registration made in onCreateView.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 职位信息
 */
public class PersonalShowOrganizationFragment extends BasicFragment {
    /**
     * Views come in pairs: a title view that initTool fills once with localized text, and a value
     * view that initView fills from the response. Every id must exist in
     * fragment_personal_show_organization, because ButterKnife.bind resolves them all when the
     * view is created.
     */
    @BindView(R.id.info_tv_department_name_title)
    TextView infoTvDepartmentNameTitle;
    @BindView(R.id.info_tv_department_name)
    TextView infoTvDepartmentName;
    @BindView(R.id.info_tv_commission_name_title)
    TextView infoTvCommissionNameTitle;
    @BindView(R.id.info_tv_commission)
    TextView infoTvCommission;
    @BindView(R.id.info_tv_position_title)
    TextView infoTvPositionTitle;
    @BindView(R.id.info_tv_position)
    TextView infoTvPosition;
    @BindView(R.id.info_tv_job_number_title)
    TextView infoTvJobNumberTitle;
    @BindView(R.id.info_tv_job_number)
    TextView infoTvJobNumber;
    @BindView(R.id.info_tv_company_telephone_title)
    TextView infoTvCompanyTelephoneTitle;
    @BindView(R.id.info_tv_company_telephone)
    TextView infoTvCompanyTelephone;
    @BindView(R.id.info_tv_company_email_title)
    TextView infoTvCompanyEmailTitle;
    @BindView(R.id.info_tv_company_email)
    TextView infoTvCompanyEmail;
    @BindView(R.id.info_tv_rank_title)
    TextView infoTvRankTitle;
    @BindView(R.id.info_tv_rank)
    TextView infoTvRank;
    @BindView(R.id.info_tv_cost_center_title)
    TextView infoTvCostCenterTitle;
    @BindView(R.id.info_tv_cost_center)
    TextView infoTvCostCenter;
    @BindView(R.id.info_tv_work_country_title)
    TextView infoTvWorkCountryTitle;
    @BindView(R.id.info_tv_work_country)
    TextView infoTvWorkCountry;
    @BindView(R.id.info_tv_work_city_title)
    TextView infoTvWorkCityTitle;
    @BindView(R.id.info_tv_work_city)
    TextView infoTvWorkCity;
    @BindView(R.id.info_tv_labor_title)
    TextView infoTvLaborTitle;
    @BindView(R.id.info_tv_labor)
    TextView infoTvLabor;
    @BindView(R.id.info_tv_labor_date_title)
    TextView infoTvLaborDateTitle;
    @BindView(R.id.info_tv_labor_date)
    TextView infoTvLaborDate;
    @BindView(R.id.info_tv_start_work_title)
    TextView infoTvStartWorkTitle;
    @BindView(R.id.info_tv_start_work)
    TextView infoTvStartWork;
    @BindView(R.id.info_tv_employee_type_title)
    TextView infoTvEmployeeTypeTitle;
    @BindView(R.id.info_tv_employee_type)
    TextView infoTvEmployeeType;
    @BindView(R.id.info_tv_join_date_title)
    TextView infoTvJoinDateTitle;
    @BindView(R.id.info_tv_join_in)
    TextView infoTvJoinIn;
    @BindView(R.id.info_tv_probation_period_title)
    TextView infoTvProbationPeriodTitle;
    @BindView(R.id.info_tv_probation_period)
    TextView infoTvProbationPeriod;
    @BindView(R.id.info_tv_probation_period_end_title)
    TextView infoTvProbationPeriodEndTitle;
    @BindView(R.id.info_tv_probation_period_end)
    TextView infoTvProbationPeriodEnd;
    @BindView(R.id.info_tv_regularization_date_title)
    TextView infoTvRegularizationDateTitle;
    @BindView(R.id.info_tv_regularization_date)
    TextView infoTvRegularizationDate;
    @BindView(R.id.info_tv_leave_date_title)
    TextView infoTvLeaveDateTitle;
    @BindView(R.id.info_tv_leave_date)
    TextView infoTvLeaveDate;
    @BindView(R.id.info_tv_last_work_date_title)
    TextView infoTvLastWorkDateTitle;
    @BindView(R.id.info_tv_last_date)
    TextView infoTvLastDate;
    @BindView(R.id.info_tv_dismiss_resason_title)
    TextView infoTvDismissResasonTitle;
    @BindView(R.id.info_tv_dismiss_resason)
    TextView infoTvDismissResason;
    @BindView(R.id.info_tv_last_login_time_title)
    TextView infoTvLastLoginTimeTitle;
    @BindView(R.id.info_tv_last_login_time)
    TextView infoTvLastLoginTime;
    @BindView(R.id.info_tv_last_employee_status_title)
    TextView infoTvLastEmployeeStatusTitle;
    @BindView(R.id.info_tv_last_employee_status)
    TextView infoTvLastEmployeeStatus;
    /**
     * Container for the commission row; only the status response in initHttpRequest changes its
     * visibility, separately from the text that initView puts into infoTvCommission.
     */
    @BindView(R.id.organization_ll_commission)
    LinearLayout organizationLlCommission;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Argument key shared by newInstance, which writes the id, and onCreate, which reads it.
     */
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    /**
     * Stays null when the fragment was created without arguments, and is then passed to the
     * organization request as null.
     */
    private String employeeId;

    /**
     * Replaced with a new instance on every initHttpRequest call, so a refresh never reuses the
     * previous subscriber.
     */
    private PageDataSubscriberOnNext<EmployeeOrganizationInfoEntity> subscriber;
    /**
     * Latest organization response; initView reads it and assumes it is non-null, which holds
     * because initView is only called right after this is assigned.
     */
    private EmployeeOrganizationInfoEntity data;

    /**
     * Kept as a field and cleared before each fill, so a second response does not append to the
     * cost centers of the first.
     */
    private List<String> costList = new ArrayList<>();

    /**
     * Passes the id through the argument bundle rather than a constructor, so Android can restore
     * it when it recreates the fragment.
     */
    public static PersonalShowOrganizationFragment newInstance(String employeeId) {
        Bundle bundle = new Bundle();
        bundle.putString(EMPLOYEE_ID, employeeId);
        PersonalShowOrganizationFragment fragment = new PersonalShowOrganizationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            employeeId = bundle.getString(EMPLOYEE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal_show_organization, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registration happens here and unregistration in onDestroyView, so each created view
        // registers exactly once and refresh is only delivered while views are bound.
        EventBus.getDefault().register(this);
        initTool();
        initHttpRequest();
        return v;
    }

    /**
     * Sets only the title half of each pair, taking every label from SAKIUtils.getLocalLanguage
     * with a fixed key; the value views are left for initView.
     */
    private void initTool() {
        infoTvDepartmentNameTitle.setText(SAKIUtils.getLocalLanguage("NY9A5A"));
        infoTvCommissionNameTitle.setText(SAKIUtils.getLocalLanguage("FS7MXT"));
        infoTvPositionTitle.setText(SAKIUtils.getLocalLanguage("A1O17L"));
        infoTvJobNumberTitle.setText(SAKIUtils.getLocalLanguage("KNF02F"));
        infoTvCompanyTelephoneTitle.setText(SAKIUtils.getLocalLanguage("E44DVK"));
        infoTvCompanyEmailTitle.setText(SAKIUtils.getLocalLanguage("WEA3D6"));
        infoTvRankTitle.setText(SAKIUtils.getLocalLanguage("MWQ067"));
        infoTvCostCenterTitle.setText(SAKIUtils.getLocalLanguage("9AGSNA"));
        infoTvWorkCountryTitle.setText(SAKIUtils.getLocalLanguage("LYBOBQ"));
        infoTvWorkCityTitle.setText(SAKIUtils.getLocalLanguage("PH0FKP"));
        infoTvLaborTitle.setText(SAKIUtils.getLocalLanguage("OLEE7C"));
        infoTvLaborDateTitle.setText(SAKIUtils.getLocalLanguage("UAYM47"));
        infoTvStartWorkTitle.setText(SAKIUtils.getLocalLanguage("RGYX4Z"));
        infoTvEmployeeTypeTitle.setText(SAKIUtils.getLocalLanguage("1V335B"));
        infoTvJoinDateTitle.setText(SAKIUtils.getLocalLanguage("SRQ57Z"));
        infoTvProbationPeriodTitle.setText(SAKIUtils.getLocalLanguage("D2GVVJ"));
        infoTvProbationPeriodEndTitle.setText(SAKIUtils.getLocalLanguage("OE8T25"));
        infoTvRegularizationDateTitle.setText(SAKIUtils.getLocalLanguage("H316H8"));
        infoTvLeaveDateTitle.setText(SAKIUtils.getLocalLanguage("4Z5OOK"));
        infoTvLastWorkDateTitle.setText(SAKIUtils.getLocalLanguage("M0I7O6"));
        infoTvDismissResasonTitle.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
        infoTvLastLoginTimeTitle.setText(SAKIUtils.getLocalLanguage("1YP9NH"));
        infoTvLastEmployeeStatusTitle.setText(SAKIUtils.getLocalLanguage("P0FCI3"));
    }

    private void initHttpRequest() {

        // The same cached company id is sent with both requests below.
        String company_id = ACache.get(MyApp.getApp()).getAsString("company_id");
        subscriber = new PageDataSubscriberOnNext<EmployeeOrganizationInfoEntity>() {
            @Override
            public void onNext(EmployeeOrganizationInfoEntity entity) {
                data = entity;
                // The response can arrive after the view has been destroyed; the entity is still
                // kept in data, but rendering is skipped because the bound views are no longer
                // valid.
                if (getView() == null) {
                    return;
                }
                initView();
            }
        };

        //请求职位信息
        OrganizationDataHttpRequest
                .getInstance(MyApp.getApp())
                .getEmployeeOrganizationInfo(new ServiceProgressSubscriber<>(subscriber, getActivity()), employeeId, company_id);

        //判断是否显示佣金
        //判断佣金权限
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String status) {
                // Same guard as the organization response: a late reply after onDestroyView must
                // not touch unbound views.
                if (getView() == null) {
                    return;
                }
                // Only these two status strings hide the commission row; any other value,
                // including null, makes it visible.
                if ("UNOPENED_SERVICES".equals(status)) {
                    organizationLlCommission.setVisibility(View.GONE);
                } else if ("EXPIRED_SERVICES".equals(status)) {
                    organizationLlCommission.setVisibility(View.GONE);
                } else {
                    organizationLlCommission.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity()), company_id, "Commission");

    }


    /**
     * Fills each value view from data, mostly writing "-" when a field is missing. Lists are
     * joined one entry per line and epoch-millisecond strings are reduced to a slash-separated
     * date.
     */
    private void initView() {
        // Unlike the other fields, an empty or null department list leaves the view's text
        // unchanged instead of writing "-".
        if (data.getDepartment_infos() != null && data.getDepartment_infos().size() > 0) {
            List<String> departmentList = new ArrayList<>();
            for (int i = 0; i < data.getDepartment_infos().size(); i++) {
                departmentList.add(data.getDepartment_infos().get(i).getName());
            }
            infoTvDepartmentName.setText(TextUtils.join("\n", departmentList));
        }

        if (data.getCommissionOrgnizationList() != null && data.getCommissionOrgnizationList().size() > 0) {
            List<String> commissionList = new ArrayList<>();
            for (int i = 0; i < data.getCommissionOrgnizationList().size(); i++) {
                commissionList.add(data.getCommissionOrgnizationList().get(i).getName());
            }
            infoTvCommission.setText(TextUtils.join("\n", commissionList));
        } else {
            infoTvCommission.setText("-");
        }

        if (data.getPostionList() != null && data.getPostionList().size() > 0) {
            List<String> positionList = new ArrayList<>();
            for (int i = 0; i < data.getPostionList().size(); i++) {
                positionList.add(data.getPostionList().get(i).getName());
            }
            infoTvPosition.setText(TextUtils.join("\n", positionList));
        } else {
            infoTvPosition.setText("-");

        }


        // These four fields use TextUtils.isEmpty, so an empty string also shows "-", whereas most
        // fields further down only check for null.
        infoTvRank.setText(TextUtils.isEmpty(data.getRankName()) ? "-" : data.getRankName());
        infoTvWorkCountry.setText(TextUtils.isEmpty(data.getCountry()) ? "-" : data.getCountry());
        // Vertical bars become spaces, so a city value "A|B" is shown as "A B".
        infoTvWorkCity.setText(TextUtils.isEmpty(data.getWorkCity()) ? "-" : data.getWorkCity().replace("|", " "));
        infoTvLabor.setText(TextUtils.isEmpty(data.getLaborContractPartiesName()) ? "-" : data.getLaborContractPartiesName());

        if (!TextUtils.isEmpty(data.getCostCenterName())) {
            // The bar is escaped because split takes a regex. For "A||B|" split yields ["A", "",
            // "B"], since trailing empties are dropped; the empty entry is skipped, giving "A" and
            // "B" on two lines. A value of just "|" yields no entries and falls through to "-".
            String[] costs = data.getCostCenterName().split("\\|");
            costList.clear();
            for (int i = 0; i < costs.length; i++) {
                if (!TextUtils.isEmpty(costs[i])) {
                    costList.add(costs[i]);
                }
            }
            if (costList.size() > 0) {
                infoTvCostCenter.setText(TextUtils.join("\n", costList));
            } else {
                infoTvCostCenter.setText("-");
            }
        } else {
            infoTvCostCenter.setText("-");
        }


        // Null only becomes "-"; an empty string is shown as is.
        if (data.getEmployee_code() != null) {
            infoTvJobNumber.setText(data.getEmployee_code());
        } else {
            infoTvJobNumber.setText("-");
        }

        if (data.getCompanyTelephone() != null) {
            infoTvCompanyTelephone.setText(data.getCompanyTelephone());
        } else {
            infoTvCompanyTelephone.setText("-");
        }


        if (data.getJoin_date() != null) {
            // The date field holds epoch milliseconds as text, so Long.parseLong throws for a
            // non-numeric value. Only the part before the first space is kept and its dashes
            // become slashes, so "Y-M-D h:m:s" is shown as "Y/M/D". The other date fields below
            // use the same steps.
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getJoin_date())).split(" ");
            String time = times[0];
            infoTvJoinIn.setText(time.replace("-", "/"));
        } else {
            infoTvJoinIn.setText("-");
        }


        if (data.getProbation_period() != null) {
            infoTvProbationPeriod.setText(data.getProbation_period());
        } else {
            infoTvProbationPeriod.setText("-");
        }


        if (data.getConfirmed_date() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getConfirmed_date())).split(" ");
            String time = times[0];
            infoTvRegularizationDate.setText(time.replace("-", "/"));
        } else {
            infoTvRegularizationDate.setText("-");
        }


        if (data.getProbationDueDate() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getProbationDueDate())).split(" ");
            String time = times[0];
            infoTvProbationPeriodEnd.setText(time.replace("-", "/"));
        } else {
            infoTvProbationPeriodEnd.setText("-");
        }


        if (data.getCompanyEmail() != null) {
            infoTvCompanyEmail.setText(data.getCompanyEmail());
        } else {
            infoTvCompanyEmail.setText("-");
        }


        // Each of the four known type codes maps to its own localized label; a non-null code
        // matching none of them leaves the view's previous text in place.
        if (data.getEmployment_type() != null) {
            if ("FULL_TIME".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("OWN8GL"));
            } else if ("PART_TIME".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("H3ELNX"));
            } else if ("PRACTICE".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("9210DD"));
            } else if ("LABOUR_SERVICES".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("ON7SNB"));
            }
        } else {
            infoTvEmployeeType.setText("-");
        }

        if (data.getFirst_work_date() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getFirst_work_date())).split(" ");
            String time = times[0];
            infoTvStartWork.setText(time.replace("-", "/"));
        } else {
            infoTvStartWork.setText("-");
        }

        if (data.getSubmit_resignation_date() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getSubmit_resignation_date())).split(" ");
            String time = times[0];
            infoTvLeaveDate.setText(time.replace("-", "/"));
        } else {
            infoTvLeaveDate.setText("-");
        }


        if (data.getLast_working_date() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getLast_working_date())).split(" ");
            String time = times[0];
            infoTvLastDate.setText(time.replace("-", "/"));
        } else {
            infoTvLastDate.setText("-");
        }

        if (data.getLaborContractExpiringDate() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getLaborContractExpiringDate())).split(" ");
            String time = times[0];
            infoTvLaborDate.setText(time.replace("-", "/"));
        } else {
            infoTvLaborDate.setText("-");
        }

        if (data.getResignReason() != null) {
            infoTvDismissResason.setText(data.getResignReason());
        } else {
            infoTvDismissResason.setText("-");
        }

        // Unlike the other dates, this keeps the second token too, cut to its first two
        // colon-separated parts, so "Y-M-D h:m:s" becomes "Y/M/D h:m". That step reads times[1]
        // and the second colon part, so it relies on the formatted string having both.
        if (data.getEndLandTime() != null) {
            String[] times = TimeUtils.milliseconds2String(Long.parseLong(data.getEndLandTime())).split(" ");
            String time = times[0];
            String minute[] = times[1].split(":");
            String hourMiune = minute[0] + ":" + minute[1];
            infoTvLastLoginTime.setText(time.replace("-", "/") + " " + hourMiune);
        } else {
            infoTvLastLoginTime.setText("-");
        }

        if (data.getEmployeeStatus() != null) {
            // The comparison is exact and case-sensitive: only "resigned" selects the first label,
            // and every other non-null status selects the second.
            if (data.getEmployeeStatus().equals("resigned")) {
                infoTvLastEmployeeStatus.setText(SAKIUtils.getLocalLanguage("Z5IFC1"));
            } else {
                infoTvLastEmployeeStatus.setText(SAKIUtils.getLocalLanguage("Z5ZD9D"));
            }
        } else {
            infoTvLastEmployeeStatus.setText("-");
        }

    }


    /**
     * Event handler on the default bus; events of any other type are ignored. A matching event
     * re-runs both requests, so the screen is rebuilt from fresh responses. getType() must not be
     * null here.
     */
    @Subscribe
    public void refresh(SaveResultEvent event) {
        if (event.getType().equals("organization")) {
            initHttpRequest();
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound and the bus registration is removed together, so after this no event
        // or response can reach the bound views through this fragment.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
