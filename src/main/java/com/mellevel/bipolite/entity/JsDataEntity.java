package com.mellevel.bipolite.entity;

/**
 * The chosen person handed back to a web page as {"data": ...}.
 */
public class JsDataEntity {
    private CodeDataEntity data;

    public void setData(CodeDataEntity data) {
        this.data = data;
    }
}
