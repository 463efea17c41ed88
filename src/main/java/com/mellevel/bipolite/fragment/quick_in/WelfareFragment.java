/*
 * Loads a welfare page into a BridgeWebView, passing the cached user name, employee id, login
 * token and language as query parameters, and answers page calls through named bridge handlers.
 * onCreate captures the host activity, onCreateView binds the web view and its container and calls
 * initWebView, and onDestroyView tears the web view down before unbinding. A "pushToBenefitAdPage"
 * call opens WelfareDownloadActivity and "close" finishes the host, while back navigation walks
 * web history before finishing.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.mellevel.bipolite.activity.quick_in.WelfareActivity;
import com.mellevel.bipolite.activity.quick_in.WelfareDownloadActivity;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class WelfareFragment extends BaseBottomBackFragment {
  Unbinder unbinder;
  /**
   * Set only when the host is a BaseActivity, then cast to WelfareActivity; both finishing and
   * starting the download screen go through it.
   */
  private WelfareActivity mContext;
  @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
  LinearLayout mLLayout;
  @BindView(R.id.work_flow_setting_webview)
  BridgeWebView bridgeWebView;

  public static WelfareFragment newInstance() {
    Bundle args = new Bundle();
    WelfareFragment fragment = new WelfareFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() instanceof BaseActivity) {
      //Context和Activity是多态的关系,这里的mContext实际上是mActivity
      mContext = (WelfareActivity) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_work_flow_setting, container, false);
    // Binding fills mLLayout and bridgeWebView, which initWebView uses right after.
    unbinder = ButterKnife.bind(this, rootView);
    initWebView();

    return rootView;
  }

  private void initWebView() {
    // Read from the app-wide cache each time the view is created, so values written there later
    // apply on the next creation.
    String userName = ACache.get(MyApp.getApp()).getAsString("user_name");
    String loginToken = ACache.get(MyApp.getApp()).getAsString("login_token");
    String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
    WebSettings settings = bridgeWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setBlockNetworkImage(false);
    settings.setDomStorageEnabled(true);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setAllowContentAccess(true);
    settings.setAllowFileAccess(true);
    // Scripts in pages from file URLs cannot reach other files or origins; plain file and content
    // access remain allowed.
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    //加载外链图片
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    bridgeWebView.setDefaultHandler(new DefaultHandler());
    // The cached values fill the query in the order mobile, employee_id, token, lang.
    String url = "https://welfare.example/welfare?mobile=" + userName + "&employee_id=" + employeeId + "&token=" + loginToken + "&lang=" + ACache.get(MyApp.getApp()).getAsString("current_language");
    bridgeWebView.loadUrl(url);
    bridgeWebView.setWebChromeClient(new WebChromeClient());
    //自动登录
    bridgeWebView.registerHandler("token", new TokenBridgeHandler());
    bridgeWebView.registerHandler("choose", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {

      }
    });

    bridgeWebView.registerHandler("close", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        //关闭内嵌H5程序的webview
        Log.e("eee", "3333");
        mContext.finish();
      }
    });
    bridgeWebView.registerHandler("pushToBenefitAdPage", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        Log.e("eee", "3333");
        //跳转到下载界面
        Intent intent = new Intent();
        // Starts the download screen without finishing this one, so leaving it returns here.
        intent.setClass(mContext, WelfareDownloadActivity.class);
        mContext.startActivity(intent);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Same order as in WelfareDownloadFragment: detach, disable, clear, destroy, then unbind; any
    // exception ends the teardown silently.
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
      unbinder.unbind();
    } catch (Exception e) {
    }
  }

  /**
   * Steps back through web history and finishes the activity when none is left; does nothing once
   * bridgeWebView is null.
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
}
