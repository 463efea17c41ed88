/*
 * Wraps a permission entry with an item type so a multi-type adapter can choose a layout per row.
 */
package com.mellevel.bipolite.adapter.permission;

import com.mellevel.bipolite.entity.ChoosePermissionEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemModelPermission implements MultiItemEntity {
    /**
     * These values are registered in SubManagerPermissionAdapter to map each row type to its
     * layout.
     */
    public static final int ORGANIZATION_APARTMENT = 1; //部门
    public static final int ORGANIZATION_PERSON  = 2; // 人员
    private int itemType;

    /**
     * May be null; the adapter skips binding text for a null entry.
     */
    ChoosePermissionEntity.ItemPermissionEntity entity;

    public MultiItemModelPermission(int itemType, ChoosePermissionEntity.ItemPermissionEntity entity) {
        this.itemType = itemType;
        this.entity = entity;
    }



    public ChoosePermissionEntity.ItemPermissionEntity getEntity() {
        return entity;
    }

    public void setEntity(ChoosePermissionEntity.ItemPermissionEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
