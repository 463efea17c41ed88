package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprovalEntity implements Serializable {
    private String type;
    private String applyTime;
    private OaEntity oa;
    private EjaEntity eja;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EjaEntity getEja() {
        return eja;
    }

    public void setEja(EjaEntity eja) {
        this.eja = eja;
    }

    public OaEntity getOa() {
        return oa;
    }

    public void setOa(OaEntity oa) {
        this.oa = oa;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
