/*
 * JS bridge handler that refreshes the login token and reports the outcome to the web page. It
 * waits for the first value from TokenLoader on the main thread and maps it to a result. An empty
 * value means failure, "0" means success, and anything else sends the user to login unless the
 * login screen is already on top. Every path answers the JS callback with the cached login_token
 * wrapped in a TokenInfo.
 */
package com.mellevel.bipolite.jsbridge.handler;

import android.app.ActivityManager;
import android.content.Context;

import com.mellevel.bipolite.entity.TokenBean;
import com.mellevel.bipolite.entity.TokenInfo;
import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.bipolite.http.rxjava.TokenLoader;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 刷新token 并传给js
 */
public class RefreshTokenBridgeHandler implements BridgeHandler {

    @Override
    public void handler(String data, final CallBackFunction function) {

        TokenLoader.getInstance().
                getNetTokenLocked().
                first().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if(TextUtils.isEmpty(s)){
                            resultToken(false,function);
                        }else if("0".equals(s)){
                            resultToken(true,function);
                        }else{
                            toLogin();
                            resultToken(false,function);
                        }
                    }
                });
    }

    /**
     * The token is always read from the cache, even on failure, so JS may receive an old or null
     * token. Only the success field tells the two cases apart.
     */
    public static void resultToken(boolean isOk,CallBackFunction function){
        String loginToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        TokenBean tokenBean = new TokenBean();
        tokenBean.setToken(loginToken);
        TokenInfo tokenInfo = new TokenInfo(tokenBean);
        tokenInfo.setSuccess(isOk ? "ok" : "error");
        function.onCallBack(tokenInfo.toString());
    }

    private static boolean isLoginPage(){
        try{
            ActivityManager am = (ActivityManager)MyApp.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            // It reads only the top task and compares its top activity's class name. An empty list
            // or any other error makes the check return false.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo cinfo = runningTaskInfo.get(0);
            String classStr = cinfo.topActivity.getClassName();
            if (classStr.equals("com.mellevel.bipolite.flutter.LoginFlutterActivity")) {
                return true;
            }else{
                return false;
            }
        }catch (Exception e){
            return false;
        }
    }

    public static void toLogin(){
        if(isLoginPage()){
            return;
        }
        ApiException.goLoginActivity("normal");
    }
}
