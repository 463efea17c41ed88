/*
 * Shows the shift plan for one week as seven day rows, lets the user swap the shift on each day,
 * and saves the new choice back to the server. The plan is loaded when the view is created, and
 * again on each ShiftSettingEvent; initData then fills each row's label and id fields from the
 * reply. A ChooseEvent changes one day's row text and id, but not its cached label, so initBack
 * can tell an edited week from the loaded one. Saving sends the seven ids in one PUT, and on
 * success the host activity closes and two refresh events are posted.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceChooseShiftActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceShiftActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.ChooseEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.ShiftSettingEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.entity.attendence.ShiftPlanEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendenceShiftFragment extends BasicFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so both sides must use the same
     * constants.
     */
    public static final String SHIFT_PLAN_ID = "shift_plan_id";
    public static final String SHIFT_PLAN_NAME = "shift_plan_name";
    public static final String GROUP_ID = "group_id";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.attendance_shift_tv_type)
    TextView attendanceShiftTvType;
    @BindView(R.id.attendance_shift_tv_title)
    TextView attendanceShiftTvTitle;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.attendance_shift_monday)
    TextView attendanceShiftMonday;
    @BindView(R.id.tv_tus)
    TextView tvTus;
    @BindView(R.id.attendance_shift_tuesday)
    TextView attendanceShiftTuesday;
    @BindView(R.id.tv_wed)
    TextView tvWed;
    @BindView(R.id.attendance_shift_wednesday)
    TextView attendanceShiftWednesday;
    @BindView(R.id.tv_thu)
    TextView tvThu;
    @BindView(R.id.attendance_shift_thursday)
    TextView attendanceShiftThursday;
    @BindView(R.id.tv_fri)
    TextView tvFri;
    @BindView(R.id.attendance_shift_friday)
    TextView attendanceShiftFriday;
    @BindView(R.id.tv_sat)
    TextView tvSat;
    @BindView(R.id.attendance_shift_saturday)
    TextView attendanceShiftSaturday;
    @BindView(R.id.tv_sun)
    TextView tvSun;
    @BindView(R.id.attendance_shift_sunday)
    TextView attendanceShiftSunday;
    Unbinder unbinder;
    /**
     * Handles the plan fetched from the server. It is rebuilt on every initHttpRequest call,
     * including each refresh.
     */
    private PageDataSubscriberOnNext<ShiftPlanEntity> subscriber;
    /**
     * Handles the save reply. The reply body is ignored; only success matters.
     */
    private PageDataSubscriberOnNext updateSubscriber;
    /**
     * Stays null until the first fetch returns, and initBack checks for that.
     */
    private ShiftPlanEntity data;
    private AttendanceShiftActivity mContext;
    private DialogPlus dialogPlus;
    private String shiftPlanId;
    private String shiftPlanName;
    private String groupId;
    /**
     * Each pair holds the label text from the last server load and the currently chosen shift id.
     * chooseShift changes only the id and the row text, so the label text stays the baseline for
     * the unsaved-change check.
     */
    private String monday, mondayId;
    private String tuesday, tuesdayId;
    private String wednesday, wednesdayId;
    private String thursday, thursdayId;
    private String friday, fridayId;
    private String saturday, saturdayId;
    private String sunday, sundayId;

    /**
     * Pack the three values into arguments rather than fields so the fragment can be rebuilt from
     * its Bundle.
     */
    public static AttendenceShiftFragment newInstance(String shiftPlanId, String shiftPlanName, String groupId) {
        Bundle args = new Bundle();
        args.putString(SHIFT_PLAN_ID, shiftPlanId);
        args.putString(SHIFT_PLAN_NAME, shiftPlanName);
        args.putString(GROUP_ID, groupId);
        AttendenceShiftFragment fragment = new AttendenceShiftFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three ids stay null and are passed on as null to the fetch, the
        // picker intents and the save.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shiftPlanId = bundle.getString(SHIFT_PLAN_ID);
            shiftPlanName = bundle.getString(SHIFT_PLAN_NAME);
            groupId = bundle.getString(GROUP_ID);
        }
        // mContext is also the Context for the progress subscribers and the dialog, and the
        // activity that gets finished.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AttendanceShiftActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendence_shift, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lasts only for the view's lifetime and is undone in onDestroyView. The
        // event handlers write to bound views, so they must not run once the views are unbound.
        EventBus.getDefault().register(this);
        initView();
        // initView runs first because it only needs the bound views and the arguments, while the
        // request fills rows later when the reply arrives.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // On each successful fetch, store the entity and redraw all seven rows from it.
        subscriber = new PageDataSubscriberOnNext<ShiftPlanEntity>() {
            @Override
            public void onNext(ShiftPlanEntity entity) {
                data = entity;
                initData();
            }
        };
        // After a successful save, close the host screen and post events so other screens can
        // reload schedule and shift settings.
        updateSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new ScheduleEvent());
                EventBus.getDefault().post(new AttendanceSettingEvent("shift"));
            }
        };
        // The fetch is made for shiftPlanId, and the ProgressSubscriber wraps the page subscriber
        // with mContext as its context.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getShiftPlan(new ProgressSubscriber<ShiftPlanEntity>(subscriber, mContext), shiftPlanId);
    }

    /**
     * The same block repeats for each day from Monday to Sunday. A day with a shift shows
     * "Name:start-end", or just the name when both times are empty. A day without a shift gets an
     * empty label and an empty id.
     */
    private void initData() {
        if (data.getMONDAY() != null) {
            String startTime = getStartTime(data.getMONDAY().getTo_work_time());
            String endTime = getEndTime(data.getMONDAY().getOff_work_time());
            // Both times are empty only when both raw values are empty. If only one is empty, the
            // label still gets the colon and dash, e.g. "Name::08:30-".
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                monday = data.getMONDAY().getName();
            } else {
                monday = data.getMONDAY().getName() + ":" + startTime + "-" + endTime;
            }
            // The id is kept apart from the label because initSubmit sends only ids.
            mondayId = data.getMONDAY().getId();
        } else {
            // Empty strings rather than null keep the equals calls in initBack and the JSON values
            // in initSubmit non-null.
            monday = "";
            mondayId = "";
        }
        // The label field and the TextView start out equal here, which is the state initBack reads
        // as unchanged.
        attendanceShiftMonday.setText(monday);

        if (data.getTUESDAY() != null) {
            String startTime = getStartTime(data.getTUESDAY().getTo_work_time());
            String endTime = getEndTime(data.getTUESDAY().getOff_work_time());
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                tuesday = data.getTUESDAY().getName();
            } else {
                tuesday = data.getTUESDAY().getName() + ":" + startTime + "-" + endTime ;
            }
            tuesdayId = data.getTUESDAY().getId();
        } else {
            tuesday = "";
            tuesdayId = "";
        }
        attendanceShiftTuesday.setText(tuesday);

        if (data.getWEDNESDAY() != null) {
            String startTime = getStartTime(data.getWEDNESDAY().getTo_work_time());
            String endTime = getEndTime(data.getWEDNESDAY().getOff_work_time());
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                wednesday = data.getWEDNESDAY().getName();
            } else {
                wednesday = data.getWEDNESDAY().getName() + ":" + startTime + "-" + endTime ;
            }
            wednesdayId = data.getWEDNESDAY().getId();
        } else {
            wednesday = "";
            wednesdayId = "";
        }
        attendanceShiftWednesday.setText(wednesday);

        if (data.getTHURSDAY() != null) {
            String startTime = getStartTime(data.getTHURSDAY().getTo_work_time());
            String endTime = getEndTime(data.getTHURSDAY().getOff_work_time());
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                thursday = data.getTHURSDAY().getName();
            } else {
                thursday = data.getTHURSDAY().getName() + ":" + startTime + "-" + endTime ;
            }
            thursdayId = data.getTHURSDAY().getId();
        } else {
            thursday = "";
            thursdayId = "";
        }
        attendanceShiftThursday.setText(thursday);

        if (data.getFRIDAY() != null) {
            String startTime = getStartTime(data.getFRIDAY().getTo_work_time());
            String endTime = getEndTime(data.getFRIDAY().getOff_work_time());
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                friday = data.getFRIDAY().getName();
            } else {
                friday = data.getFRIDAY().getName() + ":" + startTime + "-" + endTime ;
            }
            fridayId = data.getFRIDAY().getId();
        } else {
            friday = "";
            fridayId = "";
        }
        attendanceShiftFriday.setText(friday);

        if (data.getSATURDAY() != null) {
            String startTime = getStartTime(data.getSATURDAY().getTo_work_time());
            String endTime = getEndTime(data.getSATURDAY().getOff_work_time());
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                saturday = data.getSATURDAY().getName();
            } else {
                saturday = data.getSATURDAY().getName() + ":" + startTime + "-" + endTime ;
            }
            saturdayId = data.getSATURDAY().getId();
        } else {
            saturday = "";
            saturdayId = "";
        }
        attendanceShiftSaturday.setText(saturday);

        if (data.getSUNDAY() != null) {
            String startTime = getStartTime(data.getSUNDAY().getTo_work_time());
            String endTime = getEndTime(data.getSUNDAY().getOff_work_time());
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                sunday = data.getSUNDAY().getName();
            } else {
                sunday = data.getSUNDAY().getName() + ":" + startTime + "-" + endTime ;
            }
            sundayId = data.getSUNDAY().getId();
        } else {
            sunday = "";
            sundayId = "";
        }
        attendanceShiftSunday.setText(sunday);
    }

    /**
     * 计算开始打卡上下班时间
     *
     * @param currentTime
     * @return
     */
    private String getStartTime(String currentTime) {
        String time = "";
        if (!TextUtils.isEmpty(currentTime)) {
            // The input is seconds from midnight as a decimal string, and a non-numeric value
            // makes Long.parseLong throw. Example: "30600" gives 30600/3600 = 8 hours and
            // 30600%3600/60 = 30 minutes.
            long hours = Long.parseLong(currentTime) / 3600;
            long minutes = Long.parseLong(currentTime) % 3600 / 60;
            // Hours and minutes get a leading zero below 10, so 30600 becomes "08:30". Hours are
            // not wrapped, so 90000 seconds shows as "25:00".
            time = hours < 10 ? time + "0" + hours : time + hours;
            time = minutes < 10 ? time + ":" + "0" + minutes : time + ":" + minutes;
        }
        return time;
    }


    /**
     * 计算下班打卡时间
     *
     * @param currentTime
     * @return
     */
    private String getEndTime(String currentTime) {
        String time = "";
        if (!TextUtils.isEmpty(currentTime)) {
            // Same split as getStartTime, but off-work times past a full day are shown
            // differently.
            long hours = Long.parseLong(currentTime) / 3600;
            long minutes = Long.parseLong(currentTime) % 3600 / 60;
            // Localized template with a {time} placeholder. It is used only for the hours part
            // when hours exceed 24.
            String zeroMinustWithIn24 = SAKIUtils.getLocalLanguage("0M4I6T");
            if (hours < 10) {
                time = time + "0" + hours;
            } else if (hours > 24) {
                long hHours = hours - 24;
                if (hHours < 10) {
                    time = zeroMinustWithIn24.replace("{time}", "0" + hHours);
                } else {
                    time = zeroMinustWithIn24.replace("{time}", hHours + "");
                }
            } else {
                time = time + hours;
            }
            // Minutes are appended after the hours part in every branch, so in the over-24 case
            // ":MM" follows the whole filled template.
            time = minutes < 10 ? time + ":" + "0" + minutes : time + ":" + minutes;
        }
        return time;
    }

    /**
     * Sets fixed texts: the back icon, the localized save and heading labels, the plan name from
     * the arguments, and the seven day captions.
     */
    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        attendanceShiftTvType.setText(shiftPlanName);
        attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("PL7096"));
        tvMon.setText(SAKIUtils.getLocalLanguage("IKAH31"));
        tvTus.setText(SAKIUtils.getLocalLanguage("KY79K7"));
        tvWed.setText(SAKIUtils.getLocalLanguage("OILSFI"));
        tvThu.setText(SAKIUtils.getLocalLanguage("41FKUI"));
        tvFri.setText(SAKIUtils.getLocalLanguage("14JHJ8"));
        tvSat.setText(SAKIUtils.getLocalLanguage("DALS53"));
        tvSun.setText(SAKIUtils.getLocalLanguage("YNYENK"));
    }

    /**
     * Refetches the plan, which rebuilds both subscribers and then redraws all rows through
     * initData.
     */
    @Subscribe
    public void refresh(ShiftSettingEvent event) {
        initHttpRequest();
    }

    /**
     * Applies one picked shift to the day named by the event type, using the same lowercase
     * strings that initIntent passes as type. An unknown type changes nothing. The label fields
     * are not updated, so initBack will see a difference.
     */
    @Subscribe
    public void chooseShift(ChooseEvent event) {
        // Both times are computed once before the branch, since every day uses the same
        // formatting.
        String startTime = getStartTime(event.getToWorkTime());
        String endTime = getEndTime(event.getOffWorkTime());
        if ("monday".equals(event.getType())) {
            // The new id replaces the loaded one, and initSubmit sends it.
            mondayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftMonday.setText(event.getName());
            } else {
                attendanceShiftMonday.setText(event.getName()  + ":" + startTime + "-" + endTime );
            }
        } else if ("tuesday".equals(event.getType())) {
            tuesdayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftTuesday.setText(event.getName());
            } else {
                attendanceShiftTuesday.setText(event.getName()  + ":" + startTime + "-" + endTime );
            }
        } else if ("wednesday".equals(event.getType())) {
            wednesdayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftWednesday.setText(event.getName());
            } else {
                attendanceShiftWednesday.setText(event.getName() + ":" + startTime + "-" + endTime );
            }
        } else if ("thursday".equals(event.getType())) {
            thursdayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftThursday.setText(event.getName());
            } else {
                attendanceShiftThursday.setText(event.getName()  + ":" + startTime + "-" + endTime );
            }
        } else if ("friday".equals(event.getType())) {
            fridayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftFriday.setText(event.getName());
            } else {
                attendanceShiftFriday.setText(event.getName() + ":" + startTime + "-" + endTime );
            }
        } else if ("saturday".equals(event.getType())) {
            saturdayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftSaturday.setText(event.getName());
            } else {
                attendanceShiftSaturday.setText(event.getName()  + ":" + startTime + "-" + endTime );
            }
        } else if ("sunday".equals(event.getType())) {
            sundayId = event.getId();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                attendanceShiftSunday.setText(event.getName());
            } else {
                attendanceShiftSunday.setText(event.getName()  + ":" + startTime + "-" + endTime );
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering together keeps event handlers from touching released views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.attendance_shift_monday, R.id.attendance_shift_tuesday,
            R.id.attendance_shift_wednesday, com.mellevel.bipolite.online.R.id.toolbar_right_title,
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel,
            R.id.attendance_shift_thursday, R.id.attendance_shift_friday,
            R.id.attendance_shift_saturday, R.id.attendance_shift_sunday})
    public void onViewClicked(View view) {
        // Each day row opens the picker for that day with its current id. The toolbar's right
        // title saves and its cancel icon goes back. Toolbar ids come from a different R class
        // than the day rows.
        switch (view.getId()) {
            case R.id.attendance_shift_monday:
                initIntent(shiftPlanId, "monday", mondayId, groupId);
                break;
            case R.id.attendance_shift_tuesday:
                initIntent(shiftPlanId, "tuesday", tuesdayId, groupId);
                break;
            case R.id.attendance_shift_wednesday:
                initIntent(shiftPlanId, "wednesday", wednesdayId, groupId);
                break;
            case R.id.attendance_shift_thursday:
                initIntent(shiftPlanId, "thursday", thursdayId, groupId);
                break;
            case R.id.attendance_shift_friday:
                initIntent(shiftPlanId, "friday", fridayId, groupId);
                break;
            case R.id.attendance_shift_saturday:
                initIntent(shiftPlanId, "saturday", saturdayId, groupId);
                break;
            case R.id.attendance_shift_sunday:
                initIntent(shiftPlanId, "sunday", sundayId, groupId);
                break;
            // Saving sends whatever ids are current, including empty ones for days that never had
            // a shift.
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                initSubmit();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                initBack();
                break;
        }
    }

    /**
     * 跳转到具体的班次选择
     *
     * @param shiftPlanId
     * @param type
     * @param chooseId
     * @param groupId
     */
    private void initIntent(String shiftPlanId, String type, String chooseId, String groupId) {
        // Extras carry the plan, the day name, the currently chosen id so the picker knows the
        // existing choice, and the group.
        Intent intent = new Intent();
        intent.setClass(_mActivity, AttendanceChooseShiftActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shiftPlanId", shiftPlanId);
        bundle.putString("type", type);
        bundle.putString("chooseId", chooseId);
        bundle.putString("groupId", groupId);
        intent.putExtras(bundle);
        // The intent's component is built with _mActivity, but it is started through mContext.
        mContext.startActivity(intent);
    }

    private void initBack() {
        if (mContext == null) {
            return;
        }
        // Before the first fetch returns, the label fields are still null, so the screen closes at
        // once rather than compare against them.
        if (data == null) {
            mContext.finish();
            return;
        }
        // The screen closes directly only if every row's text still equals the label from the last
        // load. Any difference asks for confirmation through the dialog.
        if (monday.equals(attendanceShiftMonday.getText().toString())
                && tuesday.equals(attendanceShiftTuesday.getText().toString())
                && wednesday.equals(attendanceShiftWednesday.getText().toString())
                && thursday.equals(attendanceShiftThursday.getText().toString())
                && friday.equals(attendanceShiftFriday.getText().toString())
                && saturday.equals(attendanceShiftSaturday.getText().toString())
                && sunday.equals(attendanceShiftSunday.getText().toString())) {
            mContext.finish();
        } else {
            initDialog();
        }
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        // A new dialog is built on each unsaved-change back press and stored in dialogPlus, so the
        // button listeners dismiss the one being shown.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(dialogView))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView confirm = (TextView) dialogView.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_edit_unsave_cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm throws away the edits and closes the screen without saving.
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps the user on the screen with the edits intact.
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    private void initSubmit() {
        // Builds the save body with keys in uppercase day names, each mapped to the chosen shift
        // id, with an empty string for days with no shift.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SUNDAY", sundayId);
            jsonObject.put("MONDAY", mondayId);
            jsonObject.put("TUESDAY", tuesdayId);
            jsonObject.put("WEDNESDAY", wednesdayId);
            jsonObject.put("THURSDAY", thursdayId);
            jsonObject.put("FRIDAY", fridayId);
            jsonObject.put("SATURDAY", saturdayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as the raw request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The update targets shiftPlanId. On success, updateSubscriber closes the activity and
        // posts the refresh events.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putShiftPlan(new ProgressSubscriber<Object>(updateSubscriber, mContext), shiftPlanId, requestBody);
    }
}
