package com.mellevel.bipolite.entity.claim;

import java.io.Serializable;

/**
 * One line of a claim's approval log (dukang-claim/claimApprove/logs).
 */
public class ApprovalLog implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
