package com.mellevel.bipolite.helper.oss;

/**
 * One picture of an upload: its kind, its URL (local before, remote after the upload) and whether
 * the upload succeeded.
 */
public class PictureInfo {

    private String type;
    private String url;
    private boolean successed;

    public PictureInfo(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public PictureInfo(String type, String url, boolean successed) {
        this.type = type;
        this.url = url;
        this.successed = successed;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccessed() {
        return successed;
    }
}
