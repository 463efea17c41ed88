/*
 * Attendance calendar screen: it shows a month grid with coloured status marks and, below it, the
 * attendance details of one selected day. onCreateView binds the views, registers with EventBus
 * and runs initView. initView loads the employee id, asks whether the org chooser button should
 * show, builds the list with the calendar header, opens the calendar on the given timestamp or
 * today, and loads that month's marks. Month changes and picker choices go through setMonthScheme,
 * which updates mYear and mMonth and refetches marks. Selecting a day inside the displayed month
 * stores currentDate and requests that day's work status and list rows. Row buttons open leave,
 * outgoing, overtime or missed-clock screens, and a CalendarEvent reloads both the month marks and
 * the day.
 */
package com.mellevel.bipolite.fragment.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.calendar.ChooseCalendarActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.adapter.calendar.CalendarMultiAdapter;
import com.mellevel.bipolite.entity.calendar.CalendarAdapterEntity;
import com.mellevel.bipolite.entity.calendar.CalendarDayEntity;
import com.mellevel.bipolite.entity.calendar.CalendarMonthEntity;
import com.mellevel.bipolite.entity.calendar.EmployeeHeaderEntity;
import com.mellevel.bipolite.event.CalendarEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.CalendarDataHttpRequest;
import com.mellevel.bipolite.kotlin.helper.CalendarDateRangeHelper;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.CalendarUtil;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils;
import com.mellevel.bipolite.widget.picker.date_picker.CalendarDatePickerDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤日历
 */
