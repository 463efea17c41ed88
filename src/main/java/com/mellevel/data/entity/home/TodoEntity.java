/*
 * Holds a count, a total count and a list of ApprovalEntity items bound from JSON through the
 * setters, with unknown keys dropped.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TodoEntity implements Serializable {

    private int num;
    private int dataTotalNum;
    /**
     * Stays null, not empty, when the payload has no such key, so check for null before iterating.
     */
    private List<ApprovalEntity> myApprovalVoList;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDataTotalNum() {
        return dataTotalNum;
    }

    public void setDataTotalNum(int dataTotalNum) {
        this.dataTotalNum = dataTotalNum;
    }

    public List<ApprovalEntity> getMyApprovalVoList() {
        return myApprovalVoList;
    }

    public void setMyApprovalVoList(List<ApprovalEntity> myApprovalVoList) {
        this.myApprovalVoList = myApprovalVoList;
    }
}
