/*
 * Shows a fixed web page in a BridgeWebView, adding the language cached under "current_language",
 * and lets the page call the app through named bridge handlers. onCreate captures the host
 * activity, onCreateView binds views and calls initWebView, and onDestroyView tears the web view
 * down before unbinding. The toolbar cancel icon and the page's "close" call finish the host
 * directly, while back navigation walks web history first.
 */
package com.mellevel.bipolite.fragment.quick_in;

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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.WelfareDownloadActivity;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class WelfareDownloadFragment extends BaseBottomBackFragment {
  @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
  ImageView toolbarIvCancel;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
  TextView toolbarRightTitle;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar)
  Toolbar toolbar;
  Unbinder unbinder;
  /**
   * Set only when the host is a BaseActivity, and then cast to WelfareDownloadActivity; every
   * finish in this class goes through it, so it must be set before a click or page call arrives.
   */
  private WelfareDownloadActivity mContext;
  @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
  LinearLayout mLLayout;
  @BindView(R.id.work_flow_setting_webview)
  BridgeWebView bridgeWebView;

  /**
   * The attached Bundle is empty, so getArguments returns an empty Bundle rather than null.
   */
  public static WelfareDownloadFragment newInstance() {
    Bundle args = new Bundle();
    WelfareDownloadFragment fragment = new WelfareDownloadFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() instanceof BaseActivity) {
      //Context和Activity是多态的关系,这里的mContext实际上是mActivity
      mContext = (WelfareDownloadActivity) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_welfare_download, container, false);
    // Must run before the next lines, because binding fills toolbarIvCancel, toolbarRightTitle and
    // bridgeWebView; the unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    toolbarIvCancel.setImageResource(R.drawable.back_return);
    toolbarRightTitle.setVisibility(View.GONE);
    initWebView();
    return rootView;
  }

  private void initWebView() {
    WebSettings settings = bridgeWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setBlockNetworkImage(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // From Lollipop on, compatibility mode lets a secure page load some insecure subresources;
      // older versions have no such setting.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    settings.setDomStorageEnabled(true);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setAllowContentAccess(true);
    settings.setAllowFileAccess(true);
    // Scripts in pages loaded from file URLs cannot read other files or origins, while plain file
    // and content access stay on.
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    // Receives bridge messages that name no registered handler.
    bridgeWebView.setDefaultHandler(new DefaultHandler());
    String url = "https://static.zhongan.com/website/app/html/downLoadLink/build/html/index.html?channel=YOUR_CHANNEL_ID" + "&lang=" + ACache.get(MyApp.getApp()).getAsString("current_language");
    bridgeWebView.loadUrl(url);
    bridgeWebView.setWebChromeClient(new WebChromeClient());
    //自动登录
    bridgeWebView.registerHandler("token", new TokenBridgeHandler());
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
    // The web view is detached, its clients and scripts switched off, its cache cleared and
    // children removed before destroy; unbind comes last because it nulls the fields used above.
    // An exception in any step skips the rest and is not rethrown.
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

  @Override
  public void onbackForward() {
    goBack();
  }

  /**
   * With a null web view, as after teardown, nothing happens.
   */
  private void goBack() {
    if (bridgeWebView != null) {
      if (bridgeWebView.canGoBack()) {
        bridgeWebView.goBack();
      } else {
        mContext.finish();
      }
    }
  }


  /**
   * Called by the binding class's debounced listener, not through the web view.
   */
  @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
  public void onViewClicked() {
    mContext.finish();
  }
}
