/*
 * Loads an attendance group's preview page into a bridge web view. The page address is built from
 * the "attendanceId" extra and from the login token, employee id and language kept in ACache. The
 * page can ask for a token through the registered "token" handler and close the screen through
 * "close". Back walks the web view's history before leaving the activity, and onDestroy destroys
 * the web view.
 */
package com.mellevel.bipolite.activity.guide.leave;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * The preview page of an attendance group (extra "attendanceId") in a bridge web view, as the
 * leave preview shows a leave group. Back steps through the page's history first.
 */
public class AttendancePreviewActivity extends BaseActivity {

    private BridgeWebView bridgeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_leave_preview);
        Bundle extras = getIntent().getExtras();
        // Without extras the id is null, and string concatenation then writes the text "null" into
        // the address.
        String attendanceId = extras != null ? extras.getString("attendanceId") : null;
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        bridgeWebView = findViewById(R.id.work_flow_setting_webview);
        WebSettings webSettings = bridgeWebView.getSettings();
        // The page script calls the bridge handlers, so it needs JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        bridgeWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Ends the activity whenever the page calls "close"; the data is ignored and the
                // callback is never answered.
                finish();
            }
        });
        bridgeWebView.loadUrl("https://hr-portal.example/attendance/preview?token=" + token + "&attendanceGroupId=" + attendanceId
                + "&employeeId=" + employeeId + "&lang=" + language);
    }

    @Override
    public void onBackPressed() {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity itself is torn down.
        bridgeWebView.destroy();
        super.onDestroy();
    }
}
