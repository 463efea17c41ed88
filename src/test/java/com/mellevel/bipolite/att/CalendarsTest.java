/*
 * Robolectric tests for the two calendars, drawn with native graphics on a fixed 360x640 dp screen
 * so that the month page has a known size and its real pixels can be read. Each test serves one
 * answer for the selected day and one for the month, then checks that the day's items are shown.
 * It then swipes to next month and checks that exactly two month requests were made, one for the
 * opening month and one for next month. Finally markColour reads the colour drawn under the 15th
 * of next month.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.CalendarView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.calendar.CalendarDepartmentActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal attendance calendar and the department leave calendar show the
 * selected day's items (today at first) and ask for the marks of the month they open on and of
 * the month the user swipes to, which are drawn under the days' numbers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CalendarsTest {

    /**
     * Moved below to the 1st of the month after the current one when the tests start.
     */
    private static final java.util.Calendar NEXT = new GregorianCalendar();

    static {
        // Java runs static initialisers in the order they are written, so this block changes NEXT
        // before YEAR and MONTH read it.
        NEXT.set(java.util.Calendar.DAY_OF_MONTH, 1);
        NEXT.add(java.util.Calendar.MONTH, 1);
    }

    private static final int YEAR = NEXT.get(java.util.Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so MONTH is 1-based and every date built from it subtracts 1.
     * In December, NEXT falls in January of the next year, so YEAR moves on and MONTH is 1.
     */
    private static final int MONTH = NEXT.get(java.util.Calendar.MONTH) + 1;
    /** The 15th of next month, noon: the day the month's answer marks. */
    private static final long MARKED = new GregorianCalendar(YEAR, MONTH - 1, 15, 12, 0).getTimeInMillis();
    /**
     * A one-hour span starting at MARKED, written as millisecond strings, used as the hour-unit
     * leave's start and end.
     */
    private static final String HOURS = "\"startDate\":\"" + MARKED + "\",\"endDate\":\"" + (MARKED + 3600_000L) + "\"";

    /**
     * Returns midnight today in the default time zone, the number the day request's path ends
     * with.
     */
    private static long today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new GregorianCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH),
                now.get(java.util.Calendar.DAY_OF_MONTH)).getTimeInMillis();
    }

    /** The colour drawn where the marks of that day of next month go (under its number), on the month page turned to. */
    private static int markColour(CalendarView calendar, int day) {
        // The month ViewPager is read as the calendar's second child.
        ViewPager pages = (ViewPager) calendar.getChildAt(1);
        BaseView page = null;
        // The pager keeps neighbouring month pages as children too, so the shown page is the one
        // whose tag equals the current item; equals also copes with an untagged child.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Integer.valueOf(pages.getCurrentItem()).equals(pages.getChildAt(i).getTag())) {
                page = (BaseView) pages.getChildAt(i);
            }
        }
        // The page is drawn into an off-screen bitmap, which holds real colours only under native
        // graphics mode.
        Bitmap pixels = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(pixels));
        // Finds the cell of the day in a 7-column grid that starts on Sunday. For example, if the
        // 1st is a Wednesday, DAY_OF_WEEK 4 minus SUNDAY 1 gives offset 3, and day 15 gives index
        // 3 + 14 = 17.
        int index = new GregorianCalendar(YEAR, MONTH - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        int width = page.getWidth() / 7;
        // The page is split into 6 rows, enough for any month that starts late in the week.
        int height = page.getHeight() / 6;
        // Takes the middle of the column at 68% down the row, below the number. Index 17 lands in
        // column 3 of row 2, at x = 3w + w/2 and y = 2h + 0.68h.
        return pixels.getPixel(index % 7 * width + width / 2, (int) (index / 7 * height + height * 0.68f));
    }

    @Test
    public void personalCalendarShowsTheDaysItemsAndTheMarksOfTheMonthSwipedTo() {
        // The day answer is keyed by today's midnight in the path. The month answer marks only
        // MARKED with pointRed.
        Att.serve("{\"POST dukang-attendance/calendar/day/" + today() + "\":{\"workStaus\":\"work\",\"clockShiftVos\":[{\"shiftName\":\"Early\","
                + "\"toWorkTime\":32400,\"offWorkTime\":64800}],\"leave\":[{\"type\":\"SPECIAL_LEAVE\",\"specialLeaveName\":\"Moving day\","
                + "\"leaveUnit\":\"BYHOUR\",\"duration\":\"1\"," + HOURS + "}]},"
                + "\"POST dukang-attendance/calendar\":[{\"date\":\"" + MARKED + "\",\"pointRed\":true}]}");
        Activity personal = Att.open(CalendarActivity.class);
        String shown = Att.texts(personal);
        assertTrue(shown, shown.contains("Early") && shown.contains("Moving day"));

        CalendarView calendar = personal.findViewById(R.id.calendarView);
        Screens.swipeLeft(calendar.getChildAt(1));
        // The trailing "?" matches month requests, which carry a query, and leaves out the day
        // path "calendar/day/...".
        List<String> month = Att.requests("POST dukang-attendance/calendar?");
        // Two requests are expected: one made on opening and one made after the swipe.
        assertEquals(2, month.size());
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertTrue(month.get(0), month.get(0).contains("startDate=" + CalendarUtil.getTimeBeginDayofMonth(
                now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1)));
        // The second request must be for next month and carry the employee id e1.
        assertTrue(month.get(1), month.get(1).contains("startDate=" + CalendarUtil.getTimeBeginDayofMonth(YEAR, MONTH))
                && month.get(1).contains("\"employeeId\":\"e1\""));
        // The pointRed mark on the 15th is drawn in opaque red.
        assertEquals(0xFFFF0000, markColour(calendar, 15));
    }

    @Test
    public void departmentCalendarShowsWhoIsOnLeaveAndTheMarksOfTheMonthSwipedTo() {
        // The day answer lists one employee, Bob, on an hour-unit special leave. The month answer
        // flags MARKED with hasLeave.
        Att.serve("{\"POST leave/leaveCalendar/day\":{\"totalNum\":\"1\",\"totalPageSize\":\"1\",\"detailList\":[{\"employeeId\":\"e2\","
                + "\"displayName\":\"Bob\",\"leaveType\":\"SPECIAL_LEAVE\",\"specialLeaveName\":\"Moving day\",\"leaveUnit\":\"BYHOUR\","
                + "\"beginDate\":\"" + MARKED + "\",\"endDate\":\"" + (MARKED + 3600_000L) + "\"}]},"
                + "\"POST leave/leaveCalendar\":[{\"date\":\"" + MARKED + "\",\"hasLeave\":true}]}");
        // The department calendar is opened for the organisation list "[12]", which the month
        // request must carry on.
        Activity department = Att.open(CalendarDepartmentActivity.class, "orgIds", "[12]");
        String shown = Att.texts(department);
        assertTrue(shown, shown.contains("Bob") && shown.contains("Moving day"));

        CalendarView calendar = department.findViewById(R.id.calendarView);
        Screens.swipeLeft(calendar.getChildAt(1));
        // As above, the "?" keeps the day request "leaveCalendar/day" out of the list.
        List<String> leave = Att.requests("POST leave/leaveCalendar?");
        assertEquals(2, leave.size());
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertTrue(leave.get(0), leave.get(0).contains("startDate=" + CalendarUtil.getTimeBeginDayofMonth(
                now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1) / 1000 * 1000));
        assertTrue(leave.get(1), leave.get(1).contains("startDate=" + CalendarUtil.getTimeBeginDayofMonth(YEAR, MONTH) / 1000 * 1000)
                && leave.get(1).contains("12"));
        // The hasLeave mark on the 15th is drawn in opaque grey rather than red.
        assertEquals(0xFF888888, markColour(calendar, 15));
    }
}
