/*
 * Shows the settings hub for one attendance group: it loads the group's setup, shows a status line
 * per section, and opens the editor screen for whichever section the user taps. The group id comes
 * in through the fragment arguments, and the company and employee ids are read from the cache
 * before any request is sent. The group-setup response fills the fields and status labels, then
 * starts three list requests and a privilege request; the lists are stored here and later handed
 * to the editor screens through the cache or intent extras. The privilege result decides which
 * section rows, which empty-state text and whether the delete button are shown. Event-bus events
 * either reload the setup or show a dialog that closes the host activity.
 */
package com.mellevel.bipolite.fragment.attendence;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceBasicInfoActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceClockActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceShiftActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceVocationRuleActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceSettingActivity;
import com.mellevel.bipolite.activity.attendance.setting.WorkOvertimeActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.choose.ChooseSinglePersonActivity;
import com.mellevel.bipolite.activity.guide.leave.AttendancePreviewActivity;
import com.mellevel.bipolite.entity.AttendancePrivilegeEntity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.NotifyEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleShiftActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.AppUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendenceGroupSetEntity;
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendenceSettingFragment extends BasicFragment {

    @BindView(R.id.attendence_setting_tv_basic_info_status)
    TextView attendenceSettingTvBasicInfoStatus;
    @BindView(R.id.attendence_setting_tv_classes_status)
    TextView attendenceSettingTvClassesStatus;
    @BindView(R.id.attendence_setting_tv_clock_in_status)
    TextView attendenceSettingTvClockInStatus;
    @BindView(R.id.attendence_setting_tv_person_status)
    TextView attendenceSettingTvPersonStatus;
    @BindView(R.id.attendence_setting_tv_vacation_status)
    TextView attendenceSettingTvVacationStatus;
    @BindView(R.id.attendence_setting_tv_work_overtime_status)
    TextView attendenceSettingTvWorkOvertimeStatus;
    @BindView(R.id.attendence_setting_tv_title)
    TextView attendenceSettingTvTitle;
    @BindView(R.id.attendence_setting_btn_delete)
    TextView attendenceSettingBtnDelete;
    @BindView(R.id.attendence_setting_tv_type)
    TextView attendenceSettingTvType;
    @BindView(R.id.attendance_setting_tv_preview)
    TextView leaveSettingTvPreview;
    @BindView(R.id.attendence_setting_ll_basic_info)
    LinearLayout attendenceSettingLlBasicInfo;
    @BindView(R.id.attendence_setting_ll_classes)
    LinearLayout attendenceSettingLlClasses;
    @BindView(R.id.attendence_setting_ll_clock_in)
    LinearLayout attendenceSettingLlClockIn;
    @BindView(R.id.attendence_setting_ll_person)
    LinearLayout attendenceSettingLlPerson;
    @BindView(R.id.attendence_setting_ll_vacation)
    LinearLayout attendenceSettingLlVacation;
    @BindView(R.id.attendence_setting_ll_work_overtime)
    LinearLayout attendenceSettingLlWorkOvertime;
    @BindView(R.id.attendence_setting_ll_schedule_person)
    LinearLayout attendenceSettingLlSchedulePerson;
    @BindView(R.id.attendence_setting_tv_schedule_person_status)
    TextView attendenceSettingTvSchedulePersonStatus;
    @BindView(R.id.view_basic)
    View viewBasic;
    @BindView(R.id.view_class)
    View viewClass;
    @BindView(R.id.view_clock)
    View viewClock;
    @BindView(R.id.view_person)
    View viewPerson;
    @BindView(R.id.view_schedule_person)
    View viewSchedulePerson;
    @BindView(R.id.view_overtime)
    View viewOvertime;
    @BindView(R.id.view_vocation)
    View viewVocation;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.setting_tv_basic)
    TextView settingTvBasic;
    @BindView(R.id.setting_tv_class)
    TextView settingTvClass;
    @BindView(R.id.setting_tv_person)
    TextView settingTvPerson;
    @BindView(R.id.setting_tv_clock)
    TextView settingTvClock;
    @BindView(R.id.setting_tv_ot)
    TextView settingTvOt;
    @BindView(R.id.setting_tv_vocation)
    TextView settingTvVocation;
    @BindView(R.id.setting_tv_schedule_person)
    TextView settingTvSchedulePerson;
    /**
     * Host activity, set in onCreate; every editor screen is started from it and it is finished
     * after deletion or a confirmed notice.
     */
    private AttendenceSettingActivity mContext;
    Unbinder unbinder;
    /**
     * Group id read from the arguments in onCreate; every request and every editor screen is keyed
     * by it.
     */
    private String groupId;
    private String companyId, employeeId;
    /**
     * Setup-response handler, built once in initHttpRequest and reused by update(), so a refresh
     * runs the same chain as the first load.
     */
    private PageDataSubscriberOnNext<AttendenceGroupSetEntity> subscriber;
    private PageDataSubscriberOnNext<Object> deleteSubscriber;
    /**
     * Last group setup received; null until the first setup response arrives, which is why the
     * basic-info and shift clicks check it first.
     */
    private AttendenceGroupSetEntity data;
    public static final String GROUP_ID = "group_id";
    public static final String VOCATION_ID = "vocation_id";
    /**
     * Group members, each marked checked, serialized into the cache when the personnel row is
     * tapped.
     */
    private List<EmployeeOrganizationEntity> mList = new ArrayList<>();
    /**
     * Scheduling staff, each marked checked, serialized into the cache when the scheduling-staff
     * row is tapped.
     */
    private List<EmployeeOrganizationEntity> mScheduleList = new ArrayList<>();
    /**
     * Only the ids of the group's schedule shifts, sent as JSON to the schedule-shift screen.
     */
    private List<String> mShiftList = new ArrayList<>();
    private PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>> employeeSubscriber;
    private PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>> scheduleSubscriber;
    private PageDataSubscriberOnNext<List<ShiftPlanMondayEntity>> scheduleShiftSubscriber;
    private String vocationId;
    /**
     * Count of privilege types that made a section row visible; zero means the empty-state text is
     * shown instead.
     */
    private int privilegeNum = 0;

    /**
     * Builds the fragment with the group id stored under GROUP_ID, which onCreate reads back.
     */
    public static AttendenceSettingFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        AttendenceSettingFragment fragment = new AttendenceSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the group id from the arguments and keeps the host activity for starting screens and
     * finishing later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(GROUP_ID);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (AttendenceSettingActivity) getActivity();
        }
    }

    /**
     * Binds views, subscribes to the event bus, fills static texts and cached ids, then starts the
     * setup request; initToolbar must run before initHttpRequest because the privilege and delete
     * requests use the ids it reads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attendence_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // matching registration.
        EventBus.getDefault().register(this);
        initToolbar();
        initHttpRequest();
        return view;
    }

    /**
     * Builds every response handler and then sends only the group-setup request; the other
     * requests are chained from that handler, so nothing else loads until the setup arrives.
     */
    private void initHttpRequest() {
        // Applies the current user's attendance privileges to the screen: the delete button first,
        // then the section rows and the empty-state text.
        PageDataSubscriberOnNext<List<AttendancePrivilegeEntity>> privilegeSubscriber = new PageDataSubscriberOnNext<List<AttendancePrivilegeEntity>>() {
            @Override
            public void onNext(List<AttendancePrivilegeEntity> list) {
                // The first entry that is either ATTENDANCE_UPT or ATTENDANCE_ALL decides the
                // delete button; for example [HOLIDAY, ATTENDANCE_ALL, ATTENDANCE_UPT] makes it
                // visible. If neither type is present, its visibility is left as it was.
                for(int i=0;i<list.size();i++){
                    if ("ATTENDANCE_UPT".equals(list.get(i).getType())){
                        attendenceSettingBtnDelete.setVisibility(View.GONE);
                        break;
                    } else if ("ATTENDANCE_ALL".equals(list.get(i).getType())){
                        attendenceSettingBtnDelete.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Reset before each pass so a refresh from update() counts from zero instead of
                // adding to the last result.
                privilegeNum = 0;
                // Every row and its divider are hidden first, so only privileges present in this
                // response show a row and rows from an earlier response do not linger.
                for (View v : new View[]{attendenceSettingLlBasicInfo, viewBasic, attendenceSettingLlPerson, viewPerson,
                        attendenceSettingLlSchedulePerson, viewSchedulePerson, attendenceSettingLlClockIn, viewClock,
                        attendenceSettingLlWorkOvertime, viewOvertime, attendenceSettingLlVacation, viewVocation,
                        attendenceSettingLlClasses, viewClass}) {
                    v.setVisibility(View.GONE);
                }
                // Each recognized privilege type reveals its row and divider and adds one to
                // privilegeNum; unknown types are ignored. A repeated type is counted twice, which
                // does not matter because only privilegeNum > 0 is checked.
                for (int i = 0; i < list.size(); i++){
                    if ("BASIC".equals(list.get(i).getType())){
                        attendenceSettingLlBasicInfo.setVisibility(View.VISIBLE);
                        viewBasic.setVisibility(View.VISIBLE);
                        privilegeNum = privilegeNum +1;
                    } else if ("ATTENDANCE_PERSONNEL".equals(list.get(i).getType())){
                        attendenceSettingLlPerson.setVisibility(View.VISIBLE);
                        viewPerson.setVisibility(View.VISIBLE);
                        privilegeNum = privilegeNum +1;
                    } else if ("SCHEDULING_COMMISSIONER".equals(list.get(i).getType())){
                        // Reads data.getType(), which is safe only because the privilege request
                        // is sent from the setup handler after data is assigned. For example,
                        // [BASIC, SCHEDULING_COMMISSIONER] on a FIXED group shows one row and
                        // gives privilegeNum 1.
                        if ("SCHEDULING".equals(data.getType())){
                            attendenceSettingLlSchedulePerson.setVisibility(View.VISIBLE);
                            viewSchedulePerson.setVisibility(View.VISIBLE);
                            privilegeNum = privilegeNum +1;
                        }else {
                            attendenceSettingLlSchedulePerson.setVisibility(View.GONE);
                            viewSchedulePerson.setVisibility(View.GONE);
                        }

                    } else if ("CLOCK_IN".equals(list.get(i).getType())){
                        attendenceSettingLlClockIn.setVisibility(View.VISIBLE);
                        viewClock.setVisibility(View.VISIBLE);
                        privilegeNum = privilegeNum +1;
                    } else if ("WORK_OVERTIME".equals(list.get(i).getType())){
                        attendenceSettingLlWorkOvertime.setVisibility(View.VISIBLE);
                        viewOvertime.setVisibility(View.VISIBLE);
                        privilegeNum = privilegeNum +1;
                    } else if ("HOLIDAY".equals(list.get(i).getType())){
                        attendenceSettingLlVacation.setVisibility(View.VISIBLE);
                        viewVocation.setVisibility(View.VISIBLE);
                        privilegeNum = privilegeNum +1;
                    } else if ("SCHEDULING".equals(list.get(i).getType())){
                        attendenceSettingLlClasses.setVisibility(View.VISIBLE);
                        viewClass.setVisibility(View.VISIBLE);
                        privilegeNum = privilegeNum +1;
                    }
                }
               // An empty privilege list, or one holding only unrecognized types, leaves
               // privilegeNum at 0 and shows the localized empty-state text.
               if (privilegeNum >0){
                   tvEmpty.setVisibility(View.GONE);
               }else {
                   tvEmpty.setVisibility(View.VISIBLE);
                   tvEmpty.setText(SAKIUtils.getLocalLanguage("9CS3QT"));
               }
            }
        };
        // Replaces the member list and marks every entry checked, so the picker screen opens with
        // the current members preselected.
        employeeSubscriber = new PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>>() {
            @Override
            public void onNext(List<EmployeeOrganizationEntity> list) {
                mList.clear();
                mList.addAll(list);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(true);
                }
            }
        };
        // Same as the member handler, but for the group's scheduling staff.
        scheduleSubscriber = new PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>>() {
            @Override
            public void onNext(List<EmployeeOrganizationEntity> list) {
                mScheduleList.clear();
                mScheduleList.addAll(list);
                for (int i = 0; i < mScheduleList.size(); i++) {
                    mScheduleList.get(i).setCheck(true);
                }
            }
        };
        // Keeps only each shift's id, discarding the rest of the entity, because the
        // schedule-shift screen receives just the id list.
        scheduleShiftSubscriber = new PageDataSubscriberOnNext<List<ShiftPlanMondayEntity>>() {
            @Override
            public void onNext(List<ShiftPlanMondayEntity> list) {
                mShiftList.clear();
                for (int i=0;i<list.size();i++) {
                    mShiftList.add(list.get(i).getId());
                }
            }
        };
        // Handles the group-setup response; this is the only place data is assigned.
        subscriber = new PageDataSubscriberOnNext<AttendenceGroupSetEntity>() {
            @Override
            public void onNext(AttendenceGroupSetEntity data) {
                // Stored before initData and before the privilege request, because both read the
                // group type from this field.
                AttendenceSettingFragment.this.data = data;
                initData();

                // These four requests run independently and their results may arrive in any order;
                // each fills only its own list or the row visibility.
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendanceGroupEmployeeList(
                        new ProgressSubscriber<>(employeeSubscriber, mContext), groupId);
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendanceGroupScheduleEmployeeList(
                        new ServiceProgressSubscriber<>(scheduleSubscriber, mContext), groupId);
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getScheduleShiftList(
                        new ServiceProgressSubscriber<>(scheduleShiftSubscriber, mContext), groupId);
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendancePrivilegeList(
                        new ServiceProgressSubscriber<>(privilegeSubscriber, mContext), employeeId,companyId);
            }
        };
        // On successful deletion, posts NotifyEvent and closes the host activity.
        deleteSubscriber = new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object data) {
                EventBus.getDefault().post(new NotifyEvent());
                mContext.finish();
            }
        };
        // Starting point of the whole load chain; the same call is repeated in update().
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendenceGroupSetUp(new ServiceProgressSubscriber<AttendenceGroupSetEntity>(subscriber, mContext), groupId);
    }

    /**
     * Asks for confirmation before deleting the group; touches outside the dialog do not dismiss
     * it, so the user must press one of the two buttons.
     */
    private void initDeleteDialog() {

        final CustomDialog dialog = new CustomDialog(_mActivity
                , R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tv.setText(SAKIUtils.getLocalLanguage("FVH7LL"));
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        // The dialog is dismissed before the delete request is sent; deleteSubscriber handles a
        // successful result.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).deleteAttendenceGroup(
                        new ProgressSubscriber<>(deleteSubscriber, mContext),
                        groupId, employeeId, companyId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the type label and the seven status labels from data; it must run after data is set
     * and while the views are bound.
     */
    private void initData() {
        // Stays empty for any type other than FIXED or SCHEDULING, so a group named "Sales" of an
        // unknown type shows "Sales." with nothing after the dot.
        String teamName = "";
        if ("FIXED".equals(data.getType())) {
            teamName = SAKIUtils.getLocalLanguage("V9AS1W");
        } else if ("SCHEDULING".equals(data.getType())) {
            teamName = SAKIUtils.getLocalLanguage("0N4ZW7");
        }
        attendenceSettingTvType.setText(data.getName() + "." + teamName);
        // A null holiday plan id becomes "", so the vacation screen always receives a non-null
        // VOCATION_ID string.
        if (data.getHoliday_plan_id() != null) {
            vocationId = data.getHoliday_plan_id();
        } else {
            vocationId = "";
        }
        // Each setup flag chooses between two localized status texts: true gives one text in the
        // green color, false gives the other text in the edit-info color.
        if (data.getSetup().isBASICINFO()) {
            attendenceSettingTvBasicInfoStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvBasicInfoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else {
            attendenceSettingTvBasicInfoStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvBasicInfoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        if (data.getSetup().isHOLIDAYSETUP()) {
            attendenceSettingTvVacationStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvVacationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else {
            attendenceSettingTvVacationStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvVacationStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        if (data.getSetup().isEMPLOYEESETUP()) {
            attendenceSettingTvPersonStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvPersonStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else {
            attendenceSettingTvPersonStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvPersonStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        if (data.getSetup().isCLOCKSETUP()) {
            attendenceSettingTvClockInStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvClockInStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else {
            attendenceSettingTvClockInStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvClockInStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        if (data.getSetup().isSHIFTSETUP()) {
            attendenceSettingTvClassesStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvClassesStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else {
            attendenceSettingTvClassesStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvClassesStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }

        if (data.getSetup().isOVERTIMESETUP()) {
            attendenceSettingTvWorkOvertimeStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvWorkOvertimeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else {
            attendenceSettingTvWorkOvertimeStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvWorkOvertimeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        // This flag is a nullable Boolean, so null is checked first and counts the same as false.
        if (data.getSchedulingOfficerSetup() != null && data.getSchedulingOfficerSetup()){
            attendenceSettingTvSchedulePersonStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            attendenceSettingTvSchedulePersonStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        }else {
            attendenceSettingTvSchedulePersonStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            attendenceSettingTvSchedulePersonStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
    }

    /**
     * Besides setting the fixed localized labels and underlining the preview link, this reads the
     * company and employee ids from the cache; both are sent with the privilege and delete
     * requests.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);

        toolbarRightTitle.setVisibility(View.GONE);
        // ORs in the underline flag so the paint flags already set are kept.
        leaveSettingTvPreview.getPaint().setFlags(leaveSettingTvPreview.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        attendenceSettingTvTitle.setText(SAKIUtils.getLocalLanguage("7BVBQI"));
        leaveSettingTvPreview.setText(SAKIUtils.getLocalLanguage("FZXQTU"));
        settingTvBasic.setText(SAKIUtils.getLocalLanguage("27OLPS"));
        settingTvClass.setText(SAKIUtils.getLocalLanguage("KGFINT"));
        settingTvPerson.setText(SAKIUtils.getLocalLanguage("T7MNQ7"));
        settingTvSchedulePerson.setText(SAKIUtils.getLocalLanguage("0YHPBT"));
        settingTvClock.setText(SAKIUtils.getLocalLanguage("OZMP6D"));
        settingTvOt.setText(SAKIUtils.getLocalLanguage("5DI8CI"));
        settingTvVocation.setText(SAKIUtils.getLocalLanguage("KKPZD2"));

        // Either value is null if the cache holds nothing under that key; nothing here checks for
        // it.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
    }

    /**
     * Releases the bound views and the event-bus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Another screen signals that the settings changed; the setup is fetched again, which updates
     * the labels and fetches the three lists and the privileges again through the same handler.
     */
    @Subscribe
    public void update(AttendanceSettingEvent event) {
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendenceGroupSetUp(new ServiceProgressSubscriber<AttendenceGroupSetEntity>(subscriber, mContext), groupId);
    }

    /**
     * Runs on the main thread because it shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent dimissionMsgEvent) {
        // Reacts only while the host activity is in the foreground and only to the two attendance
        // message types; other types are ignored.
        if (AppUtils.isForeground(mContext)) {
            if ("AttendancePermission".equals(dimissionMsgEvent.getType()) || "Attendance".equals(dimissionMsgEvent.getType())) {
                initDialog(dimissionMsgEvent.getMsg());
            }
        }
    }

    /**
     * Shows a notice with a single confirm button; confirming posts NotifyEvent and closes the
     * host activity, the same ending as a successful deletion.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext
                , R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tv.setText(msg);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new NotifyEvent());
                mContext.finish();
            }
        });
    }

    /**
     * Each tapped row starts its editor screen, passing the group id in the extras; the vacation
     * screen uses the GROUP_ID constant as its key and the preview screen uses "attendanceId".
     */
    @OnClick({R.id.attendance_setting_tv_preview, R.id.attendence_setting_ll_vacation, R.id.attendence_setting_ll_basic_info,
            R.id.attendence_setting_ll_person, R.id.attendence_setting_ll_classes, R.id.attendence_setting_ll_work_overtime,
            R.id.attendence_setting_ll_schedule_person, R.id.attendence_setting_ll_clock_in, R.id.attendence_setting_btn_delete,
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            //打卡
            case R.id.attendence_setting_ll_clock_in:
                intent = new Intent();
                intent.setClass(mContext, AttendanceClockActivity.class);
                bundle = new Bundle();
                bundle.putString("groupId", groupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            //人员
            case R.id.attendence_setting_ll_person:
                // The member list goes to the picker through the cache, not the intent; if the
                // member response has not arrived yet, "[]" is stored.
                String mOrganizationMenberListString = new Gson().toJson(mList);
                ACache.get(MyApp.getApp()).put("attendance_employee_list",mOrganizationMenberListString);
                intent = new Intent();
                intent.setClass(mContext, ChooseSinglePersonActivity.class);
                bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("type","attendance");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            //排班人员
            case R.id.attendence_setting_ll_schedule_person:
                // This local variable hides the field of the same name, so the field is reached
                // through this.
                String mScheduleList = new Gson().toJson(this.mScheduleList);
                ACache.get(MyApp.getApp()).put("attendance_schedule_list",mScheduleList);
                intent = new Intent();
                intent.setClass(mContext, ChooseSinglePersonActivity.class);
                bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("type","schedule");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            //班次
            case R.id.attendence_setting_ll_classes:
                // Guards against a tap before the first setup response, when data is still null.
                if (data == null) {
                    return;
                }
                intent = new Intent();
                bundle = new Bundle();
                // FIXED groups open the fixed-shift screen; any other type, including null, opens
                // the schedule-shift screen.
                if ("FIXED".equals(data.getType())) {
                    intent.setClass(mContext, AttendanceShiftActivity.class);
                    bundle.putString("groupId", groupId);
                    bundle.putString("groupName", data.getName());
                    bundle.putString("shiftPlanId", data.getShift_plan_id());

                    intent.putExtras(bundle);
                } else {
                    intent.setClass(mContext, ScheduleShiftActivity.class);
                    bundle.putString("groupId", groupId);
                    bundle.putString("groupName", data.getName());
                    bundle.putString("shiftPlanId", data.getShift_plan_id());
                    // The id list is passed as a JSON array; ids s1 and s2 would be sent as
                    // ["s1","s2"].
                    bundle.putString("shiftIdList", new Gson().toJson(mShiftList));

                    intent.putExtras(bundle);
                }
                mContext.startActivity(intent);
                break;
            //加班
            case R.id.attendence_setting_ll_work_overtime:
                intent = new Intent();
                intent.setClass(mContext, WorkOvertimeActivity.class);
                bundle = new Bundle();
                bundle.putString("groupId", groupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            //假期
            case R.id.attendence_setting_ll_vacation:
                intent = new Intent();
                intent.setClass(mContext, AttendanceVocationRuleActivity.class);
                bundle = new Bundle();
                bundle.putString(GROUP_ID, groupId);
                bundle.putString(VOCATION_ID, vocationId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            //基本信息
            case R.id.attendence_setting_ll_basic_info:
                // Same guard as the shift row: nothing opens until the setup has loaded.
                if (data == null) {
                    return;
                }
                intent = new Intent();
                intent.setClass(mContext, AttendanceBasicInfoActivity.class);
                bundle = new Bundle();
                bundle.putString("groupId", groupId);
                bundle.putString("groupName", data.getName());
                bundle.putString("attendanceLeaderName", data.getAttendanceGroupLeaderDisplayName());
                bundle.putString("attendanceLeader", data.getAttendanceGroupLeader());
                bundle.putString("attendanceGroupLeaderAvatar", data.getAttendanceGroupLeaderAvater());
                // The in-service flag is put only when it is known, so the receiving screen finds
                // no key at all when it is null.
                if (data.getAttendanceGroupLeaderInservice() != null) {
                    bundle.putBoolean("inService", data.getAttendanceGroupLeaderInservice());
                }
                bundle.putString("type", data.getType());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            //删除团队
            case R.id.attendence_setting_btn_delete:
                initDeleteDialog();
                break;
            case R.id.attendance_setting_tv_preview:
                // Without a network connection, a localized toast is shown and the preview screen
                // is not opened.
                if (!MyApp.getApp().getNetworkStatus()) {
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                    return;
                }
                intent = new Intent();
                intent.setClass(mContext, AttendancePreviewActivity.class);
                bundle = new Bundle();
                bundle.putString("attendanceId",groupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }
}
