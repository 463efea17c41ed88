/*
 * Holds one certificate as plain strings plus a photo string, a photoList and a hide flag. photo
 * and photoList are separate fields, so setting one doesn't update the other, and code that
 * changes photos has to keep both in step itself.
 */
package com.mellevel.bipolite.entity.employee;

import java.io.Serializable;
import java.util.List;

/**
 * One identity document of an employee: its type, holder name, number and photos (photo is the JSON list of their URLs; photoList and hide are used on screen).
 */
public class EmployeeCertificateEntity implements Serializable {
    private String employeeId;
    private String type;
    private String name;
    private String number;
    private String photo;
    /**
     * Starts as an empty ArrayList, so a new entity returns an empty list rather than null unless
     * setPhotoList(null) is called.
     */
    private List<String> photoList = new java.util.ArrayList<>();
    private boolean hide;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the stored list itself, so adding to it changes this entity.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
