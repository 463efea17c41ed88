package com.mellevel.bipolite.event;

/**
 * The app language changed to the given code; the source names who changed it (e.g. "setting").
 */
public class LanguageEvent {

    private String language;
    private String source;

    public LanguageEvent(String language) {
        this.language = language;
    }

    public LanguageEvent(String language, String source) {
        this.language = language;
        this.source = source;
    }

    public String getLanguage() {
        return language;
    }

    public String getSource() {
        return source;
    }
}
