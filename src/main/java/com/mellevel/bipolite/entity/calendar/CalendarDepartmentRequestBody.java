package com.mellevel.bipolite.entity.calendar;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The departments whose leave or outgoing calendar is asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarDepartmentRequestBody implements Serializable {

    private List<Long> orgIds;

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }
}
