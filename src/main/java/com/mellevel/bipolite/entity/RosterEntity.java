package com.mellevel.bipolite.entity;

/**
 * One planned work day: its date (ms), shift start and end (seconds into the day), status and whether a clock reminder is on.
 */
public class RosterEntity {
    private String date;
    private String goToWorkTime;
    private String offWorkTime;
    private String dayStatus;
    private boolean clockSwitch;

    public String getDate() {
        return date;
    }

    public String getGoToWorkTime() {
        return goToWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getDayStatus() {
        return dayStatus;
    }

    public boolean isClockSwitch() {
        return clockSwitch;
    }
}
