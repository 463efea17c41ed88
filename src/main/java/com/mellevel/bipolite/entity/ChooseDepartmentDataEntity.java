package com.mellevel.bipolite.entity;

/**
 * Answer to a page's department pick.
 */
public class ChooseDepartmentDataEntity {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

}
