/*
 * Bean for a city: an id, a name and its list of counties.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity;

import java.util.ArrayList;
import java.util.List;

/** An area of the address picker, as read from assets/city.json. */
public class City {
    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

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

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        // A null argument is replaced with a new empty list, so getCounties never returns null.
        this.counties = counties == null ? new ArrayList<County>() : counties;
    }
}
