package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade;

import java.util.ArrayList;
import java.util.List;

/** Second level of a cascade picker: an id, the name shown, and one more value its owner keeps. */
public class Second {
    private String firstId;
    private String firstName;
    private String extra;
    private List<Three> three = new ArrayList<>();

    public Second(String firstId, String firstName, String extra) {
        this.firstId = firstId;
        this.firstName = firstName;
        this.extra = extra;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getExtra() {
        return extra;
    }

    public List<Three> getThree() {
        return three;
    }
}
