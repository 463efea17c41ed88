/*
 * Holds one calendar day's attendance data as a Serializable bean. It carries the day's
 * description and work status, its start and end values, and lists of shift, leave, clock, go-out,
 * overtime and outgoing records. Each record type is a static nested bean with plain getters and
 * setters, and ClockShift is the only one with logic, choosing a display name. Leave and OutGoing
 * each hold their own ClockShift list, while Clock holds a single ClockShift. No setter copies or
 * checks its input, so a list handed in is shared with the caller and may be null.
 */
package com.mellevel.bipolite.entity.calendar;

import com.mellevel.bipolite.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown covers this class only; the nested record classes carry no annotation of their
 * own, so unknown properties inside them follow whatever the mapper is configured to do.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarDayEntity implements Serializable {

    private String dateDescr;
    /**
     * The field and its accessors are all spelled workStaus, so a bean mapper derives the property
     * name workStaus from getWorkStaus/setWorkStaus, and input must use that spelling to fill it.
     */
    private String workStaus;

    /**
     * The day's own shift list, kept apart from the shift lists inside each Leave and OutGoing and
     * the single shift inside each Clock.
     */
    private List<ClockShift> clockShiftVos;
    private List<Leave> leave;
    private List<Clock> clock;
    private List<ClockGoOut> clockGoOut;
    private List<OverTime> overTime;
    /**
     * A list of OutGoing records; Clock also has a field named outgoing, but that one is a single
     * String.
     */
    private List<OutGoing> outgoing;
    /**
     * These are primitive ints, so when a value is never set they stay 0, and a real 0 cannot be
     * told apart from an absent value.
     */
    private int workStartDate;
    private int workEndDate;

    public List<ClockShift> getClockShiftVos() {
        return clockShiftVos;
    }

    public void setClockShiftVos(List<ClockShift> clockShiftVos) {
        this.clockShiftVos = clockShiftVos;
    }

    public List<OutGoing> getOutgoing() {
        return outgoing;
    }

    public void setOutgoing(List<OutGoing> outgoing) {
        this.outgoing = outgoing;
    }

    public String getDateDescr() {
        return dateDescr;
    }

    public void setDateDescr(String dateDescr) {
        this.dateDescr = dateDescr;
    }

    public String getWorkStaus() {
        return workStaus;
    }

    public void setWorkStaus(String workStaus) {
        this.workStaus = workStaus;
    }

    public int getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(int workStartDate) {
        this.workStartDate = workStartDate;
    }

    public int getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(int workEndDate) {
        this.workEndDate = workEndDate;
    }

    public List<Leave> getLeave() {
        return leave;
    }

    public void setLeave(List<Leave> leave) {
        this.leave = leave;
    }

    public List<Clock> getClock() {
        return clock;
    }

    public void setClock(List<Clock> clock) {
        this.clock = clock;
    }

    public List<ClockGoOut> getClockGoOut() {
        return clockGoOut;
    }

    public void setClockGoOut(List<ClockGoOut> clockGoOut) {
        this.clockGoOut = clockGoOut;
    }

    public List<OverTime> getOverTime() {
        return overTime;
    }

    public void setOverTime(List<OverTime> overTime) {
        this.overTime = overTime;
    }

    @Override
    public String toString() {
        // The label reads workStatus although the field is workStaus, so log text and code use
        // different spellings. Null lists print as null.
        return "CalendarDayEntity{" +
                "dateDescr='" + dateDescr + '\'' +
                ", workStatus='" + workStaus + '\'' +
                ", workStartDate=" + workStartDate +
                ", workEndDate=" + workEndDate +
                ", leave=" + leave +
                ", clock=" + clock +
                ", clockGoOut=" + clockGoOut +
                ", overTime=" + overTime +
                '}';
    }

    /**
     * A leave record for the day. Its dates, date-type markers, duration and unit are all kept as
     * raw strings, and none of them is parsed or validated here.
     */
    public static class Leave implements Serializable {

        private String type;
        /**
         * Nothing here checks that startDate comes before endDate or that the type markers match
         * their dates.
         */
        private String startDate;
        private String startDateType;
        private String endDate;
        private String endDateType;
        private String leaveStatus;
        private String formId;
        private String specialLeaveName;
        private String duration;//耗时
        private String leaveUnit;//请假单位
        private String attendanceGroupType;//考勤组类型


        /**
         * This list belongs to this leave alone, separate from the day's clockShiftVos, and the
         * getter returns the same reference the setter stored.
         */
        private List<ClockShift> clockShiftVoList;


        public String getAttendanceGroupType() {
            return attendanceGroupType;
        }

        public void setAttendanceGroupType(String attendanceGroupType) {
            this.attendanceGroupType = attendanceGroupType;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getLeaveUnit() {
            return leaveUnit;
        }

        public void setLeaveUnit(String leaveUnit) {
            this.leaveUnit = leaveUnit;
        }

        public List<ClockShift> getClockShiftVoList() {
            return clockShiftVoList;
        }

        public void setClockShiftVoList(List<ClockShift> clockShiftVoList) {
            this.clockShiftVoList = clockShiftVoList;
        }

        public String getSpecialLeaveName() {
            return specialLeaveName;
        }

        public void setSpecialLeaveName(String specialLeaveName) {
            this.specialLeaveName = specialLeaveName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDateType() {
            return startDateType;
        }

        public void setStartDateType(String startDateType) {
            this.startDateType = startDateType;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndDateType() {
            return endDateType;
        }

        public void setEndDateType(String endDateType) {
            this.endDateType = endDateType;
        }

        public String getLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(String leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        @Override
        public String toString() {
            return "Leave{" +
                    "type='" + type + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", startDateType='" + startDateType + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", endDateType='" + endDateType + '\'' +
                    ", leaveStatus='" + leaveStatus + '\'' +
                    ", formId='" + formId + '\'' +
                    ", specialLeaveName='" + specialLeaveName + '\'' +
                    ", duration=" + duration +
                    ", leaveUnit='" + leaveUnit + '\'' +
                    ", clockShiftVoList=" + clockShiftVoList +
                    '}';
        }
    }

    /**
     * A single clock record. Apart from clockShiftVo, which is one ClockShift rather than a list
     * as in Leave and OutGoing, every field is a String.
     */
    public static class Clock implements Serializable {

        private String amendOperator;//补签信息
        private String amendOperatorType;
        private ClockShift clockShiftVo;//班次信息
        private String outgoing;//是否需要办理外出手续


        private String clockDate;
        private String clockStatus;
        private String reClockStatus;
        private String type;
        private String formId;

        /**
         * A no-argument constructor lets a bean mapper such as Jackson create the object and then
         * fill it through setters.
         */
        public Clock() {
        }


        /**
         * Sets only five fields; amendOperator, amendOperatorType, clockShiftVo and outgoing stay
         * null until their setters run. For example, new Clock(d, s, r, t, f).getClockShiftVo()
         * returns null.
         */
        public Clock(String clockDate, String clockStatus, String reClockStatus, String type, String formId) {
            this.clockDate = clockDate;
            this.clockStatus = clockStatus;
            this.reClockStatus = reClockStatus;
            this.type = type;
            this.formId = formId;
        }

        public String getAmendOperator() {
            return amendOperator;
        }

        public void setAmendOperator(String amendOperator) {
            this.amendOperator = amendOperator;
        }

        public String getAmendOperatorType() {
            return amendOperatorType;
        }

        public void setAmendOperatorType(String amendOperatorType) {
            this.amendOperatorType = amendOperatorType;
        }

        public String getOutgoing() {
            return outgoing;
        }

        public void setOutgoing(String outgoing) {
            this.outgoing = outgoing;
        }

        public String getClockDate() {
            return clockDate;
        }

        public void setClockDate(String clockDate) {
            this.clockDate = clockDate;
        }

        public String getClockStatus() {
            return clockStatus;
        }

        public void setClockStatus(String clockStatus) {
            this.clockStatus = clockStatus;
        }

        public String getReClockStatus() {
            return reClockStatus;
        }

        public void setReClockStatus(String reClockStatus) {
            this.reClockStatus = reClockStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public ClockShift getClockShiftVo() {
            return clockShiftVo;
        }

        public void setClockShiftVo(ClockShift clockShiftVo) {
            this.clockShiftVo = clockShiftVo;
        }

        @Override
        public String toString() {
            // ClockShift declares no toString of its own, so the nested shift appears in Object's
            // default class-name-and-hash form.
            return "Clock{" +
                    "clockDate='" + clockDate + '\'' +
                    ", clockStatus='" + clockStatus + '\'' +
                    ", reClockStatus='" + reClockStatus + '\'' +
                    ", type='" + type + '\'' +
                    ", formId='" + formId + '\'' +
                    ", outgoing='" + outgoing + '\'' +
                    ", clockShiftVo=" + clockShiftVo +
                    '}';
        }
    }


    /**
     * One overtime entry. Its num, start, end, status and form id are all strings, stored as
     * received with no checks.
     */
    public static class OverTime implements Serializable {

        private String num;
        private String overTimeStart;
        private String overTimeEnd;
        private String overTimeStatus;
        private String formId;


        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOverTimeStart() {
            return overTimeStart;
        }

        public void setOverTimeStart(String overTimeStart) {
            this.overTimeStart = overTimeStart;
        }

        public String getOverTimeEnd() {
            return overTimeEnd;
        }

        public void setOverTimeEnd(String overTimeEnd) {
            this.overTimeEnd = overTimeEnd;
        }

        public String getOverTimeStatus() {
            return overTimeStatus;
        }

        public void setOverTimeStatus(String overTimeStatus) {
            this.overTimeStatus = overTimeStatus;
        }

        public String getFormId() {
            return formId;
        }


        public void setFormId(String formId) {
            this.formId = formId;
        }

        @Override
        public String toString() {
            // num and formId print without surrounding quotes, unlike the other string fields
            // here.
            return "OverTime{" +
                    "num=" + num +
                    ", overTimeStart='" + overTimeStart + '\'' +
                    ", overTimeEnd='" + overTimeEnd + '\'' +
                    ", overTimeStatus='" + overTimeStatus + '\'' +
                    ", formId=" + formId +
                    '}';
        }
    }


    /**
     * A go-out entry made of two plain strings, date and address.
     */
    public static class ClockGoOut implements Serializable {
        private String date;
        private String address;

        /**
         * A no-argument constructor for mappers that build the bean and then call its setters.
         */
        public ClockGoOut() {
        }

        /**
         * Sets both fields at once, which is equivalent to calling the two setters on a bean built
         * with the empty constructor.
         */
        public ClockGoOut(String date, String address) {
            this.date = date;
            this.address = address;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public String toString() {
            return "ClockGoOut{" +
                    "date='" + date + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }
    }

    /**
     * A shift definition. toWorkTime and offWorkTime are primitive ints that stay 0 when never
     * set, and the names, scheduling date and id are strings. There is no toString override.
     */
    public static class ClockShift implements Serializable {
        private int toWorkTime;
        private int offWorkTime;
        private String shiftName;
        private String shiftShortName;
        private String schedulingDate;


        private String shiftId;



        /**
         * 获取班次展示名称
         */
        public String getShiftDisplayName() {
            // The short name wins whenever StringUtils.isEmpty reports it as non-empty. For
            // example, shiftShortName "E" with shiftName "Early" returns "E".
            if (!StringUtils.isEmpty(shiftShortName)) {
                return shiftShortName;
            }

            // The full name is reached only when the short name counts as empty, and the result is
            // whatever StringUtils.null2Length0 returns for shiftName rather than shiftName
            // itself.
            return StringUtils.null2Length0(shiftName);
        }

        public String getShiftId() {
            return shiftId;
        }

        public void setShiftId(String shiftId) {
            this.shiftId = shiftId;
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

    /**
     * An outgoing record with begin and end dates, half-day markers, duration, unit, form id and
     * status, all kept as strings, plus its own shift list. Unlike the other record types here, it
     * declares no toString.
     */
    public static class OutGoing implements Serializable {

        private String outgoingUnit;
        private String beginDate;
        private String beginDateHalfDay;
        private String duration;//耗时
        private String endDate;
        private String endDateHalfDay;
        private String outgoingFormId;
        private String status;
        /**
         * This list is separate from the day's clockShiftVos and is stored and returned by
         * reference.
         */
        private List<ClockShift> clockShiftVoList;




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

        public String getEndDateHalfDay() {
            return endDateHalfDay;
        }

        public void setEndDateHalfDay(String endDateHalfDay) {
            this.endDateHalfDay = endDateHalfDay;
        }

        public String getOutgoingFormId() {
            return outgoingFormId;
        }

        public void setOutgoingFormId(String outgoingFormId) {
            this.outgoingFormId = outgoingFormId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
