/*
 * Read-only title, content and url text of an invitation, with no setters, parsing or checks.
 */
package com.mellevel.data.entity.organization;

/**
 * The invitation to share.
 */
public class InviteMessageEntity {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
