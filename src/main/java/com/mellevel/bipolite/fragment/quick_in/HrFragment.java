/*
 * Hosts a JS-bridge WebView that shows an onboarding web page for one candidate inside HrActivity,
 * and answers the page's bridge calls: closing, opening the employee-info screen, picking and
 * uploading an image, showing toasts and sharing. onCreate reads the candidate id from the
 * arguments. onCreateView binds the views, registers with EventBus, builds the WebView and
 * requests OSS credentials; when those credentials arrive, they create the OssService that image
 * uploads need. HTML file inputs go through MyChromeWebClient, which stores the page's
 * ValueCallback in a field and shows a bottom picker; the pick comes back in onActivityResult,
 * where the callback gets its value and the field is cleared. EventBus events are relayed to the
 * page or rebuild the WebView, and onDestroyView unregisters and tears down the WebView.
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
import android.view.KeyEvent;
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
import com.mellevel.bipolite.activity.quick_in.HrActivity;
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
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Overrides onbackForward from its base class, near the end of the class, so the Back key first
 * walks the WebView history before it closes the host activity.
 */
public class HrFragment  extends BaseBottomBackFragment {

    /**
     * Bound by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;
    /**
     * Resolved from the R class of the online package rather than this module's R; onDestroyView
     * removes the WebView from this layout before destroying it.
     */
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * CandidateId
     */
    private String candidateId;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot;
     * VIDEO_CAPTURE below is the third code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Single-Uri callback handed over by the legacy openFileChooser overloads; the handlers below
     * pass it a value, null when nothing was picked, and then set the field back to null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Array callback from onShowFileChooser; it is handled the same way as uploadMessage, and
     * onActivityResult checks it first when both are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * File the camera app is told to write to; takeCamera creates a new one for each shot.
     */
    private File cameraSavePath;
    /**
     * Uri for cameraSavePath, either a FileProvider content Uri or a file Uri; on a camera result
     * it goes back to the page as is, because the camera writes to it rather than returning data.
     */
    private Uri uri;

    /**
     * Set only when the host is a BaseActivity; otherwise it stays null, which is why the upload
     * paths check it before use.
     */
    private HrActivity mContext;
    /**
     * Credential fields below are filled in ossSubscriber.onNext and then read once by initUpload.
     */
    private OssCredentialEntity entity;
    private String accessKeyId;
    private String securityToken;
    private OssService ossService;
    private String accessKeySecret;
    /**
     * Endpoint and bucket are passed to OssService, and uploadPhoto also joins them to build the
     * public URL of an uploaded image.
     */
    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private String bucketName = "static-litedev";
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;
    /**
     * Becomes true only after requestPermission is granted; until then every picker choice first
     * goes through the storage permission request. It lives only as long as this fragment
     * instance.
     */
    private boolean allow;
    /**
     * Request code for video capture, checked in onActivityResult next to the two file codes.
     */
    private final int VIDEO_CAPTURE = 9998;
    /**
     * Returned by ButterKnife.bind and released at the end of onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Language read from ACache in onCreateView; it is put into the share link used by both the
     * copy action and the WeChat share.
     */
    private String lang;

    /**
     * 监听h5页面点击事件
     */
    private CallBackFunction mFunction;
    /**
     * Created in onCreateView and used only by wechatShare to send the request.
     */
    private IWXAPI iwxapi;
    /**
     * Clipboard service, fetched once in onCreateView for the copy-link action in initDialog.
     */
    private ClipboardManager cm;

