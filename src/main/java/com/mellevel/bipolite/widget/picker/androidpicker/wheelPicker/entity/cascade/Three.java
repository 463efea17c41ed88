/*
 * Cascade third level holding only an id and a name.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade;

/** Third level of a cascade picker. */
public class Three {
    private String firstId;
    private String firstName;

    /**
     * The no-argument form leaves both fields null.
     */
    public Three() {
    }

    public Three(String firstId, String firstName) {
        this.firstId = firstId;
        this.firstName = firstName;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getFirstName() {
        return firstName;
    }
}
