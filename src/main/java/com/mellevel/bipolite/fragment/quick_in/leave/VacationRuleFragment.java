/*
 * Loads a leave rules web page whose query carries the cached login token, employee id and
 * language, and lets the page use the JS bridge to ask for the token or close the host.
 * onCreateView sets up the web view and its bridge handlers before loading the page. onDestroyView
 * destroys the web view before unbinding. onbackForward walks back through the page history and
 * finishes the activity once none is left.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * The leave rules of the signed-in employee, shown by the rules page in a bridge web view.
 * Back steps through the page's history before closing the host.
 */
public class VacationRuleFragment extends BaseBottomBackFragment {

    @BindView(R.id.webview)
    BridgeWebView mWebview;
    Unbinder unbinder;

    public static VacationRuleFragment newInstance() {
        Bundle args = new Bundle();
        VacationRuleFragment fragment = new VacationRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vacation_rule, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The three values are read from ACache each time the view is created, so a fresh login or
        // language change shows up on the next open.
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // DefaultHandler receives bridge messages whose handler name is not registered; "token"
        // and "close" are the named ones.
        mWebview.setDefaultHandler(new DefaultHandler());
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.registerHandler("token", new TokenBridgeHandler());
        // "close" finishes the whole host activity whatever data the page sends, rather than only
        // removing this fragment.
        mWebview.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                _mActivity.finish();
            }
        });
        // The handlers are registered before loading so the page can call them as soon as it runs.
        mWebview.loadUrl("https://hr-portal.example/leave/rules?token=" + token + "&employeeId=" + employeeId + "&lang=" + language);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebview != null) {
            // This runs before unbind because unbinding clears the bound mWebview field.
            mWebview.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {
        // With page history, back moves one page back inside the web view; otherwise the host
        // activity is finished.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            _mActivity.finish();
        }
    }
}
