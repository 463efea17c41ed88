package com.mellevel.bipolite.event;

/**
 * The person picked as a manager (empty id and name when none); type is the row that asked (company_manager, department_manager).
 */
public class ChoosePersonEvent {
    private final String id;
    private final String name;
    private final String type;

    public ChoosePersonEvent(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
