/*
 * Shows a leave-group preview web page in a JS-bridge WebView and links page messages back to the
 * host activity. newInstance stores the group id in the arguments, and onCreate reads it back
 * along with the host activity. onCreateView binds the views, then builds the page URL from cached
 * login values and registers the "token" and "close" bridge handlers. Back presses step through
 * the web history before closing, and onDestroyView tears down the WebView before releasing the
 * bindings.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mellevel.bipolite.activity.leave.LeavePreviewActivity;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class LeavePreviewFragment extends BaseBottomBackFragment {

    private LeavePreviewActivity mContext;
    public static final String GROUP_ID = "group_id";
    Unbinder unbinder;
    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    private String groupId;

    /**
     * The id goes into the arguments bundle rather than a field because the arguments survive
     * fragment recreation, so onCreate can always read it back.
     */
    public static LeavePreviewFragment newInstance(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID, groupId);
        LeavePreviewFragment fragment = new LeavePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is expected to be a LeavePreviewActivity, because initWebView, the close
        // handler and onbackForward all use mContext to reach it.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeavePreviewActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            groupId = bundle.getString(GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_preview, container, false);
        // Binding must come before initWebView, because it is what fills bridgeWebView.
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        // Each cached value may be null, and string concatenation then puts the text "null" into
        // the URL.
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String employee_id = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 caps the app cache at 8,388,608 bytes, stored under the activity's cache
        // directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21. NEVER_ALLOW makes the page refuse
        // plain-http subresources while it is loaded over https.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // DefaultHandler receives bridge messages that the page sends without naming a handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        String url = "https://hr-portal.example/leave/preview" + "?token=" + token + "&leaveGroupId=" + groupId + "&employeeId=" + employee_id + "&lang=" + language;
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // The page calls this by the name "close". It ignores the data and never calls the
        // callback function, so the page gets no reply before the activity finishes.
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mContext.finish();
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The WebView is detached from its parent before destroy, which is called only on a
            // view that is no longer attached.
            if (mLLayout != null)
                mLLayout.removeView(bridgeWebView);
            if (bridgeWebView != null) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            // unbinding clears the bound views, so it has to come after the cleanup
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
                mContext.finish();
            }
        }
    }

}
