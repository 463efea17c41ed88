/*
 * Carries a public tag string, which the no-argument constructor leaves null.
 */
package com.mellevel.bipolite.event;

public class WebViewCloseEvent {

    public String tag;

    public WebViewCloseEvent() {
    }

    public WebViewCloseEvent(String tag) {
        this.tag = tag;
    }

}
