/*
 * Holds a list of announcement entries plus a total count kept as a string. Nothing links total to
 * the list's size, so the two can differ, and either is null when its key is missing.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnnouncementEntity implements Serializable {
    private String total;
    private List<AnnouncementListEntity> employeeAnnouncementVoList;

    public List<AnnouncementListEntity> getEmployeeAnnouncementVoList() {
        return employeeAnnouncementVoList;
    }

    public void setEmployeeAnnouncementVoList(List<AnnouncementListEntity> employeeAnnouncementVoList) {
        this.employeeAnnouncementVoList = employeeAnnouncementVoList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
