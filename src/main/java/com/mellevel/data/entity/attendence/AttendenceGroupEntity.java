package com.mellevel.data.entity.attendence;

/**
 * An attendance group and how many of its members are not set up yet.
 */
public class AttendenceGroupEntity {
    private String id;
    private String name;
    private String unSetNum;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnSetNum() {
        return unSetNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
