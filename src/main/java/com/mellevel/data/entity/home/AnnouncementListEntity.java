/*
 * Read-only view of one announcement in a list, apart from the read flag. read is the one field
 * with a setter, so it is the only one outside code can change once the object is filled.
 */
package com.mellevel.data.entity.home;

/**
 * An announcement in the list (content URL-encoded, time in ms).
 */
public class AnnouncementListEntity {
    private String id;
    private String announcementReleasedId;
    private String title;
    private String content;
    private String tag;
    private String displayName;
    private String createTime;
    /**
     * Primitive boolean, false unless set, so a missing flag reads as unread.
     */
    private boolean read;

    public String getId() {
        return id;
    }

    public String getAnnouncementReleasedId() {
        return announcementReleasedId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
