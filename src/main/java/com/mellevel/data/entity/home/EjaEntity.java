/*
 * Carries one join application as plain text fields, each with a getter and a setter. It can be
 * filled by a mapper or built by hand, and it can be passed on through Java serialization. No
 * method reads one field to compute another, so status and apply_time stay raw strings that
 * callers must interpret.
 */
package com.mellevel.data.entity.home;

import java.io.Serializable;

/**
 * A join application (EJA) of the to-do and approval lists.
 */
public class EjaEntity implements Serializable {

    private String id;
    private String title;
    /**
     * status is raw text. Calling equals on a constant rather than on status avoids a
     * NullPointerException when it is null.
     */
    private String status;
    private String apply_time;
    /**
     * target_id and target_type go together, but the class does not check that both are present.
     */
    private String target_id;
    private String target_type;
    private String invitee_name;
    private String invitee_mobile;
    /**
     * mobileAreaCode is camelCase while its neighbours use underscores. A name-based mapper fills
     * each field only from a key spelled exactly the same.
     */
    private String mobileAreaCode;
    private String invitee_avatar_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getInvitee_name() {
        return invitee_name;
    }

    public void setInvitee_name(String invitee_name) {
        this.invitee_name = invitee_name;
    }

    public String getInvitee_mobile() {
        return invitee_mobile;
    }

    public void setInvitee_mobile(String invitee_mobile) {
        this.invitee_mobile = invitee_mobile;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public String getInvitee_avatar_url() {
        return invitee_avatar_url;
    }

    public void setInvitee_avatar_url(String invitee_avatar_url) {
        this.invitee_avatar_url = invitee_avatar_url;
    }

}
