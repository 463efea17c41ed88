/*
 * Describes one join application for a department as read by Jackson: the invitee's name, mobile
 * number and area code, an avatar, the department id and name, a status code, an unread marker, an
 * eja_id and an apply_time. Every field is text except apply_time, and unknown keys are ignored.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JoinApplyEntity implements Serializable {

    /**
     * department_id : 6
     * status : P
     * mobileAreaCode : 86
     * unread : 0
     * eja_id : 2337
     * invitee_user_name : user001
     * department_name : department
     * apply_time : 1567499614000
     */

    private String avatar;
    /**
     * mobileAreaCode, unread and status are Strings: the sample's 86, 0 and P arrive as text, so
     * compare them with equals rather than with numeric tests.
     */
    private String mobileAreaCode;
    /**
     * Snake_case accessors such as getDepartment_id make Jackson derive department_id, eja_id and
     * the other underscore keys exactly as written.
     */
    private String department_id;
    private String status;
    private String unread;
    private String eja_id;
    private String invitee_user_name;
    private String invitee_mobile;
    private String department_name;
    /**
     * apply_time needs a long because the sample 1567499614000 is far above Integer.MAX_VALUE of
     * 2147483647; a missing key leaves 0.
     */
    private long apply_time;

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getEja_id() {
        return eja_id;
    }

    public void setEja_id(String eja_id) {
        this.eja_id = eja_id;
    }

    public String getInvitee_user_name() {
        return invitee_user_name;
    }

    public void setInvitee_user_name(String invitee_user_name) {
        this.invitee_user_name = invitee_user_name;
    }

    public String getInvitee_mobile() {
        return invitee_mobile;
    }

    public void setInvitee_mobile(String invitee_mobile) {
        this.invitee_mobile = invitee_mobile;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public long getApply_time() {
        return apply_time;
    }

    public void setApply_time(long apply_time) {
        this.apply_time = apply_time;
    }
}
