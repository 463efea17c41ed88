/*
 * Final step of an employee setup guide: the user picks an attendance group, a leave group and a
 * claim group, then submits them with the employee details passed in as arguments. newInstance
 * packs every value into the arguments Bundle, onCreate reads them back, and onCreateView binds
 * the views, registers on EventBus, fills the labels and builds the shared success subscriber. The
 * choices come back as GuideEmployeeAttendanceEvent posts to getData, and initChoose enables the
 * invite button only once all three group ids are set. The type argument picks which of four
 * requests the button sends, and the same type decides where the success callback navigates.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeChooseActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeClaimActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeGroupActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeLeaveActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingCompleteActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.entity.EmployOnboardingEntity;
import com.mellevel.bipolite.entity.GuideEmployeeOnboardRequestBody;
import com.mellevel.bipolite.entity.GuideEmployeeRequestBody;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.entity.TodoAllPassRequstBody;
import com.mellevel.bipolite.event.GuideEmployeeAttendanceEvent;
import com.mellevel.bipolite.event.GuideEmployeeCompleteEvent;
import com.mellevel.bipolite.event.MainEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the three chosen group ids and the employee data from the arguments until the invite
 * button sends them in one request.
 */
public class GuideEmployeeGroupFragment extends BaseChildFragment {

    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.employee_setting_tv_title)
    TextView employeeSettingTvTitle;
    @BindView(R.id.employee_setting_tv_attendance)
    TextView employeeSettingTvAttendance;
    @BindView(R.id.guide_tv_attendance)
    TextView guideTvAttendance;
    @BindView(R.id.guide_ll_attendance)
    LinearLayout guideLlAttendance;
    @BindView(R.id.employee_setting_tv_leave)
    TextView employeeSettingTvLeave;
    @BindView(R.id.guide_tv_leave_group)
    TextView guideTvLeaveGroup;
    @BindView(R.id.guide_ll_leave_group)
    LinearLayout guideLlLeaveGroup;
    @BindView(R.id.employee_setting_tv_claim)
    TextView employeeSettingTvClaim;
    @BindView(R.id.guide_tv_cliam_group)
    TextView guideTvCliamGroup;
    @BindView(R.id.guide_ll_claim_group)
    LinearLayout guideLlClaimGroup;
    @BindView(R.id.guide_tv_invite)
    TextView guideTvInvite;
    @BindView(R.id.guide_tv_des)
    TextView guideTvDes;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.guide_tv_subtitle)
    TextView guideTvSubtitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    /**
     * Host activity, set only in onCreate when the host is a BaseActivity; used for intents,
     * colours, drawables and finish().
     */
    private GuideEmployeeGroupActivity mContext;
    /**
     * Argument keys written by newInstance and read back by onCreate; each constant is the Bundle
     * key for the field of matching meaning.
     */
    public static final String NOTICE_ID = "notice_id";
    public static final String EJA_ID = "eja_id";
    public static final String DEPARTMENT_ID = "department_id";
    public static final String INVITEE_USER = "invitee_user";
    public static final String EMAIL = "email";
    public static final String JOB_NUM = "job_num";
    public static final String EMPLOYEE_TYPE = "employee_type";
    public static final String START_DATE = "start_date";
    public static final String JOIN_DATE = "join_date";
    public static final String TYPE = "type";
    public static final String ID_LIST = "id_list";
    public static final String POSITION = "position";
    public static final String COMMISSION_LIST = "commission_list";
    private String type;
    private String noticeId;
    private String ejaId;
    private String departmentIds;
    /**
     * Despite the name, this holds JSON array text of chosen organisation entities; initView
     * parses it into org ids in mList.
     */
    private String inviteeUser;
    private String email;
    private String jobNum;
    private String startDate;
    private String joinDate;
    /**
     * Org ids taken from departmentIds in array order, sent as the department list by initSubmit
     * and initOnboardingSubmit.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Form ids sent as the filter list by the batch approval in initFoldMutipleSubmit.
     */
    private List<String> idList = new ArrayList<>();
    private List<String> position = new ArrayList<>();
    private List<String> commissionList = new ArrayList<>();
    /**
     * The three group ids are set only by getData; until all three are non-empty, initChoose keeps
     * the invite button disabled.
     */
    private String leaveGroupId;
    private String attendanceGroupId;
    private String claimGroupId;
    /**
     * One success subscriber shared by all four submit methods; it is built in onCreateView,
     * before any click can start a request.
     */
    private PageDataSubscriberOnNext postSubscriber;
    private String employeeType;
    /**
     * Read from ACache under "employee_id" in initView and used only by the batch approval
     * request.
     */
    private String employeeId;

    /**
     * Stores every value in the arguments Bundle rather than in fields, because the framework
     * restores arguments when it recreates the fragment.
     */
    public static GuideEmployeeGroupFragment newInstance(String noticeId, String ejaId, String departmentId,
                                                         String inviteeUser, String email, String jobNum, String employeeType,
                                                         String startDate, String joinDate, String flag,
                                                         ArrayList<String> position, ArrayList<String> idList, ArrayList<String> commissionList) {
        Bundle args = new Bundle();
        args.putString(NOTICE_ID, noticeId);
        args.putString(EJA_ID, ejaId);
        args.putString(DEPARTMENT_ID, departmentId);
        args.putString(INVITEE_USER, inviteeUser);
        args.putString(EMAIL, email);
        args.putString(JOB_NUM, jobNum);
        args.putString(EMPLOYEE_TYPE, employeeType);
        args.putString(START_DATE, startDate);
        args.putString(JOIN_DATE, joinDate);
        // The flag parameter is stored under TYPE and becomes the type field.
        args.putString(TYPE, flag);
        args.putStringArrayList(POSITION, position);
        args.putStringArrayList(ID_LIST, idList);
        args.putStringArrayList(COMMISSION_LIST, commissionList);
        GuideEmployeeGroupFragment fragment = new GuideEmployeeGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            noticeId = bundle.getString(NOTICE_ID);
            ejaId = bundle.getString(EJA_ID);
            departmentIds = bundle.getString(DEPARTMENT_ID);
            inviteeUser = bundle.getString(INVITEE_USER);
            email = bundle.getString(EMAIL);
            jobNum = bundle.getString(JOB_NUM);
            employeeType = bundle.getString(EMPLOYEE_TYPE);
            startDate = bundle.getString(START_DATE);
            joinDate = bundle.getString(JOIN_DATE);
            type = bundle.getString(TYPE);
            // These two fields are replaced by the Bundle's lists and are null when a list was not
            // passed, while commissionList is appended to its initial list and so stays non-null.
            idList = bundle.getStringArrayList(ID_LIST);
            position = bundle.getStringArrayList(POSITION);
            if (bundle.getStringArrayList(COMMISSION_LIST) != null) {
                commissionList.addAll(bundle.getStringArrayList(COMMISSION_LIST));
            }
        }

        // mContext stays null when the host is not a BaseActivity, and every later use of it
        // depends on this assignment.
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuideEmployeeGroupActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_employee_group, container, false);
        // Binding must come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregistration in onDestroyView, so getData only runs
        // while the bound views exist.
        EventBus.getDefault().register(this);
        initView();
        // Only builds the subscriber and sends nothing; it must run before any submit method uses
        // postSubscriber.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // ProgressSubscriber calls onNext after a submit request succeeds; the response object
        // itself is not read, only type decides what happens next.
        postSubscriber = new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object object) {

                if ("todoList".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScheduleDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", noticeId);
                    bundle.putString("ejaId", ejaId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new ScheduleEvent());
                    EventBus.getDefault().post(new GuideEmployeeCompleteEvent("complete"));
                    mContext.finish();
                } else if ("onboarding".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OnboardingCompleteActivity.class);
                    mContext.startActivity(intent);
                } else if ("foldTodoSingle".equals(type)) {
                    Intent intent = new Intent();
                    if (MyApp.flagA) {
                        intent.setClass(mContext, MainActivity.class);
                    } else {
                        intent.setClass(mContext, MainBottomBarActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new MainEvent());
                    EventBus.getDefault().post(new ScheduleEvent());
                    EventBus.getDefault().post(new GuideEmployeeCompleteEvent("complete"));
                } else if ("foldTodoMultiple".equals(type)) {
                    Intent intent = new Intent();
                    if (MyApp.flagA) {
                        intent.setClass(mContext, MainActivity.class);
                    } else {
                        intent.setClass(mContext, MainBottomBarActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new MainEvent());
                    EventBus.getDefault().post(new ScheduleEvent());

                    EventBus.getDefault().post(new GuideEmployeeCompleteEvent("complete"));
                }
            }
        };
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Label texts come from SAKIUtils.getLocalLanguage by key rather than from string
        // resources.
        employeeSettingTvTitle.setText(SAKIUtils.getLocalLanguage("YD2WTP"));
        employeeSettingTvAttendance.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        employeeSettingTvLeave.setText(SAKIUtils.getLocalLanguage("4771PG"));
        employeeSettingTvClaim.setText(SAKIUtils.getLocalLanguage("Q461UI"));
        // All three selectors start with the same placeholder text, which getData replaces with
        // the chosen group's name.
        guideTvAttendance.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        guideTvLeaveGroup.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        guideTvCliamGroup.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        guideTvInvite.setText(SAKIUtils.getLocalLanguage("S0J6B8"));
        // The invitee name is HTML-encoded before it goes into the markup, so Html.fromHtml shows
        // characters such as & or < literally: "A&B" is inserted as "A&amp;B" in place of {name}.
        if (!TextUtils.isEmpty(inviteeUser)) {
            String textString = SAKIUtils.getLocalLanguage("D583UJ")
                    .replace("{name}", "<font color='#2E7DE0' size='14'>" + TextUtils.htmlEncode(inviteeUser) + "</font>");
            guideTvDes.setText(Html.fromHtml(textString));
        }
        // Each parsed entity contributes its orgId in order; an array of two entities yields two
        // ids in mList.
        if (departmentIds != null) {
            List<OrganizationChooseEntity.ChooseEntity> chooseEntities = new Gson().fromJson(departmentIds, new TypeToken<List<OrganizationChooseEntity.ChooseEntity>>() {
            }.getType());
            for (int i = 0; i < chooseEntities.size(); i++) {
                mList.add(chooseEntities.get(i).getOrgId());
            }
        }
        employeeId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("employee_id");
        // The first call always disables the button, because no group id has been chosen yet.
        initChoose();
    }


    /**
     * Receives a choice from a selector screen: the event type picks the group, whose id is
     * stored, whose name replaces the placeholder and whose colour changes to the normal title
     * colour, then the button state is recomputed. Types other than the three listed are ignored.
     */
    @Subscribe
    public void getData(GuideEmployeeAttendanceEvent event) {
        switch (event.getType()) {
            case "attendance":
                attendanceGroupId = event.getId();
                guideTvAttendance.setText(event.getName());
                guideTvAttendance.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                initChoose();
                break;
            case "leaveGroup":
                leaveGroupId = event.getId();
                guideTvLeaveGroup.setText(event.getName());
                guideTvLeaveGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                initChoose();
                break;
            case "claimGroup":
                claimGroupId = event.getId();
                guideTvCliamGroup.setText(event.getName());
                guideTvCliamGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                initChoose();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops further events from reaching getData after the views have been
        // unbound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the three group selectors, the invite button and the toolbar back icon.
     */
    @OnClick({R.id.guide_ll_leave_group, R.id.guide_ll_claim_group, R.id.guide_ll_attendance, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_invite})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.guide_ll_attendance:
                // Each selector screen gets the currently chosen id of its group, which is null
                // before the first choice.
                Intent intent = new Intent();
                intent.setClass(mContext, GuideEmployeeChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("attendanceId", attendanceGroupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.guide_ll_leave_group:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, GuideEmployeeLeaveActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("leaveGroupId", leaveGroupId);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
                break;
            case R.id.guide_ll_claim_group:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, GuideEmployeeClaimActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("claimGroupId", claimGroupId);
                intent2.putExtras(bundle2);
                mContext.startActivity(intent2);
                break;
            case R.id.guide_tv_invite:
                // The button is enabled only when all three group ids are set, so every branch
                // normally sends all three.
                if ("todoList".equals(type)) {
                    initSubmit();
                } else if ("onboarding".equals(type)) {
                    initOnboardingSubmit();
                } else if ("foldTodoSingle".equals(type)) {
                    initFoldSingleSubmit();
                } else if ("foldTodoMultiple".equals(type)) {
                    initFoldMutipleSubmit();
                }
                break;
            // Back closes the host activity without sending anything.
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
        }
    }

    /**
     * Batch approval: marks the EJA forms listed in idList as AGREED for employeeId and attaches
     * the three group ids, serialised with Gson as a JSON body.
     */
    private void initFoldMutipleSubmit() {
        TodoAllPassRequstBody requstBody = new TodoAllPassRequstBody();
        requstBody.setEmployeeId(employeeId);
        requstBody.setFormType("EJA");
        requstBody.setResult("AGREED");
        requstBody.setFilterFormIds(idList);
        requstBody.setLeaveGroupId(leaveGroupId);
        requstBody.setClaimGroupId(claimGroupId);
        requstBody.setAttendanceGroupId(attendanceGroupId);
        Gson gson = new Gson();
        String param = gson.toJson(requstBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putBatchComplete(new ProgressSubscriber<>(postSubscriber, mContext), body);
    }

    /**
     * Single approval of ejaId with status AGREED, built with fastjson's JSONObject instead of a
     * request entity.
     */
    private void initFoldSingleSubmit() {
        JSONObject object = new JSONObject();
        try {
            object.put("eja_id", ejaId);
            object.put("status", "AGREED");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putApplyApproval(new ProgressSubscriber<>(postSubscriber, mContext), body);
    }

    /**
     * Onboarding request: the employee details go into a nested EmployOnboardingEntity and the
     * group ids, candidate id and departments go into the outer body. Blank strings and null lists
     * are skipped, so those fields keep the entities' defaults.
     */
    private void initOnboardingSubmit() {
        GuideEmployeeOnboardRequestBody onboardRequestBody = new GuideEmployeeOnboardRequestBody();
        EmployOnboardingEntity employOnboardingEntity = new EmployOnboardingEntity();
        if (position != null) {
            employOnboardingEntity.setPostionIdList(position);
        }
        if (commissionList != null) {
            employOnboardingEntity.setCommissionOrgnizationIdList(commissionList);
        }
        if (!TextUtils.isEmpty(jobNum)) {
            employOnboardingEntity.setEmployeeCode(jobNum);
        }
        if (!TextUtils.isEmpty(email)) {
            employOnboardingEntity.setEmail(email);
        }
        if (!TextUtils.isEmpty(startDate)) {
            employOnboardingEntity.setFirstWorkDate(startDate);
        }
        if (!TextUtils.isEmpty(joinDate)) {
            employOnboardingEntity.setJoinDate(joinDate);
        }
        if (!TextUtils.isEmpty(employeeType)) {
            employOnboardingEntity.setEmploymentType(employeeType);
        }
        if (!TextUtils.isEmpty(leaveGroupId)) {
            onboardRequestBody.setLeaveGroupId(leaveGroupId);
        }
        if (!TextUtils.isEmpty(claimGroupId)) {
            onboardRequestBody.setClaimGroupId(claimGroupId);
        }
        if (!TextUtils.isEmpty(attendanceGroupId)) {
            onboardRequestBody.setAttendanceGroupId(attendanceGroupId);
        }
        if (!TextUtils.isEmpty(ejaId)) {
            onboardRequestBody.setCandidateId(ejaId);
        }
        onboardRequestBody.setDepartments(mList);
        onboardRequestBody.setEmployeeOnboardingDto(employOnboardingEntity);
        Gson gson = new Gson();
        String param = gson.toJson(onboardRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        // The progress context here is _mActivity from the base fragment rather than mContext.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postOnboarding(new ProgressSubscriber<>(postSubscriber, _mActivity), body);
    }

    /**
     * Guide completion request with the same inputs as onboarding but in one flat body, with ejaId
     * as eja_id and mList as department_ids; blank fields are left unset.
     */
    private void initSubmit() {
        GuideEmployeeRequestBody requstBody = new GuideEmployeeRequestBody();
        if (position != null) {
            requstBody.setPostionIdList(position);
        }
        if (commissionList != null) {
            requstBody.setCommissionOrgnizationIdList(commissionList);
        }
        if (!TextUtils.isEmpty(jobNum)) {
            requstBody.setEmployee_code(jobNum);
        }
        if (!TextUtils.isEmpty(email)) {
            requstBody.setEmail(email);
        }
        if (!TextUtils.isEmpty(startDate)) {
            requstBody.setFirst_work_date(startDate);
        }
        if (!TextUtils.isEmpty(joinDate)) {
            requstBody.setJoin_date(joinDate);
        }
        if (!TextUtils.isEmpty(employeeType)) {
            requstBody.setEmployment_type(employeeType);
        }
        if (!TextUtils.isEmpty(leaveGroupId)) {
            requstBody.setLeaveGroupId(leaveGroupId);
        }
        if (!TextUtils.isEmpty(claimGroupId)) {
            requstBody.setClaimGroupId(claimGroupId);
        }
        if (!TextUtils.isEmpty(attendanceGroupId)) {
            requstBody.setAttendanceGroupId(attendanceGroupId);
        }
        if (!TextUtils.isEmpty(ejaId)) {
            requstBody.setEja_id(ejaId);
        }
        requstBody.setDepartment_ids(mList);
        Gson gson = new Gson();
        String param = gson.toJson(requstBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postGuideInitializationComplete(new ProgressSubscriber<>(postSubscriber, _mActivity), body);
    }

    /**
     * Enables the invite button only when all three ids are non-empty; for example, with leave and
     * attendance chosen but claim still null, the button stays grey and disabled.
     */
    private void initChoose() {
        if (TextUtils.isEmpty(leaveGroupId) || TextUtils.isEmpty(attendanceGroupId) || TextUtils.isEmpty(claimGroupId)) {
            guideTvInvite.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
            guideTvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_empty));
            guideTvInvite.setEnabled(false);
        } else {
            guideTvInvite.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
            guideTvInvite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            guideTvInvite.setEnabled(true);
        }
    }
}
