/*
 * Formats amount strings for display with grouping and up to two decimals.
 */
package com.mellevel.bipolite.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** Amounts with thousands separators and at most two decimals: "1234567.5" gives "1,234,567.5". */
    public static String numberFormat(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        try {
            // Extra decimals are rounded, so "1234.567" gives "1,234.57"; text that is not a
            // number is returned unchanged.
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
