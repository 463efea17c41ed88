/*
 * Lists one leave group by id and name, with a notSetItems text and a check flag.
 */
package com.mellevel.data.entity.attendence;

import java.io.Serializable;

/**
 * 请假组列表
 */
public class LeaveGroupListEntity implements Serializable {

    /**
     * check is a primitive boolean that starts false; the class has no ignoreUnknown annotation,
     * so unknown JSON keys follow the ObjectMapper's own setting.
     */
    private boolean check;
    private String leaveGroupId;
    private String name;
    private String notSetItems;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotSetItems() {
        return notSetItems;
    }

    public void setNotSetItems(String notSetItems) {
        this.notSetItems = notSetItems;
    }
}
