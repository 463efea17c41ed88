/*
 * Pairs a leave group id with a completion flag. The flag is primitive and reads false when
 * absent, while a missing id stays null.
 */
package com.mellevel.data.entity.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideLeaveGroupEntity implements Serializable {
    private String leaveGroupId;
    private boolean leavegroupComplete;

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    /**
     * isLeavegroupComplete binds to the JSON property leavegroupComplete, with a lowercase g. A
     * key spelled leaveGroupComplete would be ignored silently rather than bound.
     */
    public boolean isLeavegroupComplete() {
        return leavegroupComplete;
    }

    public void setLeavegroupComplete(boolean leavegroupComplete) {
        this.leavegroupComplete = leavegroupComplete;
    }
}
