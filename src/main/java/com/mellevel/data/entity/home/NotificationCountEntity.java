/*
 * Holds two nullable flags, a super-admin flag, an unread count and company fields bound from JSON
 * by Jackson, with unknown keys skipped.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationCountEntity implements Serializable {

    /**
     * Boolean wrappers, so these are null when the key is absent; unboxing the getter result into
     * a boolean then throws NullPointerException.
     */
    private Boolean activeEmployee;
    private Boolean companyChecked;
    /**
     * Jackson names this property superAdmin from the isSuperAdmin/setSuperAdmin pair. It
     * therefore binds key superAdmin and defaults to false when that key is missing.
     */
    private boolean isSuperAdmin;
    /**
     * Kept as text, unlike NotificationEntity's int unReadMessageNum, so numeric use needs
     * parsing.
     */
    private String unReadNum;
    private String companyId;
    private String companyName;

    public Boolean getActiveEmployee() {
        return activeEmployee;
    }

    public void setActiveEmployee(Boolean activeEmployee) {
        this.activeEmployee = activeEmployee;
    }

    public Boolean getCompanyChecked() {
        return companyChecked;
    }

    public void setCompanyChecked(Boolean companyChecked) {
        this.companyChecked = companyChecked;
    }

    public boolean isSuperAdmin() {
        return isSuperAdmin;
    }

    public void setSuperAdmin(boolean superAdmin) {
        isSuperAdmin = superAdmin;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
