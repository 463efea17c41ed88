/*
 * Three-wheel picker over a province, city and county tree. The selected index at each level is
 * kept in fields. The city and county lists are always derived from the current province and city
 * indexes. Changing a higher wheel resets the lower indexes to 0 and refills the lower wheels
 * through setItems. On submit, the listener receives the objects at the stored indexes. Hiding a
 * level only changes that wheel's visibility.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.City;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.County;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.Province;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county wheels over the areas of assets/city.json. A hidden county level
 * reports a null county.
 */
public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    /**
     * A null province list is replaced by an empty one, which onSubmit treats as nothing to
     * report.
     */
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * All indexes start at 0. The city and county indexes point into the lists of the current
     * province and city, so they reset whenever a higher level changes.
     */
    private int provinceIndex, cityIndex, countyIndex;
    private OnAddressPickListener onAddressPickListener;
    private WheelView cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private List<City> cities() {
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(cityIndex).getCounties();
    }

    /**
     * Every element must be a Province, City or County; anything else fails at the cast to County.
     */
    private static List<String> names(List<?> areas) {
        List<String> names = new ArrayList<>();
        for (Object area : areas) {
            names.add(area instanceof Province ? ((Province) area).getAreaName()
                    : area instanceof City ? ((City) area).getAreaName() : ((County) area).getAreaName());
        }
        return names;
    }

    /**
     * All three wheels are always created, even hidden ones, and start at the stored indexes. That
     * keeps the city and county state consistent while a level is hidden.
     */
    @Override
    protected void makeWheels(LinearLayout row) {
        WheelView provinceWheel = addWheel(row, names(provinces), provinceIndex);
        cityWheel = addWheel(row, names(cities()), cityIndex);
        countyWheel = addWheel(row, names(counties()), countyIndex);
        provinceWheel.setVisibility(hideProvince ? android.view.View.GONE : android.view.View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? android.view.View.GONE : android.view.View.VISIBLE);
        // Example: moving to province 2 sets the city and county indexes to 0, then refills the
        // city wheel from province 2 and the county wheel from its first city.
        provinceWheel.addChangingListener((wheel, oldValue, newValue) -> {
            provinceIndex = newValue;
            cityIndex = 0;
            countyIndex = 0;
            setItems(cityWheel, names(cities()), 0);
            setItems(countyWheel, names(counties()), 0);
        });
        cityWheel.addChangingListener((wheel, oldValue, newValue) -> {
            cityIndex = newValue;
            countyIndex = 0;
            setItems(countyWheel, names(counties()), 0);
        });
        countyWheel.addChangingListener((wheel, oldValue, newValue) -> countyIndex = newValue);
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        List<City> cities = cities();
        List<County> counties = counties();
        City city = cities.isEmpty() ? null : cities.get(cityIndex);
        // The county is null when the county level is hidden, even if counties exist. It is also
        // null when the current city has none, and the city is null when the province has no
        // cities.
        County county = hideCounty || counties.isEmpty() ? null : counties.get(countyIndex);
        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex), city, county);
    }
}
