/*
 * Shows a promotional flyer page for one of four kinds (OCR, INVOICE_VERIFY, CLAIM, Commission) in
 * a bridge-enabled WebView, and lets that page share a link to WeChat or the clipboard.
 * newInstance stores type and source as arguments, onCreate reads them back, and onCreateView
 * builds the WebView only when the network is connected. initWebView composes the page URL from
 * cached user and company details and registers the token, close and share bridge handlers. The
 * share handler opens a bottom sheet, and its WeChat choices go through a confirmation dialog to
 * wechatShare. Back presses walk the WebView history first and then leave through back(), which
 * depends on source.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseBottomBackFragment; its onbackForward hook is overridden at the end of this class to
 * route back presses.
 */
public class PublicityPageFragment extends BaseBottomBackFragment {

    /**
     * Both views are bound by ButterKnife in onCreateView and set to null again when
     * unbinder.unbind() runs in onDestroyView.
     */
    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * Host activity, assigned in onCreate only when the activity is a BaseActivity; it is the
     * Context for every dialog, toast, clipboard lookup and WeChat API call below.
     */
    private PublicityPageActivity mContext;
    /**
     * Flyer kind from the arguments; initWebView uses it to choose which page URL to build.
     */
    private String type;
    /**
     * Copied only when the argument is non-empty; back() compares it with "external".
     */
    private String source;
    /**
     * Created in onCreateView; wechatShare sends every request through it.
     */
    private IWXAPI iwxapi;
    private ClipboardManager cm;
    /**
     * Assigned in initWebView only when type matches one of the four known kinds.
     */
    private String url;

    Unbinder unbinder;

