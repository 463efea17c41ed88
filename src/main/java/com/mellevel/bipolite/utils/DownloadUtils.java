/*
 * Finds the newest app download address, downloads the APK and builds the install intent, leaving
 * all UI and every activity start to a DownloadListener. The host calls upload(), which stores the
 * address and a versioned file name, then calls showDialog(); the host then calls loadFile(),
 * whose callbacks go straight to the listener, and later openAPKFile() with the file from
 * downSucceess(). The application context is used throughout, so the class holds no activity
 * itself.
 */
package com.mellevel.bipolite.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.entity.DownEntity;
import com.mellevel.bipolite.http.interceptor.SSLSocketClient;
import com.mellevel.bipolite.http.service.UpdateDataHttpRequest;
import com.mellevel.bipolite.http.update.file.FileCallback;
import com.mellevel.bipolite.http.update.file.FileResponseBody;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class DownloadUtils {

    private String downApkUrl;
    private String destFileDir = new File(MyApp.getApp().getExternalFilesDir(null), "bipolite/bipo").getAbsolutePath();
    private String destFileName = null;
    /**
     * An application context, which is why activity intents here carry FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext = MyApp.getApp();

    /**
     * Public so the host can match them in onActivityResult: 11001 for the unknown-sources
     * settings page, 11002 for the installer.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 11001;
    public static final int GET_UNKNOWN_APP_SOURCES = 11002;
    private PageDataSubscriberOnNext<DownEntity> subscriber;

    private DownloadListener downloadListener;
    private Retrofit.Builder retrofit;

    public DownloadUtils(DownloadListener listener) {
        this.downloadListener = listener;
        // A starting name built from the installed version; upload() replaces it with the server's
        // version, e.g. version 42 gives "workio42.apk".
        destFileName = "workio" + AppUtils.getVersionCodeOne(mContext) + ".apk";
    }

    public void upload() {
        subscriber = new PageDataSubscriberOnNext<DownEntity>() {
            @Override
            public void onNext(DownEntity downEntity) {
                    // downEntity is used without a null check; a null result would throw here.
                    downApkUrl = downEntity.getDownloadUrl();
                    destFileName = "workio" + downEntity.getUpdatedVersion() + ".apk";
                    downloadListener.showDialog();
            }
        };
        //请求更新地址
        UpdateDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAppNewDownloadUrl
                (new ServiceProgressSubscriber<>(subscriber, mContext));
    }

    public void openAPKFile(File file) {
        if (file == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri authority = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(authority, "application/vnd.android.package-archive");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The cached entry is removed only once the install intent is ready and install
            // permission is present, just before the installer is started.
            ACache.get(MyApp.getApp()).remove("current_saki_zh_version");

            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {//如果说存在能匹配上的activity
                downloadListener.starDowntActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            } else {
                downloadListener.startDownActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure while building or starting the intent is reported to the listener as a
            // download failure.
            downloadListener.downFailure();
        }
    }

    /**
     * 下载文件
     *
     */
    public void loadFile() {
        // loadFile() must follow a successful upload(), which is what sets the address.
        if (downApkUrl == null) {
            Log.d("bipo", "downApkUrl为空");
            return;
        }
        //删除现有文件
        FileUtils.deleteDir(destFileDir);

        if (retrofit == null) {
            retrofit = new Retrofit.Builder();
        }


        if (downApkUrl == null) {
            ToastUtil.showToast(mContext, "url为空");
            return;
        }
        String baseUrl = downApkUrl.substring(0, downApkUrl.lastIndexOf("/") + 1);
        IFileLoad iFileLoad = retrofit
                .baseUrl(baseUrl)
                .client(initOkHttpClient())
                .build()
                .create(IFileLoad.class);

        Call<ResponseBody> call = iFileLoad.loadFile(downApkUrl.substring(downApkUrl.lastIndexOf("/") + 1));
        call.enqueue(new FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(File file) {
                Log.d("zs", "请求成功");
                downloadListener.downSucceess(file);
            }

            @Override
            public void onLoading(long progress, long total) {
                // Raw byte counts are passed through; turning them into a percentage is left to
                // the listener.
                downloadListener.downLoading(progress,total);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("zs", "请求失败");
                downloadListener.downFailure();
                // Besides telling the listener, the throwable is handed to
                // EagleEyes.emitDownloadException.
                EagleEyes.emitDownloadException(t);
            }
        });
    }

    public interface IFileLoad {
        @GET
        Call<ResponseBody> loadFile(@Url String fileName);
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The socket factory and hostname verifier come from SSLSocketClient and apply only to
        // this download client.
        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // As a network interceptor this wraps every response body in FileResponseBody built from
        // the original response, so the downloaded bytes pass through it before FileCallback reads
        // them.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new FileResponseBody(originalResponse))
                        .build();
            }
        });

        return builder.build();
    }

    /**
     * Every UI update and activity start goes through this interface; downLoading receives raw
     * byte counts, and the two start methods get intents already flagged FLAG_ACTIVITY_NEW_TASK.
     */
    public interface DownloadListener {
        void showDialog();
        void downSucceess(File file);
        void downLoading(long progress, long total);
        void downFailure();

        void starDowntActivityForResult(Intent intent, int requestCode);
        void startDownActivity(Intent intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Sent with code 11001 so the host can call openAPKFile() again after returning from
        // settings.
        downloadListener.starDowntActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    /**
     * Seconds, used for the connect, read and write timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 600;

    /**
     * Swaps the receiver of all later callbacks, including those of a download already queued,
     * since the callbacks read this field when they run.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
