/*
 * Shows an onboarding leader page in a JS-bridge web view and answers the page's bridge calls:
 * close, onboard, selectImage, toast and share. For selectImage the picked image gets a scaled and
 * compressed local copy, which is uploaded to OSS with temporary credentials fetched when the view
 * is created; the public URL then goes back through the bridge callback. HTML file inputs go
 * through MyChromeWebClient, which stores the WebView's value callback, shows a
 * camera/gallery/video sheet and answers it in onActivityResult; cancel, denial and non-OK results
 * reply null and clear it. EventBus is registered in onCreateView and unregistered in
 * onDestroyView.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.quick_in.LeaderActivity;
import com.mellevel.bipolite.entity.ChooseDepartmentDataEntity;
import com.mellevel.bipolite.entity.CodeDataEntity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.ImageDataEntity;
import com.mellevel.bipolite.entity.JsDataEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.ReloadEvent;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.helper.oss.OssService;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ByteUtils;
import com.mellevel.bipolite.utils.ImgUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils;
import com.mellevel.bipolite.widget.picker.photo_picker.ShareDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.guide.OnboardDataEntity;
import com.mellevel.data.entity.guide.OnboardEntity;
import com.mellevel.data.entity.home.OssCredentialEntity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment whose only content is the bridge web view; onbackForward walks the page history before
 * finishing the host activity.
 */
public class LeaderFragment extends BaseBottomBackFragment {
    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;

    /**
     * Set in onCreate only when the host is a BaseActivity and null otherwise; the OSS progress
     * callback and uploadPhoto return early while it is null.
     */
    private LeaderActivity mContext;
    private String candidateId;