    /**
     * Stores both values under the keys "type" and "source" that onCreate reads; e.g.
     * newInstance("OCR", "external") loads the OCR flyer and makes back() open the main screen in
     * a cleared task.
     */
    public static PublicityPageFragment newInstance(String type, String source) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("source", source);
        PublicityPageFragment fragment = new PublicityPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (PublicityPageActivity) getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            // An empty source leaves the field null, and back() treats that like any other value
            // that is not "external".
            if (!TextUtils.isEmpty(arguments.getString("source"))) {
                source = arguments.getString("source");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicity_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The WeChat API and clipboard are set up once per view; wechatShare and the copy option
        // of the share sheet rely on them.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a connection only a localized toast appears, and the WebView is left unloaded
        // with no bridge handlers registered.
        boolean connected = NetworkUtils.isConnected(mContext);
        if (!connected) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
        } else {
            initWebView();
        }
        return view;
    }

    private void initWebView() {
        // Cached values go into the query string: company and display names pass through
        // Uri.encode, while user name, area code and language are appended as stored.
        String currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        String companyName = Uri.encode(ACache.get(MyApp.getApp()).getAsString("company_name"));
        String userName = ACache.get(MyApp.getApp()).getAsString("user_name");
        String displayName = Uri.encode(ACache.get(MyApp.getApp()).getAsString("display_name"));

        WebSettings webSettings = bridgeWebView.getSettings();
        // JavaScript and DOM storage are needed by the page and the bridge; file URLs may not read
        // other files or other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        //设置文件可以访问
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, lets an HTTPS page load some HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Bridge messages that name no registered handler go to DefaultHandler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        String areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");

        // Each kind maps to its own flyer path with identical parameters; isShare=false and
        // isFromNative=true mark the in-app view, unlike the link built in the share handler.
        if ("OCR".equals(type)) {
            url = "https://flyers.example/server-management/ocr-invoice-identification-flyer-page" +
                    "?isShare=false&isFromNative=true" + "&type=" + "OCR" +
                    "&name=" + displayName + "&companyName=" + companyName + "&mobile=" + userName +
                    "&mobileAreaCode=" + areaCode + "&lang=" + currentLanguage;
        } else if ("INVOICE_VERIFY".equals(type)) {
            url = "https://flyers.example/server-management/invoice-identification-verification-flyer-page" +
                    "?isShare=false&isFromNative=true" + "&type=" + "INVOICE_VERIFY" +
                    "&name=" + displayName + "&companyName=" + companyName + "&mobile=" + userName +
                    "&mobileAreaCode=" + areaCode + "&lang=" + currentLanguage;
        } else if ("CLAIM".equals(type)) {
            url = "https://flyers.example/server-management/claim-flyer-page" +
                    "?isShare=false&isFromNative=true" + "&type=" + "CLAIM" +
                    "&name=" + displayName + "&companyName=" + companyName + "&mobile=" + userName +
                    "&mobileAreaCode=" + areaCode + "&lang=" + currentLanguage;
        } else if ("Commission".equals(type)) {
            url = "https://flyers.example/server-management/commission-flyer-page" +
                    "?isShare=false&isFromNative=true" + "&type=" + "Commission" +
                    "&name=" + displayName + "&companyName=" + companyName + "&mobile=" + userName +
                    "&mobileAreaCode=" + areaCode + "&lang=" + currentLanguage;
        }
        bridgeWebView.loadUrl(url);

        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // A single TokenBridgeHandler serves every token request for the life of this WebView.
        final TokenBridgeHandler tokenBridgeHandler = new TokenBridgeHandler();
        bridgeWebView.registerHandler("token", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The request is passed on only while the WebView's current URL is HTTPS on the
                // flyer host; otherwise function is never invoked, so the page gets no reply.
                if (bridgeWebView != null && isFlyerPage(bridgeWebView.getUrl())) {
                    tokenBridgeHandler.handler(data, function);
                }
            }
        });
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("close", "run");
                // Lets the page close the whole host activity, skipping the history walk in
                // onbackForward.
                mContext.finish();
            }
        });
        bridgeWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("data", data);
                String desc = "";
                String title = "";
                String shareUrl = "";
                String shareType = "";
                // Fields read before a JSON error keep their values and the rest stay empty, so
                // the share sheet still opens; e.g. {"url":"a","type":"OCR"} has no title, giving
                // a link with path a, type OCR and empty title and desc.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    shareUrl = jsonObject.getString("url");
                    shareType = jsonObject.getString("type");
                    title = jsonObject.getString("title");
                    desc = jsonObject.getString("desc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The share link uses the page-supplied path and type, isShare=true and the
                // current language, and carries none of the user's cached details.
                String newUrl = "https://flyers.example/" + shareUrl + "?type=" + shareType + "&isShare=true" + "&lang=" + currentLanguage;
                initDialog(newUrl, title, desc);
            }
        });
    }

    /**
     * Returns false for null or empty input; scheme and host are compared ignoring case, and any
     * path or query is accepted.
     */
    private static boolean isFlyerPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "https".equalsIgnoreCase(uri.getScheme()) && "flyers.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Bottom sheet offering copy, WeChat friend, WeChat moments and cancel; every option dismisses
     * the sheet first, and the listeners capture url, title and desc.
     */
    private void initDialog(String url, String title, String desc) {
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);
        RelativeLayout shareRlCopy = (RelativeLayout) contentView.findViewById(R.id.share_rl_copy);
        RelativeLayout shareRlWX = (RelativeLayout) contentView.findViewById(R.id.share_rl_wx);
        RelativeLayout shareRlPyq = (RelativeLayout) contentView.findViewById(R.id.share_rl_pyq);
        TextView shareTvCancel = (TextView) contentView.findViewById(R.id.share_tv_cancel);
        shareTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        TextView shareTvCopy = (TextView) contentView.findViewById(R.id.share_tv_copy);
        shareTvCopy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
        TextView shareTvWx = (TextView) contentView.findViewById(R.id.share_tv_wx);
        shareTvWx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
        TextView shareTvPyq = (TextView) contentView.findViewById(R.id.share_tv_pyq);
        shareTvPyq.setText(SAKIUtils.getLocalLanguage("9907M8"));
        shareRlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Copies the share link as plain text labelled "url" and confirms with a toast.
                ClipData clip = ClipData.newPlainText("url", url);
                cm.setPrimaryClip(clip);
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
            }
        });
        //微信好友
        shareRlWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Both WeChat options check that the app is installed; when it is not, an
                // information dialog is shown instead.
                if (PackageUtils.isWeChatAppInstalled(mContext)) {
                    initShareType("WX", url, title, desc);
                } else {
                    initUnInstallDialog();
                }
            }
        });
        //朋友圈
        shareRlPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (PackageUtils.isWeChatAppInstalled(mContext)) {
                    initShareType("PYQ", url, title, desc);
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
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Set after setContentView, because the inflated view gets layout params only when the
        // dialog attaches it; the width becomes the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The window sits at the bottom of the screen, and a touch outside it dismisses it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Confirmation dialog; only its confirm button goes on to wechatShare with the chosen target,
     * while cancel just closes it.
     */
    private void initShareType(String type, String url, String title, String desc) {
        final CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
        // A touch outside does not close it, so one of the two buttons must be pressed.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView dialogSettingTvTips = (TextView) customDialog.findViewById(R.id.dialog_setting_tv_tips);
        dialogSettingTvTips.setText(SAKIUtils.getLocalLanguage("7UL0JM"));
        TextView dialogSettingTvConfirm = (TextView) customDialog.findViewById(R.id.dialog_setting_tv_confirm);
        TextView dialogSettingTvCancel = (TextView) customDialog.findViewById(R.id.dialog_setting_tv_cancel);
        dialogSettingTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialogSettingTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

        dialogSettingTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        dialogSettingTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                //转换成微信分享格式
                wechatShare(type, url, title, desc);
            }
        });
    }

    /**
     * Builds a webpage message with the app icon as thumbnail and sends it through iwxapi; "WX"
     * targets a chat session and "PYQ" the moments timeline.
     */
    private void wechatShare(String type, String url, String title, String desc) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // The callers in this file pass only "WX" or "PYQ".
        if ("WX".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友
        } else if ("PYQ".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到微信朋友圈
        }
        iwxapi.sendReq(req);
    }

    /**
     * Tells the user that WeChat is missing; does nothing when mContext is null.
     */
    private void initUnInstallDialog() {
        if(null!=mContext) {
            final CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
            TextView dialogSettingTvTips = (TextView) customDialog.findViewById(R.id.dialog_setting_tv_tips);
            dialogSettingTvTips.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
            TextView dialogSettingTvConfirm = (TextView) customDialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView dialogSettingTvCancel = (TextView) customDialog.findViewById(R.id.dialog_setting_tv_cancel);
            dialogSettingTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            dialogSettingTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            dialogSettingTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            // Only the confirm button stays visible, and it just closes the dialog.
            dialogSettingTvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Tears down the WebView: detaches it from mLLayout, clears its clients, JavaScript and cache,
     * destroys it, and then unbinds the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception during teardown, including one from unbind, is caught and ignored.
        try {
            if (mLLayout != null) {
                // Removed from its parent before destroy so the destroyed WebView no longer sits
                // in the view tree.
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
            // Runs after the WebView calls, which still need the bound fields; unbind then sets
            // them to null.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Back first pops the WebView history, and back() runs only when no history remains; nothing
     * happens once bridgeWebView is null, as after unbind.
     */
    @Override
    public void onbackForward() {
        if (bridgeWebView != null) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
            } else {
                back();
            }
        }
    }

    /**
     * With source "external", starts MainActivity or MainBottomBarActivity depending on MyApp's
     * flagA, using NEW_TASK and CLEAR_TOP, then finishes; any other source only finishes the host
     * activity.
     */
    private void back() {
        if (!StringUtils.isEmpty(source) && source.equals("external")) {
            Intent intent = new Intent();
            if (MyApp.getApp().flagA) {
                intent.setClass(mContext, MainActivity.class);
            } else {
                intent.setClass(mContext, MainBottomBarActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            mContext.finish();
        } else {
            mContext.finish();
        }
    }
}
