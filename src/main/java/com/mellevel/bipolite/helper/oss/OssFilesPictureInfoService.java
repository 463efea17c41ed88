/*
 * Uploads local files, given as PictureInfo, one at a time to an OSS bucket and reports an
 * OssEntity for each file it tried, holding the object URL and whether the upload succeeded. The
 * constructor requests temporary credentials. The response copies the key id, secret and token
 * into fields, and background threads then build the client and post onSuccessInitCallback to the
 * main thread through progressCallback. ossUpload takes the head of the list and starts an async
 * put; its completion callback removes that entry and recurses, so the caller's list empties as
 * uploads finish. Results collect in listUrl and go to SuccessCallback as a copy when the list
 * runs out.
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

/**
 * 上传封装service
 * 文件上传后返回OssEntity列表
 */
public class OssFilesPictureInfoService {

    /**
     * Bucket used for puts, for presigning, and as the host prefix of each OssEntity URL.
     */
    private String bucketName = "files-lite";
    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    /**
     * Null until the build thread sets it; getPrivateUrls checks it, but ossUpload does not, so
     * uploads should start after onSuccessInitCallback.
     */
    private OSS oss;
    private Context context;
    /**
     * 记录上传的文件链接
     */
    List<OssEntity> listUrl = new ArrayList<>();
    /**
     * Kept from the last response, though the client is built from the three string fields below.
     */
    private OssCredentialEntity entity;
    private ProgressCallback progressCallback;
    private SuccessCallback successCallback;
    private FailureCallback failureCallback;
    /**
     * Request of the current upload; replaced on each ossUpload call and detached by cancle.
     */
    PutObjectRequest put;
    /**
     * Copied from the response before MyRunnable starts, so initOSSClient reads plain strings;
     * before the first response all three are null.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;
    /**
     * Most recent async put, which cancle stops if it has not completed.
     */
    private OSSAsyncTask task;

    /**
     * The credential fetch starts here, so setProgressCallback should follow construction at once;
     * the init thread calls onSuccessInitCallback without a null check.
     */
    public OssFilesPictureInfoService(Context context) {
        this.context = context;
        initRequestCredential();
    }

