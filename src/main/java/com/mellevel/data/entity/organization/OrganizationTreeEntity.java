/*
 * Each node holds children of its own type, so walks over the tree recurse and must handle a null
 * children list. check is the only field with a setter.
 */
package com.mellevel.data.entity.organization;

import java.util.List;

/**
 * A department and its sub-departments.
 */
public class OrganizationTreeEntity {
    private String id;
    private String name;
    private List<OrganizationTreeEntity> children;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<OrganizationTreeEntity> getChildren() {
        return children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
