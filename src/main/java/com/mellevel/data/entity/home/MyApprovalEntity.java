/*
 * Same shape as MyApplicationEntity, but its list holds ApprovalEntity records under key
 * myApprovalVoList.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyApprovalEntity implements Serializable {

    private int dataTotalNum;
    private int num;
    /**
     * Null, not empty, when the key is absent. Java serialization of the wrapper also needs the
     * list and each element to be serializable.
     */
    private List<ApprovalEntity> myApprovalVoList;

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

    public List<ApprovalEntity> getMyApprovalVoList() {
        return myApprovalVoList;
    }

    public void setMyApprovalVoList(List<ApprovalEntity> myApprovalVoList) {
        this.myApprovalVoList = myApprovalVoList;
    }
}
