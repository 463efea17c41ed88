package com.mellevel.bipolite.http.exception;

/**
 * A server answer whose errcode is not "0". The message is the server's errmsg.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
