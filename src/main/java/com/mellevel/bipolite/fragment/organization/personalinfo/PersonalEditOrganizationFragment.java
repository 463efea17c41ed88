/*
 * Shows and edits the organization side of one employee's record: departments, positions,
 * commission groups, dates, codes, contact fields, work place, employment status and last login.
 * The employee id arrives in the arguments bundle. On view creation the fragment binds views,
 * registers with EventBus, writes the FJFLNX text into most value views, loads pick lists and then
 * fetches the employee, whose arrival repaints the views through initView. Edits come from local
 * pickers or arrive as EventBus events from other screens, and the chosen values live partly in
 * view text and partly in parallel fields. A SavePersonalInfoEvent of type organization makes
 * initSubmit validate, rebuild an EditOrganizationRequstBody from that state and post it as JSON,
 * while a delete confirmed in a dialog requests removal and returns to the structure screen.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.personal.PersonalEditActivity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.EditOrganizationRequstBody;
import com.mellevel.bipolite.entity.LastWorkingDateEntity;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.event.DeleteEmployeeEvent;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.event.SavePersonalInfoEvent;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.event.organization_setting.CostCenterEvent;
import com.mellevel.bipolite.event.organization_setting.OrganizationEditEvent;
import com.mellevel.bipolite.event.organization_setting.PositionEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest;
import com.mellevel.bipolite.kotlin.view.CommissionOrganizationActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegularUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.City;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.County;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.Province;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.AddressPickerWithClear;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPickerWithClear;
import com.mellevel.bipolite.widget.picker.date_picker.DatePickerDialogWithDelete;
import com.mellevel.bipolite.widget.picker.date_picker.DateTimePickerDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity;
import com.mellevel.data.entity.organization.DepartmentInfoEntity;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import com.mellevel.data.entity.personal.NativesBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the loaded EmployeeOrganizationInfoEntity plus parallel name and id lists. Each id list
 * must stay in the same order as its display list, because the request carries only the id lists
 * for departments, positions and commission groups. Several millisecond string fields mirror the
 * date views.
 */
public class PersonalEditOrganizationFragment extends BasicFragment {
    /**
     * Argument key under which newInstance stores the employee id and onCreate reads it back.
     */
    private static final String EMPLOYEE_ID = "employee_id";
    @BindView(R.id.info_tv_department_name_title)
    TextView infoTvDepartmentNameTitle;
    @BindView(R.id.info_tv_commission_name_title)
    TextView infoTvCommissionNameTitle;
    @BindView(R.id.info_tv_position_title)
    TextView infoTvPositionTitle;
    @BindView(R.id.info_tv_job_number_title)
    TextView infoTvJobNumberTitle;
    @BindView(R.id.info_tv_join_date_title)
    TextView infoTvJoinDateTitle;
    @BindView(R.id.info_tv_probation_period_title)
    TextView infoTvProbationPeriodTitle;
    @BindView(R.id.info_tv_probation_period_end_title)
    TextView infoTvProbationPeriodEndTitle;
    @BindView(R.id.info_tv_company_email_title)
    TextView infoTvCompanyEmailTitle;
    @BindView(R.id.info_tv_company_telephone_title)
    TextView infoTvCompanyTelephoneTitle;
    @BindView(R.id.info_tv_start_work_title)
    TextView infoTvStartWorkTitle;
    @BindView(R.id.info_tv_dismiss_resason_title)
    TextView infoTvDismissResasonTitle;
    @BindView(R.id.info_tv_labor_date_title)
    TextView infoTvLaborDateTitle;
    @BindView(R.id.info_tv_employee_type_title)
    TextView infoTvEmployeeTypeTitle;
    @BindView(R.id.info_tv_leave_date_title)
    TextView infoTvLeaveDateTitle;
    @BindView(R.id.info_tv_regularization_date_title)
    TextView infoTvRegularizationDateTitle;
    @BindView(R.id.info_tv_last_work_date_title)
    TextView infoTvLastWorkDateTitle;
    @BindView(R.id.info_tv_last_login_time_title)
    TextView infoTvLastLoginTimeTitle;
    @BindView(R.id.info_tv_last_employee_status_title)
    TextView infoTvLastEmployeeStatusTitle;
    @BindView(R.id.info_tv_rank_title)
    TextView infoTvRankTitle;
    @BindView(R.id.info_tv_cost_center_title)
    TextView infoTvCostCenterTitle;
    @BindView(R.id.info_tv_work_country_title)
    TextView infoTvWorkCountryTitle;
    @BindView(R.id.info_tv_work_city_title)
    TextView infoTvWorkCityTitle;
    @BindView(R.id.info_tv_labor_title)
    TextView infoTvLaborTitle;
    @BindView(R.id.info_tv_edit_department)
    TextView infoTvEditDepartment;
    @BindView(R.id.info_tv_edit_position)
    TextView infoTvEditPosition;
    @BindView(R.id.info_tv_job_number)
    EditText infoTvJobNumber;
    @BindView(R.id.info_tv_join_date)
    TextView infoTvJoinDate;
    @BindView(R.id.info_tv_probation_period)
    TextView infoTvProbationPeriod;
    @BindView(R.id.info_tv_probation_period_end)
    TextView infoTvProbationPeriodEnd;
    @BindView(R.id.info_tv_company_email)
    EditText infoTvCompanyEmail;
    @BindView(R.id.info_tv_company_telephone)
    EditText infoTvCompanyTelephone;
    @BindView(R.id.info_tv_start_work)
    TextView infoTvStartWork;
    @BindView(R.id.info_tv_dismiss_resason)
    TextView infoTvDismissResason;
    @BindView(R.id.info_tv_labor_date)
    TextView infoTvLaborDate;
    @BindView(R.id.info_tv_employee_type)
    TextView infoTvEmployeeType;
    @BindView(R.id.info_tv_leave_date)
    TextView infoTvLeaveDate;
    @BindView(R.id.info_tv_regularization_date)
    TextView infoTvRegularizationDate;
    @BindView(R.id.info_tv_last_work_date)
    TextView infoTvLastWorkDate;
    @BindView(R.id.info_tv_last_login_time)
    TextView infoTvLastLoginTime;
    @BindView(R.id.info_tv_last_employee_status)
    TextView infoTvLastEmployeeStatus;
    @BindView(R.id.tv_edit_lastwork_data_tip)
    TextView tvEditLastworkDataTip;
    @BindView(R.id.info_tv_delete)
    TextView infoTvDelete;
    @BindView(R.id.info_tv_rank)
    TextView infoTvRank;
    @BindView(R.id.info_tv_work_country)
    TextView infoTvWorkCountry;
    @BindView(R.id.info_tv_work_city)
    TextView infoTvWorkCity;
    @BindView(R.id.info_tv_cost_center)
    TextView infoTvCostCenter;
    @BindView(R.id.info_tv_labor)
    TextView infoTvLabor;
    @BindView(R.id.tv_edit_email_tip)
    TextView tvEditEmailTip;
    @BindView(R.id.info_tv_commission)
    TextView infoTvCommission;
    @BindView(R.id.organization_ll_commission)
    LinearLayout organizationLlCommission;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Id of the employee being edited, read from the arguments in onCreate and passed to every
     * fetch, save, delete and last-working-date request.
     */
    private String employeeId;
    /**
     * Read from ACache in initData, which runs before initHttpRequest and initHttpData so their
     * requests carry it.
     */
    private String companyId;
    /**
     * Last server snapshot; null until the first fetch returns, which is why the click handlers
     * test it before calling isIs_admin.
     */
    private EmployeeOrganizationInfoEntity data;
    /**
     * Host activity, set only when it is a BaseActivity; showAlert and showDeleteAlert do nothing
     * while it is null.
     */
    private PersonalEditActivity mContext;
    /**
     * Receives the employee fetch, stores the entity and repaints the views.
     */
    private PageDataSubscriberOnNext<EmployeeOrganizationInfoEntity> subscriber;
    /**
     * Built once in initHttpRequest and reused by each delete confirmation.
     */
    private PageDataSubscriberOnNext deleteSubscriber;
    /**
     * Posts SaveResultEvent once the save request succeeds.
     */
    private PageDataSubscriberOnNext saveSubscriber;
    /**
     * Localized labels of the four employment types, in the order FULL_TIME, PART_TIME, PRACTICE,
     * LABOUR_SERVICES that the type picker maps back to codes.
     */
    List<String> employeeTypes = new ArrayList<>();
    /**
     * Probation lengths 0 to 12 as strings, thirteen entries, filled in initData.
     */
    List<String> months = new ArrayList<>();
    /**
     * Department ids, kept index for index with departmentList and submitted as department_ids.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Position ids matching positionList entry for entry; only this list goes into the request.
     */
    private List<String> positionIdList = new ArrayList<>();
    private List<EmployeeOrganizationInfoEntity.PositionDetailEntity> positionList = new ArrayList<>();
    /**
     * Rank names from the server; initRankDialog shows a toast instead of a picker while it is
     * empty.
     */
    private List<String> rankList = new ArrayList<>();
    /**
     * Country choices for the work-country picker; initData puts exactly one hard-coded entry in
     * it.
     */
    private List<String> countryList = new ArrayList<>();
    /**
     * Labor contract party names from the server; while empty, the labor picker shows the GGIEHY
     * toast instead.
     */
    private List<String> laborList = new ArrayList<>();
    /**
     * Province and city picked in the work-city dialog, two entries with empty codes, or empty
     * after a clear.
     */
    private List<NativesBean> natives = new ArrayList<>();
    /**
     * Departments as orgId and orgName pairs; serialized into jsonList whenever it is rebuilt.
     */
    private List<OrganizationChooseEntity.ChooseEntity> departmentList = new ArrayList<>();
    /**
     * Cost center names, filled by splitting the server string on '|' or replaced by a
     * CostCenterEvent.
     */
    private List<String> costList = new ArrayList<>();
    /**
     * Commission groups as id and name models; passed as JSON to the commission screen and
     * replaced by commission events.
     */
    private List<DataModel> commissionList = new ArrayList<>();
    /**
     * Commission ids in the same order as commissionList; the request sends this list.
     */
    private List<String> commissionIdList = new ArrayList<>();
    /**
     * Status labels in the order Z5ZD9D then Z5IFC1, the two labels initSubmit maps to inservice
     * and resigned.
     */
    private List<String> employeeStatusList = new ArrayList<>();
    /**
     * Millisecond strings later copied into the request; the date pickers write most of them
     * directly, and clearing a date in its picker nulls its field.
     */
    private String lastWorkDate;
    private String startWorkDate;
    private String laborDate;
    private String regularizationDate;
    private String leaveDate;
    private String joinDate;
    private String reason;
    /**
     * Server code (FULL_TIME, PART_TIME, PRACTICE or LABOUR_SERVICES), not the label shown; left
     * unchanged when the loaded type matches none of them.
     */
    private String employeeType;
    /**
     * JSON of departmentList, rebuilt after each department change.
     */
    private String jsonList;
    /**
     * Cost centers joined with '|', the form sent as costCenterName.
     */
    private String costCenter;
    /**
     * Milliseconds of the last login time, derived from its view text in initSubmit.
     */
    private String endLandTime;
    /**
     * Label of the status last set by setLastStatus, not the server code; the status picker
     * compares each pick against it.
     */
    private String employeeStatus;
    /**
     * Replaced on every last-working-date pick before its request is made.
     */
    private PageDataSubscriberOnNext<LastWorkingDateEntity> updateLastWorkingDateSubscriber;
    /**
     * Single date dialog shared by all date fields, created on first use; mClickTimeType tells its
     * listeners which field the open dialog is for.
     */
    DatePickerDialogWithDelete mDateDialog;
    private String mClickTimeType;
    /**
     * Recreated on every open so it starts from the current last-login text.
     */
    private DateTimePickerDialog mEndLoginDateDialog;
    /**
     * Created once, so its initial selection reflects the status text at first open only.
     */
    private OptionPicker statusPicker;

