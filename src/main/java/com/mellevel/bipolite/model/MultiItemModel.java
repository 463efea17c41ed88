/*
 * Wraps either a department or an employee as one row of a mixed list, tagging it with an integer
 * type that a multi-item list adapter reads through getItemType to pick the row layout. Each
 * constructor fills only one of the two entity fields, so the other stays null until a setter
 * fills it. The type is fixed once built, and nothing checks that it matches the entity passed.
 */
package com.mellevel.bipolite.model;

import com.mellevel.data.entity.organization.DepartmentEntity;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemModel implements MultiItemEntity {
    /**
     * Department rows use 1 and employee rows use 2; these are the only two type values declared
     * here.
     */
    public static final int ORGANIZATION_APARTMENT = 1;
    public static final int ORGANIZATION_PERSON = 2;
    private  int  itemType;
    private  DepartmentEntity departmentEntity;
    private  EmployeeEntity entity;
    public MultiItemModel(int itemType, EmployeeEntity entity) {
        this.itemType = itemType;
        this.entity = entity;
    }
    public MultiItemModel(int itemType, DepartmentEntity departmentEntity) {
        this.itemType = itemType;
        this.departmentEntity = departmentEntity;
    }

    public DepartmentEntity getDepartmentEntity() {
        return departmentEntity;
    }

    public void setDepartmentEntity(DepartmentEntity departmentEntity) {
        this.departmentEntity = departmentEntity;
    }

    public EmployeeEntity getEntity() {
        return entity;
    }

    public void setEntity(EmployeeEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
