package com.mellevel.data.entity.home;

/**
 * An announcement opened from a push message.
 */
public class AnnouncementDetailEntity {
    private String id;

    public String getId() {
        return id;
    }
}
