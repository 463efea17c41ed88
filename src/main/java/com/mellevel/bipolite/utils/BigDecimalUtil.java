package com.mellevel.bipolite.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    private static final int DIV_SCALE = 4;

    private BigDecimalUtil() {
    }

    /** v1 / v2 to four decimals, rounded half up; zero when v2 is zero. */
    public static BigDecimal div(double v1, double v2) {
        if (v2 == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP);
    }
}
