package com.mellevel.data.entity.home;

import com.mellevel.bipolite.entity.NoticeDetailAttachmentEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One released announcement (dukang-announcement/employee/announcement); id is null when it no
 * longer exists. The content is URL-encoded, as in the list.
 */
public class AnnouncementDetailEntity implements Serializable {

    private String id;
    private String title;
    private String content;
    private String displayName;
    private String createTime;
    private String tag;
    private List<NoticeDetailAttachmentEntity> attachmentList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTag() {
        return tag;
    }

    public List<NoticeDetailAttachmentEntity> getAttachmentList() {
        return attachmentList;
    }
}
