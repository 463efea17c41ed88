/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy), written from the app's
 * callers: one day of the calendar (1-based month), with the marks (schemes) the app puts on it.
 * toString() is the key of the day in CalendarView.setSchemeDate (yyyyMMdd).
 */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Calendar {

    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether this is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** Whether the day belongs to the month on show (false for the neighbouring months' days). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** Midnight of this day, in the device's time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    boolean sameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** One mark on a day: the status dots, a grayed date, or a list of named entries. */
    public static final class Scheme {
        private boolean dataGray;
        private List<String> statusList;
        private List<Entity> entityList;

        /** Shows the day's number grayed. */
        public void setDataGray(boolean dataGray) {
            this.dataGray = dataGray;
        }

        boolean isDataGray() {
            return dataGray;
        }

        /** Status dots, by colour name (e.g. "pointRed", "pointBlue"). */
        public void setStatusList(List<String> statusList) {
            this.statusList = statusList;
        }

        List<String> getStatusList() {
            return statusList;
        }

        public List<Entity> getEntityList() {
            return entityList;
        }

        public void setEntityList(List<Entity> entityList) {
            this.entityList = entityList;
        }

        /** A named entry of a day, with a status colour name; isMore marks a "more entries" entry. */
        public static final class Entity {
            private String name;
            private String status;
            private boolean more;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }
        }
    }
}
