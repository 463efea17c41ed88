/*
 * Holds one recognised invoice field as code, label, alternative label, value and two flags. The
 * constructor fills every field, and each field has a plain getter and setter.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

/**
 * One OCR field of an invoice: its code, its label (mTitle: the label some invoice kinds use instead), its value; seclect marks a yes/no field.
 */
public class InvoiceDetailEntity implements Serializable {

    private String code;
    private String title;
    /**
     * The field is read and written through getmTitle and setmTitle, the names derived from mTitle
     * as it stands.
     */
    private String mTitle;
    private String value;
    /**
     * The name is kept as it stands, since isSeclect and setSeclect are derived from it.
     */
    private boolean seclect;
    private boolean used;

    /**
     * Arguments arrive in field order (code, title, mTitle, value, seclect, used), so passing
     * title and mTitle in swapped order compiles but mislabels the field.
     */
    public InvoiceDetailEntity(String code, String title, String mTitle, String value, boolean seclect, boolean used) {
        this.code = code;
        this.title = title;
        this.mTitle = mTitle;
        this.value = value;
        this.seclect = seclect;
        this.used = used;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSeclect() {
        return seclect;
    }

    public void setSeclect(boolean seclect) {
        this.seclect = seclect;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

}
