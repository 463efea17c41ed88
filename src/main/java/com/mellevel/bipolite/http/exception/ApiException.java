package com.mellevel.bipolite.http.exception;

import android.content.Intent;

import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;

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

    /**
     * The session is over: forgets the tokens a logout clears and opens the login page as the only screen.
     * type says why ("normal": the token could not be refreshed).
     */
    public static void goLoginActivity(String type) {
        ACache cache = ACache.get(MyApp.getApp());
        cache.put("login_token", "");
        cache.put("refresh_token", "");
        cache.put("token_expires", "");
        Intent intent = new Intent(MyApp.getApp(), LoginFlutterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("initial_route", "login");
        MyApp.getApp().startActivity(intent);
    }
}
