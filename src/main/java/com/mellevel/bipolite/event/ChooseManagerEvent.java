package com.mellevel.bipolite.event;

/**
 * A person picked in the manager chooser; type tells the screen that asked for it.
 */
public class ChooseManagerEvent {
    private final String type;
    private final String id;
    private final String name;

    public ChooseManagerEvent(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
