/*
 * Shows a web page in a JavaScript-bridged WebView, with a progress bar and the page title in the
 * toolbar. It also answers the page's file-upload requests through a bottom sheet offering camera,
 * gallery or video. onCreate reads url, title, tag and isConfirmLeave from the arguments.
 * onCreateView binds the views, configures the WebView, registers the "token" and "close" bridge
 * handlers and loads the URL. Back navigation walks the WebView history first, then either asks
 * for confirmation or leaves. Leaving posts a WebViewCloseEvent carrying tag and finishes the host
 * activity. An upload callback saved by the chrome client waits until onFileResult answers it,
 * from a cancel, a permission denial or an activity result.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.WebViewActivity;
import com.mellevel.bipolite.event.WebViewCloseEvent;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.utils.FileUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BaseBottomBackFragment {

    @BindView(R.id.bwv_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView tvTitle;

    private String title;
    private String url;
    private String tag;
    private boolean isConfirmLeave;
    /**
     * Used as the Context for dialogs and file lookups, and finished by doLeave.
     */
    private WebViewActivity mContext;
    /**
     * Record the component using the picture operation
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser. When both callbacks are set, onFileResult answers this one and not
     * uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The output Uri handed to the camera. onActivityResult reads it back here for camera results
     * instead of reading the result intent.
     */
    private Uri uri;
    private ObjectAnimator progressAnimator;
    private ObjectAnimator progressHideAnimator;
    /**
     * A request code for video, kept apart from 128 and 129 so onActivityResult can tell the three
     * pickers apart.
     */
    private static final int VIDEO_CAPTURE = 9998;
    Unbinder unbinder;
    /**
     * Becomes true once the permission request is granted, so later picks skip the request. It is
     * reset to false on any denial.
     */
    private boolean allow;
    private File cameraSavePath;

    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;

    /**
     * The arguments are read in onCreate under the keys "title", "url", "tag" and
     * "isConfirmLeave". A missing boolean reads as false.
     */
    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only when the host is a BaseActivity, and is then cast to
        // WebViewActivity. Otherwise it stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (WebViewActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            tag = bundle.getString("tag");
            isConfirmLeave = bundle.getBoolean("isConfirmLeave");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // Binding must come before initWebView, which uses bridgeWebView. The returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        //默认属性设置
        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true);
        //是否允许在WebView中访问文件
        webSetting.setAllowFileAccess(true);
        //是否允许通过file url加载的Javascript读取其他的本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript读取全部资源（包括文件,http,https）
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        //支持js
        webSetting.setJavaScriptEnabled(true);
        //加上自定义标识
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "WORKIO");
        // Lets page scripts open windows without a user gesture.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);

        //适配5.0不允许http和https混合使用情况
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // In compatibility mode an https page can still load some http sub-resources, for
            // example images.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This client feeds the progress bar, the toolbar title and the upload pickers.
        bridgeWebView.setWebChromeClient(new MyChromeWebClient());

        // Handlers are registered before loadUrl, so the page can call them as soon as it starts
        // running.
        initBridges();

        bridgeWebView.loadUrl(url);
    }

    private void initBridges() {
        // The default handler receives bridge messages that name no registered handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // "close" ignores its data and never calls back to the page. It just leaves.
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                doLeave();
            }
        });
    }

    /**
     * For example, after two page navigations the first two back presses move through history.
     * After that, isConfirmLeave decides between a dialog and leaving at once.
     */
    public void goBack() {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();// 返回前一个页面
        } else if (isConfirmLeave) {
            goBackWhenConfirm();
        } else {
            doLeave();
        }
    }

    private void doLeave() {
        // The event is posted before finish, so listeners get tag, which may be null if no tag was
        // passed. This lets them tell which web page closed.
        EventBus.getDefault().post(new WebViewCloseEvent(tag));
        mContext.finish();
    }

    private void goBackWhenConfirm() {
        // The dialog's texts are replaced with localized strings looked up by key, so the layout's
        // own text is not shown.
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        // Touching outside does not close it; the user must press one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialogTvTips = dialog.findViewById(R.id.dialog_tv_tips);
        dialogTvTips.setText(SAKIUtils.getLocalLanguage("WKZ9XP"));
        TextView dialogDeleteGroupCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView dialogDeleteGroupConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        dialogDeleteGroupCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialogDeleteGroupConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialogDeleteGroupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm leaves first and then dismisses. Cancel only dismisses and stays on the
                // page.
                doLeave();
                dialog.dismiss();
            }
        });
        dialogDeleteGroupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_back, R.id.toolbar_iv_close})
    public void onViewClicked(View view) {
        // Back follows the history-and-confirm rules. Close leaves at once, skipping both.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_back:
                goBack();
                break;
            case R.id.toolbar_iv_close:
                doLeave();
                break;
        }
    }

    @Override
    public void onbackForward() {
        // Goes through the same history-first logic as the toolbar back icon.
        goBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("======onDestroyView========");
        // The animators are stopped before unbind nulls progressBar. Cancelling the hide animator
        // still fires its end listener, which sets the bar's visibility.
        if (progressAnimator != null && progressAnimator.isRunning())
            progressAnimator.cancel();
        if (progressHideAnimator != null && progressHideAnimator.isRunning())
            progressHideAnimator.cancel();
        // The WebView is detached from its parent before destroy. Any exception is swallowed so
        // that unbind below still runs.
        try {
            ViewGroup parent = (ViewGroup) bridgeWebView.getParent();
            parent.removeView(bridgeWebView);
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
        } catch (Exception e) {

        }
        unbinder.unbind();
    }

    /**
     * chrome-client带加载进度
     */
    public class MyChromeWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Each progress report from the page goes to the animated progress bar.
            setProgress(newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each title the page reports replaces the toolbar text.
            tvTitle.setText(StringUtils.null2Length0(title));
        }

        //扩展浏览器上传文件
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The single-Uri callback waits here until onFileResult answers it with the choice
            // from the sheet.
            uploadMessage = uploadMsg;
            initPhotoPicker();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            initPhotoPicker();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            initPhotoPicker();
        }

        /**
         * Returning true takes ownership of the callback, which must then receive a value once,
         * even an empty one. onFileResult does this and then clears it. fileChooserParams is
         * ignored.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            initPhotoPicker();
            return true;
        }
    }

    private void setProgress(int newProgress) {
        // The bar is reset when a new load starts while it is hidden or fading. For example: bar
        // GONE, report 30, then the bar resets to 0, becomes visible and opaque, and animates to
        // 30. A later report of 100 animates to 100 and starts the fade.
        if (newProgress < 100 && (progressBar.getVisibility() != View.VISIBLE || progressBar.getAlpha() < 1.0f)) {
            if (progressHideAnimator != null && progressHideAnimator.isRunning())
                progressHideAnimator.cancel();
            progressBar.setProgress(0);
            progressBar.setAlpha(1.0f);
            progressBar.setVisibility(View.VISIBLE);
        }
        // A report of 100 that arrives while the bar is hidden does nothing, so a finished page
        // never flashes the bar.
        if (progressBar.getVisibility() != View.VISIBLE) return;
        setProgressWithAnimation(newProgress);
        if (newProgress == 100) finishProgressWithAnimation();
    }

    private void setProgressWithAnimation(int newProgress) {
        // Any running tween is cancelled so updates don't fight. The new 100 ms tween starts from
        // the bar's current value.
        if (progressAnimator != null && progressAnimator.isRunning())
            progressAnimator.cancel();
        // With a single target value, the animator reads the start from getProgress and writes
        // frames through setProgress on the wrapper.
        progressAnimator = ObjectAnimator.ofInt(new ProgressWrapper(progressBar), "progress", newProgress);
        progressAnimator.setDuration(100);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }


    private void finishProgressWithAnimation() {
        // A fade already under way is left running, so repeated reports of 100 do not restart it.
        if (progressHideAnimator != null && progressHideAnimator.isRunning())
            return;
        progressHideAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 0.0f);
        progressHideAnimator.setDuration(300);
        progressHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Going GONE after the fade is what setProgress checks to spot the next load.
                progressBar.setVisibility(View.GONE);
            }
        });
        progressHideAnimator.start();
    }

    /**
     * Exposes the bar's progress as a property named "progress" with a getter and setter, which
     * ObjectAnimator drives by name.
     */
    private static class ProgressWrapper {
        ProgressBar progressBar;

        public ProgressWrapper(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public int getProgress() {
            return progressBar.getProgress();
        }

        public void setProgress(int progress) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * 打开相册选取照片
     */
    private void takePhoto() {
        // Only openable image content is offered, wrapped in a chooser. The picked Uri comes back
        // in the result intent's data.
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, "Image Chooser");
        startActivityForResult(wrapperIntent, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 打开相机拍照
     */
    private void takeCamera() {
        // The photo file goes in the external storage root and is named with the current time in
        // milliseconds plus ".jpg".
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //设置7.0中共享文件
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName()
                    + ".fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // The camera writes into uri. onActivityResult then passes that stored field on for this
        // request code.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    private void takeVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality. The size limit is 10 * 1024 * 1024 = 10485760 bytes.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10 * 1024 * 1024L);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, VIDEO_CAPTURE);
    }

    private void initPhotoPicker() {
        // The sheet is a bottom-docked dialog as wide as the screen and 150 dp tall, with
        // localized labels.
        View popView = View.inflate(mContext, R.layout.dialog_choose_camera, null);
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.setContentView(popView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽度填充屏幕
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        //窗口的高度
        lp.height = SizeUtils.dp2px(mContext, 150);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        TextView tvCapture = (TextView) popView.findViewById(R.id.dialog_tv_capture);
        TextView tvGallery = (TextView) popView.findViewById(R.id.dialog_tv_gallery);
        TextView tvCancel = (TextView) popView.findViewById(R.id.dialog_tv_cancel);

        tvCapture.setText(SAKIUtils.getLocalLanguage("CKI3X5"));
        tvGallery.setText(SAKIUtils.getLocalLanguage("ARFV6E"));
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        LinearLayout llVideo = popView.findViewById(R.id.ll_video);
        // The video option is made visible explicitly for this picker.
        llVideo.setVisibility(View.VISIBLE);

        // Runs for the back key or a touch outside, but not for dismiss(). It answers the page
        // with nothing, so its chooser does not stay pending.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onFileResult(null);
            }
        });

        // Each option closes the sheet first. Without permission it asks, passing 2 for video, 0
        // for camera and 1 for gallery, and the action runs only on grant.
        llVideo.setOnClickListener(v -> {
            dialog.dismiss();
            if (allow) {
                takeVideo();
            } else {
                requestPermission(2);
            }
        });

        tvCapture.setOnClickListener(v -> {
            dialog.dismiss();
            if (allow) {
                takeCamera();
            } else {
                requestPermission(0);
            }
        });

        tvGallery.setOnClickListener(v -> {
            dialog.dismiss();
            if (allow) {
                takePhoto();
            } else {
                requestPermission(1);
            }
        });


        tvCancel.setOnClickListener(v -> {
            // The callback is answered before dismiss. dismiss does not fire onCancel, so the page
            // gets one answer.
            onFileResult(null);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void requestPermission(int i) {
        // Storage and camera are requested together for every option, gallery included. i picks
        // the action to run on grant.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(permissions -> {
                    allow = true;
                    if (i == 0) {
                        takeCamera();
                    } else if (i == 1) {
                        takePhoto();
                    } else if (i == 2) {
                        takeVideo();
                    }
                })
                .onDenied(permissions -> {
                    // If the user has blocked the prompt for good, a dialog offers the app
                    // settings. Either way the page is answered with nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                        allow = false;
                        showNormalDialog(getActivity());
                    }
                    allow = false;
                    onFileResult(null);
                })
                .start();
    }

    private void showNormalDialog(Context context) {
        // The positive button opens the app's details screen. The negative button only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.app_icon_online);
        builder.setTitle(SAKIUtils.getLocalLanguage("JIRS9R"));
        builder.setMessage(SAKIUtils.getLocalLanguage("H2EFIA"));
        builder.setPositiveButton(SAKIUtils.getLocalLanguage("I45P8T"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getAppDetailSettingIntent(context);
            }
        });
        builder.setNegativeButton(SAKIUtils.getLocalLanguage("CBYJ2X"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 跳到设置界面
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and up the public app-details action is used. The else branch covers only API 8
        // and below.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK answers the page with nothing. Gallery and video take
        // the Uri from data, while the camera uses the stored uri.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                onFileResult(uri);
            } else {
                onFileResult(null);
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                onFileResult(data.getData());
            } else {
                onFileResult(null);
            }
        } else if (requestCode == VIDEO_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                onFileResult(data.getData());
            } else {
                onFileResult(null);
            }
        }
    }

    void onFileResult(Uri uri) {
        Uri uri2 = null;

        if (uri != null) {
            String path = FileUtil.getPath(mContext, uri);
            if (StringUtils.isNotEmpty(path)) {
                uri2 = Uri.fromFile(new File(path));
            }
        }
        // The array callback gets [fileUri] or an empty array, and the older callback gets the Uri
        // or null. Each is cleared after use, so a second call in the same pick does nothing.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uri2 != null ? new Uri[]{uri2} : new Uri[]{});
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri2);
            uploadMessage = null;
        }
    }
}
