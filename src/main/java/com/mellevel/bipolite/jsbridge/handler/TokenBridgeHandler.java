/*
 * JS bridge handler that answers with the login_token read from ACache, wrapped in TokenInfo. It
 * makes no network refresh, ignores the incoming data, and leaves the success field unset.
 */
package com.mellevel.bipolite.jsbridge.handler;

import com.mellevel.bipolite.entity.TokenBean;
import com.mellevel.bipolite.entity.TokenInfo;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 获取token 并传给js
 */
public class TokenBridgeHandler implements BridgeHandler {

    @Override
    public void handler(String data, final CallBackFunction function) {
        resultToken(function);
    }

    public static void resultToken(CallBackFunction function){
        String loginToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        TokenBean tokenBean = new TokenBean();
        tokenBean.setToken(loginToken);
        TokenInfo tokenInfo = new TokenInfo(tokenBean);
        function.onCallBack(tokenInfo.toString());
    }
}
