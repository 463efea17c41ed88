package com.mellevel.bipolite.entity.addressbook;

import java.io.Serializable;

/**
 * A commission organization of a contact: its name and the name of its head.
 */
public class CommissionOrganizationVoEntity implements Serializable {
    private String name;
    private String displayName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
