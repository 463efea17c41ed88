package com.mellevel.bipolite.entity;

import com.google.gson.Gson;

/**
 * The chosen person handed back to a web page as {"data": ...}: the callers send toString().
 */
public class JsDataEntity {
    private CodeDataEntity data;

    public void setData(CodeDataEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
