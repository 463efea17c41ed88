package com.mellevel.bipolite.entity;

/**
 * Holder of the permission row used by the old choose-permission adapters: a header or an entry.
 */
public class ChoosePermissionEntity {

    public static class ItemPermissionEntity {
        private String itemName;
        private boolean choose;
        private boolean head;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isHead() {
            return head;
        }

        public void setHead(boolean head) {
            this.head = head;
        }
    }
}
