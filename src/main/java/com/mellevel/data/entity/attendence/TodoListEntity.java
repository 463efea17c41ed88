/*
 * Wraps one to-do item: a type string, an apply time, and two nested payloads, eja and oa, each
 * deserialized into its own entity. Nothing here ties type to which payload is filled, and unknown
 * JSON keys are ignored.
 */
package com.mellevel.data.entity.attendence;

import com.mellevel.data.entity.home.EjaEntity;
import com.mellevel.data.entity.home.OaEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TodoListEntity implements Serializable {
    private String type;
    /**
     * Either nested object is null when the JSON omits it, so readers must check before using it.
     */
    private EjaEntity eja;
    private OaEntity oa;
    private String applyTime;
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
