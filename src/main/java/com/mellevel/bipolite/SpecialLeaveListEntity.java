package com.mellevel.bipolite;

/**
 * A special leave (maternity, paternity, ...) that applies to a date: its name, setting id and validity.
 */
public class SpecialLeaveListEntity {
    private String name;
    private String specialLeaveSettingId;
    private Long beginDate;
    private Long endDate;

    public String getName() {
        return name;
    }

    public String getSpecialLeaveSettingId() {
        return specialLeaveSettingId;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public Long getEndDate() {
        return endDate;
    }
}
