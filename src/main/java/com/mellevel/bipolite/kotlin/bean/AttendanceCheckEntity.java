/*
 * Holds one shift record together with the attendance groups it belongs to, as plain mutable
 * fields with one getter and one setter each. The outer fields are all Strings, including
 * durations and times, so nothing here is parsed or checked, and each stays null until set. The
 * nested group bean holds an int id, a name, a release-time string, two int counts and a boolean,
 * which start at 0 and false. No method does more than store or return a value, so callers own all
 * validation.
 */
package com.mellevel.bipolite.kotlin.bean;

import java.util.List;

public class AttendanceCheckEntity {
    private String attendanceId;
    private String attendanceGroupName;
    /**
     * Durations are kept as text; their unit and format are set entirely by whoever fills and
     * reads them.
     */
    private String accept_leave_earlier_duration;
    private String accept_towork_late_duration;
    /**
     * Held as an unparsed String like every other time field here; any numeric use needs parsing
     * by the caller.
     */
    private String am_leave_towork_time;
    private String color;
    private String company_id;
    private String id;
    private String name;
    private String off_work_time;
    private String pm_leave_offwork_time;
    private String shift_id;
    private String shortName;
    private String to_work_time;
    private String type;
    /**
     * Null by default, not an empty list, unlike the list fields of ScheduleShiftDraftEntity, so
     * readers must check for null before iterating.
     */
    private List<AttendanceGroupsBean> attendanceGroups;

    public String getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getAccept_leave_earlier_duration() {
        return accept_leave_earlier_duration;
    }

    public void setAccept_leave_earlier_duration(String accept_leave_earlier_duration) {
        this.accept_leave_earlier_duration = accept_leave_earlier_duration;
    }

    public String getAccept_towork_late_duration() {
        return accept_towork_late_duration;
    }

    public void setAccept_towork_late_duration(String accept_towork_late_duration) {
        this.accept_towork_late_duration = accept_towork_late_duration;
    }

    public String getAm_leave_towork_time() {
        return am_leave_towork_time;
    }

    public void setAm_leave_towork_time(String am_leave_towork_time) {
        this.am_leave_towork_time = am_leave_towork_time;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOff_work_time() {
        return off_work_time;
    }

    public void setOff_work_time(String off_work_time) {
        this.off_work_time = off_work_time;
    }

    public String getPm_leave_offwork_time() {
        return pm_leave_offwork_time;
    }

    public void setPm_leave_offwork_time(String pm_leave_offwork_time) {
        this.pm_leave_offwork_time = pm_leave_offwork_time;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTo_work_time() {
        return to_work_time;
    }

    public void setTo_work_time(String to_work_time) {
        this.to_work_time = to_work_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity.
     */
    public List<AttendanceGroupsBean> getAttendanceGroups() {
        return attendanceGroups;
    }

    public void setAttendanceGroups(List<AttendanceGroupsBean> attendanceGroups) {
        this.attendanceGroups = attendanceGroups;
    }

    /**
     * Static, so it can be created without an outer instance. Unset counts read as 0 and the flag
     * as false, so an unset value cannot be told apart from a real zero or false.
     */
    public static class AttendanceGroupsBean {

        private boolean haveReleaseSchedulingOfficer;
        /**
         * An int here, while every id in the outer class is a String, so comparing the two needs a
         * conversion.
         */
        private int id;
        private String name;
        /**
         * Kept as text; no date parsing happens in this bean.
         */
        private String releaseLastTime;
        private int totalNum;
        /**
         * Nothing ties unSetNum to totalNum; a value larger than totalNum is stored as given.
         */
        private int unSetNum;

        public boolean isHaveReleaseSchedulingOfficer() {
            return haveReleaseSchedulingOfficer;
        }

        public void setHaveReleaseSchedulingOfficer(boolean haveReleaseSchedulingOfficer) {
            this.haveReleaseSchedulingOfficer = haveReleaseSchedulingOfficer;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReleaseLastTime() {
            return releaseLastTime;
        }

        public void setReleaseLastTime(String releaseLastTime) {
            this.releaseLastTime = releaseLastTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getUnSetNum() {
            return unSetNum;
        }

        public void setUnSetNum(int unSetNum) {
            this.unSetNum = unSetNum;
        }
    }
}
