/*
 * Gathers an invited employee's onboarding details and passes them to GuideEmployeeGroupActivity.
 * The details are departments, positions, commission organizations, job number, company email,
 * employee type and start and join dates. newInstance arguments supply the invitee, an optional
 * preselected department and a JSON commission list. The chooser screens opened from the rows
 * report back through EventBus events, which rebuild the lists and the text of the rows that show
 * them. Selections live in fields: departments as a Gson JSON string, positions and commission
 * organizations as id lists, dates as millisecond strings and the type as a fixed code, all read
 * when the invite or skip link is tapped.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeGroupActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.GuideEmployeeCompleteEvent;
import com.mellevel.bipolite.event.organization_setting.PositionEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.CommissionDataRequest;
import com.mellevel.bipolite.kotlin.bean.PositionListEntity;
import com.mellevel.bipolite.kotlin.view.CommissionOrganizationActivity;
import com.mellevel.bipolite.kotlin.view.PositionListActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosted by GuideEmployeeInfoActivity; mContext holds that activity, which is used to start the
 * next screens and to finish the flow.
 */
public class GuideEmployeeInfoFragment extends BaseChildFragment {
    /**
     * The toolbar views resolve through the com.mellevel.bipolite.online R class, while the form
     * views below use com.mellevel.bipolite.R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.employee_info_tv_title)
    TextView employeeInfoTvTitle;
    @BindView(R.id.employee_info_tv_position)
    TextView employeeInfoTvPosition;
    @BindView(R.id.info_tv_department_name)
    TextView infoTvDepartmentName;
    @BindView(R.id.info_tv_position)
    TextView infoTvPosition;
    @BindView(R.id.employee_info_tv_number)
    TextView employeeInfoTvNumber;
    @BindView(R.id.info_tv_job_number)
    EditText infoTvJobNumber;
    @BindView(R.id.employee_info_tv_email)
    TextView employeeInfoTvEmail;
    @BindView(R.id.info_tv_company_email)
    EditText infoTvCompanyEmail;
    @BindView(R.id.employee_info_tv_start)
    TextView employeeInfoTvStart;
    @BindView(R.id.info_tv_start_work)
    TextView infoTvStartWork;
    @BindView(R.id.employee_info_tv_join)
    TextView employeeInfoTvJoin;
    @BindView(R.id.info_tv_join_in)
    TextView infoTvJoinIn;
    @BindView(R.id.guide_tv_invite)
    TextView guideTvInvite;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * must not be touched after the release.
     */
    Unbinder unbinder;
    @BindView(R.id.info_ll_department_name)
    LinearLayout infoLlDepartmentName;
    @BindView(R.id.info_ll_position)
    LinearLayout infoLlPosition;
    @BindView(R.id.info_ll_start_work)
    LinearLayout infoLlStartWork;
    @BindView(R.id.info_ll_join_in)
    LinearLayout infoLlJoinIn;
    @BindView(R.id.employee_info_tv_type)
    TextView employeeInfoTvType;
    @BindView(R.id.info_tv_employee_type)
    TextView infoTvEmployeeType;
    @BindView(R.id.info_ll_employee_type)
    LinearLayout infoLlEmployeeType;
    @BindView(R.id.employee_info_tv_rank)
    TextView employeeInfoTvRank;
    @BindView(R.id.info_tv_rank)
    TextView infoTvRank;
    @BindView(R.id.info_ll_rank)
    LinearLayout infoLlRank;
    @BindView(R.id.info_tv_commission_department_name)
    TextView infoTvCommissionDepartmentName;
    @BindView(R.id.info_ll_commission_department_name)
    LinearLayout infoLlCommissionDepartmentName;
    @BindView(R.id.info_tv_commission_department_name_title)
    TextView infoTvCommissionDepartmentNameTitle;
    @BindView(R.id.info_tv_department_name_title)
    TextView infoTvDepartmentNameTitle;
    @BindView(R.id.guide_tv_des)
    TextView guideTvDes;
    @BindView(R.id.guide_tv_subtitle)
    TextView guideTvSubtitle;
    @BindView(R.id.guide_tv_into)
    TextView guideTvInto;

