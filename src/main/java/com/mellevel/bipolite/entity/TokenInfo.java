package com.mellevel.bipolite.entity;

import com.google.gson.Gson;

/**
 * The JS bridge's reply with the token: toString() is the JSON the page reads.
 */
public class TokenInfo {

    private TokenBean data;
    private String success;

    public TokenInfo(TokenBean data) {
        this.data = data;
    }

    public TokenBean getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
