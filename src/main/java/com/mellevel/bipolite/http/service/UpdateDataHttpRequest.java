/*
 * Fetches the app's download information through HomeDataService, using the Retrofit instance
 * inherited from UpdateHttpRequest, and keeps one lazily created shared instance. Both calls pass
 * the fixed value APK, map the result through HttpResultFunc and hand it to toSubscribe with the
 * caller's subscriber.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.DownEntity;

import rx.Subscriber;

public class UpdateDataHttpRequest extends UpdateHttpRequest {
    private static UpdateDataHttpRequest instants;
    private HomeDataService service = retrofit.create(HomeDataService.class);

    private UpdateDataHttpRequest(Context context) {
        super(context);
    }

    public static UpdateDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new UpdateDataHttpRequest(context);
        }
        return instants;
    }

    public void getAppDownloadUrl(Subscriber<String> subscriber) {
        toSubscribe(service.getAppDownloadUrl("APK")
                        .map(new HttpResultFunc<String>())
                , subscriber);
    }

    /**
     * Sends the same request argument as getAppDownloadUrl, but the payload is a DownEntity
     * instead of a bare String.
     */
    public void getAppNewDownloadUrl(Subscriber<DownEntity> subscriber) {
        toSubscribe(service.getAppNewDownloadUrl("APK")
                        .map(new HttpResultFunc<DownEntity>())
                , subscriber);
    }
}
