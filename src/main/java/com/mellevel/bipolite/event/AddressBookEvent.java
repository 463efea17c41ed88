package com.mellevel.bipolite.event;

/**
 * A department hit from the address-book search: the organization it belongs to and the department id to open.
 */
public class AddressBookEvent {
    private final String organizationId;
    private final String companyId;

    public AddressBookEvent(String organizationId, String companyId) {
        this.organizationId = organizationId;
        this.companyId = companyId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getCompanyId() {
        return companyId;
    }
}
