/*
 * Holds a list of CopyMineEntity items under oaApprovalList, with two integer counters,
 * dataTotalNum and num.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CopyEntity implements Serializable {

    /**
     * Both counters are primitive ints, so a missing key leaves 0. Neither is kept in step with
     * the list's size, so a list of 10 items can arrive with dataTotalNum still 0 if that key is
     * absent.
     */
    private int dataTotalNum;
    private int num;
    private List<CopyMineEntity> oaApprovalList;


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

    public List<CopyMineEntity> getOaApprovalList() {
        return oaApprovalList;
    }

    public void setOaApprovalList(List<CopyMineEntity> oaApprovalList) {
        this.oaApprovalList = oaApprovalList;
    }
}
