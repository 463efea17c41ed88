/*
 * Protocol screen: shows a web page in a BridgeWebView, choosing the page by the language code
 * cached under "current_language". JavaScript, DOM storage and content and file access are
 * switched on, and a native "token" handler is registered for the page to call. onDestroyView
 * detaches the web view from its parent, disables it and destroys it before releasing the
 * Butterknife bindings. The host activity captured in onCreate is finished when the back icon is
 * tapped.
 */
package com.mellevel.bipolite.fragment.info;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.AgreeActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * 协议界面
 * */
public class AgreementFragment extends BaseChildFragment {

    Unbinder unbinder;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bridgeWebview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.ll_layout)
    LinearLayout mLLayout;

    /**
     * Assigned only when the host is a BaseActivity; the back handler calls finish() on it.
     */
    private AgreeActivity mContext;

    public static AgreementFragment newInstance() {

        Bundle args = new Bundle();

        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (AgreeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_agreement, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, since it configures the bound web view and toolbar views.
        initWebView();
        return view;
    }

    private void initWebView() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // The cached language code decides which protocol page is loaded below.
        String current_language = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings settings = bridgeWebView.getSettings();
        //设置WebView属性,运行执行js脚本
        settings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许显示网络图像
        settings.setBlockNetworkImage(false);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        settings.setAllowFileAccess(true);    // 是否可访问本地文件
        // File URLs may not read other files or reach other origins from their scripts, even
        // though plain file access is enabled.
        settings.setAllowFileAccessFromFileURLs(false);  //是否允许通过file url加载的Javascript读取本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        // setMixedContentMode exists only from API 21, hence the version check; it allows http
        // resources inside the https page.
        if(Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Receives page messages that name no registered handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        String url;
        // Example: "en" loads protocol_en.html and "zht" loads protocol_zht.html, while any other
        // code, such as "fr", falls back to the zh page.
        if (current_language.equals("zh")) {
            url = "https://assets.example/user/privacy/" + "protocol_zh.html";
        } else if (current_language.equals("en")) {
            url = "https://assets.example/user/privacy/" + "protocol_en.html";
        } else if (current_language.equals("zht")) {
            url = "https://assets.example/user/privacy/" + "protocol_zht.html";
        } else {
            url = "https://assets.example/user/privacy/" + "protocol_zh.html";
        }
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        //注册处理函数
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
    }


    /**
     * The web view is taken out of its parent before destroy(), and its clients and JavaScript are
     * switched off first so nothing calls back during teardown. Any exception silently ends the
     * sequence, so the steps after a failing one, unbind included, do not run.
     */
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
                // true clears the disk cache files as well as memory.
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            unbinder.unbind();
        } catch (Exception e) {
            //出现异常不处理
        }
    }


    /**
     * Takes no View parameter because it is bound to one id only.
     */
    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
