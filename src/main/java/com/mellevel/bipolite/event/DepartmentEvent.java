/*
 * Carries one chooseList string set by the constructor; the field is package-private and also has
 * accessors.
 */
package com.mellevel.bipolite.event;

public class DepartmentEvent {
    String chooseList;
    public DepartmentEvent(String chooseList) {
        this.chooseList = chooseList;
    }

    public String getChooseList() {
        return chooseList;
    }

    public void setChooseList(String chooseList) {
        this.chooseList = chooseList;
    }

}