    /**
     * Set in onCreate only when the host is a BaseActivity; initView, the click handler and both
     * intent builders dereference it.
     */
    private GuideEmployeeInfoActivity mContext;
    /**
     * Position ids in the same order as positionList, rebuilt on each position event and sent as
     * the "position" array on the invite path.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private List<EmployeeOrganizationInfoEntity.PositionDetailEntity> positionList = new ArrayList<>();
    /**
     * Currently selected departments; jsonList is always rebuilt from this list right after it
     * changes, so the two stay in step.
     */
    List<OrganizationChooseEntity.ChooseEntity> departmentList = new ArrayList<>();
    /**
     * Gson JSON of departmentList, passed to the department chooser as its current selection and
     * forwarded as "departmentIds" on both exit paths.
     */
    private String jsonList;
    /**
     * Epoch milliseconds as a string, set by the date picker; stays null until a date is picked,
     * and null is then what goes into the bundle.
     */
    private String startDate;
    private String joinDate;
    private String companyId;
    /**
     * Holds FULL_TIME, PART_TIME, PRACTICE or LABOUR_SERVICES; initView starts it at FULL_TIME to
     * match the first picker option.
     */
    private String emloyeeType;
    private String departmentId;
    private String departmentName;
    private String ejaId;
    private String noticeId;
    private String inviteeUser;
    private String type;
    /**
     * Raw JSON array of DataModel items from the arguments, parsed once in initView into
     * commissionList.
     */
    private String commission;
    private List<DataModel> commissionList = new ArrayList<>();
    /**
     * Commission organization ids in the same order as commissionList, sent as "commissionIds"
     * when the invite link is tapped.
     */
    private ArrayList<String> commissionIdList = new ArrayList<>();
    /**
     * Argument keys shared by newInstance and onCreate; changing one key without the other
     * silently leaves the field null.
     */
    public static final String INVITEE_USER = "invitee_user";
    public static final String DEPARTMENT_NAME = "department_name";
    public static final String DEPARTMENT_ID = "department_id";
    public static final String EJA_ID = "eja_id";
    public static final String NOTICE_ID = "notice_id";
    public static final String TYPE = "type";
    public static final String COMMISSION = "commission";

    /**
     * Stores every value in the argument bundle so it survives fragment re-creation. Any argument
     * may be null; initView then falls back to placeholders and an empty selection.
     */
    public static GuideEmployeeInfoFragment newInstance(String inviteeUser, String departmentName, String departmentId,
                                                        String ejaId, String noticeId, String type, String commission) {
        Bundle args = new Bundle();
        args.putString(INVITEE_USER, inviteeUser);
        args.putString(DEPARTMENT_NAME, departmentName);
        args.putString(DEPARTMENT_ID, departmentId);
        args.putString(EJA_ID, ejaId);
        args.putString(NOTICE_ID, noticeId);
        args.putString(TYPE, type);
        args.putString(COMMISSION, commission);

        GuideEmployeeInfoFragment fragment = new GuideEmployeeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was built without newInstance; every field
        // then stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            inviteeUser = bundle.getString(INVITEE_USER);
            departmentName = bundle.getString(DEPARTMENT_NAME);
            departmentId = bundle.getString(DEPARTMENT_ID);
            ejaId = bundle.getString(EJA_ID);
            noticeId = bundle.getString(NOTICE_ID);
            type = bundle.getString(TYPE);
            commission = bundle.getString(COMMISSION);
        }

        // The check is against BaseActivity but the cast is to GuideEmployeeInfoActivity, so the
        // host must be that activity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuideEmployeeInfoActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_employee_info, container, false);
        // Binding must happen before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);

        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so both calls must stay in these matching lifecycle callbacks.
        EventBus.getDefault().register(this);

        initView();

