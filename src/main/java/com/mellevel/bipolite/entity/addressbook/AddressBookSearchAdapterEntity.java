/*
 * Wraps one address-book search result as a row for a multi-type list adapter. The adapter reads
 * getItemType to choose the row kind, and the code behind that layout then reads the field that
 * matches it. Nothing here ties the type to the field that is filled, so whoever builds a row must
 * set both. For example, a department match found by its behind variant gets
 * setItemType(TYPE_BEHINDDEPARTMENT) and setBehindDepartment(...).
 */
package com.mellevel.bipolite.entity.addressbook;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddressBookSearchAdapterEntity implements MultiItemEntity {
    /**
     * Each constant pairs with the field of the same name below, so TYPE_BEGINEMPLOYEEVONICKNAME
     * (5) goes with beginEmployeeVoNickName.
     */
    public static final int TYPE_BEGINDEPARTMENT = 1;
    public static final int TYPE_BEHINDDEPARTMENT = 2;
    public static final int TYPE_BEGINEMPLOYEEVONAME = 3;
    public static final int TYPE_BEHINDEMPLOYEEVONAME = 4;
    public static final int TYPE_BEGINEMPLOYEEVONICKNAME = 5;
    public static final int TYPE_BEHINDEMPLOYEEVONICKNAME = 6;
    /**
     * Starts at 0, which matches none of the six constants, until setItemType runs.
     */
    private int itemType;
    /**
     * These fields are public as well as having accessors. The two department kinds use
     * DepartmentSearch, and the four employee kinds share EmployeeVoNameSearch.
     */
    public AddressBookSearchEntity.DepartmentSearch beginDepartment;
    public AddressBookSearchEntity.DepartmentSearch behindDepartment;
    public AddressBookSearchEntity.EmployeeVoNameSearch beginEmployeeVoName;
    public AddressBookSearchEntity.EmployeeVoNameSearch behindEmployeeVoName;
    public AddressBookSearchEntity.EmployeeVoNameSearch beginEmployeeVoNickName;
    public AddressBookSearchEntity.EmployeeVoNameSearch behindEmployeeVoNickName;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AddressBookSearchEntity.DepartmentSearch getBeginDepartment() {
        return beginDepartment;
    }

    public void setBeginDepartment(AddressBookSearchEntity.DepartmentSearch beginDepartment) {
        this.beginDepartment = beginDepartment;
    }

    public AddressBookSearchEntity.DepartmentSearch getBehindDepartment() {
        return behindDepartment;
    }

    public void setBehindDepartment(AddressBookSearchEntity.DepartmentSearch behindDepartment) {
        this.behindDepartment = behindDepartment;
    }

    public AddressBookSearchEntity.EmployeeVoNameSearch getBeginEmployeeVoName() {
        return beginEmployeeVoName;
    }

    public void setBeginEmployeeVoName(AddressBookSearchEntity.EmployeeVoNameSearch beginEmployeeVoName) {
        this.beginEmployeeVoName = beginEmployeeVoName;
    }

    public AddressBookSearchEntity.EmployeeVoNameSearch getBehindEmployeeVoName() {
        return behindEmployeeVoName;
    }

    public void setBehindEmployeeVoName(AddressBookSearchEntity.EmployeeVoNameSearch behindEmployeeVoName) {
        this.behindEmployeeVoName = behindEmployeeVoName;
    }

    public AddressBookSearchEntity.EmployeeVoNameSearch getBeginEmployeeVoNickName() {
        return beginEmployeeVoNickName;
    }

    public void setBeginEmployeeVoNickName(AddressBookSearchEntity.EmployeeVoNameSearch beginEmployeeVoNickName) {
        this.beginEmployeeVoNickName = beginEmployeeVoNickName;
    }

    public AddressBookSearchEntity.EmployeeVoNameSearch getBehindEmployeeVoNickName() {
        return behindEmployeeVoNickName;
    }

    public void setBehindEmployeeVoNickName(AddressBookSearchEntity.EmployeeVoNameSearch behindEmployeeVoNickName) {
        this.behindEmployeeVoNickName = behindEmployeeVoNickName;
    }


}
