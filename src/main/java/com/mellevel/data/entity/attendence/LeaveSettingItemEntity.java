/*
 * Four boolean flags, one per leave settings section named by the fields: annual leave, sick
 * leave, employee info and basic. They are read from JSON with unknown properties ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveSettingItemEntity implements Serializable {

    /**
     * The flags are primitive booleans, so one missing from the input reads as false; there is no
     * null state.
     */
    private boolean ANNUAL_LEAVE;
    private boolean SICK_LEAVE;
    private boolean EMPLOYEE_INFO;
    private boolean BASIC;

    public boolean isANNUAL_LEAVE() {
        return ANNUAL_LEAVE;
    }

    public void setANNUAL_LEAVE(boolean ANNUAL_LEAVE) {
        this.ANNUAL_LEAVE = ANNUAL_LEAVE;
    }

    public boolean isSICK_LEAVE() {
        return SICK_LEAVE;
    }

    public void setSICK_LEAVE(boolean SICK_LEAVE) {
        this.SICK_LEAVE = SICK_LEAVE;
    }

    public boolean isEMPLOYEE_INFO() {
        return EMPLOYEE_INFO;
    }

    public void setEMPLOYEE_INFO(boolean EMPLOYEE_INFO) {
        this.EMPLOYEE_INFO = EMPLOYEE_INFO;
    }

    public boolean isBASIC() {
        return BASIC;
    }

    public void setBASIC(boolean BASIC) {
        this.BASIC = BASIC;
    }

}
