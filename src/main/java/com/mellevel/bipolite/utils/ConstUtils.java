package com.mellevel.bipolite.utils;

/**
 * Constants shared by the time helpers.
 */
public class ConstUtils {

    private ConstUtils() {
    }

    public static final long MSEC = 1;
    public static final long SEC = 1000;
    public static final long MIN = 60 * SEC;
    public static final long HOUR = 60 * MIN;
    public static final long DAY = 24 * HOUR;

    /** Units that {@link TimeUtils#getIntervalTime} can count in. */
    public enum TimeUnit {
        MSEC(ConstUtils.MSEC), SEC(ConstUtils.SEC), MIN(ConstUtils.MIN), HOUR(ConstUtils.HOUR), DAY(ConstUtils.DAY);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
