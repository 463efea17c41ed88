/*
 * Holds a claim's approval chain as a workflow setting id plus two lists: EmployeeVo entries for
 * the chain and CcVo entries for the people copied. Both nested types are static and Serializable
 * and hold only strings and booleans, so they can be built on their own and don't stop Java
 * serialization of the chain. Every accessor reads or writes its field directly; lists are
 * returned as stored, not copied, and stay null until set.
 */
package com.mellevel.bipolite.entity.claim;

import java.io.Serializable;
import java.util.List;

/**
 * The approval chain of a claim: approvers (the applicant first) and the employees copied.
 */
public class ClaimApproval implements Serializable {

    private String workflowSettingId;
    /**
     * The list keeps the order it was set with; element 0 is the applicant, not an approver.
     */
    private List<EmployeeVo> employeeVoList;
    private List<CcVo> ccVoList;

    public String getWorkflowSettingId() {
        return workflowSettingId;
    }

    public void setWorkflowSettingId(String workflowSettingId) {
        this.workflowSettingId = workflowSettingId;
    }

    public List<EmployeeVo> getEmployeeVoList() {
        return employeeVoList;
    }

    public void setEmployeeVoList(List<EmployeeVo> employeeVoList) {
        this.employeeVoList = employeeVoList;
    }

    public List<CcVo> getCcVoList() {
        return ccVoList;
    }

    public void setCcVoList(List<CcVo> ccVoList) {
        this.ccVoList = ccVoList;
    }


    /**
     * One entry of the chain: an id and a separate employeeId, a user code, display data, a leaved
     * flag, and strings for the action and the approval with its time.
     */
    public static class EmployeeVo implements Serializable {

        /**
         * id and employeeId are separate strings, and nothing here keeps them equal, so one can't
         * stand in for the other.
         */
        private String id;
        private String employeeId;
        private String userCode;
        private String displayName;
        private String avatar;
        /**
         * As a primitive boolean, leaved reads false on an entry where it was never set.
         */
        private boolean leaved;
        /**
         * actionType, actionDescr, approval and approvalTime are plain strings that are not parsed
         * here; approvalTime stays text, so any date handling falls to the caller.
         */
        private String actionType;
        private String actionDescr;
        private String approval;
        private String approvalTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isLeaved() {
            return leaved;
        }

        public void setLeaved(boolean leaved) {
            this.leaved = leaved;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getActionDescr() {
            return actionDescr;
        }

        public void setActionDescr(String actionDescr) {
            this.actionDescr = actionDescr;
        }

        public String getApproval() {
            return approval;
        }

        public void setApproval(String approval) {
            this.approval = approval;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

    }

    /**
     * A copied employee carries only an id, name, avatar and leaved flag; it uses name where
     * EmployeeVo uses displayName, so code that shows both kinds must call different getters.
     */
    public static class CcVo implements Serializable {

        private String employeeId;
        private String name;
        private String avatar;
        private boolean leaved;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isLeaved() {
            return leaved;
        }

        public void setLeaved(boolean leaved) {
            this.leaved = leaved;
        }

    }
}
