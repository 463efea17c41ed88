/*
 * Pairs an unread count with a list of NotificationListEntity records, both bound from JSON with
 * unknown keys skipped.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationEntity implements Serializable {

    /**
     * Stays 0 when the key is absent; the list stays null, so callers must null-check it.
     */
    private int unReadMessageNum;
    private List<NotificationListEntity> notificationList;

    public int getUnReadMessageNum() {
        return unReadMessageNum;
    }

    public void setUnReadMessageNum(int unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }

    public List<NotificationListEntity> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<NotificationListEntity> notificationList) {
        this.notificationList = notificationList;
    }
}
