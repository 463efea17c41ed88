/*
 * Describes one sick-leave rule as four strings: a rule type, a rule name code, a rule value and
 * an entitlement. Jackson fills them and skips unknown properties.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveSickItemEntity implements Serializable {

    private String ruleType;
    private String ruleNameCode;
    /**
     * The rule value and entitlement are text, so any numeric meaning must be parsed by callers,
     * and null means absent.
     */
    private String ruleValue;
    private String entitlement;

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleNameCode() {
        return ruleNameCode;
    }

    public void setRuleNameCode(String ruleNameCode) {
        this.ruleNameCode = ruleNameCode;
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
