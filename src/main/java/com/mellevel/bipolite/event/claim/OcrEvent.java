package com.mellevel.bipolite.event.claim;

/**
 * Posted when an OCR or WeChat import has finished, with the entry it was started from.
 */
public class OcrEvent {

    private final String type;

    public OcrEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
