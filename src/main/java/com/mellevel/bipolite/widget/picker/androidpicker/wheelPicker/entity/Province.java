/*
 * Bean for a province: an id, a name and its list of cities.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity;

import java.util.ArrayList;
import java.util.List;

/** An area of the address picker, as read from assets/city.json. */
public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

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

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        // A null argument becomes an empty list, so getCities never returns null.
        this.cities = cities == null ? new ArrayList<City>() : cities;
    }
}
