package com.mellevel.data.common;

/**
 * The envelope every service answers in: {"errcode":"0","errmsg":"","data":...}. An errcode of "0"
 * is a success and data holds the payload; any other errcode is a failure described by errmsg.
 */
public class BaseResponse<T> {

    private String errcode;
    private String errmsg;
    private T data;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
