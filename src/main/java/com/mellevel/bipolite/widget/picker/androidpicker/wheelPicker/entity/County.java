package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity;

/** An area of the address picker, as read from assets/city.json. */
public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
