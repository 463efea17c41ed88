package com.mellevel.bipolite.entity;

/**
 * A file attached to a notice.
 */
public class NoticeDetailAttachmentEntity {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
