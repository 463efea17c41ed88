package com.mellevel.bipolite.entity.todo;

import com.mellevel.data.entity.home.ApprovalEntity;
import com.mellevel.data.entity.home.OaEntity;

/**
 * A pending to-do of the announcement service (a page to read or sign, for example): its kind
 * (type, "WEBPAGE" opens url), category, title, content, extra line, status and time.
 * toFoldEntity() makes it a one-entry "TODO" group of the home to-do list, the entry's
 * fields under the custom* names the to-do adapters read.
 */
public class TodoVo {

    private String id;
    private String type;
    private String category;
    private String title;
    private String content;
    private String extra;
    private String url;
    private String status;
    private String createTime;

    public FoldEntity toFoldEntity() {
        OaEntity oa = new OaEntity();
        oa.setFormId(id);
        oa.setType("TODO");
        oa.setApplyTime(createTime);
        oa.setCustomType(type);
        oa.setCustomCategory(category);
        oa.setCustomTitle(title);
        oa.setCustomContent(content);
        oa.setCustomExtra(extra);
        oa.setCustomUrl(url);
        oa.setCustomStatus(status);

        ApprovalEntity approval = new ApprovalEntity();
        approval.setType("TODO");
        approval.setOa(oa);
        approval.setApplyTime(createTime);

        FoldEntity fold = new FoldEntity();
        fold.setType("TODO");
        fold.setSum(1);
        fold.setTime(createTime);
        fold.setMyApprovalVo(approval);
        return fold;
    }

    public String getUrl() {
        return url;
    }
}
