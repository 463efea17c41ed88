/*
 * Cascade first level: an id, a name and the list of second-level entries under it.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade;

import java.util.ArrayList;
import java.util.List;

/** First level of a cascade picker with its second-level entries. */
public class First {
    private String firstId;
    private String firstName;
    private List<Second> second = new ArrayList<>();

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public List<Second> getSecond() {
        return second;
    }

    public void setSecond(List<Second> second) {
        // Null is turned into an empty list, so getSecond never yields null.
        this.second = second == null ? new ArrayList<Second>() : second;
    }
}
