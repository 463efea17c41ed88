/*
 * Runs a leave-request form inside LeaveActivity. It first asks the server whether the employee
 * belongs to an attendance group and a leave group, and shows either the form or a tip. Each
 * picker (department, leave type, unit, start and end, attendance group, shifts) writes both the
 * visible text and the backing fields. It then re-checks the submit button and asks the server for
 * the duration. An embedded BridgeWebView page collects approvers and copy recipients: native code
 * pushes department, leave-type and group ids into it, and reads its selection back at submit
 * time. EventBus events from other screens bring back the reason, chosen people, chosen shifts and
 * error messages. Submitting uploads any pictures first, then posts the form and opens the
 * submitted-form screen.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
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
import com.mellevel.bipolite.SpecialLeaveListEntity;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeaveActivity;
import com.mellevel.bipolite.activity.leave.LeaveSubmitActivity;
import com.mellevel.bipolite.activity.leave.VacationActivity;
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
import com.mellevel.bipolite.entity.LeaveRequstBody;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.entity.leave.AttendanceShiftEntity;
import com.mellevel.bipolite.entity.leave.AttendanceShiftVoListBean;
import com.mellevel.bipolite.entity.leave.ItemChooseLeaveShiftEntity;
import com.mellevel.bipolite.entity.leave.LeaveRequestDurationBody;
import com.mellevel.bipolite.entity.leave.LeaveUnitEntity;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.ChooseLeaveShiftEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.LeaveEvent;
import com.mellevel.bipolite.event.LeaveMsgEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.view.leave.ChooseLeaveShiftActivity;
import com.mellevel.bipolite.kotlin.view.leave.LeaveDurationDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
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
import com.mellevel.bipolite.widget.picker.date_picker.DateTimeMinutePickerDialog;
import com.mellevel.bipolite.widget.picker.date_picker.LeaveDatePickerDialog;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.progress.ProgressDialogHandler;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.JsEntity;
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity;
import com.mellevel.data.entity.attendence.LeaveDurationEntity;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProgressCancelListener so it can be passed to ProgressDialogHandler.getInstance in
 * submitUpload. The cancel hook onCancelProgress is empty.
 */
