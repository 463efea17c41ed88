/*
 * Shows a remote attachment inside a BridgeWebView by routing its URL through the Google Docs
 * viewer. newInstance stores the URL in the arguments, onCreate reads it back into url, and
 * onCreateView binds the views and then configures and loads the WebView, which needs both the
 * bound view and url in place. onDestroyView reverses this: it detaches the WebView from its
 * container, shuts it down, and only then releases the view bindings.
 */
package com.mellevel.bipolite.fragment.claim;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.claim.AttachmentPreviewActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class AttachmentPreviewFragment extends BasicFragment {

    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)    //帮助webview释放内存
    LinearLayout mLLayout;
    /**
     * Set only when the host activity is a BaseActivity, in which case it is cast to
     * AttachmentPreviewActivity; otherwise it stays null.
     */
    private AttachmentPreviewActivity mContext;

    /**
     * Attachment address read from the "URL" argument in onCreate; stays null if the fragment was
     * created without arguments.
     */
    private String url;

    Unbinder unbinder;


    /**
     * The key "URL" must match the one onCreate reads back.
     */
    public static AttachmentPreviewFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("URL", url);
        AttachmentPreviewFragment fragment = new AttachmentPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            this.mContext = (AttachmentPreviewActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("URL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attachment_preview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Hides the right-hand toolbar title and uses the back arrow as the toolbar's cancel icon.
        toolbarRightTitle.setVisibility(View.GONE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);

        // Runs after ButterKnife.bind because it dereferences bridgeWebView.
        initWebview();

        return view;
    }

    /**
     * Turns on JavaScript and DOM storage for the viewer page, keeps file and content access but
     * stops file URLs from reading other files or origins, and installs the bridge's
     * DefaultHandler for messages sent from the page.
     */
    private void initWebview() {
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 a page may load resources over a different scheme than its own; older
            // versions keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        bridgeWebView.setDefaultHandler(new DefaultHandler());

        // Uri.encode percent-encodes the whole address so its own query stays inside the viewer's
        // url parameter, e.g. "a b?x=1&y=2" becomes "a%20b%3Fx%3D1%26y%3D2".
        bridgeWebView.loadUrl("https://docs.google.com/viewer?url=" + Uri.encode(url));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The WebView is taken out of its parent before destroy so the layout no longer holds
            // it.
            if (mLLayout != null) {
                mLLayout.removeView(bridgeWebView);
            }

            if (bridgeWebView != null) {
                // Clients are cleared and JavaScript turned off so no callbacks or scripts run
                // during teardown; clearCache(true) also drops the disk cache.
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            // Unbinding comes last so the fields are cleared only after the WebView they point to
            // has been destroyed; any exception in this block is caught, so onDestroyView always
            // returns normally.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

}
