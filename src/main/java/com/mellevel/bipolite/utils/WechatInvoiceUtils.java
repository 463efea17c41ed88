package com.mellevel.bipolite.utils;

import com.mellevel.bipolite.entity.invoice.WechatSignatureEntity;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Opens WeChat's invoice card package so the user can pick invoices; the choice comes back to
 * WXEntryActivity as a ChooseCardFromWXCardPackage.Resp. The signature fields come from the
 * server.
 */
public class WechatInvoiceUtils {

    /** The app id the invoice screens register with WeChat. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public void jumpWechat(IWXAPI api, WechatSignatureEntity signature) {
        ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
        req.appId = APP_ID;
        req.cardType = "INVOICE";
        req.signType = "SHA1";
        req.cardSign = signature.getSign();
        req.timeStamp = signature.getTimestamp();
        req.nonceStr = signature.getNoncestr();
        req.canMultiSelect = "1";
        api.sendReq(req);
    }
}
