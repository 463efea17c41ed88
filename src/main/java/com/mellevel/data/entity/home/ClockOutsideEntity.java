/*
 * Read-only holder of three text values, title, address and clock_time, with no setters and no
 * parsing.
 */
package com.mellevel.data.entity.home;

/**
 * A clock-in outside the set places.
 */
public class ClockOutsideEntity {
    private String title;
    private String address;
    private String clock_time;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getClock_time() {
        return clock_time;
    }
}
