/*
 * Carries one attachment string through a getter and setter; it is null until set.
 */
package com.mellevel.bipolite.entity.addressbook;

public class SupplementAccessoryBody {
    private String attachment;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
