/*
 * Shows a month calendar for a set of organisation ids, puts a mark on the days the server reports
 * as having outgoing records, and lists the records of a picked day with paged load-more. onCreate
 * reads the org-id JSON string, and onCreateView binds the views and runs initView. initView
 * parses that string into orgIdList, builds the adapter, whose header (mViewHolder) holds the
 * calendar, then requests the shown month through setMonthScheme. Month responses become calendar
 * marks in initData. A day tap resets paging and calls requestCurrentDate, whose responses feed
 * setAdapterData and initWorkStatus. Later pages come from onLoadMoreRequested, which uses
 * currentDate, mCurrentCounter and the same day subscriber.
 */
package com.mellevel.bipolite.fragment.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.calendar.CalendarOutgoingActivity;
import com.mellevel.bipolite.activity.calendar.ChooseCalendarActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.adapter.calendar.CalendarDepartmentAdapter;
import com.mellevel.bipolite.entity.calendar.CalendarDepartmentRequestBody;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.CalendarDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.kotlin.helper.CalendarDateRangeHelper;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.CalendarUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.date_picker.CalendarDatePickerDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.CalendarDepartmentDayEntity;
import com.mellevel.data.entity.CalendarDepartmentEntity;
import com.mellevel.data.entity.CalendarDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the adapter's load-more callback, so onLoadMoreRequested runs when the list is
 * scrolled to its end.
 */