    /**
     * Puts the id in the arguments Bundle under the key that onCreate reads back, so the value is
     * still there when the framework recreates the fragment.
     */
    public static HrFragment newInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString("CANDIDATE_ID", id);
        HrFragment fragment = new HrFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the host is not a BaseActivity, mContext stays null and later calls that need it
        // may fail or return early.
        if (getActivity() instanceof BaseActivity) {
            mContext = (HrActivity) getActivity();
        }
        // Without arguments, candidateId stays null, and string concatenation then writes the text
        // "null" into the page URL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            candidateId = bundle.getString("CANDIDATE_ID");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_flow_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is undone in onDestroyView; EventBus throws when the same subscriber
        // registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // The WeChat API must exist before any share button calls wechatShare.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WebView is built first; the credential request that follows is asynchronous, and
        // until its onNext runs ossService stays null, so uploadPhoto returns without uploading.
        initWebView();
        initRequestCredential();
        return view;
    }

    /**
     * 请求凭证
     */
    private void initRequestCredential() {
        // onNext copies the three credential values from the entity and only then calls
        // initUpload, which reads those fields.
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {

            @Override
            public void onNext(OssCredentialEntity entity) {
                HrFragment.this.entity = entity;
                accessKeyId = HrFragment.this.entity.getAccessKeyId();
                accessKeySecret = HrFragment.this.entity.getAccessKeySecret();
                securityToken = HrFragment.this.entity.getSecurityToken();
                initUpload();
            }
        };
        // The wrapped subscriber receives the OssCredentialEntity through onNext once the request
        // completes.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getOssCredential(
                new ServiceProgressSubscriber<OssCredentialEntity>(ossSubscriber, mContext)
        );
    }

    /**
     * 上传
     */
    private void initUpload() {
        // Builds the client from the temporary key id, secret and security token; initOSSClient
        // runs right after, before any upload can reach this service.
        ossService = new OssService(mContext, accessKeyId, accessKeySecret, securityToken, endpoint, bucketName);
        ossService.initOSSClient();
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                if (mContext == null)
                    return;

            }
        });
    }

    /**
     * Reads token, company id and employee id from ACache, configures the WebView, loads the
     * onboarding page and registers every bridge handler. It runs from onCreateView and again on
     * each ReloadEvent, so the same WebView reloads the page and registers its handlers again.
     */
    private void initWebView() {
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        WebSettings webSettings = bridgeWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Lets page script call window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from Lollipop; ALWAYS_ALLOW lets the HTTPS page load
        // HTTP sub-resources as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // DefaultHandler receives bridge messages whose handler name is not registered below.
        bridgeWebView.setDefaultHandler(new DefaultHandler());

        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        String url = null;
        // The query carries candidate, company, employee, token and language; archiveStatus=false
        // and close=true are fixed flags sent to the page.
        url = "https://portal.example/onboarding/employee?" +
                "candidateId=" + candidateId +
                "&archiveStatus=false" +
                "&companyId=" + companyId +
                "&employeeId=" + employeeId +
                "&token=" + token +
                "&lang=" + language +
                "&close=true";

        bridgeWebView.loadUrl(url);

        // The chrome client is what turns HTML file inputs into the native picker dialog.
        bridgeWebView.setWebChromeClient(new MyChromeWebClient());

        bridgeWebView.registerHandler("token", new TokenBridgeHandler());

        // The "close" call from the page finishes the host activity through back().
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                back();

            }
        });
        // "onboard" parses the JSON payload into OnboardEntity and opens GuideEmployeeInfoActivity
        // with the name, department and candidate id. The type extra "onboarding" matches the only
        // type that choosePerson forwards back to the page.
        bridgeWebView.registerHandler("onboard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Gson throws on malformed JSON, and a payload with no data object makes
                // onboardDataEntity null, so the getName call below fails.
                OnboardEntity onboardEntity = new Gson().fromJson(data, OnboardEntity.class);
                OnboardDataEntity onboardDataEntity = onboardEntity.getData();
                Intent intent = new Intent();
                intent.setClass(mContext, GuideEmployeeInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("inviteeUser", onboardDataEntity.getName());
                bundle.putString("departmentName", onboardDataEntity.getDepartmentName());
                bundle.putString("departmentId", onboardDataEntity.getDepartmentId());
                // The candidate id travels under the key "ejaId", and noticeId is always passed as
                // an empty string for this flow.
                bundle.putString("ejaId", onboardDataEntity.getCandidateId());
                bundle.putString("noticeId", "");
                bundle.putString("type", "onboarding");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // "selectImage" opens the album for a single image, with a camera entry and three columns.
        // The chosen path goes to initSave along with the page's function, so the uploaded URL is
        // answered to this same call.
        bridgeWebView.registerHandler("selectImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The function is also stored in MyApp.getmFunction, a static field that the whole
                // app can reach.
                MyApp.getmFunction = function;
                Album.image(mContext) // Image selection.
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
                                // singleChoice means the result list holds exactly the one chosen
                                // file, so index 0 is that file.
                                String path = result.get(0).getPath();
                                initSave(path, function);
                            }
                        })
                        .onCancel(new Action<String>() {
                            // Cancelling does nothing, so the page's callback for this call is
                            // never invoked.
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();
            }
        });

        /**
         * 显示toast
         */
        bridgeWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page text is shown with the suffix "---" added.
                ToastUtil.showToast(mContext, data + "---");
            }
        });
        /**
         * 分享
         */
        bridgeWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows ShareDialog through the activity's FragmentManager with an empty tag; the
                // in-class share sheet built by initDialog is not used here.
                ShareDialog.newInstance().show(mContext.getFragmentManager(),"");
            }
        });

    }

    /**
     * 分享dialog
     */
    private void initDialog() {
        // Bottom-sheet share menu with copy-link, WeChat chat, WeChat moments and cancel rows; all
        // labels come from SAKIUtils.getLocalLanguage keys.
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);
        RelativeLayout shareRlCopy = (RelativeLayout) contentView.findViewById(R.id.share_rl_copy);
        RelativeLayout shareRlWx = (RelativeLayout) contentView.findViewById(R.id.share_rl_wx);
        RelativeLayout shareRlPyq = (RelativeLayout) contentView.findViewById(R.id.share_rl_pyq);
        TextView shareTvCancel = (TextView) contentView.findViewById(R.id.share_tv_cancel);
        TextView tv_share_copy = (TextView) contentView.findViewById(R.id.share_tv_copy);
        TextView tv_share_wx = (TextView) contentView.findViewById(R.id.share_tv_wx);
        TextView tv_share_friend = (TextView) contentView.findViewById(R.id.share_tv_pyq);

        tv_share_copy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
        tv_share_wx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
        tv_share_friend.setText(SAKIUtils.getLocalLanguage("9907M8"));//朋友圈
        shareTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20")
        );


        // Each row dismisses the sheet before acting, so the sheet is gone before the WeChat share
        // or the not-installed notice appears.
        shareRlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                //将数据放到粘贴板上
                ClipData primaryClip = ClipData.newPlainText("url", "https://portal.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false");
                cm.setPrimaryClip(primaryClip);
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
            }
        });
        shareRlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Shares only when WeChat is installed; otherwise the not-installed notice opens.
                if (PackageUtils.isWeChatAppInstalled(mContext))
                    wechatShare("WX");
                else {
                    initUnInstallDialog();
                }
            }
        });
        shareRlPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (PackageUtils.isWeChatAppInstalled(mContext))
                    wechatShare("PYQ");
                else {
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
        // An inflated view gets layout params only after it is attached, which setContentView
        // does; read earlier, this call would return null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the screen width makes the bottom sheet span the whole display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * 初始化弹窗
     */
    private void initUnInstallDialog() {
        // Returns when there is no host activity, because the dialog needs it as its Context.
        if (mContext == null) return;
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog,
                R.layout.dialog_xcx);
        // 点击外部无法取消
        dialog.setCanceledOnTouchOutside(false);
        // Views are looked up after show() so that the dialog's content is in place.
        dialog.show();
        TextView dialog_setting_tv_tips = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
        dialog_setting_tv_tips.setText(SAKIUtils.getLocalLanguage("TN0Y58")
        );
        TextView dialog_setting_tv_confirm = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
        TextView dialog_setting_tv_cancel = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);
        dialog_setting_tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20")
        );
        dialog_setting_tv_confirm.setText(SAKIUtils.getLocalLanguage("D691JW")
        );
        dialog_setting_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Hiding cancel leaves one confirm button, which only dismisses; touching outside cannot
        // close the dialog.
        dialog_setting_tv_cancel.setVisibility(View.GONE);
    }

    /**
     * 分享到微信
     *
     * @param type
     */
    private void wechatShare(String type) {
        //初始化一个wxwebpageobiect并填入url
        WXWebpageObject object = new WXWebpageObject();
        // Same link as the copy action, built with the language cached in onCreateView.
        object.webpageUrl = "https://portal.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false";
        //用wxwebpageobiect对象初始化以一个iwxmediaobject对象
        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = SAKIUtils.getLocalLanguage("WU3BJB");
        mediaMessage.description = SAKIUtils.getLocalLanguage("7UNNKS");
        // The app icon bitmap becomes the thumbnail of the shared card.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        mediaMessage.setThumbImage(bmp);
        //初始化一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        //SenMessageToWX.Req.WXSceneTimeline 代表发送到朋友圈，WXSceneSession 代表发送到朋友
        if ("WX".equals(type))
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else if ("PYQ".equals(type))
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    /**
     * 保存和上传图片
     *
     * @param path
     */
    private void initSave(String path, CallBackFunction function) {
        // A new object key for each upload, such as common/images/<millis>.png; the local file
        // name below is used only for the compressed copy kept on the device.
        final String ossKey = getObjectPortraitKey();
        // Takes the text after the last '/'; a path with no slash keeps the whole string, since
        // lastIndexOf gives -1 and adding 1 gives 0.
        final String fileName = path.substring(path.lastIndexOf("/") + 1);
        // The app's own pictures folder is null when external storage is unavailable, and the code
        // then uses a "bipolite" folder at the root of external storage.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file;
        String savePath = null;
        if (dir == null) {
            file = new File(Environment.getExternalStorageDirectory().getPath() +
                    File.separator + "bipolite" + File.separator + fileName);
        } else {
            file = new File(dir.getAbsolutePath() + File.separator + fileName);
        }

        // A file already at the target path is uploaded as it is, without being compressed again.
        if (file.exists()) {
            savePath = file.getAbsolutePath();
        } else {
            // ByteUtils decodes the picked file, resizes it with the argument 500 and compresses
            // it; ImgUtils then saves the result under the same file name.
            Bitmap bitmap = ByteUtils.comp(ByteUtils.resizeBitmap(ByteUtils.getBitmapForFile(path), 500));
            // If saving throws, the originally picked file is uploaded instead.
            try {
                savePath = ImgUtils.saveFile(mContext, bitmap, fileName);
            } catch (Throwable e) {
                e.printStackTrace();
                savePath = path;
            }
        }
        // The upload uses the generated ossKey, not the local file name.
        uploadPhoto(ossKey, savePath, function);
    }

    /**
     * 上传图片
     *
     * @param filename
     * @param localPath
     */
    private void uploadPhoto(final String filename, final String localPath, final CallBackFunction function) {
        // When credentials have not arrived or there is no host, the call returns silently and the
        // page's function never gets an answer.
        if (mContext == null || ossService == null)
            return;
        ossService.beginUpload(mContext, filename, localPath);
        ossService.setSuccessCallback(new OssService.SuccessCallback() {
            @Override
            public void onSuccess(PutObjectResult putObjectResult) {
                // Delivery is posted to the UI thread because both the Toast and the bridge
                // callback into the WebView must run there.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String imgUrl = "https://" + bucketName + "." + endpoint + "/" + filename;
                        ImageDataEntity imageDataEntity = new ImageDataEntity();
                        ArrayList<String> list = new ArrayList<>();
                        list.clear();
                        list.add(imgUrl);
                        imageDataEntity.setData(list);
                        Log.e("eee", new Gson().toJson(imageDataEntity));
                        function.onCallBack(imageDataEntity.toString());
                        Toast.makeText(mContext, "成功", Toast.LENGTH_LONG).show();
                    }
                });

            }
        });
    }

    /**
     * 计算上传头像的image名称
     *
     * @return
     */
    private static String getObjectPortraitKey() {
        // The key is built from the current milliseconds, so two calls in the same millisecond
        // produce the same key.
        return String.format("common/images/%s.png", System.currentTimeMillis());

    }

    /**
     * Parses the event's JSON list into DataModel entries and copies id and name only when exactly
     * one entry was chosen. With zero or several entries the entity is sent with no data,
     * serialized by Gson.
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent event) {
        List<DataModel> mlist = new ArrayList<>();
        if (event.getChooseList() != null)
            mlist = new Gson().fromJson(event.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        DataModel dataModel;
        ChooseDepartmentDataEntity chooseDepartmentDataEntity = new ChooseDepartmentDataEntity();

        if (mlist != null && mlist.size() == 1) {
            dataModel = new DataModel();
            dataModel.setId(mlist.get(0).getId());
            dataModel.setName(mlist.get(0).getName());
            chooseDepartmentDataEntity.setData(dataModel);
        }
        if (mFunction != null)
            mFunction.onCallBack(new Gson().toJson(chooseDepartmentDataEntity));
    }


    /**
     * Wraps id, display name and avatar in a JsDataEntity and forwards it only for events of type
     * "onboarding", the type the onboard handler passes to the info screen.
     */
    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        JsDataEntity jsDataEntity = new JsDataEntity();
        CodeDataEntity codeDataEntity = new CodeDataEntity();
        codeDataEntity.setId(event.getId());
        codeDataEntity.setDisplayName(event.getName());
        codeDataEntity.setAvatar(event.getAvatar());
        jsDataEntity.setData(codeDataEntity);
        if ("onboarding".equals(event.getType()) && mFunction != null)
            mFunction.onCallBack(jsDataEntity.toString());

    }


    /**
     * Rebuilds the WebView from the cached token and ids, reloading the page with its current
     * values.
     */
    @Subscribe
    public void reload(ReloadEvent event) {
        initWebView();
    }

    /**
     * The three openFileChooser methods are not overrides; older WebView versions find them by
     * name. onShowFileChooser is the public API from Lollipop on, and returning true there
     * promises the WebView that its callback will be called.
     */
    public class MyChromeWebClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;

            initPhotoPicker();
        }
        public void openFileChooser( ValueCallback valueCallback, String acceptType ) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            initPhotoPicker();
            return true;
        }
    }

    /**
     * Tears down in this order: unregister from EventBus, detach the WebView, clear its clients,
     * turn off JavaScript, clear the cache, remove its children, destroy it and unbind. Any
     * exception is ignored, and the steps after the one that threw are skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("======onDestroyView========");
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                // The WebView is taken out of its parent before destroy() is called on it.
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
            // Unbinding comes last because the steps above still use the bound fields.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }


    /**
     * ACTION_GET_CONTENT with an image MIME type shows a system chooser; its result returns under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void takePhoto() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        // The photo target is <millis>.jpg at the root of external storage.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N, passing a file Uri in an intent throws FileUriExposedException, so a
        // FileProvider Uri with the authority "<package>.fileprovider" is used and the camera app
        // is given read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", cameraSavePath);
            // 授予目标应用临时读取权限
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePictureIntent, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * 录视频
     */
    private void takeVideo() {
        Intent takeVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);    //质量级别0或1，0最低。清晰度不高，文件大小。 默认值为1
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        takeVideo.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10 * 1024 * 1024L);  //指定视频的最大大小(以字节为单位)10M
        takeVideo.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);         //限制持续时间。10s
        startActivityForResult(takeVideo, VIDEO_CAPTURE);
    }

    /**
     * Builds a bottom dialog, full screen width and 150 dp tall, with camera, gallery, cancel and
     * a video row that is made visible here. Each choice either runs directly or asks for storage
     * permission first.
     */
    private void initPhotoPicker() {
        View outerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_camera, null);
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.setContentView(outerView);
        dialog.setCanceledOnTouchOutside(true); // 设置点击弹窗外的区域可以dismiss
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        //设置弹窗的位置和宽高
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SizeUtils.dp2px(mContext, 150);
        window.setAttributes(lp);
        TextView dialog_tv_capture = (TextView) outerView.findViewById(R.id.dialog_tv_capture);
        TextView dialog_tv_gallery = (TextView) outerView.findViewById(R.id.dialog_tv_gallery);
        TextView dialog_tv_cancel = (TextView) outerView.findViewById(R.id.dialog_tv_cancel);
        dialog_tv_capture.setText(SAKIUtils.getLocalLanguage("CKI3X5"));
        dialog_tv_gallery.setText(SAKIUtils.getLocalLanguage("ARFV6E"));
        dialog_tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        LinearLayout ll_video = (LinearLayout) outerView.findViewById(R.id.ll_video);
        ll_video.setVisibility(View.VISIBLE);
        // onCancel runs only for Back or an outside touch, not for dismiss(). The option buttons
        // that call dismiss() therefore keep the callback pending for onActivityResult or for a
        // permission denial.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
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

        ll_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The codes passed to requestPermission are 0 for camera, 1 for gallery and 2 for
                // video, matching the branches there.
                if (allow) {
                    takeVideo();
                } else {
                    requestPermission(2);
                }
            }
        });
        dialog_tv_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (allow) {
                    takeCamera();
                } else {
                    requestPermission(0);
                }

            }
        });
        dialog_tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (allow) {
                    takePhoto();
                } else {
                    requestPermission(1);
                }

            }
        });
        // Both callbacks are cleared here by hand, because dismiss() below does not trigger the
        // cancel listener.
        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * 请求权限
     * {@link Permission.Group#STORAGE}
     */
    private void requestPermission(final int i) {
        // Requests the STORAGE group. On grant it sets allow and runs the action chosen by i. On
        // denial it resets allow, offers the settings dialog if the user chose never to be asked,
        // and answers any pending file callback with null so the page's input finishes.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    // Storage permission are allowed.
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
                    // Storage permission are not allowed.
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                        // These permissions are always denied, guide user to the setting.
                        allow = false;
                        showNormalDialog(getActivity());
                    } else {
                        allow = false;
                    }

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
     * 没有权限的提示
     *
     * @param context
     */
    private void showNormalDialog(final Context context) {
        // "Yes" opens this app's system settings page; "No" only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.app_icon_online);
        builder.setTitle("去申请权限");
        builder.setMessage("部分权限被你禁止了，可能误操作，可能会影响部分功能，是否去要去重新设置？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getAppDetailSettingIntent(context);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 跳转手机的应用程序界面
     *
     * @param context
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // Lets startActivity work even when the given context is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the app-details settings action with a "package" Uri is used; the older
        // branch opens the settings component by class name instead.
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive with no file callback waiting, such as other requests from this
        // fragment, are ignored.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }

        // A cancelled or failed result answers null to whichever callback waits, so the page's
        // file input can finish.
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
        //拍照
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            // For a photo the stored uri is returned rather than intent data, because the camera
            // wrote to EXTRA_OUTPUT and may send no data back.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
            //图库选择
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // result is used only by the legacy single-Uri branch; the array branch reads the
            // intent itself.
            Uri result = intent == null ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            //视频拍摄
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

    /**
     * Collects each ClipData item into the array, then, when the intent also has a data string,
     * replaces the whole array with that single Uri. For example, two clip items plus a data
     * string give one Uri, and a null intent gives null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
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
        // The callback is cleared after delivery so that a later result cannot answer it a second
        // time.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * The listener acts only on Back key-up: it goes back in the page history when it can, and
     * otherwise finishes the activity but still returns false, so the key event is not consumed.
     */
    @Override
    public void onbackForward() {
        if (bridgeWebView != null) {
            bridgeWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {   //表示按返回键 时的操作
                        if (bridgeWebView.canGoBack()) {
                            //后退
                            bridgeWebView.goBack();
                            return true; //已处理
                        } else {
                            back();
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Finishes the host activity, which ends this fragment with it; both the "close" bridge call
     * and the Back key use it.
     */
    private void back() {
        mContext.finish();
    }
}
