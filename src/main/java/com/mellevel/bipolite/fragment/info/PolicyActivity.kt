/*
 * Shows a privacy policy page in a JavaScript bridge web view, chosen by the language code cached
 * under "current_language", with "zh" used when none is cached. onCreate inflates the layout and
 * then configures the toolbar and web view. onDestroy detaches the web view, clears it and
 * destroys it.
 */
package com.mellevel.bipolite.fragment.info

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.data.cache.ACache
import com.github.lzyzsd.jsbridge.DefaultHandler
import kotlinx.android.synthetic.main.activity_policy.*

class PolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        // initWebView must run after setContentView, because it reads the synthetic views from
        // activity_policy.
        initWebView()
    }
    private fun initWebView() {
        // The toolbar's cancel icon becomes a back arrow that only finishes this activity, and the
        // right-hand title is hidden.
        toolbar_iv_cancel.setImageResource(R.drawable.back_return)
        toolbar_iv_cancel.setOnClickListener{
            finish()
        }
        toolbar_right_title.setVisibility(View.GONE)
        val aCache = ACache.get(MyApp.getApp())
        // The cached value may be null or empty when no language has been stored; the check before
        // the URL is built handles both cases.
        var language=aCache.getAsString("current_language")
        bridgeWebview!!.settings.javaScriptEnabled = true
        bridgeWebview!!.settings.javaScriptCanOpenWindowsAutomatically = true
        bridgeWebview!!.settings.blockNetworkImage = false//解决图片不显示
        bridgeWebview!!.settings.domStorageEnabled = true
        bridgeWebview!!.settings.defaultTextEncodingName = "UTF-8"
        bridgeWebview!!.settings.allowContentAccess = true // 是否可访问Content Provider的资源，默认值 true
        bridgeWebview!!.settings.allowFileAccess = true    // 是否可访问本地文件，默认值 true
        bridgeWebview!!.settings.allowFileAccessFromFileURLs = false // 是否允许通过file url加载的Javascript读取其他的本地文件
        bridgeWebview!!.settings.allowUniversalAccessFromFileURLs = false  // 是否允许通过file url加载的Javascript读取全部资源
        // mixedContentMode exists only from API 21, so older devices skip it; compatibility mode
        // lets a secure page load some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            bridgeWebview!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The default handler answers bridge messages from the page that name no registered
        // handler.
        bridgeWebview.setDefaultHandler(DefaultHandler())

        var webUrl=""
        // The language code becomes the page suffix: a cached "en" loads policy_en.html, and a
        // null or empty value loads policy_zh.html.
        if(!TextUtils.isEmpty(language)){
            webUrl="https://cdn.example/user/privacy/policy_" +language+".html"
        }else{
            webUrl="https://cdn.example/user/privacy/policy_" +"zh"+".html"
        }
        bridgeWebview!!.loadUrl(webUrl)


        // A plain WebChromeClient gives the page default handling of JavaScript dialogs, titles
        // and progress.
        bridgeWebview!!.webChromeClient = WebChromeClient()

        // The "token" handler name is answered by the default handler, so pages here get no session token.
        bridgeWebview.registerHandler("token", DefaultHandler())
    }
    override fun onDestroy() {
        super.onDestroy()

        // The web view is removed from its parent before it is destroyed, and its clients are
        // cleared so that no callbacks reach the finishing activity; exceptions thrown during
        // teardown are caught and dropped.
        try {
            if (ll_layout != null) {
                ll_layout.removeView(bridgeWebview)
            }
            if (bridgeWebview != null) {
                bridgeWebview.webChromeClient = null
                bridgeWebview.webViewClient = null
                bridgeWebview.settings.javaScriptEnabled = false
                bridgeWebview.clearCache(true)
                bridgeWebview.removeAllViews()
                bridgeWebview.destroy()
            }
        } catch (e: Exception) {

        }

    }
}