        return view;
    }

    /**
     * Fills labels and placeholders, seeds the department and commission selections from the
     * arguments, prepares the employee type options and asks the server whether the commission row
     * should be visible.
     */
    private void initView() {
        // The cached company id is used both for the service status query below and for the
        // position list request body.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Every label comes from SAKIUtils.getLocalLanguage by key; the same key FJFLNX serves as
        // the empty-row placeholder throughout the file.
        employeeInfoTvTitle.setText(SAKIUtils.getLocalLanguage("YD2WTP"));
        employeeInfoTvPosition.setText(SAKIUtils.getLocalLanguage("A1O17L"));
        employeeInfoTvNumber.setText(SAKIUtils.getLocalLanguage("KNF02F"));
        employeeInfoTvEmail.setText(SAKIUtils.getLocalLanguage("WEA3D6"));
        employeeInfoTvStart.setText(SAKIUtils.getLocalLanguage("RGYX4Z"));
        employeeInfoTvType.setText(SAKIUtils.getLocalLanguage("1V335B"));
        employeeInfoTvJoin.setText(SAKIUtils.getLocalLanguage("RM5H1N"));

        infoTvDepartmentNameTitle.setText(SAKIUtils.getLocalLanguage("NY9A5A"));
        infoTvDepartmentName.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvJobNumber.setHint(SAKIUtils.getLocalLanguage("LV1120"));
        infoTvCompanyEmail.setHint(SAKIUtils.getLocalLanguage("LV1120"));

        infoTvStartWork.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvJoinIn.setText(SAKIUtils.getLocalLanguage("FJFLNX"));

        infoTvPosition.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        infoTvEmployeeType.setText(SAKIUtils.getLocalLanguage("OWN8GL"));
        guideTvInvite.setText(SAKIUtils.getLocalLanguage("MREL83"));
        guideTvInto.setText(SAKIUtils.getLocalLanguage("6ACPG6"));
        // The localized template's "{mumber}" token is replaced with the invitee wrapped in a font
        // tag, and Html.fromHtml renders it. For example, an invitee value X turns
        // "...{mumber}..." into "...<font color='#2E7DE0' size='14'>X</font>...".
        if (!TextUtils.isEmpty(inviteeUser)) {
            String content = SAKIUtils.getLocalLanguage("D5ATL3");
            String str = content.replace("{mumber}", "<font color='#2E7DE0' size='14'>" + inviteeUser + "</font>");
            guideTvDes.setText(Html.fromHtml(str));
        }

        // ORing keeps the existing paint flags and only adds the underline.
        guideTvInto.getPaint().setFlags(guideTvInto.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Overwrites the placeholder set above with the preselected department name from the
        // arguments.
        infoTvDepartmentName.setText(departmentName);
        infoTvDepartmentName.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        // A department is seeded only when both id and name are non-empty; otherwise the list
        // stays empty and jsonList becomes "[]".
        departmentList.clear();
        if (!TextUtils.isEmpty(departmentId) && !TextUtils.isEmpty(departmentName)) {
            OrganizationChooseEntity.ChooseEntity chooseEntity = new OrganizationChooseEntity.ChooseEntity();
            chooseEntity.setOrgId(departmentId);
            chooseEntity.setOrgName(departmentName);
            departmentList.add(chooseEntity);
        }
        jsonList = new Gson().toJson(departmentList);

        commissionList.clear();
        commissionIdList.clear();
        // A null argument leaves both commission lists empty, so the row shows the placeholder.
        if (null != commission) {
            commissionList.addAll((Collection<DataModel>) new Gson().fromJson(commission, new TypeToken<List<DataModel>>() {
            }.getType()));
        }
        // Names and ids are collected in the same order. For example, items (a, Sales) and (b,
        // East) show "Sales\nEast" and give commissionIdList [a, b].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < commissionList.size(); i++) {
            list.add(commissionList.get(i).getName());
            commissionIdList.add(commissionList.get(i).getId());
        }
        // An empty selection shows the placeholder in the hint color; any selection uses the title
        // color.
        if (list.size() > 0) {
            infoTvCommissionDepartmentName.setText(TextUtils.join("\n", list));
            infoTvCommissionDepartmentName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
        } else {
            infoTvCommissionDepartmentName.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            infoTvCommissionDepartmentName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
        }
        emloyeeType = "FULL_TIME";
        // The order of these four entries is what the option picker displays. The type code is
        // chosen later by comparing text, not index.
        employeeTypes.clear();
        employeeTypes.add(SAKIUtils.getLocalLanguage("OWN8GL"));
        employeeTypes.add(SAKIUtils.getLocalLanguage("H3ELNX"));
        employeeTypes.add(SAKIUtils.getLocalLanguage("9210DD"));
        employeeTypes.add(SAKIUtils.getLocalLanguage("ON7SNB"));

        // The commission row is hidden unless the commission service is active
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                // Any status other than these two, including an unexpected value, makes the row
                // visible.
                if ("UNOPENED_SERVICES".equals(s)) {
                    infoLlCommissionDepartmentName.setVisibility(View.GONE);
                } else if ("EXPIRED_SERVICES".equals(s)) {
                    infoLlCommissionDepartmentName.setVisibility(View.GONE);
                } else {
                    infoLlCommissionDepartmentName.setVisibility(View.VISIBLE);
                }
            }

        }, mContext), companyId, "Commission");
    }

    /**
     * Unbinds the views and unregisters from EventBus, undoing the two setup steps of
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for every tappable row and link, dispatched on the view id.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.info_ll_department_name, R.id.info_ll_position,
            R.id.info_ll_rank, R.id.info_ll_start_work, R.id.info_ll_employee_type, R.id.info_ll_join_in,
            R.id.guide_tv_invite, R.id.guide_tv_into, R.id.info_ll_commission_department_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.info_ll_department_name:
                // The chooser receives the current selection as jsonList under "departmentList";
                // the new choice comes back through DepartmentEvent to chooseDepartment.
                Intent intentDepartment = new Intent();
                intentDepartment.setClass(mContext, CommonChooseDepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "guide_employee");
                bundle.putString("departmentList", jsonList);
                intentDepartment.putExtras(bundle);
                mContext.startActivity(intentDepartment);

                break;
            case R.id.info_ll_position:
                // Builds the fastjson body {"coOrgId": companyId}; if companyId is null, fastjson
                // stores the key with a null value.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("coOrgId", companyId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body =
                        RequestBody.create(MediaType.parse("application/json"), obj.toString());

                // The position list screen opens only when the server returns at least one
                // position; otherwise a toast is shown. The screen receives the positions already
                // chosen here, not the response, and the choice returns as a PositionEvent of type
                // "position".
                CommissionDataRequest.Companion.getInstance(MyApp.getApp().getApplicationContext())
                        .postPositionList(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<PositionListEntity>() {
                            @Override
                            public void onNext(PositionListEntity s) {
                                if (s != null && s.getPositionVoList().size() > 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), PositionListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("positionList", new Gson().toJson(positionList));
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                } else
                                    ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("KA7E7W"));

                            }
                        }, getActivity()), body, 0, 0);

                break;
            case R.id.info_ll_commission_department_name:
                // The commission organization screen receives the current commissionList as JSON;
                // the new choice returns as a PositionEvent of type "commission".
                Intent intentCommission = new Intent();
                intentCommission.setClass(getActivity(), CommissionOrganizationActivity.class);
                Bundle bundleInfo = new Bundle();
                bundleInfo.putString("commissionList", new Gson().toJson(commissionList));
                intentCommission.putExtras(bundleInfo);
                getActivity().startActivity(intentCommission);
                break;
            // Both date rows share one picker; the tag decides which row and field the result goes
            // to.
            case R.id.info_ll_start_work:
                initDatePicker("start");
                break;
            case R.id.info_ll_join_in:
                initDatePicker("join");
                break;
            case R.id.info_ll_employee_type:
                initEmployeeType();
                break;
            case R.id.guide_tv_invite://下一步
                initIntent();
                break;
            case R.id.guide_tv_into:
                initIntentNull();
                break;
        }
    }

    /**
     * Lets a later screen of the flow close this host by posting a "complete" event; the null
     * check covers a host that was not captured in onCreate.
     */
    @Subscribe
    public void finish(GuideEmployeeCompleteEvent result) {
        if (result.getType().equals("complete")) {
            if (mContext != null) mContext.finish();
        }
    }

    /**
     * Handles two result kinds on one event class, told apart by getType.
     */
    @Subscribe
    public void positionEvent(PositionEvent result) {
        if ("position".equals(result.getType())) {
            // An empty position payload skips the whole block, so the previous position selection
            // and its text stay as they were.
            if (!TextUtils.isEmpty(result.getData())) {
                positionList.clear();
                if (null != result.getData()) {
                    List<DataModel> data = new Gson().fromJson(result.getData(), new TypeToken<List<DataModel>>() {
                    }.getType());
                    for (int i = 0; i < data.size(); i++) {
                        EmployeeOrganizationInfoEntity.PositionDetailEntity entity = new EmployeeOrganizationInfoEntity
                                .PositionDetailEntity();
                        entity.setName(data.get(i).getName());
                        entity.setPositionId(data.get(i).getId());
                        positionList.add(entity);
                    }
                }
                // idList is rebuilt from positionList so the ids sent on invite match the names
                // shown.
                idList.clear();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < positionList.size(); i++) {
                    list.add(positionList.get(i).getName());
                    idList.add(positionList.get(i).getPositionId());
                }
                if (list.size() > 0) {
                    infoTvPosition.setText(TextUtils.join("\n", list));
                    infoTvPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
                } else {
                    infoTvPosition.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    infoTvPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
                }
            }
        } else if ("commission".equals(result.getType())) {
            // Unlike positions, a null commission payload clears the selection and shows the
            // placeholder.
            commissionList.clear();
            commissionIdList.clear();
            if (null != result.getData()) {
                commissionList.addAll((Collection<DataModel>) new Gson().fromJson(result.getData(), new TypeToken<List<DataModel>>() {
                }.getType()));
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < commissionList.size(); i++) {
                list.add(commissionList.get(i).getName());
                commissionIdList.add(commissionList.get(i).getId());
            }
            if (list.size() > 0) {
                infoTvCommissionDepartmentName.setText(TextUtils.join("\n", list));
                infoTvCommissionDepartmentName
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.color_little_title));
            } else {
                infoTvCommissionDepartmentName.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                infoTvCommissionDepartmentName
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.color_tv_edit_info));
            }
        }
    }

    /**
     * Replaces the department selection entirely with the chooser's result. A null list clears it,
     * and the row then shows empty text, not the placeholder.
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent event) {
        departmentList.clear();

        List<DataModel> datas = new ArrayList<>();
        if (null != event.getChooseList()) {
            datas = new Gson().fromJson(event.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            OrganizationChooseEntity.ChooseEntity chooseEntity = new OrganizationChooseEntity.ChooseEntity();
            chooseEntity.setOrgId(datas.get(i).getId());
            chooseEntity.setOrgName(datas.get(i).getName());
            departmentList.add(chooseEntity);
            list.add(datas.get(i).getName());
        }
        infoTvDepartmentName.setText(TextUtils.join("\n", list));

        // Keeps jsonList in step with departmentList, so reopening the chooser shows the latest
        // choice.
        jsonList = new Gson().toJson(departmentList);
    }

    //员工入职信息
    private void initIntent() {
        // Sends everything collected. Departments go as JSON, commission organizations and
        // positions as id arrays, and job number and email as typed text, possibly empty. Dates
        // are null when none was picked.
        Intent intent = new Intent();
        intent.setClass(mContext, GuideEmployeeGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("noticeId",noticeId);
        bundle.putString("ejaId", ejaId);
        bundle.putString("inviteeUser", inviteeUser);
        bundle.putString("departmentIds", jsonList);
        bundle.putStringArrayList("commissionIds", commissionIdList);
        bundle.putStringArrayList("position", idList);
        bundle.putString("jobNum", infoTvJobNumber.getText().toString());
        bundle.putString("email", infoTvCompanyEmail.getText().toString());
        bundle.putString("employeeType", emloyeeType);
        bundle.putString("startDate", startDate);
        bundle.putString("joinDate", joinDate);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    //跳过
    private void initIntentNull() {
        // Skip path: only the identifiers, departments and employee type go forward; positions,
        // commissions, job number, email and dates are left out.
        Intent intent = new Intent();
        intent.setClass(mContext, GuideEmployeeGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("noticeId",noticeId);
        bundle.putString("ejaId", ejaId);
        bundle.putString("inviteeUser", inviteeUser);
        bundle.putString("departmentIds", jsonList);
        bundle.putString("employeeType", emloyeeType);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Shows the employee type options. The empty check guards a call made before initView has
     * filled the list.
     */
    private void initEmployeeType() {
        if (null == employeeTypes || employeeTypes.size() == 0) {
            return;
        }
        OptionPicker picker = new OptionPicker(_mActivity, employeeTypes);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        // The picker opens on the first option every time, not on the current choice.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int index, String item) {
                // The code is chosen by matching the picked text against the localized strings
                // again. For example, picking index 1 shows the H3ELNX text and sets PART_TIME. If
                // no string matches, emloyeeType keeps its previous value.
                infoTvEmployeeType.setText(employeeTypes.get(index));
                infoTvEmployeeType.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                if (employeeTypes.get(index).equals(SAKIUtils.getLocalLanguage("OWN8GL"))) {
                    emloyeeType = "FULL_TIME";
                } else if (employeeTypes.get(index).equals(SAKIUtils.getLocalLanguage("H3ELNX"))) {
                    emloyeeType = "PART_TIME";
                } else if (employeeTypes.get(index).equals(SAKIUtils.getLocalLanguage("9210DD"))) {
                    emloyeeType = "PRACTICE";
                } else if (employeeTypes.get(index).equals(SAKIUtils.getLocalLanguage("ON7SNB"))) {
                    emloyeeType = "LABOUR_SERVICES";
                }
            }
        });
        picker.show();
    }

    /**
     * Filled in initView; the option picker and its listener both read from it.
     */
    List<String> employeeTypes = new ArrayList<>();

    /**
     * Builds a date picker for the row named by type, which must be "start" or "join"; any other
     * value picks nothing.
     */
    private void initDatePicker(final String type) {
        final DatePicker picker = new DatePicker(_mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(_mActivity, 10));
        // Allowed range runs from 1950-01-01 to 2100-01-01, and the picker opens on today.
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based while the picker expects 1 to 12, so March (MONTH 2)
        // becomes 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // The row shows year/month/day, while the stored value is the same date at
                // midnight parsed by TimeUtils.string2Milliseconds and kept as a string.
                if ("start".equals(type)) {
                    infoTvStartWork.setText(year + '/' + month + '/' + day);
                    infoTvStartWork.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                    String workDate = year + "-" + month + "-" + day + " 00:00:00";
                    Long startLong = TimeUtils.string2Milliseconds(workDate);
                    startDate = String.valueOf(startLong);

                } else if ("join".equals(type)) {
                    infoTvJoinIn.setText(year + '/' + month + '/' + day);
                    infoTvJoinIn.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                    String joinDateStr = year + "-" + month + "-" + day + " 00:00:00";
                    Long joinLong = TimeUtils.string2Milliseconds(joinDateStr);
                    joinDate = String.valueOf(joinLong);

                }
            }
        });
        // Each wheel callback rebuilds the title from the value just wheeled plus the current
        // selection of the other two columns, so the title tracks the picker live.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }
}
