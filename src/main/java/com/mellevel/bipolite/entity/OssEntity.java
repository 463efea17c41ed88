/*
 * Pairs a url with a success flag. The two-argument constructor sets both at once, while the empty
 * one leaves the url null and the flag false.
 */
package com.mellevel.bipolite.entity;

public class OssEntity {

    private String url;
    private boolean successed;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    public OssEntity() {
    }

    public OssEntity(String url, boolean successed) {
        this.url = url;
        this.successed = successed;
    }
}
