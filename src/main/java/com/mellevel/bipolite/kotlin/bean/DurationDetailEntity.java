/*
 * Describes durations over a date range as a three-level tree. The top level has a begin date, an
 * end date and a total duration, plus a list of days; each day has its own date and duration, plus
 * a list of shifts with names, times and ids. Every level implements Serializable, which Java
 * serialization of the whole tree requires. All values are Strings, and none of them are checked
 * or added up here.
 */
package com.mellevel.bipolite.kotlin.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties on this object are skipped rather than failing deserialization; known
 * fields missing from the input stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DurationDetailEntity implements Serializable {

    private String beginDate;
    /**
     * The total is a separate field, and nothing here ties it to the sum of the per-day durations.
     */
    private String duration;
    private String endDate;
    private List<DayShiftVoListBean> dayShiftVoList;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<DayShiftVoListBean> getDayShiftVoList() {
        return dayShiftVoList;
    }

    public void setDayShiftVoList(List<DayShiftVoListBean> dayShiftVoList) {
        this.dayShiftVoList = dayShiftVoList;
    }

    /**
     * Static nested classes need no outer instance, which lets Jackson create them while reading
     * the list.
     */
    public static class DayShiftVoListBean implements Serializable {

        private String duration;
        /**
         * The same date can also appear on each shift below; nothing keeps the two copies in step.
         */
        private String schedulingDate;
        private List<ShiftVoListBean> shiftVoList;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSchedulingDate() {
            return schedulingDate;
        }

        public void setSchedulingDate(String schedulingDate) {
            this.schedulingDate = schedulingDate;
        }

        public List<ShiftVoListBean> getShiftVoList() {
            return shiftVoList;
        }

        public void setShiftVoList(List<ShiftVoListBean> shiftVoList) {
            this.shiftVoList = shiftVoList;
        }

        /**
         * One shift on a given day. It carries both shiftId and shiftSchedulingId as separate id
         * strings.
         */
        public static class ShiftVoListBean implements Serializable {

            private String name;
            /**
             * Field names here are camelCase, such as offWorkTime, while AttendanceCheckEntity
             * uses off_work_time, so the JSON keys for these times differ between the two classes.
             */
            private String offWorkTime;
            private String schedulingDate;
            private String shiftId;
            private String shiftSchedulingId;
            private String shortName;
            private String toWorkTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOffWorkTime() {
                return offWorkTime;
            }

            public void setOffWorkTime(String offWorkTime) {
                this.offWorkTime = offWorkTime;
            }

            public String getSchedulingDate() {
                return schedulingDate;
            }

            public void setSchedulingDate(String schedulingDate) {
                this.schedulingDate = schedulingDate;
            }

            public String getShiftId() {
                return shiftId;
            }

            public void setShiftId(String shiftId) {
                this.shiftId = shiftId;
            }

            public String getShiftSchedulingId() {
                return shiftSchedulingId;
            }

            public void setShiftSchedulingId(String shiftSchedulingId) {
                this.shiftSchedulingId = shiftSchedulingId;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getToWorkTime() {
                return toWorkTime;
            }

            public void setToWorkTime(String toWorkTime) {
                this.toWorkTime = toWorkTime;
            }
        }
    }
}
