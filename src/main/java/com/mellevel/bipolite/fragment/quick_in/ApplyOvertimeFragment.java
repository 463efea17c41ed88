/*
 * Collects an overtime request: department, and for scheduled employees a date, shift and
 * attendance group, then start and end time, reason, an optional compensation way and up to 10
 * picture attachments, while an embedded JS-bridge web page supplies approvers and copy
 * recipients. On creation it asks the server for the schedule type and whether the employee has an
 * attendance group. Each selection writes shared fields (departmentId, overtimeData, shiftId,
 * attendGroupId, startTime, endTime) and calls initSubmitBtnClick to enable or grey out submit. A
 * completed time range goes to a server check; its success computes the duration and then asks
 * whether a compensation way applies. Submitting pulls the selected people from the page, uploads
 * pictures first if there are any, posts the body, and on success opens the result screen and
 * finishes the host.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.OvertimeActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeSubmitActivity;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.adapter.AccessoryAdapter;
import com.mellevel.bipolite.entity.ApproverListBean;
import com.mellevel.bipolite.entity.CcListBean;
import com.mellevel.bipolite.entity.CodeDataEntity;
import com.mellevel.bipolite.entity.JsDataEntity;
import com.mellevel.bipolite.entity.JsResponseApprovalEntity;
import com.mellevel.bipolite.entity.JsResponseCcEntity;
import com.mellevel.bipolite.entity.JsResponseEntity;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.entity.OvertimeRequstBody;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.OverTimeLimitEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.flutter.MyFlutterActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.bean.AttendanceCheckEntity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.AppUtils;
import com.mellevel.bipolite.utils.ButtonUtils;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SelectPictureUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.picker.date_picker.DatePickerDialog;
import com.mellevel.bipolite.widget.pickerview.builder.OptionsPickerBuilder;
import com.mellevel.bipolite.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.mellevel.bipolite.widget.pickerview.listener.OnOptionsSelectListener;
import com.mellevel.bipolite.widget.pickerview.view.OptionsPickerView;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.JsEntity;
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity;
import com.mellevel.data.entity.attendence.LeaveFormCheckEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyOvertimeFragment extends BaseChildFragment implements ProgressCancelListener {
    /**
     * TYPE and REASON are the bundle keys used when opening the reason screen. FIXED and
     * SCHEDULING are the schedule types returned by getShiftType, and they decide which fields the
     * form requires.
     */
    public static final String TYPE = "type";
    public static final String REASON = "reason";
    public static final String FIXED = "FIXED";
    public static final String SCHEDULING = "SCHEDULING";

    /**
     * Unbinder returned by ButterKnife.bind in onCreateView and released in onDestroyView; the
     * bound view fields are only usable between those two calls.
     */
    Unbinder unbinder;


    /**
     * Host activity, set in onCreate. It is used for dialogs, pickers, toasts, the loading
     * indicator and starting or finishing activities.
     */
    public OvertimeActivity mContext;

    /**
     * Receives the form id returned by postOvertime. Both submit paths share it: the direct post
     * and the one after a picture upload.
     */
    private PageDataSubscriberOnNext<String> subscriber;

    /**
     * Receives the server's verdict on a chosen start and end range; a success computes the
     * duration and an error clears the end time.
     */
    private PageDataSubscriberImp<Object> checkSubscriber;
    /**
     * startTime and endTime are epoch milliseconds, and 0 means not chosen. duration is in
     * seconds. overtimeData is midnight of the picked overtime date in milliseconds, and stays 0
     * until a date is picked.
     */
    private long startTime;
    private long endTime;
    private long duration;
    private long overtimeData;
    /**
     * employeeId is read from the cache in initToolbar, before any request or the web page URL
     * needs it.
     */
    private String employeeId;
    /**
     * departmentId is the org id paired with the chosen department name. An empty value blocks
     * submit and is never pushed to the web page.
     */
    private String departmentId;
    private String reason;
    private String timeZone;
    private String start;
    private String end;
    private String formId;
    /**
     * Starts empty so that, for scheduled employees, the start and end pickers stay blocked until
     * a shift is chosen. getShiftByEmployeeId resets it to empty each time shifts reload.
     */
    private String shiftId = "";
    private String attendGroupId;
    /**
     * Null until getShiftType answers. initSubmitBtnClick and the start/end picker treat null the
     * same as FIXED.
     */
    private String scheduleType;
    /**
     * Either "REST" or "PAY", or null when not chosen. Every compensation check result resets it
     * to null.
     */
    private String overtimeCompensationWay;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.apply_overtime_tv_title)
    TextView applyOvertimeTvTitle;
    @BindView(R.id.apply_overtime_ll_apartment)
    LinearLayout applyOvertimeLlApartment;
    @BindView(R.id.apply_overtime_tv_apartment)
    TextView applyOvertimeTvApartment;
    @BindView(R.id.apply_overtime_tv_start)
    TextView applyOvertimeTvStart;
    @BindView(R.id.apply_overtime_ll_start)
    LinearLayout applyOvertimeLlStart;
    @BindView(R.id.apply_overtime_tv_end)
    TextView applyOvertimeTvEnd;
    @BindView(R.id.apply_overtime_ll_end)
    LinearLayout applyOvertimeLlEnd;
    @BindView(R.id.apply_overtime_tv_duration)
    TextView applyOvertimeTvDuration;
    @BindView(R.id.apply_overtime_ll_duration)
    LinearLayout applyOvertimeLlDuration;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_ll_reason)
    LinearLayout applyOvertimeLlReason;
    @BindView(R.id.apply_overtime_tv_compensation)
    TextView mApplyOvertimeCompensation;
    @BindView(R.id.apply_overtime_ll_compensation)
    LinearLayout applyOvertimeLlCompensation;
    @BindView(R.id.apply_overtime_iv_accessory)
    ImageView applyOvertimeIvAccessory;
    @BindView(R.id.apply_overtime_recyclerview)
    RecyclerView applyOvertimeRecyclerview;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.apply_overtime_ll_accessory)
    LinearLayout applyOvertimeLlAccessory;
    @BindView(R.id.apply_overtime_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.apply_overtime_tv_submit)
    TextView applyOvertimeTvSubmit;
    @BindView(R.id.apply_overtime_data)
    TextView mApplyOvertimeData;
    @BindView(R.id.apply_overtime_shift)
    TextView mApplyOvertimeShift;
    @BindView(R.id.apply_overtime_attend_group)
    TextView mApplyOvertimeAttendGroup;
    @BindView(R.id.apply_overtime_data_title)
    TextView mApplyOvertimeDataTitle;
    @BindView(R.id.apply_overtime_shift_title)
    TextView mApplyOvertimeShiftTitle;
    @BindView(R.id.apply_overtime_attend_group_title)
    TextView mApplyOvertimeAttendGroupTitle;
    @BindView(R.id.ll_arrange)
    LinearLayout mLLArrange;
    @BindView(R.id.ll_attend_group)
    LinearLayout mLLAttendGroup;
    //用于判断是弹框选择日期还是底部选择日期
    private String mClickTimeType;
    /**
     * Start/end date dialog. In fixed mode it is created once and reused; in scheduling mode it is
     * rebuilt on every open.
     */
    private DatePickerDialog mDateDialog;
    /**
     * mYear, mMonth and mDay hold the last overtime date picked in the year/month/day picker, as
     * the picker's strings.
     */
    private String mYear;
    private String mMonth;
    private String mDay;
    @BindView(R.id.tv_compensation_title)
    TextView mApplyOvertimeCompensationTitle;
    //使用flutter页面选择请假人,审批人，抄送人时，webView的回调
    private CallBackFunction mFunction;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.leave_ll)
    NestedScrollView leaveLl;
    @BindView(R.id.rl_rest)
    RelativeLayout rlRest;
    @BindView(com.mellevel.bipolite.online.R.id.tv_tip)
    DefinedTextView tvTip;
    /**
     * Result of the attendance group check. toolbarCancel reads it to decide whether leaving needs
     * confirmation.
     */
    private LeaveFormCheckEntity leaveForm;

    /**
     * Parallel lists built from the cached employee crumbs: names.get(i) is shown in the
     * department picker and ids.get(i) becomes departmentId.
     */
    List<String> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * Approvers and copy recipients read from the web page on each submit, replacing the previous
     * contents.
     */
    private List<JsResponseApprovalEntity> approvalList = new ArrayList<>();
    private List<JsResponseCcEntity> ccList = new ArrayList<>();

    /**
     * Handles the leave-form check that decides whether the form or the rest notice is shown.
     */
    private PageDataSubscriberOnNext<LeaveFormCheckEntity> checkGroupSubscriber;

    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    /**
     * Receives whether a compensation way can be chosen for the current shift and date;
     * hasOvertimeCompensationWay stores that answer for initSubmitBtnClick.
     */
    private PageDataSubscriberImp<Boolean> checkCompensationSubscriber;
    private boolean hasOvertimeCompensationWay;

    /**
     * Creates the fragment with an empty arguments bundle; nothing reads arguments back.
     */
    public static ApplyOvertimeFragment newInstance() {
        Bundle args = new Bundle();
        ApplyOvertimeFragment fragment = new ApplyOvertimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only when the host is a BaseActivity, and in that case the host is cast
        // to OvertimeActivity. Otherwise it stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (OvertimeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before any init call, because every one of them touches bound
        // views.
        View view = inflater.inflate(R.layout.fragment_apply_overtime, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so events are received
        // only while this view exists.
        EventBus.getDefault().register(this);
        // initToolbar runs first because it sets employeeId and the default texts that the
        // requests and the web page URL use.
        initToolbar();
        initRequestCheck();
        // The web view is configured before initDepartmentData, which may already call
        // evaluateJavascript on it when there is exactly one department.
        initWebView();
        initDepartmentData();
        // Creates the shared subscribers that the later pickers and submit rely on; they stay null
        // until this has run.
        initHttpRequest();
        initAdapter();
        initUpload();
        return view;
    }

    /**
     * Sets the localized labels and placeholders and starts with submit disabled and a duration
     * text built with "0". Start and end are emptied so initSubmitBtnClick sees them as not
     * filled.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.VISIBLE);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("XR0RIV"));
        applyOvertimeTvTitle.setText(SAKIUtils.getLocalLanguage("9I8WQ2"));
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        applyOvertimeTvSubmit.setEnabled(false);
        // The device's time zone id is sent with the compensation check and stored in the request
        // body.
        timeZone = TimeZone.getDefault().getID();
        applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0"));
        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        applyOvertimeTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));
        tvTip.setText(SAKIUtils.getLocalLanguage("1BT7J1"));
        applyOvertimeTvStart.setText("");
        applyOvertimeTvStart.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        applyOvertimeTvEnd.setText("");
        applyOvertimeTvEnd.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        mApplyOvertimeAttendGroupTitle.setText(SAKIUtils.getLocalLanguage("DLIDM1"));
        mApplyOvertimeShiftTitle.setText(SAKIUtils.getLocalLanguage("13L040"));
        mApplyOvertimeCompensationTitle.setText(SAKIUtils.getLocalLanguage("2DH7F8"));
        mApplyOvertimeDataTitle.setText(SAKIUtils.getLocalLanguage("391VZG"));

    }

    private void initWebView() {

        // The login token and current language from the cache are appended as query parameters of
        // the page URL, together with the fixed type OVERTIME and employeeId.
        String mToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        String Login_Language = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = bridgeWebView.getSettings();
        // JavaScript and DOM storage are on because the workflow page and the jsbridge handlers
        // depend on scripts running in the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //不同模式的作用：
        //MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
        //MIXED_CONTENT_NEVER_ALLOW：不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源；
        //MIXED_CONTENT_COMPATIBILITY_MODE：当涉及到混合式内容时，WebView 会尝试去兼容最新Web浏览器的风格。
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // DefaultHandler answers bridge messages that name no registered handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());

        bridgeWebView.loadUrl("https://h5.example/workflow/template" +
                "?token=" + mToken + "&type=OVERTIME&employeeId=" + employeeId + "&lang=" + Login_Language);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // SelfWebViewClient extends the bridge client, so bridge messages are still processed, and
        // it also pushes the department once the page has loaded.
        bridgeWebView.setWebViewClient(new SelfWebViewClient(bridgeWebView));
        //通过js获取选择的数据
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mFunction = function;
                // Only the type field of the bridge payload is read here.
                JsEntity jsEntity = new Gson().fromJson(data, JsEntity.class);
                if ("approval".equals(jsEntity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "approval");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                } else if ("copy".equals(jsEntity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
        // The "token" handler is provided by TokenBridgeHandler.
        bridgeWebView.registerHandler("token",new TokenBridgeHandler());
    }

    /**
     * Bridge web client that hands the current department to the page after loading.
     */
    public class SelfWebViewClient extends BridgeWebViewClient {

        public SelfWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            // A department chosen before the page finished loading still reaches it this way,
            // because evaluateJavascript calls made earlier ran against an unfinished page.
            // Nothing is sent while departmentId is empty.
            super.onPageFinished(view, url);
            //页面加载完成后，把已选择的部门传给网页
            if (bridgeWebView != null && !TextUtils.isEmpty(departmentId))
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('"
                        + departmentId + "')", value -> {

                });
        }

    }

    @SuppressLint("NewApi")
    private void initDepartmentData() {
        // The crumb list is a JSON array cached under "employee_crumb". If the cached string is
        // null, Gson returns null and no departments are offered.
        ACache mCache = ACache.get(MyApp.getApp());
        String email_crumb_string = mCache.getAsString("employee_crumb");
        Gson gson = new Gson();
        // type的值TypeToken<> 要写List的全路径；不能使用 gson.fromJson(email_crumb_string, List.class);会把内部类也封到List里面去
        List<EmployeeCrumbEntity> employeeCrumbList = gson.fromJson(email_crumb_string,
                new TypeToken<List<EmployeeCrumbEntity>>() {
                }.getType());
        // Each crumb adds one entry to both ids and names, which keeps the two lists index-aligned
        // for initApartmentDialog.
        if (employeeCrumbList != null && employeeCrumbList.size() > 0) {
            for (int i = 0; i < employeeCrumbList.size(); i++) {
                ids.add(employeeCrumbList.get(i).getOrgId());
                names.add(employeeCrumbList.get(i).getCrumb());
            }
            //选择唯一部门时进行默认显示
            if (1 == employeeCrumbList.size()) {
                applyOvertimeTvApartment.setText(employeeCrumbList.get(0).getCrumb());
                applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = employeeCrumbList.get(0).getOrgId();
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('"
                        + departmentId + "')", value -> {

                });
            }
        }
    }

    /**
     * Builds the three subscribers used after form input: post result, time range check, and
     * compensation availability.
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                // On a successful post the returned form id is passed to OvertimeSubmitActivity.
                // An AmendSubmitEvent is posted first so other subscribers can react, then the
                // host finishes, closing the form.
                formId = data;
                EventBus.getDefault().post(new AmendSubmitEvent());
                Intent intent = new Intent();
                intent.setClass(mContext, OvertimeSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId", formId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                mContext.finish();
            }
        };

        checkSubscriber = new PageDataSubscriberImp<Object>() {
            @Override
            public void onNext(Object data) {

                // Duration is the range in whole seconds shown as hours. Example: 18:00 to 20:30
                // gives 9,000,000 ms, so 9000 s and 9000/3600.0 = 2.5, shown as "2.5". Equal times
                // give "0.0", which initSubmitBtnClick treats as not filled.
                if (endTime >= startTime) {
                    duration = (endTime - startTime) / 1000;
                    applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", String.valueOf((double) duration / 3600.0)));
                    applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                } else {
                    applyOvertimeTvDuration.setText("");
                }
                initSubmitBtnClick();

                // The compensation check runs only after the range check succeeds, so it always
                // uses the accepted start time or date.
                checkCompensation();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (applyOvertimeTvEnd != null) {
                    applyOvertimeTvEnd.setText("");
                }
                endTime = 0;
                if (applyOvertimeTvDuration != null) {
                    applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0"));
                }

            }
        };

        // Each answer clears any chosen way and shows or hides the compensation row. When the row
        // is shown the user must choose again before submit can enable.
        checkCompensationSubscriber = new PageDataSubscriberImp<Boolean>() {
            @Override
            public void onNext(Boolean isEnable) {
                hasOvertimeCompensationWay = isEnable;
                overtimeCompensationWay = null;
                mApplyOvertimeCompensation.setText("");
                applyOvertimeLlCompensation.setVisibility(isEnable ? View.VISIBLE : View.GONE);
                initSubmitBtnClick();
            }
        };
    }

    /**
     * Fixed schedules check compensation against the start time. Other or unknown types use
     * overtimeData, the midnight of the picked date.
     */
    private void checkCompensation() {
        long checkDate = FIXED.equals(scheduleType) ? startTime : overtimeData;
        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                .checkOvertimeCompensation(new ServiceProgressSubscriber<>(checkCompensationSubscriber, mContext),
                        employeeId, timeZone, shiftId, attendGroupId, String.valueOf(checkDate));
    }

    /**
     * Enables submit and gives it the login style when the required fields are filled, otherwise
     * disables and greys it. SCHEDULING additionally requires date, shift and attendance group.
     * FIXED or an empty scheduleType needs only department, start, end and a duration other than
     * "0.0". Any other non-empty type leaves the button as it is.
     */
    private void initSubmitBtnClick() {
        // 当有可选的调休方式时，才判断是否为必填，如果没有可选调休方式，那么不判断
        boolean requireRestWay = hasOvertimeCompensationWay && StringUtils.isEmpty(overtimeCompensationWay);
        if (!StringUtils.isEmpty(scheduleType) && !FIXED.equals(scheduleType)) {
            if (SCHEDULING.equals(scheduleType)) {
                if (!StringUtils.isEmpty(departmentId) &&
                        !TextUtils.isEmpty(mApplyOvertimeData.getText().toString()) &&
                        !TextUtils.isEmpty(mApplyOvertimeShift.getText().toString()) &&
                        !TextUtils.isEmpty(mApplyOvertimeAttendGroup.getText().toString()) &&
                        !TextUtils.isEmpty(applyOvertimeTvStart.getText().toString()) &&
                        !TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString()) &&
                        !TextUtils.isEmpty(applyOvertimeTvDuration.getText().toString()) &&
                        !SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0.0").equals(applyOvertimeTvDuration.getText().toString()) &&
                        !requireRestWay) {
                    applyOvertimeTvSubmit.setEnabled(true);
                    applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                    applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    applyOvertimeTvSubmit.setEnabled(false);
                    applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                    applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                }
            }

        } else {
            if (!StringUtils.isEmpty(departmentId) &&
                    !TextUtils.isEmpty(applyOvertimeTvDuration.getText().toString()) &&
                    !TextUtils.isEmpty(applyOvertimeTvStart.getText().toString()) &&
                    !TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString()) &&
                    !SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0.0").equals(applyOvertimeTvDuration.getText().toString()) &&
                    !requireRestWay) {
                applyOvertimeTvSubmit.setEnabled(true);
                applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                applyOvertimeTvSubmit.setEnabled(false);
                applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }


    }

    /**
     * Fires two requests. getShiftType sets scheduleType and shows the arrange row only for
     * SCHEDULING; the attendance group row stays hidden until a shift is picked. getLeaveFormCheck
     * decides whether the form is usable at all.
     */
    private void initRequestCheck() {
        PageDataSubscriberOnNext<String> subscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String type) {
                scheduleType = type;
                if (SCHEDULING.equals(scheduleType)) {
                    mLLArrange.setVisibility(View.VISIBLE);
                    mLLAttendGroup.setVisibility(View.GONE);
                } else if (FIXED.equals(scheduleType)) {
                    mLLArrange.setVisibility(View.GONE);

                }
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getShiftType(new ServiceProgressSubscriber<String>(subscriber, mContext), employeeId);
        checkGroupSubscriber = new PageDataSubscriberOnNext<LeaveFormCheckEntity>() {
            @Override
            public void onNext(LeaveFormCheckEntity data) {
                leaveForm = data;
                // A null or false hasAttendanceGroup hides the whole form and shows the rest
                // notice with its tip text instead.
                if (leaveForm.isHasAttendanceGroup() == null || !leaveForm.isHasAttendanceGroup()) {
                    leaveLl.setVisibility(View.GONE);
                    rlRest.setVisibility(View.VISIBLE);
                    tvTip.setText(SAKIUtils.getLocalLanguage("V95I21"));

                } else {
                    leaveLl.setVisibility(View.VISIBLE);
                    rlRest.setVisibility(View.GONE);
                }
            }
        };
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveFormCheck(new ServiceProgressSubscriber<LeaveFormCheckEntity>(checkGroupSubscriber, mContext), employeeId);

    }

    /**
     * Unregisters from EventBus and tears down the web view before unbinding. The web view is
     * removed from its parent and stripped of its clients before destroy. Any exception in this
     * block is caught and ignored, so the remaining steps after it are skipped.
     */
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
            // Unbinding comes last because the teardown above still reads the bound mLLayout and
            // bridgeWebView.
            unbinder.unbind();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCancelProgress() {

    }

    @Subscribe
    public void reason(ReasonEvent event) {
        if (event.getType().equals("overtime")) {
            applyOvertimeTvReason.setText(event.getReason());
            applyOvertimeTvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            reason = event.getReason();
        }
    }

    /**
     * 用户已离职或者在职状态非在职
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        String type = event.getType();
        if ("DIMISSION".equals(type)) {
            initDialog(event.getMsg());
        }
    }

    /**
     * 加班时长已达标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(OverTimeLimitEvent event) {
        if (AppUtils.isForeground(mContext)) {
            initDialog(event.getMsg());
        }
    }

    /**
     * Single-button message dialog. Touching outside does not close it, and the button only
     * dismisses it.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失
        dialog.show();
        TextView tips = dialog.findViewById(R.id.dialog_tv_tips);
        tips.setText(msg);
        TextView submit = dialog.findViewById(R.id.dialog_delete_group_confirm);
        submit.setText(SAKIUtils.getLocalLanguage("D691JW"));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        JsDataEntity jsData = new JsDataEntity();
        CodeDataEntity dataEntity = new CodeDataEntity();
        dataEntity.setId(event.getId());
        dataEntity.setDisplayName(event.getName());
        dataEntity.setAvatar(event.getAvatar());
        jsData.setData(dataEntity);
        if ("approval".equals(event.getType())) {
            //js函数返回
            mFunction.onCallBack(jsData.toString());
        } else if ("copy".equals(event.getType())) {
            //js函数返回
            mFunction.onCallBack(jsData.toString());
        }
    }

    @OnClick({R.id.apply_overtime_data, R.id.apply_overtime_tv_submit, R.id.apply_overtime_ll_apartment,
            R.id.apply_overtime_ll_start, R.id.apply_overtime_ll_end, R.id.apply_overtime_ll_reason,
            R.id.apply_overtime_ll_accessory, com.mellevel.bipolite.online.R.id.toolbar_right_title,
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel,
            R.id.apply_overtime_shift, R.id.apply_overtime_ll_compensation})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_overtime_data:
                initDatePicker();
                break;
            case R.id.apply_overtime_ll_apartment:
                initApartmentDialog();
                break;
            case R.id.apply_overtime_ll_start:
                // For scheduled employees, start and end times depend on the chosen shift, so both
                // pickers are refused until shiftId is set.
                if (StringUtils.isEmpty(shiftId) && SCHEDULING.equals(scheduleType)) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KP7DFD"));
                    return;
                }
                initDatePicker("start");
                break;
            case R.id.apply_overtime_ll_end:
                if (StringUtils.isEmpty(shiftId) && SCHEDULING.equals(scheduleType)) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KP7DFD"));
                    return;
                }
                initDatePicker("end");
                break;
            case R.id.apply_overtime_ll_reason:
                // The current reason is passed back under REASON so the reason screen can show it.
                // The result returns as a ReasonEvent.
                Intent intent = new Intent(mContext, OvertimeReasonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(TYPE, "overtime");
                bundle.putString(REASON, reason);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.apply_overtime_ll_accessory:
                // Attachments are capped at 10; addAccessory also limits the picker to the
                // remaining slots.
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(_mActivity, SAKIUtils.getLocalLanguage("1JA755"));
                    return;
                }
                addAccessory();
                break;
            case R.id.apply_overtime_tv_submit:
                //防止快速重复点击
                if (!ButtonUtils.isFastDoubleClick(R.id.apply_overtime_tv_submit)) {
                    submit();
                }
                break;
            case R.id.apply_overtime_shift:
                // The shift list is loaded per date, so for scheduled employees the shift picker
                // needs a date first.
                if (StringUtils.isEmpty(mApplyOvertimeData.getText()) && SCHEDULING.equals(scheduleType)) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("EDXM67"));
                    return;
                }
                initOptionPicker();
                break;
            case R.id.apply_overtime_ll_compensation:
                showCompensationWayPicker();
                break;
            // The right toolbar title opens the Flutter screen at route "overTimeRule".
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                Intent newIntent = new Intent();
                newIntent.setClass(mContext, MyFlutterActivity.class);
                newIntent.putExtra("initial_route", "overTimeRule");
                mContext.startActivity(newIntent);
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                toolbarCancel();
                break;
        }
    }

    /**
     * When the form is shown, or the group check has not answered yet, leaving asks for
     * confirmation if any field differs from its placeholder or empty text, or any picture is
     * attached. Otherwise, including when the check reported no attendance group, the host
     * finishes directly.
     */
    private void toolbarCancel() {
        if (leaveForm == null || leaveForm.isHasAttendanceGroup() == null || leaveForm.isHasAttendanceGroup()) {

            String apartment = applyOvertimeTvApartment.getText().toString();
            String start = applyOvertimeTvStart.getText().toString();
            String end = applyOvertimeTvEnd.getText().toString();
            String reason = applyOvertimeTvReason.getText().toString();
            if ((!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment)) ||
                    (!TextUtils.isEmpty(start) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(start)) ||
                    (!TextUtils.isEmpty(end) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(end)) ||
                    (!TextUtils.isEmpty(reason) && !SAKIUtils.getLocalLanguage("57JEBO").equals(reason)) || pictureList.size() > 0) {

                initReturnDialog();
            } else {
                mContext.finish();
            }
        } else {
            mContext.finish();
        }
    }

    /**
     * shiftList holds the shifts for the picked date. periodShift holds their labels and
     * periodIdShift their ids, index-aligned with shiftList.
     */
    private OptionsPickerView pvOptions;
    private List<AttendanceCheckEntity> shiftList = new ArrayList<>();
    private List<String> periodShift = new ArrayList<>();
    private List<String> periodIdShift = new ArrayList<>();

    /**
     * Wheel picker for the shift. It preselects the entry whose id equals shiftId; if ids repeat,
     * the last match wins, and with no match it selects the first.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initOptionPicker() {
        // 对pvOptions进行初始化,默认选中当前班次
        int selectIndex = 0;
        for (int i = 0; i < periodIdShift.size(); i++) {
            if (!TextUtils.isEmpty(shiftId) && shiftId.equals(periodIdShift.get(i))) {
                selectIndex = i;
            }
        }
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An index beyond shiftList is ignored. This guards against label and shift lists
                // falling out of step when label building stopped early.
                if (options1 >= shiftList.size()) {
                    return;
                }
                // selectShiftPosition is read later by CalculateData to find the chosen shift's
                // off-work time.
                selectShiftPosition = options1;

                AttendanceCheckEntity attendanceCheckEntity = shiftList.get(options1);
                setShiftAndAttendGroup(options1, attendanceCheckEntity);
                initSubmitBtnClick();
            }
        })
                .setCancelColor(Color.BLACK)
                .setCancelText(SAKIUtils.getLocalLanguage("ZCYE20"))//取消按钮文字
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setSubmitText(SAKIUtils.getLocalLanguage("D691JW"))//确定按钮文字
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(selectIndex)//设置默认选中项
                .setBgColor(Color.WHITE)

                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        pvOptions.setPicker(periodShift);
        pvOptions.show();
    }

    /**
     * Option-picker variant of the shift chooser with the same preselection and selection effects.
     * It returns without showing anything when there are no shift ids.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initShiftDialog() {
        if (periodIdShift == null) {
            return;
        } else if (periodIdShift.size() == 0) {
            return;
        }
        OptionPicker picker = new OptionPicker(mContext, periodShift);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(-1);
        int selectIndex = 0;
        for (int i = 0; i < periodIdShift.size(); i++) {
            if (!TextUtils.isEmpty(shiftId) && shiftId.equals(periodIdShift.get(i))) {
                selectIndex = i;
            }
        }
        picker.setSelectedIndex(selectIndex);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int index, String item) {
                selectShiftPosition = index;
                AttendanceCheckEntity attendanceCheckEntity = shiftList.get(index);
                setShiftAndAttendGroup(index, attendanceCheckEntity);
                initSubmitBtnClick();
            }
        });
        picker.show();
    }

    /**
     * Applies a chosen shift: it stores the shift and group ids, shows the labels and the group
     * row, then empties start, end and duration. Times chosen for a previous shift are dropped,
     * and clearData also zeroes the stored timestamps and picker seeds. The group id is then
     * pushed to the page.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setShiftAndAttendGroup(int index, AttendanceCheckEntity attendanceCheckEntity) {
        shiftId = attendanceCheckEntity.getShift_id();
        attendGroupId = attendanceCheckEntity.getAttendanceId();
        mApplyOvertimeShift.setText(periodShift.get(index));
        mLLAttendGroup.setVisibility(View.VISIBLE);
        mApplyOvertimeShift.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        mApplyOvertimeAttendGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        mApplyOvertimeAttendGroup.setText(shiftList.get(index).getAttendanceGroupName());
        applyOvertimeTvStart.setText("");
        applyOvertimeTvEnd.setText("");
        applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0"));

        clearData();
        bridgeWebView.evaluateJavascript("javascript:getAttendanceGroupIdFromNative('"
                + attendGroupId + "')", value -> {

        });
    }

    /**
     * Overtime date picker limited to the years 1950 through 2100. It preselects the shown date
     * when it is a "y/m/d" text; unparsable text is ignored and the picker keeps its own default.
     * With no date shown it selects today, with the month converted from Calendar's 0-based value.
     */
    private void initDatePicker() {
        DatePicker picker = new DatePicker(mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        picker.setResetWhileWheel(false);
        if (!StringUtils.isEmpty(mApplyOvertimeData.getText().toString()) && !mApplyOvertimeData.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
            String time = mApplyOvertimeData.getText().toString();
            if (time.contains("/")) {
                try {
                    String[] timestr = time.split("/");
                    picker.setSelectedItem(Integer.parseInt(timestr[0]), Integer.parseInt(timestr[1]), Integer.parseInt(timestr[2]));
                } catch (Exception e) {

                }
            }

        } else {

            picker.setSelectedItem(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
        }

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The shown date uses slashes, which CalculateData later parses with the slash
                // date format.
                mApplyOvertimeData.setText(year + "/" + month + "/" + day);
                mYear = year;
                mMonth = month;
                mDay = day;
                mApplyOvertimeData.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // overtimeData becomes midnight of the picked day in milliseconds, built from a
                // "year-month-day 00:00:00" string.
                String time = mYear + "-" + mMonth + "-" + mDay + " 00:00:00";
                overtimeData = TimeUtils.string2Milliseconds(time);
                // Only scheduled employees reload shifts for the new date; fixed schedules just
                // refresh the button.
                if (scheduleType.equals(SCHEDULING)) {
                    getShiftByEmployeeId(overtimeData);
                }
                initSubmitBtnClick();
            }
        });
        // While wheeling, the title shows the date currently under the wheels as year-month-day.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }

        });
        picker.show();
    }

    /**
     * Loads the shifts for the picked date. Every result first clears the shift, group, times,
     * duration and shiftId, so nothing from the previous date survives. An empty result also
     * clears the date and shows a toast.
     */
    private void getShiftByEmployeeId(long data) {
        PageDataSubscriberOnNext<List<AttendanceCheckEntity>> subscriber = new PageDataSubscriberOnNext<List<AttendanceCheckEntity>>() {

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(List<AttendanceCheckEntity> shiftEntityList) {

                mLLAttendGroup.setVisibility(View.GONE);
                mApplyOvertimeShift.setText("");
                applyOvertimeTvStart.setText("");
                applyOvertimeTvEnd.setText("");
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0"));
                clearData();
                shiftId = "";
                shiftList.clear();
                if (shiftEntityList.size() == 0) {
                    shiftList.clear();
                    mApplyOvertimeData.setText("");
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("P2UXCG"));
                    initSubmitBtnClick();
                    return;
                }
                shiftList.addAll(shiftEntityList);
                try {
                    periodShift.clear();
                    periodIdShift.clear();
                    for (AttendanceCheckEntity attendanceCheckEntity : shiftList) {
                        // A shift with both work times gets a "shortName:start-end" label, with
                        // the times parsed as integers and formatted by DateUtil.getTime.
                        // Otherwise the shift name is used. Each label has its id appended at the
                        // same index.
                        if (!StringUtils.isEmpty(attendanceCheckEntity.getTo_work_time()) && !StringUtils.isEmpty(attendanceCheckEntity.getOff_work_time())) {
                            periodShift.add(attendanceCheckEntity.getShortName() + ":" + DateUtil.getTime(Integer.parseInt(attendanceCheckEntity.getTo_work_time())) + "-" + DateUtil.getTime(Integer.parseInt(attendanceCheckEntity.getOff_work_time())));
                            periodIdShift.add(attendanceCheckEntity.getShift_id());
                        } else {
                            periodShift.add(attendanceCheckEntity.getName());
                            periodIdShift.add(attendanceCheckEntity.getShift_id());
                        }
                    }
                    // A single available shift is chosen automatically, which also fills the
                    // attendance group.
                    if (shiftList.size() == 1) {
                        setShiftAndAttendGroup(0, shiftList.get(0));
                    }
                    initSubmitBtnClick();
                } catch (Exception e) {
                    KLog.d("加班选择班次类型转换异常");
                }

            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getShiftByEmployeeId(new ServiceProgressSubscriber<List<AttendanceCheckEntity>>(subscriber, mContext),
                        employeeId, String.valueOf(data));
    }

    /**
     * Validates the department, then asks the page for the selected approvers and copy recipients
     * and builds the request inside the JavaScript callback. Submission is therefore asynchronous
     * and depends on the page having loaded.
     */
    @SuppressLint("NewApi")
    private void submit() {
        if (TextUtils.isEmpty(departmentId)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("E2N4SB"));
            return;
        }
        else {

                // The localized placeholder in the reason row means no reason was given, so an
                // empty reason is sent.
                if (SAKIUtils.getLocalLanguage("57JEBO").equals(applyOvertimeTvReason.getText().toString())) {
                    reason = "";
                }
                bridgeWebView.evaluateJavascript("javascript:giveNativeSelectedList()", value -> {
                    try {
                        Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
                        // evaluateJavascript reports a null or undefined page result as the text
                        // "null", which is treated as nothing selected.
                        if ("null".equals(value)) {
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
                            return;
                        }
                        if (!StringUtils.isEmpty(value)) {
                            // evaluateJavascript hands back the page's result as a JSON value, so
                            // a returned string arrives quoted with escaped quotes. Decoding it as a
                            // JSON string turns "{\"approverList\":[]}" into {"approverList":[]}.
                            value = gson.fromJson(value, String.class);
                            JsResponseEntity jsResponseEntity = gson.fromJson(value, JsResponseEntity.class);
                            approvalList = jsResponseEntity.getApproverList();
                            ccList = jsResponseEntity.getCcList();
                            // At least one approver is required. Copy recipients are optional.
                            if (approvalList == null || approvalList.size() <= 0) {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("K6N9Q7"));
                                return;

                            }
                            // The department is checked again here because the callback runs later
                            // than the earlier check.
                            if (TextUtils.isEmpty(departmentId)) {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("E2N4SB"));
                                return;
                            }
                            if (TextUtils.isEmpty(applyOvertimeTvReason.getText().toString())) {
                                reason = "";
                            }

                            // Times go in as milliseconds and duration as seconds. Shift and group
                            // ids are empty or null for fixed schedules. An unpicked overtime date
                            // is sent as an empty string instead of 0.
                            OvertimeRequstBody body = new OvertimeRequstBody();
                            body.setOrg_id(departmentId);
                            body.setEmployee_id(employeeId);
                            body.setStart_time(startTime);
                            body.setEnd_time(endTime);
                            body.setDuration(duration);
                            body.setReason(reason);
                            body.setTimeZone(timeZone);
                            body.setAttachment("");
                            body.setShiftId(shiftId);
                            body.setAttendanceGroupId(attendGroupId);
                            body.setAttendanceGroupType(scheduleType);
                            body.setOvertimeCompensationWay(overtimeCompensationWay);
                            if (0 == overtimeData) {
                                body.setOverTimeDate("");
                            } else {
                                body.setOverTimeDate(String.valueOf(overtimeData));
                            }
                            List<ApproverListBean> approvalListArray = new ArrayList<>();
                            ApproverListBean mApprovalBean;
                            // Only employee id and sort order are copied from each approver the
                            // page returned.
                            for (int i = 0, length = approvalList.size(); i < length; i++) {
                                mApprovalBean = new ApproverListBean();
                                mApprovalBean.setEmployee_id(approvalList.get(i).getEmployee_id());
                                mApprovalBean.setSort_order(approvalList.get(i).getSort_order());
                                approvalListArray.add(mApprovalBean);
                            }

                            body.setApproverList(approvalListArray);

                            List<CcListBean> cclistArray = new ArrayList<>();
                            CcListBean mccListBean;
                            // A missing cc list from the page is treated as empty.
                            for (int i = 0, length = ccList == null ? 0 : ccList.size(); i < length; i++) {
                                mccListBean = new CcListBean();
                                mccListBean.setEmployee_id(ccList.get(i).getEmployee_id());
                                cclistArray.add(mccListBean);
                            }
                            body.setCcList(cclistArray);

                            // Without pictures the body is posted at once with an empty
                            // attachment. With pictures, submitUpload fills the attachment with
                            // the uploaded URLs before posting.
                            if (pictureList.size() == 0) {
                                String requestBodyString = gson.toJson(body);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestBodyString);
                                // The full request body is written to the error log.
                                Log.e("requestBody", requestBodyString);
                                AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                                        .postOvertime(new ProgressSubscriber<String>(subscriber, mContext), requestBody);
                            } else {
                                submitUpload(gson, body);
                            }
                        } else {
                            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("K6N9Q7"));
                        }
                    } catch (Exception e) {
                    }
                });
        }

    }

    /**
     * Department picker. It preselects the entry whose name matches the shown text, or the first
     * entry. Nothing opens when no departments were cached.
     */
    private void initApartmentDialog() {
        if (names == null) {
            return;
        } else if (names.size() == 0) {
            return;
        }
        int selectIndex = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(applyOvertimeTvApartment.getText().toString())) {
                selectIndex = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, names);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(selectIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(-1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onOptionPicked(int index, String item) {
                applyOvertimeTvApartment.setText(names.get(index));
                applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // ids and names share indexes, so the picked name's index gives its org id. The
                // new id is then pushed to the page.
                departmentId = ids.get(index);
                initSubmitBtnClick();
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('"
                        + departmentId + "')", value -> {

                });

            }
        });
        picker.show();
    }

    /**
     * 显示调休方式 选择器。 PAY 加班工资，REST 调休
     */
    private void showCompensationWayPicker() {
        List<String> options = Arrays.asList("REST", "PAY");
        int selectIndex = options.indexOf(overtimeCompensationWay);
        if (selectIndex < 0) {
            selectIndex = 0;
        }
        ArrayList<String> optionList = new ArrayList<>();
        optionList.add(SAKIUtils.getLocalLanguage("RZLANL"));
        optionList.add(SAKIUtils.getLocalLanguage("RIGC62"));

        OptionPicker picker = new OptionPicker(mContext, optionList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(selectIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(-1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                String value = options.get(index);
                overtimeCompensationWay = value;
                mApplyOvertimeCompensation.setText(optionList.get(index));
                initSubmitBtnClick();
            }
        });
        picker.show();
    }

    /**
     * initYear, initMonth, initDay and initHour seed the start/end dialog; 0 means not yet known.
     * CalculateData fills missing values from the picked date.
     */
    private int initYear;
    private int initMonth;
    private int initDay;
    private String initHour = "00:00";
    /**
     * Index in shiftList of the chosen shift, read by CalculateData.
     */
    private int selectShiftPosition = 0;

    //清空时间数据
    private void clearData() {
        // Resets the picker seeds and both timestamps. After a shift change, start and end must
        // therefore be picked again, and the dialog starts from the overtime date.
        initYear = 0;
        initMonth = 0;
        initDay = 0;
        initHour = "00:00";
        startTime = 0;
        endTime = 0;
    }


    //加班起始时间的选择,结束时间若在起始时间之前将起始事件清空
    private void initDatePicker(String type) {
        // An existing start or end time seeds the dialog. A zero time leaves the previous seed
        // untouched.
        if (type.equals("start")) {
            setInitPickData(startTime);
        } else if (type.equals("end")) {
            setInitPickData(endTime);
        }

        mClickTimeType = type;
        // Fixed or unknown schedules use a free date dialog that is created once, starts at today
        // 00:00, and is then reused, keeping its last position.
        if (StringUtils.isEmpty(scheduleType) || !scheduleType.equals(SCHEDULING)) {

            if (mDateDialog == null) {
                mDateDialog = new DatePickerDialog(mContext);
                Calendar ca = Calendar.getInstance();
                mDateDialog.setDate(ca.get(Calendar.YEAR), (ca.get(Calendar.MONTH) + 1)
                        , ca.get(Calendar.DAY_OF_MONTH), "00:00");
            }

        } else {
            List<String> months;
            List<String> days;
            List<String> years;

            // Scheduled employees need loaded shifts to compute the allowed days, so without them
            // the dialog does not open.
            if (shiftList.size() == 0) {
                return;
            }

            CalculateData calculateData = new CalculateData(type).invoke();
            years = calculateData.getYears();
            months = calculateData.getMonths();
            days = calculateData.getDays();

            //dialog依次新建，设置显示内容，规则范围
            mDateDialog = new DatePickerDialog(mContext, false, true);
            mDateDialog.initCustomDay(days);
            mDateDialog.initCustomMonths(months, initMonth);
            mDateDialog.initCustomYear(years, initYear);
            mDateDialog.setDate(initYear, initMonth, initDay, initHour);

        }

        mDateDialog.setBirthdayListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day, String hour) {
                // A pick is applied only when year, month, day and hour are all non-empty.
                if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day) && !TextUtils.isEmpty(hour)) {
                    applyPickedDate(year, month, day, hour);
                }

            }
        });
        mDateDialog.show();// 显示DatePickerDialog组件

    }

    /**
     * Applies a picked start or end. It zero-pads the month and day, so month "3" becomes "03"
     * while "12" stays, and builds "yyyy/MM/dd HH:mm" for display. The displayed text is converted
     * to "yyyy-MM-dd HH:mm:00" for millisecond parsing. When both ends are known and ordered, the
     * range goes to the server check.
     */
    private void applyPickedDate(String year, String month, String day, String hour) {
        String mDate;
        int mMonth = Integer.parseInt(month);
        if (mMonth < 10) {
            month = "0" + month;
        } else {
            month = "" + mMonth;
        }
        int mDay = Integer.parseInt(day);
        if (mDay < 10) {
            day = "0" + day;
        } else {
            day = "" + mDay;
        }
        mDate = year + "/" + month + "/" + day + " " + hour;
        // Device time zone id sent along with the range check.
        String time = TimeZone.getDefault().getID();
        if (mClickTimeType.equals("start")) {
            applyOvertimeTvStart.setText(mDate);
            //数据正常时，字体颜色为黑色，默认为灰色
            applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            if (!TextUtils.isEmpty(applyOvertimeTvStart.getText().toString())) {
                start = applyOvertimeTvStart.getText().toString().replace("/", "-") + ":00";
                startTime = TimeUtils.string2Milliseconds(start);
            }
            if (!TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString())) {
                end = applyOvertimeTvEnd.getText().toString().replace("/", "-") + ":00";
                endTime = TimeUtils.string2Milliseconds(end);
            }
            // Picking a start with no end yet also lands here, because an empty end leaves endTime
            // at 0 from clearData or from an earlier reset. The end is cleared and no check is
            // made. A start after an existing end also clears that end.
            if (startTime > endTime) {
                applyOvertimeTvEnd.setText("");
                endTime = 0;
                duration = 0;
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0"));
                initSubmitBtnClick();
            } else {
                // The check receives the range, the shift and group ids, and the overtime date.
                // checkSubscriber then computes the duration or clears the end.
                AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                        .getCheckOvertime(new ServiceProgressSubscriber<Object>(checkSubscriber, mContext),
                                employeeId, String.valueOf(startTime), String.valueOf(endTime), time, shiftId, attendGroupId, String.valueOf(overtimeData));
            }


        } else if (mClickTimeType.equals("end")) {
            applyOvertimeTvEnd.setText(mDate);
            applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            if (!TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString())) {
                end = applyOvertimeTvEnd.getText().toString().replace("/", "-") + ":00";
                endTime = TimeUtils.string2Milliseconds(end);
            }
            if (!TextUtils.isEmpty(applyOvertimeTvStart.getText().toString())) {
                startTime = TimeUtils.string2Milliseconds(start);
                start = applyOvertimeTvStart.getText().toString().replace("/", "-") + ":00";
            }
            // An end before the start clears the start. With no start chosen, startTime is 0, so
            // the else branch skips the server check until a start is picked.
            if (endTime < startTime) {
                applyOvertimeTvStart.setText("");
                startTime = 0;
                duration = 0;
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "0"));
                initSubmitBtnClick();
            } else if (0 != startTime) {
                //结束时间比开始大，再调接口
                AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                        .getCheckOvertime(new ServiceProgressSubscriber<Object>(checkSubscriber, mContext),
                                employeeId, String.valueOf(startTime), String.valueOf(endTime), time, shiftId, attendGroupId, String.valueOf(overtimeData));
            }

        }

    }

    //设置初始化时间
    private void setInitPickData(long milliseconds) {
        //当开始或结束时间存在时，将相应时间先设为dialog初始值
        Calendar calendar;
        // Converts a stored time into dialog seeds: year, 1-based month, day and zero-padded
        // "HH:mm". Example: 9 hours and 5 minutes gives "09:05".
        if (milliseconds != 0) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliseconds);
            initYear = calendar.get(Calendar.YEAR);
            initMonth = calendar.get(Calendar.MONTH) + 1;
            initDay = calendar.get(Calendar.DAY_OF_MONTH);
            initHour = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : String.valueOf(calendar.get(Calendar.HOUR_OF_DAY))) +
                    ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : String.valueOf(calendar.get(Calendar.MINUTE)));
        }
    }

    //页面回退二次确认弹窗
    private void initReturnDialog() {
        // Leave confirmation dialog. Confirm dismisses it and finishes the host; cancel only
        // dismisses and keeps the form.
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失
        dialog.show();
        TextView tips = dialog.findViewById(R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("3A94SZ"));
        TextView cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView submit = dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        submit.setText(SAKIUtils.getLocalLanguage("D691JW"));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * pictureList holds the local paths shown by the adapter and passed to the viewer. uploadList
     * is the snapshot handed to the upload. ossList holds the resulting URLs that go into the
     * attachment.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private ArrayList<String> uploadList = new ArrayList<>();
    private ArrayList<String> ossList = new ArrayList<>();
    private AccessoryAdapter mAdapter;

    /**
     * The upload progress callback only logs the progress value; the success callback is attached
     * per submit in submitUpload.
     */
    private void initUpload() {
        ossService = new OssFilesService(_mActivity);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double process) {
                Log.d("aaa", "上传进度：" + process);
                if (_mActivity == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
            }
        });
    }

    private void initAdapter() {
        // The adapter is given pictureList itself, so adding or removing paths followed by
        // notifyDataSetChanged updates the list shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(layoutManager);
        mAdapter = new AccessoryAdapter(pictureList, _mActivity);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the picture viewer at the tapped position with the whole list. From API
                // 22, the thumbnail is the shared element, using its path as the transition name.
                ImageView iconView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);
                //安卓5.1及以上执行动画
                if (Build.VERSION.SDK_INT >= 22) {
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, iconView, pictureList.get(position));
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    startActivity(intent);
                }

            }
        });
        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Deleting removes the first list entry equal to the tapped path, then redraws the
                // whole list.
                if (view.getId() == R.id.delete) {
                    String url = (String) adapter.getItem(position);
                    pictureList.remove(url);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        //安卓5.1及以上执行动画
        if (Build.VERSION.SDK_INT >= 22) {
            // On return from the viewer, the shared element is remapped to the thumbnail at the
            // position stored in the host's bundle, so the transition ends on the picture that was
            // last viewed. The bundle is then cleared so the remap applies once.
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> newSharedElements) {

                    if (mContext.getBundle() != null) {
                        int startPosition = mContext.getBundle().getInt("position", 0);
                        newSharedElements.clear();
                        names.clear();
                        // findViewByPosition returns only laid-out rows, which is why
                        // getLargePicPosition scrolls the list to the viewed position.
                        ImageView icon = (ImageView) layoutManager.findViewByPosition(startPosition).findViewById(R.id.icon);
                        newSharedElements.put(pictureList.get(startPosition), icon);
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

    //添加照片
    private void addAccessory() {
        // The picker may return only the remaining slots. Example: with 7 pictures attached, up to
        // 3 more can be chosen. A camera shot adds one path and a gallery pick adds all returned
        // paths.
        SelectPictureUtils utils = new SelectPictureUtils(_mActivity, false);
        utils.setMaxCount(10 - pictureList.size());
        utils.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String path) {
                LogUtil.d("拍照返回==" + path);
                pictureList.add(path);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void gallery(List<String> list) {
                pictureList.addAll(list);
                LogUtil.d("选择照片返回==" + list.toString());
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private OssFilesService ossService;

    /**
     * Uploads all attached pictures from a snapshot, then posts the body with the URLs of the
     * successful uploads as a JSON array in its attachment. Failed uploads do not stop the
     * submission; a toast reports their count. Example: with 3 pictures and 1 failure, the toast
     * shows 1 and the attachment holds 2 URLs.
     */
    private void submitUpload(final Gson gson, final OvertimeRequstBody body) {

        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        uploadList.clear();
        uploadList.addAll(pictureList);
        if (_mActivity == null) {
            return;
        }

        // Loading is shown before the upload and dismissed in the success callback once the post
        // has been started.
        mContext.showLoading();
        ossService.ossUpload(uploadList);
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> entityList) {
                Log.d("返回oss数据", entityList.toString());

                int failureCount = 0;
                //上传成功后返回的url列表
                List uploadUrlList = new ArrayList<>();
                if (entityList != null) {
                    for (OssEntity oss : entityList) {
                        if (!oss.isSuccessed()) {
                            failureCount++;
                        } else {
                            uploadUrlList.add(oss.getUrl());
                        }
                    }
                }

                // 有上传失败的图片时弹出toast提示
                if (failureCount != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(failureCount)));
                }

                ossList.clear();
                ossList.addAll(uploadUrlList);
                String json = new Gson().toJson(ossList);
                body.setAttachment(json);

                String requestBodyString = gson.toJson(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestBodyString);
                Log.e("requestBody", requestBodyString);
                AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                        .postOvertime(new ServiceProgressSubscriber<String>(subscriber, mContext), requestBody);

                mContext.dismissLoading();
            }
        });

    }


    /**
     * Computes the year, month and day values the scheduling dialog may offer, starting from the
     * picked overtime date. The chosen shift's off-work time is in seconds, and a value above
     * 24*60*60 means the shift ends on the next day. It also fills any zero picker seeds with the
     * picked date.
     */
    private class CalculateData {
        private String type;
        private List<String> years;
        private List<String> months;
        private List<String> days;

        public CalculateData(String type) {
            this.type = type;
        }

        public List<String> getYears() {
            return years;
        }

        public List<String> getMonths() {
            return months;
        }

        public List<String> getDays() {
            return days;
        }

        public CalculateData invoke() {
            //以下算法计算开始天与结束天
            int off_work_time = 0;
            // An empty off-work time counts as 0, which is treated as a shift ending on the picked
            // day.
            if (!StringUtils.isEmpty(shiftList.get(selectShiftPosition).getOff_work_time())) {
                off_work_time = Integer.parseInt(shiftList.get(selectShiftPosition).getOff_work_time());
            }
            Calendar ca = Calendar.getInstance(); //得到一个Calendar的实例
            // The picked date text uses slashes, matching the slash date format used for parsing.
            ca.setTime(TimeUtils.string2Date(mApplyOvertimeData.getText().toString(), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF)); //把日期赋给日历
            int date = ca.get(Calendar.YEAR); //获取年
            int month = ca.get(Calendar.MONTH) + 1; //获取月
            int day = ca.get(Calendar.DAY_OF_MONTH); //获取天

            if (initYear == 0) {
                initYear = date;
            }
            if (initMonth == 0) {
                initMonth = month;
            }
            if (initDay == 0) {
                initDay = day;
            }

            //由班次的下班时间判断是否为今天或第二天
            years = new ArrayList<String>();
            months = new ArrayList<String>();
            days = new ArrayList<String>();

            // Each list starts with the picked date, so the first offered day is always that date.
            months.add(String.valueOf(month));
            years.add(String.valueOf(date));
            days.add(String.valueOf(day));

            Calendar endOfMonth = Calendar.getInstance();
            endOfMonth.setTime(TimeUtils.getSupportEndDayofMonth(date, month));

            int dateLastDay = endOfMonth.get(Calendar.DAY_OF_MONTH); // 每个月最后天
            //不超过一天时和下班时间同一天，否则隔天
            if (off_work_time > 24 * 60 * 60) {
                //说明下班在第二天
                if (day < dateLastDay) {
                    day += 1;
                    days.add(String.valueOf(day));
                } else {
                    month += 1;
                    if (month <= 12) {
                        months.add(String.valueOf(month));
                    } else {
                        date += 1;
                        years.add(String.valueOf(date));
                        months.add(String.valueOf(1));
                        month = 1;
                    }
                    // Adding day 1 is skipped when the last day in the list is already 1, which
                    // avoids a duplicate entry.
                    if (Integer.parseInt(days.get(days.size() - 1)) != 1) {
                        days.add(String.valueOf(1));
                    }
                    day = 1;
                }
                day += 1;
            }
            // For the end dialog one more day is offered after a same-day shift, or the day after
            // a next-day shift. Example: same-day shift on day 10 gives days [10, 11]. Example:
            // next-day shift on day 31 of a 31-day month gives [31, 1, 2].
            if (type.equals("end")) {

                if (off_work_time <= 24 * 60 * 60) {
                    day += 1;
                }

                // When the extra day passes the month's last day, the next month is added and the
                // day restarts at 1. Example: day 30 of a 30-day month gives days [30, 1].
                if (day - 1 >= dateLastDay) {
                    month += 1;
                    months.add(String.valueOf(month));
                    day = 1;
                }
                // Passing December first adds month 13; this step replaces it with 1 and adds the
                // following year.
                if (month > 12) {
                    months.set(1, String.valueOf(1));
                    years.add(String.valueOf(date + 1));
                }

                days.add(String.valueOf(day));
            }
            return this;
        }
    }
}
