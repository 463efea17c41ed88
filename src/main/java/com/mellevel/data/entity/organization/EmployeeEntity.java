/*
 * Holds one employee with read-only profile fields and role flags. check is the one field with a
 * setter, so it is the only state outside code can change. It is Serializable and fills the
 * employee lists of OrganizationChartEntity.
 */
package com.mellevel.data.entity.organization;

import java.io.Serializable;
import java.util.List;

/**
 * An employee of a department.
 */
public class EmployeeEntity implements Serializable {
    private String id;
    private String displayName;
    private String legalName;
    private String avatar;
    /**
     * The field keeps the spelling postionList. getPostionList returns the stored list itself, not
     * a copy.
     */
    private List<EmployeeOrganizationInfoEntity.PositionDetailEntity> postionList;
    /**
     * The four role flags are primitive booleans and read false when absent. Nothing here makes
     * them exclusive, so several may be true at once.
     */
    private boolean is_admin;
    private boolean is_subAdmin;
    private boolean is_departmentheader;
    private boolean is_header;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<EmployeeOrganizationInfoEntity.PositionDetailEntity> getPostionList() {
        return postionList;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public boolean isIs_subAdmin() {
        return is_subAdmin;
    }

    public boolean isIs_departmentheader() {
        return is_departmentheader;
    }

    public boolean isIs_header() {
        return is_header;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
