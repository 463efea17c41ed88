package com.mellevel.bipolite.event.claim;

/**
 * Posted after an attachment was verified: its url and the result code (or MULTI).
 */
public class CheckResultEvent {

    private final String type;
    private final String url;
    private final String code;

    public CheckResultEvent(String type, String url, String code) {
        this.type = type;
        this.url = url;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }
}
