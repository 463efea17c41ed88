package com.mellevel.bipolite.entity;

/**
 * The login token handed to a web page.
 */
public class TokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
