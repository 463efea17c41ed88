/*
 * Shows the connected Wi-Fi network during a setup-guide step and submits it for a company.
 * newInstance packs the saved entity and the company id into the arguments, and onCreate reads
 * them back. onCreateView binds the views, fills the localized labels, reads the SSID and MAC once
 * location and Wi-Fi permissions are held, and builds the subscriber that handles the submit. The
 * next button only sends a request when both SSID and MAC were read. The PUT body carries ssid,
 * mac and name as JSON, and a successful reply opens GuideOvertimeRuleActivity with the same
 * entity and company id.
 */
package com.mellevel.bipolite.fragment.guide;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideOvertimeRuleActivity;
import com.mellevel.bipolite.activity.guide.GuideWifiActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.WifiUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;
import com.yanzhenjie.permission.AndPermission;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导页面-添加wifi
 *
 */
public class GuideWifiFragment extends BaseChildFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_wifi_tv_name_title)
    TextView addWifiTvNameTitle;
    @BindView(R.id.add_wifi_tv_name)
    EditText addWifiTvName;
    @BindView(R.id.add_wifi_tv_ssid)
    TextView addWifiTvSsid;
    @BindView(R.id.add_wifi_tv_mac)
    TextView addWifiTvMac;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    @BindView(R.id.guide_wifi_tv_tips)
    TextView guideWifiTvTips;
    @BindView(R.id.wifi_tv_title)
    TextView wifiTvTitle;
    @BindView(R.id.wifi_tv_mac_title)
    TextView wifiTvMacTitle;

    Unbinder unbinder;
    /**
     * Argument keys: newInstance writes them and onCreate reads them.
     */
    private static final String GUIDE_ENTITY = "entity";
    private static final String COMPANY_ID = "company_id";
    private GuideAttendanceEntity entity;
    private GuideWifiActivity mContext;
    /**
     * Values for the connected network. They stay null until they are read with permission
     * granted, and both the enable check and the submit check test them for emptiness.
     */
    private String ssid, macAddress;
    private String companyId;

    /**
     * Subscriber for the wifi submit request.
     */
    private PageDataSubscriberOnNext postSubscriber;

    /**
     * The entity travels as a Serializable in the arguments Bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static GuideWifiFragment newInstance(
            String companyId, GuideAttendanceEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(GUIDE_ENTITY, entity);
        bundle.putString(COMPANY_ID, companyId);
        GuideWifiFragment fragment = new GuideWifiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned only when the host is a BaseActivity, and it is then cast to
        // GuideWifiActivity. It supplies the drawables, the Wi-Fi reads and the navigation below.
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuideWifiActivity) getActivity();

        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            entity = (GuideAttendanceEntity) bundle.getSerializable(GUIDE_ENTITY);
            companyId = bundle.getString(COMPANY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide_wifi, container, false);
        // Binding has to come before the three init calls, because each of them writes to bound
        // views. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initToolbar();
        initData();
        initHttpRequest();
        return rootView;
    }

    /**
     * 初始化http请求 提交成功后进入加班规则引导
     */
    private void initHttpRequest() {

        // Built anew on each view creation. onNext ignores the payload and treats any emission as
        // success; progress display and errors are left to the ServiceProgressSubscriber that
        // wraps it in initSubmit.
        postSubscriber = new PageDataSubscriberOnNext() {

            @Override
            public void onNext(Object s) {

                Intent intent = new Intent();
                intent.setClass(mContext, GuideOvertimeRuleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                // The extras use the key "companyId", which differs from this fragment's own
                // "company_id" argument key.
                bundle.putString("companyId", companyId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };

    }

    private void initData() {
        // _mActivity comes from BaseChildFragment. The permission callbacks below capture this
        // WifiUtils instance.
        WifiUtils wifiUtils = new WifiUtils(_mActivity);

        // An immediate read happens only when all three permissions are already held. Otherwise a
        // runtime request starts, and the read happens in the grant callback after this method has
        // returned.
        if (AndPermission.hasPermissions(this,
                new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION})) {
            ssid = wifiUtils.getWIFISSID(mContext);
            macAddress = wifiUtils.getWifiMacAddressB();
            initCheck();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted(permissions -> {
                        ssid = wifiUtils.getWIFISSID(mContext);
                        macAddress = wifiUtils.getWifiMacAddressB();
                        initCheck();
                        initName();
                    })
                    .onDenied(permissions -> initCheck())
                    .start();

        }


        // This runs right after the permission branch, so ssid and macAddress are set here only if
        // permission was already held. The grant callback runs it again once they are read.
        initName();

    }

    /**
     * The saved name is prefilled only when both SSID and MAC match the connected network.
     */
    private void initName() {
        // All three saved values must be non-empty, and SSID and MAC must equal the live ones. For
        // example, a saved SSID that matches but a different connected MAC leaves the field empty.
        if (!TextUtils.isEmpty(entity.getSsid()) && entity.getSsid().equals(ssid)
                && !TextUtils.isEmpty(entity.getMac()) && entity.getMac().equals(macAddress)
                && !TextUtils.isEmpty(entity.getName())) {
            addWifiTvName.setText(entity.getName());
        }
    }

    private void initCheck() {
        // Both values must be present before they are shown and the active background is used.
        // Otherwise the grey background is applied and the toolbar title is disabled, and the SSID
        // and MAC views keep their layout text.
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(macAddress)) {
            addWifiTvSsid.setText(ssid);
            addWifiTvMac.setText(macAddress);
            guideTvNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_protocol));
            toolbarRightTitle.setEnabled(true);
        } else {
            guideTvNext.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_protocol_grey));
            toolbarRightTitle.setEnabled(false);
        }
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // The right title is hidden but kept in the layout, and initCheck still toggles its
        // enabled state.
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // Each label is fetched by key through SAKIUtils rather than from Android string
        // resources. The tips line joins two entries with a newline.
        wifiTvTitle.setText(SAKIUtils.getLocalLanguage("KTTP33"));
        addWifiTvNameTitle.setText(SAKIUtils.getLocalLanguage("R6GHCT"));
        wifiTvMacTitle.setText(SAKIUtils.getLocalLanguage("WK4EK7"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        addWifiTvName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        guideWifiTvTips.setText(SAKIUtils.getLocalLanguage("6TAU7S") + "\n" +
                SAKIUtils.getLocalLanguage("P9GBX2"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and listeners; calling unbind again without rebinding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_next})
    public void onViewClicked(View view) {
        // The next button stays clickable even when grey, so the emptiness check below is what
        // blocks a submit without a network.
        switch (view.getId()) {
            case R.id.guide_tv_next:
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(macAddress)) {
                    initSubmit();
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
            default:
                break;
        }
    }

    private void initSubmit() {
        // An empty name is replaced by the displayed SSID, with the cursor moved to the end. For
        // example, with SSID "Office" and a blank field, the request sends name "Office".
        if (TextUtils.isEmpty(addWifiTvName.getText().toString())) {
            addWifiTvName.setText(addWifiTvSsid.getText().toString());
            addWifiTvName.setSelection(addWifiTvName.getText().length());
        }
        JSONObject jsonObject = new JSONObject();
        // Values are read from the displayed views, not from the ssid and macAddress fields, so
        // the request matches what the screen shows.
        try {
            jsonObject.put("ssid", addWifiTvSsid.getText().toString());
            jsonObject.put("mac", addWifiTvMac.getText().toString());
            jsonObject.put("name", addWifiTvName.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body goes as application/json to putGuideAttendanceWifi together with the company
        // id, and the request helper and subscriber are given the application context.
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideAttendanceWifi(
                new ServiceProgressSubscriber(postSubscriber, MyApp.getApp().getApplicationContext()), companyId, body);
    }
}
