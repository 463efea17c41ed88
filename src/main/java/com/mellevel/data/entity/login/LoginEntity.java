/*
 * Exposes the two tokens and expires through getters only. expires stays unparsed text, and this
 * class does not state its unit.
 */
package com.mellevel.data.entity.login;

/**
 * The tokens of a login.
 */
public class LoginEntity {
    private String accessToken;
    private String refreshToken;
    private String expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getExpires() {
        return expires;
    }
}
