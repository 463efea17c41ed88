/*
 * Wraps a single MultileInfoData object under data, which stays null until set.
 */
package com.mellevel.bipolite.entity;

public class MultipleInfoEntity {

    private MultileInfoData data;

    public MultileInfoData getData() {
        return data;
    }

    public void setData(MultileInfoData data) {
        this.data = data;
    }
}
