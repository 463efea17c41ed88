/*
 * Shows one of two user manuals in a JavaScript-bridge web view and lets the user copy or share
 * its link. newInstance stores the manual type in the arguments, and onCreate reads it back.
 * onCreateView binds the views, then initView picks the title and url from that type. initWebview
 * then loads the url, but only when the network is reported connected. The share icon opens a
 * bottom dialog whose entries copy url to the clipboard or send the page through the WeChat SDK,
 * showing a notice instead when the app is not installed. onDestroyView tears the web view down
 * before unbinding.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.UserManualDetailActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UserManualDetailFragment extends BasicFragment {

    /**
     * Argument key for the manual type; "employee" and "admin" are the only values the code acts
     * on.
     */
    public static final String TYPE = "type";

    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.department_iv_share)
    ImageView departmentIvShare;
    @BindView(com.mellevel.bipolite.online.R.id.department_iv_return)
    ImageView departmentIvReturn;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * The clipboard service and the WeChat API handle are both created in initView and used only
     * from the share flow.
     */
    private ClipboardManager cm;
    private IWXAPI iwxapi;
    Unbinder unbinder;
    /**
     * Set in initView from type; it stays null for any type other than "employee" or "admin".
     */
    private String url;
    /**
     * Assigned only when the host is a BaseActivity, and then cast to UserManualDetailActivity; it
     * serves as the Context for toasts, dialogs and system services.
     */
    private UserManualDetailActivity mContext;
    private String type;

    public static UserManualDetailFragment newInstance(String type) {

        // Keeping type in the arguments lets the framework restore it when it re-creates the
        // fragment, which a constructor parameter would not.
        Bundle args = new Bundle();
        args.putString(UserManualDetailFragment.TYPE, type);

        UserManualDetailFragment fragment = new UserManualDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (UserManualDetailActivity) getActivity();
        }

        Bundle bundle = getArguments();
        // Without arguments, type stays null, so initView sets no title and no url.
        if (bundle != null) {
            type = bundle.getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_manual_detail, container, false);
        // Binding has to come first, because initView and initWebview write to the bound title and
        // web view.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // When offline, only a toast is shown and the web view is never configured or loaded. url
        // is still set by initView, so copying the link keeps working.
        if (!NetworkUtils.isConnected(mContext)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
        } else {
            initWebview();
        }

        return view;
    }

    private void initWebview() {
        // JavaScript, automatic window opening and DOM storage are turned on so the bridged page
        // can run, and text defaults to UTF-8.
        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provide的资源，默认值 true
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        webSetting.setAllowFileAccessFromFileURLs(false);   //是否允许通过file url加载的Javascript读取其他的本地文件
        webSetting.setAllowUniversalAccessFromFileURLs(false);  //是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源 .建议关闭

        //5.0以上默认禁止了https和http混用
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());


    }

    private void initView() {
        // The API handle is created with signature checking on and is only used for sendReq in
        // wechatShare.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // The same type test is repeated in wechatShare for the message title; both places must
        // change together if a manual type is added.
        if ("employee".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("H95HLX"));
            url = "https://docs.example/user-manual-employee";
        } else if ("admin".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("J7IO9K"));
            url = "https://docs.example/user-manual-admin";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is detached from its parent before destroy(). Its clients and JavaScript
        // are switched off first, so no callback reaches a fragment whose view is gone.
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

            // unbind() runs last because it nulls bridgeWebView and mLLayout; running it first
            // would make both null checks above skip the cleanup. Any exception from these steps
            // is caught and dropped, so onDestroyView still returns normally.
            unbinder.unbind();
        } catch (Exception e) {

        }
    }

    @OnClick({com.mellevel.bipolite.online.R.id.department_iv_return, R.id.department_iv_share})
    public void onViewClicked(View view) {
        // The ids come from two R classes, matching the @OnClick list. Return finishes the host
        // activity, and share opens the bottom dialog.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.department_iv_return:
                mContext.finish();
                break;
            case R.id.department_iv_share:
                initShareDialog();
                break;
            default:
                break;
        }
    }

    private void initShareDialog() {
        // A new dialog is built on each share click, and every entry dismisses it before acting.
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View shareView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);

        RelativeLayout copyLayout = (RelativeLayout) shareView.findViewById(R.id.share_rl_copy);
        RelativeLayout weChatFriendLayout = (RelativeLayout) shareView.findViewById(R.id.share_rl_wx);
        RelativeLayout weChatMomentLayout = (RelativeLayout) shareView.findViewById(R.id.share_rl_pyq);

        TextView tvCancel = (TextView) shareView.findViewById(R.id.share_tv_cancel);
        TextView tvCopy = (TextView) shareView.findViewById(R.id.share_tv_copy);
        TextView tvShareWx = (TextView) shareView.findViewById(R.id.share_tv_wx);
        TextView tvSharePyq = (TextView) shareView.findViewById(R.id.share_tv_pyq);

        tvCopy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
        tvShareWx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
        tvSharePyq.setText(SAKIUtils.getLocalLanguage("9907M8"));
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        //复制
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Copies the url chosen in initView, not the page currently shown, which
                // wechatShare uses instead.
                ClipData mClipData = ClipData.newPlainText("url", url);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
            }
        });

        //分享给微信好友
        weChatFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Both WeChat entries check for the installed app first; without it, only the
                // notice dialog appears.
                if (PackageUtils.isWeChatAppInstalled(mContext)) {
                    wechatShare("WX");
                } else {
                    initUnInstallDialog();
                }

            }
        });

        //分享朋友圈
        weChatMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (PackageUtils.isWeChatAppInstalled(mContext)) {
                    wechatShare("PYQ");
                } else {
                    initUnInstallDialog();
                }
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // setContentView must come before getLayoutParams, because shareView was inflated with no
        // parent and has no layout params until the dialog adds it. The width is then set to the
        // full screen width in pixels, and the window is anchored to the bottom.
        bottomDialog.setContentView(shareView);
        ViewGroup.LayoutParams layoutParams = shareView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        shareView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    private void initUnInstallDialog() {
        // Does nothing when the fragment has no host context.
        if (mContext != null) {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // The views are looked up after show(). The cancel button is hidden and touching
            // outside is disabled, so the only way out is confirm, which just dismisses.
            TextView tvContent = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            tvContent.setText(SAKIUtils.getLocalLanguage("TN0Y58"));

            TextView btnConfirm = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView btnCancel = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);

            btnCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            btnConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * @param shareType WX为分享微信,PYQ为分享朋友圈
     */
    private void wechatShare(String shareType) {

        WXWebpageObject webPage = new WXWebpageObject();
        // Shares the page the web view is showing now, which can differ from url after navigation
        // inside the page.
        webPage.webpageUrl = bridgeWebView.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);

        // Only the two known types get a title; any other leaves msg.title unset.
        if ("employee".equals(type)) {
            msg.title = SAKIUtils.getLocalLanguage("H95HLX");
        } else if ("admin".equals(type)) {
            msg.title = SAKIUtils.getLocalLanguage("J7IO9K");
        }

        msg.description = SAKIUtils.getLocalLanguage("SWXL99");
        // The thumbnail is decoded from the app icon again on every share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is the current time in milliseconds, giving each request its own
        // id; for example, a share at 12345 ms sends "12345".
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        //WXSceneSession是分享到好友会话
        //WXSceneTimeline是分享到朋友圈
        //WXSceneFavorite是分享到微信收藏

        if ("WX".equals(shareType)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("PYQ".equals(shareType)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // A shareType other than "WX" or "PYQ" leaves scene at the request's default.
        iwxapi.sendReq(req);
    }
}
