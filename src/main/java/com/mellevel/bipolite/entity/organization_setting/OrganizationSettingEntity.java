/*
 * Binds four string fields from JSON and ignores keys it does not know. Each value is stored
 * exactly as given, with no parsing, trimming or range check, and stays null when its key is
 * absent.
 */
package com.mellevel.bipolite.entity.organization_setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationSettingEntity implements Serializable {
    private String positionNum;
    private String rankNum;
    private String laborContractPartiesNum;
    private String costCenterNum;

    public String getPositionNum() {
        return positionNum;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getLaborContractPartiesNum() {
        return laborContractPartiesNum;
    }

    public void setLaborContractPartiesNum(String laborContractPartiesNum) {
        this.laborContractPartiesNum = laborContractPartiesNum;
    }

    public String getCostCenterNum() {
        return costCenterNum;
    }

    public void setCostCenterNum(String costCenterNum) {
        this.costCenterNum = costCenterNum;
    }
}
