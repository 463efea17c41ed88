/*
 * Shows the payslip list page in a bridged WebView and passes the cached employee, token, language
 * and company values to it as query parameters. The page calls back through named bridge handlers:
 * token and refresh-token requests, a print request carrying a JSON name and URL, and a close
 * request. A print request resolves the named file inside the public Downloads folder and drops
 * names that would land outside it. It then opens either a preview screen or a download screen.
 * Back presses walk the WebView history first, and close or the final back posts a PaySlipEvent
 * before finishing the host activity.
 */
package com.mellevel.bipolite.fragment.payslip;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.payslip.PaySlipActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAttachmentPreviewActivity;
import com.mellevel.bipolite.entity.PdfUrlEntity;
import com.mellevel.bipolite.event.PaySlipEvent;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.jsbridge.handler.RefreshTokenBridgeHandler;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DeleteUtil;
import com.mellevel.bipolite.utils.FileUtils;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PaySlipFragment extends BaseBottomBackFragment {

    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;

    /**
     * Holds the view bindings made in onCreateView; it is released in onDestroyView only after the
     * WebView has been torn down.
     */
    Unbinder unbinder;

    private CallBackFunction mFunction;

    private OssFilesService ossService;

    /**
     * Host activity, set in onCreate; it serves as the Context for the upload service and both
     * intents, and close and back finish it.
     */
    private PaySlipActivity mContext;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * Name from the latest print request; getLocalFile and both intent builders read it, so the
     * print handler sets it before calling any of them.
     */
    private String mFileName;

    /**
     * The arguments bundle stays empty because the fragment reads all its inputs from the cache
     * when the view is created.
     */
    public static PaySlipFragment newInstance() {
        Bundle args = new Bundle();
        PaySlipFragment fragment = new PaySlipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (PaySlipActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_flow_setting, container, false);
        // Binding must come before initWebView, which uses bridgeWebView; initUpload needs
        // mContext, which onCreate has already set.
        unbinder = ButterKnife.bind(this, view);
        initPermission();
        initUpload();
        initWebView();
        return view;
    }

    private void initPermission() {
        // Asks for the storage permission group at runtime; both outcomes are ignored, so the page
        // loads whether or not it is granted.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {
                })
                .start();
    }

    private void initUpload() {
        // The progress callback only logs and returns early once mContext is null; the init
        // callback does nothing.
        ossService = new OssFilesService(mContext);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {

            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) {
                    return;
                }
            }


            @Override
            public void onSuccessInitCallback() {

            }
        });
    }

    private void initWebView() {

        // If a cache lookup yields null, string concatenation puts the text null into the query
        // below.
        final String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        final String loginToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        final String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        final String currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源

        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件

        // 是否允许通过file url加载的Javascript读取本地文件

        webSetting.setAllowFileAccessFromFileURLs(false);

        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)

        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // Mixed-content mode exists only from Lollipop on; here it keeps plain http resources off
        // the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Messages sent without a handler name go to this default handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // The query carries employee id, token, language and company id in that order, with the
        // values appended unencoded.
        String url = "https://h5.example/payslip/payslipList"
                + "?employeeId=" + employeeId + "&token=" + loginToken + "&lang=" + currentLanguage + "&companyId=" + companyId;
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        //h5向java端传递token信息
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        bridgeWebView.registerHandler("refreshToken", new RefreshTokenBridgeHandler());
        //打印
        bridgeWebView.registerHandler("print", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // The data is JSON mapped onto PdfUrlEntity: url is the remote file, and name
                // becomes mFileName for every later step.
                Gson gson = new Gson();
                PdfUrlEntity pdfUrlEntity = gson.fromJson(data, PdfUrlEntity.class);

                String fileUrl = pdfUrlEntity.getUrl();
                mFileName = pdfUrlEntity.getName();

                // Stops if the name resolves outside Downloads, so no delete, preview or download
                // runs for it.
                if (!isInsideDownloads(getLocalFile())) {
                    return;
                }

                // When a name is given, any earlier copy in Downloads is deleted before the
                // existence check below.
                if (!TextUtils.isEmpty(mFileName)) {
                    if (FileUtils.isFileExists(getLocalFile().getPath())) {
                        DeleteUtil.delete(getLocalFile().getPath());
                    }
                }

                // Previews when a file is still present at the path; otherwise it opens the
                // download screen with the remote URL.
                if (FileUtils.isFileExists(getLocalFile().getPath())) {
                    initIntentPreview();
                } else {
                    initIntent(fileUrl);
                }
            }
        });

        //关闭
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts PaySlipEvent first so that listeners such as the password screen can
                // finish before this activity closes.
                EventBus.getDefault().post(new PaySlipEvent());
                mContext.finish();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mLLayout != null) {
                mLLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    @Override
    public void onbackForward() {
        if (bridgeWebView != null) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
            } else {
                EventBus.getDefault().post(new PaySlipEvent());
                mContext.finish();
            }
        }
    }

    /**
     * Built fresh on each call, so it always follows the current mFileName; for example,
     * payslip.pdf gives Downloads/payslip.pdf.
     */
    private File getLocalFile() {

        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);

    }

    /**
     * Compares canonical paths so that dot segments are resolved. If Downloads is
     * /sdcard/Download, the name a.pdf gives /sdcard/Download/a.pdf and true, while ../a.pdf gives
     * /sdcard/a.pdf and false. An IOException counts as outside.
     */
    private boolean isInsideDownloads(File file) {
        try {
            String base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator stops a sibling such as /sdcard/Download2 from matching the
            // prefix; an empty name resolves to the base itself.
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Passes only the file name, under the key fileName.
     */
    private void initIntentPreview() {
        Intent intent = new Intent();
        intent.setClass(mContext, ClaimAttachmentPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fileName", mFileName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Passes the remote url, the entry tag payslip and the name to save under as downloadName.
     */
    private void initIntent(String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, ClaimAccessoryDownloadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("entry", "payslip");
        bundle.putString("downloadName", mFileName);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
