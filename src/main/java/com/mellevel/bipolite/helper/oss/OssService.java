/*
 * Uploads one local file per call to a given bucket, and builds the store client that both this
 * class and OssPublicService use. A caller constructs it with temporary credentials, endpoint and
 * bucket, then calls initOSSClient. beginUpload may only be called after the client thread has
 * assigned oss, and no notice says when that happens. Results go to optional progress, success and
 * failure callbacks, each null-checked before use.
 */
package com.mellevel.bipolite.helper.oss;

import android.content.Context;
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;

public class OssService {
    /**
     * Null until the thread started by initOSSClient assigns it; beginUpload dereferences it
     * without a check.
     */
    private OSS oss;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    private Context context;
    private ProgressCallback progressCallback;
    private SuccessCallback successCallback;
    private FailureCallback failureCallback;

    /**
     * Builds a client for the object store: the setting "bipolite.ossEndpoint" (a system property;
     * runs and tests point it at the server stand-in), else the endpoint the caller names. An
     * endpoint given by address is reached with the named endpoint as its Host.
     */
    public static OSS client(Context context, String named, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        conf.setIpWithHeader(named);
        return new OSSClient(context, System.getProperty("bipolite.ossEndpoint", named), credentialProvider, conf);
    }

    /**
     * Only stores its arguments; no client exists until initOSSClient runs.
     */
    public OssService(Context context, String accessKeyId, String accessKeySecret, String securityToken, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    /**
     * Builds the credential provider and settings on the calling thread and the client on a new
     * one, allowing eight concurrent requests and two retries; each timeout is 15 * 1000 = 15000
     * ms.
     */
    public void initOSSClient() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        oss = OssService.client(context, endpoint, credentialProvider, conf);
                    }

                }
        ).start();
    }


    /**
     * Uploads the file at path under key objectname. An empty or null objectname shows a localized
     * toast using the context argument, not the stored one; an empty path only logs. The
     * PutObjectRequest is built before the path check and is simply dropped on that branch.
     */
    public void beginUpload(Context context, String objectname, String path) {
        if (objectname!= null && !objectname.equals("")) {
            PutObjectRequest put = new PutObjectRequest(bucketName, objectname, path);
            if (path != null && !path.equals("")) {
                Log.d("TAG", "正在上传中....");
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        Log.d("TAG", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        // Progress as a percent: 300 of 1200 bytes gives 25.0.
                        double progress = (double) currentSize * 1.0 / (double) totalSize * 100;
                        if (progressCallback != null)
                            progressCallback.onProgressCallback(progress);
                    }

                });

                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("TAG", "UploadSuccess");
                        // Hands over the store's raw result; unlike OssPublicService, no public
                        // address is built here.
                        if (successCallback != null)
                            successCallback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Log.d("TAG", "UploadFailure");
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
     * These callback types are distinct from OssPublicService's interfaces of the same names;
     * SuccessCallback here receives a PutObjectResult.
     */
    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }

    public interface SuccessCallback {
        void onSuccess(PutObjectResult result);
    }

    public interface FailureCallback {
        void onFailure();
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
}
