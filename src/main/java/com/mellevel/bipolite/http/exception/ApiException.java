package com.mellevel.bipolite.http.exception;

import android.content.Context;
import android.content.Intent;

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
     * Ends the session (the tokens a logout clears) and opens the login screen on a new task.
     * The app and the login screen are looked up by name.
     */
    public static void goLoginActivity(String type) {
        Context app;
        try {
            app = (Context) Class.forName("com.mellevel.bipolite.myapp.MyApp").getMethod("getApp").invoke(null);
        } catch (Exception e) {
            return;
        }
        ACache cache = ACache.get(app);
        cache.put("login_token", "");
        cache.put("refresh_token", "");
        cache.put("token_expires", "");
        Intent intent = new Intent();
        intent.setClassName(app, "com.mellevel.bipolite.flutter.LoginFlutterActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("initial_route", "login");
        app.startActivity(intent);
    }
}