public class LeaveFragment extends BasicFragment implements ProgressCancelListener {
    public static final String REASON = "reason";
    public static final String TYPE = "type";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView after the WebView is
     * torn down.
     */
    Unbinder unbinder;
    /**
     * Host activity. It is assigned in onCreate and used as the Context for every dialog, toast
     * and intent. Its finish() closes the form after a submit or a confirmed back press.
     */
    public LeaveActivity mContext;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.apply_overtime_tv_title)
    TextView applyOvertimeTvTitle;
    @BindView(R.id.apply_overtime_tv_apartment)
    TextView applyOvertimeTvApartment;
    @BindView(R.id.apply_overtime_tv_start)
    TextView applyOvertimeTvStart;
    @BindView(R.id.apply_overtime_tv_end)
    TextView applyOvertimeTvEnd;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_ll_accessory)
    LinearLayout applyOvertimeLlAccessory;
    @BindView(R.id.apply_overtime_iv_accessory)
    ImageView applyOvertimeIvAccessory;
    @BindView(R.id.apply_overtime_ll_start)
    LinearLayout applyOvertimeLlStart;
    @BindView(R.id.apply_overtime_ll_end)
    LinearLayout applyOvertimeLlEnd;
    @BindView(R.id.apply_overtime_ll_duration)
    LinearLayout applyOvertimeLlDuration;
    @BindView(R.id.apply_overtime_tv_submit)
    TextView applyOvertimeTvSubmit;
    @BindView(R.id.apply_overtime_ll_reason)
    LinearLayout applyOvertimeLlReason;
    /**
     * Embedded approval page. It is configured and loaded only after the form-check response,
     * because its URL needs shiftType from that response.
     */
    @BindView(R.id.apply_overtime_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.apply_overtime_ll_apartment)
    LinearLayout applyOvertimeLlApartment;
    @BindView(R.id.apply_overtime_ll_type)
    LinearLayout applyOvertimeLlType;
    @BindView(R.id.apply_overtime_tv_type)
    TextView applyOvertimeTvType;
    @BindView(R.id.apply_overtime_tv_duration)
    TextView applyOvertimeTvDuration;
    @BindView(R.id.apply_overtime_recyclerview)
    RecyclerView applyOvertimeRecyclerview;
    /**
     * Container for the form. It is hidden together with leaveLl and replaced by rlRest whenever
     * the form cannot be used.
     */
    @BindView(R.id.ll_layout)
    LinearLayout mLLayout;
    @BindView(R.id.leave_ll)
    NestedScrollView leaveLl;
    @BindView(R.id.tv_tip)
    DefinedTextView tvTip;
    /**
     * Tip panel shown instead of the form. Its text in tvTip tells which group is missing.
     */
    @BindView(R.id.rl_rest)
    RelativeLayout rlRest;
    @BindView(R.id.tv_unit_title)
    TextView tvUnitTitle;
    @BindView(R.id.apply_overtime_ll_unit)
    LinearLayout applyOvertimeLlUnit;
    @BindView(R.id.apply_overtime_tv_unit)
    TextView applyOvertimeTvUnit;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.apply_overtime_ll_group)
    LinearLayout applyOvertimeLlGroup;
    @BindView(R.id.apply_overtime_tv_group)
    TextView applyOvertimeTvGroup;
    @BindView(R.id.tv_shift_title)
    TextView tvShiftTitle;
    @BindView(R.id.apply_overtime_tv_shift)
    TextView applyOvertimeTvShift;
    @BindView(R.id.apply_overtime_ll_shift)
    LinearLayout applyOvertimeLlShift;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.tv_apply_department)
    TextView tvApplyDepartment;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_leave_reason)
    TextView tvLeaveReason;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.apply_overtime_tv_duration_detail)
    TextView applyOvertimeTvDurationDetail;
    @BindView(R.id.line)
    View line;

    /**
     * Org ids from the cached crumb list, kept index-aligned with names so a picker position maps
     * straight to an id.
     */
    List<String> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * Labels offered in the leave-type picker. unitSubscriber rebuilds the list and
     * leaveSubscriber appends special-leave names to it. initTypeDialog maps a chosen label back
     * to a leaveType code.
     */
    List<String> typeNames = new ArrayList<>();
    /**
     * Setting id of the chosen special leave. It is sent to the page and the form in place of
     * leaveType when leaveType is SPECIAL_LEAVE, and keeps its last value when a lookup finds no
     * id.
     */
    String specialLeaveId = "";
    /**
     * leaveType holds the server code, such as ANNUAL_LEAVE or SPECIAL_LEAVE. The two half-day
     * fields hold FIRSTHALF, SECONDHALF or the initial empty string, and are set only by the
     * fixed-schedule date dialog.
     */
    private String departmentId, employeeId, companyId, timeZone, reason, leaveType, beginDateHalfDay = "", endDateHalfDay = "";
    private List<JsResponseApprovalEntity> approvalList = new ArrayList<>();
    private List<JsResponseCcEntity> ccList = new ArrayList<>();
    /**
     * Set true when the no-shift-day tip is confirmed and reset to false on every duration
     * response. initSubmitBtnClick enables submit only while it is false.
     */
    private boolean flag = false;
    /**
     * Epoch milliseconds from TimeUtils.string2Milliseconds. The value 0 means unset, which the
     * shift button and the date pickers check.
     */
    private long beginDate = 0L;
    private long endDate = 0L;
    private AccessoryAdapter mAdapter;
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Local paths of chosen pictures, capped at 10. AccessoryAdapter is built on this same list
     * instance, so changes show after notifyDataSetChanged.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Snapshot of pictureList handed to the OSS uploader, cleared once the upload result arrives.
     */
    private ArrayList<String> uploadList = new ArrayList<>();
    /**
     * Remote URLs of the pictures that uploaded successfully. They are serialised as the form's
     * attachment.
     */
    private ArrayList<String> ossList = new ArrayList<>();
    private OssFilesService ossService;
    /**
     * mHours is the last half-day or hour label picked; it starts as the ILKP41 text, which the
     * half-day dialog maps to FIRSTHALF. mClickTimeType is "start" or "end", stored so the shared
     * picker listeners know which end they are setting.
     */
    private String mHours = "", mClickTimeType, leaveFormId, unitType, attendanceGroupId,attendanceGroupName, shiftType;
    /**
     * Month (1-12) and day last picked, starting at today. They seed the half-day dialog when it
     * is first built.
     */
    private int mDays, mMonths;
    /**
     * Special-leave entries from the server. Their names double as type labels, and their begin
     * and end dates seed the half-day dialog.
     */
    private List<SpecialLeaveListEntity> leaveList = new ArrayList<>();
    /**
     * leaveUnitList keeps server order; leaveUnitMap indexes the same entries by type, and a later
     * duplicate type replaces an earlier one.
     */
    private List<LeaveUnitEntity> leaveUnitList = new ArrayList<>();
    private Map<String,LeaveUnitEntity> leaveUnitMap = new LinkedHashMap<>();
    /**
     * Unit labels offered for the chosen leave type, built from that type's scheduling unit list
     * in initTypeDialog.
     */
    private List<String> unitList = new ArrayList<>();
    /**
     * Attendance-group entries for the picked date range. attendanceGroupIdList and
     * attendanceGroupNameList are filled from it in the same order, so one index addresses all
     * three.
     */
    private List<AttendanceShiftEntity> shiftInfoList = new ArrayList<>();
    private List<String> attendanceGroupIdList = new ArrayList<>();
    private List<String> attendanceGroupNameList = new ArrayList<>();
    /**
     * Shifts sent with duration and form requests. It is filled from a picked or sole attendance
     * group, or replaced by the ChooseShift event.
     */
    private List<ItemChooseLeaveShiftEntity> chooseList = new ArrayList<>();
    private PageDataSubscriberOnNext<List<SpecialLeaveListEntity>> leaveSubscriber;
    private PageDataSubscriberOnNext<List<LeaveUnitEntity>> unitSubscriber;
    /**
     * Last duration response. Its day value is also pushed to the web page.
     */
    private LeaveDurationEntity durationData;
    private PageDataSubscriberOnNext<LeaveDurationEntity> durationSubscriber;
    private PageDataSubscriberOnNext<LeaveFormCheckEntity> checkSubscriber;
    private PageDataSubscriberOnNext subscriber;
    private Boolean isLoadFinished = false;
    /**
     * Last form-check response, read only inside the check callback.
     */
    private LeaveFormCheckEntity leaveForm;

    /**
     * Creates the fragment with an empty argument bundle; all state is loaded later from the cache
     * and the server.
     */
    public static LeaveFragment newInstance() {
        Bundle args = new Bundle();
        LeaveFragment fragment = new LeaveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the host only when it is a BaseActivity; the cast expects that host to be a
     * LeaveActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity){
            mContext = (LeaveActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initRequestCheck();
        initHttpRequest();
        initAdapter();
        initUpload();
        return view;
    }

    /**
     * Asks the server whether the employee can file leave. The rest of the setup (web page,
     * departments, leave types) happens only in its response, so nothing else is loaded when a
     * group is missing.
     */
    private void initRequestCheck(){
        checkSubscriber = new PageDataSubscriberOnNext<LeaveFormCheckEntity>() {
            @Override
            public void onNext(LeaveFormCheckEntity leaveFormCheckEntity) {
                leaveForm = leaveFormCheckEntity;
                // With both groups present the form is shown. FIXED hides the unit and group rows,
                // because fixed schedules use the half-day date dialog; SCHEDULING shows them.
                // shiftType keeps the group type for every later branch.
                if(leaveForm.isHasAttendanceGroup() && leaveForm.isHasLeaveGroup()){
                    leaveLl.setVisibility(View.VISIBLE);
                    mLLayout.setVisibility(View.VISIBLE);
                    rlRest.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(leaveForm.getAttendanceGroupType())){
                        shiftType = leaveForm.getAttendanceGroupType();
                        if ("FIXED".equals(leaveForm.getAttendanceGroupType())) {
                            applyOvertimeLlUnit.setVisibility(View.GONE);
                            applyOvertimeLlGroup.setVisibility(View.GONE);
                        } else if ("SCHEDULING".equals(leaveForm.getAttendanceGroupType())) {
                            applyOvertimeLlUnit.setVisibility(View.VISIBLE);
                            applyOvertimeLlGroup.setVisibility(View.VISIBLE);
                        }
                    }
                    // The page is loaded before the department data so the department id pushed by
                    // initDepartmentData can land after the load.
                    initWebView();
                    initDepartmentData();
                }else{
                    leaveLl.setVisibility(View.GONE);
                    mLLayout.setVisibility(View.GONE);
                    rlRest.setVisibility(View.VISIBLE);
                    if((!leaveForm.isHasAttendanceGroup() && !leaveForm.isHasLeaveGroup())
                            || !leaveForm.isHasAttendanceGroup()){
                        tvTip.setText(SAKIUtils.getLocalLanguage("1BT7J1"));
                    }else if(!leaveForm.isHasLeaveGroup()){
                        tvTip.setText(SAKIUtils.getLocalLanguage("7KVG8M"));
                    }
                }
            }
        };
        // employeeId here was filled by initView, which runs first in onCreateView.
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveFormCheck(new ProgressSubscriber(checkSubscriber,mContext),employeeId);
    }

    /**
     * Builds the two long-lived subscribers: one renders duration responses, the other handles a
     * successful form post.
     */
    private void initHttpRequest() {
        durationSubscriber = new PageDataSubscriberOnNext<LeaveDurationEntity>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(LeaveDurationEntity leaveDurationEntity) {
                // Shows the duration by schedule type. FIXED shows days, and COMPENSATED_LEAVE
                // also shows hours through KMYFWR's {number} and {hours}. SCHEDULING shows hours
                // for BYHOUR (with the detail link), shifts and hours for BYSHIFT when shiftSize
                // is present, and days for BYDAY.
                durationData = leaveDurationEntity;
                if ("FIXED".equals(shiftType)) {
                    applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                    if(leaveType.equals("COMPENSATED_LEAVE")){
                        applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", durationData.getDurationDay()).replace("{hours}",durationData.getDurationHour()));
                        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
                    }else{
                        applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", durationData.getDurationDay()));
                        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
                    }
                }else if("SCHEDULING".equals(shiftType)){
                    if("BYHOUR".equals(unitType)){
                        applyOvertimeTvDurationDetail.setVisibility(View.VISIBLE);
                        applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", durationData.getDurationHour()));
                        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
                    }else if("BYSHIFT".equals(unitType)){
                        if(!TextUtils.isEmpty(durationData.getShiftSize())){
                            applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                            applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", durationData.getShiftSize()).replace("{hourNum}",durationData.getDurationHour()));
                            applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
                        }
                    }else if("BYDAY".equals(unitType)){
                        applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", durationData.getDurationDay()));
                        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
                    }
                }
                // The page always receives the day count. An empty value becomes "0", so a
                // durationDay of "1.5" becomes getDurationFromNative('1.5') and a missing one
                // becomes getDurationFromNative('0').
                String duration;
                if (!TextUtils.isEmpty(durationData.getDurationDay())) {
                    duration = durationData.getDurationDay();
                } else {
                    duration = "0";
                }
                bridgeWebView.evaluateJavascript("javascript:getDurationFromNative('" + duration + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                // flag is cleared before the submit state is recomputed, so a fresh duration
                // re-enables submit. Days without a shift then trigger the tip dialog, whose
                // confirm sets flag again.
                flag = false;
                initSubmitBtnClick();
                if(durationData.getNoShiftDayList()!=null && durationData.getNoShiftDayList().size() > 0){
                    initShowTipDialog(durationData.getNoShiftDayList());
                }
            }
        };
        // A successful post returns the new form id. The code announces AmendSubmitEvent, opens
        // LeaveSubmitActivity with that id under "formId", and closes the host so back does not
        // return to the filled form.
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                leaveFormId = (String) o;
                EventBus.getDefault().post(new AmendSubmitEvent());
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId", leaveFormId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                mContext.finish();
            }
        };
    }

    /**
     * Sets up the bridged page. JavaScript and DOM storage are on because the bridge and the
     * page's own script depend on them; file-URL access is off, and mixed content is never allowed
     * on API 21+.
     */
    private void initWebView() {
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // The query carries the cached token and language, type LEAVE, employeeId and the
        // attendance group type taken from the check response.
        String url = "https://workflow.example/workflow/template?token=" + token + "&type=" + "LEAVE" + "&employeeId=" + employeeId + "&attendanceGroupType=" + shiftType + "&lang=" + lang;
        bridgeWebView.loadUrl(url);
        // The chrome client only records that loading reached 100 percent.
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    isLoadFinished = true;
                }
            }
        });

        // The custom client replays the department and leave type after every page load.
        bridgeWebView.setWebViewClient(new SelfWebViewClient(bridgeWebView));
        //获取token
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());

        //跳转到组织架构
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's callback is kept so choosePerson can answer after
                // OrganizationActivity returns an EmployeeEvent. A second "choose" call replaces
                // the earlier callback.
                mFunction = function;
                Gson gson = new Gson();
                // The JSON type "approval" or "copy" is forwarded as the picker's type, and any
                // other type opens nothing.
                JsEntity entity = gson.fromJson(data, JsEntity.class);
                if ("approval".equals(entity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "approval");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("copy".equals(entity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Callback from the latest "choose" bridge call; it stays null until the page has made one.
     */
    private CallBackFunction mFunction;

    /**
     * Fills the static labels and reads the session values. Calendar.MONTH is zero-based, hence
     * the +1 (January gives 1). Submit starts disabled, and only initSubmitBtnClick turns it on.
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        mHours = SAKIUtils.getLocalLanguage("ILKP41");
        mMonths = calendar.get(Calendar.MONTH) + 1;
        mDays = calendar.get(Calendar.DAY_OF_MONTH);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("A4ZUI7"));
        applyOvertimeTvTitle.setText(SAKIUtils.getLocalLanguage("VIRYBT"));
        tvApplyDepartment.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        tvLeaveType.setText(SAKIUtils.getLocalLanguage("H77JET"));
        tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
        tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
        tvDuration.setText(SAKIUtils.getLocalLanguage("YIHL5S"));
        tvLeaveReason.setText(SAKIUtils.getLocalLanguage("WTQJLO"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        tvTip.setText(SAKIUtils.getLocalLanguage("1BT7J1"));
        applyOvertimeTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));
        tvUnitTitle.setText(SAKIUtils.getLocalLanguage("435OAV"));
        tvGroupTitle.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        tvShiftTitle.setText(SAKIUtils.getLocalLanguage("QSZ3ZK"));
        applyOvertimeTvDurationDetail.setText(SAKIUtils.getLocalLanguage("KVQE8R"));
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        // Default zone id, sent with duration and form requests so the server reads the
        // millisecond dates in local time.
        timeZone = TimeZone.getDefault().getID();
        applyOvertimeTvSubmit.setEnabled(false);
    }

    @SuppressLint("NewApi")
    private void initDepartmentData() {
        Gson gson = new Gson();
        List<EmployeeCrumbEntity> list = gson.fromJson(ACache.get(MyApp.getApp()).getAsString("employee_crumb"), new TypeToken<List<EmployeeCrumbEntity>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getOrgId());
                names.add(list.get(i).getCrumb());

            }

            if (1 == list.size()) {
                applyOvertimeTvApartment.setText(list.get(0).getCrumb());
                applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = list.get(0).getOrgId();
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                initRequestLeaveTyps(departmentId);
            } else {
                initRequestLeaveTyps("");
            }
        }
    }
    /**
     * Null-safe emptiness test, used to check whether a leave type has units for the current
     * schedule type.
     */
    private boolean isNotEmpty(Collection collection) {
        return (collection != null && (!collection.isEmpty()));
    }
    /**
     * Chains two requests. The unit list comes first and fills leaveUnitMap and the standard type
     * labels; only then, and only for a non-empty orgId, are special leaves fetched. The chain
     * matters because leaveSubscriber reads leaveUnitMap.
     */
    private void initRequestLeaveTyps(String orgId) {
        leaveSubscriber = new PageDataSubscriberOnNext<List<SpecialLeaveListEntity>>() {
            @Override
            public void onNext(List<SpecialLeaveListEntity> specialLeaveListEntityList) {
                // Special entries replace the previous list, but typeNames is appended to. It is
                // cleared by unitSubscriber before this request starts.
                leaveList.clear();
                leaveList.addAll(specialLeaveListEntityList);

                Log.e("special", new Gson().toJson(leaveList));

                // A name found in leaveUnitMap is added only for maternity or paternity leave, and
                // only when the current schedule type lists units for it. For example, under FIXED
                // a MATERNITY_LEAVE entry with a non-empty fixed list adds the O811DS label, and
                // with an empty list adds nothing. Any other name in the map adds nothing here,
                // and names not in the map are added as they are.
                for(SpecialLeaveListEntity entity : leaveList){
                    LeaveUnitEntity lue = leaveUnitMap.get(entity.getName());
                    //如果该假期类型在leaveUnitMap中
                    if(lue!=null){
                        if("MATERNITY_LEAVE".equals(entity.getName())){
                            if("FIXED".equals(shiftType) && isNotEmpty(lue.getLeaveUnitFixedList())){
                                typeNames.add(SAKIUtils.getLocalLanguage("O811DS"));
                            }else if("SCHEDULING".equals(shiftType) && isNotEmpty(lue.getLeaveUnitSchedulingList())){
                                typeNames.add(SAKIUtils.getLocalLanguage("O811DS"));
                            }
                        }else if("PATERNITY_LEAVE".equals(entity.getName())){
                            if("FIXED".equals(shiftType) && isNotEmpty(lue.getLeaveUnitFixedList())){
                                typeNames.add(SAKIUtils.getLocalLanguage("IGELA7"));
                            }else if("SCHEDULING".equals(shiftType) && isNotEmpty(lue.getLeaveUnitSchedulingList())){
                                typeNames.add(SAKIUtils.getLocalLanguage("IGELA7"));
                            }
                        }
                    }else{
                        //如果不在leaveUnitMap中，直接加到类型中
                        typeNames.add(entity.getName());
                    }
                }
                Log.e("type", new Gson().toJson(typeNames));
            }
        };

        unitSubscriber = new PageDataSubscriberOnNext<List<LeaveUnitEntity>>() {
            @Override
            public void onNext(List<LeaveUnitEntity> leaveUnitEntities) {
                // The map is rebuilt by type on every response so leaveSubscriber sees the current
                // units.
                leaveUnitList.clear();
                leaveUnitList.addAll(leaveUnitEntities);
                leaveUnitMap.clear();
                for(LeaveUnitEntity entity : leaveUnitList){
                    leaveUnitMap.put(entity.getType(),entity);
                }
                Log.e("eee", new Gson().toJson(leaveUnitList));
                Log.e("eee", shiftType);
                // Rebuilds the labels for the seven standard types. A type is offered only when
                // its unit list for the current schedule type is non-null and non-empty. For
                // example, under SCHEDULING an ANNUAL_LEAVE entry with scheduling list [BYHOUR]
                // adds SXASKW, while under FIXED the same entry with a null fixed list is left
                // out. Other types, or a shiftType other than FIXED or SCHEDULING, add nothing.
                typeNames.clear();
                for (int i = 0; i < leaveUnitList.size(); i++) {

                    if ("ANNUAL_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("SXASKW"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("SXASKW"));
                        }
                    } else if ("OVERSTEP_SICK_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("86YABE"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("86YABE"));
                        }
                    } else if ("WELFARE_SICK_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("OYDKIB"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("OYDKIB"));
                        }
                    } else if ("COMPENSATED_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("RRP0SG"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("RRP0SG"));
                        }
                    } else if ("COMPASSIONATE_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("NIG6Q7"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("NIG6Q7"));
                        }
                    } else if ("MARITAL_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("UOTBPX"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("UOTBPX"));
                        }
                    } else if ("FUNERAL_LEAVE".equals(leaveUnitList.get(i).getType())) {
                        if ("FIXED".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitFixedList() != null && leaveUnitList.get(i).getLeaveUnitFixedList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("RK0KA3"));
                        }else if ("SCHEDULING".equals(shiftType) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null && leaveUnitList.get(i).getLeaveUnitSchedulingList().size()>0) {
                            typeNames.add(SAKIUtils.getLocalLanguage("RK0KA3"));
                        }
                    }
                }

                // The special-leave request is started only from here, after the units are known,
                // and only with a real org id.
                if (!TextUtils.isEmpty(orgId)) {
                    AmendDataHttpRequest.getInstance(MyApp.getApp()).getSpecialLeave(new ServiceProgressSubscriber<List<SpecialLeaveListEntity>>(leaveSubscriber, mContext), companyId, orgId, employeeId);
                }
            }
        };

        // First step of the chain, keyed by employee only.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveUnitList(new ServiceProgressSubscriber<List<LeaveUnitEntity>>(unitSubscriber, mContext),employeeId);
    }

    /**
     * Unregisters from EventBus, then detaches and destroys the WebView so its page and callbacks
     * stop. Any exception in that block is swallowed so unbinder.unbind still runs.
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
        } catch (Exception e) {

        }
        unbinder.unbind();
    }


    /**
     * Accepts only reasons tagged "leave", matching the type put into the reason screen's bundle.
     * The handler runs on the posting thread because no thread mode is set.
     */
    @Subscribe
    public void reason(ReasonEvent event) {
        if (event.getType().equals("leave")) {
            applyOvertimeTvReason.setText(event.getReason());
            applyOvertimeTvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            reason = event.getReason();
        }
    }

    /**
     * Switches to the tip panel with the 7KVG8M text whenever a LeaveEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setError(LeaveEvent event) {
        leaveLl.setVisibility(View.GONE);
        rlRest.setVisibility(View.VISIBLE);
        mLLayout.setVisibility(View.GONE);
        tvTip.setText(SAKIUtils.getLocalLanguage("7KVG8M"));
    }


    /**
     * Answers the page's pending "choose" request with the picked person's id, name and avatar
     * wrapped as JsDataEntity. Approval and copy are handled identically, other types are ignored,
     * and mFunction must have been set by an earlier "choose" call.
     */
    @Subscribe
    public void choosePerson(EmployeeEvent event) {

        JsDataEntity entity = new JsDataEntity();
        CodeDataEntity codeDataEntity = new CodeDataEntity();
        codeDataEntity.setId(event.getId());
        codeDataEntity.setDisplayName(event.getName());
        codeDataEntity.setAvatar(event.getAvatar());
        entity.setData(codeDataEntity);

        if ("approval".equals(event.getType())) {
            mFunction.onCallBack(entity.toString());
        } else if ("copy".equals(event.getType())) {
            mFunction.onCallBack(entity.toString());
        }
    }

    /**
     * One handler serves every clickable row and button, dispatched on view id.
     */
    @OnClick({R.id.apply_overtime_ll_reason, R.id.apply_overtime_ll_accessory, R.id.apply_overtime_ll_apartment,
            R.id.apply_overtime_ll_start, R.id.apply_overtime_ll_end, R.id.apply_overtime_tv_submit, R.id.apply_overtime_ll_type, R.id.toolbar_right_title, R.id.toolbar_iv_cancel, R.id.apply_overtime_tv_unit, R.id.apply_overtime_tv_group, R.id.apply_overtime_tv_shift, R.id.apply_overtime_tv_duration_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The current reason is passed so the reason screen can start from it; the result
            // returns through ReasonEvent.
            case R.id.apply_overtime_ll_reason:
                Intent intent = new Intent(mContext, OvertimeReasonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "leave");
                bundle.putString("reason", reason);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.apply_overtime_ll_accessory:
                // At most 10 pictures; with 10 already chosen a toast shows instead of the picker.
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("1JA755"));
                } else {
                    addAccessory();
                }
                break;

            case R.id.apply_overtime_ll_apartment:
                initApartmentDialog();
                break;
            // The picker depends on the schedule. FIXED opens the half-day date dialog. SCHEDULING
            // needs a unit first, then BYHOUR opens date and time while BYSHIFT and BYDAY open
            // date only. Any other shiftType opens nothing.
            case R.id.apply_overtime_ll_start:
                if ("FIXED".equals(shiftType)) {
                    initDateDialog("start");
                }else if("SCHEDULING".equals(shiftType)){
                    if(TextUtils.isEmpty(unitType)){
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
                        return;
                    }
                    if ("BYHOUR".equals(unitType)) {
                        initHourTimePicker("start");
                    } else if ("BYSHIFT".equals(unitType)) {
                        initDatePickerDialog("start");
                    } else if ("BYDAY".equals(unitType)) {
                        initDatePickerDialog("start");
                    }
                }
                break;
            // Same branching as the start row, with "end" recorded so the listener sets endDate.
            case R.id.apply_overtime_ll_end:
                if ("FIXED".equals(shiftType)) {
                    initDateDialog("end");
                }else if("SCHEDULING".equals(shiftType)){
                    if(TextUtils.isEmpty(unitType)){
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
                        return;
                    }
                    if ("BYHOUR".equals(unitType)) {
                        initHourTimePicker("end");
                    } else if ("BYSHIFT".equals(unitType)) {
                        initDatePickerDialog("end");
                    } else if ("BYDAY".equals(unitType)) {
                        initDatePickerDialog("end");
                    }
                }
                break;
            case R.id.apply_overtime_tv_unit:
                initUnitDialog();
                break;
            case R.id.apply_overtime_tv_group:
                initAttendanceGroupDialog();
                break;
            // Shift choosing needs a group, both dates and a unit. The current chooseList goes
            // along as JSON, with the dates as millisecond strings. getShiftList consumes the
            // ChooseShift event.
            case R.id.apply_overtime_tv_shift:
                if(TextUtils.isEmpty(attendanceGroupId) || beginDate==0 || endDate==0 || TextUtils.isEmpty(unitType)){
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(mContext,ChooseLeaveShiftActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("attendanceGroupId",attendanceGroupId);
                bundle1.putString("unitType",unitType);
                bundle1.putString("type","LEAVE");
                bundle1.putString("beginDate",String.valueOf(beginDate));
                bundle1.putString("endDate",String.valueOf(endDate));
                bundle1.putString("shiftList",new Gson().toJson(chooseList));
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.apply_overtime_ll_type:
                initTypeDialog();
                break;
            case R.id.apply_overtime_tv_submit:
                // A second tap inside ButtonUtils' double-click window does nothing.
                if (ButtonUtils.isFastDoubleClick(R.id.apply_overtime_tv_submit)) {
                } else {
                    initSubmit();
                }
                break;
            case R.id.toolbar_right_title:
                Intent vacationIntent = new Intent();
                vacationIntent.setClass(mContext, VacationActivity.class);
                mContext.startActivity(vacationIntent);
                break;
            // Asks for confirmation when any field holds real input, meaning text other than empty
            // or the FJFLNX text (57JEBO for the reason), or when a picture is attached. Otherwise
            // it closes at once. && binds tighter than ||, so each field's two checks stay paired.
            case R.id.toolbar_iv_cancel:
                String apartment = applyOvertimeTvApartment.getText().toString();
                String start = applyOvertimeTvStart.getText().toString();
                String end = applyOvertimeTvEnd.getText().toString();
                String type = applyOvertimeTvType.getText().toString();
                String reason = applyOvertimeTvReason.getText().toString();
                if (!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment) || !TextUtils.isEmpty(start) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(start) || !TextUtils.isEmpty(end) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(end) || !TextUtils.isEmpty(type) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(type) || !TextUtils.isEmpty(reason) && !SAKIUtils.getLocalLanguage("57JEBO").equals(reason) || pictureList.size() > 0) {
                    initReturnDialog();
                } else {
                    mContext.finish();
                }
                break;
            // Opens the breakdown for the current group and range; "NoHave" with an empty formId
            // marks a form not yet saved.
            case R.id.apply_overtime_tv_duration_detail:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, LeaveDurationDetailActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "NoHave");
                bundle2.putString("attendanceGroupId", attendanceGroupId);
                bundle2.putString("beginDate", String.valueOf(beginDate));
                bundle2.putString("endDate", String.valueOf(endDate));
                bundle2.putString("formId", "");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Offers the groups returned for the current date range, so it needs
     * initRequestAttendanceAndShift to have filled them. The entry matching the shown name is
     * preselected, otherwise the first.
     */
    private void initAttendanceGroupDialog(){
        if(attendanceGroupNameList == null || attendanceGroupNameList.size() == 0){
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
            return;
        }
        int index = 0;
        for (int i = 0; i < attendanceGroupNameList.size(); i++) {
            if (attendanceGroupNameList.get(i).equals(applyOvertimeTvGroup.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, attendanceGroupNameList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onOptionPicked(int position, String item) {
                applyOvertimeTvGroup.setText(attendanceGroupNameList.get(position));
                applyOvertimeTvGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // Under SCHEDULING, switching from one group to a different one drops the shown
                // shifts and duration, which belonged to the old group.
                if("SCHEDULING".equals(shiftType)
                        && !TextUtils.isEmpty(attendanceGroupId)
                        && !TextUtils.isEmpty(attendanceGroupIdList.get(position))
                        && !attendanceGroupId.equals(attendanceGroupIdList.get(position))){
                    applyOvertimeTvShift.setText("");
                    chooseList.clear();
                    applyOvertimeTvDuration.setText("");
                    applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                }
                // Rebuilds chooseList from every shift on every day of the picked group, each
                // created with the trailing true flag. Shifts of other groups in shiftInfoList are
                // skipped.
                attendanceGroupId = attendanceGroupIdList.get(position);
                attendanceGroupName = attendanceGroupNameList.get(position);
                chooseList.clear();
                for(int i=0;i<shiftInfoList.size();i++){
                    if(attendanceGroupId.equals(shiftInfoList.get(i).getAttendanceGroupId())){
                        for(int q=0;q<shiftInfoList.get(i).getDayShiftVoList().size();q++){
                            for(int j=0;j<shiftInfoList.get(i).getDayShiftVoList().get(q).getShiftVoList().size();j++){
                                AttendanceShiftVoListBean bean = shiftInfoList.get(i).getDayShiftVoList().get(q).getShiftVoList().get(j);
                                ItemChooseLeaveShiftEntity entity = new ItemChooseLeaveShiftEntity(bean.getShortName(),bean.getShiftSchedulingId(),bean.getTo_work_time(),bean.getOff_work_time(),shiftInfoList.get(i).getDayShiftVoList().get(q).getSchedulingDate(),true);
                                chooseList.add(entity);
                            }
                        }
                    }
                }
                // Display lines are built only for entries with a date, a short name and both work
                // times. The times go through Integer.parseInt and DateUtil.getTime, giving lines
                // of the form "<date> <shortName> <start> - <end>".
                List<String> listTemp = new ArrayList<>();
                for (int i=0;i<chooseList.size();i++){
                    if(!TextUtils.isEmpty(chooseList.get(i).getSchedulingDate())
                            && !TextUtils.isEmpty(chooseList.get(i).getShortName())
                            && !TextUtils.isEmpty(chooseList.get(i).getTo_work_time())
                            && !TextUtils.isEmpty(chooseList.get(i).getOff_work_time())){
                        listTemp.add(DateUtil.getDate(chooseList.get(i).getSchedulingDate()) + " "+ chooseList.get(i).getShortName() + " " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getTo_work_time())) + " - " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getOff_work_time())));
                    }
                }
                applyOvertimeTvShift.setText(TextUtils.join("\n", listTemp));
                // Leave type and group are re-sent to the page before the duration request, so
                // both sides use the same selection.
                if("SPECIAL_LEAVE".equals(leaveType)){
                    bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + specialLeaveId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }else{
                    bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + leaveType + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
                bridgeWebView.evaluateJavascript("javascript:getAttendanceGroupIdFromNative('" + attendanceGroupId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                initRequestDuration();
            }
        });
        picker.show();
    }

    /**
     * Offers the unit labels built for the chosen leave type and toasts LB568O when there are
     * none. The entry matching the shown unit is preselected.
     */
    private void initUnitDialog() {
        if(unitList == null || unitList.size() == 0){
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
            return;
        }
        OptionPicker picker = new OptionPicker(mContext, unitList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        int where = 0;
        for (int i = 0; i < unitList.size(); i++) {
            if (!StringUtils.isEmpty(applyOvertimeTvUnit.getText().toString())) {
                if (unitList.get(i).equals(applyOvertimeTvUnit.getText().toString())) {
                    where = i;
                }
            }
        }
        picker.setSelectedIndex(where);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int position, String item) {
                // Under SCHEDULING, choosing a different unit clears the dates, group, shifts and
                // duration, since all of them were fetched for the old unit.
                if("SCHEDULING".equals(shiftType)  && !unitList.get(position).equals(applyOvertimeTvUnit.getText().toString())){
                    applyOvertimeTvStart.setText("");
                    beginDate = 0L;
                    applyOvertimeTvEnd.setText("");
                    endDate = 0L;
                    tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                    tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                    attendanceGroupName = "";
                    attendanceGroupId = "";
                    applyOvertimeTvGroup.setText("");
                    applyOvertimeLlShift.setVisibility(View.GONE);
                    applyOvertimeTvShift.setText("");
                    chooseList.clear();
                    applyOvertimeTvDuration.setText("");
                    applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                }
                applyOvertimeTvUnit.setText(unitList.get(position));
                // Maps the label back to a code. V3IQZ8 gives BYHOUR with an hours hint of 0.
                // T47477 gives BYSHIFT, shift-specific titles, the shift row and a hint with 0
                // shifts and 0 hours. 7MW5D6 gives BYDAY with plain titles.
                if (SAKIUtils.getLocalLanguage("V3IQZ8").equals(unitList.get(position))) {
                    unitType = "BYHOUR";
                    tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                    tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                    applyOvertimeLlShift.setVisibility(View.GONE);
                    applyOvertimeTvDuration.setHint(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}","0"));
                } else if (SAKIUtils.getLocalLanguage("T47477").equals(unitList.get(position))) {
                    unitType = "BYSHIFT";
                    tvStartTime.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                    tvEndTime.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
                    applyOvertimeLlShift.setVisibility(View.VISIBLE);
                    applyOvertimeTvDuration.setHint(SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}","0").replace("{hourNum}","0"));
                } else if (SAKIUtils.getLocalLanguage("7MW5D6").equals(unitList.get(position))) {
                    unitType = "BYDAY";
                    tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                    tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                    applyOvertimeLlShift.setVisibility(View.GONE);
                }
                initSubmitBtnClick();
            }
        });
        picker.show();
    }

    /**
     * Back-press confirmation. The view found by dialog_delete_group_confirm (labelled D691JW)
     * dismisses and closes the host, while the one found by dialog_delete_group_cancel (labelled
     * ZCYE20) only dismisses.
     */
    private void initReturnDialog() {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialogTvTips = dialog.findViewById(R.id.dialog_tv_tips);
        dialogTvTips.setText(SAKIUtils.getLocalLanguage("3A94SZ"));
        TextView confirm = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView cancel = dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        cancel.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    private void initSubmit() {
        if (TextUtils.isEmpty(departmentId)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("E2N4SB"));
        } else {
            bridgeWebView.evaluateJavascript("javascript:giveNativeSelectedList()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    try {
                        Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
                        if ("null".equals(s)) {
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
                        } else if (StringUtils.isEmpty(s)) {
                            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("K6N9Q7"));
                        } else {
                            // evaluateJavascript hands back the page's result as a JSON string
                            // literal, so the inner quotes arrive escaped. Decoding it as a JSON
                            // string turns "{\"approverList\":[..]}" (with its quotes) into
                            // {"approverList":[..]}, which Gson can parse.
                            String dd = gson.fromJson(s, String.class);
                            Log.e("data", dd);
                            JsResponseEntity entity = gson.fromJson(dd, JsResponseEntity.class);
                            approvalList = entity.getApproverList();
                            Log.e("approval", String.valueOf(approvalList));
                            ccList = entity.getCcList();
                            if (approvalList != null && approvalList.size() > 0) {
                                if (TextUtils.isEmpty(departmentId)) {
                                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("E2N4SB"));
                                } else {
                                    // A blank reason view sends an empty reason even if a value
                                    // was stored earlier.
                                    if (TextUtils.isEmpty(applyOvertimeTvReason.getText().toString())) {
                                        reason = "";
                                    }
                                    LeaveRequstBody body = new LeaveRequstBody();
                                    body.setOrgId(departmentId);
                                    body.setLeaveUnit(unitType);
                                    body.setAttendanceGroupId(attendanceGroupId);
                                    body.setAttendanceGroupType(shiftType);
                                    body.setAttendanceGroupName(attendanceGroupName);
                                    // Shift ids are sent in chooseList order.
                                    List<String> shiftList = new ArrayList<>();
                                    for(int i = 0;i<chooseList.size();i++){
                                        shiftList.add(chooseList.get(i).getShiftSchedulingId());
                                    }
                                    body.setShiftSchedulingIdList(shiftList);
                                    body.setEmployeeId(employeeId);
                                    body.setLeaveType(leaveType);
                                    body.setBeginDate(beginDate);
                                    body.setBeginDateHalfDay(beginDateHalfDay);
                                    body.setEndDate(endDate);
                                    body.setEndDateHalfDay(endDateHalfDay);
                                    body.setReason(reason);
                                    body.setTimeZone(timeZone);
                                    // Attachment starts empty; submitUpload overwrites it with the
                                    // JSON list of uploaded URLs.
                                    body.setAttachment("");
                                    if ("SPECIAL_LEAVE".equals(leaveType)) {
                                        body.setSpecialLeaveSettingId(specialLeaveId);
                                    }
                                    List<ApproverListBean> list = new ArrayList<>();
                                    // Approvers keep employee id and sort order; copy recipients
                                    // below carry only the employee id, and a null cc list yields
                                    // an empty one.
                                    for (int i = 0; i < approvalList.size(); i++) {
                                        ApproverListBean entity1 = new ApproverListBean();
                                        entity1.setEmployee_id(approvalList.get(i).getEmployee_id());
                                        entity1.setSort_order(approvalList.get(i).getSort_order());
                                        list.add(entity1);
                                    }
                                    body.setApproverList(list);

                                    List<CcListBean> copyList = new ArrayList<>();
                                    for (int i = 0; ccList != null && i < ccList.size(); i++) {
                                        CcListBean entity1 = new CcListBean();
                                        entity1.setEmployee_id(ccList.get(i).getEmployee_id());
                                        copyList.add(entity1);
                                    }
                                    body.setCcList(copyList);

                                    // Without pictures the body is posted at once; otherwise the
                                    // post waits for the upload result in submitUpload.
                                    if (pictureList.size() == 0) {
                                        String jsonData = gson.toJson(body);
                                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
                                        Log.e("requestBody", jsonData);
                                        AmendDataHttpRequest.getInstance(MyApp.getApp()).postLeaveForm(new ProgressSubscriber<String>(subscriber, mContext), requestBody);
                                    } else {
                                        submitUpload(gson, body);
                                    }
                                }
                            } else {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("K6N9Q7"));
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.d("====请假提交报错====");
                    }
                }
            });

        }
    }

    /**
     * Offers typeNames and toasts V466F9 when the list is still empty or being rebuilt. The
     * current label is preselected when it matches.
     */
    private void initTypeDialog() {
        if(typeNames == null || typeNames.size() == 0){
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("V466F9"));
            return;
        }
        OptionPicker picker = new OptionPicker(mContext, typeNames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        int where = 0;
        for (int i = 0; i < typeNames.size(); i++) {
            if (!StringUtils.isEmpty(applyOvertimeTvType.getText().toString())) {
                if (typeNames.get(i).equals(applyOvertimeTvType.getText().toString())) {
                    where = i;
                }
            }
        }
        picker.setSelectedIndex(where);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int position, String item) {
                // Under SCHEDULING, choosing a different type clears the unit, dates, group,
                // shifts and duration, which all depend on the type.
                if("SCHEDULING".equals(shiftType)  && !typeNames.get(position).equals(applyOvertimeTvType.getText().toString())){
                    applyOvertimeTvUnit.setText("");
                    unitList.clear();
                    unitType = "";
                    applyOvertimeTvStart.setText("");
                    beginDate = 0L;
                    applyOvertimeTvEnd.setText("");
                    endDate = 0L;
                    tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                    tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                    attendanceGroupName = "";
                    attendanceGroupId = "";
                    applyOvertimeTvGroup.setText("");
                    applyOvertimeLlShift.setVisibility(View.GONE);
                    applyOvertimeTvShift.setText("");
                    chooseList.clear();
                    applyOvertimeTvDuration.setText("");
                    applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                }
                applyOvertimeTvType.setText(typeNames.get(position));
                applyOvertimeTvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // Maps the label to a code by comparing it with the nine standard labels. Anything
                // else is treated as a special leave and resets start and end to the FJFLNX text.
                if (SAKIUtils.getLocalLanguage("SXASKW").equals(typeNames.get(position))) {
                    leaveType = "ANNUAL_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("86YABE").equals(typeNames.get(position))) {
                    leaveType = "OVERSTEP_SICK_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("OYDKIB").equals(typeNames.get(position))) {
                    leaveType = "WELFARE_SICK_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("RRP0SG").equals(typeNames.get(position))) {
                    leaveType = "COMPENSATED_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("NIG6Q7").equals(typeNames.get(position))) {
                    leaveType = "COMPASSIONATE_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("UOTBPX").equals(typeNames.get(position))) {
                    leaveType = "MARITAL_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("IGELA7").equals(typeNames.get(position))) {
                    leaveType = "PATERNITY_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("O811DS").equals(typeNames.get(position))) {
                    leaveType = "MATERNITY_LEAVE";
                } else if (SAKIUtils.getLocalLanguage("RK0KA3").equals(typeNames.get(position))) {
                    leaveType = "FUNERAL_LEAVE";
                } else {
                    leaveType = "SPECIAL_LEAVE";
                    applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                }
                // The special-leave id is found by matching the shown label to a leaveList name.
                // If nothing matches or the id is empty, the previous id stays.
                for (int i = 0; i < leaveList.size(); i++) {
                    if (applyOvertimeTvType.getText().toString().equals(leaveList.get(i).getName())) {
                        if(!TextUtils.isEmpty(leaveList.get(i).getSpecialLeaveSettingId())){
                            specialLeaveId = leaveList.get(i).getSpecialLeaveSettingId();
                        }
                    }
                }
                // The page gets the special id for special leave and the type code otherwise.
                if("SPECIAL_LEAVE".equals(leaveType)){
                    bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + specialLeaveId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }else{
                    bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + leaveType + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }

                // The unit labels come from the type's scheduling list, mapping BYHOUR to V3IQZ8,
                // BYSHIFT to T47477 and BYDAY to 7MW5D6, and skipping other values. The list is
                // built under FIXED too, where the unit row is hidden.
                unitList.clear();
                for (int i = 0; i < leaveUnitList.size(); i++) {
                    if (leaveType.equals(leaveUnitList.get(i).getType()) && leaveUnitList.get(i).getLeaveUnitSchedulingList() != null) {
                        for (int j = 0; j < leaveUnitList.get(i).getLeaveUnitSchedulingList().size(); j++) {
                            if ("BYHOUR".equals(leaveUnitList.get(i).getLeaveUnitSchedulingList().get(j))) {
                                unitList.add(SAKIUtils.getLocalLanguage("V3IQZ8"));
                            } else if ("BYSHIFT".equals(leaveUnitList.get(i).getLeaveUnitSchedulingList().get(j))) {
                                unitList.add(SAKIUtils.getLocalLanguage("T47477"));
                            }else if ("BYDAY".equals(leaveUnitList.get(i).getLeaveUnitSchedulingList().get(j))) {
                                unitList.add(SAKIUtils.getLocalLanguage("7MW5D6"));
                            }
                        }
                    }
                }

                // Under SCHEDULING a single unit is applied automatically. Two or more default to
                // the BYSHIFT label and code, and none leaves the unit as it was. FIXED skips this
                // block.
                if(shiftType.equals("SCHEDULING")){
                    if(unitList.size() == 1){
                        applyOvertimeTvUnit.setText(unitList.get(0));
                        if (SAKIUtils.getLocalLanguage("V3IQZ8").equals(unitList.get(0))) {
                            unitType = "BYHOUR";
                            tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                            tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                            applyOvertimeLlShift.setVisibility(View.GONE);
                        } else if (SAKIUtils.getLocalLanguage("T47477").equals(unitList.get(0))) {
                            unitType = "BYSHIFT";
                            tvStartTime.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                            tvEndTime.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
                            applyOvertimeLlShift.setVisibility(View.VISIBLE);
                        } else if (SAKIUtils.getLocalLanguage("7MW5D6").equals(unitList.get(0))) {
                            unitType = "BYDAY";
                            tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                            tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                            applyOvertimeLlShift.setVisibility(View.GONE);
                        }
                    }else if(unitList.size() > 1){
                        applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("T47477"));
                        unitType = "BYSHIFT";
                        tvStartTime.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                        tvEndTime.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
                        applyOvertimeLlShift.setVisibility(View.VISIBLE);
                    }

                }
                // Recomputes submit, then tries the duration, which returns early until the
                // required fields are set.
                initSubmitBtnClick();
                initRequestDuration();
            }
        });
        picker.show();
    }

    /**
     * Sets the submit button's enabled state and its colours from the shown texts. A field counts
     * as filled only when it is non-empty and not the FJFLNX text. A true flag always disables.
     */
    private void initSubmitBtnClick() {
        String apartment = applyOvertimeTvApartment.getText().toString();
        String start = applyOvertimeTvStart.getText().toString();
        String end = applyOvertimeTvEnd.getText().toString();
        String type = applyOvertimeTvType.getText().toString();
        String duration = applyOvertimeTvDuration.getText().toString();
        String unit = applyOvertimeTvUnit.getText().toString().trim();
        String group = applyOvertimeTvGroup.getText().toString().trim();
        String shift = applyOvertimeTvShift.getText().toString().trim();

        // SCHEDULING needs department, start, end, type, unit and group, and BYSHIFT also needs at
        // least one shift line.
        if("SCHEDULING".equals(shiftType)){
            if (!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment)
                    && !TextUtils.isEmpty(start) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(start)
                    && !TextUtils.isEmpty(end) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(end)
                    && !TextUtils.isEmpty(type) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(type)
                    && !TextUtils.isEmpty(unit) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(unit)
                    && !TextUtils.isEmpty(group) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(group)
                    && !flag) {
                if(!TextUtils.isEmpty(unitType) && "BYSHIFT".equals(unitType)){
                    if(!TextUtils.isEmpty(shift) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(shift)){
                        applyOvertimeTvSubmit.setEnabled(true);
                        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_btn_rectangle_login));
                        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }else{
                        applyOvertimeTvSubmit.setEnabled(false);
                        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    }
                }else{
                    applyOvertimeTvSubmit.setEnabled(true);
                    applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                    applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            } else {
                applyOvertimeTvSubmit.setEnabled(false);

                applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }else{
            if (!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment)
                    && !TextUtils.isEmpty(start) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(start)
                    && !TextUtils.isEmpty(end) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(end)
                    && !TextUtils.isEmpty(type) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(type)
                    && !TextUtils.isEmpty(duration) && !SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}","0").equals(duration)
                    && !flag) {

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
     * Does nothing when no departments were cached. Otherwise it preselects the shown one.
     */
    private void initApartmentDialog() {
        if (names != null && names.size() != 0) {
            int where = 0;
            for (int j = 0; j < names.size(); j++) {
                if (names.get(j).equals(applyOvertimeTvApartment.getText().toString())) {
                    where = j;
                }
            }
            OptionPicker picker = new OptionPicker(mContext, names);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
            picker.setSelectedIndex(where);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(Color.BLACK);
            picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onOptionPicked(int position, String item) {
                    applyOvertimeTvApartment.setText(names.get(position));
                    applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    // A different department resets type, start and end to the FJFLNX text and
                    // clears the duration, because the available types depend on the department.
                    if (!ids.get(position).equals(departmentId)) {
                        applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        applyOvertimeTvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        applyOvertimeTvDuration.setText("");
                    }

                    // Under SCHEDULING it also clears the type list, unit, dates, group and
                    // shifts.
                    if("SCHEDULING".equals(shiftType) && !ids.get(position).equals(departmentId)){
                        applyOvertimeTvType.setText("");
                        typeNames.clear();
                        leaveType = "";

                        applyOvertimeTvUnit.setText("");
                        unitList.clear();
                        unitType = "";

                        applyOvertimeTvStart.setText("");
                        beginDate = 0L;
                        applyOvertimeTvEnd.setText("");
                        endDate = 0L;
                        tvStartTime.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                        tvEndTime.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                        attendanceGroupName = "";
                        attendanceGroupId = "";
                        applyOvertimeTvGroup.setText("");
                        applyOvertimeLlShift.setVisibility(View.GONE);
                        applyOvertimeTvShift.setText("");
                        chooseList.clear();
                        applyOvertimeTvDuration.setText("");
                        applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                    }

                    // The new id is stored, pushed to the page and used to refetch the types,
                    // which rebuild typeNames from scratch.
                    departmentId = ids.get(position);
                    bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    initRequestLeaveTyps(departmentId);
                    initSubmitBtnClick();
                }
            });
            picker.show();
        }
    }


    /**
     * Half-day date picker for fixed schedules. Submit is disabled while picking and comes back
     * through the duration response. The dialog, its starting date and its listener are created
     * once and then reused, so later opens only change mClickTimeType, which the listener reads.
     */
    private void initDateDialog(String clickTimeType) {

        applyOvertimeTvSubmit.setEnabled(false);

        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));

        mClickTimeType = clickTimeType;
        if (mDateDialog == null) {
            mDateDialog = new LeaveDatePickerDialog(mContext);
            Calendar calendar = Calendar.getInstance();
            String startMonth = "";
            String startDay = "";
            String endMonth = "";
            String endDay = "";
            // Finds the chosen type in leaveList. Its begin and end dates give the month and day
            // that seed the picker for special leave; the year is always the current one.
            for (int i = 0; i < leaveList.size(); i++) {
                if (applyOvertimeTvType.getText().toString().equals(leaveList.get(i).getName())) {
                    startMonth = getMonth(leaveList.get(i).getBeginDate());
                    startDay = getDay(leaveList.get(i).getBeginDate());
                    endMonth = getMonth(leaveList.get(i).getEndDate());
                    endDay = getDay(leaveList.get(i).getEndDate());
                    if(!TextUtils.isEmpty(leaveList.get(i).getSpecialLeaveSettingId())){
                        specialLeaveId = leaveList.get(i).getSpecialLeaveSettingId();
                    }
                }
            }
            // For special leave the picker opens on the allowed range's start or end. If that
            // month or day is missing, the dialog's date is left unset.
            if ("SPECIAL_LEAVE".equals(leaveType)) {
                if ("start".equals(mClickTimeType) && !TextUtils.isEmpty(startMonth) && !TextUtils.isEmpty(startDay)) {
                    mDateDialog.setDate(calendar.get(Calendar.YEAR), Integer.parseInt(startMonth), Integer.parseInt(startDay), mHours);
                } else if ("end".equals(mClickTimeType) && !TextUtils.isEmpty(endMonth) && !TextUtils.isEmpty(endDay)) {
                    mDateDialog.setDate(calendar.get(Calendar.YEAR), Integer.parseInt(endMonth), Integer.parseInt(endDay), mHours);
                }
            } else {
                mDateDialog.setDate(calendar.get(Calendar.YEAR), mMonths, mDays, mHours);
            }

            mDateDialog.setBirthdayListener(new LeaveDatePickerDialog.OnDatePickListener() {
                @Override
                public void onClick(String year, String month, String day, String hour) {
                    // Pads the month and day to two digits: month "3" becomes "03" and "11" stays
                    // "11".
                    if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day) && !TextUtils.isEmpty(hour)) {
                        applyOvertimeTvDuration.setText("");
                        String smonth;
                        int tempM = Integer.parseInt(month);
                        mMonths = tempM;
                        if (tempM < 10) {
                            smonth = "0" + month;
                        } else {
                            smonth = "" + tempM;
                        }
                        String sday;
                        int tempD = Integer.parseInt(day);
                        mDays = tempD;
                        if (tempD < 10) {
                            sday = "0" + day;
                        } else {
                            sday = "" + tempD;
                        }
                        String dateTemp = "";
                        dateTemp = year + "/" + smonth + "/" + sday + " " + hour;
                        if (mClickTimeType.equals("start")) {
                            // The day's midnight becomes beginDate; the half-day travels
                            // separately. ILKP41 maps to FIRSTHALF and T6WGLX to SECONDHALF, and
                            // any other label keeps the previous value.
                            String strBeginTime = year + "-" + smonth + "-" + sday + " 00:00:00";
                            beginDate = TimeUtils.string2Milliseconds(strBeginTime);
                            if (hour.equals(SAKIUtils.getLocalLanguage("ILKP41"))) {
                                beginDateHalfDay = "FIRSTHALF";
                            } else if (hour.equals(SAKIUtils.getLocalLanguage("T6WGLX"))) {
                                beginDateHalfDay = "SECONDHALF";
                            }
                            mHours = hour;
                            applyOvertimeTvStart.setText(dateTemp);
                            applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            // An end before the new start, or the same day with start SECONDHALF
                            // and end FIRSTHALF, is reset to the FJFLNX text. endDate itself keeps
                            // its value, but the text check in initDuration then blocks the
                            // request.
                            if (endDate != 0L && endDate < beginDate) {
                                applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                                applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                            } else if (endDate == beginDate) {
                                if ("SECONDHALF".equals(beginDateHalfDay) && "FIRSTHALF".equals(endDateHalfDay)) {
                                    applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                                    applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                                }
                            }
                        } else if (mClickTimeType.equals("end")) {
                            String strBeginTime = year + "-" + smonth + "-" + sday + " 00:00:00";
                            endDate = TimeUtils.string2Milliseconds(strBeginTime);
                            if (hour.equals(SAKIUtils.getLocalLanguage("ILKP41"))) {
                                endDateHalfDay = "FIRSTHALF";
                            } else if (hour.equals(SAKIUtils.getLocalLanguage("T6WGLX"))) {
                                endDateHalfDay = "SECONDHALF";
                            }
                            mHours = hour;
                            applyOvertimeTvEnd.setText(dateTemp);
                            applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            // Same rule seen from the end: an inconsistent start is reset to the
                            // FJFLNX text.
                            if (endDate < beginDate) {
                                applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                                applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                            } else if (endDate == beginDate) {
                                if ("SECONDHALF".equals(beginDateHalfDay) && "FIRSTHALF".equals(endDateHalfDay)) {
                                    applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                                    applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                                }
                            }
                        }
                        // The group and shift request fires only when a unit text is shown; the
                        // duration request then runs its own checks.
                        initRequestAttendanceAndShift();
                        initRequestDuration();
                    }
                }
            });
        }
        mDateDialog.show();
    }

    /**
     * Date-and-time picker for BYHOUR. It starts from the shown start, or for the end from the end
     * text falling back to the start. Otherwise it opens on today at 00:00.
     */
    private void initHourTimePicker(String clickTimeType) {
        applyOvertimeTvSubmit.setEnabled(false);
        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        mClickTimeType = clickTimeType;
        DateTimeMinutePickerDialog pickerDialog = new DateTimeMinutePickerDialog(mContext, false);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String time = "";
        if ("start".equals(clickTimeType)) {
            time = applyOvertimeTvStart.getText().toString();
        }else if ("end".equals(clickTimeType)) {
            time = applyOvertimeTvEnd.getText().toString();
            if(TextUtils.isEmpty(time) || time.equals(SAKIUtils.getLocalLanguage("FJFLNX"))){
                time = applyOvertimeTvStart.getText().toString();
            }
        }
        String hour ="00";
        String minute = "00";
        // Parses the shown "yyyy/MM/dd HH:mm" text. For example "YYYY/03/07 09:30" gives month 3,
        // day 7, hour "09" and minute "30". Text without a space keeps the defaults.
        if(time!=null && !TextUtils.isEmpty(time) && !time.equals(SAKIUtils.getLocalLanguage("FJFLNX"))){
            String[] timeSections = time.split(" ");
            if(timeSections.length > 1){
                if(timeSections[0].contains("/")){
                    String[] SplitDate = timeSections[0].split("/");
                    if(SplitDate.length >= 3){
                        year = Integer.parseInt(SplitDate[0]);
                        month = Integer.parseInt(SplitDate[1]);
                        day = Integer.parseInt(SplitDate[2]);
                    }
                }
                String[] SplitTime = timeSections[1].split(":");
                if(SplitTime.length >= 2){
                    hour = SplitTime[0];
                    minute = SplitTime[1];
                }
            }
        }
        pickerDialog.setDate(year, month, day, hour,minute);
        // Annual leave under SCHEDULING moves in 30-minute steps; everything else moves in
        // 5-minute steps.
        if("SCHEDULING".equals(shiftType) && "ANNUAL_LEAVE".equals(leaveType)){
            pickerDialog.setMinutesStep(30);
        }else{
            pickerDialog.setMinutesStep(5);
        }
        pickerDialog.setBirthdayListener(new DateTimeMinutePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day, String hour, String minute) {
                if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day) && !TextUtils.isEmpty(hour) && !TextUtils.isEmpty(minute)) {
                    // Groups and shifts were fetched for the old range, so under SCHEDULING they
                    // are dropped before the new date is stored.
                    if("SCHEDULING".equals(shiftType)){
                        attendanceGroupName = "";
                        attendanceGroupId = "";
                        attendanceGroupIdList.clear();
                        attendanceGroupNameList.clear();
                        shiftInfoList.clear();
                        applyOvertimeTvGroup.setText("");
                        applyOvertimeTvShift.setText("");
                        chooseList.clear();
                        applyOvertimeTvDuration.setText("");
                        applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                    }
                    String smonth;
                    int tempM = Integer.parseInt(month);
                    mMonths = tempM;
                    if (tempM < 10) {
                        smonth = "0" + month;
                    } else {
                        smonth = "" + tempM;
                    }
                    String sday;
                    int tempD = Integer.parseInt(day);
                    mDays = tempD;
                    if (tempD < 10) {
                        sday = "0" + day;
                    } else {
                        sday = "" + tempD;
                    }
                    String dateTemp = "";
                    dateTemp = year + "/" + smonth + "/" + sday + " " + hour + ":" + minute;
                    if (mClickTimeType.equals("start")) {
                        // Unlike the day pickers, the stored time includes hour and minute, with
                        // seconds "00".
                        String strBeginTime = year + "-" + smonth + "-" + sday + " " +hour + ":" +minute+":00";
                        beginDate = TimeUtils.string2Milliseconds(strBeginTime);
                        mHours = hour;
                        applyOvertimeTvStart.setText(dateTemp);
                        applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        // An end at or before the new start is blanked on screen, and equal times
                        // count as invalid here.
                        if(endDate != 0L && endDate <= beginDate){
                            applyOvertimeTvEnd.setText("");
                        }
                    } else if (mClickTimeType.equals("end")) {
                        String strBeginTime = year + "-" + smonth + "-" + sday + " " +hour + ":" +minute+":00";
                        endDate = TimeUtils.string2Milliseconds(strBeginTime);
                        mHours = hour;
                        applyOvertimeTvEnd.setText(dateTemp);
                        applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        if(endDate <= beginDate){
                            applyOvertimeTvStart.setText("");
                        }
                    }
                    initRequestAttendanceAndShift();
                    initRequestDuration();
                }
            }
        });
        pickerDialog.show();
    }

    /**
     * Date-only picker for BYSHIFT and BYDAY, limited to 1950 through 2100. It starts from the
     * shown date, or for the end from the start, or from today. Unparseable text is ignored and
     * leaves today selected.
     */
    private void initDatePickerDialog(String clickTimeType) {
        applyOvertimeTvSubmit.setEnabled(false);
        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        mClickTimeType = clickTimeType;

        DatePicker picker = new DatePicker(mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar1 = Calendar.getInstance();
        picker.setResetWhileWheel(false);
        picker.setSelectedItem(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
        if (mClickTimeType.equals("start")) {
            if (!StringUtils.isEmpty(applyOvertimeTvStart.getText().toString()) && !applyOvertimeTvStart.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                String clickTime = applyOvertimeTvStart.getText().toString();
                if (clickTime.contains("/")) {
                    try {
                        String[] time = clickTime.split("/");
                        picker.setSelectedItem(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
                    } catch (Exception e) {

                    }
                }
            } else {
                picker.setSelectedItem(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
            }
        } else if (mClickTimeType.equals("end")) {
            if (!StringUtils.isEmpty(applyOvertimeTvEnd.getText().toString()) && !applyOvertimeTvEnd.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                String clickTime = applyOvertimeTvEnd.getText().toString();
                if (clickTime.contains("/")) {
                    try {
                        String[] time = clickTime.split("/");
                        picker.setSelectedItem(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
                    } catch (Exception e) {

                    }
                }
            } else {
                if (!StringUtils.isEmpty(applyOvertimeTvStart.getText().toString()) && !applyOvertimeTvStart.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                    String clickTime = applyOvertimeTvStart.getText().toString();
                    if (clickTime.contains("/")) {
                        try {
                            String[] time = clickTime.split("/");
                            picker.setSelectedItem(Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    picker.setSelectedItem(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
                }
            }
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)) {
                    if("SCHEDULING".equals(shiftType)){
                        attendanceGroupName = "";
                        attendanceGroupId = "";
                        attendanceGroupIdList.clear();
                        attendanceGroupNameList.clear();
                        shiftInfoList.clear();
                        applyOvertimeTvGroup.setText("");
                        applyOvertimeTvShift.setText("");
                        chooseList.clear();
                        applyOvertimeTvDuration.setText("");
                        applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                    }

                    String smonth;
                    int tempM = Integer.parseInt(month);
                    mMonths = tempM;
                    if (tempM < 10) {
                        // Pads from the parsed number, so "3" becomes "03".
                        smonth = "0" + tempM;
                    } else {
                        smonth = "" + tempM;
                    }
                    String sday;
                    int tempD = Integer.parseInt(day);
                    mDays = tempD;
                    if (tempD < 10) {
                        sday = "0" + tempD;
                    } else {
                        sday = "" + tempD;
                    }
                    String dateTemp = "";
                    dateTemp = year + "/" + smonth + "/" + sday;
                    if (mClickTimeType.equals("start")) {
                        // Both ends are stored as midnight of the chosen day; duration requests
                        // for BYDAY add full-day halves.
                        String strBeginTime = year + "-" + smonth + "-" + sday + " 00:00:00";
                        beginDate = TimeUtils.string2Milliseconds(strBeginTime);
                        applyOvertimeTvStart.setText(dateTemp);
                        applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        // Only a strictly earlier end is blanked, so a one-day range is allowed.
                        if (endDate != 0L && endDate < beginDate) {
                            applyOvertimeTvEnd.setText("");
                        }
                    } else if (mClickTimeType.equals("end")) {
                        String strBeginTime = year + "-" + smonth + "-" + sday + " 00:00:00";
                        endDate = TimeUtils.string2Milliseconds(strBeginTime);
                        applyOvertimeTvEnd.setText(dateTemp);
                        applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        if (endDate < beginDate) {
                            applyOvertimeTvStart.setText("");
                        }
                    }
                    initRequestAttendanceAndShift();
                    initRequestDuration();
                }
            }
        });
        picker.show();
    }

    /**
     * ApplyTimeLimit and DIMISSION show a tip dialog. LeaveDate under SCHEDULING clears the dates,
     * group lists, shifts and duration, then recomputes submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showErrorMsg(DimissionMsgEvent event) {
        if ("ApplyTimeLimit".equals(event.getType())) {
            initDialog(event.getType(),event.getMsg());
        }else if ("LeaveDate".equals(event.getType())) {
            if("SCHEDULING".equals(shiftType)){
                applyOvertimeTvStart.setText("");
                beginDate = 0L;
                applyOvertimeTvEnd.setText("");
                endDate = 0L;
                attendanceGroupName = "";
                attendanceGroupId = "";
                shiftInfoList.clear();
                attendanceGroupNameList.clear();
                attendanceGroupIdList.clear();
                applyOvertimeTvGroup.setText("");
                applyOvertimeTvShift.setText("");
                chooseList.clear();
                applyOvertimeTvDuration.setText("");
                initSubmitBtnClick();
            }
        }else if ("DIMISSION".equals(event.getType())) {
            initDialog(event.getType(),event.getMsg());
        }
    }

    /**
     * DIMISSION shows the server message, ApplyTimeLimit shows the PK2ZN8 text, and other types
     * keep the layout's text. The single button only dismisses.
     */
    private void initDialog(String type,String mMessage){
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialogTvTips = dialog.findViewById(R.id.dialog_tv_tips);
        if ("DIMISSION".equals(type)) {
            dialogTvTips.setText(mMessage);
        }else if ("ApplyTimeLimit".equals(type)) {
            dialogTvTips.setText(SAKIUtils.getLocalLanguage("PK2ZN8"));
        }
        TextView cancel = dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the server message. Dismissing it resets start and end to the FJFLNX text and clears
     * the duration, so new dates must be picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(LeaveMsgEvent event) {

        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialogTvTips = dialog.findViewById(R.id.dialog_tv_tips);
        dialogTvTips.setText(event.getMsg());
        TextView cancel = dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                applyOvertimeTvDuration.setText("");
            }
        });
    }

    /**
     * Created on the first half-day pick and reused afterwards.
     */
    private LeaveDatePickerDialog mDateDialog;

    /**
     * Bridge client that re-sends native choices once the page finishes loading.
     */
    public class SelfWebViewClient extends BridgeWebViewClient {

        public SelfWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (bridgeWebView != null) {
                if (!TextUtils.isEmpty(departmentId)) {
                    bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
                if (!TextUtils.isEmpty(leaveType)) {
                    // A special leave without an id falls through and sends the SPECIAL_LEAVE code
                    // itself.
                    if("SPECIAL_LEAVE".equals(leaveType) && !TextUtils.isEmpty(specialLeaveId)){
                        bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + specialLeaveId + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }else{
                        bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + leaveType + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Splits the formatted time on the space and on "-" and returns the second date field, for
     * example "03" from "YYYY-03-05 00:00:00". It needs a time part after a space.
     */
    private String getMonth(Long time) {
        String timeStr = TimeUtils.milliseconds2String(time);
        String date = "";
        String[] timeSections = timeStr.split(" ");
        String[] dates = timeSections[0].split("-");
        String mMonth = dates[1];
        String mDays = dates[2];
        date = mDays;
        String hour = timeSections[1];
        return mMonth;
    }

    /**
     * Same split as getMonth, returning the third field, for example "05" from "YYYY-03-05
     * 00:00:00".
     */
    private String getDay(Long time) {
        String timeStr = TimeUtils.milliseconds2String(time);
        String date = "";
        String[] timeSections = timeStr.split(" ");
        String[] dates = timeSections[0].split("-");
        String mDay = dates[0];
        String mMonth = dates[1];
        String mDays = dates[2];
        date = mDays;
        String hour = timeSections[1];
        return mDays;
    }

    /**
     * Single entry point used by the pickers; it delegates to initDuration.
     */
    private void initRequestDuration() {
        initDuration();
    }

    /**
     * Fetches the attendance groups and their shifts for the chosen range and unit. The request is
     * sent only when start, end and unit texts are all filled.
     */
    private void initRequestAttendanceAndShift() {
        PageDataSubscriberOnNext<List<AttendanceShiftEntity>> subscriber = new PageDataSubscriberOnNext<List<AttendanceShiftEntity>>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(List<AttendanceShiftEntity> shiftEntities) {
                // The three lists are cleared and refilled together to keep their indices aligned;
                // a null response leaves them empty.
                shiftInfoList.clear();
                attendanceGroupIdList.clear();
                attendanceGroupNameList.clear();
                if(shiftEntities != null){
                    shiftInfoList.addAll(shiftEntities);
                }

                for(int i=0;i<shiftInfoList.size();i++){
                    attendanceGroupIdList.add(shiftInfoList.get(i).getAttendanceGroupId());
                    attendanceGroupNameList.add(shiftInfoList.get(i).getAttendanceGroupName());
                }

                // With exactly one group it is selected automatically. Type and group go to the
                // page, every shift of that group fills chooseList, and the duration is requested.
                // With several groups the user picks through initAttendanceGroupDialog.
                if(shiftInfoList.size() == 1){
                    attendanceGroupId = shiftInfoList.get(0).getAttendanceGroupId();
                    attendanceGroupName = shiftInfoList.get(0).getAttendanceGroupName();
                    applyOvertimeTvGroup.setText(shiftInfoList.get(0).getAttendanceGroupName());
                    if("SPECIAL_LEAVE".equals(leaveType)){
                        bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + specialLeaveId + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }else{
                        bridgeWebView.evaluateJavascript("javascript:getChooseLeaveTypeFromNative('" + leaveType + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                    bridgeWebView.evaluateJavascript("javascript:getAttendanceGroupIdFromNative('" + attendanceGroupId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    chooseList.clear();
                    for(int j=0;j<shiftInfoList.get(0).getDayShiftVoList().size();j++){
                        for(int z=0;z<shiftInfoList.get(0).getDayShiftVoList().get(j).getShiftVoList().size();z++){
                            AttendanceShiftVoListBean bean = shiftInfoList.get(0).getDayShiftVoList().get(j).getShiftVoList().get(z);
                            ItemChooseLeaveShiftEntity entity = new ItemChooseLeaveShiftEntity(bean.getShortName(),bean.getShiftSchedulingId(),bean.getTo_work_time(),bean.getOff_work_time(),shiftInfoList.get(0).getDayShiftVoList().get(j).getSchedulingDate(),true);
                            chooseList.add(entity);
                        }
                    }
                    List<String> listTemp = new ArrayList<>();
                    for (int i=0;i<chooseList.size();i++){
                        if(!TextUtils.isEmpty(chooseList.get(i).getSchedulingDate())
                                && !TextUtils.isEmpty(chooseList.get(i).getShortName())
                                && !TextUtils.isEmpty(chooseList.get(i).getTo_work_time())
                                && !TextUtils.isEmpty(chooseList.get(i).getOff_work_time())){
                            listTemp.add(DateUtil.getDate(chooseList.get(i).getSchedulingDate()) + " "+ chooseList.get(i).getShortName() + " " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getTo_work_time())) + " - " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getOff_work_time())));
                        }
                    }
                    applyOvertimeTvShift.setText(TextUtils.join("\n", listTemp));

                    initDuration();
                }
            }
        };
        if(!TextUtils.isEmpty(applyOvertimeTvStart.getText().toString())
                && !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvStart.getText().toString())
                && !TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString())
                && !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvEnd.getText().toString())
                && !TextUtils.isEmpty(applyOvertimeTvUnit.getText().toString())
                && !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvUnit.getText().toString())){
            // Dates go as millisecond strings together with the unit code.
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getLeaveAttendanceAndShiftInfo(new ServiceProgressSubscriber<List<AttendanceShiftEntity>>(subscriber, mContext), String.valueOf(beginDate), String.valueOf(endDate), employeeId, unitType);
        }
    }

    /**
     * Requests the duration. SCHEDULING needs a group, and BYSHIFT also needs shifts. Every
     * schedule needs start, end and type texts other than empty or FJFLNX.
     */
    private void initDuration() {
        if("SCHEDULING".equals(shiftType)){
            if(TextUtils.isEmpty(attendanceGroupId)){
                return;
            }else if("BYSHIFT".equals(unitType) && chooseList.size() == 0){
                return;
            }
        }
        if(TextUtils.isEmpty(applyOvertimeTvStart.getText().toString())
                || SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvStart.getText().toString())
                || TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString())
                || SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvEnd.getText().toString())
                || TextUtils.isEmpty(applyOvertimeTvType.getText().toString())
                || SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvType.getText().toString())){
            return;
        }
        LeaveRequestDurationBody body = new LeaveRequestDurationBody();
        body.setBeginDate(beginDate);
        body.setEndDate(endDate);
        body.setBeginDateHalfDay(beginDateHalfDay);
        body.setEndDateHalfDay(endDateHalfDay);
        // BYDAY always asks for whole days, from FIRSTHALF of the start to SECONDHALF of the end.
        if("SCHEDULING".equals(shiftType)){
            if("BYDAY".equals(unitType)){
                body.setBeginDateHalfDay("FIRSTHALF");
                body.setEndDateHalfDay("SECONDHALF");
            }
        }
        body.setLeaveType(leaveType);
        body.setEmployeeId(employeeId);
        body.setAttendanceGroupType(shiftType);
        body.setAttendanceGroupId(attendanceGroupId);
        body.setLeaveUnit(unitType);
        body.setTimeZone(timeZone);
        List<String> shiftList = new ArrayList<>();
        for(int i = 0;i<chooseList.size();i++){
            shiftList.add(chooseList.get(i).getShiftSchedulingId());
        }
        body.setShiftSchedulingIdList(shiftList);
        String jsonData = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        // The reply goes to durationSubscriber, which renders it and recomputes submit.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).postDurationNew(new ServiceProgressSubscriber<>(durationSubscriber, mContext), requestBody);
    }

    /**
     * Lists days that have no shift. Each date goes through DateUtil.getMonthAndDay. More than
     * five show the first five, "..." and the UGOQHO text with {day} set to the total: 7 dates
     * show five and put "7" into {day}. The dialog cannot be cancelled; confirming sets flag and
     * recomputes submit.
     */
    private void initShowTipDialog(List<String> dateList) {
        List<String> date = new ArrayList<>();
        for(int i=0;i<dateList.size();i++){
            date.add(DateUtil.getMonthAndDay(dateList.get(i)));
        }
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_schedule_tip, null, false);
        DialogPlus dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(mView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView dialogTvConfirm = mView.findViewById(R.id.dialog_tv_confirm);
        TextView dialogTvTip = mView.findViewById(R.id.dialog_tv_tip);
        TextView dialogTvTitle = mView.findViewById(R.id.dialog_tv_title);
        TextView dialogTvDate = mView.findViewById(R.id.dialog_tv_date);
        if(date.size() > 5){
            List<String> tempList = new ArrayList<>();
            for(int i=0;i<5;i++){
                tempList.add(date.get(i));
            }
            dialogTvDate.setText(TextUtils.join(",", tempList) + "..."+SAKIUtils.getLocalLanguage("UGOQHO").replace("{day}",date.size()+""));
        }else{
            dialogTvDate.setText(TextUtils.join(",", date));
        }
        dialogTvTitle.setText(SAKIUtils.getLocalLanguage("I9XM4P"));
        dialogTvTip.setText(SAKIUtils.getLocalLanguage("H4TNJA"));
        dialogTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialogTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                flag = true;
                initSubmitBtnClick();
            }
        });
        dialogPlus.show();
    }

    /**
     * Replaces chooseList with the ChooseShift event's JSON and rebuilds the shift lines. Every
     * entry is formatted, so each must carry work times that Integer.parseInt accepts. The
     * duration is then cleared and requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShiftList(ChooseLeaveShiftEvent event) {
        if("ChooseShift".equals(event.getType())){
            chooseList.clear();
            Gson gson = new Gson();
            chooseList.addAll(gson.fromJson(event.getData(),new TypeToken<ArrayList<ItemChooseLeaveShiftEntity>>(){}.getType()));
            List<String> listTemp = new ArrayList<>();
            listTemp.clear();
            for(int i=0;i<chooseList.size();i++){
                listTemp.add(DateUtil.getDate(chooseList.get(i).getSchedulingDate()) + " "+ chooseList.get(i).getShortName() + " " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getTo_work_time())) + " - " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getOff_work_time())));
            }
            applyOvertimeTvShift.setText(TextUtils.join("\n", listTemp));
            applyOvertimeTvDuration.setText("");
            initSubmitBtnClick();
            initDuration();
        }
    }

    /**
     * Creates the uploader used by submitUpload. Progress is only logged.
     */
    private void initUpload() {
        //oss上传文件类
        ossService = new OssFilesService(this.mContext);

        // 上传进度的回调
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) return;
            }

            @Override
            public void onSuccessInitCallback() {
            }
        });
    }

    /**
     * The adapter shares pictureList, so adding or removing paths there followed by
     * notifyDataSetChanged updates the list.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleViewAccessory.setLayoutManager(linearLayoutManager);//创建布局管理
        mAdapter = new AccessoryAdapter(pictureList, mContext);

        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        //recyclerview大图
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView imageView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(mContext, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, imageView, pictureList.get(position));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });

        //recyclerview的item的子View点击事件
        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object path = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.delete:
                        pictureList.remove((String) path);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // When the host holds a returned bundle, the exit transition is remapped to the icon at
        // the returned position. The bundle is then cleared so the mapping is used once, and the
        // item must be laid out for findViewByPosition to return it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {

                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

                    if (mContext.getBundle() != null) {

                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();

                        ImageView ivPhoto = linearLayoutManager.findViewByPosition(position).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), ivPhoto);
                        mContext.setBundle(null);

                    }

                }
            });
        }

    }

    /**
     * Scrolls the list to the position reported by the viewer, so the returning transition can
     * find the item's view.
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent amendPictureEvent) {
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(amendPictureEvent.position);
        }
    }

    /**
     * The picker may return only up to the remaining slots: with 7 pictures chosen it allows 3. A
     * camera shot adds one path and a gallery pick adds all returned paths.
     */
    private void addAccessory() {
        SelectPictureUtils selPicUtils = new SelectPictureUtils(mContext,false);
        // 加入选择图片的最大个数（最大为10张）
        int leftNum = 10 - pictureList.size();
        selPicUtils.setMaxCount(leftNum);

        selPicUtils.setListener(new SelectPictureUtils.SelectPicktureListener() {

            @Override
            public void capture(String path) {

                LogUtil.d("拍照返回==" + path);
                pictureList.add(path);
                mAdapter.notifyDataSetChanged();
            }


            @Override
            public void gallery(List<String> paths) {

                pictureList.addAll(paths);
                LogUtil.d("选择照片返回==" + paths.toString());
                mAdapter.notifyDataSetChanged();


            }
        });


    }

    /**
     * Uploads the pictures, then posts the form with their URLs. A progress dialog is shown during
     * the upload and dismissed before the post.
     */
    private void submitUpload(Gson gson, LeaveRequstBody body) {
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        uploadList.clear();
        uploadList.addAll(pictureList);
        if (mContext == null) {
            return;
        }

        mProgressDialogHandler = ProgressDialogHandler.getInstance(mContext, this, true);
        showProgressDialog();
        ossService.ossUpload(uploadList);


        // The result callback is registered after the upload is started.
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> data) {
                Log.d("返回oss数据", data.toString());

                // Failed items are counted and successful URLs kept. If any failed a toast gives
                // the count, and the form is still posted with the URLs that succeeded. For
                // example, with 3 pictures and 1 failure the toast gets 1 and the attachment holds
                // 2 URLs.
                List<String> successList = new ArrayList<>();
                int failCount = 0;
                if (data != null) {

                    for (OssEntity entity : data) {

                        if (!entity.isSuccessed()) {
                            ++failCount;
                        } else {
                            successList.add(entity.getUrl());
                        }

                    }
                }

                if (failCount != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}",failCount+""));
                }


                ossList.clear();
                ossList.addAll(successList);
                uploadList.clear();

                String ossJson = new Gson().toJson(ossList);
                // The attachment is the JSON array of uploaded URLs, replacing the empty string
                // set in initSubmit.
                body.setAttachment(ossJson);
                String jsonData = gson.toJson(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
                Log.e("requestBody", jsonData);
                dismissProgressDialog();
                AmendDataHttpRequest.getInstance(MyApp.getApp()).postLeaveForm(new ServiceProgressSubscriber<String>(subscriber, mContext), requestBody);
            }
        });


    }

    /**
     * Sends the show message to the handler created in submitUpload; it does nothing before that
     * handler exists.
     */
    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /* 关闭dialog */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    /**
     * Cancelling the progress dialog triggers no action here.
     */
    @Override
    public void onCancelProgress() {

    }
}
