package com.mellevel.bipolite.event;

import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity.EmployeeVoNameSearch;

/**
 * An employee picked from the search screen, for the caller that opened it with this type.
 */
public class ChooseSearchEvent {
    private final String type;
    private final EmployeeVoNameSearch entity;

    public ChooseSearchEvent(String type, EmployeeVoNameSearch entity) {
        this.type = type;
        this.entity = entity;
    }

    public String getType() {
        return type;
    }

    public EmployeeVoNameSearch getEntity() {
        return entity;
    }
}
