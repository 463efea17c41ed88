/*
 * Holds an overtime workflow as two lists of UserApprovalVoListEntity, userApprovalVoList and
 * ccVoList, both filled from JSON with unknown properties ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OvertimeWorkflowEntity implements Serializable {

    /**
     * Both lists share one element type and are null when the input omits them; entries keep the
     * order they are given in.
     */
    private List<UserApprovalVoListEntity> userApprovalVoList;
    private List<UserApprovalVoListEntity> ccVoList;

    public List<UserApprovalVoListEntity> getUserApprovalVoList() {
        return userApprovalVoList;
    }

    public void setUserApprovalVoList(List<UserApprovalVoListEntity> userApprovalVoList) {
        this.userApprovalVoList = userApprovalVoList;
    }

    public List<UserApprovalVoListEntity> getCcVoList() {
        return ccVoList;
    }

    public void setCcVoList(List<UserApprovalVoListEntity> ccVoList) {
        this.ccVoList = ccVoList;
    }

}
