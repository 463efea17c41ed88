/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy), written from the app's
 * callers: a month calendar (weekday bar, then a pager of month pages, Sunday first) over an
 * allowed range of dates (setRange), with one selected day (today at first) and the marks of
 * setSchemeDate (keyed by Calendar.toString()). Swiping to another month tells
 * OnMonthChangeListener and selects a day of that month (today, else the 1st), which
 * OnCalendarSelectListener is told (isClick false), as it is the selected day when it is set
 * (the month listener is told nothing when set); tapping a day selects it (isClick true), or
 * reports onCalendarOutOfRange outside the range. A week pager (getWeekViewPager, one page per
 * week; OnWeekChangeListener; getCurrentWeekCalendars) follows the selected day; it is kept
 * hidden, since which view to show came from XML attributes that a stand-in does not read, and so
 * are the app's own MonthView/WeekView classes: the stand-in draws with its own.
 * There is no year view: OnYearChangeListener is kept but not called.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private int minYear = 1971;
    private int minMonth = 1;
    private int minDay = 1;
    private int maxYear = 2099;
    private int maxMonth = 12;
    private int maxDay = 31;

    Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private final ViewPager monthPager;
    private final WeekViewPager weekPager;
    private final List<BaseView> pages = new ArrayList<>();
    private boolean byClick;
    private boolean silent;

    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(weekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, dp(30)));
        monthPager = new ViewPager(context);
        monthPager.setAdapter(new Pages(false));
        // The month pager is fixed at six rows of 56dp; in the library 56dp is only the default of
        // an XML attribute for the row height.
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56 * 6)));
        weekPager = new WeekViewPager(context);
        weekPager.mWeekCount = weekIndex(maxYear, maxMonth, lastDay(maxYear, maxMonth, maxDay)) + 1;
        weekPager.setAdapter(new Pages(true));
        weekPager.setVisibility(GONE);
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        selected = today();
        showSelected();
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(position);
            }
        });
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!silent && weekListener != null) weekListener.onWeekChange(weekDays(position));
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Weekday names come from the default locale's DateFormatSymbols here, Sunday to Saturday; the
     * library's week bar reads them from its own string resources.
     */
    private static View weekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(0xFF666666);
            name.setText(names[i]);
            bar.addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        return bar;
    }

    // ---- what the app calls ----

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    /** Shows the month of that day and selects it; day 0 shows the month alone. */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = day(year, month, Math.max(day, 1), month);
        if (!isInRange(target) && day >= 1) return;
        if (day < 1) {
            monthPager.setCurrentItem(monthIndex(year, month), false);
            return;
        }
        int page = monthIndex(year, month);
        selected = target;
        if (monthPager.getCurrentItem() != page) {
            monthPager.setCurrentItem(page, false);
        } else {
            showSelected();
            if (selectListener != null) selectListener.onCalendarSelect(day(year, month, day, month), false);
        }
    }

    /** The allowed dates (months 1-based); days outside are drawn gray and not selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        if (minYear == this.minYear && minYearMonth == minMonth && minYearDay == minDay
                && maxYear == this.maxYear && maxYearMonth == maxMonth && maxYearDay == maxDay) return;
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        weekPager.mWeekCount = weekIndex(maxYear, maxYearMonth, lastDay(maxYear, maxYearMonth, maxYearDay)) + 1;
        if (!isInRange(selected)) selected = isBefore(selected, minYear, minYearMonth, minYearDay)
                ? day(minYear, minYearMonth, minYearDay, minYearMonth)
                : day(maxYear, maxYearMonth, lastDay(maxYear, maxYearMonth, maxYearDay), maxYearMonth);
        silent = true;
        monthPager.getAdapter().notifyDataSetChanged();
        weekPager.getAdapter().notifyDataSetChanged();
        showSelected();
        silent = false;
    }

    /** The marks to show, by day (key: Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate == null ? new HashMap<String, Calendar>() : schemeDate;
        refreshPages();
    }

    public void setWeekViewScrollable(boolean scrollable) {
        weekPager.scrollable = scrollable;
    }

    public WeekViewPager getWeekViewPager() {
        return weekPager;
    }

    /** The seven days of the week on show in the week pager. */
    public List<Calendar> getCurrentWeekCalendars() {
        return weekDays(weekPager.getCurrentItem());
    }

    /** Tells a newly set listener the selected day at once (isClick false): CalendarFragment loads today's items from it, MyScheduleActivity skips it. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && isInRange(selected)) listener.onCalendarSelect(selected, false);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    // ---- selection ----

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day(day.getYear(), day.getMonth(), day.getDay(), day.getMonth());
        int page = monthIndex(day.getYear(), day.getMonth());
        if (monthPager.getCurrentItem() != page) {
            byClick = true;
            monthPager.setCurrentItem(page, false);
            byClick = false;
        } else {
            showSelected();
            if (selectListener != null) selectListener.onCalendarSelect(selected, true);
        }
    }

    private void onMonthShown(int position) {
        if (silent) return;
        int year = minYear + (minMonth - 1 + position) / 12;
        int month = (minMonth - 1 + position) % 12 + 1;
        if (selected.getYear() != year || selected.getMonth() != month) {
            Calendar today = today();
            selected = today.getYear() == year && today.getMonth() == month ? today : day(year, month, 1, month);
            if (!isInRange(selected)) selected = isBefore(selected, minYear, minMonth, minDay)
                    ? day(minYear, minMonth, minDay, minMonth) : day(maxYear, maxMonth, lastDay(maxYear, maxMonth, maxDay), maxMonth);
        }
        showSelected();
        if (monthListener != null) monthListener.onMonthChange(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(selected, byClick);
    }

    /** Puts both pagers on the selected day and redraws. */
    private void showSelected() {
        boolean wasSilent = silent;
        silent = true;
        monthPager.setCurrentItem(monthIndex(selected.getYear(), selected.getMonth()), false);
        silent = wasSilent;
        weekPager.setCurrentItem(weekIndex(selected.getYear(), selected.getMonth(), selected.getDay()), false);
        refreshPages();
    }

    private void refreshPages() {
        for (BaseView page : pages) {
            int position = (Integer) page.getTag();
            page.days = page instanceof WeekView ? weekDays(position) : monthDays(position);
            page.invalidate();
        }
    }

    boolean isInRange(Calendar day) {
        return !isBefore(day, minYear, minMonth, minDay)
                && !isBefore(day(maxYear, maxMonth, lastDay(maxYear, maxMonth, maxDay), maxMonth), day.getYear(), day.getMonth(), day.getDay());
    }

    private static boolean isBefore(Calendar day, int year, int month, int dayOfMonth) {
        return day.getYear() * 10000 + day.getMonth() * 100 + day.getDay() < year * 10000 + month * 100 + dayOfMonth;
    }

    // ---- dates ----

    private static int lastDay(int year, int month, int day) {
        return Math.min(day, new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
    }

    private Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int month = now.get(java.util.Calendar.MONTH) + 1;
        return day(now.get(java.util.Calendar.YEAR), month, now.get(java.util.Calendar.DAY_OF_MONTH), month);
    }

    /** A day as shown on a page of shownMonth, with its marks. */
    private Calendar day(int year, int month, int dayOfMonth, int shownMonth) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        java.util.Calendar now = java.util.Calendar.getInstance();
        day.setCurrentDay(year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && dayOfMonth == now.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentMonth(month == shownMonth);
        Calendar marked = schemes == null ? null : schemes.get(day.toString());
        if (marked != null) {
            day.setSchemes(marked.getSchemes());
            day.setSchemeColor(marked.getSchemeColor());
        }
        return day;
    }

    private Calendar day(java.util.Calendar date, int shownMonth) {
        return day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH), shownMonth);
    }

    private int monthIndex(int year, int month) {
        return Math.max(0, Math.min(monthCount() - 1, (year - minYear) * 12 + month - minMonth));
    }

    private int monthCount() {
        return (maxYear - minYear) * 12 + maxMonth - minMonth + 1;
    }

    /** The Sunday on or before the first allowed day. */
    private java.util.Calendar firstWeekStart() {
        java.util.Calendar start = new GregorianCalendar(minYear, minMonth - 1, minDay);
        start.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - start.get(java.util.Calendar.DAY_OF_WEEK));
        return start;
    }

    private int weekIndex(int year, int month, int dayOfMonth) {
        long days = (new GregorianCalendar(year, month - 1, dayOfMonth).getTimeInMillis()
                - firstWeekStart().getTimeInMillis() + 43200000L) / 86400000L;
        return (int) Math.max(0, days / 7);
    }

    private List<Calendar> monthDays(int position) {
        int year = minYear + (minMonth - 1 + position) / 12;
        int month = (minMonth - 1 + position) % 12 + 1;
        java.util.Calendar date = new GregorianCalendar(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            days.add(day(date, month));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private List<Calendar> weekDays(int position) {
        java.util.Calendar date = firstWeekStart();
        date.add(java.util.Calendar.DAY_OF_MONTH, position * 7);
        List<Calendar> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(day(date, date.get(java.util.Calendar.MONTH) + 1));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Month pages or week rows. */
    private class Pages extends PagerAdapter {
        private final boolean weeks;

        Pages(boolean weeks) {
            this.weeks = weeks;
        }

        @Override
        public int getCount() {
            return weeks ? weekPager.mWeekCount : monthCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseView page = weeks ? new DefaultWeekView(getContext()) : new DefaultMonthView(getContext());
            page.calendarView = CalendarView.this;
            page.setTag(position);
            page.days = weeks ? weekDays(position) : monthDays(position);
            container.addView(page);
            pages.add(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
