/*
 * Base for request classes: it builds one Retrofit client per instance and runs its calls off the
 * main thread. The constructor sets up OkHttp with a shared on-disk cache, interceptors, socket
 * settings and a connect timeout, then binds Gson and RxJava adapters to the base URL. Subclasses
 * pass their Observables to toSubscribe and map responses through HttpResultFunc, which unwraps
 * BaseResponse data or fails with ApiException.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.bipolite.http.interceptor.LoggingInterceptor;
import com.mellevel.bipolite.http.interceptor.NetworkStatusInterceptor;
import com.mellevel.bipolite.http.interceptor.SSLSocketClient;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.executor.JobExecutor;
import com.mellevel.data.executor.PostExecutionThread;
import com.mellevel.data.executor.ThreadExecutor;
import com.mellevel.data.executor.UIThread;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 自定义的需要修改的请求
 *
 */
public class UpdateHttpRequest{

    public static final String BASE_URL = "https://api-prod.service.example/services/";

    public static final String WEB_BASE_URL = "https://portal.service.example/";

    public static final String HEADER = "https://api-prod";

    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * In seconds. It is applied only as the connect timeout, so reads and writes keep OkHttp's
     * default timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 300;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the size handed to sharedCache for the cache directory
     * under the app's files dir.
     */
    private final long SIZE_OF_CACHE = 20 * 1024 * 1024;//20 Mb
    protected Retrofit retrofit;
    protected Context mContext;

    //线程调度器
    ThreadExecutor threadExecutor =  new JobExecutor();
    //请求后线程
    PostExecutionThread postExecutionThread = new UIThread();


    protected UpdateHttpRequest(Context context) {

        this.mContext = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If any step throws, the exception is dropped and the later steps are skipped. The client
        // below is still built with whatever was set before the failure, so it may lack the cache
        // or timeout.
        try {
            Cache cache = HttpRequest.sharedCache(new File(mContext.getFilesDir(), "ok-http-cache"), SIZE_OF_CACHE);
            builder.addInterceptor(new NetworkStatusInterceptor(context));
            builder.addNetworkInterceptor(new LoggingInterceptor());
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.cache(cache);
        } catch (Exception e) {
        }

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("bipolite.baseUrl", BASE_URL))
                .build();
    }


    protected <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Network work runs on the io scheduler, unsubscription runs on the JobExecutor pool, and
        // the Subscriber is called back on the UIThread scheduler.
        o.subscribeOn(Schedulers.io())//在Io线程请求网络
                .unsubscribeOn(Schedulers.from(threadExecutor))//在线程池取消任务
                .observeOn(postExecutionThread.getScheduler())//ui线程返回结果
                .subscribe(s);
    }



    protected class HttpResultFunc<T> implements Func1<BaseResponse<T>, T> {

        @Override
        public T call(BaseResponse<T> httpResult) {
            //返回码不为0时抛出异常
            if (!"0".equals(httpResult.getErrcode())) {
                throw new ApiException(httpResult.getErrcode(), httpResult.getErrmsg());
            }
            return httpResult.getData();
        }
    }

}
