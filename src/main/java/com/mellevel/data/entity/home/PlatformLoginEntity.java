package com.mellevel.data.entity.home;

/**
 * Where a partner platform login continues.
 */
public class PlatformLoginEntity {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
