/*
 * Downloads an APK in a started service, shows its progress in a notification, and asks the system
 * to install it. onStartCommand splits the given URL into a Retrofit base and a file path, then
 * calls loadFile. loadFile opens the progress notification, streams the file through FileCallback,
 * and updates the notification as bytes arrive. On success the notification is removed, and the
 * APK is installed only if its package name and signing certificates match the running app. On
 * Android O and later, install-permission handling comes first.
 */
package com.mellevel.bipolite.http.update;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.http.update.file.FileCallback;
import com.mellevel.bipolite.http.update.file.FileResponseBody;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 1.下载apk
 * 2.请求安装
 */

public class AutoUpdateDownLoadService extends Service {

    /**
     * 保存本地的相关信息
     */
    private String destFileDir = new File(MyApp.getApp().getExternalFilesDir(null), "bipolite").getAbsolutePath();
    /**
     * The name the download is saved under inside destFileDir, so each download writes to the same
     * file.
     */
    private String destFileName = "workio.apk";
    /**
     * The last whole percentage seen by updateNotification. It is used to skip notifications when
     * the value has not gone up.
     */
    private int preProgress = 0;
    /**
     * One id is shared by the progress notification's create, update and cancel calls, so they all
     * act on the same entry.
     */
    private int NOTIFY_ID = 1000;
    /**
     * The builder is kept across calls and only its base URL and client are replaced on each
     * download.
     */
    private Retrofit.Builder retrofit;
    private Context mContext;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    Notification.Builder notification = null;
    private int requestCode = 10001;
    private String url;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        try{
            // For an extra such as ".../dl/app.apk", the base becomes ".../dl/" (the slash is
            // kept, as Retrofit requires) and url becomes "app.apk". A missing extra throws here
            // before any download starts, and the catch below absorbs it.
            String downApkUrl = intent.getStringExtra("baseUrl");
            Log.e("aaa",downApkUrl);
            String substring = downApkUrl.substring(0,downApkUrl.lastIndexOf("/")+1);
            url = downApkUrl.substring(downApkUrl.lastIndexOf("/")+1);
            loadFile(substring);

        }catch (Exception e){

        }
        return super.onStartCommand(intent, flags, startId);
    }


    public interface IFileLoad{
        @GET
        @Streaming
        Call<ResponseBody> loadFile(@Url String fileUrl);
    }




    private void loadFile(String baseUrl){
        // This must run before the download is queued, because updateNotification and
        // cancelNotification use the manager and builder it creates.
        initNotification();
        if(retrofit == null){
            retrofit = new Retrofit.Builder();
        }
        // Each download gets a new OkHttpClient from initOkHttpClient, so the progress-wrapping
        // interceptor is always in place.
        Retrofit retrofit = this.retrofit.baseUrl(baseUrl).client(initOkHttpClient()).build();
        IFileLoad iFileLoad = retrofit.create(IFileLoad.class);
        Call<ResponseBody> call = iFileLoad.loadFile(url);
        call.enqueue(new FileCallback(destFileDir,destFileName) {
            @Override
            public void onSuccess(File file) {
                Log.d("zs","请求成功");
                cancelNotification();
                // The install step is skipped when the signatures differ; the downloaded file
                // stays on disk.
                if (hasSameSignature(file)) {
                    checkIsAndroidO(file);
                }
            }

            @Override
            public void onLoading(long progress, long total) {
                Log.d("zs",progress+"----"+total);
                // The byte counts become a whole percentage, for example 512 of 2048 gives 25. A
                // total of zero would throw ArithmeticException on this long division.
                updateNotification((progress*100)/total);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("zs","请求失败");
                cancelNotification();
            }
        });
    }

    /**
     * 安装应用
     * @param file
     */
    private void installApk(File file) {
        //安装apk
        Uri fileUri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.mellevel.bipolite.online.fileprovider", file);//与清单文件中的<provider>中的android:authorities保持一致
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }



    /**
     * Returns true only if the archive parses, has signatures, declares this app's package name,
     * and its signatures equal the installed app's. Both lists are compared as sets, so order and
     * duplicates do not matter, and any exception gives false.
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // A 100,000-second connect timeout, much longer than the 300 seconds used elsewhere. Read
        // and write timeouts stay at OkHttp's defaults.
        httpClientBuilder.connectTimeout(100000, TimeUnit.SECONDS);
        // As a network interceptor, this wraps every response that comes from the server in
        // FileResponseBody before Retrofit passes the body to FileCallback.
        httpClientBuilder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new FileResponseBody(response))
                        .build();
            }
        });
        return httpClientBuilder.build();
    }

    private void checkIsAndroidO(File file) {
        // From Android O on, the app must be allowed to request package installs. If it is not yet
        // allowed, AndPermission asks for it and installs only on grant; a denial leaves the file
        // uninstalled with no further action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            Log.e("tag", String.valueOf(b));
            if (b) {
                installApk(file);
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .onGranted(permissions -> {
                            installApk(file);
                        })
                        .onDenied(permissions -> {

                        }).start();
            }
        }else{
            installApk(file);
        }

    }

    public void initNotification() {
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Only one of the two builders is set, chosen by SDK level. updateNotification makes the
        // same SDK check so it always uses the one that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannel();
        }else{
            //创建一个通知
            builder = new NotificationCompat.Builder(mContext)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("0%")
                    .setContentTitle(SAKIUtils.getLocalLanguage("CKRAHB"))
                    .setProgress(100, 0, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initNotificationChannel() {
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("1", "channel");
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
        NotificationChannel notificationChannel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        //开启指示灯
        notificationChannel.enableLights(true);
        //指示灯颜色
        notificationChannel.setLightColor(Color.GREEN);
        //是否显示角标
        notificationChannel.setShowBadge(true);
        notificationManager.createNotificationChannel(notificationChannel);
        notification = new Notification.Builder(mContext, "1");
        notification.setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("0%")
                .setContentTitle(SAKIUtils.getLocalLanguage("CKRAHB"))
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFY_ID, notification.build());
    }




    /**
     * It takes a percentage from 0 to 100. It notifies only when the percentage rises, so repeated
     * callbacks at 25, 25, 26 post 25, skip the second, then post 26.
     */
    public void updateNotification(long progress) {
        int p = (int) progress;
        if(preProgress<p){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification.setContentText(progress + "%");
                notification.setProgress(100, p, false);
                notificationManager.notify(NOTIFY_ID, notification.build());
            }else{
                builder.setContentText(progress+"%");
                builder.setProgress(100,p,false);
                notificationManager.notify(NOTIFY_ID,builder.build());
            }

        }
        // This is updated even when no notification was posted, so a lower value resets the
        // baseline.
        preProgress = p;
    }

    public void cancelNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }
}
