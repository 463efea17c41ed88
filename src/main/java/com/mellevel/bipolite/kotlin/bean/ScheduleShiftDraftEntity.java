/*
 * Models a shift-scheduling draft as nested lists. The top-level list holds one entry per
 * employee, with an employee id, an attendance group id, a date as a long and an operation type;
 * each entry holds a list of shifts. Each shift carries a shift id and four id lists, covering
 * to-work and off-work pins by coordinate and by wifi. Every list field starts as an empty
 * ArrayList, so a new object can be filled through get().add(...) without a null check and
 * serializes as empty arrays instead of null. Setters replace a list outright and can put null
 * back.
 */
package com.mellevel.bipolite.kotlin.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleShiftDraftEntity {

    /**
     * Starts empty, not null; passing null to the setter undoes that, and the getter then returns
     * null.
     */
    private List<EmployeeShiftSchedulingDraftDtoListBean> employeeShiftSchedulingDraftDtoList = new ArrayList<>();

    public List<EmployeeShiftSchedulingDraftDtoListBean> getEmployeeShiftSchedulingDraftDtoList() {
        return employeeShiftSchedulingDraftDtoList;
    }

    public void setEmployeeShiftSchedulingDraftDtoList(List<EmployeeShiftSchedulingDraftDtoListBean> employeeShiftSchedulingDraftDtoList) {
        this.employeeShiftSchedulingDraftDtoList = employeeShiftSchedulingDraftDtoList;
    }

    /**
     * Only the top-level class carries ignoreUnknown; this bean is static so Jackson can create it
     * without an outer instance.
     */
    public static class EmployeeShiftSchedulingDraftDtoListBean {
        private List<ShiftSchedulingDraftDtoListBean> shiftSchedulingDraftDtoList = new ArrayList<>();
        private String employeeId;
        private String attendanceGroupId;
        /**
         * A long date that is 0 when unset; its unit is not fixed by this class.
         */
        private long shiftSchedulingDate;
        /**
         * Free text: no set of allowed values is enforced here.
         */
        private String operationType;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getAttendanceGroupId() {
            return attendanceGroupId;
        }

        public void setAttendanceGroupId(String attendanceGroupId) {
            this.attendanceGroupId = attendanceGroupId;
        }

        public long getShiftSchedulingDate() {
            return shiftSchedulingDate;
        }

        public void setShiftSchedulingDate(long shiftSchedulingDate) {
            this.shiftSchedulingDate = shiftSchedulingDate;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public List<ShiftSchedulingDraftDtoListBean> getShiftSchedulingDraftDtoList() {
            return shiftSchedulingDraftDtoList;
        }

        public void setShiftSchedulingDraftDtoList(List<ShiftSchedulingDraftDtoListBean> shiftSchedulingDraftDtoList) {
            this.shiftSchedulingDraftDtoList = shiftSchedulingDraftDtoList;
        }
    }

    /**
     * A sibling of the employee bean rather than nested inside it, so it is referred to as
     * ScheduleShiftDraftEntity.ShiftSchedulingDraftDtoListBean.
     */
    public static class ShiftSchedulingDraftDtoListBean {

        private String shiftId;
        /**
         * Each of the four id lists starts empty, and its getter returns the list itself, so
         * adding through a getter changes this object directly.
         */
        private List<String> offWorkPinCoordinateIdList = new ArrayList<>();
        private List<String> offWorkPinWifiIdList = new ArrayList<>();
        private List<String> toWorkPinCoordinateIdList = new ArrayList<>();
        private List<String> toWorkPinWifiIdList = new ArrayList<>();

        public String getShiftId() {
            return shiftId;
        }

        public void setShiftId(String shiftId) {
            this.shiftId = shiftId;
        }

        public List<String> getOffWorkPinCoordinateIdList() {
            return offWorkPinCoordinateIdList;
        }

        public void setOffWorkPinCoordinateIdList(List<String> offWorkPinCoordinateIdList) {
            this.offWorkPinCoordinateIdList = offWorkPinCoordinateIdList;
        }

        public List<String> getOffWorkPinWifiIdList() {
            return offWorkPinWifiIdList;
        }

        public void setOffWorkPinWifiIdList(List<String> offWorkPinWifiIdList) {
            this.offWorkPinWifiIdList = offWorkPinWifiIdList;
        }

        public List<String> getToWorkPinCoordinateIdList() {
            return toWorkPinCoordinateIdList;
        }

        public void setToWorkPinCoordinateIdList(List<String> toWorkPinCoordinateIdList) {
            this.toWorkPinCoordinateIdList = toWorkPinCoordinateIdList;
        }

        public List<String> getToWorkPinWifiIdList() {
            return toWorkPinWifiIdList;
        }

        public void setToWorkPinWifiIdList(List<String> toWorkPinWifiIdList) {
            this.toWorkPinWifiIdList = toWorkPinWifiIdList;
        }
    }
}
