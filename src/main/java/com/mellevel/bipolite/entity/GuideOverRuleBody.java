/*
 * Holds four long values for the guide's overtime rule step, each with a getter and setter, and
 * any value that is never set reads 0. Because it is Serializable, it can be placed in an Intent
 * or Bundle.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

/**
 * Body of the guide's overtime rule step (seconds).
 */
public class GuideOverRuleBody implements Serializable {

    /**
     * Values are stored as given, with no range check between the minimum and maximum durations.
     */
    private long minDuration;
    private long maxDuration;
    private long timeCountTo;
    private long timeCountOff;

    public long getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public long getTimeCountTo() {
        return timeCountTo;
    }

    public void setTimeCountTo(long timeCountTo) {
        this.timeCountTo = timeCountTo;
    }

    public long getTimeCountOff() {
        return timeCountOff;
    }

    public void setTimeCountOff(long timeCountOff) {
        this.timeCountOff = timeCountOff;
    }

}
