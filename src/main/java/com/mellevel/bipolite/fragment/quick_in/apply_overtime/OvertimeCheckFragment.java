package com.mellevel.bipolite.fragment.quick_in.apply_overtime;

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
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.RefreshTokenBridgeHandler;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.OvertimeFormEntity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OvertimeCheckFragment extends BaseChildFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.rl_apply_result_header)
    RelativeLayout rlApplyResultHeader;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.apply_submit_iv_avatar)
    CircleImageView applySubmitIvAvatar;
    @BindView(R.id.apply_submit_tv_name)
    TextView applySubmitTvName;
    @BindView(R.id.apply_submit_tv_status)
    TextView applySubmitTvStatus;
    @BindView(R.id.apply_submit_tv_apartment)
    TextView applySubmitTvApartment;
    @BindView(R.id.apply_submit_tv_start)
    TextView applySubmitTvStart;
    @BindView(R.id.apply_submit_tv_end)
    TextView applySubmitTvEnd;
    @BindView(R.id.apply_submit_tv_duration)
    TextView applySubmitTvDuration;
    @BindView(R.id.apply_submit_ll_accessory)
    LinearLayout applySubmitLlAccessory;
    @BindView(R.id.apply_submit_iv_accessory)
    ImageView applySubmitIvAccessory;
    @BindView(R.id.apply_submit_tv_agree)
    TextView applySubmitTvAgree;
    @BindView(R.id.apply_submit_tv_refuse)
    TextView applySubmitTvRefuse;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(R.id.apply_submit_ll_data)
    LinearLayout applySubmitLlData;
    @BindView(R.id.apply_submit_tv_data)
    TextView applySubmitTvData;
    @BindView(R.id.apply_submit_ll_shift)
    LinearLayout applySubmitLlShift;
    @BindView(R.id.apply_submit_ll_attend_group)
    LinearLayout applySubmitLlAttendGroup;
    @BindView(R.id.apply_submit_tv_shift)
    TextView applySubmitTvShift;
    @BindView(R.id.apply_submit_tv_attend_group)
    TextView applySubmitTvAttendGroup;
    @BindView(R.id.reson_line)
    View resonLine;
    @BindView(R.id.apply_submit_ll_reason)
    LinearLayout applySubmitLlReason;
    @BindView(R.id.apply_overtime_tv_type_reason)
    TextView applyOvertimeTvTypeReason;
    @BindView(R.id.apply_overtime_ll_type_reason)
    LinearLayout applyOvertimeLlTypeReason;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_tv_reason_title)
    TextView applyOvertimeTvReasonTitle;
    @BindView(R.id.apply_submit_tv_apartment_title)
    TextView applySubmitTvApartmentTitle;
    @BindView(R.id.apply_submit_tv_start_title)
    TextView applySubmitTvStartTitle;
    @BindView(R.id.apply_submit_tv_end_title)
    TextView applySubmitTvEndTitle;
    @BindView(R.id.apply_submit_tv_duration_title)
    TextView applySubmitTvDurationTitle;
    @BindView(R.id.apply_overtime_ll_compensation)
    LinearLayout applyOvertimeLlCompensation;
    @BindView(R.id.apply_overtime_tv_compensation)
    TextView applyOvertimeTvCompensation;
    @BindView(R.id.apply_overtime_tv_compensation_title)
    TextView applyOvertimeTvCompensationTitle;
    @BindView(R.id.apply_submit_tv_status_title)
    TextView applySubmitTvStatusTitle;
    @BindView(R.id.apply_overtime_tv_type_reason_title)
    TextView applyOvertimeTvTypeReasonTitle;
    @BindView(R.id.apply_submit_tv_shift_title)
    TextView applySubmitTvShiftTitle;
    @BindView(R.id.apply_submit_tv_attend_group_title)
    TextView applySubmitTvAttendGroupTitle;
    @BindView(R.id.apply_submit_tv_data_title)
    TextView applySubmitTvDataTitle;
    @BindView(R.id.apply_submit_ll_apartment)
    LinearLayout applySubmitLlApartment;
    @BindView(R.id.apply_submit_ll_start)
    LinearLayout applySubmitLlStart;
    @BindView(R.id.apply_submit_ll_end)
    LinearLayout applySubmitLlEnd;
    @BindView(R.id.apply_submit_ll_duration)
    LinearLayout applySubmitLlDuration;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;

    @BindView(R.id.apply_submit_webview)
    BridgeWebView bridgeWebView;

    public static final String KIND = "kind";//kind   区分申请，审批
    public static final String FORM_ID = "form_id";

    private String kind;
    private OvertimeCheckActivity mContext;
    private String token;
    private String employeeId;
    private String instanceId;
    private String formId;
    private String settingId;
    private OvertimeFormEntity data;
    private ArrayList<String> pictureList = new ArrayList<>();
    private OssFilesService ossService;
    private AccessoryDetailAdapter mAdapter;
    private PageDataSubscriberOnNext<OvertimeFormEntity> formSubscriber;
    private PageDataSubscriberOnNext approvalSubscriber;

    public OvertimeCheckFragment() {
        // Required empty public constructor
    }

    public static OvertimeCheckFragment newInstance(String kind, String formId) {
        Bundle args = new Bundle();
        args.putString(KIND, kind);
        args.putString(FORM_ID, formId);
        OvertimeCheckFragment fragment = new OvertimeCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (OvertimeCheckActivity) getActivity();
        }
        Bundle bundle = this.getArguments();//得到从Activity传来的数据
        if (bundle != null) {
            kind = bundle.getString(KIND);
            formId = bundle.getString(FORM_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_apply_for_overtime, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initToolbar();
        initUpload();
        initAdapter();
        initWebview();
        return view;
    }

    private void initToolbar() {
        //登陆信息
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        token = ACache.get(MyApp.getApp()).getAsString("login_token");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        //国际化
        applySubmitTvStatusTitle.setText(SAKIUtils.getLocalLanguage("BAOIQ2") + ":");
        applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("ACGP6V"));
        applySubmitTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        applySubmitTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
        applySubmitTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
        applySubmitTvDurationTitle.setText(SAKIUtils.getLocalLanguage("YIHL5S"));
        applyOvertimeTvReasonTitle.setText(SAKIUtils.getLocalLanguage("QQ1C55"));

        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        applySubmitTvAgree.setText(SAKIUtils.getLocalLanguage("9FBIGV"));
        applySubmitTvRefuse.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
        applySubmitTvAttendGroupTitle.setText(SAKIUtils.getLocalLanguage("DLIDM1"));
        applySubmitTvShiftTitle.setText(SAKIUtils.getLocalLanguage("13L040"));
        applySubmitTvDataTitle.setText(SAKIUtils.getLocalLanguage("391VZG"));
        applyOvertimeTvCompensationTitle.setText(SAKIUtils.getLocalLanguage("2DH7F8"));
    }

    private void initWebview() {
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");

        WebSettings webSettings = bridgeWebView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许加载图片
        webSettings.setBlockNetworkImage(false);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //WEBView 在加载页面时，支持 file://
        //允许访问WebView中内容的许可
        webSettings.setAllowContentAccess(true);
        //允许访问WebView中文件系统的许可
        webSettings.setAllowFileAccess(true);
        //设置是否允许通过file url加载的Javascript读取其他的本地文件,API>=16后默认false
        webSettings.setAllowFileAccessFromFileURLs(false);
        //设置是否允许通过file url加载的Javascript可以访问其他的源(包括http、https等源）,API>=16后默认false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //javascript与webview交互
        bridgeWebView.setDefaultHandler(new DefaultHandler());

        bridgeWebView.loadUrl("https://workflow.example/workflow/template?token=" + token + "&type=OVERTIME&employeeId=" + employeeId + "&formId=" + formId + "&lang=" + lang);

        //Set the WebView's WebChromeClient.
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        //注册处理js调用android的handler
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        bridgeWebView.registerHandler("refreshToken", new RefreshTokenBridgeHandler());
    }

    private void initHttpRequest() {
        formSubscriber = new PageDataSubscriberOnNext<OvertimeFormEntity>() {
            @Override
            public void onNext(OvertimeFormEntity entity) {
                //数据更新
                if(data!=null){
                    data=null;
                }
                data = entity;
                initData();
            }
        };
        approvalSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object entity) {
                EventBus.getDefault().post(new ScheduleEvent());
                back();
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getOvertimeForm(new ProgressSubscriber(formSubscriber, _mActivity), formId);

    }

    private void initUpload() {
        ossService = new OssFilesService(_mActivity);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                //打印上传进度
                Log.d("aaa", "上传进度：" + progress);
                if (_mActivity == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                initHttpRequest();
            }
        });
    }

    private void initAdapter() {
        //设置RecycleView布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(manager);
        //设置RecycleView适配器
        mAdapter = new AccessoryDetailAdapter(pictureList);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        //设置RecycleView事件
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView sharedImageView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                //放入图片下标
                intent.putExtra("position", position);
                //放入图片数组
                intent.putExtra("list", pictureList);
                //间接调用startActivity方法执行动画
                if (Build.VERSION.SDK_INT >= 22) {
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, sharedImageView, pictureList.get(position));
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
        //跳转页面以后再返回,设置共享Element的动画
        if (Build.VERSION.SDK_INT >= 22) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (mContext.getBundle() != null) {
                        //通过传递的下标,获取添加到layout的实例
                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        View view = manager.findViewByPosition(position);
                        ImageView sharedImageView = (ImageView) view.findViewById(R.id.icon);
                        //在原页面进行跳转动画
                        sharedElements.put(pictureList.get(position), sharedImageView);
                        //清空图片下标
                        mContext.setBundle(null);
                    }

                }
            });
        }
    }

    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }


    private void initData() {
        if (data == null) {
            return;
        }
        //是否排班--》考勤组类型
        if (data.getAttendanceGroupType().equals("SCHEDULING")) {
            applySubmitLlData.setVisibility(View.VISIBLE);
            applySubmitLlShift.setVisibility(View.VISIBLE);
            applySubmitLlAttendGroup.setVisibility(View.VISIBLE);
            applySubmitTvData.setText(TimeUtils.milliseconds2String(Long.parseLong(data.getOvertimeDate()), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
            applySubmitTvData.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

            if (!TextUtils.isEmpty(data.getToWorkTime()) && !TextUtils.isEmpty(data.getOffWorkTime())) {
                // 时间戳转换为 时分，例如,23:00
                //上班时间
                int toWorkTime = Integer.parseInt(data.getToWorkTime());
                String toWork = DateUtil.getTime(toWorkTime);
                //下班时间
                int offWorkTime = Integer.parseInt(data.getOffWorkTime());
                String offWork = DateUtil.getTime(offWorkTime);
                //文字组合，例如General: 23:00-03:00
                applySubmitTvShift.setText(data.getShiftShortName() + ":" + toWork + "-" + offWork);
            } else {
                applySubmitTvShift.setText(data.getShiftShortName());
            }
            applySubmitTvShift.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            applySubmitTvAttendGroup.setText(data.getAttendanceGroupName());
            applySubmitTvAttendGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            applySubmitLlData.setVisibility(View.GONE);
            applySubmitLlShift.setVisibility(View.GONE);
            applySubmitLlAttendGroup.setVisibility(View.GONE);
        }
        // 头像
        Glide.with(_mActivity)
                .load(data.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(_mActivity))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(applySubmitIvAvatar);
        //名字
        String name = data.getDisplayName() + "·" + SAKIUtils.getLocalLanguage("WECXV7");
        applySubmitTvName.setText(name);
        //驳回：REFUSED  已通过：AGREED   审核中：PENDING  已撤回：CANCELED ROLLBACK':'驳回且重新发起',//驳回且重新发起
        if (data.getStatus().equals("AGREED")) {
            applyOvertimeLlTypeReason.setVisibility(View.GONE);
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_setting_green));

        } else if (data.getStatus().equals("REFUSED")) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("ACGP6V"));
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));

        } else if (data.getStatus().equals("CANCELED")) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("5O821Y"));
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("CK0BQL"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));

        } else if (data.getStatus().equals("ROLLBACK")) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("LBM532"));
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("P1OFKE"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));

        } else if (data.getStatus().equals("PENDING")) {
            applyOvertimeLlTypeReason.setVisibility(View.GONE);
            //审批人ID以及登录人Id相等（我是审批人时，显示国际化的称呼）
            String approverId = "";
            if (!TextUtils.isEmpty(data.getApproverId()) && data.getApproverId().equals(employeeId)) {
                approverId = SAKIUtils.getLocalLanguage("69GXM4");
                applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='" + "#2E7DE0" + "' size='14'>" + approverId + "</font>")));
            } else {
                if (!TextUtils.isEmpty(data.getApproverName())) {
                    approverId = data.getApproverName();
                }
                //显示审核人姓名
                applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='" + "#2E7DE0" + "' size='14'>" + approverId + "</font>")));
            }
        }
        applyOvertimeTvTypeReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        //部门
        applySubmitTvApartment.setText(data.getOrgName());
        applySubmitTvApartment.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        if (!TextUtils.isEmpty(data.getStartTime())) {
            // 开始时间
            String start = TimeUtils.milliseconds2String(Long.parseLong(data.getStartTime()));
            start = start.substring(0, start.length() - 3);
            applySubmitTvStart.setText(start.replace("-", "/"));
            applySubmitTvStart.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        } else {
            applySubmitTvStart.setText("");
        }
        if (!TextUtils.isEmpty(data.getEndTime())) {
            String end = TimeUtils.milliseconds2String(Long.parseLong(data.getEndTime()));
            end = end.substring(0, end.length() - 3);
            applySubmitTvEnd.setText(end.replace("-", "/"));
            applySubmitTvEnd.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        } else {
            applySubmitTvEnd.setText("");
        }

        // 时长
        double time = 0;
        if (!"0".equals(data.getDuration())) {
            long numberTime = Long.parseLong(data.getDuration());
            time = numberTime * 1.0 / 3600;
        }
        //加班时长为time小时,国际化
        String duration = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", time + "");
        applySubmitTvDuration.setText(duration);
        applySubmitTvDuration.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        //备注
        if (TextUtils.isEmpty(data.getReason())) {
            applyOvertimeTvReason.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        } else {
            applyOvertimeTvReason.setText(data.getReason());
        }
        instanceId = data.getWorkflowInstanceId();
        settingId = data.getFormWorkflowId();
        if ("copy".equals(kind)) {//抄送给我
            applySubmitTvAgree.setVisibility(View.GONE);
            applySubmitTvRefuse.setVisibility(View.GONE);
            applySubmitTvSubmit.setVisibility(View.GONE);
        } else if ("application".equals(kind)) {//我申请
            if (data.getEmployeeId().equals(employeeId)) {
                applySubmitTvAgree.setVisibility(View.GONE);
                applySubmitTvRefuse.setVisibility(View.GONE);
                if ("PENDING".equals(data.getStatus())) {//审批中，展示撤销
                    applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
                    applySubmitTvSubmit.setVisibility(View.VISIBLE);
                } else if ("AGREED".equals(data.getStatus())) {//已通过，展示撤销
                    applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("Q9D7AQ"));
                    applySubmitTvSubmit.setVisibility(View.VISIBLE);
                } else {
                    applySubmitTvSubmit.setVisibility(View.GONE);
                }
            }

        } else if ("approval".equals(kind)) {//审批

            applySubmitTvSubmit.setVisibility(View.GONE);
            if ("PENDING".equals(data.getStatus())) {
                //审批人ID以及登录人Id相等
                if (!TextUtils.isEmpty(data.getApproverId()) && data.getApproverId().equals(employeeId)) {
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

        if (data != null && !TextUtils.isEmpty(data.getAttachment())) {
            applySubmitLlAccessory.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            //先隐藏
            applySubmitIvAccessory.setVisibility(View.GONE);
            //解析附件图片列表
            pictureList = (ArrayList<String>) new Gson().fromJson(data.getAttachment(),
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);
            mAdapter.setNewData(pictureList);
            mAdapter.notifyDataSetChanged();
        } else {
            applySubmitLlAccessory.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        //加班补偿方式
        applyOvertimeLlCompensation.setVisibility(View.GONE);
        applyOvertimeTvCompensation.setText("");
        String overtimeCompensationWay = data.getOvertimeCompensationWay();
        if (!TextUtils.isEmpty(overtimeCompensationWay)) {
            Map<String, String> overtimeCompensationWayMap = new HashMap<>();
            overtimeCompensationWayMap.put("REST", "RZLANL");//调休
            overtimeCompensationWayMap.put("PAY", "RIGC62");//加班费
            if (overtimeCompensationWayMap.containsKey(overtimeCompensationWay)) {
                String compensation = SAKIUtils.getLocalLanguage(overtimeCompensationWayMap.get(overtimeCompensationWay));
                applyOvertimeTvCompensation.setText(compensation);
                applyOvertimeLlCompensation.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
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
        }catch (Exception e){

        }

    }

    @Subscribe
    public void refresh(TypeReasonEvent event) {
        initHttpRequest();
        if (bridgeWebView != null) {
            bridgeWebView.reload();
        }
    }

    @OnClick({R.id.apply_submit_tv_agree, R.id.apply_submit_tv_refuse, R.id.apply_submit_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_submit_tv_agree:
                initComplete("AGREED");
                break;
            case R.id.apply_submit_tv_refuse:
                initIntent("refuse");
                break;
            case R.id.apply_submit_tv_submit:
                if (data == null) {
                    return;
                }
                if (data != null && data.getStatus() != null) {
                    if ("PENDING".equals(data.getStatus())) {//驳回
                        initIntent("rollback");
                    } else if ("AGREED".equals(data.getStatus())) {//撤销
                        initIntent("cancel");
                    }
                }

                break;
        }
    }

    private void initIntent(String status) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "overtime");
        bundle.putString("status", status);
        bundle.putString("employeeId", employeeId);
        bundle.putString("formId", formId);
        bundle.putString("instanceId", instanceId);
        bundle.putString("workFlowId", settingId);
        intent.putExtras(bundle); //发送数据
        mContext.startActivity(intent);
    }

    private void initComplete(String status) {
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("process_instance_id", instanceId);
            jsonObject.put("employee_id", employeeId);
            jsonObject.put("result", status);
            jsonObject.put("form_id", formId);
            jsonObject.put("form_type", "OVERTIME");
            jsonObject.put("form_workflow_id", settingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber(approvalSubscriber, _mActivity), requestBody);
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        back();

    }

    private void back() {
        _mActivity.finish();
    }

    @Override
    public void onbackForward() {
        back();
    }
}
