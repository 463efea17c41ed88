package com.mellevel.bipolite.att;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.haibin.calendarview.CalendarView;
import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.calendar.CalendarDepartmentActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 13 and 14: the personal attendance calendar and the department leave calendar ask for the
 * month the user turns to. The calendar tells the month listener only when the month changes, so
 * the user turns to the next month. The month marks are read back from these POSTs, which the
 * server stand-in answers with no data, so no mark can show here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CalendarsTest {

    /**
     * The calendar the screen listens to: the one in its list's header. The layout lays that list
     * out below the screen at no height, so the header can't be found among the shown views.
     */
    private static CalendarView headerCalendar(Activity screen) throws Exception {
        Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        Field holder = fragment.getClass().getDeclaredField("mViewHolder");
        holder.setAccessible(true);
        Object header = holder.get(fragment);
        Field calendar = header.getClass().getDeclaredField("mCalendarView");
        calendar.setAccessible(true);
        return (CalendarView) calendar.get(header);
    }

    /** Turns the calendar's month pager to the next month, as a swipe does; returns {year, month}. */
    private static int[] nextMonth(Activity screen) throws Exception {
        ViewPager months = (ViewPager) headerCalendar(screen).getChildAt(1);
        months.setCurrentItem(months.getCurrentItem() + 1, false);
        Screens.idle(1500);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.set(java.util.Calendar.DAY_OF_MONTH, 1);
        next.add(java.util.Calendar.MONTH, 1);
        return new int[]{next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1};
    }

    @Test
    public void personalAndDepartmentCalendarsAskForTheMonthTurnedTo() throws Exception {
        Att.serve("{}");
        Activity personal = Att.open(CalendarActivity.class);
        // the calendar tells the screen its selected day (today) when the listener is set
        assertEquals(1, Att.requests("POST dukang-attendance/calendar/day/").size());
        int[] next = nextMonth(personal);
        List<String> month = Att.requests("POST dukang-attendance/calendar?");
        assertEquals(1, month.size());
        assertTrue(month.get(0), month.get(0).contains("startDate=" + CalendarUtil.getTimeBeginDayofMonth(next[0], next[1]))
                && month.get(0).contains("\"employeeId\":\"e1\""));

        Activity department = Att.open(CalendarDepartmentActivity.class, "orgIds", "[12]");
        nextMonth(department);
        List<String> leave = Att.requests("POST leave/leaveCalendar?");
        assertEquals(1, leave.size());
        assertTrue(leave.get(0), leave.get(0).contains("startDate=" + CalendarUtil.getTimeBeginDayofMonth(next[0], next[1]) / 1000 * 1000)
                && leave.get(0).contains("12"));
    }
}
