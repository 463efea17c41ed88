/*
 * Seven boolean flags, one per setup section named by the fields: deduction, overtime, holiday,
 * employee, basic info, shift and clock. They are carried between JSON and Java objects, with
 * unknown properties ignored on read.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SetUpEntity implements Serializable {

    /**
     * Every flag is a primitive, so each starts false and a property missing from the input leaves
     * it false; there is no null state.
     */
    private boolean DEDUCTIONSETTING;
    private boolean OVERTIMESETUP;
    private boolean HOLIDAYSETUP;
    private boolean EMPLOYEESETUP;
    private boolean BASICINFO;
    private boolean SHIFTSETUP;
    private boolean CLOCKSETUP;

    /**
     * Each getter uses the is prefix and keeps the field's capitals, and each setter just assigns
     * the value with no side effects or cross-flag rules.
     */
    public boolean isDEDUCTIONSETTING() {
        return DEDUCTIONSETTING;
    }

    public void setDEDUCTIONSETTING(boolean DEDUCTIONSETTING) {
        this.DEDUCTIONSETTING = DEDUCTIONSETTING;
    }

    public boolean isOVERTIMESETUP() {
        return OVERTIMESETUP;
    }

    public void setOVERTIMESETUP(boolean OVERTIMESETUP) {
        this.OVERTIMESETUP = OVERTIMESETUP;
    }

    public boolean isHOLIDAYSETUP() {
        return HOLIDAYSETUP;
    }

    public void setHOLIDAYSETUP(boolean HOLIDAYSETUP) {
        this.HOLIDAYSETUP = HOLIDAYSETUP;
    }

    public boolean isEMPLOYEESETUP() {
        return EMPLOYEESETUP;
    }

    public void setEMPLOYEESETUP(boolean EMPLOYEESETUP) {
        this.EMPLOYEESETUP = EMPLOYEESETUP;
    }

    public boolean isBASICINFO() {
        return BASICINFO;
    }

    public void setBASICINFO(boolean BASICINFO) {
        this.BASICINFO = BASICINFO;
    }

    public boolean isSHIFTSETUP() {
        return SHIFTSETUP;
    }

    public void setSHIFTSETUP(boolean SHIFTSETUP) {
        this.SHIFTSETUP = SHIFTSETUP;
    }

    public boolean isCLOCKSETUP() {
        return CLOCKSETUP;
    }

    public void setCLOCKSETUP(boolean CLOCKSETUP) {
        this.CLOCKSETUP = CLOCKSETUP;
    }

}
