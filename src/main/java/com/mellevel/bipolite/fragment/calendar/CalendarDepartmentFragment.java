/*
 * Shows a month calendar of leave for a set of departments and, under it, a paged list of who is
 * on leave on a chosen day. The department ids arrive as a JSON list in the fragment arguments and
 * go in the body of every request. Each change of month, whether by swipe or by the header date
 * picker, runs setMonthScheme, which fetches that month's leave days and marks them on the
 * calendar. Clicking a day of the shown month fetches page one of that day's list, and the
 * adapter's load-more callback fetches further pages through the same subscriber. The calendar and
 * the month label live in a list header whose ViewHolder is built inside initAdapter, so that
 * header must exist before anything reads mViewHolder.
 */
package com.mellevel.bipolite.fragment.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.mellevel.bipolite.activity.calendar.CalendarDepartmentActivity;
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

public class CalendarDepartmentFragment extends BasicFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Epoch-millisecond bounds of a month, stored as strings and rounded down to whole seconds.
     * setMonthScheme sets them, and initStartEndDate later resets them to the device's current
     * month.
     */
    private String startDate;
    private String endDate;
    private Gson gson;

    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;//返回按钮
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//主标题
    @BindView(R.id.toolbar_right_title)
    ImageView toolbarRightTitle;//右边按钮
    @BindView(R.id.toolbar)
    Toolbar toolbar;//工具条
    @BindView(R.id.calendar_empty)
    TextView mCalendarEmpty;
    @BindView(com.mellevel.bipolite.R.id.recycleview)
    RecyclerView mRecycleView;
    /**
     * Holds the views of the calendar header inflated in getHeadView. That header is added to the
     * list adapter, so these views scroll with the rows.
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
     * Created in getHeadView during initAdapter, and null until then.
     */
    private ViewHolder mViewHolder;
    /**
     * Host activity, used as the context for the dialog, the requests and navigation. It stays
     * null when the host is not a BaseActivity.
     */
    private CalendarDepartmentActivity mContext;
    private String mCompanyId;
    /**
     * Year and month currently shown. The month is 1-based: it is compared with the calendar
     * library's months, and the picker's default comes from java.util.Calendar.MONTH + 1.
     */
    private int mYear, mMonth;
    private CalendarDatePickerDialog mDateDialog = null;
    /**
     * Department ids parsed from the orgIds argument; the list stays empty when that argument is
     * empty or missing.
     */
    private List<Long> orgIdList = new ArrayList<>();
    private PageDataSubscriberOnNext<List<CalendarDepartmentEntity>> subscriberStatus;
    /**
     * Created by requestCurrentDate and reused by onLoadMoreRequested, so every page of the day
     * list reaches setAdapterData.
     */
    private PageDataSubscriberOnNext<CalendarDepartmentDayEntity> subscriberCurrentDate;
    private String currentDate;//选中的当前日期
    private CalendarDepartmentAdapter mAdapter;
    private List<CalendarDetailEntity> mList = new ArrayList<>();
    private CalendarDepartmentDayEntity calendarDepartmentDayEntity;

    /**
     * Rows already in the adapter, reset to 0 for a newly selected day. Divided by LIMIT, it gives
     * the next page number.
     */
    private int mCurrentCounter = 0;
    /**
     * Taken from the server's totalPageSize and compared with the adapter's row count to decide
     * whether more pages remain.
     */
    private int TOTAL_COUNT = 0;
    private static final int LIMIT = 10;

    /**
     * Leave marks keyed by the library Calendar's string form, so a day added twice keeps a single
     * entry. Nothing here clears the map, so marks from months viewed earlier stay in it.
     */
    Map<String, Calendar> mapScheme = new HashMap<>();
    /**
     * Sent to ChooseCalendarActivity as the "type" extra.
     */
    private String type = "leave";
    /**
     * Raw JSON of the department id list, forwarded unchanged to ChooseCalendarActivity.
     */
    private String orgIds;

    /**
     * Stores the JSON department id list under "orgIds", which onCreate reads back.
     */
    public static CalendarDepartmentFragment newInstance(String orgIds) {
        Bundle bundle = new Bundle();
        bundle.putString("orgIds", orgIds);
        CalendarDepartmentFragment fragment = new CalendarDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (CalendarDepartmentActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgIds = bundle.getString("orgIds");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_calendar_department, container, false);
        // Fills the fields marked with BindView, so initView must run after this call.
        unbinder = ButterKnife.bind(this, viewRoot);
        initView();
        return viewRoot;
    }

    private void initView() {
        // HTML escaping is off, so characters in request JSON are not escaped. The same Gson
        // parses orgIds and serialises every request body.
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .setPrettyPrinting()
                .create();
        toolbarTitle.setText(SAKIUtils.getLocalLanguage("RT7BDO"));
        mCalendarEmpty.setText(SAKIUtils.getLocalLanguage("19CQ3K"));
        // Company id from the local cache, passed on when an employee's detail screen is opened.
        mCompanyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        if(!TextUtils.isEmpty(orgIds)){
            orgIdList=gson.fromJson(orgIds,new TypeToken<List<Long>>(){}.getType());
        }
        // initAdapter inflates the header and creates mViewHolder, so it has to run before the
        // mCalendarView reads below.
        initAdapter();
        initSelectCalendar();
        // Starts on the calendar's current month. setMonthScheme at the end of this method loads
        // that month's leave marks.
        mYear = mViewHolder.mCalendarView.getCurYear();
        mMonth = mViewHolder.mCalendarView.getCurMonth();
        String text = SAKIUtils.getLocalLanguage("NY5ANG").replace("{year}", mYear + "").replace("{month}", mMonth + "");
        mViewHolder.mTextMonthDay.setText(text);
        initListener();
        setMonthScheme(mYear, mMonth);
    }

    private void initSelectCalendar() {
        // The dialog is made only once; later calls keep the existing one.
        if (mDateDialog == null) {
            mDateDialog = new CalendarDatePickerDialog(mContext);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // java.util.Calendar months are 0-based, so 1 is added to match the 1-based months
            // used elsewhere.
            mDateDialog.setDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1);
            mDateDialog.setBirthdayListener(new CalendarDatePickerDialog.OnDatePickListener() {

                @Override
                public void onClick(String year, String month) {
                    // The picker returns year and month as strings. The calendar scrolls to that
                    // month, and then its marks are loaded.
                    mViewHolder.mCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), 0, true);
                    setMonthScheme(Integer.parseInt(year),Integer.parseInt(month));
                }
            });
        }
    }

    /**
     * Updates the month label and mYear/mMonth, then requests the leave days between the month's
     * first and last moments.
     */
    private void setMonthScheme(int year,int month){
        mViewHolder.mTextMonthDay.setText(SAKIUtils.getLocalLanguage("NY5ANG").replace("{year}", year +"").replace("{month}", month +""));
        this.mYear=year;
        this.mMonth=month;


        // Integer division drops the milliseconds: for example, 1234567 / 1000 * 1000 = 1234000.
        startDate=CalendarUtil.getTimeBeginDayofMonth(year,month)/1000*1000+"";
        endDate = CalendarUtil.getTimeEndDayofMonth(year,month)/1000*1000+"";
        initHttpRequest(startDate,endDate);
    }


    /**
     * Makes a fresh subscriber on each call. The month range is sent as parameters and the
     * department ids as a JSON body.
     */
    private void initHttpRequest(String startDate,String endDate) {
        subscriberStatus = new PageDataSubscriberOnNext<List<CalendarDepartmentEntity>>() {
            @Override
            public void onNext(List<CalendarDepartmentEntity> entities) {
                initData(entities);
            }
        };
        CalendarDepartmentRequestBody body = new CalendarDepartmentRequestBody();
        body.setOrgIds(orgIdList);
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        CalendarDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveCalendar(new ServiceProgressSubscriber<List<CalendarDepartmentEntity>>(subscriberStatus, mContext), startDate,endDate,requestBody);
    }

    /**
     * Each non-null entity becomes a marked day, and null entries are skipped. The whole
     * accumulated map is handed to the calendar again.
     */
    private void initData(List<CalendarDepartmentEntity> list) {
        for (CalendarDepartmentEntity entity : list) {
            if (entity == null) continue;
            Calendar scheme = getSchemeCalendar(entity);
            mapScheme.put(scheme.toString(), scheme);

        }
        mViewHolder.mCalendarView.setSchemeDate(mapScheme);
        // After the marks are set, startDate and endDate are reset to the device's current month,
        // whatever month was just loaded.
        initStartEndDate();
    }
    private void initStartEndDate(){
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month=calendar.get(java.util.Calendar.MONTH)+1;

        startDate=CalendarUtil.getTimeBeginDayofMonth(year,month)/1000*1000+"";
        endDate = CalendarUtil.getTimeEndDayofMonth(year,month)/1000*1000+"";
    }

    /**
     * Builds a blue library Calendar for one leave day; its scheme's status list holds "pointGray"
     * only when the entity has leave. A date containing "T" goes through DateString2formatString,
     * and any other date is read as epoch milliseconds. The text before the first space is then
     * split on "-" into year, month and day. If any step throws, the exception is dropped and the
     * calendar comes back with only its color set.
     */
    private Calendar getSchemeCalendar(CalendarDepartmentEntity entity) {
        Calendar calendar = new Calendar();
        calendar.setSchemeColor(0xff2e7de0);
        try {
            String time = null;
            if (entity.getDate().contains("T")) {
                time = TimeUtils.DateString2formatString(entity.getDate());
            } else {
                time = TimeUtils.milliseconds2String(Long.parseLong(entity.getDate()));
            }
            String[] date = time.split(" ");
            String[] dateStrings = date[0].split("-");
            calendar.setYear(Integer.parseInt(dateStrings[0]));
            calendar.setMonth(Integer.parseInt(dateStrings[1]));
            calendar.setDay(Integer.parseInt(dateStrings[2]));
            Calendar.Scheme scheme = new Calendar.Scheme();
            scheme.setDataGray(false);
            List<String> list = new ArrayList<>();
            if (entity.isHasLeave()) {
                list.add("pointGray");
            }
            scheme.setStatusList(list);
            calendar.addScheme(scheme);
        } catch (Exception e) {
        }
        return calendar;
    }

    private void initListener() {
        // 设置日期范围
        CalendarDateRangeHelper.handle(mViewHolder.mCalendarView);
        mViewHolder.mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                // A selection outside the range applies the same range limits again.
                CalendarDateRangeHelper.handle(mViewHolder.mCalendarView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only days of the month currently shown start a request. A click on a spill-over
                // day from an adjacent month changes nothing here.
                if (isCurrentYearMonth(calendar)) {
                    // The date is built as year-month-day without zero padding, then converted to
                    // epoch milliseconds for the request.
                    currentDate = TimeUtils.string2YearMonthDayMilliseconds(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()) + "";
                    Log.d("TEST=====", currentDate);
                    // Resetting the counter makes setAdapterData replace the adapter data instead
                    // of appending to it. The list is emptied at once so the previous day's rows
                    // don't show while the request runs.
                    mCurrentCounter=0;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    requestCurrentDate();
                }
            }

        });
        mViewHolder.mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // On a year change, the label shows only the year.
                mViewHolder.mTextMonthDay.setText(String.valueOf(year));
            }
        });
        mViewHolder.mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Swiping to another month loads that month's marks and updates the label.
                setMonthScheme(year,month);
            }
        });
    }

    /**
     * Requests page 1, with LIMIT rows, for the selected day. A non-null response fills the list
     * and then the summary row.
     */
    private void requestCurrentDate() {
        subscriberCurrentDate = new PageDataSubscriberOnNext<CalendarDepartmentDayEntity>() {
            @Override
            public void onNext(CalendarDepartmentDayEntity calendarDepartmentDayEntity) {
                Log.d("当前日期返回===", calendarDepartmentDayEntity.toString());
                CalendarDepartmentFragment.this.calendarDepartmentDayEntity = calendarDepartmentDayEntity;
                if (CalendarDepartmentFragment.this.calendarDepartmentDayEntity != null) {
                    setAdapterData(calendarDepartmentDayEntity);
                    initWorkStatus();
                }
            }
        };
        CalendarDepartmentRequestBody body = new CalendarDepartmentRequestBody();
        body.setOrgIds(orgIdList);
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        CalendarDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveCalendarDay(new ProgressSubscriber<CalendarDepartmentDayEntity>(subscriberCurrentDate, mContext), currentDate, 1, LIMIT , requestBody);
    }

    /**
     * Shows the summary row only when mList has rows, hiding the icon and the start and end texts.
     * The localised text's "{number}" placeholder, 8 characters long, is replaced by the total
     * count, which is colored blue. For example, a totalNum of 12 replaces those 8 characters with
     * "12" and colors 2 characters. If the text has no placeholder, the row becomes visible with
     * its text left unchanged.
     */
    private void initWorkStatus() {
        if (mList != null && mList.size() > 0) {
            mViewHolder.mLLWorkStatus.setVisibility(View.VISIBLE);
            mViewHolder.mWorkStatusLine.setVisibility(View.VISIBLE);
            mViewHolder.mWorkStatusIcon.setVisibility(View.GONE);
            mViewHolder.mWorkStatusStart.setVisibility(View.GONE);
            mViewHolder.mWorkStatusEnd.setVisibility(View.GONE);
            //设置文本样式
            String text = SAKIUtils.getLocalLanguage("852XRU");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text);
            int start = text.indexOf("{number}");
            if (start >= 0) {
                String number = calendarDepartmentDayEntity.getTotalNum() + "";
                builder.replace(start, start + 8, number);
                builder.setSpan(new ForegroundColorSpan(0xff2e7de0), start, start + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewHolder.mWorkStatusName.setTextColor(0xff000000);
                mViewHolder.mWorkStatusName.setText(builder);
            }
        } else {
            mViewHolder.mLLWorkStatus.setVisibility(View.GONE);
            mViewHolder.mWorkStatusLine.setVisibility(View.GONE);
        }
    }

    /**
     * Merges one page into the adapter. mList takes the page's detail list; it becomes the adapter
     * data on the first page and is appended on later pages. The row count after that is compared
     * with TOTAL_COUNT. For example, with TOTAL_COUNT 15, page one gives 10 rows and 10 < 15, so
     * loading continues; page two adds 5, and 15 >= 15 ends load-more.
     */
    private void setAdapterData(CalendarDepartmentDayEntity calendarDepartmentDayEntity) {
        if(mCurrentCounter == 0) mList.clear();

        // When the response has no detail list, mList keeps what it held before, which on page one
        // is the list cleared just above.
        if (calendarDepartmentDayEntity.getDetailList() != null) {
            mList = calendarDepartmentDayEntity.getDetailList();
        }
        if (!TextUtils.isEmpty(calendarDepartmentDayEntity.getTotalPageSize())) {
            TOTAL_COUNT = Integer.parseInt(calendarDepartmentDayEntity.getTotalPageSize());
        }
        if(mCurrentCounter == 0){
            mAdapter.setNewData(mList);
        }else {
            mAdapter.addData(mList);
        }

        mCurrentCounter= mAdapter.getData().size();
        if (mCurrentCounter >= TOTAL_COUNT) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd();
        } else {
            //成功获取更多数据
            mAdapter.loadMoreComplete();
        }
        if(mAdapter!=null) mAdapter.notifyDataSetChanged();
        // The empty message follows mList, which holds the rows of the page just received.
        mCalendarEmpty.setVisibility(mList.size()==0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The adapter starts on mList. Load-more calls back into this fragment, and the calendar
     * header is added above the rows.
     */
    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity);
        mRecycleView.setLayoutManager(mLayoutManager);
        mAdapter = new CalendarDepartmentAdapter(mList,true);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mAdapter.setHeaderView(getHeadView());
        mRecycleView.setAdapter(mAdapter);
        // Only a click on the avatar child view opens the employee's detail screen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CalendarDetailEntity entity = (CalendarDetailEntity) adapter.getItem(position);
                if (view.getId() == com.mellevel.bipolite.R.id.item_calendar_iv_avatar) {
                    initIntentAddressDetail(entity.getEmployeeId());
                }
            }
        });
    }

    private void initIntentAddressDetail(String employeeId) {
        Intent intent = new Intent(mContext, AddressBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("employee_id", employeeId);
        bundle.putString("company_id", mCompanyId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private View getHeadView() {
        // Inflated with the RecyclerView's parent for layout params, but not attached to it.
        View headView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.calendar_header, (ViewGroup) mRecycleView.getParent(), false);
        mViewHolder = new ViewHolder(headView);
        // Tapping the month label opens the picker set to the shown month, but only when it is not
        // already open.
        mViewHolder.mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDateDialog != null && !mDateDialog.isShowing()) {
                    mDateDialog.setDate(mYear, mMonth);
                    mDateDialog.show();
                }
            }
        });
        return headView;
    }


    /**
     * True when the selected day lies in the year and month currently shown.
     */
    private boolean isCurrentYearMonth(Calendar calendar) {
        return calendar.getYear() == mYear && calendar.getMonth() == mMonth;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The back arrow returns to the main screen, and the right icon opens ChooseCalendarActivity.
     */
    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel://返回按钮
                initIntent();
                break;
            case R.id.toolbar_right_title:
                intent();
                break;
        }
    }

    /**
     * Passes the leave type and the raw department id JSON to the chooser screen.
     */
    private void intent() {
        Intent intent = new Intent();
        intent.setClass(mContext, ChooseCalendarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("orgIds",orgIds);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 上拉加载回调
     * */
    @Override
    public void onLoadMoreRequested() {
        // After 200 ms, asks for the next page of the selected day, with getCurrentPage as the
        // page number and subscriberCurrentDate as the handler.
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                CalendarDepartmentRequestBody body = new CalendarDepartmentRequestBody();
                body.setOrgIds(orgIdList);
                String json = gson.toJson(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
                CalendarDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveCalendarDay(new ServiceProgressSubscriber<CalendarDepartmentDayEntity>(subscriberCurrentDate, mContext), currentDate, getCurrentPage() , LIMIT , requestBody );

            }
        }, 200);
    }

    /**
     * 当前页码
     * */
    public int getCurrentPage() {
        // For example, 10 rows give 10 / 10 + 1 = 2; 15 rows also give 2, because integer division
        // drops the remainder.
        return mCurrentCounter  / LIMIT  + 1;
    }

    @Override
    public void onbackForward() {
        // The system back action leads to the same main-screen navigation as the toolbar arrow.
        initIntent();
    }

    /**
     * 返回主页面
     */
    private void initIntent() {
        Intent intent = new Intent();
        // flagA chooses which main activity to open. FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above that one when it is already in the task.
        if (MyApp.getApp().flagA) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, MainBottomBarActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }
}
