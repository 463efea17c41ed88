/*
 * Combines a type string, two identifier strings and two approval objects into one Jackson-bound
 * record, skipping unknown keys. Nothing here checks the type against which of the other fields is
 * filled, so a reader should null-check each one before use. A nested inner class holds three more
 * strings in a separate shape.
 */
package com.mellevel.bipolite.entity.todo;

import com.mellevel.data.entity.home.EjaEntity;
import com.mellevel.data.entity.home.OaEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushTodoEntity implements Serializable {
    private String type;
    private String NOTICEID;//通知消息的id
    private String EVENTID;//添加日程消息的id
    private OaEntity OaApprovalVo;//oa审批
    private EjaEntity EjaApprovalVo; //eja审批

    public EjaEntity getEjaApprovalVo() {
        return EjaApprovalVo;
    }

    /**
     * The parameter name differs from the field only by the case of its first letter, so the bare
     * assignment targets the field without needing this.
     */
    public void setEjaApprovalVo(EjaEntity ejaApprovalVo) {
        EjaApprovalVo = ejaApprovalVo;
    }

    public String getNOTICEID() {
        return NOTICEID;
    }

    public void setNOTICEID(String NOTICEID) {
        this.NOTICEID = NOTICEID;
    }

    public String getEVENTID() {
        return EVENTID;
    }

    public void setEVENTID(String EVENTID) {
        this.EVENTID = EVENTID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OaEntity getOaApprovalVo() {
        return OaApprovalVo;
    }

    public void setOaApprovalVo(OaEntity oaApprovalVo) {
        OaApprovalVo = oaApprovalVo;
    }

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing PushTodoEntity and
     * is created as outer.new EjaPushEntity().
     */
    public class EjaPushEntity {
        String apply_time;
        String invitee_mobile;
        String invitee_name;

        public String getInvitee_mobile() {
            return invitee_mobile;
        }

        public void setInvitee_mobile(String invitee_mobile) {
            this.invitee_mobile = invitee_mobile;
        }

        public String getInvitee_name() {
            return invitee_name;
        }

        public void setInvitee_name(String invitee_name) {
            this.invitee_name = invitee_name;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }
    }
}
