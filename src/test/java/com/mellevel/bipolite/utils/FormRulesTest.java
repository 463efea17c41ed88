/*
 * Checks the date conversions in TimeUtils and the pattern rules in RegexUtils and RegularUtils
 * with direct assertions. A bare Application is configured, so the app's own Application class is
 * not created for these tests.
 */
package com.mellevel.bipolite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The date and pattern rules the application forms rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormRulesTest {

    @Test
    public void pickedDayBecomesMidnightAndBackInEveryDisplayForm() {
        // The forms build "y-M-d 00:00:00" from unpadded wheel values.
        long millis = TimeUtils.string2Milliseconds("2026-3-7 00:00:00");
        // clear() zeroes every field, so the expected value is local midnight of 7 March 2026 with
        // no milliseconds left over from now.
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2026, Calendar.MARCH, 7);
        assertEquals(expected.getTimeInMillis(), millis);
        // All three parsers, from unpadded dashes, a bare date and padded slashes, must land on
        // the same instant.
        assertEquals(millis, TimeUtils.string2YearMonthDayMilliseconds("2026-3-7"));
        assertEquals(millis, TimeUtils.string2Milliseconds("2026/03/07", TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
        assertEquals("2026-03-07 00:00:00", TimeUtils.milliseconds2String(millis));
        assertEquals("2026/03/07", TimeUtils.timeHMSMillise(String.valueOf(millis), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
        // An empty timestamp formats as an empty string rather than failing.
        assertEquals("", TimeUtils.timeHMSMillise("", TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
        // Unparseable text gives -1 instead of an exception.
        assertEquals(-1, TimeUtils.string2Milliseconds("not a date"));
        // a whole cycle from 1 March to 31 March is 30 days
        assertEquals(30, TimeUtils.getIntervalTime("2026-03-01 00:00:00", "2026-03-31 00:00:00", ConstUtils.TimeUnit.DAY));
        Calendar end = Calendar.getInstance();
        // The month argument is 1-based: 2 means February, and 2026 is not a leap year, so the
        // last day is the 28th.
        end.setTime(TimeUtils.getSupportEndDayofMonth(2026, 2));
        assertEquals(28, end.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void serverDatesAndNextDayClockOut() {
        // The server's ISO form with "T" is rewritten with a space.
        assertEquals("2019-02-25 08:00:00", TimeUtils.DateString2formatString("2019-02-25T08:00:00"));
        long day = TimeUtils.string2Milliseconds("2026-03-07 00:00:00");
        // A clock-out at 02:00 on 8 March counts as the next day (1), while 23:59 on 7 March stays
        // on the same day (0).
        assertEquals(1, TimeUtils.getCurrentEveTime(String.valueOf(day), TimeUtils.string2Milliseconds("2026-03-08 02:00:00")));
        assertEquals(0, TimeUtils.getCurrentEveTime(String.valueOf(day), TimeUtils.string2Milliseconds("2026-03-07 23:59:00")));
        // Single digits are padded to two characters.
        assertEquals("05", TimeUtils.dataParseZero(5));
    }

    @Test
    public void passwordPhoneAndEmailRules() {
        // A password must hold both a letter and a digit. All digits, all letters, or any space is
        // refused.
        assertTrue(RegexUtils.isMatch("abc12345"));
        assertFalse(RegexUtils.isMatch("12345678"));
        assertFalse(RegexUtils.isMatch("abcdefgh"));
        assertFalse(RegexUtils.isMatch("abc 12345"));
        // Eleven digits beginning "13" pass. A second digit of 2 fails, and so do ten digits.
        assertTrue(RegularUtils.isMobileExact("13812345678"));
        assertFalse(RegularUtils.isMobileExact("12812345678"));
        assertFalse(RegularUtils.isMobileExact("1381234567"));
        assertTrue(RegularUtils.isCorrectEmail("a.b@example.com"));
        // A domain without a dot is refused.
        assertFalse(RegularUtils.isCorrectEmail("a.b@example"));
    }

    @Test
    public void numbersInsideLabels() {
        // overtime rules: the number shown in a localized label; clock: the hour after a marker
        assertEquals("1.5", RegexUtils.getDecimalNumber("1.5 h"));
        // The leading zero is kept, since the number comes back as text.
        assertEquals("02", RegexUtils.getDecimalNumber("x02"));
        // The second variant returns the hh:mm after the marker.
        assertEquals("01:00", RegexUtils.getDecimalNumber2("next day 01:00"));
        assertEquals("", RegexUtils.getDecimalNumber("none"));
    }
}
