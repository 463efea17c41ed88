package com.mellevel.data.entity.home;

/**
 * A request to join the company.
 */
public class EjaEntity {
    private String id;
    private String title;
    private String status;
    private String target_id;
    private String target_type;
    private String invitee_name;
    private String invitee_mobile;
    private String mobileAreaCode;
    private String invitee_avatar_url;
    private String apply_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getInvitee_name() {
        return invitee_name;
    }

    public String getInvitee_mobile() {
        return invitee_mobile;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public String getInvitee_avatar_url() {
        return invitee_avatar_url;
    }

    public String getApply_time() {
        return apply_time;
    }
}
