/*
 * Holds one leave group's name with a LeaveSettingItemEntity of per-section flags, read from JSON
 * by Jackson, which skips unknown properties instead of failing.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveGroupSettingEntity implements Serializable {

    private String leaveGroupName;
    /**
     * This nested object stays null when the input has no matching property, so check it before
     * calling its flag getters.
     */
    private LeaveSettingItemEntity settingItems;

    public String getLeaveGroupName() {
        return leaveGroupName;
    }

    public void setLeaveGroupName(String leaveGroupName) {
        this.leaveGroupName = leaveGroupName;
    }

    public LeaveSettingItemEntity getSettingItems() {
        return settingItems;
    }

    public void setSettingItems(LeaveSettingItemEntity settingItems) {
        this.settingItems = settingItems;
    }

}
