package com.mellevel.bipolite.entity;

import com.google.gson.Gson;

/**
 * The chosen person handed back to a web page as {"data": ...}.
 */
public class JsDataEntity {
    private CodeDataEntity data;

    public void setData(CodeDataEntity data) {
        this.data = data;
    }

    /** The JSON the page reads (the callers hand toString() to it). */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
