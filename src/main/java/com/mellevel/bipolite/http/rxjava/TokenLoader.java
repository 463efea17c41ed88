package com.mellevel.bipolite.http.rxjava;

import com.google.gson.JsonObject;
import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.bipolite.http.service.HttpRequest;
import com.mellevel.bipolite.http.service.HttpResultFunc;
import com.mellevel.bipolite.http.service.LoginDataService;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.LoginEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Renews the login token with the cached refresh token. Callers asking while a renewal runs share
 * it. The answer is a code: "0" when the new tokens are cached, the server's errcode when it
 * refuses (the session is over), "" when the server could not be reached.
 */
public class TokenLoader extends HttpRequest {

    private static TokenLoader instance;

    private final LoginDataService service;
    private Observable<String> running;

    private TokenLoader() {
        super(MyApp.getApp());
        service = retrofit.create(LoginDataService.class);
    }

    public static synchronized TokenLoader getInstance() {
        if (instance == null) {
            instance = new TokenLoader();
        }
        return instance;
    }

    public synchronized Observable<String> getNetTokenLocked() {
        if (running == null) {
            JsonObject json = new JsonObject();
            json.addProperty("refreshToken", ACache.get(MyApp.getApp()).getAsString("refresh_token"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            running = service.postRefreshToken(body)
                    .map(new HttpResultFunc<LoginEntity>())
                    .map(new Func1<LoginEntity, String>() {
                        @Override
                        public String call(LoginEntity entity) {
                            ACache cache = ACache.get(MyApp.getApp());
                            cache.put("login_token", entity.getAccessToken());
                            cache.put("refresh_token", entity.getRefreshToken());
                            cache.put("token_expires", entity.getExpires());
                            return "0";
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, String>() {
                        @Override
                        public String call(Throwable e) {
                            return e instanceof ApiException ? String.valueOf(((ApiException) e).getCode()) : "";
                        }
                    })
                    // replay's connection is unsubscribed when the renewal ends and when its last caller leaves early
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            synchronized (TokenLoader.this) {
                                running = null;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .replay(1)
                    .refCount();
        }
        return running;
    }
}
