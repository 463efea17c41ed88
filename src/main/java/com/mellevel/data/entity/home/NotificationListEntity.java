/*
 * Read-only list message, apart from unread, the single field with a setter. content stays an
 * undecoded string that callers must parse themselves.
 */
package com.mellevel.data.entity.home;

/**
 * A message in the message list (content is JSON).
 */
public class NotificationListEntity {
    private String id;
    private String eventId;
    private String eventType;
    private String operationType;
    private String title;
    private String content;
    private String employeeId;
    private String createdDateTime;
    /**
     * finishedTodo and unread are primitive booleans, so they read false when never set.
     */
    private boolean finishedTodo;
    private boolean unread;

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public boolean isFinishedTodo() {
        return finishedTodo;
    }

    /**
     * This boolean getter uses the get prefix rather than is. Jackson-style bean tools accept
     * either and name the property unread.
     */
    public boolean getUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
