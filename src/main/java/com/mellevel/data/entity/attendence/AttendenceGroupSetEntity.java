/*
 * Holds an attendance group's settings as Jackson reads them: its name and type, the ids of its
 * overtime setting, holiday plan and shift plan, the leader's id, name, avatar and in-service
 * flag, the scheduling-officer switch, and a nested SetUpEntity. Field names mix camelCase and
 * snake_case, and each accessor keeps its field's spelling. Unknown JSON keys are ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 考勤组基本信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendenceGroupSetEntity implements Serializable {

    /**
     * The spelling Avater carries into the accessors, and Jackson takes the JSON property name
     * from them.
     */
    private String attendanceGroupLeaderAvater;// 管理员头像
    /**
     * This Boolean and schedulingOfficerSetup are wrappers that stay null when the key is absent,
     * so unboxing them directly in a condition throws NullPointerException; test with
     * Boolean.TRUE.equals instead.
     */
    private Boolean attendanceGroupLeaderInservice;//管理人员是否在职
    private String attendanceGroupLeader;// 管理员工号
    private String attendanceGroupLeaderDisplayName;// 管理员名字
    private Boolean schedulingOfficerSetup;//考勤排班管理员开关
    /**
     * The accessors keep the underscores, so Jackson derives the property overtime_setting_id from
     * getOvertime_setting_id, and likewise holiday_plan_id and shift_plan_id.
     */
    private String overtime_setting_id;
    private String holiday_plan_id;
    private String name;
    private String type;
    private String shift_plan_id;
    /**
     * setup is a nested SetUpEntity object and stays null when the key is absent.
     */
    private SetUpEntity setup;

    public String getAttendanceGroupLeaderAvater() {
        return attendanceGroupLeaderAvater;
    }

    public void setAttendanceGroupLeaderAvater(String attendanceGroupLeaderAvater) {
        this.attendanceGroupLeaderAvater = attendanceGroupLeaderAvater;
    }

    public Boolean getAttendanceGroupLeaderInservice() {
        return attendanceGroupLeaderInservice;
    }

    public void setAttendanceGroupLeaderInservice(Boolean attendanceGroupLeaderInservice) {
        this.attendanceGroupLeaderInservice = attendanceGroupLeaderInservice;
    }

    public String getAttendanceGroupLeader() {
        return attendanceGroupLeader;
    }

    public void setAttendanceGroupLeader(String attendanceGroupLeader) {
        this.attendanceGroupLeader = attendanceGroupLeader;
    }

    public String getAttendanceGroupLeaderDisplayName() {
        return attendanceGroupLeaderDisplayName;
    }

    public void setAttendanceGroupLeaderDisplayName(String attendanceGroupLeaderDisplayName) {
        this.attendanceGroupLeaderDisplayName = attendanceGroupLeaderDisplayName;
    }

    public Boolean getSchedulingOfficerSetup() {
        return schedulingOfficerSetup;
    }

    public void setSchedulingOfficerSetup(Boolean schedulingOfficerSetup) {
        this.schedulingOfficerSetup = schedulingOfficerSetup;
    }

    public String getOvertime_setting_id() {
        return overtime_setting_id;
    }

    public void setOvertime_setting_id(String overtime_setting_id) {
        this.overtime_setting_id = overtime_setting_id;
    }

    public String getHoliday_plan_id() {
        return holiday_plan_id;
    }

    public void setHoliday_plan_id(String holiday_plan_id) {
        this.holiday_plan_id = holiday_plan_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShift_plan_id() {
        return shift_plan_id;
    }

    public void setShift_plan_id(String shift_plan_id) {
        this.shift_plan_id = shift_plan_id;
    }

    public SetUpEntity getSetup() {
        return setup;
    }

    public void setSetup(SetUpEntity setup) {
        this.setup = setup;
    }
}
