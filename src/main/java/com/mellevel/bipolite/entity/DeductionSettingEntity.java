/*
 * Holds read-only flags for an attendance group's deductions, one each for absence, late or early
 * leave and a missed clock, and any flag that is never set reads false.
 */
package com.mellevel.bipolite.entity;

/**
 * Which attendance faults an attendance group deducts for.
 */
public class DeductionSettingEntity {
    private String id;
    private boolean absence;
    private boolean lateOrEarly;
    private boolean noClock;

    public String getId() {
        return id;
    }

    public boolean isAbsence() {
        return absence;
    }

    public boolean isLateOrEarly() {
        return lateOrEarly;
    }

    public boolean isNoClock() {
        return noClock;
    }
}
