package com.mellevel.bipolite.event;

/**
 * A push message for the home to-do list: its type and its info JSON.
 */
public class MainPushEvent {

    private String type;
    private String info;

    public MainPushEvent(String type, String info) {
        this.type = type;
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
