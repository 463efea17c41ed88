/*
 * Holds the four values of the validation request: an app key, a token, a timestamp and the image
 * as a string. Each has a plain getter and setter, and the caller sets all of them before sending.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

/**
 * Body of the invoice validation request of PicturePreviewActivity.
 */
public class PiaoRequestBody implements Serializable {

    private String app_key;
    private String token;
    /**
     * A primitive long, so it defaults to 0 when never set, rather than null.
     */
    private long timestamp;
    /**
     * The image is carried as text in this field. Encoding it is up to the caller.
     */
    private String image_data;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getImage_data() {
        return image_data;
    }

    public void setImage_data(String image_data) {
        this.image_data = image_data;
    }

}
