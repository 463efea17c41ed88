/*
 * Shows a registration agreement page in a JS-bridge web view and, when the user agrees, posts the
 * company and admin details to the server and then opens the registration success screen. The
 * newInstance arguments are read into fields in onCreate. onCreateView then binds the views, sets
 * up the toolbar and bottom bar, loads the page and builds the response subscriber. That
 * subscriber must exist before the agree button is tapped, because initSubmit hands it to the
 * request. On success the cache gets the super-admin flag, the company id and the company name,
 * and RegisterSuccessfullyActivity starts with companyId and companyName extras.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.RegisterProtocolActivity;
import com.mellevel.bipolite.activity.login.RegisterSuccessfullyActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.RegisterEntity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterProtocolFragment extends BaseChildFragment {

    /**
     * Argument keys shared by newInstance and onCreate. The area and areaCode arguments use the
     * literal keys "area" and "areaCode" instead, so those two strings must match in both methods.
     */
    public static final String PHONE_NAME = "phone_name";
    public static final String PHONE_SIZE_MIN = "phone_size_min";
    public static final String PHONE_SIZE_MAX = "phone_size_max";
    public static final String PHONE_ADDRESS = "phone_address";
    public static final String DISPLAY_NAME = "display_name";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PASSWORD = "password";
    public static final String IS_REGISTERED = "is_registered";

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    BridgeWebView mWebview;
    @BindView(R.id.protocol_tv_refuse)
    TextView protocolTvRefuse;
    @BindView(R.id.protocol_tv_agree)
    TextView protocolTvAgree;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRLBottom;

    Unbinder unbinder;

    /**
     * Host activity, set in onCreate only when it is a BaseActivity. The click handlers and the
     * success callback call finish and startActivity on it, so the host must be a
     * RegisterProtocolActivity.
     */
    private RegisterProtocolActivity mContext;

    /**
     * Company name from PHONE_NAME. It is sent as the "name" field, cached as company_name, and
     * its emptiness decides whether the agree/refuse bar is shown.
     */
    private String name;
    private String sizeMin;
    private String sizeMax;
    private String area;
    private String areaCode;
    private String address;
    private String displayName;

    /**
     * Last registration response, stored by the subscriber before it starts the next screen.
     */
    private RegisterEntity data;


    /**
     * Packs the seven strings under their keys. For example, phoneName ends up in name and
     * displayName in the nested admin "name" of the request.
     */
    public static RegisterProtocolFragment newInstance(String phoneName,String phoneSizeMin,String phoneSizeMax,String phoneAddress,String displayName,String area,String areaCode) {

        Bundle args = new Bundle();
        args.putString(PHONE_NAME, phoneName);
        args.putString(PHONE_SIZE_MIN, phoneSizeMin);
        args.putString(PHONE_SIZE_MAX, phoneSizeMax);
        args.putString(PHONE_ADDRESS, phoneAddress);
        args.putString(DISPLAY_NAME, displayName);
        args.putString("area", area);
        args.putString("areaCode", areaCode);
        RegisterProtocolFragment fragment = new RegisterProtocolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (RegisterProtocolActivity) getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            sizeMin = arguments.getString(PHONE_SIZE_MIN);
            sizeMax = arguments.getString(PHONE_SIZE_MAX);
            address = arguments.getString(PHONE_ADDRESS);
            name = arguments.getString(PHONE_NAME);
            displayName = arguments.getString(DISPLAY_NAME);
            area = arguments.getString("area");
            areaCode = arguments.getString("areaCode");
        }
    }

    /**
     * ButterKnife.bind must run before the three init calls, because each of them reads bound view
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_protocol, container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initWebview();
        initHttpRequest();
        return view;
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        // With no company name there is nothing to register, so the refuse/agree bar is hidden and
        // the page is read-only. The toolbar back button still finishes the activity.
        if (StringUtils.isEmpty(name)) {
            mRLBottom.setVisibility(View.GONE);
        } else {
            mRLBottom.setVisibility(View.VISIBLE);
        }

        protocolTvRefuse.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
        protocolTvAgree.setText(SAKIUtils.getLocalLanguage("OD5R9D"));

    }

    /**
     * Configures the web view, then picks the page from the cached "current_language" value.
     */
    private void initWebview() {
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        settings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Receives bridge messages from the page that name no registered handler.
        mWebview.setDefaultHandler(new DefaultHandler());
        // "en" and "zht" select their own pages, and "zh", any other value or a missing value fall
        // back to the zh page. A null language fails every equals check and lands in the else
        // branch.
        String url = "";
        if ("zh".equals(language)) {
            url = "https://docs.example/user/privacy/"+"protocol_zh.html";
        } else if ("en".equals(language)) {
            url = "https://docs.example/user/privacy/"+"protocol_en.html";
        } else if ("zht".equals(language)) {
            url = "https://docs.example/user/privacy/"+"protocol_zht.html";
        } else {
            url = "https://docs.example/user/privacy/"+"protocol_zh.html";
        }
        mWebview.loadUrl(url);

        mWebview.setWebChromeClient(new WebChromeClient());

        ACache.get(MyApp.getApp()).getAsString("login_token");
        // Lets the page call the "token" bridge handler.
        mWebview.registerHandler("token", new TokenBridgeHandler());

    }

    /**
     * Only builds the callback; the request itself is sent by initSubmit.
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<RegisterEntity>() {
            @Override
            public void onNext(RegisterEntity data) {
                // The cache is written before the next activity starts.
                // RegisterSuccessfullyFragment writes the same three keys again when its button is
                // tapped.
                ACache.get(MyApp.getApp()).put("is_super_admin", "true");
                ACache.get(MyApp.getApp()).put("company_id", data.getCompany_id());
                ACache.get(MyApp.getApp()).put("company_name", name);
                RegisterProtocolFragment.this.data = data;
                Intent intent = new Intent();
                intent.setClass(mContext, RegisterSuccessfullyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("companyId", RegisterProtocolFragment.this.data.getCompany_id());
                bundle.putString("companyName", name);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * Null until onCreateView has run initHttpRequest.
     */
    private PageDataSubscriberOnNext<RegisterEntity> subscriber;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder is set in onCreateView. Unbinding twice throws IllegalStateException in the
        // generated binding.
        unbinder.unbind();
    }

    /**
     * Refuse and the toolbar back icon both close the host activity, and only agree submits.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.protocol_tv_refuse, R.id.protocol_tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.protocol_tv_refuse:
                mContext.finish();
                break;
            case R.id.protocol_tv_agree:
                initSubmit();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
        }
    }

    /**
     * Builds a body like {"name", "size_min", "size_max", "address", "area", "admin": {"name":
     * displayName, "mobileAreaCode": areaCode}}. org.json drops a key whose value is null, so
     * missing arguments are left out of the body. If a JSONException occurs, it is printed and
     * whatever was built so far is still sent.
     */
    private void initSubmit() {

        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("size_min", sizeMin);
            jsonObject.put("size_max", sizeMax);
            jsonObject.put("address", address);
            jsonObject.put("area", area);

            object.put("name", displayName);
            object.put("mobileAreaCode", areaCode);

            jsonObject.put("admin", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // ProgressSubscriber wraps the subscriber with the base fragment's _mActivity, and the
        // response reaches onNext above.
        LoginDataHttpRequest.getInstance(MyApp.getApp()).postRegisterSecond(new ProgressSubscriber<RegisterEntity>(subscriber, _mActivity), body);
    }

}
