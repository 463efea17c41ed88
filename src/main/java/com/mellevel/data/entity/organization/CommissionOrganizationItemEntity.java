/*
 * Mutable holder for one commission organization entry in EmployeeOrganizationInfoEntity's list:
 * an id, a name and two boolean flags, all plain fields with no validation.
 */
package com.mellevel.data.entity.organization;

public class CommissionOrganizationItemEntity {
    /**
     * 组织ID
     */
    private String commissionOrgnizationId;
    /**
     * 名称
     */
    private String name;
    /**
     * 下级筛选是否允许选择
     */
    private boolean isLowerLevel;
    /**
     * 是否选中
     */
    private boolean isCheck;

    public String getCommissionOrgnizationId() {
        return commissionOrgnizationId;
    }

    public void setCommissionOrgnizationId(String commissionOrgnizationId) {
        this.commissionOrgnizationId = commissionOrgnizationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors drop the is prefix, so bean tools such as Jackson see properties lowerLevel
     * and check; both are false until set.
     */
    public boolean isLowerLevel() {
        return isLowerLevel;
    }

    public void setLowerLevel(boolean lowerLevel) {
        isLowerLevel = lowerLevel;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
