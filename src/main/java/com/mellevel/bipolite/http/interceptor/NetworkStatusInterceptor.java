/*
 * Rejects a request before it is sent when the device reports no connected active network. When a
 * network is connected, the request passes on unchanged.
 */
package com.mellevel.bipolite.http.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mellevel.data.executor.NetworkConnectionException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once with NetworkConnectionException when the device has no connected network.
 */
public class NetworkStatusInterceptor implements Interceptor {

    private final Context context;

    public NetworkStatusInterceptor(Context context) {
        // The application context is kept when there is one, falling back to the context passed
        // in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is unavailable, the request is treated the same as having no
        // network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            // This is thrown before chain.proceed, so no request reaches the network.
            throw new NetworkConnectionException();
        }
        return chain.proceed(chain.request());
    }
}
