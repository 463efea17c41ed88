/*
 * Wraps one attachment string in a mutable body; the setter stores it as given, with no checks,
 * and it reads null until set.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

/**
 * One checked attachment reported to dukang-claim/invoice_check_result.
 */
public class CheckResultRequestBody implements Serializable {

    private String attachment;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

}
