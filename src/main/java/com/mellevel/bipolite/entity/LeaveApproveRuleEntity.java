/*
 * Describes a leave approve rule: a leave type, an enable flag, two lists of leave unit strings
 * and a list of LeaveApproveRuleDetailEntity rows. Jackson fills it from JSON and ignores unknown
 * properties. It binds the flag through isEnable and setEnable to a property named enable.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveApproveRuleEntity implements Serializable{

    private String leaveType;
    /**
     * A primitive boolean, so a JSON body without enable yields false and the flag stays off.
     */
    private boolean enable;
    private List<String> leaveUnitFixedList;
    private List<String> leaveUnitSchedulingList;
    /**
     * The rows are stored and returned by reference, without copying.
     */
    private List<LeaveApproveRuleDetailEntity> ruleDetailList;

    public List<String> getLeaveUnitFixedList() {
        return leaveUnitFixedList;
    }

    public void setLeaveUnitFixedList(List<String> leaveUnitFixedList) {
        this.leaveUnitFixedList = leaveUnitFixedList;
    }

    public List<String> getLeaveUnitSchedulingList() {
        return leaveUnitSchedulingList;
    }

    public void setLeaveUnitSchedulingList(List<String> leaveUnitSchedulingList) {
        this.leaveUnitSchedulingList = leaveUnitSchedulingList;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public List<LeaveApproveRuleDetailEntity> getRuleDetailList() {
        return ruleDetailList;
    }

    public void setRuleDetailList(List<LeaveApproveRuleDetailEntity> ruleDetailList) {
        this.ruleDetailList = ruleDetailList;
    }
}
