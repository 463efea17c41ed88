/*
 * Shows an attendance group's holiday plan in a JS-bridge web view and lets the page ask to close.
 * The URL carries the login token, group id, plan id, employee id and language, taken from the
 * arguments and the cache. The page can call the "token" and "close" handlers, which are
 * registered before the load. Back walks the page history first and only then finishes the host
 * activity.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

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
 * The holiday calendar of an attendance group (its holiday plan), kept by the holiday page in a
 * bridge web view.
 * Back steps through the page's history before closing the host.
 */
public class AttendenceVocationFragment extends BaseBottomBackFragment {

    /**
     * These are the argument keys; newInstance writes them and onCreate reads them, so both must
     * use these constants.
     */
    public static final String GROUP_ID = "group_id";
    public static final String VOCATION_ID = "vocation_id";

    @BindView(R.id.webview)
    BridgeWebView mWebview;
    Unbinder unbinder;
    private String groupId;
    private String vocationId;


    public static AttendenceVocationFragment newInstance(String groupId, String vocationId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        args.putString(VOCATION_ID, vocationId);
        AttendenceVocationFragment fragment = new AttendenceVocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both ids stay null, and string concatenation then writes them into the
        // URL as the text "null".
        if (args != null) {
            groupId = args.getString(GROUP_ID);
            vocationId = args.getString(VOCATION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendence_vocation, container, false);
        unbinder = ButterKnife.bind(this, view);
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = mWebview.getSettings();
        // Script must be enabled for the page to reach the bridge handlers registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebview.setDefaultHandler(new DefaultHandler());
        mWebview.setWebChromeClient(new WebChromeClient());
        // The handlers are registered before loadUrl, so the page can call them as soon as it
        // starts.
        mWebview.registerHandler("token", new TokenBridgeHandler());
        mWebview.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A close request from the page ends the whole host activity, not only the web
                // page.
                _mActivity.finish();
            }
        });
        mWebview.loadUrl("https://hr-portal.example/attendance/holiday?token=" + token + "&attendanceGroupId=" + groupId
                + "&holidayPlanId=" + vocationId + "&employeeId=" + employeeId + "&lang=" + language);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed together with the fragment's view; the null check covers a
        // view that was never bound.
        if (mWebview != null) {
            mWebview.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {
        // For example, after the page moves from the calendar to a detail view, back returns to
        // the calendar; with no history left, the host closes.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            _mActivity.finish();
        }
    }
}
