package com.mellevel.bipolite.entity.work_bench;

/**
 * A workbench entry (code, name, icon URL). In the shortcut editor a group title is an entry with
 * isTitle set, and isSelect marks the entries already picked.
 */
public class WorkBenchDataEntity {

    public String code;
    public String name;
    public String imageUrl;
    public boolean isTitle;
    public boolean isSelect;

    public WorkBenchDataEntity() {
    }

    public WorkBenchDataEntity(String name, boolean isTitle) {
        this.name = name;
        this.isTitle = isTitle;
    }

    public WorkBenchDataEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
