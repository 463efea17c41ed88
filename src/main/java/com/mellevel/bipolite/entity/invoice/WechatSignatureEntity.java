/*
 * Holds the timestamp, nonce string and signature returned for the card-package selection. All
 * three are strings, passed on unchanged.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

/**
 * Signature for choosing invoices from the WeChat card package (dukang-claim/wechat/signature).
 */
public class WechatSignatureEntity implements Serializable {

    /**
     * A string here, unlike the long timestamp of PiaoRequestBody, so it is passed on without any
     * numeric conversion.
     */
    private String timestamp;
    private String noncestr;
    /**
     * Kept exactly as received. Nothing in this class checks it.
     */
    private String sign;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
