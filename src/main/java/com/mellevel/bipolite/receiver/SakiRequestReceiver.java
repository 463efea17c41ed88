package com.mellevel.bipolite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import rx.Subscriber;

/**
 * Told the app's language (extra "language"; the cached "current_language" when it is missing),
 * it asks the server for the dictionary version and, when the cached dictionary of that language
 * is older or missing, fetches and caches the dictionary (SAKIUtils reads it).
 */
public class SakiRequestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String language = intent.getStringExtra("language");
        if (language == null || language.isEmpty()) {
            language = ACache.get(MyApp.getApp()).getAsString("current_language");
        }
        if (language == null || language.isEmpty()) {
            language = "en";
        }
        final String lang = language;
        final HomeDataHttpRequest request = HomeDataHttpRequest.getInstance(MyApp.getApp());
        request.getSAKIVersion(new Quiet<String>() {
            @Override
            public void onNext(final String version) {
                String cached = ACache.get(MyApp.getApp()).getAsString(SAKIUtils.versionKey(lang));
                if (version != null && version.equals(cached) && !SAKIUtils.getLang(lang).isEmpty()) {
                    return;
                }
                request.getLanguageData(new Quiet<String>() {
                    @Override
                    public void onNext(String dictionary) {
                        if (dictionary != null && !dictionary.isEmpty()) {
                            SAKIUtils.saveLang(lang, dictionary, version);
                        }
                    }
                }, lang);
            }
        });
    }

    /** Failures keep the cached dictionary; nothing is shown. */
    private abstract static class Quiet<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}
