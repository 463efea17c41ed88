package com.mellevel.bipolite.event;

/**
 * The one department picked in the single department chooser.
 */
public class ChooseDepartmentEvent {
    private final String id;
    private final String name;

    public ChooseDepartmentEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
