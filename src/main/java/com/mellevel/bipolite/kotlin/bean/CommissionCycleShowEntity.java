/*
 * Carries, as one flat object, the year and cycle id of CommissionCycleNewEntity plus the four
 * fields of one of its CycleEntity items. It has an empty constructor, a six-argument one,
 * setters, and a toString that lists all six values.
 */
package com.mellevel.bipolite.kotlin.bean;

public class CommissionCycleShowEntity {
    private String year;
    private String commissionCycleId;
    private String commissionCycleDetailId;
    private String name;
    private String cycleStart;
    private String cycleEnd;

    /**
     * Leaves all six fields null for callers that fill the object through setters.
     */
    public CommissionCycleShowEntity() {

    }

    /**
     * All arguments are positional Strings, so swapping two of them, for example cycleStart and
     * cycleEnd, still compiles and is stored exactly as passed.
     */
    public CommissionCycleShowEntity(String year, String commissionCycleId, String commissionCycleDetailId, String name, String cycleStart, String cycleEnd) {
        this.year = year;
        this.commissionCycleId = commissionCycleId;
        this.commissionCycleDetailId = commissionCycleDetailId;
        this.name = name;
        this.cycleStart = cycleStart;
        this.cycleEnd = cycleEnd;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCommissionCycleId() {
        return commissionCycleId;
    }

    public void setCommissionCycleId(String commissionCycleId) {
        this.commissionCycleId = commissionCycleId;
    }

    public String getCommissionCycleDetailId() {
        return commissionCycleDetailId;
    }

    public void setCommissionCycleDetailId(String commissionCycleDetailId) {
        this.commissionCycleDetailId = commissionCycleDetailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCycleStart() {
        return cycleStart;
    }

    public void setCycleStart(String cycleStart) {
        this.cycleStart = cycleStart;
    }

    public String getCycleEnd() {
        return cycleEnd;
    }

    public void setCycleEnd(String cycleEnd) {
        this.cycleEnd = cycleEnd;
    }

    @Override
    public String toString() {
        // Example: new CommissionCycleShowEntity("2024", "7", null, null, null, null) prints
        // year='2024', commissionCycleId='7' and 'null' for the four remaining fields.
        return "CommissionCycleShowEntity{" +
                "year='" + year + '\'' +
                ", commissionCycleId='" + commissionCycleId + '\'' +
                ", commissionCycleDetailId='" + commissionCycleDetailId + '\'' +
                ", name='" + name + '\'' +
                ", cycleStart='" + cycleStart + '\'' +
                ", cycleEnd='" + cycleEnd + '\'' +
                '}';
    }
}
