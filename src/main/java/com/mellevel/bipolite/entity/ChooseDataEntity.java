package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * Answer to a page's "choose" call: the picked people or departments.
 */
public class ChooseDataEntity {

    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

}
