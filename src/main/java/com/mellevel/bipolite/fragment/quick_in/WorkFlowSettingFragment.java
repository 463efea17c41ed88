/*
 * Shows a bridged web page for workflow settings and passes the page's choose requests to native
 * picker screens. When the device is online, the web view loads a page built from the cached login
 * token, company id and language, then registers the "token", "choose" and "close" bridge
 * handlers. A "choose" request saves its callback in mFunction and starts OrganizationActivity or
 * CommonChooseDepartmentActivity. Those screens report back through EventBus as DepartmentEvent or
 * EmployeeEvent, and the subscribers here answer the page through the saved callback. EventBus
 * registration and web view teardown are paired across onCreateView and onDestroyView.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Intent;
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
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.quick_in.WorkflowActivity;
import com.mellevel.bipolite.entity.ChooseDataEntity;
import com.mellevel.bipolite.entity.CodeDataEntity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.JsDataEntity;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkFlowSettingFragment extends BaseBottomBackFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.work_flow_setting_webview)
    BridgeWebView bridgeWebView;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    /**
     * Host activity, used as the Context for toasts and intents and as the target of finish(). It
     * stays null when the host is not a BaseActivity.
     */
    public WorkflowActivity mContext;
    /**
     * Selection list from the most recent "choose" request, replaced on each request.
     */
    List<OrganizationChooseEntity.ChooseEntity> departmentList;
    /**
     * Org ids from the latest "choose" request, in the same order as nameList, so index i in both
     * lists is the same entry.
     */
    private ArrayList<String> idList = new ArrayList<String>();
    private ArrayList<String> nameList = new ArrayList<String>();
    /**
     * Callback of the most recent "choose" request. Both event subscribers reply through it, so
     * every picker result goes to whichever request came last.
     */
    private CallBackFunction mFunction;

    /**
     * Returns a fragment with an empty argument bundle; nothing is read from the arguments.
     */
    public static WorkFlowSettingFragment newInstance() {
        Bundle args = new Bundle();

        WorkFlowSettingFragment fragment = new WorkFlowSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (WorkflowActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_flow_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Offline: a localized toast is shown and the page is never loaded, but the view and the
        // EventBus registration made above are still in place.
        if (!NetworkUtils.isConnected(mContext)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
        } else {
            initWebView();
        }
        return view;
    }


    /**
     * Reads the token and company id from ACache, configures the WebSettings, loads the page, and
     * then attaches the bridge handlers the page calls.
     */
    private void initWebView() {
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否阻塞加载网络图片 协议http or https
        webSettings.setBlockNetworkImage(false);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Set default text encoding
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        // Local file loading is allowed, but the next two lines stop file-URL pages from reading
        // other files or reaching other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置是否支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //不允许https页面加载http混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //申明默认处理器,主要是从js接收消息
        bridgeWebView.setDefaultHandler(new DefaultHandler());

        // Cache values are appended exactly as read; a missing entry is concatenated as the text
        // "null", e.g. "...&companyId=null".
        String url = "https://app.example/workflow/setting?token="+token+"&companyId="+companyId+"&lang="+ ACache.get(MyApp.getApp()).getAsString("current_language");
        bridgeWebView.loadUrl(url);
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        //选择人员或部门
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Kept so the answer can be sent later, after a picker activity posts its result
                // event.
                mFunction = function;
                OrganizationChooseEntity chooseEntity = new Gson().fromJson(data, OrganizationChooseEntity.class);
                departmentList = chooseEntity.getData();
                idList.clear();
                nameList.clear();
                // Refills both lists from the request; for example, two entries give idList [id0,
                // id1] and nameList [name0, name1].
                for (int i = 0; i < departmentList.size(); i++) {
                    idList.add(departmentList.get(i).getOrgId());
                    nameList.add(departmentList.get(i).getOrgName());
                }
                // The selection is re-serialized to JSON and passed only to the department picker,
                // under the key "departmentList".
                String openId = new Gson().toJson(chooseEntity.getData());
                // "approval" and "copy" both open OrganizationActivity with the same type string.
                // Any type other than these and "departments" starts nothing, so the saved
                // callback gets no reply.
                if ("approval".equals(chooseEntity.getType())) {
                    Intent mIntent1 = new Intent();
                    mIntent1.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "approval");
                    mIntent1.putExtras(bundle1);
                    mContext.startActivity(mIntent1);
                } else if ("copy".equals(chooseEntity.getType())) {
                    Intent mIntent1 = new Intent();
                    mIntent1.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "copy");
                    mIntent1.putExtras(bundle1);
                    mContext.startActivity(mIntent1);
                } else if ("departments".equals(chooseEntity.getType())) {
                    //选择部门
                    Intent mIntent1 = new Intent(mContext, CommonChooseDepartmentActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The department picker gets type "work_flow" rather than the page's
                    // "departments".
                    bundle1.putString("type", "work_flow");
                    bundle1.putString("departmentList", openId);
                    mIntent1.putExtras(bundle1);
                    mContext.startActivity(mIntent1);
                }
            }
        });

        // Finishes the host activity; the incoming data is ignored and the callback is not
        // invoked.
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
        // All teardown runs inside one try, so an exception at any step skips the remaining steps
        // silently.
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                // The web view is detached from its parent before it is cleared and destroyed.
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
            // Unbinding comes last because it nulls bridgeWebView and mLLayout, which the steps
            // above still use.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }


    /**
     * 接收选择的部门
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent departmentEvent) {
        // Parses the picker's JSON list (a null list is treated as empty) and copies only id and
        // name into new DataModel objects. It wraps them in a ChooseDataEntity and sends that as
        // JSON through mFunction. For example, three chosen departments give a reply whose data
        // has three id/name pairs.
        ChooseDataEntity chooseDataEntity = new ChooseDataEntity();
        List<DataModel> list = new ArrayList<>();
        List<DataModel> dataModels = new ArrayList<>();
        if (departmentEvent.getChooseList() != null) {
            list = new Gson().fromJson(departmentEvent.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        }

        for (int i = 0; i < list.size(); i++) {
            DataModel chooseModel = new DataModel();
            chooseModel.setId(list.get(i).getId());
            chooseModel.setName(list.get(i).getName());
            dataModels.add(chooseModel);
        }
        chooseDataEntity.setData(dataModels);
        mFunction.onCallBack(new Gson().toJson(chooseDataEntity));
    }


    /**
     * 接收选择的人员
     */
    @Subscribe
    public void choosePerson(EmployeeEvent employeeEvent) {
        // Builds a reply holding the person's id, display name and avatar. It is sent only for the
        // "approval" and "copy" types, and any other type gets no reply. The text sent is whatever
        // JsDataEntity.toString yields, not Gson output.
        JsDataEntity jsDataEntity = new JsDataEntity();
        CodeDataEntity codeDataEntity = new CodeDataEntity();
        codeDataEntity.setId(employeeEvent.getId());
        codeDataEntity.setDisplayName(employeeEvent.getName());
        codeDataEntity.setAvatar(employeeEvent.getAvatar());
        jsDataEntity.setData(codeDataEntity);

        if ("approval".equals(employeeEvent.getType())) {
            mFunction.onCallBack(jsDataEntity.toString());
        } else if ("copy".equals(employeeEvent.getType())) {
            mFunction.onCallBack(jsDataEntity.toString());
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
