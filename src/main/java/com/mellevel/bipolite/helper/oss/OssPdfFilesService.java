/*
 * Uploads local PDF files through an OSS client built from temporary credentials that the app's
 * HTTP service returns, and signs stored names into time-limited links. Construction requests the
 * credentials; onNext stores them and starts MyRunnable, whose call to initOSSClient builds oss on
 * yet another thread and then posts onSuccessInitCallback to the main thread. ossUpload walks its
 * list from the front, each upload's completion callback removing the file, recording an OssEntity
 * in listUrl and starting the next one. When the list empties, the gathered results go to
 * successCallback.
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

public class OssPdfFilesService {
    /**
     * Copied from the credential response and consumed only by initOSSClient.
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
     * Per-file outcomes of the running batch; handed over and cleared at the end only when
     * successCallback is set.
     */
    List<OssEntity> listUrl = new ArrayList<>();
    PutObjectRequest put;
    /**
     * Most recent upload task, checked by cancle.
     */
    private OSSAsyncTask task;
    /**
     * Returns before credentials arrive, so oss is null until the background setup finishes.
     */
    public OssPdfFilesService(Context ctx) {
        this.context = ctx;
        initRequestCredential();
    }

    /**
     * The credential fields must already be filled; the provider takes their values at this point.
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
     * Each name keeps only what follows its last slash and is signed under common/images/ for 1800
     * seconds; on a ClientException the links made before it are returned.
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
     * Same key rule as getPrivateUrls for one name; gives an empty string while oss is null and
     * null if signing throws.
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
                    // Here the first four characters are replaced with https with no test of the
                    // link's start.
                    url = "https" + url.substring(4);

        } catch (ClientException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Client setup depends entirely on onNext running; without a delivered value oss stays null.
     */
    private void initRequestCredential() {
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {
            @Override
            public void onNext(OssCredentialEntity ossCredentialEntity) {
                entity = ossCredentialEntity;
                accessKeyId = entity.getAccessKeyId();
                accessKeySecret = entity.getAccessKeySecret();
                securityToken = entity.getSecurityToken();
                // MyRunnable calls initOSSClient, which starts another thread; the init callback
                // fires on the main thread once oss is assigned. There is no null check, so a
                // ProgressCallback must be set before then.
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
     * onProgressCallback reports the current file as a percentage; onSuccessInitCallback arrives
     * on the main thread once oss exists.
     */
    public interface ProgressCallback {
        public void onProgressCallback(double uploadbytes);

        public void onSuccessInitCallback();
    }

    /**
     * Called with the full batch of results after the last file.
     */
    public interface SuccessCallback {
        public void onSuccess(List<OssEntity> successUrl);
    }

    /**
     * Called once per failed upload.
     */
    public interface FailureCallback {
        public void onFailure();
    }

    /**
     * Key from the current millisecond time, as common/images/<millis>.pdf.
     */
    private static String getObjectPortraitKey() {
        return String.format("common/images/%s.pdf", System.currentTimeMillis());
    }
    /**
     * Logs any exception from initOSSClient instead of letting it leave the thread.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            try {
                initOSSClient();
            } catch (Exception e) {
                Log.e("OssPdfFilesService", "initOSSClient failed", e);
            }
        }
    }

    /**
     * Takes item 0 of the caller's list and removes entries as they are handled, so the list is
     * emptied in place. Blank paths and files that do not exist are dropped with no result
     * recorded. The next file is started from the completion callback, not from a loop.
     */
    public void ossUpload(List<String> localurl) {//oss批量上传文件
        // The key is made before the empty-list check, so even the call that ends the recursion
        // reads the clock.
        String objectname = OssPdfFilesService.getObjectPortraitKey();
        if (objectname == null || objectname.equals("")) {
            ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("7CS3Q7"));
            return;
        }
        // Recursion stops here; an empty list on the first call reports nothing.
        if ( localurl.size() <= 0) {
            Log.d("上传完毕", "======");
            return;
        }
        String path = localurl.get(0);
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
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                Log.d("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Fraction of the current file as a percentage, e.g. 300 of 1200 bytes gives 25.0.
                double progress = (1.0 * currentSize / totalSize) * 100;

                if (progressCallback != null) {
                    progressCallback.onProgressCallback(progress);
                }

            }
        });
        // oss must already exist; the task is stored for cancle.
        task=  oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("TAG", "UploadSuccess");
                // Because removal happens before the recursive call, the size test afterwards is
                // true only when no further upload was started.
                localurl.remove(0);

                String url = "https://" + bucketName + "." + endpoint + "/" + objectname;
                listUrl.add(new OssEntity(url, true));
                ossUpload(localurl);
                // Results are moved into a fresh list before listUrl is cleared, so the receiver's
                // list is separate from later batches.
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
                // Failed files are removed and stored with false as well, keeping one result per
                // attempted file.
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
                // Runs for each failure, after the batch result when it was the last file.
                if (failureCallback != null) {
                    failureCallback.onFailure();
                }
            }
        });
    }
    /**
     * Removes the latest request's progress listener and cancels its task only if still
     * unfinished; both may be null before any upload.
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
