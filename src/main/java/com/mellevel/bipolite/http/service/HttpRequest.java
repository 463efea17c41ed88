package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.http.interceptor.LoggingInterceptor;
import com.mellevel.bipolite.http.interceptor.NetworkStatusInterceptor;
import com.mellevel.bipolite.http.interceptor.SSLSocketClient;
import com.mellevel.bipolite.widget.subscriber.HttpSubscriberUtil;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.executor.JobExecutor;
import com.mellevel.data.executor.PostExecutionThread;
import com.mellevel.data.executor.ThreadExecutor;
import com.mellevel.data.executor.UIThread;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The base of every *HttpRequest: one Retrofit per instance on the service base URL, and
 * toSubscribe, which runs a request on the io scheduler and delivers it on the main thread.
 * The base URL is the setting "bipolite.baseUrl" (a system property, read when a request class
 * is first built), by default the service's own address (BASE_URL).
 */
public class HttpRequest {

    public static final String BASE_URL = "https://api.service.example/services/";

    private static final int DEFAULT_TIMEOUT = 300;
    private final long SIZE_OF_CACHE = 20 * 1024 * 1024;//20 Mb
    protected Retrofit retrofit;
    protected Context mContext;
    private static Cache sCache;

    //线程调度器
    ThreadExecutor threadExecutor = new JobExecutor();
    //请求后线程
    PostExecutionThread postExecutionThread = new UIThread();

    protected HttpRequest(Context context) {
        this.mContext = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new NetworkStatusInterceptor(context));
        // The session token cached at login goes with every request.
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                String token = ACache.get(mContext).getAsString("login_token");
                Request request = chain.request();
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            }
        });
        builder.addNetworkInterceptor(new LoggingInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        try {
            builder.cache(sharedCache(new File(mContext.getFilesDir(), "ok-http-cache"), SIZE_OF_CACHE));
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        } catch (Exception e) {
        }

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("bipolite.baseUrl", BASE_URL))
                .build();
    }

    static synchronized Cache sharedCache(File dir, long size) {
        if (sCache == null || !sCache.directory().equals(dir)) {
            sCache = new Cache(dir, size);
        }
        return sCache;
    }

    /**
     * Raw, so a Kotlin caller may hand a Subscriber of MutableList for an Observable of List.
     */
    @SuppressWarnings("unchecked")
    protected void toSubscribe(Observable o, Subscriber s) {
        Subscription subscription = o.subscribeOn(Schedulers.io())//在Io线程请求网络
                .unsubscribeOn(Schedulers.from(threadExecutor))//在线程池取消任务
                .observeOn(postExecutionThread.getScheduler())//ui线程返回结果
                .subscribe(s);
        // Kept under the top activity, whose onDestroy cancels it (no task list: nothing kept).
        try {
            HttpSubscriberUtil.getInstance().addSubscribe(subscription);
        } catch (RuntimeException noTask) {
        }
    }
}
