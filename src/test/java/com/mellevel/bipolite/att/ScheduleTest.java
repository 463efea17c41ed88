/*
 * Drives three schedule screens against served JSON and checks both their requests and their shown
 * text. These are an employee's month calendar, the team week grid, and the scheduling officer's
 * group list, grid, publish and notify screens. The static helpers build payloads keyed by today's
 * local midnight. Other helpers tap a calendar day or grid cell at pixel positions, press back,
 * and search the view tree for the visible calendar page or week grid. Each test seeds every
 * endpoint its screen calls before opening it. Dialogs are read and answered through the shared
 * Att helpers.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.CalendarView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleActivity;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleListActivity;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleNotifyEmployeeActivity;
import com.mellevel.bipolite.kotlin.view.schedule.myschedule.MyScheduleActivity;
import com.mellevel.bipolite.kotlin.view.team.TeamScheduleActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.CalendarUtil;
import com.mellevel.bipolite.utils.TimeUtils;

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
 * My schedule (a day's shifts from the calendar), the team schedule (the week grid
 * and a cell's detail), and the scheduling officer's groups, publishing and notifying. The
 * officer's week grid, the publish time and my month are the answers of POSTs, seeded here; my
 * month is asked for when the screen opens on it and when the user swipes to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ScheduleTest {

    /**
     * This JSON fragment is prefixed to a served map so that the employee's shift type comes back
     * as SCHEDULING.
     */
    private static final String SCHEDULING = "\"dukang-attendance/api/shiftType/byEmployeeId\":\"SCHEDULING\",";

    /**
     * Local midnight of the current date. It serves both as a path segment of the day endpoint and
     * as the schedulingDateLong in payloads, so the two match the day the calendar taps.
     */
    private static long today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new GregorianCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH),
                now.get(java.util.Calendar.DAY_OF_MONTH)).getTimeInMillis();
    }

    /**
     * One day with a work shift N and a rest shift R named Off. The my-schedule test expects the
     * dialog to list only the work shift.
     */
    private static String day(String name) {
        return "{\"displayName\":\"" + name + "\",\"schedulingDateLong\":" + today() + ",\"shiftSchedulingVoList\":[{\"shiftShortName\":\"N\","
                + "\"shiftName\":\"Night\",\"shiftType\":\"WORK\",\"shiftColor\":\"#2E7DE0\"},{\"shiftShortName\":\"R\",\"shiftName\":\"Off\","
                + "\"shiftType\":\"REST\",\"shiftColor\":\"#999999\"}]}";
    }

    /**
     * An employee whose only shift today is rest shift s1. Choosing s1 again in the editor
     * therefore changes nothing.
     */
    private static String restDay(String employee, String name) {
        return "{\"displayName\":\"" + name + "\",\"employeeId\":\"" + employee + "\",\"employeeShiftSchedulingVoList\":[{\"employeeId\":\"" + employee
                + "\",\"schedulingDateLong\":" + today() + ",\"shiftSchedulingVoList\":[{\"shiftId\":\"s1\",\"shiftShortName\":\"R\","
                + "\"shiftName\":\"Off\",\"shiftType\":\"REST\",\"shiftColor\":\"Grey\",\"toWorkPinCoordinateVoList\":[]}]}]}";
    }

    /**
     * Joins every text under the current dialog's window, one per line, so an assertion message
     * shows the whole dialog.
     */
    private static String dialogTexts() {
        Dialog dialog = Att.dialog();
        return String.join("\n", Screens.texts(dialog.getWindow().getDecorView()));
    }

    /** Taps today's cell on the month page the calendar shows, as a finger would. */
    private static void tapToday(CalendarView calendar) {
        // Only the page scrolled into view is searched. Neighbouring months are laid out off
        // screen and would take the touch at the wrong day.
        BaseView page = shownPage(calendar);
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar first = new GregorianCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), 1);
        // This gives the day's cell index in a Sunday-first grid: the blank cells before day 1,
        // plus the day minus one. For example, a month starting on Wednesday has 3 − 1 = 2 blanks,
        // so the 10th lands at index 11.
        int index = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + now.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float x = (index % 7 + 0.5f) * page.getWidth() / 7f;
        // Index 11 maps to column 11 % 7 = 4 and row 11 / 7 = 1. The touch goes to the centre of
        // that cell, with the page split into 7 columns and 6 equal rows.
        float y = (index / 7 + 0.5f) * page.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up come at the same point 50 ms apart, which reads as a tap and not a drag.
        // The idle then lets the day request and its dialog finish.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle(1500);
    }

    /** The back key (down, then up) as the device delivers it to a window. */
    private static void back(View window) {
        long t = SystemClock.uptimeMillis();
        // The down and the up both go to the given window's decor view, so whichever window is on
        // top handles the back key.
        window.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        Screens.idle(300);
    }

    private static BaseView shownPage(View view) {
        // A page counts as shown when it is visible and laid out, and its left edge equals its
        // parent's scroll offset. This is the page the pager currently displays. The search is
        // depth first, returning the first match or null.
        if (view instanceof BaseView && view.isShown() && view.getWidth() > 0 && view.getParent() instanceof ViewGroup
                && view.getLeft() == ((ViewGroup) view.getParent()).getScrollX()) {
            return (BaseView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseView found = shownPage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown week grid of the team screen (not the employee column). */
    private static RecyclerView grid(View view) {
        // The grid is the first visible RecyclerView, in depth-first child order, that has rows
        // and is not the employee column. It returns null when none has rows yet.
        if (view instanceof RecyclerView && view.getId() != R.id.employeeRecyclerView && view.isShown()
                && ((RecyclerView) view).getChildCount() > 0 && view.getParent() instanceof ViewGroup) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void myScheduleShowsTheWorkShiftsOfATappedDay() {
        // Only the GET for today's day is served, so the detail dialog's content comes entirely
        // from day("Eve").
        Att.serve("{" + SCHEDULING + "\"dukang-attendance/api/shiftscheduling/employee/" + today() + "\":" + day("Eve") + "}");
        Activity screen = Att.open(MyScheduleActivity.class);

        tapToday(screen.findViewById(R.id.calendarView));

        List<String> asked = Att.requests("GET dukang-attendance/api/shiftscheduling/employee/" + today());
        assertEquals(1, asked.size());
        // The request marks the caller's own schedule with type=MY, while the team screen sends
        // type=TEAM.
        assertTrue(asked.get(0), asked.get(0).contains("type=MY"));
        String shown = dialogTexts();
        // The name and the work shift appear, and the rest shift's name Off does not.
        assertTrue(shown, shown.contains("Eve") && shown.contains("N") && !shown.contains("Off"));
    }

    @Test
    public void myScheduleLoadsTheMonthSwipedTo() {
        // The first day of next month serves as the month the swipe should load.
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.set(java.util.Calendar.DAY_OF_MONTH, 1);
        next.add(java.util.Calendar.MONTH, 1);
        // The release time is one hour before today's midnight. Its formatted string must appear
        // after the coded label.
        long released = today() - 3600_000L;
        Att.serve("{" + SCHEDULING + "\"POST dukang-attendance/api/shiftscheduling/employee\":{\"attendanceGroupId\":\"g1\","
                + "\"attendanceGroupName\":\"Night crew\",\"releaseLastTime\":\"" + released + "\",\"employeeShiftSchedulingTotalVoList\":[]}}");
        Activity screen = Att.open(MyScheduleActivity.class);

        // The swipe goes to the calendar's second child, which the test treats as the month pager.
        Screens.swipeLeft(((CalendarView) screen.findViewById(R.id.calendarView)).getChildAt(1));

        List<String> asked = Att.requests("POST dukang-attendance/api/shiftscheduling/employee");
        // Exactly two loads are expected: one for the current month when the screen opens, and one
        // for the month swiped to.
        assertEquals(2, asked.size());
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added before asking CalendarUtil for the
        // month's first-day timestamp. The second request must also name the signed-in employee
        // e1.
        assertTrue(asked.get(0), asked.get(0).contains("\"beginDateLong\":" + CalendarUtil.getTimeBeginDayofMonth(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1)));
        assertTrue(asked.get(1), asked.get(1).contains("\"beginDateLong\":" + CalendarUtil.getTimeBeginDayofMonth(next.get(java.util.Calendar.YEAR),
                next.get(java.util.Calendar.MONTH) + 1)) && asked.get(1).contains("\"employeeIdList\":[\"e1\"]"));
        String shown = Att.texts(screen);
        assertTrue(shown, shown.contains("Night crew") && shown.contains("16H0J3" + TimeUtils.milliseconds2String(released)));
    }

    @Test
    public void teamScheduleShowsTheWeekAndACellsDetail() {
        // The team payload has one employee, Bob, with shift N today. The day endpoint answers the
        // cell's detail with day("Bob").
        Att.serve("{" + SCHEDULING + "\"dukang-attendance/api/shiftscheduling/team\":{\"attendanceGroupId\":\"g1\",\"attendanceGroupName\":\"Night crew\","
                + "\"employeeXxVoList\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}],\"employeeShiftSchedulingTotalVoList\":[{\"displayName\":\"Bob\","
                + "\"employeeId\":\"e2\",\"employeeShiftSchedulingVoList\":[{\"employeeId\":\"e2\",\"schedulingDateLong\":" + today() + ","
                + "\"shiftSchedulingVoList\":[{\"shiftShortName\":\"N\",\"shiftName\":\"Night\",\"shiftType\":\"WORK\",\"shiftColor\":\"#2E7DE0\"}]}]}]},"
                + "\"dukang-attendance/api/shiftscheduling/employee/" + today() + "\":" + day("Bob") + "}");
        Activity screen = Att.open(TeamScheduleActivity.class);
        Screens.idle(1000);
        String texts = Att.texts(screen);
        assertTrue(texts, texts.contains("Night crew") && texts.contains("Bob") && texts.contains("N"));

        // The grid is searched again from the decor view because the screen builds it after
        // opening. Cell 0 is Bob's cell for today.
        Att.tap(grid(screen.getWindow().getDecorView()), 0);
        Screens.idle(1000);
        List<String> asked = Att.requests("GET dukang-attendance/api/shiftscheduling/employee/" + today());
        assertEquals(1, asked.size());
        // The detail request carries type=TEAM and the tapped cell's employee e2, not the
        // signed-in user.
        assertTrue(asked.get(0), asked.get(0).contains("type=TEAM") && asked.get(0).contains("e2"));
        assertTrue(dialogTexts().contains("Bob"));

        // back closes the detail, then the screen
        back(Att.dialog().getWindow().getDecorView());
        // A second back, now at the screen itself, finishes the activity.
        back(screen.getWindow().getDecorView());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void officerOpensAGroupAndPublishesItsSchedule() {
        // The group list, the check call, the notice-employee list, the grid load and the publish
        // are all seeded. The publish answers today's midnight as its release time.
        Att.serve("{\"dukang-attendance/api/scheduling/attendancegroup\":[{\"id\":\"g1\",\"name\":\"Night crew\",\"haveReleaseSchedulingOfficer\":true,"
                + "\"unSetNum\":0,\"totalNum\":\"3\"}],\"dukang-attendance/api/scheduling/attendancegroup/check\":[],"
                + "\"dukang-attendance/api/shiftscheduling/release/notice/employee\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}],"
                + "\"POST dukang-attendance/api/shiftscheduling/plateformadmin\":{\"employeeXxVoList\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}],"
                + "\"employeeShiftSchedulingTotalVoList\":[]},\"POST dukang-attendance/api/shiftscheduling/release/g1\":\"" + today() + "\"}");
        Activity list = Att.open(ScheduleListActivity.class);
        assertTrue(Att.texts(list), Att.texts(list).contains("Night crew"));
        Att.tap(list.findViewById(R.id.attendence_recyclerview), 0);
        Activity grid = Screens.next(1000);
        assertTrue(grid instanceof ScheduleActivity);
        Screens.idle(1000);
        List<String> loaded = Att.requests("POST dukang-attendance/api/shiftscheduling/plateformadmin");
        // Any number of grid loads from one upward is accepted. Only the first is checked for the
        // group id and the officer's employee id.
        assertTrue(String.valueOf(loaded), loaded.size() >= 1);
        assertTrue(loaded.get(0), loaded.get(0).contains("\"attendanceGroupId\":\"g1\"") && loaded.get(0).contains("\"employeeId\":\"e1\""));

        assertTrue(Att.texts(grid), Att.texts(grid).contains("Bob"));

        Att.click(grid, R.id.toolbar_right_title);
        // The toolbar action opens a confirmation dialog. Pressing its coded button first fetches
        // the employees to notify for g1 and then posts the publish.
        Att.press(Att.dialog(), "D691JW");
        assertEquals(1, Att.requests("GET dukang-attendance/api/shiftscheduling/release/notice/employee?attendanceGroupId=g1").size());
        assertEquals(1, Att.requests("POST dukang-attendance/api/shiftscheduling/release/g1").size());
        // The shown release time is today's formatted string with dashes changed to slashes.
        assertTrue(Att.texts(grid), Att.texts(grid).contains("16H0J3" + TimeUtils.milliseconds2String(today()).replace("-", "/")));
        // A second dialog follows the publish. Its coded button opens the notify screen with Bob
        // listed.
        Att.press(Att.dialog(), "L1F7H1");
        Activity notify = Screens.next(1000);
        assertTrue(notify instanceof ScheduleNotifyEmployeeActivity);
        assertTrue(Att.texts(notify), Att.texts(notify).contains("Bob"));
    }

    @Test
    public void officerKeepingTheShiftsOfTwoCellsSavesNoChangedCell() {
        // Both employees hold only rest shift s1 today, and the shift list offers that same s1.
        // Whatever is chosen in the editor equals what the cells already hold.
        Att.serve("{\"dukang-attendance/api/scheduling/attendancegroup\":[{\"id\":\"g1\",\"name\":\"Night crew\",\"haveReleaseSchedulingOfficer\":true,"
                + "\"unSetNum\":0,\"totalNum\":\"3\"}],\"dukang-attendance/api/scheduling/attendancegroup/check\":[],"
                + "\"POST dukang-attendance/api/shiftscheduling/plateformadmin\":{\"employeeXxVoList\":[{\"id\":\"e2\",\"displayName\":\"Bob\"},"
                + "{\"id\":\"e3\",\"displayName\":\"Cy\"}],\"employeeShiftSchedulingTotalVoList\":[" + restDay("e2", "Bob") + "," + restDay("e3", "Cy") + "]},"
                + "\"dukang-attendance/api/attendancegroup/scheduling/shift/pins\":{\"shiftList\":[{\"id\":\"s1\",\"name\":\"Off\",\"shortName\":\"R\","
                + "\"type\":\"REST\",\"color\":\"Grey\"}],\"pinCoordinateList\":[],\"pinWifiList\":[],\"employeeXxVoList\":[]},"
                + "\"POST dukang-attendance/api/shiftschedulingdraft\":\"ok\"}");
        Activity list = Att.open(ScheduleListActivity.class);
        Att.tap(list.findViewById(R.id.attendence_recyclerview), 0);
        Activity screen = Screens.next(1000);
        Screens.idle(1000);

        Att.click(screen, R.id.toolbar_title);
        // Cells 0 and 1 are Bob's and Cy's cells. The grid is looked up again before each tap.
        Att.tap(grid(screen.getWindow().getDecorView()), 0);
        Att.tap(grid(screen.getWindow().getDecorView()), 1);
        Att.click(screen, R.id.schedule_tv_edit);
        Dialog shifts = Att.dialog();
        // Row 0 of the shift dialog is s1, the only served shift, so both cells keep their shift.
        Att.tap(shifts.findViewById(R.id.dialogChooseRecyclerView), 0);
        Att.press(shifts, "D691JW");
        Att.click(screen, R.id.toolbar_right_title);

        List<String> saved = Att.requests("POST dukang-attendance/api/shiftschedulingdraft");
        assertEquals(1, saved.size());
        // The draft is still posted once, but its list of changed cells is empty because no cell's
        // shift differs.
        assertTrue(saved.get(0), saved.get(0).contains("\"employeeShiftSchedulingDraftDtoList\":[]"));
    }

    @Test
    public void onlyTheCheckedEmployeesAreNotified() {
        Att.serve("{}");
        // The employee list comes in as an intent extra, so no endpoint needs to be served.
        Activity screen = Att.open(ScheduleNotifyEmployeeActivity.class, "employeeList",
                "[{\"id\":\"e2\",\"displayName\":\"Bob\"},{\"id\":\"e3\",\"displayName\":\"Cy\"}]");
        Att.tap(screen.findViewById(R.id.notifyRecyclerView), 0);
        Att.click(screen, R.id.notify_tv_footer_send);
        Att.press(Att.dialog(), "D691JW");

        List<String> sent = Att.requests("POST dukang-attendance/api/shiftscheduling/release/notice");
        assertEquals(1, sent.size());
        // After the tap on row 0 (Bob), the sent list must hold only e3.
        assertTrue(sent.get(0), sent.get(0).contains("\"employeeIdList\":[\"e3\"]"));
    }
}
