package com.mellevel.bipolite.event;

/**
 * Posted when an attendance, leave or claim group is chosen for a new employee.
 */
public class GuideEmployeeAttendanceEvent {

    private final String type;
    private final String id;
    private final String name;

    public GuideEmployeeAttendanceEvent(String type, String id, String name) {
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
