package com.mellevel.data.entity;

/**
 * A message from a web page: its type says what it asks for.
 */
public class JsEntity {
    private String type;

    public String getType() {
        return type;
    }
}
