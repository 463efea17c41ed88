/*
 * Describes one person's leave or outgoing entry as Jackson reads it from JSON: who it belongs to,
 * begin and end dates with half-day markers, type, unit, status and duration text. Every field is
 * a String except clockShiftVoList, which nests the shifts as ClockShift objects. ClockShift adds
 * getShiftDisplayName, which picks the short shift name when present and otherwise the full name,
 * so each shift yields one label. Unknown keys on the outer object are ignored.
 */
package com.mellevel.data.entity;

import com.mellevel.data.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 个人假期或外出
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarDetailEntity implements Serializable {

    /**
     * attendanceGroupType and the other String fields below stay null when their keys are absent
     * from the JSON.
     */
    private String attendanceGroupType;
    private String employeeId;
    private String avatar;//头像
    private String beginDate;//开始时间
    private String endDate;//结束时间
    private String displayName;// 名字
    private String endDateHalfDay;//结束时间AM PM
    private String beginDateHalfDay;//开始时间 AM  PM
    private String leaveType;//多天假Multi Leave
    private String legalName;
    /**
     * Jackson derives the property name peroid from getPeroid and setPeroid, so the JSON key must
     * use this same spelling, as in the sample "peroid":"1.0 Day".
     */
    private String peroid;
    private String status;
    /**
     * leaveUnit is plain text, such as DAY in the sample payload; nothing here checks it against a
     * fixed set of values.
     */
    private String leaveUnit;
    private String outgoingUnit;//多次外出
    /**
     * Holds ClockShift items, each carrying its own schedulingDate; null when the key is absent.
     */
    private List<ClockShift> clockShiftVoList;
    private String specialLeaveName;

    public String getAttendanceGroupType() {
        return attendanceGroupType;
    }

    public void setAttendanceGroupType(String attendanceGroupType) {
        this.attendanceGroupType = attendanceGroupType;
    }

    public String getSpecialLeaveName() {
        return specialLeaveName;
    }

    public void setSpecialLeaveName(String specialLeaveName) {
        this.specialLeaveName = specialLeaveName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDateHalfDay() {
        return beginDateHalfDay;
    }

    public void setBeginDateHalfDay(String beginDateHalfDay) {
        this.beginDateHalfDay = beginDateHalfDay;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDateHalfDay() {
        return endDateHalfDay;
    }

    public void setEndDateHalfDay(String endDateHalfDay) {
        this.endDateHalfDay = endDateHalfDay;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLeaveUnit() {
        return leaveUnit;
    }

    public void setLeaveUnit(String leaveUnit) {
        this.leaveUnit = leaveUnit;
    }

    public String getOutgoingUnit() {
        return outgoingUnit;
    }

    public void setOutgoingUnit(String outgoingUnit) {
        this.outgoingUnit = outgoingUnit;
    }

    public List<ClockShift> getClockShiftVoList() {
        return clockShiftVoList;
    }

    public void setClockShiftVoList(List<ClockShift> clockShiftVoList) {
        this.clockShiftVoList = clockShiftVoList;
    }


    /**
     * Nested shift record; it is static so Jackson can create it without an enclosing
     * CalendarDetailEntity instance.
     */
    public static class ClockShift implements Serializable {

        /**
         * schedulingDate : 2019-10-30
         * offWorkTime : 192600000
         * shiftName : 3456
         * toWorkTime : 174600000
         */

        private int offWorkTime;
        private String shiftName;
        /**
         * shiftShortName is optional; when it is empty, getShiftDisplayName falls back to
         * shiftName.
         */
        private String shiftShortName;
        /**
         * toWorkTime and offWorkTime are int; sample values such as 174600000 and 192600000 stay
         * below Integer.MAX_VALUE of 2147483647.
         */
        private int toWorkTime;
        private String schedulingDate;

        /**
         * Chooses the label for the shift: shiftShortName when StringUtils.isEmpty reports it
         * non-empty, otherwise shiftName passed through StringUtils.null2Length0. With the sample
         * values, a short name of "555" wins over a shiftName of "3456".
         */
        public String getShiftDisplayName() {
            if (!StringUtils.isEmpty(shiftShortName)) {
                return shiftShortName;
            }
            // Reached only when isEmpty reports shiftShortName empty, so the result here depends
            // on shiftName alone.
            return StringUtils.null2Length0(shiftName);
        }

        public int getToWorkTime() {
            return toWorkTime;
        }

        public void setToWorkTime(int toWorkTime) {
            this.toWorkTime = toWorkTime;
        }

        public int getOffWorkTime() {
            return offWorkTime;
        }

        public void setOffWorkTime(int offWorkTime) {
            this.offWorkTime = offWorkTime;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public String getShiftShortName() {
            return shiftShortName;
        }

        public void setShiftShortName(String shiftShortName) {
            this.shiftShortName = shiftShortName;
        }

        public String getSchedulingDate() {
            return schedulingDate;
        }

        public void setSchedulingDate(String schedulingDate) {
            this.schedulingDate = schedulingDate;
        }
    }


}