public class CalendarOutgoingFragment extends BasicFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    ImageView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendar_empty)
    TextView mCalendarEmpty;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.R.id.recycleview)
    RecyclerView mRecycleView;

    private CalendarDatePickerDialog mDateDialog = null;
    private CalendarDepartmentAdapter mAdapter;
    /**
     * Backs the adapter. setAdapterData may swap it for the detail list of the latest response, so
     * it then holds only that page.
     */
    private List<CalendarDetailEntity> mList = new ArrayList<>();

    /**
     * Number of items the adapter held after the last day response. Zero means the next response
     * replaces the list instead of adding to it, and getCurrentPage derives the next page number
     * from it.
     */
    private int mCurrentCounter = 0;
    /**
     * Parsed from the day response's getTotalPageSize and compared with the adapter's item count
     * to decide whether load-more has ended.
     */
    private int TOTAL_COUNT = 0;
    /**
     * Page size sent with every day request; getCurrentPage divides by it.
     */
    private static final int LIMIT = 10;

    private final static String ORG_IDS = "orgIds";
    private int mYear;
    private int mMonth;
    private ViewHolder mViewHolder;
    /**
     * Calendar marks keyed by Calendar.toString(). The map is never cleared, so marks from months
     * already loaded are sent again with each setSchemeDate, and a repeated key replaces the
     * earlier entry.
     */
    Map<String, Calendar> mapScheme = new HashMap<>();
    /**
     * Assigned only when the host is a BaseActivity, then cast to CalendarOutgoingActivity. It is
     * used for the picker dialog, the progress subscribers and every startActivity call.
     */
    private CalendarOutgoingActivity mContext;
    /**
     * Sent as the "type" extra to ChooseCalendarActivity.
     */
    private String type = "out";
    private PageDataSubscriberOnNext<List<CalendarDepartmentEntity>> subscriberStatus;
    private PageDataSubscriberOnNext<CalendarDepartmentDayEntity> subscriberCurrentDate;
    private String orgIds;
    private Gson gson;
    private String startDate;
    private String endDate;
    /**
     * The selected day as a millisecond string. It is sent with the first day request and with
     * every load-more request.
     */
    private String currentDate;//当前日期
    /**
     * Sent as the body of every request; it stays empty when no orgIds argument is given.
     */
    private List<Long> orgIdList = new ArrayList<>();
    private CalendarDepartmentDayEntity calendarDepartmentDayEntity;
    private String mCompanyId;

    /**
     * Stores the raw orgIds string, which initView parses as a JSON array of longs.
     */
    public static CalendarOutgoingFragment newInstance(String orgIds) {
        Bundle args = new Bundle();
        args.putString(ORG_IDS, orgIds);
        CalendarOutgoingFragment fragment = new CalendarOutgoingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null if the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (CalendarOutgoingActivity) getActivity();
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            orgIds = bundle.getString(ORG_IDS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which reads the bound toolbar, list and empty-state
        // views.
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_calendar_department, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Used both to parse orgIds and to serialise every request body; HTML escaping is turned
        // off.
        gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
        toolbarTitle.setText(SAKIUtils.getLocalLanguage("4W230K"));
        mCalendarEmpty.setText(SAKIUtils.getLocalLanguage("19CQ3K"));
        // Company id read from the app cache and passed on to the employee detail screen.
        mCompanyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        if (!TextUtils.isEmpty(orgIds)) {
            // For example "[12,34]" gives [12, 34]; a null or empty string keeps the empty list.
            orgIdList = gson.fromJson(orgIds, new TypeToken<List<Long>>() {
            }.getType());
        }
        //初始化recyclerview适配器
        initAdapter();
        // 初始化 デットピッカー 对话框
        initSelectCalendar();
        //Calendar
        mYear = mViewHolder.mCalendarView.getCurYear();
        // mViewHolder is only usable here because initAdapter has already created it through
        // getHeadView.
        mMonth = mViewHolder.mCalendarView.getCurMonth();
        // The header label fills the localised template's {year} and {month} placeholders; month 3
        // is written as "3", without padding.
        String targetstr = SAKIUtils.getLocalLanguage("NY5ANG");
        String replacestr1 = targetstr.replace("{year}", mYear + "");
        String replacestr2 = replacestr1.replace("{month}", mMonth + "");
        mViewHolder.mTextMonthDay.setText(replacestr2);
        // Listeners are registered before the first month request is sent.
        initListener();
        setMonthScheme(mYear, mMonth);
    }


    /**
     * Creates the picker once. Its start date comes from the device clock, with +1 because
     * java.util.Calendar months count from zero.
     */
    private void initSelectCalendar() {
        if (mDateDialog == null) {
            mDateDialog = new CalendarDatePickerDialog(mContext);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            mDateDialog.setDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1);
            //デットピッカー上の確定ボタンをクリック触発し、カレンダーをつけます
            mDateDialog.setBirthdayListener(new CalendarDatePickerDialog.OnDatePickListener() {
                @Override
                public void onClick(String year, String month) {
                    // The picked strings go through parseInt, so a non-numeric value throws
                    // NumberFormatException. The calendar scrolls to that month, and then the
                    // month's marks are requested.
                    mViewHolder.mCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), 0, true);
                    setMonthScheme(Integer.parseInt(year), Integer.parseInt(month));
                }
            });
        }
    }

    //切换月份网络请求
    private void setMonthScheme(int year, int month) {
        // Updates the label and mYear/mMonth, which isCurrentYearMonth relies on, then requests
        // that month's range.
        String targetstr = SAKIUtils.getLocalLanguage("NY5ANG");
        String replacestr1 = targetstr.replace("{year}", year + "");
        String replacestr2 = replacestr1.replace("{month}", month + "");//初始化标题信息
        mViewHolder.mTextMonthDay.setText(replacestr2);
        mYear = year;
        mMonth = month;
        // Divides, then multiplies, by 1000 to drop the milliseconds, e.g. 123456789 becomes
        // 123456000.
        startDate = (CalendarUtil.getTimeBeginDayofMonth(mYear, mMonth) / 1000) * 1000 + "";  //月份开始日
        endDate = (CalendarUtil.getTimeEndDayofMonth(mYear, mMonth) / 1000) * 1000 + "";    //月份结束日
        initHttpRequest(startDate, endDate);
    }


    //日历网络请求
    private void initHttpRequest(String startDate, String endDate) {
        // A new subscriber is made per request; its response goes to initData.
        subscriberStatus = new PageDataSubscriberOnNext<List<CalendarDepartmentEntity>>() {
            @Override
            public void onNext(List<CalendarDepartmentEntity> calendarEntity) {
                initData(calendarEntity);
            }

        };
        String json = null;
        CalendarDepartmentRequestBody calendarPrmEntity = new CalendarDepartmentRequestBody();
        // The body carries only the org ids; the date range is sent as separate parameters.
        calendarPrmEntity.setOrgIds(orgIdList);
        json = gson.toJson(calendarPrmEntity);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Month request: the response list reaches initData through ServiceProgressSubscriber.
        CalendarDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getOutCalendar(new ServiceProgressSubscriber<List<CalendarDepartmentEntity>>(subscriberStatus, mContext), startDate, endDate, requestBody);

    }

    /**
     * Skips null entries, turns each remaining entity into a marked Calendar, then hands the whole
     * accumulated map to the calendar view.
     */
    private void initData(List<CalendarDepartmentEntity> infoEntityList) {
        for (CalendarDepartmentEntity entity : infoEntityList) {
            if (entity == null)
                continue;
            Calendar calendar = getSchemeCalendar(entity);
            mapScheme.put(calendar.toString(), calendar);
        }
        // After applying the marks, initStartEndDate resets startDate and endDate.
        mViewHolder.mCalendarView.setSchemeDate(mapScheme);
        //初始化当前月份的开始日期。
        initStartEndDate();
    }


    /**
     * Sets startDate and endDate to the current device month, not the month on screen, with
     * milliseconds dropped as in setMonthScheme.
     */
    private void initStartEndDate() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        startDate = (CalendarUtil.getTimeBeginDayofMonth(year, month) / 1000) * 1000 + "";  //月份开始日
        endDate = (CalendarUtil.getTimeEndDayofMonth(year, month) / 1000) * 1000 + "";    //月份结束日
    }


    /**
     * A date containing "T" is converted by DateString2formatString; any other date is read as
     * epoch milliseconds. The first space-separated token is split on "-" into year, month and
     * day. Only days with outgoing records get the "pointGreen" status. Any parse error is caught
     * and ignored, and the Calendar is still returned with whatever fields were set before the
     * error.
     */
    private Calendar getSchemeCalendar(CalendarDepartmentEntity infoEntity) {
        Calendar calendar = new Calendar();
        // The same colour as the highlighted count in initWorkStatus.
        calendar.setSchemeColor(0xFF2E7DE0);
        try {
            String calendarTime = "";
            if (infoEntity.getDate().contains("T")) {
                calendarTime = TimeUtils.DateString2formatString(infoEntity.getDate());
            } else {
                calendarTime = TimeUtils.milliseconds2String(Long.parseLong(infoEntity.getDate()));
            }
            String[] CalendarList = calendarTime.split(" ");
            String[] dateList = CalendarList[0].split("-");
            calendar.setYear(Integer.parseInt(dateList[0]));
            calendar.setMonth(Integer.parseInt(dateList[1]));
            calendar.setDay(Integer.parseInt(dateList[2]));
            Calendar.Scheme schemeCalendar = new Calendar.Scheme();
            schemeCalendar.setDataGray(false);
            List<String> schemeList = new ArrayList<>();
            if (infoEntity.isHasOutgoing()) {// 外出在日历上表示绿色
                schemeList.add("pointGreen");
            }
            schemeCalendar.setStatusList(schemeList);
            calendar.addScheme(schemeCalendar);
        } catch (Exception e) {
        }
        return calendar;
    }

    /**
     * The helper sets the calendar's allowed date range; it runs again whenever a date outside
     * that range is picked.
     */
    private void initListener() {
        //日历可以操作的最大最小日期
        CalendarDateRangeHelper.handle(this.mViewHolder.mCalendarView);
        mViewHolder.mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                CalendarDateRangeHelper.handle(mViewHolder.mCalendarView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Taps on days from the next or previous month shown in the grid are ignored.
                if (isCurrentYearMonth(calendar)) {     //只处理当前显示月份内的选择
                    // Builds an unpadded "year-month-day" string and converts it to a millisecond
                    // string for the day request.
                    currentDate = TimeUtils.string2YearMonthDayMilliseconds(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()) + "";
                    Log.d("TEST=====", currentDate);
                    // Resetting the counter to zero makes the next response replace the list
                    // rather than append to it.
                    mCurrentCounter = 0;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    requestCurrentDate();
                }
            }
        });

        mViewHolder.mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // In year view the label shows the year alone.
                mViewHolder.mTextMonthDay.setText(String.valueOf(year));
            }
        });

        mViewHolder.mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Swiping months reloads the label, mYear/mMonth and that month's marks.
                setMonthScheme(year, month);
            }
        });
    }


    /**
     * Always asks for page 1 with LIMIT rows. A non-null response fills the list first, because
     * initWorkStatus reads mList. The subscriber is stored in a field so that onLoadMoreRequested
     * can reuse it for later pages.
     */
    private void requestCurrentDate() {
        subscriberCurrentDate = new PageDataSubscriberOnNext<CalendarDepartmentDayEntity>() {
            @Override
            public void onNext(CalendarDepartmentDayEntity calendarDepartmentEntity) {
                Log.d("当前日期返回===", String.valueOf(calendarDepartmentEntity));
                calendarDepartmentDayEntity = calendarDepartmentEntity;
                if (calendarDepartmentDayEntity != null) {
                    setAdapterData(calendarDepartmentDayEntity);
                    initWorkStatus();
                }
            }


        };
        String json = null;
        CalendarDepartmentRequestBody calendarPrmEntity = new CalendarDepartmentRequestBody();
        calendarPrmEntity.setOrgIds(orgIdList);
        json = gson.toJson(calendarPrmEntity);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        CalendarDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getOutCalendarDay(new ProgressSubscriber<>(subscriberCurrentDate, mContext), currentDate, 1, LIMIT, requestBody);
    }

    /**
     * Shows the summary row only when mList has items, with the icon and the start and end texts
     * hidden. The {number} placeholder in the template is replaced by getTotalNum and coloured.
     * For example, a placeholder at index 5 and a total of 12 replace characters 5 to 13 with "12"
     * and colour characters 5 to 7. With no placeholder, the row shows but its text is left
     * unchanged.
     */
    private void initWorkStatus() {
        if (mList != null && mList.size() > 0) {
            mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
            mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
            mViewHolder.mWorkStatusIcon.setVisibility(View.GONE);
            mViewHolder.mWorkStatusStart.setVisibility(View.GONE);
            mViewHolder.mWorkStatusEnd.setVisibility(View.GONE);

            String localLanguage = SAKIUtils.getLocalLanguage("F9YZ62");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(localLanguage);
            String param = "{number}";
            String number = "";
            int index = localLanguage.indexOf(param);
            if (index >= 0) {
                number = (calendarDepartmentDayEntity.getTotalNum()) + "";
                builder.replace(index, index + param.length(), number);
                builder.setSpan(new ForegroundColorSpan(0xFF2E7DE0), index, number.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewHolder.mWorkStatusName.setTextColor(Color.BLACK);
                mViewHolder.mWorkStatusName.setText(builder);
            }
        } else {
            mViewHolder.mLLWorkStatus.setVisibility(View.GONE);
            mViewHolder.mWorkStatusLine.setVisibility(View.GONE);
        }
    }

    /**
     * A counter of 0 means setNewData replaces the list; otherwise addData appends. The counter
     * then becomes the adapter's size. With a total of 25, the first page of 10 gives
     * loadMoreComplete, and once the adapter holds 25 it gives loadMoreEnd. The empty label
     * follows the size of this response's list, not the adapter's total.
     */
    private void setAdapterData(CalendarDepartmentDayEntity calendarDepartmentDayEntity) {
        if (mCurrentCounter == 0) {
            mList.clear();
        }
        if (calendarDepartmentDayEntity.getDetailList() != null)
            mList = calendarDepartmentDayEntity.getDetailList();
        if (!TextUtils.isEmpty(calendarDepartmentDayEntity.getTotalPageSize())) {
            // parseInt throws if the total is not numeric.
            TOTAL_COUNT = Integer.parseInt(calendarDepartmentDayEntity.getTotalPageSize());
        }
        if (mCurrentCounter == 0) {
            mAdapter.setNewData(mList);
        } else {
            mAdapter.addData(mList);
        }
        mCurrentCounter = mAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNT) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mList.size() == 0) {
            mCalendarEmpty.setVisibility(View.VISIBLE);
        } else {
            mCalendarEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * A preload number of 0 starts load-more only at the last item. The header holds the calendar
     * and creates mViewHolder, so this must run before initView touches the calendar.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new CalendarDepartmentAdapter(mList, false);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mAdapter.setPreLoadNumber(0);
        mAdapter.setHeaderView(getHeadView());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CalendarDetailEntity listEntity = (CalendarDetailEntity) adapter.getItem(position);
                // Only the avatar child opens the employee detail screen.
                if (view.getId() == com.mellevel.bipolite.R.id.item_calendar_iv_avatar) {
                    initIntentAddressDetail(listEntity.getEmployeeId());
                }
            }
        });
    }

    /**
     * Opens the employee detail with the employee id and the cached company id.
     */
    private void initIntentAddressDetail(String employeeId) {
        Intent intent = new Intent(mContext, AddressBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("employee_id", employeeId);
        bundle.putString("company_id", mCompanyId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private View getHeadView() {
        // The RecyclerView's parent is passed only for layout params; the view is not attached
        // here.
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.calendar_header, (ViewGroup) mRecycleView.getParent(), false);
        mViewHolder = new ViewHolder(view);
        mViewHolder.mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the picker at the month on screen, and does nothing if the picker is
                // already showing.
                if (mDateDialog != null && !mDateDialog.isShowing()) {
                    mDateDialog.setDate(mYear, mMonth);
                    mDateDialog.show();
                }
            }
        });
        return view;
    }

    /**
     * Header views of the list, bound by the generated binding class.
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


    /**
     * Compares with the month last set by setMonthScheme.
     */
    private boolean isCurrentYearMonth(Calendar calendar) {
        return calendar.getYear() == mYear && calendar.getMonth() == mMonth;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        // The cancel icon returns to the main screen; the right icon opens the calendar chooser.
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                initIntent();
                break;
            case R.id.toolbar_right_title:
                intent();
                break;
        }
    }

    /**
     * Passes the "out" type and the raw orgIds string to the chooser.
     */
    private void intent() {
        Intent intent = new Intent();
        intent.setClass(mContext, ChooseCalendarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("orgIds", orgIds);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    // 上拉 ロード
    @Override
    public void onLoadMoreRequested() {
        // After 200 ms, requests the next page for the selected day, reusing the day subscriber so
        // that responses append through setAdapterData.
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String json = null;
                CalendarDepartmentRequestBody calendarPrmEntity = new CalendarDepartmentRequestBody();
                calendarPrmEntity.setOrgIds(orgIdList);
                json = gson.toJson(calendarPrmEntity);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
                CalendarDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getOutCalendarDay(new ServiceProgressSubscriber<>(subscriberCurrentDate, mContext), currentDate, getCurrentPage(), LIMIT, requestBody);
            }
        }, 200);
    }

    /**
     * Integer division: 10 items give page 2 and 25 items give page 3.
     */
    public int getCurrentPage() {
        int page = 1;
        page = mCurrentCounter / LIMIT;
        return page + 1;
    }

    /**
     * Back navigation goes the same way as the cancel icon.
     */
    @Override
    public void onbackForward() {
        initIntent();
    }

    /**
     * flagA chooses which main activity is shown. CLEAR_TOP brings it forward, and the host
     * activity finishes.
     */
    private void initIntent() {
        Intent intent = new Intent();
        if (MyApp.getApp().flagA) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, MainBottomBarActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        mContext.finish();
    }

}
