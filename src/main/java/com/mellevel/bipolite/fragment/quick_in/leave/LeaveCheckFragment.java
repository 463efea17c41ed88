package com.mellevel.bipolite.fragment.quick_in.leave;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.leave.SupplementAccessoryActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.LeaveEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.RefreshTokenBridgeHandler;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.view.leave.LeaveDurationDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SelectPictureUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveInfoEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveCheckFragment extends BaseChildFragment {

    public static final String TYPE = "type";
    public static final String FORM_ID = "form_id";

    @BindView(R.id.apply_submit_webview)
    BridgeWebView bridgeWebView;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    @BindView(R.id.apply_submit_iv_avatar)
    CircleImageView applySubmitIvAvatar;
    @BindView(R.id.apply_submit_tv_name)
    TextView applySubmitTvName;
    @BindView(R.id.apply_submit_tv_status_title)
    TextView applySubmitTvStatusTitle;
    @BindView(R.id.apply_submit_tv_status)
    TextView applySubmitTvStatus;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(R.id.apply_submit_tv_agree)
    TextView applySubmitTvAgree;
    @BindView(R.id.apply_submit_tv_refuse)
    TextView applySubmitTvRefuse;
    @BindView(R.id.apply_overtime_tv_type_reason_title)
    TextView applyOvertimeTvTypeReasonTitle;
    @BindView(R.id.apply_overtime_tv_type_reason)
    TextView applyOvertimeTvTypeReason;
    @BindView(R.id.apply_overtime_tv_apartment_title)
    TextView applyOvertimeTvApartmentTitle;
    @BindView(R.id.apply_overtime_tv_apartment)
    TextView applyOvertimeTvApartment;
    @BindView(R.id.apply_overtime_tv_start_title)
    TextView applyOvertimeTvStartTitle;
    @BindView(R.id.apply_overtime_tv_start)
    TextView applyOvertimeTvStart;
    @BindView(R.id.apply_overtime_tv_end_title)
    TextView applyOvertimeTvEndTitle;
    @BindView(R.id.apply_overtime_tv_end)
    TextView applyOvertimeTvEnd;
    @BindView(R.id.apply_overtime_tv_duration_title)
    TextView applyOvertimeTvDurationTitle;
    @BindView(R.id.apply_overtime_tv_duration)
    TextView applyOvertimeTvDuration;
    @BindView(R.id.apply_overtime_tv_duration_detail)
    TextView applyOvertimeTvDurationDetail;
    @BindView(R.id.apply_overtime_ll_accessory)
    LinearLayout applyOvertimeLlAccessory;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.tv_leave_unit)
    TextView tvLeaveUnit;
    @BindView(R.id.tv_leave_group)
    TextView tvLeaveGroup;
    @BindView(R.id.tv_leave_shift)
    TextView tvLeaveShift;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_apply_result_header)
    RelativeLayout rlApplyResultHeader;
    @BindView(R.id.apply_overtime_iv_accessory)
    ImageView applyOvertimeIvAccessory;

    Unbinder unbinder;
    @BindView(R.id.apply_overtime_ll_type_reason)
    LinearLayout applyOvertimeLlTypeReason;
    @BindView(R.id.apply_overtime_ll_apartment)
    LinearLayout applyOvertimeLlApartment;
    @BindView(R.id.apply_overtime_ll_start)
    LinearLayout applyOvertimeLlStart;
    @BindView(R.id.apply_overtime_ll_duration)
    LinearLayout applyOvertimeLlDuration;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.apply_overtime_tv_type)
    TextView applyOvertimeTvType;
    @BindView(R.id.apply_overtime_ll_type)
    LinearLayout applyOvertimeLlType;
    @BindView(R.id.apply_overtime_ll_end)
    LinearLayout applyOvertimeLlEnd;
    @BindView(R.id.ll_supplement_accessory)
    LinearLayout llSupplementAccessory;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.tv_add_accessory)
    TextView tvAddAccessory;
    @BindView(R.id.supplement_line)
    View supplementLine;
    @BindView(R.id.apply_overtime_ll_unit)
    LinearLayout applyOvertimeLlUnit;
    @BindView(R.id.apply_overtime_ll_group)
    LinearLayout applyOvertimeLlGroup;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_tv_unit)
    TextView applyOvertimeTvUnit;
    @BindView(R.id.apply_overtime_tv_group)
    TextView applyOvertimeTvGroup;
    @BindView(R.id.tv_leave_reason)
    TextView tvLeaveReason;
    @BindView(R.id.apply_overtime_ll_shift)
    LinearLayout applyOvertimeLlShift;
    @BindView(R.id.apply_overtime_tv_shift)
    TextView applyOvertimeTvShift;
    private LeaveCheckActivity mContext;
    private String type;
    /**
     * These are display URLs, kept in step with ossList by position.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private AccessoryDetailAdapter mAdapter;
    private OnItemClickListener itemClickListener;
    private OssFilesService ossService;
    private String formId;
    private LeaveInfoEntity data;
    private PageDataSubscriberOnNext<LeaveInfoEntity> formSubscriber;
    private String employeeId;
    private String settingId;
    private String instanceId;
    private PageDataSubscriberOnNext cancelSubscriber;
    private PageDataSubscriberOnNext approvalSubscriber;
    /**
     * These are the attachment values as stored in the form, before conversion to display URLs.
     */
    private ArrayList<String> ossList = new ArrayList<>();
    /**
     * These are the files picked in the latest selection, waiting to be passed to
     * SupplementAccessoryActivity.
     */
    private ArrayList<String> supplementList = new ArrayList<>();

    /**
     * The type argument picks the viewer's role ("copy", "application" or "approval"), and formId
     * picks the leave form to load.
     */
    public static LeaveCheckFragment newInstance(String type, String formId) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(FORM_ID, formId);
        LeaveCheckFragment fragment = new LeaveCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only when the host is a BaseActivity, and it is then cast to
        // LeaveCheckActivity. Everything below that uses mContext relies on this cast having run.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveCheckActivity) getActivity();
        }
        if (getArguments() != null) {
            this.type = getArguments().getString(TYPE);
            this.formId = getArguments().getString(FORM_ID);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("eee", "onStart");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leave_check, container, false);
        // The init methods below all touch the bound views, so binding must come first.
        unbinder = ButterKnife.bind(this, rootView);
        Log.e("eee", "onCreate");
        // This registration is paired with the unregister in onDestroyView. Registering twice on
        // the same instance would make EventBus throw.
        EventBus.getDefault().register(this);

        initToolbar();
        initWebview();
        // initUpload is what eventually loads the form data, through the OSS init callback.
        // initAdapter has to run before initData, because initData calls mAdapter.setNewData.
        initUpload();
        initAdapter();

        return rootView;
    }

    private void initToolbar() {
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        applySubmitTvStatusTitle.setText(SAKIUtils.getLocalLanguage("BAOIQ2") + ":");
        applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
        applySubmitTvAgree.setText(SAKIUtils.getLocalLanguage("9FBIGV"));
        applySubmitTvRefuse.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
        applyOvertimeTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
        applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
        applyOvertimeTvDurationTitle.setText(SAKIUtils.getLocalLanguage("YIHL5S"));
        applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("QQ1C55"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        tvLeaveUnit.setText(SAKIUtils.getLocalLanguage("435OAV"));
        tvLeaveGroup.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        tvLeaveShift.setText(SAKIUtils.getLocalLanguage("QSZ3ZK"));
        applyOvertimeTvDurationDetail.setText(SAKIUtils.getLocalLanguage("KVQE8R"));
    }

    private void initWebview() {
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");

        WebSettings webSettings = bridgeWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false); //允许加载网络图片
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8"); //编码
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true); //是否可访问本地文件，默认值 true
        // File URLs may not read other files or other origins, even though general file access is
        // enabled above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Mixed-content mode exists only from API 21. Here it keeps HTTP resources out of the
        // HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // The page is given the login token, employee id, form id and language as query
        // parameters. It renders its part of the form from these.
        String url = "https://portal.example/workflow/template?token=" + token + "&type=LEAVE&employeeId="
                + employeeId + "&formId=" + formId + "&lang=" + language;
        bridgeWebView.loadUrl(url);

        bridgeWebView.setWebChromeClient(new WebChromeClient());

        // These handler names are what the page calls through the JS bridge to get or refresh the
        // token.
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        bridgeWebView.registerHandler("refreshToken", new RefreshTokenBridgeHandler());


    }

    private void initHttpRequest() {
        // Each call builds fresh subscribers. formSubscriber replaces the held form data and
        // redraws every field from it.
        formSubscriber = new PageDataSubscriberOnNext<LeaveInfoEntity>() {
            @Override
            public void onNext(LeaveInfoEntity entity) {
                data = null;
                data = entity;
                initData();
            }
        };
        cancelSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new ScheduleEvent());
                back();
            }
        };
        // After a completed approval, a ScheduleEvent is posted before the activity closes, so
        // listeners can refresh.
        approvalSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new ScheduleEvent());
                back();
            }
        };
        // ProgressSubscriber wraps formSubscriber with mContext as its context.
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveFormInfo(new ProgressSubscriber<>(formSubscriber, mContext), formId);
    }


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
                // The form request starts only from this callback, after OssFilesService has
                // initialised. initData needs ossService.getPrivateUrls for attachments. Every
                // path that builds a new OssFilesService therefore also reloads the form.
                initHttpRequest();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryDetailAdapter(pictureList);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        if (itemClickListener != null) {
            recycleViewAccessory.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView icon = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                //照片查看(跳转activity)
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // The transition name is the picture URL at the clicked position. The viewer
                    // has to use the same string for the transition to match.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, icon, pictureList.get(position));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        };
        recycleViewAccessory.addOnItemTouchListener(itemClickListener);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // This remaps the return transition from PictureViewPageActivity. The host activity's
            // bundle holds the position the viewer ended on, so the thumbnail at that row becomes
            // the shared element. The bundle is cleared afterwards so the remap applies to a
            // single return only.
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (mContext.getBundle() != null) {
                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        // findViewByPosition only finds rows that are laid out.
                        // getLargePicPosition scrolls the list to the viewer's position for this
                        // reason.
                        ImageView icon = (ImageView) manager.findViewByPosition(position).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), icon);
                        mContext.setBundle(null);
                    }
                }
            });
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread.
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }

    private void initData() {
        String employeeId1 = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String name = data.getDisplayName() + "·" + SAKIUtils.getLocalLanguage("D0PMNF");
        applySubmitTvName.setText(name);
        Glide.with(_mActivity).load(data.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(_mActivity))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(applySubmitIvAvatar);
        if ("AGREED".equals(data.getStatus())) {
            applyOvertimeLlTypeReason.setVisibility(View.GONE);
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_setting_green));
        } else if ("REFUSED".equals(data.getStatus())) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("ACGP6V"));
            // An empty cancel reason falls back to a localized placeholder text, so the row never
            // shows blank. The REFUSED, CANCELED and ROLLBACK branches all do this.
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));
        } else if ("CANCELED".equals(data.getStatus())) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("5O821Y"));
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("CK0BQL"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));
        } else if ("ROLLBACK".equals(data.getStatus())) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("LBM532"));
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("P1OFKE"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));
        } else if ("PENDING".equals(data.getStatus())) {
            applyOvertimeLlTypeReason.setVisibility(View.GONE);
            // When the viewer is the pending approver, a localized label takes the place of the
            // approver's name in the {name} slot. The slot is filled with a font tag, and
            // Html.fromHtml renders it.
            if (data.getApproverId().equals(employeeId1)) {
                applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='#2E7DE0' size='14'>" + SAKIUtils.getLocalLanguage("69GXM4") + "</font>")));
            } else {
                applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='#2E7DE0' size='14'>" + data.getApproverName() + "</font>")));
            }
        }
        instanceId = data.getWorkflowInstanceId();
        settingId = data.getFormWorkflowId();
        // type decides which action buttons show. "copy" shows none. "application" lets only the
        // applicant roll back a PENDING form or cancel an AGREED one. "approval" shows
        // agree/refuse only to the current approver while the form is PENDING. Any other type
        // leaves the layout's defaults.
        if ("copy".equals(type)) {
            applySubmitTvSubmit.setVisibility(View.GONE);
            applySubmitTvAgree.setVisibility(View.GONE);
            applySubmitTvRefuse.setVisibility(View.GONE);
        } else if ("application".equals(type)) {
            // If the viewer is not the applicant, the button visibility stays as the layout set
            // it.
            if (data.getEmployeeId().equals(employeeId1)) {
                applySubmitTvAgree.setVisibility(View.GONE);
                applySubmitTvRefuse.setVisibility(View.GONE);
                if ("PENDING".equals(data.getStatus())) {
                    applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
                    applySubmitTvSubmit.setVisibility(View.VISIBLE);
                } else if ("AGREED".equals(data.getStatus())) {
                    applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("Q9D7AQ"));
                    applySubmitTvSubmit.setVisibility(View.VISIBLE);
                } else {
                    applySubmitTvSubmit.setVisibility(View.GONE);
                }
            }
        } else if ("approval".equals(type)) {
            applySubmitTvSubmit.setVisibility(View.GONE);
            if ("PENDING".equals(data.getStatus())) {
                if (data.getApproverId().equals(employeeId1)) {
                    applySubmitTvAgree.setVisibility(View.VISIBLE);
                    applySubmitTvRefuse.setVisibility(View.VISIBLE);
                } else {
                    applySubmitTvAgree.setVisibility(View.GONE);
                    applySubmitTvRefuse.setVisibility(View.GONE);
                }
            } else {
                applySubmitTvAgree.setVisibility(View.GONE);
                applySubmitTvRefuse.setVisibility(View.GONE);
            }
        }
        applyOvertimeTvTypeReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        applyOvertimeTvApartment.setText(data.getOrgName());
        applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        if ("ANNUAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("SXASKW"));
        } else if ("WELFARE_SICK_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("OYDKIB"));
        } else if ("OVERSTEP_SICK_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("86YABE"));
        } else if ("COMPENSATED_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("RRP0SG"));
        } else if ("COMPASSIONATE_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("NIG6Q7"));
        } else if ("MARITAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("UOTBPX"));
        } else if ("MATERNITY_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("O811DS"));
        } else if ("PATERNITY_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("IGELA7"));
        } else if ("FUNERAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("RK0KA3"));
        } else if ("SPECIAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(TextUtils.isEmpty(data.getSpecialLeaveSettingName()) ? "" : data.getSpecialLeaveSettingName());
        }
        applyOvertimeTvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        // Supplementing attachments is offered only for these three leave types. It is hidden once
        // the form is refused, cancelled or rolled back.
        if ("WELFARE_SICK_LEAVE".equals(data.getLeaveType()) || "OVERSTEP_SICK_LEAVE".equals(data.getLeaveType()) || "MARITAL_LEAVE".equals(data.getLeaveType())) {
            if ("REFUSED".equals(data.getStatus()) || "CANCELED".equals(data.getStatus()) || "ROLLBACK".equals(data.getStatus())) {
                llSupplementAccessory.setVisibility(View.GONE);
                supplementLine.setVisibility(View.GONE);
            } else {
                llSupplementAccessory.setVisibility(View.VISIBLE);
                supplementLine.setVisibility(View.VISIBLE);
            }
        } else {
            llSupplementAccessory.setVisibility(View.GONE);
            supplementLine.setVisibility(View.GONE);
        }
        String beginDate = "";
        if (!TextUtils.isEmpty(data.getBeginDate())) {
            // The begin and end dates arrive as millisecond timestamps in string form. Only the
            // date part before the first space is kept; the half-day label supplies the time. A
            // non-numeric value makes Long.parseLong throw.
            beginDate  = TimeUtils.milliseconds2String(Long.parseLong(data.getBeginDate())).split(" ")[0];
        }
        String endDate = "";
        if (!TextUtils.isEmpty(data.getEndDate())) {
            endDate = TimeUtils.milliseconds2String(Long.parseLong(data.getEndDate())).split(" ")[0];
        }
        String beginTime = "";
        // Only FIRSTHALF and SECONDHALF get a label. Any other value leaves the time part empty.
        if ("FIRSTHALF".equals(data.getBeginDateHalfDay())) {
            beginTime = SAKIUtils.getLocalLanguage("ILKP41");
        } else if ("SECONDHALF".equals(data.getBeginDateHalfDay())) {
            beginTime = SAKIUtils.getLocalLanguage("T6WGLX");
        }
        String endTime = "";
        if ("FIRSTHALF".equals(data.getEndDateHalfDay())) {
            endTime = SAKIUtils.getLocalLanguage("ILKP41");
        } else if ("SECONDHALF".equals(data.getEndDateHalfDay())) {
            endTime = SAKIUtils.getLocalLanguage("T6WGLX");
        }
        applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

        if (TextUtils.isEmpty(data.getReason())) {
            applyOvertimeTvReason.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        } else {
            applyOvertimeTvReason.setText(data.getReason());
        }
        if (data != null && !TextUtils.isEmpty(data.getAttachment())) {
            applyOvertimeLlAccessory.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            applyOvertimeIvAccessory.setVisibility(View.GONE);
            // The attachment field is a JSON array of strings. ossList keeps those values as
            // stored, and pictureList is then replaced with the URLs from getPrivateUrls, which
            // are the values the list shows and opens. The two lists share positions, so index i
            // in each refers to the same attachment.
            pictureList = new Gson().fromJson(data.getAttachment(), new TypeToken<ArrayList<String>>() {
            }.getType());
            ossList.clear();
            ossList.addAll(pictureList);
            // Reassigning pictureList means the adapter must be handed the new list. Otherwise the
            // click handler and the shared-element callback, which read the field, would index a
            // different list from the one on screen.
            pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);
            mAdapter.setNewData(pictureList);
            mAdapter.notifyDataSetChanged();
        } else {
            applyOvertimeLlAccessory.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Scheduling groups show unit and group rows, and the duration text depends on the leave
        // unit. Other groups show days, or days plus hours for compensated leave, with half-day
        // start and end.
        if ("SCHEDULING".equals(data.getAttendanceGroupType())) {
            applyOvertimeLlUnit.setVisibility(View.VISIBLE);
            applyOvertimeLlGroup.setVisibility(View.VISIBLE);
            if ("BYHOUR".equals(data.getLeaveUnit())) {
                applyOvertimeTvDurationDetail.setVisibility(View.VISIBLE);
                applyOvertimeLlShift.setVisibility(View.GONE);
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", data.getDurationHour()));
            } else if ("BYSHIFT".equals(data.getLeaveUnit())) {
                applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                applyOvertimeLlShift.setVisibility(View.VISIBLE);
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", data.getDurationShift()).replace("{hourNum}", data.getDurationHour()));
                if (data.getShiftVoList() != null) {
                    List<String> shiftList = new ArrayList<>();
                    for (int i = 0; i < data.getShiftVoList().size(); i++) {
                        // A shift is listed only if it has a scheduling date and both work times.
                        // The times are parsed as integers before DateUtil formats them, and each
                        // shift takes one line.
                        if (!TextUtils.isEmpty(data.getShiftVoList().get(i).getSchedulingDate()) && !TextUtils.isEmpty(data.getShiftVoList().get(i).getToWorkTime()) && !TextUtils.isEmpty(data.getShiftVoList().get(i).getOffWorkTime())) {
                            shiftList.add(DateUtil.getDate(data.getShiftVoList().get(i).getSchedulingDate()) + " " + data.getShiftVoList().get(i).getShortName() + " " + DateUtil.getTime(Integer.parseInt(data.getShiftVoList().get(i).getToWorkTime())) + " - " + DateUtil.getTime(Integer.parseInt(data.getShiftVoList().get(i).getOffWorkTime())));
                        }
                    }
                    String shift = TextUtils.join("\n", shiftList);
                    applyOvertimeTvShift.setText(shift);
                }
            } else if ("BYDAY".equals(data.getLeaveUnit())) {
                applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                applyOvertimeLlShift.setVisibility(View.GONE);
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", data.getDuration()));
            } else {
                applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                applyOvertimeLlShift.setVisibility(View.GONE);
            }
            if ("BYHOUR".equals(data.getLeaveUnit())) {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("V3IQZ8"));
                applyOvertimeTvStart.setText(DateUtil.getDateHourMin(data.getBeginDate()));
                applyOvertimeTvEnd.setText(DateUtil.getDateHourMin(data.getEndDate()));
                applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
            } else if ("BYSHIFT".equals(data.getLeaveUnit())) {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("T47477"));
                applyOvertimeTvStart.setText(DateUtil.getDate(data.getBeginDate()));
                applyOvertimeTvEnd.setText(DateUtil.getDate(data.getEndDate()));
                applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
            } else if ("BYDAY".equals(data.getLeaveUnit())) {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("7MW5D6"));
                applyOvertimeTvStart.setText(DateUtil.getDate(data.getBeginDate()));
                applyOvertimeTvEnd.setText(DateUtil.getDate(data.getEndDate()));
                applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
            } else {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("7MW5D6"));
            }
            if (!TextUtils.isEmpty(data.getAttendanceGroupName())) {
                applyOvertimeTvGroup.setText(data.getAttendanceGroupName());
            }
        } else {
            if ("COMPENSATED_LEAVE".equals(data.getLeaveType())) {
                // Compensated leave stores its duration as two parts joined by '|', for example
                // "2|16" gives number 2 and hours 16. The value must contain a '|', or duration[1]
                // is out of range.
                String[] duration = data.getDuration().split("\\|");
                String leaveDuration = SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", duration[0]).replace("{hours}", duration[1]);
                applyOvertimeTvDuration.setText(leaveDuration);
            } else {
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", data.getDuration()));
            }
            applyOvertimeLlUnit.setVisibility(View.GONE);
            applyOvertimeLlGroup.setVisibility(View.GONE);
            // The date separators become slashes, so a yyyy-MM-dd date shows as yyyy/MM/dd. An
            // unset half day leaves a trailing space.
            applyOvertimeTvStart.setText(beginDate.replace("-", "/") + " " + beginTime);
            applyOvertimeTvEnd.setText(endDate.replace("-", "/") + " " + endTime);
        }
        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        applyOvertimeTvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        applyOvertimeTvGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        applyOvertimeTvShift.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Teardown errors are swallowed, so a failure here cannot break view destruction.
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                // The web view is detached from its parent before it is destroyed, and its clients
                // and JavaScript are switched off first.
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
        } catch (Exception e) {

        }
        unbinder.unbind();
    }

    /**
     * This re-fetches the form and reloads the web page, so both the native fields and the web
     * view show the new state. No thread mode is given, so this runs on the posting thread.
     */
    @Subscribe
    public void refresh(TypeReasonEvent event) {
        initHttpRequest();
        if (bridgeWebView != null) {
            bridgeWebView.reload();
        }
    }

    /**
     * After supplementing attachments, the adapter and OssFilesService are both rebuilt. The new
     * service's init callback re-fetches the form, so the attachment list shows the stored result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSupplementAccessory(LeaveEvent messageEvent) {
        initAdapter();
        initUpload();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel,R.id.apply_submit_tv_submit, R.id.apply_submit_tv_agree, R.id.apply_submit_tv_refuse, R.id.ll_supplement_accessory, R.id.apply_overtime_tv_duration_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                back();
                break;
            case R.id.apply_overtime_tv_duration_detail:
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveDurationDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the group, date range and form id, so it can show the
                // per-day breakdown for this leave.
                bundle.putString("type", "Have");
                bundle.putString("attendanceGroupId", (data.getAttendanceGroupId()));
                bundle.putString("beginDate", (data.getBeginDate()));
                bundle.putString("endDate", (data.getEndDate()));
                bundle.putString("formId", data.getLeaveFormId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.apply_submit_tv_submit:
                if (data != null && data.getStatus() != null) {
                    // The submit button means rollback while PENDING and cancel once AGREED,
                    // matching the label set in initData. Any other status does nothing.
                    if ("PENDING".equals(data.getStatus())) {
                        initIntent("rollback");
                    } else if ("AGREED".equals(data.getStatus())) {
                        initIntent("cancel");
                    }
                }
                break;
            case R.id.apply_submit_tv_agree:
                // Agreeing is sent straight to the server. Refusing, rollback and cancel all go
                // through ReasonActivity first to collect a reason.
                String agreed = "AGREED";
                initComplete(agreed);
                break;
            case R.id.apply_submit_tv_refuse:
                initIntent("refuse");
                break;
            case R.id.ll_supplement_accessory:
                // The limit is 10 attachments in total, existing ones included.
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(_mActivity, SAKIUtils.getLocalLanguage("1JA755"));
                    return;
                }
                addAccessory();
                break;

        }
    }

    /**
     * The parameter is the action sent as "status": rollback, cancel or refuse. The bundle's
     * "type" is always "leave".
     */
    private void initIntent(String type) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "leave");
        bundle.putString("status", type);
        bundle.putString("employeeId", employeeId);
        bundle.putString("formId", formId);
        bundle.putString("instanceId", instanceId);
        bundle.putString("workFlowId", settingId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * This builds the task-completion body for this form's workflow instance. A cancelReason field
     * is added only when the result is REFUSED. On success, approvalSubscriber posts a
     * ScheduleEvent and closes the screen.
     */
    private void initComplete(String agreed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("processInstanceId", instanceId);
            jsonObject.put("employeeId", employeeId);
            jsonObject.put("result", agreed);
            jsonObject.put("formId", formId);
            jsonObject.put("formType", "LEAVE");
            jsonObject.put("formWorkflowId", settingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (agreed.equals("REFUSED")) {
            try {
                jsonObject.put("cancelReason", "reason");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RequestBody requestBody_json = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        ProgressSubscriber<Object> taskCompleteSubscriber = new ProgressSubscriber<>(approvalSubscriber, _mActivity);
        AmendDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(taskCompleteSubscriber, requestBody_json);
    }


    /**
     * This finishes the whole host activity, not just this fragment.
     */
    private void back() {
        _mActivity.finish();
    }

    private void addAccessory() {
        SelectPictureUtils selectPicHelper = new SelectPictureUtils(_mActivity, false);

        // The picker may return only the remaining slots. For example, 7 attachments allow 3 more.
        selectPicHelper.setMaxCount(10 - pictureList.size());
        selectPicHelper.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String path) {
                LogUtil.d("拍照返回==" + path);
                // Each pick replaces the previous selection rather than adding to it. A camera
                // capture yields one path, the gallery a list.
                supplementList.clear();
                supplementList.add(path);
                GoSupplementAccessory();

            }

            @Override
            public void gallery(List<String> list) {
                supplementList.clear();
                supplementList.addAll(list);
                GoSupplementAccessory();
                LogUtil.d("选择照片返回==" + list.toString());
            }
        });
    }

    private void GoSupplementAccessory() {
        // pictureList here carries only the newly picked files. The existing attachments go
        // separately as initList.
        Intent intent = new Intent(mContext, SupplementAccessoryActivity.class);
        Bundle bundle = new Bundle();
        // 将图片集合put进Bundle
        bundle.putStringArrayList("pictureList", supplementList);
        // initList carries the attachment values as stored (ossList), not the display URLs in
        // pictureList.
        bundle.putStringArrayList("initList", ossList);
        bundle.putString("formId", formId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