    /**
     * 初始化获取oss对象
     */
    public void initOSSClient() {
        // Uses the copied strings, so a new credential response changes the client only when this
        // runs again.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(10); // 最大并发请求数10个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The client is assigned on its own thread, after initOSSClient has already returned.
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
     * 初始化获取临时文件链接
     * @param objectKey 文件名
     * @return String url链接
     */
    public String getPrivateUrls(String objectKey) {
        String privateUrl = "";
        // No client yet: this starts a new credential fetch and returns an empty string at once,
        // without logging, so callers retry after onSuccessInitCallback.
        if (null == oss) {
            initRequestCredential();
            return "";
        }
        try {

            // Keeps only the text after the last slash, so both a bare name like 1700.png and a
            // full object URL resolve to common/images/1700.png.
            String key = "common/images/" + objectKey.substring(objectKey.lastIndexOf("/") + 1, objectKey.length());

            // Thirty minutes, written as 30 * 60 seconds.
            privateUrl = oss.presignConstrainedObjectURL(bucketName, key, 30 * 60);
            // A signed link starting http is rewritten to start https by replacing its first four
            // characters.
            if (!privateUrl.startsWith("https")){
                privateUrl = "https" + privateUrl.substring(4);
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }

        return privateUrl;
    }

    /**
     * 获取oss参数
     */
    private void initRequestCredential() {
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {
            @Override
            public void onNext(OssCredentialEntity entity) {
                OssFilesPictureInfoService.this.entity = entity;
                // All three are copied before the build thread starts, so initOSSClient sees this
                // response's values.
                OssFilesPictureInfoService.this.accessKeyId = entity.getAccessKeyId();
                OssFilesPictureInfoService.this.accessKeySecret = entity.getAccessKeySecret();
                OssFilesPictureInfoService.this.securityToken = entity.getSecurityToken();
                // Moves client building off the callback's thread; failures show up only in the
                // log.
                new Thread(new MyRunnable()).start();
            }
        };
        // The subscriber goes to the shared request helper wrapped with the context in
        // ServiceProgressSubscriber.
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
     * 获取上传文件的名称，使用时间作为文件名称
     *
     * @return 存取于oss中的文件夹名
     */
    private static String getObjectPortraitKey() {
        // Millisecond timestamp under common/images/ with a .png suffix, e.g. 1700000000000 gives
        // common/images/1700000000000.png.
        return String.format("common/images/%s.png", System.currentTimeMillis());
    }

    /**
     * 返回带有进度条的上传对象
     * final是为了允许操作监听器
     * @param urls 上传文件的列表
     */
    public void ossUpload(final List<PictureInfo> urls) {
        // Made on every call, so each file in the batch gets its own key when its upload starts.
        final String objectname = getObjectPortraitKey();
        if (null == objectname || objectname.equals("")) {
            ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("7CS3Q7"));
            return;
        }
        // The input list is consumed in place from the front and is empty when the batch ends.
        if (urls.size() > 0) {

            // 上传图片
            String url = urls.get(0).getUrl();
            //判断文件是否为空或存在
            if (TextUtils.isEmpty(url)) {
                // Empty paths are dropped with no OssEntity, so the result list can be shorter
                // than the input.
                urls.remove(0);
                // When the dropped entry was the last, collected results are delivered now,
                // possibly none.
                if (urls.size() == 0 && successCallback != null) {
                    deliverResults();
                    return;
                }
                ossUpload(urls);
                return;
            }
            // A missing file is skipped the same way as an empty path.
            if (!new File(url).exists()) {
                urls.remove(0);
                if (urls.size() == 0 && successCallback != null) {
                    deliverResults();
                    return;
                }
                ossUpload(urls);
                return;
            }
            // Only one request is in flight, because the next file is started from this one's
            // completion callback.
            put = new PutObjectRequest(bucketName, objectname, url);

            if (url != null && !url.equals("")) {

                Log.d("TAG", "正在上传中....");
                // 进度以百分比的Double值回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        // Double division: 300 of 1200 bytes gives 25.0; a zero total gives NaN or
                        // Infinity, not an exception.
                        double progress = currentSize * 1.0 / totalSize * 100;
                        if (progressCallback != null) {
                            progressCallback.onProgressCallback(progress);
                        }
                    }
                });


                // Returns at once; the completion listener carries the batch forward.
                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("TAG", "UploadSuccess");
                        // Removed before building the result, so the nested call below sees the
                        // remaining files.
                        urls.remove(0);
                        String fileUrl = "https://" + bucketName + "." + endpoint + "/" + objectname;
                        // Unlike the type-keeping variant, the entry holds only the built URL and
                        // the success flag.
                        listUrl.add(new OssEntity(fileUrl, true));
                        ossUpload(urls);
                        // Holds only after the last file, once the nested call has found the list
                        // empty; listUrl has at least the entry just added.
                        if (urls.size() == 0 && successCallback != null && !listUrl.isEmpty()) {
                            // The task is already complete here, so this mainly clears the last
                            // request's progress listener.
                            cancle();
                            // The caller gets a copy and listUrl is cleared, so the next batch
                            // starts with no results.
                            List<OssEntity> paths = new ArrayList<>();
                            paths.addAll(listUrl);
                            listUrl.clear();
                            //完成之后把put取消，方式内存泄漏
                            successCallback.onSuccess(paths);
                        }
                        Log.e("TAG", String.valueOf(result.getServerCallbackReturnBody()));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Log.d("TAG", "UploadFailure");
                        urls.remove(0);
                        String fileUrl = "https://" + bucketName + "." + endpoint + "/" + objectname;
                        // Failed files are still listed, flagged false, so the batch moves on to
                        // the next file.
                        listUrl.add(new OssEntity(fileUrl, false));
                        ossUpload(urls);
                        // Same delivery as onSuccess, so a batch whose last file fails still
                        // completes.
                        if (urls.size() == 0 && successCallback != null && !listUrl.isEmpty()) {
                            cancle();
                            List<OssEntity> paths = new ArrayList<>();
                            paths.addAll(listUrl);
                            listUrl.clear();
                            //完成之后把put取消，方式内存泄漏
                            successCallback.onSuccess(paths);
                        }

                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                        }

                        if (serviceException != null) {
                            // 服务异常
                            Log.e("UploadFailure", "UploadFailure：表示在OSS服务端发生错误");
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                        // Runs once per failed file; on the last file it follows the
                        // SuccessCallback delivery.
                        if (failureCallback != null) {
                            failureCallback.onFailure();
                        }
                    }
                });
            } else {
                Log.d("TAG", "请选择图片....");
            }

        } else {
            Log.d("上传完毕", "======");
        }
    }

    /**
     * 取消put和task
     */
    public void cancle() {
        // Both fields start null, so calling this before any upload does nothing.
        if (put != null) {
            put.setProgressCallback(null);
        }
        // Completed tasks are left as they are; only a running one is cancelled.
        if (task != null && !task.isCompleted()) {
            task.cancel();
        }
    }

    private void deliverResults() {
        // Same copy-then-clear handover used when a batch ends on a skipped path.
        List<OssEntity> paths = new ArrayList<>(listUrl);
        listUrl.clear();
        successCallback.onSuccess(paths);
    }

    /**
     * 回调接口定义
     */
    public interface ProgressCallback {

        /**
         *回调接口定义
         * @param progress 上传进度百分比
         */
        void onProgressCallback(double progress);

        /**
         * 获取oss等信息成功回调
         */
        void onSuccessInitCallback();
    }
    /**
     * Gets one OssEntity per tried file, in the order the uploads finished, which is input order.
     */
    public interface SuccessCallback {

        /**
         * @param url 上传结果列表
         */
        void onSuccess(List<OssEntity> url);
    }
    /**
     * Carries no error detail; the exceptions are only printed and logged.
     */
    public interface FailureCallback{
        /**
         * 上传失败时回调
         */
        void onFailure();
    }

    /**
     * Runs initOSSClient and logs any exception from it; oss then stays null.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {

            try {
                // 获取完accessKeyId, accessKeySecret, SecurityToken去初始化一个OSSClient
                initOSSClient();
            } catch (Exception e) {
                Log.e("OssFilesPictureInfoService", "initOSSClient failed", e);
            }
        }
    }
}
