/*
 * Wraps two counters and a list of ApplicationListEntity records bound from JSON, with unknown
 * keys skipped.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyApplicationEntity implements Serializable {

    /**
     * The ints default to 0 when their keys are absent, while the list stays null rather than
     * empty, so check it before iterating.
     */
    private int dataTotalNum;
    private int num;
    private List<ApplicationListEntity> oaApprovalList;

    public int getDataTotalNum() {
        return dataTotalNum;
    }

    public void setDataTotalNum(int dataTotalNum) {
        this.dataTotalNum = dataTotalNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ApplicationListEntity> getOaApprovalList() {
        return oaApprovalList;
    }

    public void setOaApprovalList(List<ApplicationListEntity> oaApprovalList) {
        this.oaApprovalList = oaApprovalList;
    }
}
