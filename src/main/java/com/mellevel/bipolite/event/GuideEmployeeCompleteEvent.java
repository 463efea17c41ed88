package com.mellevel.bipolite.event;

/**
 * Posted when a new employee's onboarding data is complete.
 */
public class GuideEmployeeCompleteEvent {

    private final String type;

    public GuideEmployeeCompleteEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
