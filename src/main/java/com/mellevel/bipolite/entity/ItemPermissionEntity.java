package com.mellevel.bipolite.entity;

/**
 * One app feature in the privilege list: its shown name, its feature code and whether it is chosen.
 */
public class ItemPermissionEntity {
    private String itemName;
    private String itemId;
    private boolean choose;

    public ItemPermissionEntity() {
    }

    public ItemPermissionEntity(String itemName, String itemId, boolean choose) {
        this.itemName = itemName;
        this.itemId = itemId;
        this.choose = choose;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
