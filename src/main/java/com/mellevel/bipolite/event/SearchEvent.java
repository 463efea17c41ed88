package com.mellevel.bipolite.event;

/**
 * An employee picked from the search screen: the type of the caller and the employee id.
 */
public class SearchEvent {
    private final String type;
    private final String id;

    public SearchEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
