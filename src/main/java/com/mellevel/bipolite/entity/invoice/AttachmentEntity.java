/*
 * Mutable holder pairing one attachment string with one check-result string. Both start null and
 * change only through the plain setters.
 */
package com.mellevel.bipolite.entity.invoice;

public class AttachmentEntity {
    private String attachment;
    private String checkResult;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }
}
