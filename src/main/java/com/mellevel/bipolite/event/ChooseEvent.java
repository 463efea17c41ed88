/*
 * Carries a chosen shift, its start and end times, and the weekday it is for. All fields are set
 * once in the constructor and only read afterwards, because no setters exist.
 */
package com.mellevel.bipolite.event;

/**
 * A shift chosen for one weekday (type) of a shift plan.
 */
public class ChooseEvent {

    private String id;
    private String name;
    /**
     * Work times are strings, passed along without parsing.
     */
    private String toWorkTime;
    private String offWorkTime;
    /**
     * The weekday this shift applies to.
     */
    private String type;

    /**
     * Arguments follow field order (id, name, toWorkTime, offWorkTime, type). Since all five are
     * strings, a swapped pair still compiles.
     */
    public ChooseEvent(String id, String name, String toWorkTime, String offWorkTime, String type) {
        this.id = id;
        this.name = name;
        this.toWorkTime = toWorkTime;
        this.offWorkTime = offWorkTime;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getType() {
        return type;
    }
}
