/*
 * Shows a full-width dialog at the bottom of the screen with four wheels: year, month, day and a
 * half-hour time. When confirm is pressed it reports the choice as strings. In default mode the
 * wheels list years from the current one up to 2049, months 1 to 12, and the days of the chosen
 * month from calDays. In custom mode the caller fills the wheels through initCustomDay,
 * initCustomMonths and initCustomYear before the dialog is created. setDate, called before
 * onCreate, sets both the starting positions and the strings that are reported. Each wheel's
 * change listener updates its selected string, restyles the visible labels and rebuilds the month
 * and day wheels that depend on it.
 */
package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.picker.wheel.OnWheelChangedListener;
import com.mellevel.bipolite.widget.picker.wheel.OnWheelScrollListener;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.bipolite.widget.picker.wheel.adapter.DateWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * The Activity used to build the adapters and to read the display width in onCreate.
     */
    private Activity mContext;
    private WheelView mWvYear;
    private WheelView mWvMonth;
    private WheelView mWvDay;
    private WheelView mWvHours;
    private TextView mBtnSure;
    private TextView mBtnCancel;
    private TextView mBtnClear;

    /**
     * These are the lists the wheels display. Each adapter holds a reference to one of them, so
     * clearing or refilling a list changes what its wheel shows once the adapter is set again.
     */
    private ArrayList<String> mArrayYears = new ArrayList<>(); //年
    private ArrayList<String> mArrayMonths = new ArrayList<>(); //月
    private ArrayList<String> mArrayDays = new ArrayList<>(); //日
    private ArrayList<String> mArrayHours = new ArrayList<>(); //时分

    /**
     * Numeric start values that place the wheels in onCreate. setDate overwrites all four, and the
     * year listener also updates mCurrentYear.
     */
    private int mCurrentYear = getYear();
    private int mCurrentMonth = 1;
    private int mCurrentDay = 1;
    private String mCurrentHour = "00:00";
    /**
     * Day count from the last calDays call, written as a side effect that setMonth and setDate
     * also trigger.
     */
    private int mDay; //月中天数
    /**
     * Label sizes for the centered entry and for the other entries, passed to each adapter and
     * used by setTextViewSize.
     */
    private int mMaxTextSize = 18;
    private int mMinTextSize = 16;

    /**
     * Adapters are replaced whenever a wheel's list is rebuilt, so the listeners always read item
     * text through these fields.
     */
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDaydapter;
    private CalendarTextAdapter mHoursdapter;

    private boolean isClear;

    private OnDatePickListener mOnDatePickListener;
    private OnDatePickClearListener mOnDatePickClearListener;
    /**
     * Set by setDate so that onCreate keeps the caller's date instead of applying today's.
     */
    private boolean mIsSetData = false;
    /**
     * Strings handed to OnDatePickListener on confirm. setDate and the wheel listeners change
     * them, and they stay null until one of those runs.
     */
    private String mSelectYear, mSelectMonth, mSelectDay, mSelectHour;

    /**
     * Full custom lists as the caller gave them; the year and month listeners copy from these to
     * undo the trimming done to mArrayMonths and mArrayDays.
     */
    private List<String> listMonth = new ArrayList<>();
    private List<String> listYear = new ArrayList<>();
    private List<String> listDay = new ArrayList<>();
    /**
     * In custom mode onCreate neither applies today's date nor generates lists, and positions are
     * found by value with setCustomYear, setCustomMonth and setCustomDay.
     */
    private boolean isCustomData;

    /**
     * Default mode, with the clear button hidden.
     */
    public DatePickerDialog(Activity context) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
    }

    /**
     * The Boolean arguments are unboxed, so passing null throws a NullPointerException.
     */
    public DatePickerDialog(Activity context, Boolean isClear) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.isClear = isClear;
    }
    public DatePickerDialog(Activity context, Boolean isClear, Boolean isCustomData) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.isClear = isClear;
        this.isCustomData = isCustomData;
    }

    /**
     * Finds the views, then builds the hour, year, month and day adapters in that order, each from
     * its list and start value. Listeners are attached only after all four wheels are filled, so
     * the initial setCurrentItem calls run before any listener exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        mWvYear = (WheelView) findViewById(R.id.wv_birth_year);
        mWvMonth = (WheelView) findViewById(R.id.wv_birth_month);
        mWvDay = (WheelView) findViewById(R.id.wv_birth_day);
        mWvHours = (WheelView) findViewById(R.id.mWvHours);

        mBtnSure = (TextView) findViewById(R.id.btn_date_ok);
        mBtnCancel = (TextView) findViewById(R.id.btn_date_cancel);
        mBtnClear = (TextView) findViewById(R.id.btn_date_clear);

        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);

        mBtnClear.setVisibility(isClear ? View.VISIBLE : View.GONE);

        // In default mode without an earlier setDate, the dialog starts at today's date at 00:00.
        // This also fills mSelectYear and mSelectMonth, which initDays parses.
        if (!mIsSetData && !isCustomData)
            setDate(getYear(), getMonth(), getDay(), "00:00");

        // initHours must run before setHour, which searches mArrayHours.
        initHours();
        mHoursdapter = new CalendarTextAdapter(mContext, mArrayHours, setHour(mCurrentHour), mMaxTextSize, mMinTextSize);
        mWvHours.setVisibleItems(3);
        mWvHours.setViewAdapter(mHoursdapter);
        mWvHours.setCurrentItem(setHour(mCurrentHour));

        // In custom mode, mArrayYears, mArrayMonths and mArrayDays already hold what the
        // initCustom methods put there.
        if (!isCustomData)
            initYears();
        mYearAdapter = new CalendarTextAdapter(mContext, mArrayYears, setYear(mCurrentYear), mMaxTextSize, mMinTextSize);
        mWvYear.setVisibleItems(3);
        mWvYear.setViewAdapter(mYearAdapter);
        mWvYear.setCurrentItem(isCustomData?setCustomYear(mCurrentYear):setYear(mCurrentYear));

        if (!isCustomData)
            initMonths();
        mMonthAdapter = new CalendarTextAdapter(mContext, mArrayMonths, setMonth(mCurrentMonth), mMaxTextSize, mMinTextSize);
        mWvMonth.setVisibleItems(3);
        mWvMonth.setViewAdapter(mMonthAdapter);
        mWvMonth.setCurrentItem(isCustomData?setCustomMonth(mCurrentMonth):setMonth(mCurrentMonth));

        if (!isCustomData)
            initDays();
        // Default day lists start at "1", so day d sits at index d - 1; custom lists are searched
        // by value instead.
        mDaydapter = new CalendarTextAdapter(mContext, mArrayDays, mCurrentDay - 1, mMaxTextSize, mMinTextSize);
        mWvDay.setVisibleItems(3);
        mWvDay.setViewAdapter(mDaydapter);
        mWvDay.setCurrentItem(isCustomData?setCustomDay(mCurrentDay):mCurrentDay - 1);

        mWvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // setMonthChange reads yearIndex to tell whether the first year is selected.
                yearIndex = newValue;
                String currentItem = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                mSelectYear = currentItem;
                setTextViewSize(currentItem, mYearAdapter);
                mCurrentYear = Integer.parseInt(currentItem);
                setYear(mCurrentYear);
                // Default mode refills the months with 1 through 12.
                if (!isCustomData)
                    initMonths();
                else {
                    // Custom mode restores the full month and day lists before setYearChange trims
                    // them for the selected year; with a single year nothing is trimmed.
                    mArrayMonths.clear();
                    mArrayMonths.addAll(listMonth);
                    mArrayDays.clear();
                    mArrayDays.addAll(listDay);
                    if (mArrayYears.size() > 1)
                        setYearChange(newValue);
                }
                // Both dependent wheels get new adapters over the refreshed lists and jump back to
                // their first entry, whose text becomes the selected month and day. An empty list
                // makes get(0) throw.
                mMonthAdapter = new CalendarTextAdapter(mContext, mArrayMonths, 0, mMaxTextSize, mMinTextSize);
                mWvMonth.setVisibleItems(3);
                mWvMonth.setViewAdapter(mMonthAdapter);
                mWvMonth.setCurrentItem(0);
                mSelectMonth = mArrayMonths.get(0);

                mDaydapter = new CalendarTextAdapter(mContext, mArrayDays, 0, mMaxTextSize, mMinTextSize);
                mWvDay.setVisibleItems(3);
                mWvDay.setViewAdapter(mDaydapter);
                mWvDay.setCurrentItem(0);
                mSelectDay = mArrayDays.get(0);
            }
        });

        mWvYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling stops, the labels are restyled against the item the wheel settled
                // on.
                String currentItem = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mYearAdapter);
            }
        });

        mWvMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                monthIndex = newValue;
                String currentItem = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                mSelectMonth = currentItem;
                setTextViewSize(currentItem, mMonthAdapter);
                // setMonth's return value is ignored here; it is called for its calDays side
                // effect on mDay.
                setMonth(Integer.parseInt(currentItem));
                // mSelectMonth is assigned above before initDays runs, because initDays parses it
                // with mSelectYear to count the days. For example, 2024 and 2 give 29 entries.
                if (!isCustomData)
                    initDays();
                else {
                    setMonthChange(newValue);
                }
                mDaydapter = new CalendarTextAdapter(mContext, mArrayDays, 0, mMaxTextSize, mMinTextSize);
                mWvDay.setVisibleItems(3);
                mWvDay.setViewAdapter(mDaydapter);
                mWvDay.setCurrentItem(0);
                // In custom mode the first day's label is highlighted and becomes the selected day
                // right away.
                if (isCustomData){
                    currentItem = (String) mDaydapter.getItemText(0);
                    setTextViewSize(currentItem, mDaydapter);
                    mSelectDay = currentItem;
                }
            }
        });

        mWvMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentItem = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mMonthAdapter);
            }
        });

        mWvDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayIndex = newValue;
                String currentItem = (String) mDaydapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mDaydapter);
                mSelectDay = currentItem;
            }
        });

        mWvDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentItem = (String) mDaydapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mDaydapter);
            }
        });

        mWvHours.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The hour wheel has no dependent wheels, so only its label styling and the
                // selected time change.
                String currentItem = (String) mHoursdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mHoursdapter);
                mSelectHour = currentItem;
            }
        });

        mWvHours.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentItem = (String) mHoursdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mHoursdapter);
            }
        });

        Window dialogWindow = getWindow();
        //获取当前Activity所在的窗体
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The dialog is anchored at the bottom and its width set to the activity's display width.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);

        //代表点击弹出框外是否关闭弹出框
        setCanceledOnTouchOutside(true);
    }

    /**
     * 月份变化时调整日数据
     *
     */
    private void setMonthChange(int month) {
        // Rebuilds mArrayDays from listDay, then trims it when more than one month is listed. The
        // first month of the first year keeps the leading day, plus the second if it is
        // numerically larger; any other month keeps the last day, plus the one before it if that
        // one is smaller. Example: listDay 30, 31, 1 gives 30, 31 in the first case and just 1
        // otherwise.
        mArrayDays.clear();
        mArrayDays.addAll(listDay);
        if (mArrayMonths.size() > 1) {
            // month here is the month wheel's index, not a month number.
            if (month == 0) {
                if (yearIndex == 0) {
                    if (mArrayDays.size() > 1) {
                        String day1st = mArrayDays.get(0);
                        String day2nd = mArrayDays.get(1);
                        mArrayDays.clear();
                        mArrayDays.add(day1st);
                        if (Integer.parseInt(day1st) < Integer.parseInt(day2nd)) {
                            mArrayDays.add(day2nd);
                        }
                    } else if (mArrayDays.size() > 0) {
                        String day1st = mArrayDays.get(0);
                        mArrayDays.clear();
                        mArrayDays.add(day1st);
                    }
                } else {
                    if (mArrayDays.size() > 1) {
                        String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                        String daysLast2nd = mArrayDays.get(mArrayDays.size() - 2);
                        mArrayDays.clear();
                        if (Integer.parseInt(daysLast) > Integer.parseInt(daysLast2nd)) {
                            mArrayDays.add(daysLast2nd);
                        }
                        mArrayDays.add(daysLast);
                    } else if (mArrayDays.size() > 0) {
                        String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                        mArrayDays.clear();
                        mArrayDays.add(daysLast);
                    }
                }
            } else {
                if (mArrayDays.size() > 1) {
                    String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                    String daysLast2nd = mArrayDays.get(mArrayDays.size() - 2);
                    mArrayDays.clear();
                    if (Integer.parseInt(daysLast) > Integer.parseInt(daysLast2nd)) {
                        mArrayDays.add(daysLast2nd);
                    }
                    mArrayDays.add(daysLast);
                } else if (mArrayDays.size() > 0) {
                    String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                    mArrayDays.clear();
                    mArrayDays.add(daysLast);
                }
            }
        }
    }
    /**
     * 年份变化时调整月份和日数据
     *
     */
    private void setYearChange(int year) {
        // Trims the freshly restored custom lists for the year at wheel index year. Index 0 drops
        // the month at index 1 and keeps the leading days; any other index drops the month at
        // index 0 and keeps the trailing days, by the same rule as setMonthChange. For example,
        // days 31, 1, 2 give 31 for index 0 and 1, 2 otherwise. mArrayMonths needs two entries for
        // index 0 and one otherwise, or remove throws.
        if (year == 0) {
            mArrayMonths.remove(1);
            if (mArrayDays.size() > 1) {
                String day1st = mArrayDays.get(0);
                String day2nd = mArrayDays.get(1);
                mArrayDays.clear();
                mArrayDays.add(day1st);
                if (Integer.parseInt(day1st) < Integer.parseInt(day2nd)) {
                    mArrayDays.add(day2nd);
                }
            } else if (mArrayDays.size() > 0) {
                String day1st = mArrayDays.get(0);
                mArrayDays.clear();
                mArrayDays.add(day1st);
            }
        } else {
            mArrayMonths.remove(0);
            if (mArrayDays.size() > 1) {
                String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                String daysLast2nd = mArrayDays.get(mArrayDays.size() - 2);
                mArrayDays.clear();
                if (Integer.parseInt(daysLast) > Integer.parseInt(daysLast2nd)) {
                    mArrayDays.add(daysLast2nd);
                }
                mArrayDays.add(daysLast);
            } else if (mArrayDays.size() > 0) {
                String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                mArrayDays.clear();
                mArrayDays.add(daysLast);
            }
        }
    }

    /**
     * Wheel adapter over a shared list, drawn with the item_birth_year layout into its tempValue
     * text view. The item count and texts read the list at call time.
     */
    private class CalendarTextAdapter extends DateWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Concatenation yields a String for the callers that cast the result.
            return list.get(index) + "";
        }
    }

    public int setHour(String hour) {
        // Returns the index of hour in mArrayHours. A time not listed exactly maps to the ":00"
        // slot of its hour, with a single-digit hour padded, whichever half of the hour it falls
        // in. Example: "7:45" splits into 7 and 45, becomes "07:00" and returns 14. Empty input
        // gives 0, a time without a colon throws ArrayIndexOutOfBoundsException, and an hour still
        // not found gives -1.
        int position = 0;
        if (!TextUtils.isEmpty(hour) && mArrayHours != null) {
            if (-1 == mArrayHours.indexOf(hour)){
                String[] split = hour.split(":");
                if (30 > Integer.parseInt(split[1])){
                    if (10 > Integer.parseInt(split[0]) && split[0].length() == 1){
                        position = mArrayHours.indexOf("0" + split[0] + ":00");
                    } else {
                        position = mArrayHours.indexOf(split[0] + ":00");
                    }
                } else {
                    if (10 > Integer.parseInt(split[0]) && split[0].length() == 1){
                        position = mArrayHours.indexOf("0" + split[0] + ":00");
                    } else {
                        position = mArrayHours.indexOf(split[0] + ":00");
                    }
                }

            } else {
                position = mArrayHours.indexOf(hour);
            }
        }
        return position;
    }

    private void initHours() {
        // Appends 48 labels, 00:00 through 23:30 in half-hour steps, so hour h sits at index 2h
        // for :00 and 2h + 1 for :30. The list is not cleared first.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mArrayHours.add("0" + i + ":00");
                mArrayHours.add("0" + i + ":30");
            } else {
                mArrayHours.add(i + ":00");
                mArrayHours.add(i + ":30");
            }
        }
    }

    /**
     * 设置月份
     *
     */
    public void initCustomMonths(List<String> months, int index) {
        // Stores the full month list and shows it, then trims the days already loaded: the leading
        // days if the month value index is found at position 0, otherwise the trailing ones. index
        // is compared with the parsed month values. Call initCustomDay first so there are days to
        // trim, and call this before initCustomYear, which removes a month from mArrayMonths.
        listMonth.clear();
        listMonth.addAll(months);
        mArrayMonths.clear();
        mArrayMonths.addAll(months);
        if (mArrayMonths.size() > 1) {
            if (setCustomMonth(index) == 0) {
                if (mArrayDays.size() > 1) {
                    String day1st = mArrayDays.get(0);
                    String day2nd = mArrayDays.get(1);
                    mArrayDays.clear();
                    mArrayDays.add(day1st);
                    if (Integer.parseInt(day1st) < Integer.parseInt(day2nd)) {
                        mArrayDays.add(day2nd);
                    }
                } else if (mArrayDays.size() > 0) {
                    String day1st = mArrayDays.get(0);
                    mArrayDays.clear();
                    mArrayDays.add(day1st);
                }
            } else {
                if (mArrayDays.size() > 1) {
                    String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                    String daysLast2nd = mArrayDays.get(mArrayDays.size() - 2);
                    mArrayDays.clear();
                    if (Integer.parseInt(daysLast) > Integer.parseInt(daysLast2nd)) {
                        mArrayDays.add(daysLast2nd);
                    }
                    mArrayDays.add(daysLast);
                } else if (mArrayDays.size() > 0) {
                    String daysLast = mArrayDays.get(mArrayDays.size() - 1);
                    mArrayDays.clear();
                    mArrayDays.add(daysLast);
                }
            }
        }
    }

    /**
     * 设置天
     *
     */
    public void initCustomDay(List<String> days) {
        // Stores the full day list for the listeners to restore from and shows it untrimmed;
        // initCustomMonths later trims what is left in mArrayDays.
        listDay.clear();
        listDay.addAll(days);
        mArrayDays.clear();
        mArrayDays.addAll(days);
    }

    /**
     * 设置年份
     *
     */
    public void initCustomYear(List<String> years, int index) {
        // Stores and shows the years. With more than one year it drops one month from
        // mArrayMonths: the second if the year value index is at position 0, otherwise the first.
        // It leaves the days untouched.
        listYear.clear();
        listYear.addAll(years);
        mArrayYears.clear();
        mArrayYears.addAll(years);
        if (mArrayYears.size() > 1) {
            if (setCustomYear(index) == 0) {
                mArrayMonths.remove(1);
            } else {
                mArrayMonths.remove(0);
            }
        }
    }
    public int setCustomYear(int year) {
        // Linear search by numeric value that returns the position of the first entry equal to
        // year, or the list size when none matches. For example, 2024, 2025 with 2025 gives 1, and
        // with 2030 gives 2. A non-numeric entry reached before a match throws
        // NumberFormatException.
        int position = 0;
        for (int i = 0; i < mArrayYears.size(); i++) {
            if (Integer.parseInt(mArrayYears.get(i)) == year) {
                return position;
            }
            position++;
        }
        return position;
    }
    public int setCustomMonth(int month) {
        // Same search as setCustomYear, over mArrayMonths.
        int position = 0;
        for (int i = 0; i < mArrayMonths.size(); i++) {
            if (Integer.parseInt(mArrayMonths.get(i)) == month) {
                return position;
            }
            position++;
        }
        return position;
    }
    public int setCustomDay(int day) {
        // Same search as setCustomYear, over mArrayDays.
        int position = 0;
        for (int i = 0; i < mArrayDays.size(); i++) {
            if (Integer.parseInt(mArrayDays.get(i)) == day) {
                return position;
            }
            position++;
        }
        return position;
    }

    public void initYears() {
        // Appends the current year through 2049, the same range setYear counts over; the list is
        // not cleared first.
        int year = getYear();
        for (int i = year; i < 2050; i++) {
            mArrayYears.add(i + "");
        }
    }

    public void initMonths() {
        mArrayMonths.clear();
        for (int i = 1; i <= 12; i++) {
            mArrayMonths.add(i + "");
        }
    }

    public void initDays() {
        // Needs mSelectYear and mSelectMonth to hold numbers, as set by setDate or the wheel
        // listeners; a null value throws NumberFormatException.
        mArrayDays.clear();
        int max = calDays(Integer.parseInt(mSelectYear), Integer.parseInt(mSelectMonth));
        for (int i = 1; i <= max; i++) {
            mArrayDays.add(i + "");
        }
    }

    /**
     * Last position reported by the year wheel. It starts at 0, which setMonthChange treats as the
     * first year.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;

    /*===================公用方法===================*/
    @Override
    public void onClick(View v) {
        // Confirm passes the four selected strings and clear calls the clear listener; every
        // click, cancel included, then dismisses the dialog. Month and day arrive unpadded, such
        // as "3", while the hour is a wheel label such as 07:30 or whatever setDate was given.
        if (v == mBtnSure) {
            if (null != mOnDatePickListener) {
                mOnDatePickListener.onClick(mSelectYear, mSelectMonth, mSelectDay, mSelectHour);
            }
        } else if (v == mBtnClear) {
            if (null != mOnDatePickClearListener) {
                mOnDatePickClearListener.onClick();
            }
        }
        dismiss();
    }

    public void setBirthdayListener(OnDatePickListener onDatePickListener) {
        this.mOnDatePickListener = onDatePickListener;
    }

    public void setOnClearListener(OnDatePickClearListener onDatePickClearListener) {
        this.mOnDatePickClearListener = onDatePickClearListener;
    }

    public interface OnDatePickListener {
        void onClick(String year, String month, String day, String hour);
    }

    public interface OnDatePickClearListener {
        void onClick();
    }

    public void setTextViewSize(String currentItem, CalendarTextAdapter adapter) {
        // Restyles every view the adapter has created. Views whose text equals currentItem get the
        // large size in black and the rest the small size in gray, so several views with the same
        // text are all highlighted.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentItem.equals(textvew.getText().toString())) {
                textvew.setTextSize(mMaxTextSize);
                textvew.setTextColor(Color.BLACK);
            } else {
                textvew.setTextSize(mMinTextSize);
                textvew.setTextColor(Color.GRAY);
            }
        }
    }

    /**
     * 显示或隐藏dayWheelView
     */
    public void setDayShow(boolean isVisible) {
        // Has no effect before onCreate, because mWvDay is only assigned there.
        if (mWvDay != null) {
            mWvDay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @return 年
     */
    public int getYear() {
        // Reads the device's current date; initYears and setYear both start their range from it.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getMonth() {
        //月份从0开始算起
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 设置起初时间
     *
     */
    public void setDate(int year, int month, int day, String hour) {
        // Sets both the reported strings and the numeric start values, and marks the date as given
        // so onCreate keeps it. Call it before the dialog is shown for the wheels to start there.
        // hour should be a wheel label or use the H:MM form that setHour parses.
        mSelectYear = year + "";
        mSelectMonth = month + "";
        mSelectDay = day + "";
        mSelectHour = hour;
        mIsSetData = true;
        mCurrentYear = year;
        mCurrentMonth = month;
        mCurrentDay = day;
        mCurrentHour = hour;
        calDays(year, month);
    }


    /**
     * 设置年份选择位置
     *
     */
    public int setYear(int year) {
        // Returns the offset from the current year for years from now through 2049, so three years
        // ahead gives 3. Any other year gives the size of the whole range.
        int i = 0;
        int position = 0;
        for (i = getYear(); i < 2050; i++) {
            if (i == year) {
                return position;
            }
            position++;
        }
        return position;
    }


    public int setMonth(int month) {
        // Refreshes mDay for mCurrentYear and the given month, then returns month - 1. The loop
        // matches 1 through 11, and 12 leaves position at 11 after the last step; values outside 1
        // to 12 also give 11.
        int i = 0;
        int position = 0;
        calDays(mCurrentYear, month);
        for (i = 1; i < 12; i++) {
            if (month == i) {
                return position;
            }
            position++;
        }
        return position;
    }


    /**
     * 计算不同年份不同月份的天数
     */
    public int calDays(int year, int month) {
        // Returns the number of days in the month and stores it in mDay: 31 or 30 by month, and
        // for February 29 when year is divisible by 4 but not by 100, else 28. Example: (2024, 2)
        // gives 29 and (2023, 2) gives 28. A month outside 1 to 12 keeps the preset 30.
        boolean leayyear = false;
        if (year % 4 == 0 && year % 100 != 0) {
            leayyear = true;
        } else {
            leayyear = false;
        }
        mDay = 30;
        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    mDay = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    mDay = 30;
                    break;
                case 2:
                    if (leayyear) {
                        mDay = 29;
                    } else {
                        mDay = 28;
                    }
                // February falls through to here, which only breaks, so its 28 or 29 stands.
                default:
                    break;
            }
        }

        return mDay;
    }
}
