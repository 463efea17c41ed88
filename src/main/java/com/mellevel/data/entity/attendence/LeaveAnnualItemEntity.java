/*
 * Holds one rule row as three mutable strings, ruleType, ruleValue and entitlement, each with a
 * getter and a setter.
 */
package com.mellevel.data.entity.attendence;

/**
 * One rule row of a leave entitlement (e.g. years of service and days).
 */
public class LeaveAnnualItemEntity {
    private String ruleType;
    private String ruleValue;
    private String entitlement;

    /**
     * The explicit no-argument constructor lets a caller build an empty row and fill it through
     * the setters. All fields start null.
     */
    public LeaveAnnualItemEntity() {
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }
}
