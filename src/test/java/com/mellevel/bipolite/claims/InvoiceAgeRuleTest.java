package com.mellevel.bipolite.claims;

import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The claim form blocks an invoice older than its category's claim cycle (DateUtil.validityTime):
 * the cycle counts whole months back from today, across the turn of the year, and the "no limit"
 * cycle never blocks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceAgeRuleTest {

    private static String monthsAgo(int months) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -months);
        return String.valueOf(cal.getTimeInMillis());
    }

    @Test
    public void invoiceOlderThanTheCycleIsBlocked() {
        assertTrue(DateUtil.validityTime(monthsAgo(4), "3", MyApp.getApp()));
        assertFalse(DateUtil.validityTime(monthsAgo(2), "3", MyApp.getApp()));
        assertTrue(DateUtil.validityTime(monthsAgo(13), "12", MyApp.getApp()));
        assertFalse(DateUtil.validityTime(monthsAgo(11), "12", MyApp.getApp()));
        assertFalse(DateUtil.validityTime(monthsAgo(40), "MIWVHV", MyApp.getApp()));
        assertFalse(DateUtil.validityTime(monthsAgo(40), "", MyApp.getApp()));
    }
}
