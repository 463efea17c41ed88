package com.mellevel.bipolite.entity.addressbook;

import java.io.Serializable;

/**
 * A department as a node of the organization path or of a level: id, name, whether it has sub-departments, and its check mark in the pickers.
 */
public class OrgnizationHeadEntity implements Serializable {
    private String id;
    private String name;
    private boolean hasChildren;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
