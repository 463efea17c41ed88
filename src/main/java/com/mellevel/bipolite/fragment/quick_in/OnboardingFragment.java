/*
 * Hosts a JavaScript-bridge web page for the onboarding employee list and answers the native
 * requests that page makes. When the view is created, views are bound, the fragment registers with
 * EventBus, the page loads with cached session values in its query string, bridge handlers are
 * registered, and temporary storage credentials are fetched to build the OSS uploader. The choose
 * handler opens native picker screens and keeps its callback in mFunction; the EventBus
 * subscribers below answer through that stored callback later, so a pick reaches the page only
 * after choose has run. The selectImage handler compresses a picked image, uploads it and replies
 * with its public URL. The web file chooser goes through a bottom dialog, a permission request and
 * onActivityResult back to the pending ValueCallback.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingActivity;
import com.mellevel.bipolite.entity.ChooseDataEntity;
import com.mellevel.bipolite.entity.ChooseDepartmentDataEntity;
import com.mellevel.bipolite.entity.CodeDataEntity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.ImageDataEntity;
import com.mellevel.bipolite.entity.JsDataEntity;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.ReloadEvent;
import com.mellevel.bipolite.event.organization_setting.PositionEvent;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.helper.oss.OssService;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.view.CommissionOrganizationActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.AppUtils;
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
 * onbackForward from the base class is overridden below, so the back action steps through web
 * history before it closes the host activity.
 */
public class OnboardingFragment extends BaseBottomBackFragment {

    /**
     * Bound by ButterKnife in onCreateView and usable only until onDestroyView destroys it; every
     * bridge handler is registered on this instance.
     */
    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;
    /**
     * Parent layout that the web view is detached from in onDestroyView before the web view is
     * destroyed.
     */
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * Set by ButterKnife.bind in onCreateView and released as the last step of onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned in onCreate only when the host is a BaseActivity, and then cast to
     * OnboardingActivity, so the host must be an OnboardingActivity. Most methods below
     * dereference it without a null check.
     */
    private OnboardingActivity mContext;
    /**
     * Clipboard service from the host, used by the copy-link option of the share sheet.
     */
    private ClipboardManager cm;
    /**
     * Language code read once in onCreateView and placed into the shared link URLs.
     */
    private String lang;
    private String url;
    /**
     * WeChat API handle created in onCreateView; wechatShare sends its requests through it.
     */
    private IWXAPI iwxapi;
    /**
     * Request codes that onActivityResult uses to tell gallery, camera and video results apart.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Bridge callback from the most recent choose call. It stays null until the first choose call,
     * and each later call overwrites it. The EventBus subscribers reply through it, so a second
     * choose before the first answer leaves the earlier page callback unanswered.
     */
    private CallBackFunction mFunction;
    /**
     * Pending file-chooser callback for older WebViews (single Uri); uploadMessageAboveL below is
     * the API 21+ form (Uri array). Each is answered once, with null to cancel, and then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Raw entries of the latest choose payload; the three lists below are rebuilt from it in
     * payload order.
     */
    List<OrganizationChooseEntity.ChooseEntity> departmentList;
    /**
     * Credential request subscriber; its onNext fills the three credential fields below and builds
     * ossService.
     */
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;
    private OssCredentialEntity entity;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    /**
     * Endpoint and bucket configure the uploader and also form the public image URL returned to
     * the page after an upload.
     */
    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private String bucketName = "static-litedev";
    /**
     * Null until the credential request succeeds; uploadPhoto returns without uploading while it
     * is null.
     */
    private OssService ossService;
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private List<DataModel> commissionList = new ArrayList<>();
    /**
     * Target file for the camera and its shareable Uri; onActivityResult returns this uri for
     * camera results because the capture intent writes to it and does not return data.
     */
    private File cameraSavePath;
    private Uri uri;
    /**
     * Becomes true once the storage and camera permissions are granted, so later picker choices
     * skip the permission request; it is reset to false on denial.
     */
    private boolean allow;
    /**
     * Request code for video capture results.
     */
    private final int VIDEO_CAPTURE = 9998;