    public PersonalEditOrganizationFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the employee id in its arguments; onCreate reads it back under
     * EMPLOYEE_ID.
     */
    public static PersonalEditOrganizationFragment newInstance(String param1) {
        PersonalEditOrganizationFragment fragment = new PersonalEditOrganizationFragment();
        Bundle args = new Bundle();
        args.putString(EMPLOYEE_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host to PersonalEditActivity only if it is a BaseActivity, otherwise mContext
     * stays null. The employee id is read here so it is set before onCreateView runs initData,
     * which compares it with the cached owner id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getActivity() instanceof BaseActivity) {
            mContext = (PersonalEditActivity) getActivity();
        }
        if (bundle != null) {
            employeeId = bundle.getString(EMPLOYEE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_edit_organization, container, false);
        // Views must be bound before initToolbar touches them. initData comes before
        // initHttpRequest because it loads companyId from the cache and the employee fetch sends
        // that id; initView, run when the fetch answers, then overwrites the defaults initToolbar
        // wrote. Registration here is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initToolbar();
        initData();
        initHttpRequest();
        return view;
    }

    /**
     * Writes localized titles and hints, and puts the FJFLNX text into most selectable value
     * views. Other methods treat that exact text as the absent-value marker: initSubmit skips or
     * blanks any field showing it, and showLastWorkTip tests for it.
     */
    private void initToolbar() {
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
        tvEditLastworkDataTip.setText(SAKIUtils.getLocalLanguage("GOW7ML"));
        infoTvDismissResasonTitle.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
        infoTvLastLoginTimeTitle.setText(SAKIUtils.getLocalLanguage("1YP9NH"));
        infoTvLastEmployeeStatusTitle.setText(SAKIUtils.getLocalLanguage("P0FCI3"));
        infoTvJobNumber.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        infoTvCompanyTelephone.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        infoTvCompanyEmail.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        infoTvRank.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvCommission.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvEditPosition.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvCostCenter.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvWorkCountry.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvWorkCity.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvLabor.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvLaborDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvStartWork.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvJoinDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvProbationPeriod.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvRegularizationDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvLeaveDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvLastWorkDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvLastLoginTime.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvLastEmployeeStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        //delete
        infoTvDelete.setText(SAKIUtils.getLocalLanguage("BY5MFU"));
        //dismiss
        infoTvDismissResason.setHint(SAKIUtils.getLocalLanguage("LV1120"));
    }

    /**
     * Creates the three response handlers before starting the employee fetch, because the fetch
     * needs its handler at request time and the delete and save handlers are reused by later
     * calls.
     */
    private void initHttpRequest() {
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing OrganizationStructureActivity to the
                // top and finishes the activities above it, then DeleteEmployeeEvent tells other
                // subscribers the employee is gone.
                Intent intent = new Intent(_mActivity, OrganizationStructureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                _mActivity.startActivity(intent);
                EventBus.getDefault().post(new DeleteEmployeeEvent());
            }
        };
        saveSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // Reports success with the same organization tag the save event carried.
                EventBus.getDefault().post(new SaveResultEvent("organization"));
            }
        };
        subscriber = new PageDataSubscriberOnNext<EmployeeOrganizationInfoEntity>() {
            @Override
            public void onNext(EmployeeOrganizationInfoEntity infoEntity) {
                // The entity is stored before initView because initView and the later click checks
                // read it from this field.
                data = infoEntity;
                initView();
            }
        };
        // Fetches with employeeId and the cached companyId; the answer lands in subscriber above.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeOrganizationInfo(
                new ServiceProgressSubscriber<EmployeeOrganizationInfoEntity>(subscriber, _mActivity),
                employeeId, companyId);
    }

    /**
     * Copies the loaded entity into the views and the parallel lists. Each value either shows in
     * the title color or falls back to FJFLNX in the edit-info color. Id lists are cleared first
     * so a repeat load replaces them. Example: departments A and B with ids 1 and 2 give the text
     * A and B on two lines and idList [1, 2].
     */
    private void initView() {
        idList.clear();
        // Names go to the view, ids to idList and pairs to departmentList in one pass so the three
        // stay index-aligned; with no departments there is no else branch, so the view keeps the
        // text it had.
        if (data.getDepartment_infos() != null && data.getDepartment_infos().size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.getDepartment_infos().size(); i++) {
                list.add(data.getDepartment_infos().get(i).getName());
                idList.add(data.getDepartment_infos().get(i).getId());

                OrganizationChooseEntity.ChooseEntity entity = new OrganizationChooseEntity.ChooseEntity();
                entity.setOrgId(data.getDepartment_infos().get(i).getId());
                entity.setOrgName(data.getDepartment_infos().get(i).getName());
                departmentList.add(entity);
            }
            // jsonList holds the department pairs as JSON and is rebuilt again whenever a
            // department event arrives.
            jsonList = new Gson().toJson(departmentList);
            infoTvEditDepartment.setText(TextUtils.join("\n", list));
            infoTvEditDepartment.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        }
        commissionList.clear();
        commissionIdList.clear();
        // Commission ids and models are collected together so commissionIdList and commissionList
        // share order; with none, the view shows FJFLNX and both lists stay empty.
        if (data.getCommissionOrgnizationList() != null && data.getCommissionOrgnizationList().size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.getCommissionOrgnizationList().size(); i++) {
                list.add(data.getCommissionOrgnizationList().get(i).getName());
                commissionIdList.add(data.getCommissionOrgnizationList().get(i).getCommissionOrgnizationId());
                DataModel model = new DataModel();
                model.setId(data.getCommissionOrgnizationList().get(i).getCommissionOrgnizationId());
                model.setName(data.getCommissionOrgnizationList().get(i).getName());
                commissionList.add(model);

            }
            // Names are shown one per line.
            infoTvCommission.setText(TextUtils.join("\n", list));
            infoTvCommission.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
        } else {
            infoTvCommission.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvCommission.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
        }
        positionIdList.clear();
        positionList.clear();
        // positionList takes the server entries directly and positionIdList their ids in the same
        // order.
        if (data.getPostionList() != null && data.getPostionList().size() > 0) {
            positionList.addAll(data.getPostionList());
            List<String> list = new ArrayList<>();
            for (int i = 0; i < positionList.size(); i++) {
                list.add(data.getPostionList().get(i).getName());
                positionIdList.add(data.getPostionList().get(i).getPositionId());
            }
            infoTvEditPosition.setText(TextUtils.join("\n", list));
            infoTvEditPosition.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvEditPosition.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvEditPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
        }
        // A null code empties the box instead of showing FJFLNX, since this editable box shows its
        // RCBS9T hint when empty; the telephone and email boxes work the same way.
        if (data.getEmployee_code() != null) {
            infoTvJobNumber.setText(data.getEmployee_code());
            infoTvJobNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvJobNumber.setText("");
        }
        if (data.getCompanyTelephone() != null) {
            infoTvCompanyTelephone.setText(data.getCompanyTelephone());
            infoTvCompanyTelephone.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvCompanyTelephone.setText("");
        }
        // Dates arrive as millisecond strings. TimeUtils.milliseconds2String output is cut at the
        // first space and its dashes turned into slashes, so a value rendered as Y-M-D h:m:s shows
        // as Y/M/D, the form getTime later turns back into milliseconds. The string must parse as
        // a long, or Long.parseLong throws NumberFormatException.
        if (data.getJoin_date() != null) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(data.getJoin_date()));
            String[] listTime = timeStr.split(" ");
            String time = listTime[0];
            infoTvJoinDate.setText(time.replace("-", "/"));
            infoTvJoinDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvJoinDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvJoinDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (data.getLaborContractExpiringDate() != null) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(data.getLaborContractExpiringDate()));
            String[] listTime = timeStr.split(" ");
            String time = listTime[0];
            infoTvLaborDate.setText(time.replace("-", "/"));
            infoTvLaborDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvLaborDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvLaborDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        // The probation period is shown as the server's string, matching the month numbers the
        // month picker writes.
        if (data.getProbation_period() != null) {
            infoTvProbationPeriod.setText(data.getProbation_period());
            infoTvProbationPeriod.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvProbationPeriod.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvProbationPeriod.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (data.getConfirmed_date() != null) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(data.getConfirmed_date()));
            String[] s = timeStr.split(" ");
            String time = s[0];
            infoTvRegularizationDate.setText(time.replace("-", "/"));
            infoTvRegularizationDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvRegularizationDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvRegularizationDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        // The probation end is shown but neither clickable nor submitted, so with no value it
        // shows empty text rather than FJFLNX.
        if (data.getProbationDueDate() != null) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(data.getProbationDueDate()));
            String[] s = timeStr.split(" ");
            String time = s[0];
            infoTvProbationPeriodEnd.setText(time.replace("-", "/"));
            infoTvProbationPeriodEnd.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvProbationPeriodEnd.setText("");
            infoTvProbationPeriodEnd.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (data.getCompanyEmail() != null) {
            infoTvCompanyEmail.setText(data.getCompanyEmail());
            infoTvCompanyEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvCompanyEmail.setText("");
        }
        // Maps the server code to its localized label and keeps the code in employeeType for
        // submission. A code outside the four known ones leaves the text and employeeType as they
        // were, though the color still switches to the title color.
        if (data.getEmployment_type() != null) {
            if ("FULL_TIME".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("OWN8GL"));
                employeeType = "FULL_TIME";
            } else if ("PART_TIME".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("H3ELNX"));
                employeeType = "PART_TIME";
            } else if ("PRACTICE".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("9210DD"));
                employeeType = "PRACTICE";
            } else if ("LABOUR_SERVICES".equals(data.getEmployment_type())) {
                infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("ON7SNB"));
                employeeType = "LABOUR_SERVICES";
            }
            infoTvEmployeeType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvEmployeeType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (data.getFirst_work_date() != null) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(data.getFirst_work_date()));
            String[] s = timeStr.split(" ");
            String time = s[0];
            infoTvStartWork.setText(time.replace("-", "/"));
            infoTvStartWork.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvStartWork.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvStartWork.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(data.getRankName())) {
            infoTvRank.setText(data.getRankName());
            infoTvRank.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvRank.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvRank.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        // The work city can only be picked once a country is set, so the city view is enabled
        // exactly when the country is non-empty.
        if (!TextUtils.isEmpty(data.getCountry())) {
            infoTvWorkCountry.setText(data.getCountry());
            infoTvWorkCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            infoTvWorkCity.setEnabled(true);
        } else {
            infoTvWorkCountry.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvWorkCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            infoTvWorkCity.setEnabled(false);
        }
        // The city is stored with '|' between its parts and shown with spaces; initSubmit swaps
        // them back. Example: P|C shows as P C.
        if (!TextUtils.isEmpty(data.getWorkCity())) {
            infoTvWorkCity.setText(data.getWorkCity().replace("|", " "));
            infoTvWorkCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvWorkCity.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvWorkCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(data.getLaborContractPartiesName())) {
            infoTvLabor.setText(data.getLaborContractPartiesName());
            infoTvLabor.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvLabor.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvLabor.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        // Splits on '|' and drops empty pieces. Example: A||B gives costList [A, B], the text A
        // and B on two lines, and costCenter A|B. If every piece is empty, as with a lone '|', the
        // view shows FJFLNX and costCenter keeps its earlier value.
        if (!TextUtils.isEmpty(data.getCostCenterName())) {
            String[] split = data.getCostCenterName().split("\\|");
            costList.clear();
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    costList.add(split[i]);
                }
            }
            if (costList.size() > 0) {
                infoTvCostCenter.setText(TextUtils.join("\n", costList));
                infoTvCostCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                costCenter = TextUtils.join("|", costList);
            } else {
                infoTvCostCenter.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvCostCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }

        } else {
            infoTvCostCenter.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvCostCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(data.getSubmit_resignation_date())) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(data.getSubmit_resignation_date()));
            String[] s = timeStr.split(" ");
            String time = s[0];
            infoTvLeaveDate.setText(time.replace("-", "/"));
            infoTvLeaveDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvLeaveDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvLeaveDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
        // These helpers are also used after a last-working-date lookup, so their formatting lives
        // outside initView.
        setLastWorkDate(data.getLast_working_date());
        setDismissReason(data.getResignReason());
        setEndLandLogin(data.getEndLandTime());
        setLastStatus(data.getEmployeeStatus());
        // Checks the company email on every edit and shows the 69V42R tip only when the box is
        // non-empty and RegularUtils rejects it; an empty box hides the tip. A listener is
        // attached each time initView runs.
        infoTvCompanyEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = infoTvCompanyEmail.getText().toString();
                if (!TextUtils.isEmpty(email) && !RegularUtils.isCorrectEmail(email)) {
                    tvEditEmailTip.setVisibility(View.VISIBLE);
                    tvEditEmailTip.setText(SAKIUtils.getLocalLanguage("69V42R"));
                } else {
                    tvEditEmailTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Formats a millisecond string as Y/M/D the way initView does; null shows FJFLNX. The view
     * text, not a field, is what initSubmit later converts.
     */
    private void setLastWorkDate(String last_work) {
        if (last_work != null) {
            String timeStr = TimeUtils.milliseconds2String(Long.parseLong(last_work));
            String[] s = timeStr.split(" ");
            String time = s[0];
            infoTvLastWorkDate.setText(time.replace("-", "/"));
            infoTvLastWorkDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvLastWorkDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvLastWorkDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
    }

    /**
     * A null reason leaves the text untouched, so the LV1120 hint from initToolbar stays visible;
     * only the color changes.
     */
    private void setDismissReason(String data) {
        if (data != null) {
            infoTvDismissResason.setText(data);
            infoTvDismissResason.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvDismissResason.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
    }

    /**
     * Only the exact server value resigned maps to the Z5IFC1 label; every other non-null value
     * maps to Z5ZD9D. employeeStatus keeps the chosen label for the status picker to compare with.
     */
    private void setLastStatus(String status) {
        if (status != null) {
            if (status.equals("resigned")) {
                employeeStatus = SAKIUtils.getLocalLanguage("Z5IFC1");
                infoTvLastEmployeeStatus.setText(SAKIUtils.getLocalLanguage("Z5IFC1"));
            } else {
                employeeStatus = SAKIUtils.getLocalLanguage("Z5ZD9D");
                infoTvLastEmployeeStatus.setText(SAKIUtils.getLocalLanguage("Z5ZD9D"));
            }
            infoTvLastEmployeeStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        } else {
            infoTvLastEmployeeStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvLastEmployeeStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
    }

    /**
     * Shows date and time to the minute: dashes in the date become slashes and the time keeps
     * hours and minutes, so Y-M-D h:m:s becomes Y/M/D h:m, the form getDataTime parses. Any
     * parsing failure, such as a non-numeric string or output without a time part, is caught and
     * the view keeps its previous text.
     */
    private void setEndLandLogin(String time) {
        if (time != null) {
            try {
                String timeStr = TimeUtils.milliseconds2String(Long.parseLong(time));
                String[] listTime = timeStr.split(" ");
                String time1 = listTime[0];
                String[] s = listTime[1].split(":");
                String time2 = s[0] + ":" + s[1];
                infoTvLastLoginTime.setText(time1.replace("-", "/") + " " + time2);
                infoTvLastLoginTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            } catch (Exception e) {
            }
        } else {
            infoTvLastLoginTime.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvLastLoginTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        }
    }

    /**
     * Hides the delete button when the employee being edited is the cached owner; INVISIBLE keeps
     * its layout space. Then loads companyId, fills the fixed pick lists and starts the list
     * requests.
     */
    private void initData() {
        String ownerId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        if(employeeId.equals(ownerId)){
            infoTvDelete.setVisibility(View.INVISIBLE);
        }
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        employeeTypes.clear();
        employeeTypes.add(SAKIUtils.getLocalLanguage("OWN8GL"));
        employeeTypes.add(SAKIUtils.getLocalLanguage("H3ELNX"));
        employeeTypes.add(SAKIUtils.getLocalLanguage("9210DD"));
        employeeTypes.add(SAKIUtils.getLocalLanguage("ON7SNB"));
        months.clear();
        // Adds 0 through 12 inclusive, thirteen choices.
        for (int i = 0; i <= 12; i++) {
            months.add(i + "");
        }
        countryList.clear();
        countryList.add("中国大陆");
        // At this point the country view still holds the FJFLNX text written by initToolbar, so
        // the city starts disabled until initView or the country picker enables it.
        if(!TextUtils.isEmpty(infoTvWorkCountry.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvWorkCountry.getText().toString())){
            infoTvWorkCity.setEnabled(true);
        }else{
            infoTvWorkCity.setEnabled(false);
        }
        // companyId is assigned above, so these requests already carry it.
        initHttpData();
        employeeStatusList.clear();
        employeeStatusList.add(SAKIUtils.getLocalLanguage("Z5ZD9D"));
        employeeStatusList.add(SAKIUtils.getLocalLanguage("Z5IFC1"));
    }

    /**
     * Starts three requests: rank names and labor party names replace the contents of their pick
     * lists, and the Commission service status decides whether the commission row is shown.
     */
    private void initHttpData() {
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getRankList(new ServiceProgressSubscriber<List<RankListEntity>>(new PageDataSubscriberOnNext<List<RankListEntity>>() {
            @Override
            public void onNext(List<RankListEntity> data) {
                rankList.clear();
                for (int i = 0; i < data.size(); i++) {
                    rankList.add(data.get(i).getName());
                }
            }
        }, getActivity()), companyId);
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLaborList(new ServiceProgressSubscriber<List<RankListEntity>>(new PageDataSubscriberOnNext<List<RankListEntity>>() {
            @Override
            public void onNext(List<RankListEntity> data) {
                laborList.clear();
                for (int i = 0; i < data.size(); i++) {
                    laborList.add(data.get(i).getName());
                }
            }
        }, getActivity()), companyId);
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String status) {
                // Both UNOPENED_SERVICES and EXPIRED_SERVICES hide the row; any other status,
                // including null, shows it.
                if ("UNOPENED_SERVICES".equals(status)) {
                    organizationLlCommission.setVisibility(View.GONE);
                } else if ("EXPIRED_SERVICES".equals(status)) {
                    organizationLlCommission.setVisibility(View.GONE);
                } else {
                    organizationLlCommission.setVisibility(View.VISIBLE);
                }
            }
        }, mContext), companyId, "Commission");
    }

    /**
     * Handles position and commission results, told apart by type; other types are ignored. For
     * position, empty or null data leaves the current positions; otherwise the JSON list of id and
     * name models replaces positionList and positionIdList is rebuilt from it. For commission,
     * null data clears both lists and shows FJFLNX.
     */
    @Subscribe
    public void positionEvent(PositionEvent positionEvent) {
        if ("position".equals(positionEvent.getType())) {
            if (!TextUtils.isEmpty(positionEvent.getData())) {
                positionList.clear();
                if (positionEvent.getData() != null) {
                    List<DataModel> modelList = new Gson().fromJson(positionEvent.getData(), new TypeToken<List<DataModel>>() {
                    }.getType());
                    // Each model becomes a PositionDetailEntity with name and id, the same shape
                    // initView loads from the server.
                    for (int i = 0; i < modelList.size(); i++) {
                        EmployeeOrganizationInfoEntity.PositionDetailEntity entity = new EmployeeOrganizationInfoEntity.PositionDetailEntity();
                        entity.setName(modelList.get(i).getName());
                        entity.setPositionId(modelList.get(i).getId());
                        positionList.add(entity);
                    }
                }
                positionIdList.clear();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < positionList.size(); i++) {
                    list.add(positionList.get(i).getName());
                    positionIdList.add(positionList.get(i).getPositionId());
                }
                if (list.size() > 0) {
                    infoTvEditPosition.setText(TextUtils.join("\n", list));
                    infoTvEditPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
                } else {
                    infoTvEditPosition.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    infoTvEditPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
                }
            }
        } else if ("commission".equals(positionEvent.getType())) {
            commissionList.clear();
            commissionIdList.clear();
            if (positionEvent.getData() != null) {
                List<DataModel> modelList = new Gson().fromJson(positionEvent.getData(), new TypeToken<List<DataModel>>() {
                }.getType());
                commissionList.addAll(modelList);
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < commissionList.size(); i++) {
                list.add(commissionList.get(i).getName());
                commissionIdList.add(commissionList.get(i).getId());
            }
            if (list.size() > 0) {
                infoTvCommission.setText(TextUtils.join("\n", list));
                infoTvCommission.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
            } else {
                infoTvCommission.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvCommission.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
            }
        }
    }

    //成本中心
    @Subscribe
    public void costCenter(CostCenterEvent costCenterEvent) {
        // An empty payload is ignored. Otherwise the JSON string list replaces costList; a
        // non-empty list shows one name per line and sets costCenter to the names joined by '|',
        // while an empty list shows FJFLNX and sets costCenter to an empty string. Example: [X, Y]
        // gives costCenter X|Y.
        if (!TextUtils.isEmpty(costCenterEvent.getData())) {
            costList = new Gson().fromJson(costCenterEvent.getData(), new TypeToken<ArrayList<String>>() {
            }.getType());
            List<String> list = new ArrayList<>();
            for (int i = 0; i < costList.size(); i++) {
                list.add(costList.get(i));
            }
            if (list.size() > 0) {
                infoTvCostCenter.setText(TextUtils.join("\n", list));
                infoTvCostCenter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
                costCenter = TextUtils.join("|", list);
            } else {
                infoTvCostCenter.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvCostCenter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
                costCenter = "";
            }
        }
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; it shows the event's message
     * with a single D691JW button that only dismisses. Nothing happens without mContext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeleteAlert(OrganizationEditEvent event) {
        if (mContext != null) {
            CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_alert);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tvTips = dialog.findViewById(R.id.dialog_setting_tv_tips);
            tvTips.setText(event.getMsg().toString());
            TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
            tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The save trigger carries a type; only the organization type submits this fragment.
     */
    @Subscribe
    public void save(SavePersonalInfoEvent event) {
        if (event.getType().equals("organization")) {
            initSubmit();
        }
    }

    /**
     * Replaces the departments with the event's JSON list of id and name models, rebuilding
     * idList, departmentList and jsonList together. A null list clears them and leaves the view
     * with empty text rather than FJFLNX.
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent event) {
        idList.clear();
        departmentList.clear();
        List<DataModel> chooseList = new ArrayList<>();
        if (event.getChooseList() != null) {
            chooseList = new Gson().fromJson(event.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        }

        List<String> data = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            OrganizationChooseEntity.ChooseEntity chooseEntity = new OrganizationChooseEntity.ChooseEntity();
            chooseEntity.setOrgId(chooseList.get(i).getId());
            chooseEntity.setOrgName(chooseList.get(i).getName());
            departmentList.add(chooseEntity);
            data.add(chooseList.get(i).getName());
            idList.add(chooseList.get(i).getId());
        }
        infoTvEditDepartment.setText(TextUtils.join("\n", data));
        infoTvEditDepartment.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
        jsonList = new Gson().toJson(departmentList);
    }

    /**
     * Two checks can stop the save before anything is sent: an email that fails RegularUtils, and
     * a visible last-working-date tip. After them every value is read from view text or the
     * parallel fields into an EditOrganizationRequstBody.
     */
    private void initSubmit() {
        String email = infoTvCompanyEmail.getText().toString();
        // Uses the R5JAIX text here, not the 69V42R text the live watcher shows, and returns
        // without saving.
        if (!TextUtils.isEmpty(email) && !RegularUtils.isCorrectEmail(email)) {
            tvEditEmailTip.setVisibility(View.VISIBLE);
            tvEditEmailTip.setText(SAKIUtils.getLocalLanguage("R5JAIX"));
            return;
        } else {
            tvEditEmailTip.setVisibility(View.GONE);
        }
        // The tip is visible when the status reads Z5IFC1 but no last working date is set, so that
        // status cannot be saved without the date.
        if (tvEditLastworkDataTip.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("GOW7ML"));
            return;
        }
        // Each date view is turned back into milliseconds only when it holds a real date. With the
        // FJFLNX placeholder or empty text, the field keeps whatever it held before; clearing a
        // date in the picker empties the field the picker stored.
        if (!TextUtils.isEmpty(infoTvLastWorkDate.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvLastWorkDate.getText().toString())) {
            lastWorkDate = getTime(infoTvLastWorkDate.getText().toString());
        }
        if (!TextUtils.isEmpty(infoTvStartWork.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvStartWork.getText().toString())) {
            startWorkDate = getTime(infoTvStartWork.getText().toString());
        }
        if (!TextUtils.isEmpty(infoTvLaborDate.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvLaborDate.getText().toString())) {
            laborDate = getTime(infoTvLaborDate.getText().toString());
        }
        if (!TextUtils.isEmpty(infoTvRegularizationDate.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvRegularizationDate.getText().toString())) {
            regularizationDate = getTime(infoTvRegularizationDate.getText().toString());
        }
        if (!TextUtils.isEmpty(infoTvLeaveDate.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvLeaveDate.getText().toString())) {
            leaveDate = getTime(infoTvLeaveDate.getText().toString());
        }
        if (!TextUtils.isEmpty(infoTvJoinDate.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvJoinDate.getText().toString())) {
            joinDate = getTime(infoTvJoinDate.getText().toString());
        }
        // The last login view holds minutes too, so it goes through getDataTime rather than
        // getTime.
        if (!TextUtils.isEmpty(infoTvLastLoginTime.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvLastLoginTime.getText().toString())) {
            endLandTime = getDataTime(infoTvLastLoginTime.getText().toString());
        }
        EditOrganizationRequstBody body = new EditOrganizationRequstBody();
        //id
        body.setEmployee_Id(employeeId);
        //部门
        if (idList != null && idList.size() > 0) {
            // Each id list is set on the body only when non-empty; for an empty selection the
            // setter is not called.
            body.setDepartment_ids(idList);
        }
        if(positionIdList != null && positionIdList.size() > 0) {
            body.setPostionIdList(positionIdList);
        }
        if(commissionIdList != null && commissionIdList.size() > 0) {
            body.setCommissionOrgnizationIdList(commissionIdList);
        }
        // Each date goes in only when its field is non-empty, so a date cleared in its picker,
        // whose field was nulled, is left out of the body.
        if (!TextUtils.isEmpty(lastWorkDate)) {
            body.setLast_working_date(lastWorkDate);
        }
        if (!TextUtils.isEmpty(startWorkDate)) {
            body.setFirst_work_date(startWorkDate);
        }
        if (!TextUtils.isEmpty(laborDate)) {
            body.setLaborContractExpiringDate(laborDate);
        }
        if (!TextUtils.isEmpty(joinDate)) {
            body.setJoin_date(joinDate);
        }
        if (!TextUtils.isEmpty(regularizationDate)) {
            body.setConfirmed_date(regularizationDate);
        }
        if (!TextUtils.isEmpty(leaveDate)) {
            body.setSubmit_resignation_date(leaveDate);
        }
        // Email and telephone are set only when typed, while the job number always goes in, as an
        // empty string when the box is blank.
        if (!TextUtils.isEmpty(infoTvCompanyEmail.getText().toString())) {
            body.setCompanyEmail(infoTvCompanyEmail.getText().toString());
        }
        if (!TextUtils.isEmpty(infoTvJobNumber.getText().toString())) {
            body.setEmployee_code(infoTvJobNumber.getText().toString());
        } else {
            body.setEmployee_code("");
        }
        if (!TextUtils.isEmpty(infoTvCompanyTelephone.getText().toString())) {
            body.setCompanyTelephone(infoTvCompanyTelephone.getText().toString());
        }
        // The probation period is sent only when a month number is shown, never the FJFLNX text.
        if (!TextUtils.isEmpty(infoTvProbationPeriod.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvProbationPeriod.getText().toString())) {
            body.setProbation_period(infoTvProbationPeriod.getText().toString());
        }
        // From here on, country, rank, city, labor party, cost center, last login and resign
        // reason are always set, with an empty string when the view shows FJFLNX or nothing,
        // unlike the optional date fields above.
        if (!TextUtils.isEmpty(infoTvWorkCountry.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvWorkCountry.getText().toString())) {
            body.setCountry(infoTvWorkCountry.getText().toString());
        } else {
            body.setCountry("");
        }
        if (!TextUtils.isEmpty(infoTvRank.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvRank.getText().toString())) {
            body.setRankName(infoTvRank.getText().toString());
        } else {
            body.setRankName("");
        }
        if (!TextUtils.isEmpty(infoTvWorkCity.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvWorkCity.getText().toString())) {
            // Turns the displayed spaces back into the '|' separator initView removed, so P C is
            // sent as P|C.
            body.setWorkCity(infoTvWorkCity.getText().toString().replace(" ", "|"));
        } else {
            body.setWorkCity("");
        }
        if (!TextUtils.isEmpty(infoTvLabor.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvLabor.getText().toString())) {
            body.setLaborContractPartiesName(infoTvLabor.getText().toString());
        } else {
            body.setLaborContractPartiesName("");
        }
        if (!TextUtils.isEmpty(costCenter)) {
            body.setCostCenterName(costCenter);
        } else {
            body.setCostCenterName("");
        }
        // The type code is sent only when one was loaded or picked.
        if (!TextUtils.isEmpty(employeeType)) {
            body.setEmployment_type(employeeType);
        }
        if (!TextUtils.isEmpty(endLandTime)) {
            body.setEndLandTime(endLandTime);
        } else {
            body.setEndLandTime("");
        }
        if (!TextUtils.isEmpty(infoTvDismissResason.getText().toString()) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(infoTvDismissResason.getText().toString())) {
            body.setResignReason(infoTvDismissResason.getText().toString());
        } else {
            body.setResignReason("");
        }

        // The status comes from the label text. The Z5ZD9D label maps to "inservice" and the
        // Z5IFC1 label to "resigned"; any other text sends no status.
        if(infoTvLastEmployeeStatus.getText().toString().equals(SAKIUtils.getLocalLanguage("Z5ZD9D"))){
            body.setEmployeeStatus("inservice");
        }else if(infoTvLastEmployeeStatus.getText().toString().equals(SAKIUtils.getLocalLanguage("Z5IFC1"))){
            body.setEmployeeStatus("resigned");
        }
        // Gson serializes the body, which is posted as application/json for employeeId; success
        // reaches saveSubscriber, which posts SaveResultEvent.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).postEmployeeOrganization(
                new ServiceProgressSubscriber<Object>(saveSubscriber, getActivity()),
                employeeId, param);
    }

    /**
     * Unbinding nulls the bound views and unregistering stops event delivery, so events posted
     * after this no longer reach the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.info_tv_edit_department, R.id.info_tv_edit_position, R.id.info_tv_employee_type, R.id.info_tv_join_date, R.id.info_tv_regularization_date
            , R.id.info_tv_leave_date, R.id.info_tv_start_work, R.id.info_tv_labor_date, R.id.info_tv_last_work_date, R.id.info_tv_delete, R.id.info_tv_work_city
            , R.id.info_tv_last_login_time, R.id.info_tv_dismiss_resason, R.id.info_tv_rank, R.id.info_tv_work_country, R.id.info_tv_cost_center, R.id.info_tv_labor
            , R.id.info_tv_last_employee_status, R.id.info_tv_probation_period, R.id.info_tv_commission})
    public void onViewClicked(View view) {
        // Routes each tappable view. Rank, department, position, cost center and employee type
        // only show the IIWYTL toast here. The last working date, last login time and delete are
        // gated: when the loaded data reports isIs_admin, showAlert appears instead.
        switch (view.getId()) {
            case R.id.info_tv_work_country://workCountry
                initWorkCountryDialog();
                break;
            case R.id.info_tv_rank://rank
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("IIWYTL"));
                break;
            case R.id.info_tv_work_city://workCity
                initWorkCityDialog();
                break;
            case R.id.info_tv_labor://labor
                initLaborDialog();
                break;
            case R.id.info_tv_join_date://join
                initDatePicker("join_date");
                break;
            case R.id.info_tv_start_work://work
                initDatePicker("start_work");
                break;
            case R.id.info_tv_labor_date://labor
                initDatePicker("labor_date");
                break;
            case R.id.info_tv_regularization_date://regular
                initDatePicker("regularization_date");
                break;
            case R.id.info_tv_last_work_date: //lastwork
                // data is null until the fetch returns, and then the gate does not apply and the
                // picker opens.
                if (data != null && data.isIs_admin()) {
                    showAlert();
                    return;
                }
                initDatePicker("last_work_date");
                break;
            case R.id.info_tv_last_login_time:
                if (data != null && data.isIs_admin()) {
                    showAlert();
                    return;
                }
                initEndLoginDataPicker();
                break;
            case R.id.info_tv_last_employee_status:
                initemployeeStatusDialog();
                break;
            case R.id.info_tv_leave_date://leave
                initDatePicker("leave_date");
                break;
            case R.id.info_tv_commission:
                // Hands the current commission list to CommissionOrganizationActivity as JSON
                // under commissionList; this fragment updates its own list when a PositionEvent of
                // type commission arrives.
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommissionOrganizationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("commissionList", new Gson().toJson(commissionList));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.info_tv_dismiss_resason://dismiss
                // Opens OvertimeReasonActivity with type dismiss and the current reason text,
                // which is empty while only the hint shows; dismissReslut applies ReasonEvents of
                // type dismiss.
                Intent dismissIntent = new Intent(_mActivity, OvertimeReasonActivity.class);
                Bundle dismissBundle = new Bundle();
                dismissBundle.putString("type", "dismiss");
                dismissBundle.putString("reason", infoTvDismissResason.getText().toString());
                dismissIntent.putExtras(dismissBundle);
                startActivity(dismissIntent);
                break;
            case R.id.info_tv_edit_department: //department
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("IIWYTL"));
                break;
            case R.id.info_tv_edit_position: //position
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("IIWYTL"));
                break;
            case R.id.info_tv_cost_center:
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("IIWYTL"));
                break;
            case R.id.info_tv_employee_type:
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("IIWYTL"));
                break;
            case R.id.info_tv_probation_period:
                initMonthDialog();
                break;
            case R.id.info_tv_delete:
                // When the loaded data reports isIs_admin the HUEAC7 alert appears instead of the
                // delete confirmation.
                if (data != null && data.isIs_admin()) {
                    showAlert();
                } else {
                    initDeleteDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the HUEAC7 message in a dialog whose only D691JW button dismisses it; nothing happens
     * without mContext.
     */
    private void showAlert() {
        if (mContext != null) {
            CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_alert);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tvTips = dialog.findViewById(R.id.dialog_setting_tv_tips);
            tvTips.setText(SAKIUtils.getLocalLanguage("HUEAC7"));
            TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
            tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Takes the reason from dismiss events only; a null reason keeps the current text. The reason
     * is sent later from the view text, not from this field.
     */
    @Subscribe
    public void dismissReslut(ReasonEvent event) {
        if (event.getType().equals("dismiss")) {
            reason = event.getReason();
            if (reason != null) {
                infoTvDismissResason.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                infoTvDismissResason.setText(reason);
            }
        }
    }

    /**
     * Picking a country enables the city picker; clearing resets both country and city to FJFLNX
     * and disables the city, since a city needs a country.
     */
    private void initWorkCountryDialog() {
        if (countryList == null || countryList.size() == 0) {
            return;
        }
        OptionPickerWithClear optionPicker = new OptionPickerWithClear(getActivity(), countryList);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0);
        optionPicker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        optionPicker.setSelectedIndex(0);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(Color.BLACK);
        optionPicker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        optionPicker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                infoTvWorkCity.setEnabled(true);
                // initSubmit reads this text back as the country value, so it is the list entry
                // itself.
                infoTvWorkCountry.setText(countryList.get(index));
                infoTvWorkCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        optionPicker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                infoTvWorkCity.setEnabled(false);
                infoTvWorkCountry.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvWorkCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                infoTvWorkCity.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvWorkCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        optionPicker.show();
    }

    /**
     * Preselects the entry matching the rank text, defaulting to index 0; with duplicates the last
     * match wins. An empty list shows the L8V8OY toast instead.
     */
    private void initRankDialog() {
        int selectedIndex = 0;
        if (rankList == null || rankList.size() == 0) {
            ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("L8V8OY"));
            return;
        }
        for (int i = 0; i < rankList.size(); i++) {
            if (infoTvRank.getText().toString().equals(rankList.get(i))) {
                selectedIndex = i;
            }
        }
        OptionPickerWithClear optionPicker = new OptionPickerWithClear(getActivity(), rankList);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0);
        optionPicker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        optionPicker.setSelectedIndex(selectedIndex);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(Color.BLACK);
        optionPicker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        optionPicker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                infoTvRank.setText(rankList.get(index));
                infoTvRank.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        optionPicker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                infoTvRank.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvRank.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        optionPicker.show();
    }

    /**
     * Loads the bundled city.json asset with fastjson into Province entries for a two-level picker
     * with counties hidden. A pick writes province and city separated by a space. Any failure,
     * such as a missing or malformed asset, is swallowed and no picker appears.
     */
    private void initWorkCityDialog() {
        try {
            ArrayList<Province> data = new ArrayList<>();
            //获取assets资源管理器
            AssetManager assetMg = _mActivity.getResources().getAssets();
            //通过管理器打开文件并读取
            data.addAll(JSON.parseArray(ConvertUtils.toString(assetMg.open("city.json")), Province.class));
            AddressPickerWithClear picker = new AddressPickerWithClear(_mActivity, data);
            picker.setShadowVisible(true);
            picker.setHideProvince(false);
            picker.setHideCounty(true);
            picker.setOnAddressPickListener(new AddressPickerWithClear.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // natives is rebuilt as exactly two entries, province then city, with empty
                    // codes.
                    natives.clear();
                    NativesBean native1 = new NativesBean();
                    native1.setName(province.getAreaName());
                    native1.setCode("");
                    NativesBean native2 = new NativesBean();
                    native2.setName(city.getAreaName());
                    native2.setCode("");
                    natives.add(native1);
                    natives.add(native2);

                    // The space here is the separator initSubmit replaces with '|'.
                    infoTvWorkCity.setText(province.getAreaName() + " " + city.getAreaName());
                    infoTvWorkCity.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                }
            });
            picker.setOnClearListener(new AddressPickerWithClear.OnClearListener() {
                @Override
                public void onClear() {
                    natives.clear();
                    infoTvWorkCity.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    infoTvWorkCity.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_tv_edit_info));
                }
            });
            picker.show();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the labor party names; an empty list gives the GGIEHY toast instead. Clearing writes
     * FJFLNX, which initSubmit sends as an empty string.
     */
    private void initLaborDialog() {
        if (laborList == null || laborList.size() == 0) {
            ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("GGIEHY"));
            return;
        }
        OptionPickerWithClear optionPicker = new OptionPickerWithClear(getActivity(), laborList);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0);
        optionPicker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        optionPicker.setSelectedIndex(0);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(Color.BLACK);
        optionPicker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        optionPicker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                infoTvLabor.setText(laborList.get(index));
                infoTvLabor.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        optionPicker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                infoTvLabor.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvLabor.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        optionPicker.show();
    }

    /**
     * Maps the picked label back to its code by comparing against each localized label;
     * employeeType is what initSubmit sends, while the text only displays.
     */
    private void initEmployeeTypeDialog() {
        if (employeeTypes == null || employeeTypes.size() == 0) {
            return;
        }
        OptionPicker optionPicker = new OptionPicker(getActivity(), employeeTypes);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0);
        optionPicker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        optionPicker.setSelectedIndex(0);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(Color.BLACK);
        optionPicker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (SAKIUtils.getLocalLanguage("OWN8GL").equals(employeeTypes.get(index))) {
                    employeeType = "FULL_TIME";
                } else if (SAKIUtils.getLocalLanguage("H3ELNX").equals(employeeTypes.get(index))) {
                    employeeType = "PART_TIME";
                } else if (SAKIUtils.getLocalLanguage("9210DD").equals(employeeTypes.get(index))) {
                    employeeType = "PRACTICE";
                } else if (SAKIUtils.getLocalLanguage("ON7SNB").equals(employeeTypes.get(index))) {
                    employeeType = "LABOUR_SERVICES";
                }
                infoTvEmployeeType.setText(employeeTypes.get(index));
                infoTvEmployeeType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        optionPicker.show();
    }

    /**
     * Picking writes the month count as text, which initSubmit sends as probation_period; clearing
     * writes FJFLNX, which is then left out.
     */
    private void initMonthDialog() {
        if (months == null || months.size() == 0) {
            return;
        }
        OptionPickerWithClear optionPicker = new OptionPickerWithClear(getActivity(), months);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0);
        optionPicker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        optionPicker.setSelectedIndex(0);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(Color.BLACK);
        optionPicker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        optionPicker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                infoTvProbationPeriod.setText(months.get(index));
                infoTvProbationPeriod.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        optionPicker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                infoTvProbationPeriod.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvProbationPeriod.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        optionPicker.show();
    }

    /**
     * Records which field is being edited before showing the shared dialog. The listeners are
     * attached once on creation and read mClickTimeType when they fire, so they act on the latest
     * field. setDate runs only on first creation, with today's date.
     */
    private void initDatePicker(String type) {
        mClickTimeType = type;
        if (mDateDialog == null) {
            mDateDialog = new DatePickerDialogWithDelete(getActivity());
            Calendar calendar = Calendar.getInstance();
            mDateDialog.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            mDateDialog.setBirthdayListener(new DatePickerDialogWithDelete.OnDatePickListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)) {
                        // Pads month and day to two digits: month 3 becomes 03 while 11 stays 11,
                        // so birthText matches the Y/M/D layout getTime expects.
                        if (Integer.parseInt(month) < 10) {
                            month = "0" + month;
                        } else {
                            month = "" + Integer.parseInt(month);
                        }
                        if (Integer.parseInt(day) < 10) {
                            day = "0" + day;
                        } else {
                            day = "" + Integer.parseInt(day);
                        }
                        String birthText = year + "/" + month + "/" + day;
                        switch (mClickTimeType) {
                            // The last working date sets no millisecond field; it asks the server
                            // for the matching login time and status through
                            // updateLastWorkikngDate.
                            case "last_work_date":
                                tvEditLastworkDataTip.setVisibility(View.GONE);
                                infoTvLastWorkDate.setText(birthText);
                                infoTvLastWorkDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                                updateLastWorkikngDate();
                                break;
                            // The other dates store milliseconds right away as well as the text.
                            case "leave_date":
                                infoTvLeaveDate.setText(birthText);
                                leaveDate = getTime(birthText);
                                infoTvLeaveDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                                break;
                            case "regularization_date":
                                regularizationDate = getTime(birthText);
                                infoTvRegularizationDate.setText(birthText);
                                infoTvRegularizationDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                                break;
                            case "join_date":
                                joinDate = getTime(birthText);
                                infoTvJoinDate.setText(birthText);
                                infoTvJoinDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                                break;
                            case "start_work":
                                startWorkDate = getTime(birthText);
                                infoTvStartWork.setText(birthText);
                                infoTvStartWork.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                                break;
                            case "labor_date":
                                laborDate = getTime(birthText);
                                infoTvLaborDate.setText(birthText);
                                infoTvLaborDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                                break;
                        }
                    }
                }
            });
            // Clearing the last working date re-evaluates the tip against the current status text,
            // so a Z5IFC1 status shows it again; the other dates null their field, which
            // initSubmit then leaves out.
            mDateDialog.setOnClearListener(new DatePickerDialogWithDelete.OnDatePickClearListener() {
                @Override
                public void onClick() {
                    switch (mClickTimeType) {
                        case "last_work_date":
                            infoTvLastWorkDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            infoTvLastWorkDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                            showLastWorkTip(infoTvLastEmployeeStatus.getText().toString());
                            break;
                        case "leave_date":
                            leaveDate = null;
                            infoTvLeaveDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            infoTvLeaveDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                            break;
                        case "regularization_date":
                            regularizationDate = null;
                            infoTvRegularizationDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            infoTvRegularizationDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                            break;
                        case "join_date":
                            joinDate = null;
                            infoTvJoinDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            infoTvJoinDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                            break;
                        case "start_work":
                            startWorkDate = null;
                            infoTvStartWork.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            infoTvStartWork.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                            break;
                        case "labor_date":
                            laborDate = null;
                            infoTvLaborDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            infoTvLaborDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                            break;
                    }
                }
            });
        }
        mDateDialog.show();
    }

    /**
     * Sends the chosen last working date and refreshes the last-login and status views from the
     * answer. The view null check matters because ButterKnife's unbind nulls them and the answer
     * can arrive after the view is gone. getEndLandTime is concatenated with an empty string so
     * setEndLandLogin receives a string; one that does not parse is caught there.
     */
    private void updateLastWorkikngDate() {
        updateLastWorkingDateSubscriber = new PageDataSubscriberOnNext<LastWorkingDateEntity>() {

            @Override
            public void onNext(LastWorkingDateEntity data) {
                if (infoTvLastLoginTime != null && infoTvLastEmployeeStatus != null) {
                    setEndLandLogin(data.getEndLandTime() + "");
                    setLastStatus(data.getEmployeeStatus());
                }
            }
        };
        // Without an employee id no request is made, though the handler is still replaced.
        if (employeeId == null) {
            return;
        }
        String lastworkDate = getTime(infoTvLastWorkDate.getText().toString());
        // The date goes as milliseconds at midnight, from getTime.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getLastWorkingDate(new ServiceProgressSubscriber<LastWorkingDateEntity>(updateLastWorkingDateSubscriber, mContext), employeeId, lastworkDate);
    }

    /**
     * Confirm closes the dialog and deletes the employee in the cached company; success goes to
     * deleteSubscriber, which navigates away. Cancel only closes.
     */
    private void initDeleteDialog() {
        CustomDialog dialog = new CustomDialog(getActivity(), R.style.customDialog, R.layout.dialog_delete_company);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tvTips.setText(SAKIUtils.getLocalLanguage("MJ0RZ7"));
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvConfirm.setText(SAKIUtils.getLocalLanguage("H2R806"));
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                OrganizationDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).deleteEmployee(new ServiceProgressSubscriber<Object>(deleteSubscriber, _mActivity), employeeId, companyId);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Turns Y/M/D text into milliseconds at midnight: slashes become dashes and 00:00:00 is
     * appended before TimeUtils.string2Milliseconds, so Y/M/D is parsed as Y-M-D 00:00:00, and the
     * result is returned as a decimal string.
     */
    private String getTime(String date) {
        date = date.replace("/", "-");
        date = date + " 00:00:00";
        long milliseconds = TimeUtils.string2Milliseconds(date);
        return String.valueOf(milliseconds);
    }

    /**
     * Same conversion for Y/M/D h:m text, appending :00 seconds, so Y/M/D h:m is parsed as Y-M-D
     * h:m:00.
     */
    private String getDataTime(String date) {
        date = date.replace("/", "-");
        date = date + ":00";
        long milliseconds = TimeUtils.string2Milliseconds(date);
        return String.valueOf(milliseconds);
    }

    /**
     * Builds a new date-time dialog each time, starting from the current last-login text when it
     * reads as Y/M/D h:m, otherwise from today at 00:00. Parsing errors are caught, so values
     * parsed before a failure are kept and the rest fall back to those defaults.
     */
    private void initEndLoginDataPicker() {
        mEndLoginDateDialog = new DateTimePickerDialog(_mActivity, true);
        String oldEndLoginTime = infoTvLastLoginTime.getText().toString();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String hour = "00";
        String min = "00";
        try {
            if (oldEndLoginTime != null && !oldEndLoginTime.equals(SAKIUtils.getLocalLanguage("FJFLNX"))) { //yyyy/mm/dd HH:mm
                String[] data = oldEndLoginTime.split(" ");
                if (data.length > 1) {
                    // The date part is used only with at least three slash-separated pieces, and
                    // the time only with at least two colon-separated pieces.
                    if (data[0].contains("/")) {
                        String[] ymd = data[0].split("/");
                        if (ymd.length >= 3) {
                            year = Integer.parseInt(ymd[0]);
                            mouth = Integer.parseInt(ymd[1]);
                            day = Integer.parseInt(ymd[2]);
                        }
                    }
                    String[] hmsm = data[1].split(":");
                    if (hmsm.length >= 2) {
                        hour = hmsm[0];
                        min = hmsm[1];
                    }
                }
            }
        } catch (Exception e) {

        }
        // Months here are 1-based, matching the Calendar.MONTH + 1 default above.
        mEndLoginDateDialog.setDate(year, mouth, day, hour, min);
        mEndLoginDateDialog.setBirthdayListener(new DateTimePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day, String hour, String min) {
                // A pick without year, month, day or hour is ignored; the minute is not checked.
                if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day) || TextUtils.isEmpty(hour)) {
                    return;
                }
                // Builds Y/M/D h:m with month and day passed through TimeUtils.dataParseZero, the
                // layout setEndLandLogin writes and getDataTime reads.
                String date = year + "/" + TimeUtils.dataParseZero(Integer.parseInt(month)) + "/" + TimeUtils.dataParseZero(Integer.parseInt(day)) + " " + hour + ":" + min;
                if (infoTvLastLoginTime != null) {
                    infoTvLastLoginTime.setText(date);
                    infoTvLastLoginTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                }
            }
        });
        mEndLoginDateDialog.setOnClearListener(new DateTimePickerDialog.OnDatePickClearListener() {
            @Override
            public void onClick() {
                // Clearing shows FJFLNX, so initSubmit does not recompute endLandTime from the
                // text.
                infoTvLastLoginTime.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvLastLoginTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        mEndLoginDateDialog.show();
    }

    /**
     * Opens the status picker, preselecting the entry equal to the status text at its first
     * creation.
     */
    private void initemployeeStatusDialog() {
        if (employeeStatusList == null || employeeStatusList.size() == 0) {
            return;
        }
        if (statusPicker == null) {
            statusPicker = new OptionPicker(_mActivity, employeeStatusList);
            statusPicker.setCanceledOnTouchOutside(false);
            statusPicker.setDividerRatio(0);
            statusPicker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
            statusPicker.setCycleDisable(true);
            statusPicker.setTextSize(14);
            statusPicker.setTextColor(Color.BLACK);
            statusPicker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            int index = 0;
            for (int i = 0; i < employeeStatusList.size(); i++) {
                if (infoTvLastEmployeeStatus.getText().toString().equals(employeeStatusList.get(i))) {
                    index = i;
                }
            }
            statusPicker.setSelectedIndex(index);
            statusPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Changing to a status other than the loaded label resets the last working
                    // date to FJFLNX, while picking the loaded status keeps it. The tip check then
                    // runs, so choosing Z5IFC1 with no date shows the tip and blocks saving.
                    if (!item.equals(employeeStatus)) {
                        infoTvLastWorkDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        infoTvLastWorkDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                    }
                    showLastWorkTip(item);
                    infoTvLastEmployeeStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                    // The label itself is what initSubmit maps to inservice or resigned.
                    infoTvLastEmployeeStatus.setText(item);
                }
            });
        }
        statusPicker.show();
    }

    /**
     * Shows the last-working-date tip only when the given status is the Z5IFC1 label and the date
     * view shows FJFLNX; any other combination hides it. initSubmit refuses to save while it is
     * visible.
     */
    private void showLastWorkTip(String item) {
        if (item.equals(SAKIUtils.getLocalLanguage("Z5IFC1")) && (infoTvLastWorkDate.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX")))) {
            tvEditLastworkDataTip.setVisibility(View.VISIBLE);
        } else {
            tvEditLastworkDataTip.setVisibility(View.GONE);
        }
    }
}