public class CalendarFragment extends BasicFragment
        implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, View.OnClickListener {
    /**
     * Argument keys written by newInstance and read in onCreate; the timestamp value is an
     * epoch-millisecond string parsed in initCalendarData.
     */
    public static final String TYPE = "type";
    public static final String TIMESTAME = "timestame";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    ImageView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendar_recycleview)
    RecyclerView mCalendarRecycleView;
    @BindView(R.id.calendar_empty)
    TextView mCalendarEmpty;
    /**
     * Unbinder from binding the fragment's own views in onCreateView; it is released in
     * onDestroyView.
     */
    Unbinder unbinder;
    private String type;
    private String timestamp;

    private CalendarMultiAdapter mCalendarMultiAdapter;

    /**
     * Header holder created in getHeadView; every calendar and work-status update goes through it,
     * so it must exist before initCalendarData, initListener and setMonthScheme run.
     */
    private ViewHolder mViewHolder;
    /**
     * Assigned only when the host is a BaseActivity; it serves as context for dialogs, adapters,
     * request progress and every screen launch.
     */
    private CalendarActivity mContext;
    private CalendarDatePickerDialog mDateDialog = null; // 日期选择器
    /**
     * Backing list handed to the adapter at construction, then cleared and refilled in place by
     * setAdapterData.
     */
    private List<MultiItemEntity> mAdapterEntityList = new ArrayList<>();
    private List<EmployeeHeaderEntity> headerList = new ArrayList<>();
    // 日历开关接口
    private PageDataSubscriberOnNext<List<EmployeeHeaderEntity>> subscriberSwitch;
    /**
     * Org ids of header entries from the switch response; a non-empty list shows the right toolbar
     * button, and the list is passed as JSON to the chooser screen.
     */
    private List<Long> orgIdList = new ArrayList<>();
    // 当月考勤情况接口
    private PageDataSubscriberOnNext<List<CalendarMonthEntity>> subscriberStatus;
    // 签到日期
    Map<String, Calendar> mapScheme = new HashMap<>();
    private String employeeId;
    // 当日考勤
    private PageDataSubscriberOnNext<CalendarDayEntity> subscriberCurrentDate;
    private CalendarDayEntity currentDayEntity;
    /**
     * Selected day as an epoch-millisecond string, set in onCalendarSelect and sent with every day
     * request; null until a day in the displayed month is selected.
     */
    private String currentDate;
    /**
     * Displayed year and 1-based month, kept by initCalendarData and setMonthScheme; they filter
     * day selections, preset the picker and drive refresh.
     */
    private int mYear;
    private int mMonth;

    /**
     * With empty arguments, timestamp stays null, so the calendar opens on the current month and
     * day.
     */
    public static CalendarFragment newInstance() {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CalendarFragment newInstance(String type, String timestamp) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(TIMESTAME, timestamp);
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to CalendarActivity follows a BaseActivity check, so the host is expected to be
        // a CalendarActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (CalendarActivity) getActivity();
        }
        Bundle arguments = getArguments();
        // Both values stay null when no arguments were set.
        if (arguments != null) {
            type = arguments.getString(TYPE);
            timestamp = arguments.getString(TIMESTAME);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container; the framework adds the returned view itself.
        View layout = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_calendar, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // 注册
        EventBus.getDefault().register(this);
        initView();
        return layout;
    }

    /**
     * 初始化
     */
    private void initView() {
        toolbarTitle.setText(SAKIUtils.getLocalLanguage("VJN1HO"));
        mCalendarEmpty.setText(SAKIUtils.getLocalLanguage("19CQ3K"));
        // The employee id is read before initSwitch, which sends it with the switch request.
        employeeId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("employee_id");
        initSwitch();
        // initAdapter builds the header and mViewHolder, so it has to precede the calls below that
        // touch the calendar view.
        initAdapter();
        initSelectCalendar();
        initCalendarData();
        initListener();
        // initCalendarData has just set mYear and mMonth, so this loads the marks for the month
        // the calendar opened on.
        setMonthScheme(mYear, mMonth);
    }

    private void initCalendarData() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // A non-numeric timestamp throws NumberFormatException here; null or empty falls back to
        // now.
        if (!StringUtils.isEmpty(timestamp)) {
            calendar.setTimeInMillis(Long.parseLong(timestamp));
        }
        mYear = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar months are 0-based, so +1 gives the 1 to 12 form used by the calendar
        // view and labels; for example, MONTH 0 becomes 1.
        mMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        mViewHolder.mCalendarView.scrollToCalendar(mYear, mMonth, day);
        String yearMonth = SAKIUtils.getLocalLanguage("NY5ANG");
        // The localized template's {year} and {month} placeholders are filled with plain numbers,
        // so month 3 appears as "3" with no padding.
        yearMonth = yearMonth.replace("{year}", mYear + "").replace("{month}", mMonth + "");
        mViewHolder.mTextMonthDay.setText(yearMonth);
    }


    private void initSwitch() {
        subscriberSwitch = new PageDataSubscriberOnNext<List<EmployeeHeaderEntity>>() {
            @Override
            public void onNext(List<EmployeeHeaderEntity> data) {
                // Both lists are cleared first, so a repeated response replaces the previous one
                // instead of appending to it.
                headerList.clear();
                orgIdList.clear();
                headerList.addAll(data);
                for (int i = 0; i < headerList.size(); i++) {
                    // Only header entries contribute an org id; a non-numeric org id would throw
                    // from parseLong.
                    if (headerList.get(i).isHeader()) {
                        long aLong = Long.parseLong(headerList.get(i).getOrgId());
                        orgIdList.add(aLong);
                    }
                }
                // The button shows only when at least one header entry was present.
                if (orgIdList != null && orgIdList.size() > 0) {
                    toolbarRightTitle.setVisibility(View.VISIBLE);
                } else {
                    toolbarRightTitle.setVisibility(View.GONE);
                }
            }
        };
        CalendarDataHttpRequest.getInstance(MyApp.getApp())
                .getCalendarSwitchStatus(new ServiceProgressSubscriber<>(subscriberSwitch, mContext), employeeId);
    }

    /**
     * 选择日历
     */
    private void initSelectCalendar() {
        // The dialog is created once and reused; onClick re-presets it to the displayed month
        // before each show.
        if (mDateDialog == null) {
            mDateDialog = new CalendarDatePickerDialog(mContext);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            int initYear = calendar.get(java.util.Calendar.YEAR);
            int initMonth = calendar.get(java.util.Calendar.MONTH) + 1;
            // This preset is today's month; it only matters until onClick overrides it.
            mDateDialog.setDate(initYear, initMonth);
            mDateDialog.setBirthdayListener(new CalendarDatePickerDialog.OnDatePickListener() {
                @Override
                public void onClick(String year, String month) {
                    // Scrolls with smoothing to the picked month; setMonthScheme is then called
                    // directly, so the label, mYear/mMonth and the month marks follow the choice.
                    mViewHolder.mCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), 0, true);
                    setMonthScheme(Integer.parseInt(year), Integer.parseInt(month));
                }
            });
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mCalendarMultiAdapter = new CalendarMultiAdapter(mAdapterEntityList, mContext);
        mCalendarRecycleView.setLayoutManager(layoutManager);
        // getHeadView also creates mViewHolder, which later initialisers depend on.
        mCalendarMultiAdapter.setHeaderView(getHeadView());
        mCalendarRecycleView.setAdapter(mCalendarMultiAdapter);
        mCalendarMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setAdapterData adds only CalendarAdapterEntity items to
                // the list.
                CalendarAdapterEntity calendarAdapterEntity = (CalendarAdapterEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.clock_reissue_card:
                        // 补签卡
                        goAmendClockActivity(adapter, position,calendarAdapterEntity);
                        break;
                    case com.mellevel.bipolite.R.id.leave_examine:
                        // The leave_examine id is shared by leave rows and outgoing application
                        // rows, so the item type picks the screen; other types do nothing.
                        int itemType = calendarAdapterEntity.getItemType();
                        if (itemType == CalendarAdapterEntity.TYPE_LEAVE) {//请假申请
                            goLeaveCheckActivity(calendarAdapterEntity);
                        }else if (itemType == CalendarAdapterEntity.TYPE_OUTGOING){// 外出申请
                            goOutgoingCheckActivity(calendarAdapterEntity);
                        }
                        break;
                    case com.mellevel.bipolite.R.id.overtime_examine:
                        // 加班
                        goOverTimeActivity(calendarAdapterEntity);
                        break;
                }
            }
        });
    }

    /**
     * 加班申请
     */
    private void goOverTimeActivity(CalendarAdapterEntity calendarAdapterEntity) {
        // Rows of other types ignore the overtime button.
        if (calendarAdapterEntity.getItemType() == CalendarAdapterEntity.TYPE_OVERTIME) {
            CalendarDayEntity.OverTime overTime = calendarAdapterEntity.getOverTime();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(mContext, OvertimeCheckActivity.class);
            // The formId extra is omitted when empty, while type is always "application"; the
            // outgoing and leave launchers below follow the same pattern.
            if (!StringUtils.isEmpty(overTime.getFormId())) {
                bundle.putString("formId", overTime.getFormId());
            }
            bundle.putString("type", "application");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * 外出申请
     */
    private void goOutgoingCheckActivity(CalendarAdapterEntity calendarAdapterEntity) {
        CalendarDayEntity.OutGoing clock = calendarAdapterEntity.getOutGoing();
        Intent intent = new Intent();
        intent.setClass(mContext, OutGoingCheckActivity.class);
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(clock.getOutgoingFormId())) {
            bundle.putString("formId", clock.getOutgoingFormId());
        }
        bundle.putString("type", "application");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 请假申请
     */
    private void goLeaveCheckActivity(CalendarAdapterEntity calendarAdapterEntity) {
        CalendarDayEntity.Leave leave = calendarAdapterEntity.getLeave();
        Intent intent = new Intent();
        intent.setClass(mContext, LeaveCheckActivity.class);
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(leave.getFormId())) {
            bundle.putString("formId", leave.getFormId());
        }
        bundle.putString("type", "application");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 补签卡
     */
    private void goAmendClockActivity(BaseQuickAdapter adapter, int position, CalendarAdapterEntity calendarAdapterEntity) {
        // Only clock rows react to the reissue button.
        if (calendarAdapterEntity.getItemType() == CalendarAdapterEntity.TYPE_CLOCK) {
            CalendarDayEntity.Clock clock = calendarAdapterEntity.getClock();
            Intent intent = new Intent();
            // Only an exact "PENDING" re-clock status opens the detail screen; null, empty or any
            // other status opens the application screen.
            if (!StringUtils.isEmpty(clock.getReClockStatus()) && clock.getReClockStatus().equals("PENDING")) {
                // 补签卡 详情页面
                goAmendCheckActivity(clock, intent);
            } else {
                // 补签卡 申请页面
                goAmendActivity(clock, intent);
            }
            // Both helpers only set the target class and extras on this shared intent, and it is
            // started once here.
            mContext.startActivity(intent);
        }
    }

    /**
     * 补签卡 申请页面
     */
    private void goAmendActivity(CalendarDayEntity.Clock clock, Intent intent) {
        CalendarDayEntity.ClockShift clockShift;
        // A missing shift falls back to a default ClockShift, so shiftId and time extras are still
        // built, taken from its default values.
        if (clock.getClockShiftVo() != null) {
            clockShift = clock.getClockShiftVo();
        } else {
            clockShift = new CalendarDayEntity.ClockShift();
        }
        String date = "";
        // With no selected day, the date extra stays an empty string.
        if (!StringUtils.isEmpty(currentDate)) {
            // 这个数字是毫秒级别的,转换成Date类型
            Date date1 = new Date(Long.parseLong(currentDate));
            //把Date类型转换成"2019/02/25"样式类型
            date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date1);
        }

        intent.setClass(mContext, AmendActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("shiftId", String.valueOf(clockShift.getShiftId()));
        // A clock type other than clockIn or clockOut leaves the amendType and time extras unset.
        if ("clockIn".equals(clock.getType())) {
            intent.putExtra("amendType", "CLOCK_IN");
            // 要补卡的时间
            intent.putExtra("time", String.valueOf(clockShift.getToWorkTime()));
        } else if ("clockOut".equals(clock.getType())) {
            intent.putExtra("amendType", "CLOCK_OUT");
            intent.putExtra("time", String.valueOf(clockShift.getOffWorkTime()));
        }
    }

    /**
     * 补签卡  详情页面
     */
    private void goAmendCheckActivity(CalendarDayEntity.Clock clock, Intent intent) {
        intent.setClass(mContext, AmendCheckActivity.class);
        if (!StringUtils.isEmpty(clock.getFormId()))
            intent.putExtra("formId", clock.getFormId());
        intent.putExtra("type", "application");
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The range helper is applied before the listeners are attached; onCalendarOutOfRange
        // applies it again.
        CalendarDateRangeHelper.handle(mViewHolder.mCalendarView);
        mViewHolder.mCalendarView.setOnCalendarSelectListener(this);
        mViewHolder.mCalendarView.setOnYearChangeListener(this);
        mViewHolder.mCalendarView.setOnMonthChangeListener(this);
    }


    /**
     * 获取头布局
     */
    private View getHeadView() {
        View headView = LayoutInflater.from(mContext)
                .inflate(com.mellevel.bipolite.R.layout.calendar_header, (ViewGroup) mCalendarRecycleView.getParent(), false);
        mViewHolder = new ViewHolder(headView);
        // Tapping the month label routes to this fragment's onClick, which opens the date picker.
        mViewHolder.mTextMonthDay.setOnClickListener(this);
        return headView;
    }

    // 当月考勤情况
    private void fetchMonthStatus(int year, int month) {
        // Each call replaces the subscriber field; the response goes to initData, which merges the
        // month's days into mapScheme.
        subscriberStatus = new PageDataSubscriberOnNext<List<CalendarMonthEntity>>() {
            @Override
            public void onNext(List<CalendarMonthEntity> monthEntityList) {
                initData(monthEntityList);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // The month's begin and end times from CalendarUtil are sent as strings.
        params.put("startDate", CalendarUtil.getTimeBeginDayofMonth(year, month) + "");
        params.put("endDate", CalendarUtil.getTimeEndDayofMonth(year, month) + "");
        // The body carries the employee and time zone, and the last argument is the current time
        // in milliseconds.
        CalendarDataHttpRequest.getInstance(MyApp.getApp())
                .getCalendarMonthStatus(new ServiceProgressSubscriber<>(subscriberStatus, mContext),
                        params,
                        getRequestBody(),
                        System.currentTimeMillis());
    }

    /**
     * 用body的方式来传递参数
     */
    private RequestBody getRequestBody() {
        // The employee id is re-read from the cache here instead of using the field, so this also
        // works for callers before initView.
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        TimeZone timeZoneDefault = TimeZone.getDefault(); // 获取时区信息
        String timeZoneId = timeZoneDefault.getID();
        Log.d("TEST==", employeeId + "===" + timeZoneId);
        // Produces a body like {"employeeId":"...","timeZone":"<default zone id>"}; a
        // JSONException is only logged, so a key may be missing.
        JSONObject jo = new JSONObject();
        try {
            jo.put("employeeId", employeeId);
            jo.put("timeZone", timeZoneId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jo.toString());
    }

    protected void initData(List<CalendarMonthEntity> monthEntityList) {
        // Null entries are skipped; each other entry becomes one marked day.
        for (CalendarMonthEntity entity : monthEntityList) {
            if (entity == null) {
                continue;
            }
            Calendar calendar = getSchemeCalendar(entity);
            mapScheme.put(calendar.toString(), calendar);
        }
        // The whole accumulated map is handed over each time, not just this month's days.
        mViewHolder.mCalendarView.setSchemeDate(mapScheme);
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // Closing ends the host activity, not just this fragment.
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseCalendarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "person");
                // Gson writes the List<Long> as a JSON array such as [12,34], which the chooser
                // receives under "orgIds".
                bundle.putString("orgIds", new Gson().toJson(orgIdList));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    private Calendar getSchemeCalendar(CalendarMonthEntity entity) {
        Calendar calendar = new Calendar();
        calendar.setSchemeColor(0xff2e7de0);
        try {
            String date1;
            // A date containing "T" is treated as a formatted date string; anything else is parsed
            // as epoch milliseconds.
            if (entity.getDate().contains("T")) {
                date1 = TimeUtils.DateString2formatString(entity.getDate());
            } else {
                long date = Long.parseLong(entity.getDate());
                date1 = TimeUtils.milliseconds2String(date);
            }
            // The first space-separated token is expected as year-month-day, so "yyyy-MM-dd
            // HH:mm:ss" splits into the three integer parts.
            String yearMonthDay = date1.split(" ")[0];
            String[] split = yearMonthDay.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            Calendar.Scheme scheme = new Calendar.Scheme();
            scheme.setDataGray(entity.isDateGray());
            List<String> list = new ArrayList<>();
            // Flags are added in the fixed order gray, red, orange, blue, green; with none set, an
            // empty list is still attached.
            if (entity.isPointGray()) {
                list.add("pointGray");
            }
            if (entity.isPointRed()) {
                list.add("pointRed");
            }
            if (entity.isPointOrange()) {
                list.add("pointOrange");
            }
            if (entity.isPointBlue()) {
                list.add("pointBlue");
            }
            if (entity.isPointGreen()) {
                list.add("pointGreen");
            }
            scheme.setStatusList(list);
            calendar.addScheme(scheme);
        } catch (Exception e) {

        }
        // Any parse failure is swallowed, so the returned calendar keeps only its colour and
        // whatever fields were set before the error, and initData still stores it.
        return calendar;
    }

    /**
     * Header view holder; its constructor binds through the generated binding class, and the
     * returned unbinder is not kept.
     */
    static class ViewHolder {
        @BindView(R.id.tv_month_day)
        TextView mTextMonthDay;
        @BindView(com.mellevel.bipolite.R.id.rl_tool)
        RelativeLayout mRelativeTool;
        @BindView(com.mellevel.bipolite.R.id.ll_work_status)
        LinearLayout mLLWorkStatus;
        @BindView(com.mellevel.bipolite.R.id.work_status_icon)
        ImageView mWorkStatusIcon;
        @BindView(com.mellevel.bipolite.R.id.work_status_name)
        TextView mWorkStatusName;
        @BindView(com.mellevel.bipolite.R.id.work_status_start)
        TextView mWorkStatusStart;
        @BindView(com.mellevel.bipolite.R.id.work_status_end)
        TextView mWorkStatusEnd;
        @BindView(com.mellevel.bipolite.R.id.work_status_line)
        View mWorkStatusLine;
        @BindView(R.id.calendarView)
        CalendarView mCalendarView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Re-applies the date range whenever the view reports a selection outside it.
        CalendarDateRangeHelper.handle(mViewHolder.mCalendarView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        LogUtils.debug(calendar.getYear() + "-" + calendar.getDay());
        // Only days inside the displayed year and month trigger a day request; other selections
        // are ignored.
        if (isCurrentYearMonth(calendar)) {
            // 当前日期的毫秒
            currentDate = TimeUtils.string2YearMonthDayMilliseconds(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()) + "";
            Log.d("TEST=====", currentDate);
            requestCurrentDate();
        }
    }

    @Subscribe
    public void getEvent(CalendarEvent calendarEvent) {
        refrush();
    }

    /**
     * 刷新
     */
    private void refrush() {
        // Uses the stored month and currentDate, so refresh targets whatever is currently
        // displayed and selected.
        fetchMonthStatus(mYear, mMonth);
        requestCurrentDate();
    }

    private void requestCurrentDate() {
        subscriberCurrentDate = new PageDataSubscriberOnNext<CalendarDayEntity>() {
            @Override
            public void onNext(CalendarDayEntity calendarDayEntity) {
                currentDayEntity = calendarDayEntity;
                Log.d("当前日期返回===", String.valueOf(calendarDayEntity));
                // A null response leaves the header status and list as they were.
                if (currentDayEntity != null) {
                    initWorkStatus(currentDayEntity);  // 考勤状态
                    setAdapterData(currentDayEntity);  // 签到信息
                }
            }
        };
        CalendarDataHttpRequest.getInstance(MyApp.getApp())
                .getCalendarCurrentDate(new ServiceProgressSubscriber<>(subscriberCurrentDate, mContext), currentDate, getRequestBody());
    }

    private void setAdapterData(CalendarDayEntity entity) {
        // 组织adapter中的数据
        mAdapterEntityList.clear();
        // Clock entries are added only when they carry a clock shift, and null entries are
        // skipped.
        if (entity.getClock() != null && !entity.getClock().isEmpty()) {
            List<CalendarDayEntity.Clock> clockList = entity.getClock();
            for (CalendarDayEntity.Clock clock1 : clockList) {
                if (clock1 == null) {
                    continue;
                }
                // 打卡
                if (clock1.getClockShiftVo() != null) {
                    CalendarAdapterEntity clockAdapterEntity1 = new CalendarAdapterEntity();
                    clockAdapterEntity1.setClock(clock1);
                    clockAdapterEntity1.setItemType(CalendarAdapterEntity.TYPE_CLOCK);
                    mAdapterEntityList.add(clockAdapterEntity1);
                }
            }
        }

        //外出
        if (entity.getClockGoOut() != null && entity.getClockGoOut().size() > 0) {
            for (int i = 0; i < entity.getClockGoOut().size(); i++) {
                CalendarDayEntity.ClockGoOut goOutList = entity.getClockGoOut().get(i);
                CalendarAdapterEntity clockAdapterEntity2 = new CalendarAdapterEntity();
                clockAdapterEntity2.setClockGoOut(goOutList);
                clockAdapterEntity2.setItemType(CalendarAdapterEntity.TYPE_CLOCKGOOUT);
                mAdapterEntityList.add(clockAdapterEntity2);
            }
        }

        //请假
        if (entity.getLeave() != null && !entity.getLeave().isEmpty()) {
            List<CalendarDayEntity.Leave> leaveList = entity.getLeave();
            for (CalendarDayEntity.Leave leave1 : leaveList) {
                CalendarAdapterEntity calendarAdapterEntity3 = new CalendarAdapterEntity();
                calendarAdapterEntity3.setLeave(leave1);
                calendarAdapterEntity3.setItemType(CalendarAdapterEntity.TYPE_LEAVE);
                mAdapterEntityList.add(calendarAdapterEntity3);
            }

        }

        //加班
        if (entity.getOverTime() != null && entity.getOverTime().size() > 0) {
            for (int i = 0; i < entity.getOverTime().size(); i++) {
                CalendarDayEntity.OverTime overTimeList = entity.getOverTime().get(i);
                CalendarAdapterEntity calendarAdapterEntity4 = new CalendarAdapterEntity();
                calendarAdapterEntity4.setOverTime(overTimeList);
                calendarAdapterEntity4.setItemType(CalendarAdapterEntity.TYPE_OVERTIME);
                mAdapterEntityList.add(calendarAdapterEntity4);
            }
        }

        //外出申请
        if (entity.getOutgoing() != null && !entity.getOutgoing().isEmpty()) {
            List<CalendarDayEntity.OutGoing> getOutgoingList = entity.getOutgoing();
            for (CalendarDayEntity.OutGoing getOutgoing : getOutgoingList) {
                CalendarAdapterEntity calendarAdapterEntity5 = new CalendarAdapterEntity();
                calendarAdapterEntity5.setOutGoing(getOutgoing);
                calendarAdapterEntity5.setItemType(CalendarAdapterEntity.TYPE_OUTGOING);
                mAdapterEntityList.add(calendarAdapterEntity5);
            }

        }
        // The empty text shows only when no row of any type was built.
        if (mAdapterEntityList.isEmpty()) {
            mCalendarEmpty.setVisibility(View.VISIBLE);
        } else {
            mCalendarEmpty.setVisibility(View.GONE);
        }
        // 刷新
        mCalendarMultiAdapter.setCurrentDate(currentDate);
        mCalendarMultiAdapter.setNewData(mAdapterEntityList);
    }


    private void initWorkStatus(CalendarDayEntity dayEntity) {
        // A null description becomes "", so the isEmpty checks below also cover null.
        String descr = StringUtils.null2Length0(dayEntity.getDateDescr());
        // A status not listed leaves the header exactly as the previous day left it.
        switch (dayEntity.getWorkStaus()) {
            case "holiday":
                // A holiday without a description hides the status block; with one, it shows the
                // description in the start field.
                if (descr.isEmpty()) {
                    mViewHolder.mLLWorkStatus.setVisibility(View.GONE);
                    mViewHolder.mWorkStatusLine.setVisibility(View.GONE);
                } else {
                    mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
                    mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
                    // The start and end fields are cleared before the new content is set, because
                    // each branch reuses the same views.
                    mViewHolder.mWorkStatusStart.setText("");
                    mViewHolder.mWorkStatusEnd.setText("");
                    mViewHolder.mWorkStatusIcon.setImageResource(com.mellevel.bipolite.R.drawable.ic_rest);
                    mViewHolder.mWorkStatusName.setText(SAKIUtils.getLocalLanguage("2ZS43H") + ":");
                    mViewHolder.mWorkStatusStart.setText(descr);
                }

                break;
            case "attendance_group":
                mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusStart.setText("");
                mViewHolder.mWorkStatusEnd.setText("");
                mViewHolder.mWorkStatusIcon.setImageResource(com.mellevel.bipolite.R.drawable.ic_rest);
                mViewHolder.mWorkStatusName.setText(SAKIUtils.getLocalLanguage("J51SUG"));
                break;
            case "rest":
                mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusStart.setText("");
                mViewHolder.mWorkStatusEnd.setText("");
                mViewHolder.mWorkStatusIcon.setImageResource(com.mellevel.bipolite.R.drawable.ic_rest);
                mViewHolder.mWorkStatusName.setText(descr + " " + SAKIUtils.getLocalLanguage("4KXVNB"));
                break;
            case "leave":
                mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusStart.setText("");
                mViewHolder.mWorkStatusEnd.setText("");
                mViewHolder.mWorkStatusIcon.setImageResource(com.mellevel.bipolite.R.drawable.ic_rest);
                mViewHolder.mWorkStatusName.setText(SAKIUtils.getLocalLanguage("PMQ0XI"));
                break;
            case "work":
            case "half_work":
                mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
                mViewHolder.mWorkStatusIcon.setImageResource(com.mellevel.bipolite.R.drawable.ic_work_clock);
                mViewHolder.mWorkStatusStart.setText("");
                mViewHolder.mWorkStatusEnd.setText("");
                StringBuilder builder = new StringBuilder();
                if (!descr.isEmpty()) {
                    builder.append(descr);
                }

                // The newline is added only when a description came first; for example,
                // description "D" with one shift gives "D\n<label>:\n<shift>: <to> - <off>".
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(SAKIUtils.getLocalLanguage("EUYOGB"));
                builder.append(":");

                // 班次
                List<CalendarDayEntity.ClockShift> clockShiftVos = dayEntity.getClockShiftVos();
                // Each non-null shift adds its own line with its display name and work times
                // formatted by DateUtil.
                if (clockShiftVos != null && !clockShiftVos.isEmpty()) {
                    for (CalendarDayEntity.ClockShift clockShiftVo : clockShiftVos) {
                        if (clockShiftVo == null) {
                            continue;
                        }
                        builder.append("\n");
                        builder.append(clockShiftVo.getShiftDisplayName());
                        builder.append(": ");
                        builder.append(DateUtil.getTime(clockShiftVo.getToWorkTime()));
                        builder.append(" - ");
                        builder.append(DateUtil.getTime(clockShiftVo.getOffWorkTime()));
                    }

                }
                mViewHolder.mWorkStatusName.setText(builder);
                break;
            // This status hides the block and clears the start and end fields.
            case "frontAfterWork":
                mViewHolder.mLLWorkStatus.setVisibility(View.GONE);
                mViewHolder.mWorkStatusLine.setVisibility(View.GONE);
                mViewHolder.mWorkStatusStart.setText("");
                mViewHolder.mWorkStatusEnd.setText("");
                break;
            case "NA":
                // With a description, the block is shown with the description in the start field.
                if (descr.isEmpty()) {
                    mViewHolder.mLLWorkStatus.setVisibility(View.GONE);
                    mViewHolder.mWorkStatusLine.setVisibility(View.GONE);
                } else {
                    mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
                    mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
                    mViewHolder.mWorkStatusEnd.setText("");
                    mViewHolder.mWorkStatusIcon.setImageResource(com.mellevel.bipolite.R.drawable.ic_rest);
                    mViewHolder.mWorkStatusName.setText("");
                    mViewHolder.mWorkStatusStart.setText(descr);
                }
                break;
        }


    }

    /**
     * Both the year and the 1-based month must match the displayed values.
     */
    private boolean isCurrentYearMonth(Calendar calendar) {
        return calendar.getYear() == mYear && calendar.getMonth() == mMonth;
    }

    @Override
    public void onYearChange(int year) {
        // Shows only the year, replacing the month label until the next setMonthScheme call.
        mViewHolder.mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fragment's view bindings; the header holder's bindings have no stored
        // unbinder.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // A swipe to another month takes the same path as a picker choice.
        setMonthScheme(year, month);
    }

    /**
     * This is the single place that updates the label, mYear and mMonth, and starts the month
     * request; day selection and refresh read those values afterwards.
     */
    private void setMonthScheme(int year, int month) {
        String yearMonth = SAKIUtils.getLocalLanguage("NY5ANG");
        yearMonth = yearMonth.replace("{year}", year + "").replace("{month}", month + "");
        // 月份
        mViewHolder.mTextMonthDay.setText(yearMonth);
        mYear = year;
        mMonth = month;
        // 考勤请求
        fetchMonthStatus(mYear, mMonth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_month_day:
                // The picker is not reopened while it is already showing, and it is preset to the
                // displayed month each time.
                if (mDateDialog != null && !mDateDialog.isShowing()) {
                    mDateDialog.setDate(mYear, mMonth);
                    mDateDialog.show();
                }
                break;
        }
    }
}
