/*
 * Fetches temporary credentials from the app's HTTP service when constructed, builds an OSS client
 * from them on a background thread, then uploads local image files one at a time and signs stored
 * image names into time-limited links. The credential response starts MyRunnable, which calls
 * initOSSClient; that thread sets oss and posts onSuccessInitCallback to the main thread. Until
 * oss is set, the signing methods return empty results and ossUpload cannot send anything.
 * ossUpload consumes its list from the front, each completion callback starting the next file, and
 * gathers one OssEntity per attempted file in listUrl until the list is empty.
 */
package com.mellevel.bipolite.helper.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.OssCredentialEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OssFilesService {
    /**
     * Filled from the server response in onNext and read only when initOSSClient builds the
     * credential provider.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private OssCredentialEntity entity;

    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private String bucketName = "files-lite";
    private OSS oss;
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;
    private Context context;
    private ProgressCallback progressCallback;
    private SuccessCallback successCallback;
    private FailureCallback failureCallback;
    /**
     * Results of the current batch across the recursive ossUpload calls; copied out and cleared
     * when the last file finishes, but only if a successCallback is set.
     */
    List<OssEntity> listUrl = new ArrayList<>();
    /**
     * Request of the latest upload; cancle detaches its progress listener.
     */
    PutObjectRequest put;
    private OSSAsyncTask task;
    /**
     * The credential request starts here, so oss is still null when the constructor returns and is
     * only built later.
     */
    public OssFilesService(Context ctx) {
        this.context = ctx;
        initRequestCredential();
    }

    /**
     * Must run after the three credential fields are set, because the provider is created from
     * their current values.
     */
    public void initOSSClient() {//初始化oss客户端
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(10);
        conf.setMaxErrorRetry(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                oss = OssService.client(context, endpoint, credentialProvider, conf);
                // the screen goes on (e.g. signs its pictures' addresses) once the client is there
                new Handler(Looper.getMainLooper()).post(() -> progressCallback.onSuccessInitCallback());
            }
        }).start();
    }

    /**
     * Signs each name for 30 * 60 = 1800 seconds, keeping only the part after the last slash under
     * common/images/, so .../x/abc.png signs common/images/abc.png. A ClientException ends the
     * loop and returns the links signed so far.
     */
    public List<String> getPrivateUrls(List<String> oldurls) {//获取有时效的url
        List<String> reurls = new ArrayList<>();

        if (oss == null) {
            return reurls;
        }

        try {
            for (int i = 0; i < oldurls.size(); i++) {
                int l = oldurls.get(i).lastIndexOf("/");
                String obejct = "common/images/" + oldurls.get(i).substring(l + 1, oldurls.get(i).length());
                String url = oss.presignConstrainedObjectURL(bucketName, obejct, 30 * 60);
                if (!url.startsWith("https")) {
                    url = "https" + url.substring(4);
                }
                reurls.add(url);
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }
        return reurls;
    }
    /**
     * Single-name form of getPrivateUrls with the same key rule and lifetime; returns an empty
     * string while oss is null and null if signing throws.
     */
    public String getPrivateUrl(String oldurls) {//获取有时效的url
        String url=null;
        if (oss == null) {
            return "";
        }
        try {
                int l = oldurls.lastIndexOf("/");
                String obejct = "common/images/" + oldurls.substring(l + 1, oldurls.length());
                 url = oss.presignConstrainedObjectURL(bucketName, obejct, 30 * 60);
                    // Unlike getPrivateUrls, the first four characters are replaced with https
                    // whatever the signed link begins with.
                    url = "https" + url.substring(4);

        } catch (ClientException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * onNext is the only place client setup is started, so if the request never delivers a value
     * oss stays null.
     */
    private void initRequestCredential() {
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {
            @Override
            public void onNext(OssCredentialEntity ossCredentialEntity) {
                entity = ossCredentialEntity;
                accessKeyId = entity.getAccessKeyId();
                accessKeySecret = entity.getAccessKeySecret();
                securityToken = entity.getSecurityToken();
                // MyRunnable calls initOSSClient, which starts yet another thread to build the
                // client; that thread calls onSuccessInitCallback on the main thread once oss is set.
                // There is no null check there, so setProgressCallback has to be called first.
                new Thread(new MyRunnable()).start();
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getOssCredential(new ServiceProgressSubscriber<>(ossSubscriber, context));
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public ProgressCallback getSuccessCallback() {
        return progressCallback;
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public FailureCallback getFailureCallback() {
        return failureCallback;
    }

    public void setFailureCallback(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    /**
     * onProgressCallback gets a percentage of the current file; onSuccessInitCallback runs on the
     * main thread after oss is created.
     */
    public interface ProgressCallback {
        public void onProgressCallback(double uploadbytes);

        public void onSuccessInitCallback();
    }

    /**
     * Receives the per-file results of a whole batch once its list has run empty.
     */
    public interface SuccessCallback {
        public void onSuccess(List<OssEntity> successUrl);
    }

    public interface FailureCallback {
        public void onFailure();
    }

    /**
     * Keys are named by the current millisecond time, as common/images/<millis>.png.
     */
    private static String getObjectPortraitKey() {
        return String.format("common/images/%s.png", System.currentTimeMillis());
    }
    private static String getObjectPortrait(String fix) {
        long time=System.currentTimeMillis();
        return String.format("common/images/%s."+fix, time);
    }
    /**
     * Exceptions thrown while building the provider or configuration are logged here rather than
     * propagated out of the thread.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            try {
                initOSSClient();
            } catch (Exception e) {
                Log.e("OssFilesService", "initOSSClient failed", e);
            }
        }
    }

    /**
     * Works on the caller's list in place, always taking item 0. Empty paths and missing files are
     * removed and skipped by recursing at once, with no result recorded. A real upload runs
     * asynchronously, and its completion callback removes the item, records the result and calls
     * ossUpload again, which is how the batch advances.
     */
    public void ossUpload(List<String> localurl) {//oss批量上传文件
        // Ends the recursion; an empty first call fires no callback at all.
        if (localurl.size() <= 0) {
            Log.d("上传完毕", "======");
            return;
        }
        String path = localurl.get(0);
        String objectname = OssFilesService.getObjectPortraitKey();

        if (objectname == null || objectname.equals("")) {
            ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("7CS3Q7"));
            return;
        }
        if(TextUtils.isEmpty(path)){
            localurl.remove(0);
            ossUpload(localurl);
            return;
        }
        File f = new File(path);
        if (!f.exists()) {
            localurl.remove(0);
            ossUpload(localurl);
            return;
        }
        put = new PutObjectRequest(bucketName, objectname, path);

        if (path == null || path.equals("")) {
            Log.d("TAG", "请选择图片....");
            return;
        }
        Log.d("TAG", "正在上传中....");
        // Percentage for the current file only, e.g. 512 of 2048 bytes gives 25.0.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
                double progress = (1.0 * currentSize / totalSize) * 100;

                if (progressCallback != null) {
                    progressCallback.onProgressCallback(progress);
                }

            }
        });
        // Requires oss to be built; the returned task is kept so cancle can stop it.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("TAG", "UploadSuccess");
                // The item is removed before recursing, so the size test below runs after that
                // call returns and is true only when nothing remained to upload.
                localurl.remove(0);

                String url = "https://" + bucketName + "." + endpoint + "/" + objectname;
                listUrl.add(new OssEntity(url, true));
                ossUpload(localurl);
                // The results are copied into a new list before listUrl is cleared, so the list
                // handed over is not changed by a later batch.
                if (localurl.size() == 0 && successCallback != null) {
                    cancle();
                    List<OssEntity> rees = new ArrayList<>();
                    rees.addAll(listUrl);
                    listUrl.clear();
                    successCallback.onSuccess(rees);
                }
                Log.e("TAG", String.valueOf(result.getServerCallbackReturnBody()));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.d("TAG", "UploadFailure");
                // A failed file is still removed and recorded with false, so the batch goes on and
                // the final list holds one entry per attempted file.
                localurl.remove(0);
                String url = "https://" + bucketName + "." + endpoint + "/" + objectname;
                listUrl.add(new OssEntity(url, false));
                ossUpload(localurl);
                if (localurl.size() == 0 && successCallback != null) {
                    cancle();
                    List<OssEntity> rees = new ArrayList<>();
                    rees.addAll(listUrl);
                    listUrl.clear();
                    successCallback.onSuccess(rees);
                }
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("UploadFailure", "UploadFailure：表示在OSS服务端发生错误");
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Fires for every failed file, after the batch result if this was the last one.
                if (failureCallback != null) {
                    failureCallback.onFailure();
                }
            }
        });
    }
    /**
     * Drops the progress listener from the latest request and cancels its task only while it is
     * unfinished; either field may be null before the first upload.
     */
    public void cancle(){
        if(put!=null){
            put.setProgressCallback(null);
        }
        if(task!=null&&!task.isCompleted()){
            task.cancel();
        }
    }

}
