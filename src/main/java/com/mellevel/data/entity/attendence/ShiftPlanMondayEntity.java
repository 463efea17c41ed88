/*
 * Holds one shift definition read from JSON: its id, type and name, the attendance group names and
 * company it belongs to, start and end times, allowed late and early durations, and morning and
 * afternoon leave boundaries. Every value stays a raw string, with no parsing or checks. Jackson
 * binds each getter/setter pair to a property and skips unknown keys instead of failing. The color
 * and check fields sit beside the shift data and bind the same way.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftPlanMondayEntity implements Serializable {
    private String id;
    private String type;
    private String name;
    /**
     * attendanceGroupNames is one String, not a list, so joining or splitting several names is
     * left to the code that reads it.
     */
    private String attendanceGroupNames;
    private String company_id;
    /**
     * Times stay as text, so comparing or ordering them, for example "09:00" against "18:00",
     * needs parsing by the caller. A key missing from the JSON leaves null.
     */
    private String to_work_time;
    private String off_work_time;
    /**
     * The accepted late and early durations are strings too, and no unit is fixed here.
     */
    private String accept_towork_late_duration;
    private String accept_leave_earlier_duration;
    private String am_leave_towork_time;
    private String pm_leave_offwork_time;

    private String color;
    /**
     * This is a primitive boolean, so an absent key leaves false rather than null. The isCheck
     * accessor binds it to the JSON property "check".
     */
    private boolean check;


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttendanceGroupNames() {
        return attendanceGroupNames;
    }

    public void setAttendanceGroupNames(String attendanceGroupNames) {
        this.attendanceGroupNames = attendanceGroupNames;
    }

    /**
     * Jackson takes the property name from the accessor, so "Company_id" after get becomes
     * company_id, matching the field. Renaming the method would rename the JSON key it binds.
     */
    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getTo_work_time() {
        return to_work_time;
    }

    public void setTo_work_time(String to_work_time) {
        this.to_work_time = to_work_time;
    }

    public String getOff_work_time() {
        return off_work_time;
    }

    public void setOff_work_time(String off_work_time) {
        this.off_work_time = off_work_time;
    }

    public String getAccept_towork_late_duration() {
        return accept_towork_late_duration;
    }

    public void setAccept_towork_late_duration(String accept_towork_late_duration) {
        this.accept_towork_late_duration = accept_towork_late_duration;
    }

    public String getAccept_leave_earlier_duration() {
        return accept_leave_earlier_duration;
    }

    public void setAccept_leave_earlier_duration(String accept_leave_earlier_duration) {
        this.accept_leave_earlier_duration = accept_leave_earlier_duration;
    }

    public String getAm_leave_towork_time() {
        return am_leave_towork_time;
    }

    public void setAm_leave_towork_time(String am_leave_towork_time) {
        this.am_leave_towork_time = am_leave_towork_time;
    }

    public String getPm_leave_offwork_time() {
        return pm_leave_offwork_time;
    }

    public void setPm_leave_offwork_time(String pm_leave_offwork_time) {
        this.pm_leave_offwork_time = pm_leave_offwork_time;
    }
}