    /**
     * Returns a fragment with an empty arguments bundle; all inputs are read from the cache and
     * the host activity instead.
     */
    public static OnboardingFragment newInstance() {
        Bundle args = new Bundle();
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures the host activity before onCreateView, which needs it for the WeChat API, the
     * clipboard and the web view setup.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (OnboardingActivity) getActivity();
        }
    }

    /**
     * Inflates the web view layout and runs setup in a fixed order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_work_flow_setting, container, false);
        // Binding must come first because initWebView uses bridgeWebView.
        unbinder = ButterKnife.bind(this, mView);
        // Paired with unregister in onDestroyView; from here on, pick results posted on EventBus
        // reach the subscriber methods below.
        EventBus.getDefault().register(this);
        // The third argument turns on signature checking in the WeChat SDK.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID", true);
        lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The page loads before the credentials arrive, so an image upload requested right away
        // finds ossService still null and is skipped.
        initWebView();
        initRequestCredential();
        return mView;
    }

    /**
     * 请求stsToken
     */
    private void initRequestCredential() {
        // Runs once per view creation. On success the credential fields are stored and the
        // uploader is built. Until that happens, uploads are ignored.
        ossSubscriber = new PageDataSubscriberOnNext<OssCredentialEntity>() {
            @Override
            public void onNext(OssCredentialEntity result) {
                entity = result;
                accessKeyId = entity.getAccessKeyId();
                accessKeySecret = entity.getAccessKeySecret();
                securityToken = entity.getSecurityToken();
                initUpload();
            }
        };
        // The request is wrapped in a progress subscriber bound to the host activity.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getOssCredential(new ServiceProgressSubscriber<OssCredentialEntity>(ossSubscriber, mContext));
    }

    /**
     * 初始化阿里云oss上传实例
     */
    private void initUpload() {
        // Builds the uploader with the temporary credentials; initOSSClient must run before
        // beginUpload is called.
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
     * Builds the page URL from cached session values, loads it and registers every bridge handler.
     * The reload event calls this again, which reloads the page and registers the handlers again.
     */
    private void initWebView() {
        String loginToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String comName = ACache.get(MyApp.getApp()).getAsString("company_name");
        String mobile =  ACache.get(MyApp.getApp()).getAsString("user_name");
        String diaplayName = ACache.get(MyApp.getApp()).getAsString("display_name");
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");

        // Enables DOM storage and JavaScript and allows content and file access, while file URLs
        // may not read other files or other origins.
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);

        String verName = AppUtils.getAppInfo(mContext).getVersionName();
        String userAgent = webSettings.getUserAgentString();
        // Appends a marker with no separator, so the page can detect that it runs inside this app
        // by finding it in the user agent.
        webSettings.setUserAgentString(userAgent + "WORKIO");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        // Messages that name no registered handler go to the library's default handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // Only the display name and company name are URI-encoded, so a name "A B" is sent as
        // "A%20B"; the other values are inserted raw, and a null one becomes the text "null".
        url = "https://portal.example/onboarding/employee-list?companyId=" + companyId + "&employeeId=" + employeeId + "&token=" + loginToken + "&lang=" + language + "&name=" + Uri.encode(diaplayName) + "&companyName=" +
                Uri.encode(comName) + "&mobile=" + mobile + "&mobileAreaCode=" + ACache.get(MyApp.getApp()).getAsString("areaCode");
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new MyChromeWebClient());

        // 获取可控自定义渲染登陆态的用户信息
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // 选择任意组织
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Kept so that the EventBus subscribers can answer this request once the native
                // picker posts its result.
                mFunction = function;
                // The payload must have a data list; a missing one makes the loop below throw.
                OrganizationChooseEntity entity = new Gson().fromJson(data, OrganizationChooseEntity.class);
                departmentList = entity.getData();
                // Cleared so that the lists hold only this payload's organizations and none from
                // an earlier call.
                idList.clear();
                nameList.clear();
                commissionList.clear();
                for (int i = 0; i < departmentList.size(); i++) {
                    idList.add(departmentList.get(i).getOrgId());
                    nameList.add(departmentList.get(i).getOrgName());
                    DataModel model = new DataModel();
                    model.setId(departmentList.get(i).getOrgId());
                    model.setName(departmentList.get(i).getOrgName());
                    commissionList.add(model);
                }
                // JSON of the raw entries, handed to the department screen as the current
                // selection.
                String list = new Gson().toJson(entity.getData());
                //选择公司
                if ("header".equals(entity.getType())) {
                    // The type "header" opens the organization screen tagged "onboarding". An
                    // unknown type opens nothing, but mFunction has still been replaced.
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "onboarding");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("department".equals(entity.getType())) {
                    // The type "department" opens the department chooser with the current
                    // selection.
                    Intent intent = new Intent(mContext, CommonChooseDepartmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "onboarding");
                    bundle.putString("departmentList", list);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("commission".equals(entity.getType())) {
                    // The type "commission" passes the id/name models built above as JSON.
                    Intent intent = new Intent();
                    intent.setClass(mContext, CommissionOrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("commissionList", new Gson().toJson(commissionList));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

        // 关闭当前的web页面
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Ends the host activity; the payload is ignored.
                mContext.finish();
            }
        });

        // 入职
        bridgeWebView.registerHandler("onboard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Parses the candidate sent by the page and opens the employee information form
                // with its fields.
                OnboardEntity entity = new Gson().fromJson(data, OnboardEntity.class);
                OnboardDataEntity onboardDataEntity = entity.getData();
                List list = new ArrayList<>();
                List<DataModel> models = new ArrayList<>();
                // A missing commission list leaves models empty, so the extra below carries "[]".
                if (entity.getData().getCommissionOrgnizationVoList() != null) {
                    list.addAll(entity.getData().getCommissionOrgnizationVoList());
                    for (int i = 0; i < list.size(); i++) {
                        DataModel dataModel = new DataModel();
                        // The cast is needed because the list is raw; each entry is mapped to an
                        // id/name model.
                        dataModel.setId(((OnboardDataEntity.CommissionOrganizationVoEntity) list.get(i)).getCommissionOrgnizationId());
                        dataModel.setName(((OnboardDataEntity.CommissionOrganizationVoEntity) list.get(i)).getName());
                        models.add(dataModel);
                    }
                }
                //跳转入职信息填写页面
                Intent intent = new Intent();
                intent.setClass(mContext, GuideEmployeeInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("inviteeUser", onboardDataEntity.getName());
                bundle.putString("departmentName", onboardDataEntity.getDepartmentName());//所属部门
                bundle.putString("departmentId", onboardDataEntity.getDepartmentId());//所属部门Id
                bundle.putString("ejaId", onboardDataEntity.getCandidateId());
                bundle.putString("noticeId", "");
                bundle.putString("type", "onboarding");
                bundle.putString("commissionList", new Gson().toJson(models));
                intent.putExtras(bundle);
                // Starts the form from the host activity; the page gets no reply through this
                // callback.
                mContext.startActivity(intent);
            }
        });

        //选择照片
        bridgeWebView.registerHandler("selectImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Also stores the callback in a static field on the application class, where
                // components outside this fragment can reach it.
                MyApp.getmFunction = function;
                // Single-choice image picker with a camera tile and three columns.
                Album.image(mContext) // Image selection.
                        .singleChoice()
                        .widget(
                                Widget.newLightBuilder(mContext)
                                        .statusBarColor(Color.WHITE)
                                        .toolBarColor(Color.WHITE)
                                        .build())
                        .camera(true)
                        .columnCount(3)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // With single choice, the result holds the one picked file; its
                                // path goes to compression and upload.
                                String selectFlie = result.get(0).getPath();
                                initSave(selectFlie, function);
                            }
                        })
                        .onCancel(new Action<String>() {
                            // Cancelling sends no reply to the page.
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        }).start();
            }
        });

        bridgeWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the page's text with a fixed suffix.
                ToastUtil.showToast(mContext, data + "---");
            }
        });

        // 分享
        bridgeWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the share dialog through the host's platform fragment manager; the payload
                // is ignored.
                ShareDialog dialog = ShareDialog.newInstance();
                dialog.show(mContext.getFragmentManager(), "");
            }
        });
    }

    /**
     * Builds a bottom share sheet with copy-link, WeChat chat, WeChat timeline and cancel options;
     * each option dismisses the sheet before it acts.
     */
    private void initDialog() {
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);
        RelativeLayout mRlCopy = (RelativeLayout) contentView1.findViewById(R.id.share_rl_copy);
        RelativeLayout mRlWx = (RelativeLayout) contentView1.findViewById(R.id.share_rl_wx);
        RelativeLayout mRlPyq = (RelativeLayout) contentView1.findViewById(R.id.share_rl_pyq);
        TextView mTvCancel = (TextView) contentView1.findViewById(R.id.share_tv_cancel);
        TextView mTvCopy = (TextView) contentView1.findViewById(R.id.share_tv_copy);
        TextView mTvWx = (TextView) contentView1.findViewById(R.id.share_tv_wx);
        TextView mTvPyq = (TextView) contentView1.findViewById(R.id.share_tv_pyq);
        mTvCopy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
        mTvWx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
        mTvPyq.setText(SAKIUtils.getLocalLanguage("9907M8"));
        mTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        mRlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("url", "https://portal.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false");
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
            }
        });
        mRlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                //分享内容到微信
                boolean b = PackageUtils.isWeChatAppInstalled(mContext);
                if (b) {
                    wechatShare("WX");
                } else {
                    initUnInstallDialog();
                }
            }
        });
        mRlPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                //分享内容到微信朋友圈
                boolean b = PackageUtils.isWeChatAppInstalled(mContext);
                if (b) {
                    wechatShare("PYQ");
                } else {
                    initUnInstallDialog();
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView1);
        // Layout params are read after setContentView because the inflated view has none until it
        // is added to the dialog.
        ViewGroup.LayoutParams layoutParams = contentView1.getLayoutParams();
        // Stretches the sheet to the screen width; with bottom gravity it sits along the lower
        // edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView1.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Informs the user that WeChat is missing. Only the confirm button is shown, and touching
     * outside does not close the dialog.
     */
    private void initUnInstallDialog() {
        if (mContext != null) {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView mTvTips = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            mTvTips.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
            TextView mTvConfirm = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView mTvCancel = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);

            mTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            mTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mTvCancel.setVisibility(View.GONE);
        }
    }

    //初始化微信分享
    private void wechatShare(String str) {
        // Builds a webpage message with a localized title, description and app-icon thumbnail,
        // then sends it to the scene named by str.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://portal.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = SAKIUtils.getLocalLanguage("WU3BJB");//标题
        msg.description = SAKIUtils.getLocalLanguage("7UNNKS");//描述
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, which tells apart
        // requests made at different moments.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // "WX" targets a chat and "PYQ" the timeline; any other value leaves the SDK's default
        // scene.
        if ("WX".equals(str)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("PYQ".equals(str)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        iwxapi.sendReq(req);
    }

    /**
     * 压缩并保存所选图片，然后上传
     */
    private void initSave(String selectFlie, CallBackFunction function) {
        // Picks the upload key first, then finds or makes a compressed local copy, and uploads it.
        String key = getObjectPortraitKey();
        // Keeps the text after the last slash, so "x/y/a.jpg" gives "a.jpg".
        String fileName = selectFlie.substring(selectFlie.lastIndexOf("/") + 1);
        String downloadImagePath = null;
        // Uses the app's external pictures folder, or a folder under external storage when that
        // one is unavailable.
        File imageFile = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file;
        if (imageFile == null) {
            file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "bipolite" +
                    File.separator + fileName);
        } else {
            file = new File(imageFile.getAbsolutePath() + File.separator + fileName);
        }
        // An existing file with the same name is reused without compressing again, so two
        // different images that share a name upload the first copy.
        if (file.exists()) {
            downloadImagePath = file.getAbsolutePath();
        } else {
            // Decodes, resizes and compresses the image before saving it under the original file
            // name.
            Bitmap bm = ByteUtils.getBitmapForFile(selectFlie);
            Bitmap resizeBitmap = ByteUtils.resizeBitmap(bm, 500);
            Bitmap inbitmap = ByteUtils.comp(resizeBitmap);
            // If saving fails, the error is only printed, and a null path is still passed to the
            // upload.
            try {
                downloadImagePath = ImgUtils.saveFile(mContext, inbitmap, fileName);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        uploadPhoto(key, downloadImagePath, function);

    }

    /**
     * 调用阿里云上传图片
     *
     * @param objectKey
     * @param realPath
     * @param function
     */
    private void uploadPhoto(String objectKey, String realPath, CallBackFunction function) {
        // Returns without a reply to the page when the host is gone or the credentials have not
        // arrived yet.
        final String filename = objectKey;
        if (mContext == null || ossService == null) {
            return;
        }
        ossService.beginUpload(mContext, filename, realPath);
        ossService.setSuccessCallback(new OssService.SuccessCallback() {
            @Override
            public void onSuccess(PutObjectResult result) {
                // The success callback is handled on the UI thread before the bridge callback and
                // the Toast are touched.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String imgUrl = "https://" + bucketName + "." + endpoint + "/" + filename;
                        //js回调添加图片链接
                        ImageDataEntity imageDataEntity = new ImageDataEntity();
                        ArrayList<String> list = new ArrayList<>();
                        list.clear();
                        list.add(imgUrl);
                        imageDataEntity.setData(list);
                        Log.e("eee", new Gson().toJson(imageDataEntity));
                        // Replies to the page that asked for the image with a one-element list
                        // holding the URL.
                        function.onCallBack(imageDataEntity.toString());

                        Toast.makeText(mContext, "成功", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Object key built from the current milliseconds, so 12345 gives "common/images/12345.png";
     * the extension is always png, and two calls in the same millisecond give the same key.
     */
    private static String getObjectPortraitKey() {
        return String.format("common/images/%s.png", System.currentTimeMillis());
    }

    /**
     * Answers the pending choose request with the department picked on the native screen.
     * mFunction must already be set by choose.
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent event) {
        List<DataModel> list = new ArrayList<>();
        if (event.getChooseList() != null) {
            list = new Gson().fromJson(event.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        }

        ChooseDepartmentDataEntity entity = new ChooseDepartmentDataEntity();
        // Data is set only when exactly one department comes back; zero or several send an entity
        // with no data.
        if (list != null && list.size() == 1) {
            DataModel model = new DataModel();
            model.setId(list.get(0).getId());
            model.setName(list.get(0).getName());
            entity.setData(model);
        }
        mFunction.onCallBack(new Gson().toJson(entity));
    }

    /**
     * Answers the pending choose request with commission organizations; events of any other type
     * are ignored.
     */
    @Subscribe
    public void positionEvent(PositionEvent event) {
        if ("commission".equals(event.getType())) {
            ChooseDataEntity chooseDataEntity = new ChooseDataEntity();
            List<DataModel> modelList = new ArrayList<>();
            List<DataModel> list = new ArrayList<>();
            if (event.getData() != null) {
                list = new Gson().fromJson(event.getData(), new TypeToken<List<DataModel>>() {
                }.getType());
            }
            // Copies only id and name into new models before replying.
            for (int i = 0; i < list.size(); i++) {
                DataModel dataModel = new DataModel();
                dataModel.setId(list.get(i).getId());
                dataModel.setName(list.get(i).getName());
                modelList.add(dataModel);
            }
            chooseDataEntity.setData(modelList);
            mFunction.onCallBack(new Gson().toJson(chooseDataEntity));
        }
    }

    /**
     * Replies with the picked person's id, name and avatar, but only for events tagged
     * "onboarding".
     */
    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        JsDataEntity jsDataEntity = new JsDataEntity();
        CodeDataEntity codeDataEntity = new CodeDataEntity();
        codeDataEntity.setId(event.getId());
        codeDataEntity.setDisplayName(event.getName());
        codeDataEntity.setAvatar(event.getAvatar());
        jsDataEntity.setData(codeDataEntity);
        if ("onboarding".equals(event.getType())) {
            mFunction.onCallBack(jsDataEntity.toString());
        }
    }

    /**
     * Reloads the page and registers the bridge handlers again; the storage credentials are not
     * fetched again.
     */
    @Subscribe
    public void reload(ReloadEvent event) {
        initWebView();
    }

    /**
     * Tears down in order: stop receiving events, detach the web view, drop its clients, disable
     * JavaScript, clear the cache, destroy it, then unbind the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("======onDestroyView========");
        // Any exception is swallowed, so a failing step skips every step after it, including
        // unbind.
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                mLLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false); // 设置是否支持JS
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Goes back in the page history when possible; otherwise it closes the host activity.
     */
    @Override
    public void onbackForward() {
        if (bridgeWebView != null) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
            } else {
                mContext.finish();
            }
        }
    }

    /**
     * Routes web file inputs to the native picker dialog. onShowFileChooser is the public hook
     * from API 21; the openFileChooser overloads are the hidden hooks older WebViews call by name.
     */
    public class MyChromeWebClient extends WebChromeClient {
        // android 5.0以上版本调用此方法
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will answer the callback itself.
            uploadMessageAboveL = filePathCallback;
            initPhotoPicker();
            return true;
        }

        // android 3.0以下版本调用此方法
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        // android 3.0以上，以下版本调用此方法
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }

        // android 4.0以上版本调用此方法
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            initPhotoPicker();
        }
    }

    /**
     * Opens the system chooser for an openable image; the result comes back with
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void takePhoto() {
        Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(mIntent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        // The camera output file is named by the current milliseconds in the external storage
        // root.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        //Android 7.0及以上获取文件 Uri
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0, handing a file Uri to another app throws, so a FileProvider content
        // Uri is used; its authority must match the provider declared for the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".fileprovider", cameraSavePath);
            // Grants the camera app access to the content Uri.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, FILE_CAMERA_RESULT_CODE);

    }

    /**
     * Records video at quality 0 (low), with a size limit of 1024*1024*10 = 10485760 bytes and a
     * 10-second duration limit.
     */
    private void takeVideo() {
        Intent videoCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        videoCapture.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 10L);
        videoCapture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(videoCapture, VIDEO_CAPTURE);
    }

    /**
     * Shows a full-width bottom dialog, 150dp tall, with capture, gallery, video and cancel
     * options for the pending file chooser.
     */
    private void initPhotoPicker() {
        View view = View.inflate(mContext, R.layout.dialog_choose_camera, null);

        // 定制Dialog样式
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = SizeUtils.dp2px(mContext, 150);
        window.setAttributes(layoutParams);

        TextView mTvCapture = (TextView) view.findViewById(R.id.dialog_tv_capture);
        TextView mTvGallery = (TextView) view.findViewById(R.id.dialog_tv_gallery);
        TextView mTvCancel = (TextView) view.findViewById(R.id.dialog_tv_cancel);
        mTvCapture.setText(SAKIUtils.getLocalLanguage("CKI3X5"));
        mTvGallery.setText(SAKIUtils.getLocalLanguage("ARFV6E"));
        mTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        LinearLayout llVideo = (LinearLayout) view.findViewById(R.id.ll_video);

        llVideo.setVisibility(View.VISIBLE);

        // Back press or an outside touch cancels the dialog and answers the pending callbacks with
        // null, so the page's file input is not left waiting. The option clicks below call
        // dismiss, which does not fire this listener.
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

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Once permission has been granted, the action runs directly; otherwise the
                // permission request runs it with action code 2.
                if (allow) {
                    takeVideo();
                } else {
                    requestPermission(2);
                }
            }
        });

        mTvCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Camera is action code 0 for requestPermission.
                if (allow) {
                    takeCamera();
                } else {
                    requestPermission(0);
                }
            }
        });

        mTvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Gallery is action code 1 for requestPermission.
                if (allow) {
                    takePhoto();
                } else {
                    requestPermission(1);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //若取消的时候需要释放掉上一次的 uploadMessageAboveL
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
     * Requests the storage and camera groups together for every action. When they are granted, the
     * action chosen by WHAT runs (0 camera, 1 gallery, 2 video). When they are denied, the pending
     * callbacks get null, and a permanent denial also shows the settings prompt.
     */
    private void requestPermission(int WHAT) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    allow = true;
                    //相机
                    if (WHAT == 0) {
                        takeCamera();
                    } else if (WHAT == 1) {
                        //相册
                        takePhoto();
                    } else if (WHAT == 2) {
                        takeVideo();
                    }
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                        allow = false;
                        // 这些权限被用户总是拒绝。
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
                }).start();
    }

    /**
     * Explains the denied permissions; the positive button opens the app's system settings page,
     * and the negative button just closes the dialog.
     */
    private void showNormalDialog(Context context) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setIcon(R.drawable.app_icon_online);
        normalDialog.setTitle(SAKIUtils.getLocalLanguage("JIRS9R"));
        normalDialog.setMessage(SAKIUtils.getLocalLanguage("H2EFIA"));
        normalDialog.setPositiveButton(SAKIUtils.getLocalLanguage("I45P8T"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAppDetailSettingIntent(context);
                    }
                });
        normalDialog.setNegativeButton(SAKIUtils.getLocalLanguage("CBYJ2X"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * 跳转至系统设置页 (跳转系统权限申请页)
     */
    private void getAppDetailSettingIntent(Context context) {
        // The new-task flag lets a context that is not an activity start the settings screen.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9, the application details screen is opened with a package Uri; the branch
        // below uses the older installed-app details screen.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    /**
     * Delivers a picker, camera or video result to whichever file-chooser callback is pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //兼容android5.0写法
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        // A cancelled or failed result answers both callbacks with null.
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

        // A camera result returns the Uri of the file set up in takeCamera, because the capture
        // intent wrote to it.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A gallery result uses the intent's data Uri; the API 21+ callback goes through
            // onActivityResultAboveL instead.
            Uri result = (intent == null) ? null : intent.getData();
            //区分5.0版本
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_CAPTURE) {
            Uri result = (intent == null) ? null : intent.getData();
            //区分5.0版本
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }

    }

    /**
     * Collects every ClipData item Uri. When a data string is also present, it replaces them, so
     * three clip items plus a data string give a one-element array. A null intent answers null,
     * which cancels. Called only while uploadMessageAboveL is set.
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
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
