/*
 * Uploads a queue of local pictures to a fixed object-store bucket and signs read links for stored
 * images, using a client that first needs temporary credentials from the app's server.
 * Construction requests those credentials; when they arrive, a worker thread builds the client and
 * posts onSuccessInitCallback to the main thread, after which getPrivateUrls and ossUpload can
 * run. ossUpload sends one file at a time, recursing from each completion callback and gathering a
 * PictureInfo per attempted file in listUrl, and hands a copy to SuccessCallback once the queue
 * empties. ProgressCallback must be set before the credentials arrive, because the init notice is
 * posted without a null check.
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

public class OssPublicService {

    /**
     * Null until the client thread assigns it; getOssIsNone, resetOss and getPrivateUrls test it
     * to know whether the credential round trip has finished.
     */
    private OSS oss;
    /**
     * Request of the upload now in flight, replaced on each ossUpload pass; cancle clears its
     * progress callback.
     */
    PutObjectRequest put;
    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private String bucketName = "static-litedev";
    private Context context;
    private ProgressCallback progressCallback;
    private SuccessCallback successCallback;
    private FailureCallback failureCallback;
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;
    /**
     * Temporary credentials from the server, set in onNext just before the client is built;
     * initOSSClient reads its key id, secret and token.
     */
    private OssCredentialEntity entity;
    /**
     * Results gathered across the recursive ossUpload passes, one per file that reached the store,
     * success or not; copied out and cleared when the queue empties.
     */
    List<PictureInfo> listUrl = new ArrayList<>();
    /**
     * Task of the latest asyncPutObject call; cancle stops it only while it is not completed.
     */
    private OSSAsyncTask task;

    public boolean getOssIsNone() {
        return oss == null;
    }

    /**
     * Starts a new credential request when no client exists; a request still in flight also leaves
     * oss null, so calling again then starts another one.
     */
    public void resetOss() {
        if (oss == null)
            initRequestCredential();
    }

    public OssPublicService(Context context) {
        this.context = context;
        initRequestCredential();
    }

    /**
     * Precondition: entity holds credentials and progressCallback is set, since the posted init
     * notice calls it without a null check. The client is built on its own thread, so oss stays
     * null until that thread finishes; ten concurrent requests and two retries are allowed.
     */
    public void initOSSClient() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(entity.getAccessKeyId(), entity.getAccessKeySecret(), entity.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        oss = OssService.client(context, endpoint, credentialProvider, conf);
                        // the screen goes on (e.g. signs its pictures' addresses) once the client is there
                        new Handler(Looper.getMainLooper()).post(() -> progressCallback.onSuccessInitCallback());
                    }

                }
        ).start();
    }

    /**
     * Any exception from initOSSClient, such as one from a null credential entity, is logged
     * and oss stays null.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            try {
                initOSSClient();
            } catch (Exception e) {
                Log.e("OssPublicService", "initOSSClient failed", e);
            }
        }

    }

    /**
     * Returns a signed read link valid for 30 * 60 = 1800 seconds, or an empty string when no
     * client exists yet (a credential request is then started, so a later call can succeed). Only
     * the part after the last slash is kept: "a/b/photo.png" gives key "common/images/photo.png";
     * a name with no slash gives lastIndexOf -1, so the whole name is used.
     */
    public String getPrivateUrls(String name) {
        // 判断下
        if (oss == null) {
            initRequestCredential();
            Log.e("private", "" + "---");
            return "";
        }
        String temp;
        try {
            String mObjectKey = "common/images/" + name.substring(name.lastIndexOf("/") + 1,name.length());
            String constrainedURL = oss.presignConstrainedObjectURL(bucketName, mObjectKey, 30 * 60);
            if (!constrainedURL.startsWith("https")) {
                temp = "https" + constrainedURL.substring(4);
            } else temp = constrainedURL;
            Log.e("private", temp);
        } catch (Exception e) {
            temp = "";
            Log.e("private", "");
        }
        return temp;
    }

    /**
     * onSuccessInitCallback fires on the main thread once the client thread has built the client.
     */
    public interface ProgressCallback {
        void onProgressCallback(double progress);

        void onSuccessInitCallback();
    }

    public interface SuccessCallback {
        void onSuccess(List<PictureInfo> pictureInfoList);
    }

    public interface FailureCallback {
        void onFailure();
    }

    /**
     * Fetches credentials through the app's HTTP layer; onNext stores them and hands client
     * building to MyRunnable on a new thread, which in turn starts the client thread in
     * initOSSClient.
     */
    private void initRequestCredential() {
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {
            @Override
            public void onNext(OssCredentialEntity ossCredentialEntity) {
                entity = ossCredentialEntity;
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
     * 获取服务器上保存的key
     */
    private static String getObjectPortraitKey() {
        // Key is the current time in milliseconds under common/images with a .png suffix, whatever
        // the source file's type.
        return String.format("common/images/%s.png", System.currentTimeMillis());
    }

    /**
     * Uploads urls front to back and consumes the caller's list; entry 0 is removed only after its
     * upload completes. Entries with an empty path or a missing file are dropped without a result.
     * Requires a built client. If every entry is dropped before any upload starts, no callback
     * fires.
     */
    public void ossUpload(final List<PictureInfo> urls) {
        //此处为objectname
        final String objectname = getObjectPortraitKey();
        if (objectname!= null && !objectname.equals("")) {
            // An empty list ends the recursion; the completion callback that emptied it then
            // delivers the results.
            if (urls.size() <= 0) {
                Log.d("上传完毕", "======");
                return;
            }
            //此处为路径
            final String url = urls.get(0).getUrl();
            final String type=urls.get(0).getType();
            if (TextUtils.isEmpty(url)) {
                urls.remove(0);
                ossUpload(urls);
                return;
            }
            File file = new File(url);
            if (!file.exists()) {
                urls.remove(0);
                ossUpload(urls);
                return;
            }
            put = new PutObjectRequest(bucketName, objectname, url);
            if (url != null && !url.equals("")) {
                Log.d("TAG", "正在上传中....");
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        Log.d("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        // Percent of bytes sent: 512 of 2048 gives 25.0. A totalSize of 0 gives
                        // NaN or Infinity under double division.
                        double progress = (double) currentSize * 1.0 / (double) totalSize * 100;
                        if (progressCallback != null)
                            progressCallback.onProgressCallback(progress);
                    }

                });

                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("TAG", "UploadSuccess");
                        // Removing before recursing moves the next entry to index 0. The recursive
                        // call returns once it has started that upload, so urls.size() is checked
                        // afterwards and is 0 only when nothing was left to send.
                        urls.remove(0);
                        // Public address of the object, built from bucket, endpoint and key rather
                        // than taken from the result.
                        String resultUrl = "https://" + bucketName + "." + endpoint + "/" + objectname;
                        listUrl.add(new PictureInfo(type,resultUrl, true));
                        ossUpload(urls);
                        if (urls.size() == 0 && successCallback != null) {
                            cancle();
                            // A copy goes to the callback so that clearing listUrl readies it for
                            // the next batch.
                            List<PictureInfo> pictureInfoList = new ArrayList<>();
                            pictureInfoList.addAll(listUrl);
                            listUrl.clear();
                            successCallback.onSuccess(pictureInfoList);
                        }
                        Log.e("TAG", "" + result.getServerCallbackReturnBody());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Log.d("TAG", "UploadFailure");
                        // A failed file still yields an entry, flagged false, and the batch
                        // carries on; on the last file the results reach successCallback before
                        // failureCallback fires.
                        urls.remove(0);
                        String resultUrl = "https://" + bucketName + "." + endpoint + "/" + objectname;
                        listUrl.add(new PictureInfo(type,resultUrl, false));
                        ossUpload(urls);
                        if (urls.size() == 0 && successCallback != null) {
                            cancle();
                            List<PictureInfo> pictureInfoList = new ArrayList<>();
                            pictureInfoList.addAll(listUrl);
                            listUrl.clear();
                            successCallback.onSuccess(pictureInfoList);
                        }
                        // 请求异常.
                        if (clientExcepion != null) {
                            // 本地异常, 如网络异常等.
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常.
                            Log.e("UploadFailure", "UploadFailure：表示在OSS服务端发生错误");
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                        if (failureCallback != null)
                            failureCallback.onFailure();
                    }
                });
            } else {
                Log.d("TAG", "请选择图片....");
            }
        } else {
            ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("7CS3Q7"));
        }
    }

    /**
     * Detaches progress reporting from the latest request and cancels its task if not yet
     * completed; earlier tasks are not tracked.
     */
    public void cancle() {
        if (put != null)
            put.setProgressCallback(null);
        if (task != null && !task.isCompleted())
            task.cancel();
    }
}
