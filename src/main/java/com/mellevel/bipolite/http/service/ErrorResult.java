package com.mellevel.bipolite.http.service;

/**
 * A failure handed on as a result: data "system_code" marks it, errorCode and errorMsg come from
 * the envelope. The subscribers turn one with an errorCode other than "0" into an ApiException.
 */
public class ErrorResult {

    private String data;
    private String errorCode;
    private String errorMsg;

    public ErrorResult(String data, String errorCode, String errorMsg) {
        this.data = data;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
