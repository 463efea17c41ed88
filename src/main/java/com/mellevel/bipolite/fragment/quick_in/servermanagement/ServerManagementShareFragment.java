/*
 * Hosts a server management web page inside a JavaScript bridge WebView and lets that page ask the
 * app to share or close. onCreateView binds the views, creates the WeChat API client, reads the
 * cached language and gets the clipboard, then initWebView configures the WebView, loads the page
 * with that language and registers the share and close handlers. Sharing builds a public link
 * variant of the same page, with isShare=true and isFromNative=false, and either copies it to the
 * clipboard or sends it to a WeChat chat or the Moments timeline. Back presses walk the web
 * history before finishing the activity, and onDestroyView detaches and destroys the WebView.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementShareActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.picker.photo_picker.ShareDialog;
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

public class ServerManagementShareFragment extends BasicFragment {

    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    private IWXAPI iwxapi;
    private ServerManagementShareActivity mContext;
    private String url;
    /**
     * Cached language code embedded in the copied and shared links; read once in onCreateView.
     */
    private String lang;
    private ClipboardManager cm;


    public static ServerManagementShareFragment newInstance() {
        Bundle args = new Bundle();
        ServerManagementShareFragment fragment = new ServerManagementShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host extends BaseActivity; when it does, it is cast to
        // the share activity, which shows dialogs, provides system services and is finished by
        // close requests.
        if (getActivity() instanceof BaseActivity)
            mContext = (ServerManagementShareActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server_management_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The third argument asks the SDK to check the WeChat app's signature.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        initWebView();
        return view;
    }


    private void initWebView() {
        // A local copy read again from the cache; if no language is stored, the concatenation
        // below puts the text null into the query.
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setBlockNetworkImage(false);      //允许加载网络图片
        webSettings.setDomStorageEnabled(true);//设置适应Html 5的一些方法
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        //是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // From 5.0 mixed content is blocked by default, and http resources inside the https page
        // stay blocked explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //适配5.0不允许http和https混合使用情况
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // DefaultHandler receives bridge messages sent without a handler name; named calls go to
        // the handlers registered below.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // With lang en, for example, the page opens as
        // .../server-management?lang=en&isShare=false&isFromNative=true, the in-app variant, while
        // the share links use isShare=true&isFromNative=false.
        url = "https://portal.example" + "/server-management" + "?lang=" + lang + "&isShare=false" + "&isFromNative=true";
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's share request ignores its data and callback and opens ShareDialog
                // through the activity's fragment manager with an empty tag.
                ShareDialog.newInstance().show(mContext.getFragmentManager(), "");
            }
        });
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A close request from the page finishes the whole host activity, with no reply
                // sent back through function.
                mContext.finish();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (llLayout != null) {
                // Detached first, as WebView.destroy expects a view already removed from the
                // hierarchy.
                llLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {
                // Clients are cleared and JavaScript turned off so no page callback reaches the
                // fragment during teardown; clearCache(true) also removes cached files on disk.
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            // Unbinding last nulls bridgeWebView and llLayout, so onbackForward does nothing
            // afterwards.
            unbinder.unbind();
        } catch (Exception e) {

        }
    }

    /**
     * 分享弹窗
     */

    private void initDialog() {
        // Builds a full-width bottom sheet offering copy link, WeChat chat, Moments and cancel,
        // and each option dismisses the dialog before acting.
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);
        RelativeLayout rl_share_copy = (RelativeLayout) contentView.findViewById(R.id.share_rl_copy);
        RelativeLayout rl_share_wx = (RelativeLayout) contentView.findViewById(R.id.share_rl_wx);
        RelativeLayout rl_share_pyq = (RelativeLayout) contentView.findViewById(R.id.share_rl_pyq);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.share_tv_cancel);
        TextView tv_copy = (TextView) contentView.findViewById(R.id.share_tv_copy);
        TextView tv_wx = (TextView) contentView.findViewById(R.id.share_tv_wx);
        TextView tv_pyq = (TextView) contentView.findViewById(R.id.share_tv_pyq);
        tv_copy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
        tv_wx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
        tv_pyq.setText(SAKIUtils.getLocalLanguage("9907M8"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        rl_share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The clip label is url, and the copied text is the same link that wechatShare
                // sends.
                ClipData clipData = ClipData.newPlainText("url", "https://portal.example" + "/server-management" + "?lang=" + lang + "&isShare=true" + "&isFromNative=false");
                cm.setPrimaryClip(clipData);
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
            }
        });
        rl_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                wechatShare("WX");
            }
        });
        rl_share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                wechatShare("PYQ");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView: the view was inflated with no parent and had no layout params
        // until the dialog set them, so reading earlier would return null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width becomes the full screen width in pixels, for example 1080 on a screen 1080
        // pixels wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * 分享
     */
    private void wechatShare(String type) {
        // Builds one WeChat webpage message for both targets; only the scene differs.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "https://portal.example" + "/server-management" + "?lang=" + lang + "&isShare=true" + "&isFromNative=false";
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = SAKIUtils.getLocalLanguage("WU3BJB");
        msg.description = SAKIUtils.getLocalLanguage("7UNNKS");
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as text, tags the request as its transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WX targets a chat session and PYQ the Moments timeline; any other type leaves scene at
        // its default value.
        if ("WX".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("PYQ".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

        }
        iwxapi.sendReq(req);
    }

    @Override
    public void onbackForward() {
        // After unbind the WebView field is null, so a late back press does nothing.
        if (bridgeWebView != null) {
            // Back first steps through the page's own history: two links deep takes two presses,
            // and a third finishes the activity.
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
            } else {
                mContext.finish();
            }
        }
    }
}
