/*
 * Holds annual leave rules for a country: a capping value, two lists of LeaveAnnualItemEntity
 * items for statutory and welfare leave, and carry-forward expiry and day counts. Jackson fills it
 * from JSON and skips unknown keys; all scalar fields are text.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveAnnualEntity implements Serializable {

    /**
     * capping is text, so any numeric use needs parsing first, and a missing key leaves null.
     */
    private String capping;

    private String country;

    /**
     * statutoryAnnualLeaveVoList and welfareAnnualLeaveVoList are separate lists of the same item
     * type, each null when its key is absent.
     */
    private List<LeaveAnnualItemEntity> statutoryAnnualLeaveVoList;

    private List<LeaveAnnualItemEntity> welfareAnnualLeaveVoList;
    private String carryForwardExpiry;
    /**
     * salCarryForwardDays and walCarryForwardDays are Strings, so a day count such as 5 arrives as
     * "5" and must be parsed before arithmetic.
     */
    private String salCarryForwardDays;
    private String walCarryForwardDays;

    public String getCapping() {
        return capping;
    }

    public void setCapping(String capping) {
        this.capping = capping;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<LeaveAnnualItemEntity> getStatutoryAnnualLeaveVoList() {
        return statutoryAnnualLeaveVoList;
    }

    public void setStatutoryAnnualLeaveVoList(List<LeaveAnnualItemEntity> statutoryAnnualLeaveVoList) {
        this.statutoryAnnualLeaveVoList = statutoryAnnualLeaveVoList;
    }

    public List<LeaveAnnualItemEntity> getWelfareAnnualLeaveVoList() {
        return welfareAnnualLeaveVoList;
    }

    public void setWelfareAnnualLeaveVoList(List<LeaveAnnualItemEntity> welfareAnnualLeaveVoList) {
        this.welfareAnnualLeaveVoList = welfareAnnualLeaveVoList;
    }

    public String getCarryForwardExpiry() {
        return carryForwardExpiry;
    }

    public void setCarryForwardExpiry(String carryForwardExpiry) {
        this.carryForwardExpiry = carryForwardExpiry;
    }

    public String getSalCarryForwardDays() {
        return salCarryForwardDays;
    }

    public void setSalCarryForwardDays(String salCarryForwardDays) {
        this.salCarryForwardDays = salCarryForwardDays;
    }

    public String getWalCarryForwardDays() {
        return walCarryForwardDays;
    }

    public void setWalCarryForwardDays(String walCarryForwardDays) {
        this.walCarryForwardDays = walCarryForwardDays;
    }
}
