/*
 * Downloads an APK and asks the system installer to open it, driving a non-cancelable progress
 * dialog built on the given context. upload() fetches the download address, initUpdateDialog()
 * shows the dialog and asks for storage permission, and setConfirm() starts loadFile() once
 * permission is granted and the network is up. The download callbacks update the shared view
 * fields, and success goes through successStatus() to openAPKFile(). The install intents are
 * started through a cast to ClaimAttachmentPreviewActivity, so the context passed in must be that
 * activity.
 */
package com.mellevel.bipolite.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAttachmentPreviewActivity;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.update.file.FileCallback;
import com.mellevel.bipolite.http.update.file.FileResponseBody;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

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

public class DownApkUtils {

    private LinearLayout mLLConfirm;
    private TextView tvConfirm;
    private TextView tvTip;
    private View mLine;
    private ProgressBar mProgressBar;
    private DialogPlus dialogPlus;

    /**
     * Set from the storage permission result; the confirm button checks it to decide between
     * starting the download and asking for permission again.
     */
    private boolean allow = false;

    private String downApkUrl;
    /**
     * The whole directory is deleted before each download, so anything else kept under it is lost
     * too.
     */
    private String destFileDir = new File(MyApp.getApp().getExternalFilesDir(null), "bipolite/bipo").getAbsolutePath();
    private String destFileName = null;
    private Context mContext;
    private PageDataSubscriberOnNext<String> subscriber;

    /**
     * Request codes handed to startActivityForResult, so the host activity can tell the
     * unknown-sources settings screen (11001) from the installer (11002) in onActivityResult.
     */
    private final int INSTALL_PACKAGES_REQUESTCODE = 11001;
    private final int GET_UNKNOWN_APP_SOURCES = 11002;
    /**
     * The last downloaded file, kept so openAPKFile() can be called again after the user grants
     * install permission in settings.
     */
    private File mFile;
    /**
     * Created once and reused; each loadFile() call sets the base URL on this builder again before
     * building.
     */
    private Retrofit.Builder retrofit;