    /**
     * The id is kept in the arguments bundle under "CANDIDATE_ID" so it survives fragment
     * recreation; onCreate reads it back under the same key.
     */
    public static LeaderFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("CANDIDATE_ID", id);
        LeaderFragment fragment = new LeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaderActivity) getActivity();
        }
        // With no arguments candidateId stays null, and string concatenation in initWebView then
        // puts the text "null" into the page URL.
        Bundle argum = getArguments();
        if (argum != null) {
            candidateId = argum.getString("CANDIDATE_ID");
        }
    }

    /**
     * Kept from onCreateView so onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_flow_setting, container, false);
        // Binding must come first, because initWebView below reads bridgeWebView.
        unbinder = ButterKnife.bind(this, view);
        // Registration here pairs with the unregister call in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        // WeChat API handle used only by wechatShare; created here because it needs mContext.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);

        // Cached for the share links built in initDialog and wechatShare; initWebView reads its
        // own local copy of the same key.
        this.lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        initWebView();
        // The credential request is asynchronous, so ossService stays null until onNext runs, and
        // uploads asked for before then are dropped by uploadPhoto.
        initRequestCredential();
        return view;
    }

    /**
     * 请求阿里OssCredential
     */
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;

    /**
     * 请求上传凭证
     */
    private void initRequestCredential() {
        // Each credential response copies the key id, secret and token into fields and builds a
        // new OssService from them.
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {
            @Override
            public void onNext(OssCredentialEntity ossCredentialEntity) {
                entity = ossCredentialEntity;
                accessKeyId = entity.getAccessKeyId();
                accessKeySecret = entity.getAccessKeySecret();
                securityToken = entity.getSecurityToken();
                initUpload();
            }
        };
        // The request goes through the HomeDataHttpRequest singleton, wrapped with mContext; the
        // result arrives in the onNext above.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getOssCredential(new ServiceProgressSubscriber<>(ossSubscriber, mContext));
    }

    private OssCredentialEntity entity;
    private OssService ossService;
    /**
     * bucketName and endpoint set both the upload target and the public URL built in uploadPhoto,
     * so changing one changes both.
     */
    private String bucketName = "example-bucket";
    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    private void initUpload() {
        // Builds the client from the temporary key id, secret and security token, plus the fixed
        // endpoint and bucket.
        ossService = new OssService(mContext, accessKeyId, accessKeySecret, securityToken, endpoint, bucketName);
        ossService.initOSSClient();
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                if (mContext == null) {
                    return;
                }
            }
        });
    }

    /**
     * Runs from onCreateView and again on every ReloadEvent; each run reloads the URL with the
     * current token and language and registers the bridge handlers again.
     */
    private void initWebView() {
        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setDomStorageEnabled(true);
        // ws and webSetting are the same settings object, read twice from the web view.
        WebSettings ws = bridgeWebView.getSettings();
        ws.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // 支持通过Javascript打开新窗口，默认值 false
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0以上默认不支持Mixed Content
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Handles bridge messages sent with no handler name.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        // The token travels in the query string; for example candidateId=42, token=abc and lang=en
        // give .../leader-show?candidateId=42&token=abc&lang=en.
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");

        String url = "https://web.example/onboarding/leader-show?candidateId=" + candidateId + "&token=" + token + "&lang=" + lang;
        bridgeWebView.loadUrl(url);

        // Routes HTML file inputs on the page into the photo sheet and onActivityResult flow
        // below.
        bridgeWebView.setWebChromeClient(new MyChromeWebClient());
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // The page asks to close, and the host activity is finished.
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                back();
            }
        });
        bridgeWebView.registerHandler("onboard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload must be JSON shaped like OnboardEntity; Gson throws
                // JsonSyntaxException on malformed text, and a missing data object leaves
                // dataEntity null.
                OnboardDataEntity dataEntity = (new Gson()).fromJson(data, OnboardEntity.class).getData();
                Intent intent = new Intent();
                intent.setClass(mContext, GuideEmployeeInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("inviteeUser", dataEntity.getName());
                bundle.putString("departmentName", dataEntity.getDepartmentName());
                bundle.putString("departmentId", dataEntity.getDepartmentId());
                bundle.putString("ejaId", dataEntity.getCandidateId());
                // The notice id is left empty; the type "onboarding" matches the type that
                // choosePerson filters on.
                bundle.putString("noticeId", "");
                bundle.putString("type", "onboarding");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        bridgeWebView.registerHandler("selectImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is also stored on MyApp.getmFunction, in addition to being passed
                // on to initSave.
                MyApp.getmFunction = function;
                Album.image(mContext)
                        .singleChoice()
                        .widget(
                                Widget.newLightBuilder(mContext)
                                        .statusBarColor(Color.WHITE)
                                        .toolBarColor(Color.WHITE)
                                        .build()
                        )
                        .camera(true)
                        .columnCount(3)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // With singleChoice the result holds the picked file at index 0;
                                // its path and this bridge callback go to initSave.
                                initSave(result.get(0).getPath(), function);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();
            }
        });
        bridgeWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the page's text with "---" appended.
                ToastUtil.showToast(mContext, data + "---");
            }
        });
        bridgeWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens ShareDialog on the activity's fragment manager, with an empty tag.
                ShareDialog.newInstance().show(mContext.getFragmentManager(), "");
            }
        });
    }

    private IWXAPI iwxapi;
    private String lang;
    private ClipboardManager cm;

    /**
     * Builds a full-width bottom sheet with copy-link, WeChat chat, WeChat moments and cancel
     * rows; each row dismisses the sheet before acting.
     */
    private void initDialog() {
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);
        // Named shareRlCancel but bound to the copy row share_rl_copy; tapping it copies the link.
        RelativeLayout shareRlCancel = (RelativeLayout) contentView.findViewById(R.id.share_rl_copy);
        RelativeLayout shareRlWx = (RelativeLayout) contentView.findViewById(R.id.share_rl_wx);
        RelativeLayout shareRlPyq = (RelativeLayout) contentView.findViewById(R.id.share_rl_pyq);
        TextView shareTvCancel = (TextView) contentView.findViewById(R.id.share_tv_cancel);
        TextView shareTvCopy = (TextView) contentView.findViewById(R.id.share_tv_copy);
        TextView shareTvWx = (TextView) contentView.findViewById(R.id.share_tv_wx);
        TextView shareTvPyq = (TextView) contentView.findViewById(R.id.share_tv_pyq);

        // Labels come from SAKIUtils localisation keys, so the sheet follows the app language
        // rather than string resources.
        shareTvCopy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
        shareTvWx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
        shareTvPyq.setText(SAKIUtils.getLocalLanguage("9907M8"));
        shareTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        shareRlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The same URL is built in wechatShare; the two must be kept in step.
                ClipData mClipData = ClipData.newPlainText("url", "https://web.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false");
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
            }
        });
        shareRlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // When WeChat is not installed, a notice dialog is shown instead of sending a
                // request.
                boolean installed = PackageUtils.isWeChatAppInstalled(mContext);
                if (installed) {
                    wechatShare("WX");
                } else {
                    initUnInstallDialog();
                }
            }
        });
        shareRlPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                boolean installed = PackageUtils.isWeChatAppInstalled(mContext);
                if (installed) {
                    wechatShare("PYQ");
                } else {
                    initUnInstallDialog();
                }
            }
        });
        shareTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Params are read only after setContentView, because a view inflated with a null root has
        // no layout params until it is attached.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * 初始化无微信弹窗
     */
    private void initUnInstallDialog() {
        // Single-button notice: the cancel button is hidden and confirm only dismisses; nothing
        // happens when mContext is null.
        if (mContext != null) {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tips = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            tips.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
            TextView ok = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView cancel = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);
            cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            ok.setText(SAKIUtils.getLocalLanguage("D691JW"));
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a web page card to WeChat; "WX" picks a chat session and "PYQ" the moments timeline,
     * and any other type leaves scene at the request's default.
     */
    private void wechatShare(String type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://web.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = SAKIUtils.getLocalLanguage("WU3BJB");
        msg.description = SAKIUtils.getLocalLanguage("7UNNKS");
        // The thumbnail is decoded from the app icon drawable on each share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if ("WX".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("PYQ".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        iwxapi.sendReq(req);
    }

    /**
     * Takes the last path segment as the local name, so "/sdcard/DCIM/a.jpg" becomes "a.jpg" under
     * the app's pictures directory. If no external files directory exists, it uses bipolite on
     * external storage instead. A file of that name found there is uploaded as is, without
     * recompressing. The upload key comes from getObjectPortraitKey and does not depend on the
     * local name.
     */
    private void initSave(String activityResult, final CallBackFunction function) {
        final String name = getObjectPortraitKey();
        String str = activityResult.substring(activityResult.lastIndexOf("/") + 1);
        File f = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String filePath = null;
        File file = null;
        // getExternalFilesDir returns null when shared storage is unavailable, which is why this
        // fallback path exists.
        if (f == null) {
            file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "bipolite" + File.separator + str);
        } else {
            file = new File(f.getAbsolutePath() + File.separator + str);
        }
        // A file saved earlier under the same name, even from another source folder, is reused
        // here.
        if (file.exists()) {
            filePath = file.getAbsolutePath();
        } else {
            // 读取原图
            Bitmap orginBitmap = ByteUtils.getBitmapForFile(activityResult);
            // 缩放后压缩图片
            Bitmap cropBitmap = ByteUtils.resizeBitmap(orginBitmap, 500);
            // Decoded, resized with ByteUtils.resizeBitmap(…, 500), then compressed by
            // ByteUtils.comp before saving.
            Bitmap zipBitmap = ByteUtils.comp(cropBitmap);
            // 保存图片
            try {
                filePath = ImgUtils.saveFile(mContext, zipBitmap, str);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // If saving fails, the untouched original path is uploaded instead.
                filePath = activityResult;
            }
        }
        uploadPhoto(name, filePath, function);
    }

    /**
     * 上传照片
     *
     * @param filename 文件名
     * @param filePath 文件路径
     */
    private void uploadPhoto(String filename, String filePath, CallBackFunction function) {
        // Returns silently when the host is gone or the credentials have not arrived, and then the
        // bridge callback is never answered.
        if (mContext == null || ossService == null) {
            return;
        }
        ossService.beginUpload(mContext, filename, filePath);
        ossService.setSuccessCallback(new OssService.SuccessCallback() {
            @Override
            public void onSuccess(final PutObjectResult result) {
                // Posted to the UI thread so the toast and the bridge reply run there, whatever
                // thread the OSS callback uses.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String a = "https://" + bucketName + "." + endpoint + "/" + filename;
                        ImageDataEntity imageDataEntity = new ImageDataEntity();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.clear();
                        arrayList.add(a);
                        imageDataEntity.setData(arrayList);
                        Log.e("eee", new Gson().toJson(imageDataEntity));
                        function.onCallBack(imageDataEntity.toString());

                        Toast.makeText(mContext, "成功", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Key under common/images named by the current millisecond; two uploads started in the same
     * millisecond get the same key.
     */
    private static String getObjectPortraitKey() {
        return String.format("common/images/%s.png", System.currentTimeMillis());
    }

    /**
     * A null chooseList leaves the list empty. Only a list of exactly one department fills the
     * reply's data. Zero or several items, or JSON that parses to null, send a reply with no data.
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent event) {
        List<DataModel> list = new ArrayList<>();
        if (event.getChooseList() != null) {
            list = new Gson().fromJson(event.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        }
        ChooseDepartmentDataEntity dataEntity = new ChooseDepartmentDataEntity();
        if (list != null && list.size() == 1) {
            DataModel model = new DataModel();
            model.setId(list.get(0).getId());
            model.setName(list.get(0).getName());
            dataEntity.setData(model);
        }
        if (mFunction != null)
            mFunction.onCallBack(new Gson().toJson(dataEntity));
    }

    private CallBackFunction mFunction;

    /**
     * Only events of type "onboarding" are answered; other types are ignored.
     */
    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        JsDataEntity dataEntity = new JsDataEntity();
        CodeDataEntity codeDataEntity = new CodeDataEntity();
        codeDataEntity.setId(event.getId());
        codeDataEntity.setDisplayName(event.getName());
        codeDataEntity.setAvatar(event.getAvatar());
        dataEntity.setData(codeDataEntity);
        if ("onboarding".equals(event.getType()) && mFunction != null)
            mFunction.onCallBack(dataEntity.toString());
    }

    /**
     * Rebuilds the page by running initWebView again with freshly read token and language.
     */
    @Subscribe
    public void reload(ReloadEvent reloadEvent) {
        initWebView();
    }

    /**
     * Unregisters from EventBus, detaches the web view from its parent, clears its clients, turns
     * off JavaScript and clears the cache before destroy. ButterKnife unbinding comes last because
     * it nulls the bound views used above. Any exception during teardown is caught and ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("======onDestroyView========");
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null)
                mLLayout.removeView(bridgeWebView);
            if (bridgeWebView != null) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                //webview清除缓存
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Parent layout the web view is removed from in onDestroyView; bound from the online R class.
     */
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * Opens a system chooser for any openable image; the pick comes back under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void takePhoto() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Request codes that onActivityResult uses to tell camera, gallery and video results apart.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private final int VIDEO_CAPTURE = 9998;

    /**
     * Kept in fields because onActivityResult hands the stored uri to the page instead of reading
     * the camera's result intent.
     */
    private File cameraSavePath;//拍照照片路径
    private Uri uri;

    private void takeCamera() {
        //用于保存调用相机拍照后所生成的文件
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // 将拍照结果保存至cameraSavePath对应的Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);

    }

    private void takeVideo() {
        Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 0 asks for low quality, the size cap is 10 × 1024 × 1024 = 10485760 bytes and
        // the duration cap is 10 seconds.
        intentVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        intentVideo.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) (10 * 1024 * 1024));
        intentVideo.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  //设置拍摄时间
        startActivityForResult(intentVideo, VIDEO_CAPTURE);
    }

    /**
     * Bottom sheet 150dp tall and as wide as the screen, with capture, gallery and video options.
     * Each option dismisses first, then either runs at once when allow is set or asks for storage
     * permission with method code 0, 1 or 2. The result reaches the page later through
     * onActivityResult.
     */
    private void initPhotoPicker() {
        final View view = View.inflate(mContext, R.layout.dialog_choose_camera, null);
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        params.height = SizeUtils.dp2px(mContext, 150);
        window.setAttributes(params);
        TextView tvCapture = (TextView) view.findViewById(R.id.dialog_tv_capture);
        TextView tvGallery = (TextView) view.findViewById(R.id.dialog_tv_gallery);
        TextView tvCancel = (TextView) view.findViewById(R.id.dialog_tv_cancel);
        tvCapture.setText(SAKIUtils.getLocalLanguage("CKI3X5"));
        tvGallery.setText(SAKIUtils.getLocalLanguage("ARFV6E"));
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        LinearLayout videoLlay = (LinearLayout) view.findViewById(R.id.ll_video);
        videoLlay.setVisibility(View.VISIBLE);
        // Back presses and outside taps cancel the dialog; the WebView gets a null reply so its
        // file input does not stay waiting.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //处理webview不响应
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        });
        videoLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (allow) {
                    takeVideo();
                } else {
                    requestPermission(2);
                }
            }
        });
        tvCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (allow) {
                    takeCamera();
                } else {
                    requestPermission(0);

                }
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (allow) {
                    takePhoto();
                } else {
                    requestPermission(1);
                }
            }
        });
        // dismiss does not fire the OnCancelListener, so the cancel button sends its own null
        // reply before closing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //处理webview不响应
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts false, so the first tap on any option always asks for permission; after a grant it
     * stays true for the fragment's life.
     */
    private boolean allow;

    /**
     * method picks the action to run once permission is granted: 0 camera, 1 gallery, 2 video.
     */
    private void requestPermission(final int method) {
        // 请求系统存储权限
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    allow = true;
                    //拍照
                    if (method == 0) {
                        takeCamera();
                    } else if (method == 1) {
                        //相册
                        takePhoto();

                    } else if (method == 2) {
                        //录视频
                        takeVideo();
                    }
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                        allow = false;
                        showNormalDialog(getActivity());
                    } else {
                        allow = false;
                    }

                    //处理webview不响应
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                })
                .start();
    }

    /**
     * Offers a shortcut to the app's system settings; "no" just closes the dialog.
     */
    private void showNormalDialog(final Context context) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setIcon(R.drawable.app_icon_online);
        normalDialog.setTitle("去申请权限");
        normalDialog.setMessage("部分权限被你禁止了，可能误操作，可能会影响部分功能，是否去要去重新设置？");
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAppDetailSettingIntent(context);
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * 跳转到权限设置页
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent start even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the app details screen for this package; the FROYO branch covers
        // the remaining older levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results arriving with no pending file callback belong to no page request and are
        // ignored.
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;

        // Any non-OK result, such as the user backing out of the camera, sends null to both
        // callbacks and clears them.
        if (resultCode != Activity.RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (uploadMessageAboveL != null) {
                // The camera writes to the uri chosen in takeCamera, so that stored uri is what
                // gets sent.
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            Uri result = intent == null ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                // On 5.0 and above the intent goes to onActivityResultAboveL; older WebViews take
                // the single data URI.
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_CAPTURE) {
            Uri result = intent == null ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    // 网页选择文件时弹出拍照、相册、录像选择框
    public class MyChromeWebClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the callback will be answered later, here by the
            // dialog, permission or result code.
            uploadMessageAboveL = filePathCallback;
            initPhotoPicker();
            return true;
        }
    }

    /**
     * Builds the URI array from the clip items, then replaces it with the single data URI when one
     * is present. One picked image with data set gives a one-element array; several items with no
     * data give one entry each; a null intent sends null. The callback is cleared afterwards so
     * the next chooser starts clean.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onbackForward() {
        if (bridgeWebView != null) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();// 返回前一个页面
                return;
            } else {
                back();
            }
        }
    }

    /**
     * Finishes the host activity; this needs mContext to be non-null.
     */
    private void back() {
        mContext.finish();
    }
}
