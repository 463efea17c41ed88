/*
 * Shows the details of one resignation form and lets the user act on it. `newInstance` stores the
 * form id in the arguments, and `onCreate` reads it back. `onCreateView` binds the views,
 * registers with EventBus, sets the label texts, and prepares the attachment list and an embedded
 * workflow web page. The form fetch starts only when `OssFilesService` reports that it has
 * initialised. Its result is kept in `data`, which `initData` uses to fill the views and to choose
 * the button's action. A `TypeReasonEvent` refetches the form and reloads the page. The bottom
 * button opens `ReasonActivity` with "rollback" or "cancel" and the ids taken from the loaded
 * form.
 */
package com.mellevel.bipolite.fragment.quick_in.dimission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionSubmitActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.DimissionInfoEntity;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 离职申请
 */
public class DimissionSubmitFragment  extends BasicFragment {

    /**
     * Argument key under which `newInstance` stores the form id and `onCreate` reads it back.
     */
    public static final String FORM_ID = "form_id";

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.apply_submit_tv_title)
    TextView applySubmitTvTitle;
    @BindView(R.id.apply_submit_tv_subtitle)
    TextView applySubmitTvSubtitle;
    @BindView(R.id.dimission_tv_apartment_title)
    TextView dimissionTvApartmentTitle;
    @BindView(R.id.dimission_tv_red_dot_apartment)
    TextView dimissionTvRedDotApartment;
    @BindView(R.id.dimission_tv_apartment)
    TextView dimissionTvApartment;
    @BindView(R.id.dimission_ll_apartment)
    LinearLayout dimissionLlApartment;
    @BindView(R.id.dimission_tv_start_title)
    TextView dimissionTvStartTitle;
    @BindView(R.id.dimission_tv_red_dot_start)
    TextView dimissionTvRedDotStart;
    @BindView(R.id.dimission_tv_start)
    TextView dimissionTvStart;
    @BindView(R.id.dimission_ll_start)
    LinearLayout dimissionLlStart;
    @BindView(R.id.dimission_tv_end_title)
    TextView dimissionTvEndTitle;
    @BindView(R.id.dimission_tv_red_dot_end)
    TextView dimissionTvRedDotEnd;
    @BindView(R.id.dimission_tv_end)
    TextView dimissionTvEnd;
    @BindView(R.id.dimission_ll_end)
    LinearLayout dimissionLlEnd;
    @BindView(R.id.dimission_iv_accessory)
    ImageView dimissionIvAccessory;
    @BindView(R.id.dimission_ll_accessory)
    LinearLayout dimissionLlAccessory;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.amend_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.line)
    View line;
    /**
     * Returned by `ButterKnife.bind` in `onCreateView` and released as the last step of
     * `onDestroyView`.
     */
    Unbinder unbinder;

    private PageDataSubscriberOnNext<DimissionInfoEntity> formSubscriber;
    private AccessoryDetailAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter. `initData` replaces it with the list parsed from
     * the attachments, and the click listener and shared-element callback index this field by
     * adapter position.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private OssFilesService ossService;
    /**
     * Set only when the host activity is a `BaseActivity`; it stays null otherwise.
     */
    private DimissionSubmitActivity mContext;
    /**
     * Latest form returned by `getDimissionInfo`. It is null until the first response arrives,
     * which is why `onViewClicked` checks it.
     */
    private DimissionInfoEntity data;
    private String formId;
    /**
     * Copied from `data` in `initData` together with `settingId`, and forwarded to
     * `ReasonActivity` by `initIntent`.
     */
    private String instanceId;
    private String settingId;
    private String employeeId;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;

    /**
     * Puts the form id into the fragment arguments, so it is still there when the system recreates
     * the fragment.
     */
    public static DimissionSubmitFragment newInstance(String formId) {
        Bundle args = new Bundle();
        args.putString(FORM_ID, formId);
        DimissionSubmitFragment fragment = new DimissionSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (DimissionSubmitActivity) this.getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            formId = arguments.getString(FORM_ID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dimission_submit, container, false);
        // Binding must come first because every `init` method reads bound fields. `initAdapter`
        // must also run before `initData`, which calls `mAdapter`. Once registered, `refresh` and
        // `getLargePicPosition` receive events until `onDestroyView`.
        unbinder = ButterKnife.bind(this, view);
        //注册广播
        EventBus.getDefault().register(this);
        initView();
        initUpload();
        initAdapter();
        initWebview();
        return view;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
        toolbarRightTitle.setVisibility(View.GONE);

        // The cached employee id is used both in the web page query and in the bundle sent to
        // `ReasonActivity`.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        // Each label text is looked up by key through `SAKIUtils.getLocalLanguage`.
        applySubmitTvTitle.setText(SAKIUtils.getLocalLanguage("T87MKE"));
        applySubmitTvSubtitle.setText(SAKIUtils.getLocalLanguage("RSYT1R"));
        dimissionTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        dimissionTvStartTitle.setText(SAKIUtils.getLocalLanguage("M0I7O6"));
        dimissionTvEndTitle.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
    }

    private void initWebview(){

        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");

        // JavaScript and DOM storage are turned on for the bridge page. Pages loaded from file
        // URLs may not reach other files or origins.
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // `setMixedContentMode` exists only from API 21. On those versions, HTTP resources inside
        // an HTTPS page are refused.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Bridge messages with no registered handler name go to `DefaultHandler`. Messages named
        // "token" go to `TokenBridgeHandler`.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // The workflow template page receives the cached token, the type DIMISSION, the employee
        // id, the form id and the cached language as query parameters.
        bridgeWebView.loadUrl("https://workflow.example/workflow/template?token="+token +
                "&type=DIMISSION" +
                "&employeeId=" + employeeId +
                "&formId=" + formId +
                "&lang=" + lang);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.registerHandler("token",new TokenBridgeHandler());
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Kept as a local because the shared-element callback below captures it to find a row's
        // view by position.
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryDetailAdapter(pictureList);

        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        // Opens `PictureViewPageActivity` with the tapped position and the whole URL list. On 5.1
        // and later it runs a scene transition, using the tapped icon and that position's URL as
        // the transition name.
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                ImageView imageView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    //转场动画
                    //第一个参数为传递过来的上下文，第二个参数为用于做动画的View，第三个参数为默认此View的transitionName
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity,
                            imageView, pictureList.get(position));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }

            }
        });

        // When the host activity holds a bundle, the mapping is rebuilt on exit so the return
        // animation targets the row at the stored position. For example, position 3 maps
        // `pictureList.get(3)` to row 3's icon. The bundle is then cleared, so later exits keep
        // the default mapping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

                    if (mContext.getBundle() != null) {
                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        View selectedView = manager.findViewByPosition(position);
                        ImageView iconImageView = (ImageView) selectedView.findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), iconImageView);

                        mContext.setBundle(null);
                    }
                }
            });
        }
    }

    /**
     * Refetches the form and reloads the web page. `bridgeWebView` is null once the bindings have
     * been cleared.
     */
    @Subscribe
    public void refresh(TypeReasonEvent typeEvent) {
        initHttpRequest();
        if(bridgeWebView != null){
            bridgeWebView.reload();
        }
    }

    /**
     * Scrolls the list to the picture position carried by the event. `findViewByPosition`, used in
     * the exit callback, only returns rows that are laid out.
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent largePictureEvent) {
        if (recycleViewAccessory != null)
            recycleViewAccessory.scrollToPosition(largePictureEvent.position);
    }


    /**
     * Each call builds a new subscriber. Its `onNext` stores the form in `data` and then fills the
     * views, so `initData` always sees the newest response.
     */
    private void initHttpRequest() {
        // 发起网络请求
        // 服务器接口
        formSubscriber = new PageDataSubscriberOnNext<DimissionInfoEntity>() {
            @Override
            public void onNext(DimissionInfoEntity formInfo) {
                data = formInfo;
                initData();
            }
        };
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getDimissionInfo(new ProgressSubscriber<>(formSubscriber, mContext), formId);
    }

    private void initData() {
        dimissionTvApartment.setText(data.getOrgName());
        // `lastWorkDate` holds milliseconds as text. `Long.parseLong` throws on text that is null
        // or not a number. After `TimeUtils` formats the value, only the part before the first
        // space is kept.
        String lastWorkDay = TimeUtils.milliseconds2String(Long.parseLong(data.getLastWorkDate())).split(" ")[0];
        dimissionTvStart.setText(lastWorkDay);
        dimissionTvEnd.setText(data.getReason());

        instanceId = data.getWorkflowInstanceId();
        settingId = data.getFormWorkflowId();


        // Status decides the button. PENDING and AGREED each get their own label, and any other
        // status, including null, hides the button. `onViewClicked` maps the same two statuses to
        // "rollback" and "cancel".
        if ("PENDING".equals(data.getStatus())) {
            applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
        } else if ("AGREED".equals(data.getStatus())) {
            applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("Q9D7AQ"));
        } else {
            applySubmitTvSubmit.setVisibility(View.GONE);
        }

        // The attachment is a JSON array of strings. It is parsed, passed through
        // `getPrivateUrls`, stored back into `pictureList` and given to the adapter, so the clicks
        // index the list the adapter shows. With no attachment, both the section and the divider
        // are hidden.
        if (data != null && !TextUtils.isEmpty(data.getAttachment())) {
            dimissionLlAccessory.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            dimissionIvAccessory.setVisibility(View.GONE);
            Gson gson = new Gson();
            // A `TypeToken` supplies the full `ArrayList<String>` type, which a plain class
            // literal cannot carry.
            pictureList = gson.fromJson(data.getAttachment(), new TypeToken<ArrayList<String>>() {
            }.getType());
            pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);
            mAdapter.setNewData(pictureList);
            mAdapter.notifyDataSetChanged();
        } else {
            dimissionLlAccessory.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * The form request is started from `onSuccessInitCallback`. This ensures `initData` calls
     * `getPrivateUrls` only after the service has initialised. The progress callback only logs.
     */
    private void initUpload() {
        ossService = new OssFilesService(_mActivity);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {

            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (_mActivity == null) {
                }
            }

            @Override
            public void onSuccessInitCallback() {
                initHttpRequest();
            }
        });
    }

    /**
     * Unregisters from EventBus, removes the web view from its parent and destroys it, and then
     * unbinds the views. Any exception during the web view teardown is swallowed, so `unbind`
     * still runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        try {
            EventBus.getDefault().unregister(this);

            if (llLayout != null) {
                llLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {

                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();

            }
        } catch (Exception e) {
            //supposed to be empty
        }
        // Nulls every bound field through `DimissionSubmitFragment_ViewBinding.unbind`. A second
        // call would throw.
        unbinder.unbind();
    }

    /**
     * Back navigation goes to the main screen, the same as the cancel icon.
     */
    @Override
    public void onbackForward() {
        initIntentMain();
    }


    /**
     * The submit button does nothing until a form with a status has been loaded. Statuses other
     * than PENDING and AGREED also do nothing here.
     */
    @OnClick({R.id.apply_submit_tv_submit,com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_submit_tv_submit:
                if (data != null && data.getStatus() != null) {
                    if ("PENDING".equals(data.getStatus())) {
                        initIntent("rollback");
                    } else if ("AGREED".equals(data.getStatus())) {
                        initIntent("cancel");
                    }
                }
                break;
                case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                    initIntentMain();
                    break;
                default:
                    break;
        }
    }

    /**
     * `flagA` on the app selects which main activity opens. `FLAG_ACTIVITY_CLEAR_TOP` finishes the
     * activities above it when it is already in the task.
     */
    private void initIntentMain() {
        Intent intent = new Intent();
        if(MyApp.getApp().flagA){
            intent.setClass(mContext, MainActivity.class);
        }else {
            intent.setClass(mContext, MainBottomBarActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Opens `ReasonActivity` with the type "dimission", the chosen action and the form's ids.
     * `instanceId` and `workFlowId` come from the last loaded form.
     */
    private void initIntent(String status) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "dimission");
        bundle.putString("status", status);
        bundle.putString("employeeId", employeeId);
        bundle.putString("formId", formId);
        bundle.putString("instanceId", instanceId);
        bundle.putString("workFlowId", settingId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