    public DownApkUtils(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * 请求权限
     */
    private void requestPermission() {
        // A grant starts the download at once through setConfirm(); a denial only clears the flag
        // and leaves the dialog open, so tapping confirm asks again.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                   allow = true;
                   setConfirm();
                })
                .onDenied(permissions -> {
                   allow = false;
                })
                .start();
    }

    public void upload() {
        subscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String result) {
                // A null address leaves the dialog unshown and nothing further happens.
                if (result != null) {
                    downApkUrl = result;
                    destFileName = "workio_print_service.apk";
                    initUpdateDialog();
                }
            }
        };
        //请求更新地址
        ClaimHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getPrintService
                (new ServiceProgressSubscriber<>(subscriber, mContext));
    }


    /**
     * 初始化升级提示弹框
     */
    private void initUpdateDialog() {
        // The dialog needs an inflatable context; without one the update is skipped silently.
        if (mContext == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_out_of_distance, null,false);

        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)

                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(60, 0, 60, 0)
                .create();

        // The views are kept in fields because setConfirm() and the download callbacks update them
        // after this method returns.
        tvTip = view.findViewById(R.id.dialog_tv_tip);
        tvConfirm = view.findViewById(R.id.dialog_tv_confirm);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mLLConfirm = view.findViewById(R.id.ll_confirm);
        mLine = view.findViewById(R.id.line);

        tvTip.setText(SAKIUtils.getLocalLanguage("46NZXU"));
        tvConfirm.setText("");
        mLine.setVisibility(View.GONE);
        tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.confirm));
        tvConfirm.setEnabled(true);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allow) {
                    setConfirm();
                } else {
                    requestPermission();
                }
            }
        });
        dialogPlus.show();
        // Asking right after showing means that, if permission is already granted, the download
        // starts with no tap.
        requestPermission();
    }

    private void setConfirm() {
        // When offline the button stays enabled and shows retry text, so a later tap runs this
        // method again.
        if (!NetworkUtils.isAvailable(mContext)) {
            tvTip.setText(SAKIUtils.getLocalLanguage("9WBDVA"));
            tvConfirm.setText(SAKIUtils.getLocalLanguage("LUC0FO"));
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.confirm));
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        //显示正在更新
        tvTip.setText(SAKIUtils.getLocalLanguage("46NZXU"));
        tvConfirm.setText("");

        // Disabled so repeated taps cannot start parallel downloads; onFailure and successStatus
        // enable it again.
        tvConfirm.setEnabled(false);

        //删除现有文件
        FileUtils.deleteDir(destFileDir);

        //开始下载
        mProgressBar.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.GONE);
        loadFile(downApkUrl);
    }

    public void openAPKFile() {
        if (mFile == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri authority = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mFile);
                intent.setDataAndType(authority, "application/vnd.android.package-archive");

                // From Android O an app needs the user's consent to install packages; without it
                // the settings page opens and the method returns, so openAPKFile() has to run
                // again once consent is given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
            // Uses the for-result start when some activity can handle the intent; otherwise
            // startActivity fails and the catch below only logs the error.
            if (resInfoList.size() > 0) {//如果说存在能匹配上的activity
                ((ClaimAttachmentPreviewActivity)mContext).startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
            } else {
                mContext.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The "package:" URI opens the unknown-sources switch for this app itself instead of the
        // full list.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((ClaimAttachmentPreviewActivity)mContext).startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }
    /**
     * 下载文件
     *
     */
    private void loadFile(String downloadUrl) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder();
        }


        if (downloadUrl == null) {
            ToastUtil.showToast(mContext, "url为空");
            return;
        }
        String baseUrl = downloadUrl.substring(0, downloadUrl.lastIndexOf("/") + 1);
        IFileLoad iFileLoad = retrofit
                .baseUrl(baseUrl)
                .client(initOkHttpClient())
                .build()
                .create(IFileLoad.class);

        // The request path comes from the fixed @GET value in IFileLoad, resolved against the
        // base, so only the directory part of downloadUrl is used.
        Call<ResponseBody> call = iFileLoad.loadFile();
        call.enqueue(new FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(File file) {
                Log.d("zs", "请求成功");
                successStatus(file);
            }

            @Override
            public void onLoading(long progress, long total) {
                if (mProgressBar != null) {
                    // Converts byte counts to a 0-100 bar value: 512 of 2048 bytes gives 512 * 100
                    // / 2048 = 25.
                    mProgressBar.setProgress((int) (progress * 100 / total));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("zs", "请求失败");
                try {
                    if (tvTip != null) {
                        tvTip.setText(SAKIUtils.getLocalLanguage("9WBDVA"));
                    }
                    if (tvConfirm != null) {
                        tvConfirm.setText(SAKIUtils.getLocalLanguage("LUC0FO"));
                        tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.confirm));
                    }
                    // Re-enabling lets the user tap again, which runs setConfirm() and downloads
                    // afresh.
                    tvConfirm.setEnabled(true);
                } catch (Exception e) {

                }
            }
        });
    }

    private void successStatus(File file) {
        try {
            // Stored first so openAPKFile() can reach the file even if a later step throws.
            mFile = file;
            Log.e("complete", "complete");

            //完成  状态隐藏进度条，升级按钮恢复
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            if (mLine != null) {
                mLine.setVisibility(View.VISIBLE);
            }
            tvConfirm.setEnabled(true);
            // The installer is launched before the dialog is dismissed; if anything above throws,
            // the catch skips the dismiss and the dialog stays.
            openAPKFile();
            dialogPlus.dismiss();
        } catch (Exception e) {

        }
    }

    public interface IFileLoad {
        @GET("mopria_print_service.apk")
        Call<ResponseBody> loadFile();
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is raised to 100 seconds; read and write keep OkHttp's
        // defaults.
        builder.connectTimeout(100, TimeUnit.SECONDS);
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
}
