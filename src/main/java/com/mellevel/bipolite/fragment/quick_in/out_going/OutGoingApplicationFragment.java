/*
 * Drives an outgoing-request form inside a host activity, from the first eligibility check to the
 * final submission. A server check decides whether the form is shown at all, and whether it runs
 * in FIXED mode (half-day date dialog, server-computed day count) or SCHEDULING mode (date picker,
 * attendance group and shift selection). An embedded JS-bridge web page collects approvers and
 * copy recipients; native code pushes department, group and duration into it and reads the
 * selected lists back on submit. Pictures are uploaded through OssFilesService before the form is
 * posted. Results from other screens arrive through EventBus subscribers, and initSubmitBtnClick
 * re-derives the submit button state after every change.
 */
package com.mellevel.bipolite.fragment.quick_in.out_going;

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
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingApplicationActivity;
import com.mellevel.bipolite.activity.out_going.OutgoingSubmitActivity;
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
import com.mellevel.bipolite.entity.leave.ItemChooseLeaveShiftEntity;
import com.mellevel.bipolite.entity.leave.OutGoingRequestDurationBody;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.ChooseLeaveShiftEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.view.leave.ChooseLeaveShiftActivity;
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
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProgressCancelListener only so it can be passed to ProgressDialogHandler during
 * uploads; its cancel callback does nothing.
 */
public class OutGoingApplicationFragment extends BasicFragment implements ProgressCancelListener {

    @BindView(com.mellevel.bipolite.online.R.id.tv_tip)
    DefinedTextView tvTip;
    @BindView(R.id.rl_rest)
    RelativeLayout rlRest;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.apply_overtime_tv_title)
    TextView applyOvertimeTvTitle;
    @BindView(R.id.apply_overtime_tv_apartment_title)
    TextView applyOvertimeTvApartmentTitle;
    @BindView(R.id.apply_overtime_tv_apartment)
    TextView applyOvertimeTvApartment;
    @BindView(R.id.apply_overtime_ll_apartment)
    LinearLayout applyOvertimeLlApartment;
    @BindView(R.id.apply_overtime_tv_start_title)
    TextView applyOvertimeTvStartTitle;
    @BindView(R.id.apply_overtime_tv_start)
    TextView applyOvertimeTvStart;
    @BindView(R.id.apply_overtime_ll_start)
    LinearLayout applyOvertimeLlStart;
    @BindView(R.id.apply_overtime_tv_end_title)
    TextView applyOvertimeTvEndTitle;
    @BindView(R.id.apply_overtime_tv_end)
    TextView applyOvertimeTvEnd;
    @BindView(R.id.apply_overtime_ll_end)
    LinearLayout applyOvertimeLlEnd;
    @BindView(R.id.apply_overtime_tv_duration_title)
    TextView applyOvertimeTvDurationTitle;
    @BindView(R.id.apply_overtime_tv_duration)
    TextView applyOvertimeTvDuration;
    @BindView(R.id.apply_overtime_ll_duration)
    LinearLayout applyOvertimeLlDuration;
    @BindView(R.id.apply_overtime_tv_reason_title)
    TextView applyOvertimeTvReasonTitle;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_ll_reason)
    LinearLayout applyOvertimeLlReason;
    @BindView(R.id.apply_overtime_data_title)
    TextView applyOvertimeDataTitle;
    @BindView(R.id.apply_overtime_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.apply_overtime_tv_submit)
    TextView applyOvertimeTvSubmit;
    @BindView(R.id.apply_overtime_iv_accessory)
    ImageView applyOvertimeIvAccessory;
    @BindView(R.id.apply_overtime_ll_accessory)
    LinearLayout applyOvertimeLlAccessory;
    /**
     * Released at the end of onDestroyView, after the WebView teardown, because the teardown still
     * reads bound fields.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    public static final String TYPE = "type";
    public static final String REASON = "reason";
    /**
     * Host activity, set in onCreate only when the host is a BaseActivity and cleared in
     * onDestroy; upload callbacks check it for null before touching UI.
     */
    private OutGoingApplicationActivity mContext;
    /**
     * Handles the eligibility check response; built and used once in initRequestCheck.
     */
    private PageDataSubscriberOnNext<LeaveFormCheckEntity> checkSubscriber;
    /**
     * Shared by every duration request; each response overwrites durationData and refreshes the
     * duration text.
     */
    private PageDataSubscriberOnNext<LeaveDurationEntity> durationSubscriber;
    /**
     * Handles a successful form post, whichever of the two submit paths sent it.
     */
    private PageDataSubscriberOnNext subscriber;
    /**
     * Pending JS callback saved by the "choose" bridge handler; choosePerson answers the page
     * through it once an employee is picked in OrganizationActivity.
     */
    private CallBackFunction mFunction;
    /**
     * Milliseconds for the chosen start day at 00:00:00; 0 means unset, which the shift button and
     * the LeaveDate reset rely on.
     */
    private long beginDate = 0;
    private long endDate = 0;
    /**
     * ids and names are parallel lists filled from the cached employee crumbs: names.get(i) is
     * shown in the department picker and ids.get(i) becomes departmentId.
     */
    List<String> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * Created per upload in submitUpload and set to null again by dismissProgressDialog.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private OssFilesService ossService;
    /**
     * Department org id; submit refuses to start while it is empty, and every change is pushed to
     * the web page.
     */
    private String departmentId;
    @BindView(R.id.apply_overtime_ll_group)
    LinearLayout applyOvertimeLlGroup;
    @BindView(R.id.apply_overtime_ll_shift)
    LinearLayout applyOvertimeLlShift;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.apply_overtime_tv_group)
    TextView applyOvertimeTvGroup;
    @BindView(R.id.tv_shift_title)
    TextView tvShiftTitle;
    @BindView(R.id.apply_overtime_tv_shift)
    TextView applyOvertimeTvShift;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.apply_overtime_recyclerview)
    RecyclerView applyOvertimeRecyclerview;
    @BindView(R.id.leave_ll)
    NestedScrollView leaveLl;

    /**
     * Renders pictureList, so every change to that list needs a notifyDataSetChanged call.
     */
    private AccessoryAdapter mAdapter;//附件图片Adapter
    /**
     * "FIXED" or "SCHEDULING" from the eligibility check; it selects the date picker, the duration
     * text format and the submit-button rule, and is sent in the page URL and both request bodies.
     */
    private String shiftType;
    private String employeeId;
    private String attendanceGroupId;
    private String attendanceGroupName;
    /**
     * Default time zone ID captured once in initView and sent with duration and submit bodies.
     */
    private String timeZone;
    /**
     * "start" or "end"; the date pick listeners read this field instead of their captured
     * parameter, because the fixed-mode dialog and its listener are created only once and then
     * reused for both fields.
     */
    private String mClickTimeType;
    /**
     * shiftInfoList and the two lists below are rebuilt together on each attendance/shift
     * response, so index i refers to the same group in all three.
     */
    private List<AttendanceShiftEntity> shiftInfoList = new ArrayList<>();
    private List<String> attendanceGroupIdList = new ArrayList<>();
    private List<String> attendanceGroupNameList = new ArrayList<>();
    /**
     * Flattened shifts for the selected group; their shiftSchedulingIds are sent in both the
     * duration and the submit bodies, and the shift TextView is built from them.
     */
    private List<ItemChooseLeaveShiftEntity> chooseList = new ArrayList<>();
    /**
     * Created on first use and reused, so its initial date and listener are set only once.
     */
    private LeaveDatePickerDialog mDateDialog;
    /**
     * "FIRSTHALF" or "SECONDHALF" mapped from the localized half-day label; null until a
     * fixed-mode date is picked.
     */
    private String beginDateHalfDay;
    private String endDateHalfDay;
    /**
     * Last eligibility response; only its group flag and group type are read here.
     */
    private LeaveFormCheckEntity leaveForm;
    /**
     * Last duration response; submit copies its day count into the body, or null if no duration
     * has arrived.
     */
    private LeaveDurationEntity durationData;
    /**
     * Reason text returned by the reason screen; submit resets it to an empty string when the
     * reason field is empty.
     */
    private String reason;
    private String outFormId;
    /**
     * Local picture paths chosen by the user, capped at 10 by the accessory click check and the
     * picker's max count.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Snapshot of pictureList handed to the uploader; cleared again once the upload reports back.
     */
    private ArrayList<String> uploadList = new ArrayList<>();
    /**
     * URLs of the pictures that uploaded successfully, serialized as a JSON array into the
     * attachment field.
     */
    private ArrayList<String> ossList = new ArrayList<>();
    /**
     * approvalList and ccList are replaced with what the web page returns at submit time; at least
     * one approver is required.
     */
    private List<JsResponseApprovalEntity> approvalList = new ArrayList<>();
    private List<JsResponseCcEntity> ccList = new ArrayList<>();
    /**
     * Set true when the no-shift-day tip is confirmed and reset to false by each new duration
     * response; while true, initSubmitBtnClick keeps the submit button disabled.
     */
    private boolean flag = false;

    public OutGoingApplicationFragment() {

    }

    /**
     * Uses an empty argument bundle; all form state comes from the cache, the server and user
     * input.
     */
    public static OutGoingApplicationFragment newInstance() {
        Bundle args = new Bundle();
        OutGoingApplicationFragment fragment = new OutGoingApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host is a BaseActivity; the cast then assumes that host
        // is specifically OutGoingApplicationActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (OutGoingApplicationActivity) getActivity();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are bound first because every init method touches them.
        // initView runs before initRequestCheck because it reads employeeId from the cache, and
        // that check sends employeeId. initHttpRequest creates the duration subscriber before any
        // picker can trigger a duration request.
        View view = inflater.inflate(R.layout.fragment_out_going_application, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initRequestCheck();
        initHttpRequest();
        initAdapter();
        initUpload();
        return view;
    }

    /**
     * Asks the server whether the employee belongs to an attendance group; the response decides
     * between the form and a rest tip, and sets the mode for the rest of the screen.
     */
    private void initRequestCheck() {
        checkSubscriber = new PageDataSubscriberOnNext<LeaveFormCheckEntity>() {
            @Override
            public void onNext(LeaveFormCheckEntity leaveFormCheckEntity) {
                leaveForm = leaveFormCheckEntity;
                // No group means the scroll form is hidden and only the tip layout with its
                // message is shown; nothing else is initialized in that case.
                if (leaveForm.isHasAttendanceGroup()) {
                    leaveLl.setVisibility(View.VISIBLE);
                    rlRest.setVisibility(View.GONE);
                    // The web page and department data load only when a group type is present,
                    // because the page URL includes shiftType.
                    if (!TextUtils.isEmpty(leaveForm.getAttendanceGroupType())) {
                        shiftType = leaveForm.getAttendanceGroupType();
                        // FIXED mode hides the group and shift rows, since those are only picked
                        // in SCHEDULING mode, and uses different start and end titles.
                        if ("FIXED".equals(leaveForm.getAttendanceGroupType())) {
                            applyOvertimeLlGroup.setVisibility(View.GONE);
                            applyOvertimeLlShift.setVisibility(View.GONE);
                            applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                            applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
                        } else if ("SCHEDULING".equals(leaveForm.getAttendanceGroupType())) {
                            applyOvertimeLlGroup.setVisibility(View.VISIBLE);
                            applyOvertimeLlShift.setVisibility(View.VISIBLE);
                            applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                            applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
                            // The SCHEDULING duration hint is the same text the duration response
                            // fills, with both {shiftNum} and {hourNum} set to "0".
                            applyOvertimeTvDuration.setHint(SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", "0").replace("{hourNum}", "0"));
                        }
                        // Called here, after shiftType is assigned, so the loaded URL carries the
                        // correct attendanceGroupType.
                        initWebView();
                        initDepartmentData();
                    }
                } else {
                    leaveLl.setVisibility(View.GONE);
                    rlRest.setVisibility(View.VISIBLE);
                    tvTip.setText(SAKIUtils.getLocalLanguage("O4MXEN"));
                }
            }
        };
        // The response is delivered to checkSubscriber on completion; employeeId must already be
        // set by initView.
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveFormCheck(new ServiceProgressSubscriber
                <>(checkSubscriber, MyApp.getApp()), employeeId);
    }


    /**
     * Creates the uploader once per view; its progress callback only logs, while success is
     * handled by the callback that submitUpload registers per submission.
     */
    private void initUpload() {
        ossService = new OssFilesService(MyApp.getApp());
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                //进度回调
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                //初始化成功
            }
        });
    }

    /**
     * Only builds the duration and submit subscribers; the requests that use them are sent later
     * from the pickers and from initSubmit.
     */
    private void initHttpRequest() {
        durationSubscriber = new PageDataSubscriberOnNext<LeaveDurationEntity>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(LeaveDurationEntity leaveDurationEntity) {
                durationData = leaveDurationEntity;
                if ("FIXED".equals(shiftType)) {
                    // FIXED shows the day count by putting getDurationDay into {number} of the
                    // FV8KVV text; initSubmitBtnClick later compares the field against that same
                    // text with "0" and "0.0".
                    applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", durationData.getDurationDay()));
                    applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                } else if ("SCHEDULING".equals(shiftType)) {
                    // Empty shift count or hour values fall back to "0", so an empty response
                    // still renders a complete sentence.
                    applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", !TextUtils.isEmpty(durationData.getShiftSize()) ? durationData.getShiftSize() : "0")
                            .replace("{hourNum}", !TextUtils.isEmpty(durationData.getDurationHour()) ? durationData.getDurationHour() : "0"));
                    applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                }
                // A new duration clears the blocking flag; if this response again lists days
                // without shifts, the tip dialog below lets the user set it once more.
                flag = false;
                String s = !TextUtils.isEmpty(durationData.getDurationDay()) ? durationData.getDurationDay() : "0";
                // Sends the day count to the page's getDurationFromNative as a quoted string
                // literal, using "0" when the response has none; the returned value is ignored.
                bridgeWebView.evaluateJavascript("javascript:getDurationFromNative('" + s + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // Re-evaluated here because the FIXED rule depends on the duration text that was
                // just written.
                initSubmitBtnClick();
                // Days in the range that have no shift are listed in a blocking dialog; confirming
                // it sets flag and disables submit.
                if (durationData.getNoShiftDayList() != null && durationData.getNoShiftDayList().size() > 0) {
                    initShowTipDialog(durationData.getNoShiftDayList());
                }
            }
        };

        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // The server result is taken to be the new form id as a String; it is passed to
                // OutgoingSubmitActivity under "formId".
                outFormId = (String) o;
                // Posted before the host finishes, so other screens subscribed to AmendSubmitEvent
                // can react to the new form.
                EventBus.getDefault().post(new AmendSubmitEvent());
                Intent intent = new Intent();
                intent.setClass(mContext, OutgoingSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId", outFormId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                mContext.finish();
            }
        };
    }

    /**
     * Wires the attachment list: tapping a picture opens the full-screen viewer, and tapping its
     * delete child removes it.
     */
    private void initAdapter() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryAdapter(pictureList, MyApp.getApp());
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView imageView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(mContext, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                // The whole path list and the tapped index go to the viewer so it can page through
                // every attachment.
                intent.putExtra("list", pictureList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // On API 22 and up the tapped icon is the shared element, named by its own
                    // path, which matches the name remapped on return below.
                    ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, imageView, pictureList.get(position));
                    startActivity(intent, activityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // Deletion is by value, so if the same path was added twice, List.remove drops
                    // its first occurrence.
                    String  s = (String) adapter.getItem(position);
                    pictureList.remove(s);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // On return from the viewer the host bundle carries the last viewed position; the
        // transition is remapped to the icon at that position under its path name, and the bundle
        // is cleared so the remap happens only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (mContext.getBundle() != null) {
                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        ImageView imageView = (ImageView) manager.findViewByPosition(position).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), imageView);
                        mContext.setBundle(null);
                    }
                }
            });
        }
    }

    /**
     * 获取预览照片的位置坐标返回
     *
     * @param event
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        // Guarded because the bound RecyclerView is null once the views are unbound while the
        // subscription is still active.
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView, so the subscribers only fire while
        // this fragment has a view.
        EventBus.getDefault().register(this);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        applyOvertimeTvTitle.setText(SAKIUtils.getLocalLanguage("WLAHU1"));
        applyOvertimeTvDuration.setHint(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", "0"));
        // Grey text colour marks the duration as not yet computed; the duration subscriber
        // switches it to the title colour.
        applyOvertimeTvDuration.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
        applyOvertimeTvReasonTitle.setText(SAKIUtils.getLocalLanguage("YFAC4F"));
        // Submit stays disabled until initSubmitBtnClick finds all required fields filled.
        applyOvertimeTvSubmit.setEnabled(false);
        applyOvertimeTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));
        // Captured once per view creation; a change of device time zone afterwards is not picked
        // up.
        timeZone = TimeZone.getDefault().getID();
        // Read from the app cache; initRequestCheck, the page URL and both request bodies use this
        // value.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        tvTip.setText(SAKIUtils.getLocalLanguage("O4MXEN"));
        applyOvertimeTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        applyOvertimeTvDurationTitle.setText(SAKIUtils.getLocalLanguage("YIHL5S"));
        applyOvertimeTvReasonTitle.setText(SAKIUtils.getLocalLanguage("YFAC4F"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        tvGroupTitle.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        tvShiftTitle.setText(SAKIUtils.getLocalLanguage("QSZ3ZK"));
        // The same localized text is used as the hint of every selectable field, and the date
        // logic writes it back as real text to reset a field; the checks elsewhere therefore treat
        // that text as "not chosen".
        applyOvertimeTvApartment.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        applyOvertimeTvStart.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        applyOvertimeTvEnd.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        applyOvertimeTvGroup.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        applyOvertimeTvShift.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        applyOvertimeTvReason.setHint(SAKIUtils.getLocalLanguage("57JEBO"));

    }

    /**
     * Configures and loads the approval template page, passing token, type OUTGOING, employeeId,
     * attendanceGroupType and language as query parameters, then registers the bridge handlers the
     * page calls.
     */
    private void initWebView() {
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);   //允许使用js脚本
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);  //允许js脚本自动打开窗口
        webSetting.setBlockNetworkImage(false);    //不阻止加载网络图片
        webSetting.setDomStorageEnabled(true);//开启dom支持
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true);//允许访问content URL
        webSetting.setAllowFileAccess(true);//设置可以访问文件
        // File URLs may not reach other files or other origins, even though file and content
        // access themselves are allowed.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.loadUrl("https://portal.example/workflow/template?token=" + token + "&type=OUTGOING&employeeId="+ employeeId + "&attendanceGroupType=" + shiftType + "&lang=" + language);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // The custom client resends departmentId after each page load, so a department chosen
        // before loading finished still reaches the page.
        bridgeWebView.setWebViewClient(new SelfWebViewClient(bridgeWebView));
        // The page calls "choose" to pick a person; the callback is kept in mFunction and answered
        // later by choosePerson. Types other than "approval" and "copy" still replace mFunction
        // but open no screen.
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mFunction = function;
                JsEntity entity = new Gson().fromJson(data, JsEntity.class);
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
     * Parses the cached employee crumb JSON and appends each entry's org id and crumb text to ids
     * and names at the same index.
     */
    @SuppressLint("NewApi")
    private void initDepartmentData() {
        String regionTxt = ACache.get(MyApp.getApp()).getAsString("employee_crumb");
        List<EmployeeCrumbEntity> list = new Gson().fromJson(regionTxt, new TypeToken<List<EmployeeCrumbEntity>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getOrgId());
                names.add(list.get(i).getCrumb());
            }
            // With exactly one department it is selected automatically and pushed to the page;
            // with several, the user must pick through initDepartmentDialog.
            if (1 == list.size()) {
                applyOvertimeTvApartment.setText(list.get(0).getCrumb());
                applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = list.get(0).getOrgId();
                // The page may not have finished loading yet; onPageFinished in SelfWebViewClient
                // sends the same id again, so it arrives either way.
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception during teardown is swallowed so that the unbind below still runs.
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                // The WebView is detached from its parent before being destroyed, and its clients
                // and JavaScript are switched off first so no callbacks reach this fragment during
                // destroy.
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
        // 解绑会清空绑定的控件，需在释放WebView之后进行
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that late upload callbacks see null and return instead of using a finished
        // activity.
        mContext = null;
    }

    /**
     * Bridge client that also forwards departmentId to the page once loading completes.
     */
    public class SelfWebViewClient extends BridgeWebViewClient {

        public SelfWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            // The super call keeps the bridge library's own page-finished handling, which the
            // registered handlers depend on.
            super.onPageFinished(view, url);
            if (bridgeWebView != null) {
                //在网页加载完成后，将部门id传到html
                if (!TextUtils.isEmpty(departmentId)) {
                    bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Single dispatcher for every tappable row, the submit button and the toolbar back icon.
     */
    @OnClick({R.id.apply_overtime_ll_accessory, R.id.apply_overtime_ll_apartment, R.id.apply_overtime_ll_end,
            R.id.apply_overtime_ll_reason, R.id.apply_overtime_ll_start, R.id.apply_overtime_tv_group,
            R.id.apply_overtime_tv_shift, R.id.apply_overtime_tv_submit, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_overtime_ll_accessory:
                // At 10 pictures a toast is shown and the picker is not opened; below that,
                // addAccessory limits how many more can be picked.
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("1JA755"));
                    return;
                }
                addAccessory();
                break;
            case R.id.apply_overtime_ll_apartment:
                initDepartmentDialog();
                break;
            case R.id.apply_overtime_ll_end:
                // FIXED uses the half-day date dialog and SCHEDULING the plain date picker; with
                // any other shiftType, including null before the check returns, the tap does
                // nothing.
                if ("FIXED".equals(shiftType)) {
                    initDateDialog("end");
                } else if ("SCHEDULING".equals(shiftType)) {
                    initDatePickerDialog("end");
                }
                break;
            case R.id.apply_overtime_ll_reason:
                // The reason screen gets type "outgoing" and the current reason; its result
                // returns through a ReasonEvent with that type to reason().
                Intent intent = new Intent(mContext, OvertimeReasonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "outgoing");
                bundle.putString("reason", reason);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.apply_overtime_ll_start:
                if ("FIXED".equals(shiftType)) {
                    initDateDialog("start");
                } else if ("SCHEDULING".equals(shiftType)) {
                    initDatePickerDialog("start");
                }
                break;
            case R.id.apply_overtime_tv_group:
                initAttendanceGroupDialog();
                break;
            case R.id.apply_overtime_tv_shift:
                // Shifts can be chosen only after a group and both dates are set; otherwise the
                // same toast as the empty group dialog is shown.
                if (TextUtils.isEmpty(attendanceGroupId) || beginDate == 0 || endDate == 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, ChooseLeaveShiftActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The current chooseList goes as JSON together with the group, BYSHIFT unit,
                    // OUTGOING type and both timestamps; the chosen shifts come back as a
                    // ChooseLeaveShiftEvent handled by getShiftList.
                    bundle1.putString("shiftList", new Gson().toJson(chooseList));
                    bundle1.putString("attendanceGroupId", attendanceGroupId);
                    bundle1.putString("unitType", "BYSHIFT");
                    bundle1.putString("type", "OUTGOING");
                    bundle1.putString("beginDate", String.valueOf(beginDate));
                    bundle1.putString("endDate", String.valueOf(endDate));
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
                break;
            case R.id.apply_overtime_tv_submit:
                // ButtonUtils filters rapid repeat taps on submit, so one tap sends one form.
                if (!ButtonUtils.isFastDoubleClick(R.id.apply_overtime_tv_submit)) {
                    initSubmit();
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The local reason here shadows the field and holds the displayed text; the
                // comparison with the hint texts decides whether anything was entered.
                String department = applyOvertimeTvApartment.getText().toString();
                String start = applyOvertimeTvStart.getText().toString();
                String end = applyOvertimeTvEnd.getText().toString();
                String reason = applyOvertimeTvReason.getText().toString();
                // Any department, date or reason differing from its hint text, or any attached
                // picture, leads to a confirmation dialog; an untouched form closes immediately.
                if ((!TextUtils.isEmpty(department) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(department)) ||
                        (!TextUtils.isEmpty(start) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(start)) ||
                        (!TextUtils.isEmpty(end) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(end)) ||
                        (!TextUtils.isEmpty(reason) && !SAKIUtils.getLocalLanguage("57JEBO").equals(reason)) ||
                        pictureList.size() > 0) {
                    initReturnDialog();
                } else {
                    mContext.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择考勤组
     */
    @SuppressLint("NewApi")
    private void initAttendanceGroupDialog() {
        // The list is empty until initRequestAttendanceAndShift has returned groups for the chosen
        // dates.
        if (attendanceGroupNameList == null || attendanceGroupNameList.size() == 0) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LB568O"));
            return;
        }
        // Preselects the group whose name matches the displayed text; with no match the first
        // entry is used, and with duplicate names the last match wins.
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
            public void onOptionPicked(int position, String option) {
                // The ids and names lists share indexes, so position selects the matching id
                // below.
                applyOvertimeTvGroup.setText(attendanceGroupNameList.get(position));
                applyOvertimeTvGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                if ("SCHEDULING".equals(shiftType)) {
                    // Only when a different group is picked are the shown shifts and duration
                    // wiped, so re-picking the same group keeps the duration text.
                    if (!attendanceGroupId.equals(attendanceGroupIdList.get(position))) {
                        applyOvertimeTvShift.setText("");
                        chooseList.clear();
                        applyOvertimeTvDuration.setText("");
                    }
                }
                attendanceGroupId = attendanceGroupIdList.get(position);
                attendanceGroupName = attendanceGroupNameList.get(position);
                // chooseList is rebuilt with every shift of every day of the picked group, each
                // created with its last flag set to true.
                chooseList.clear();
                for (int i = 0; i < shiftInfoList.size(); i++) {
                    if (attendanceGroupId.equals(shiftInfoList.get(i).getAttendanceGroupId())) {
                        for (int j = 0; j < shiftInfoList.get(i).getDayShiftVoList().size(); j++) {
                            for (int k = 0; k < shiftInfoList.get(i).getDayShiftVoList().get(j).getShiftVoList().size(); k++) {
                                ItemChooseLeaveShiftEntity entity = new ItemChooseLeaveShiftEntity(shiftInfoList.get(i).getDayShiftVoList().get(j).getShiftVoList().get(k).getShortName(),
                                        shiftInfoList.get(i).getDayShiftVoList().get(j).getShiftVoList().get(k).getShiftSchedulingId(),
                                        shiftInfoList.get(i).getDayShiftVoList().get(j).getShiftVoList().get(k).getTo_work_time(),
                                        shiftInfoList.get(i).getDayShiftVoList().get(j).getShiftVoList().get(k).getOff_work_time(),
                                        shiftInfoList.get(i).getDayShiftVoList().get(j).getSchedulingDate(), true);
                                chooseList.add(entity);
                            }
                        }
                    }
                }
                // Only shifts with date, short name, start and end all present are shown; the
                // start and end values are parsed as ints for DateUtil.getTime, so a non-numeric
                // value throws here.
                List<String> timeList = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    if (!TextUtils.isEmpty(chooseList.get(i).getSchedulingDate()) && !TextUtils.isEmpty(chooseList.get(i).getShortName()) &&
                            !TextUtils.isEmpty(chooseList.get(i).getTo_work_time()) && !TextUtils.isEmpty(chooseList.get(i).getOff_work_time())) {
                        timeList.add(DateUtil.getDate(chooseList.get(i).getSchedulingDate())
                                + " " + chooseList.get(i).getShortName()
                                + " " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getTo_work_time()))
                                + " - " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getOff_work_time())));
                    }
                }
                // One line per shift, so the field lists all shifts of the group in day order.
                applyOvertimeTvShift.setText(TextUtils.join("\n", timeList));
                bridgeWebView.evaluateJavascript("javascript:getAttendanceGroupIdFromNative('" + attendanceGroupId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // Recomputes the duration for the new group and shifts; in SCHEDULING mode
                // initDuration skips the request if chooseList ended up empty.
                initRequestDuration();
            }
        });
        picker.show();
    }


    /**
     * 返回确认弹窗
     */
    private void initReturnDialog() {
        // Uses the base fragment's _mActivity as the dialog context; confirming finishes the host
        // and loses the form, cancelling just closes the dialog.
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("3A94SZ"));
        TextView mCancelView = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView mConfirmView = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        mCancelView.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        mConfirmView.setText(SAKIUtils.getLocalLanguage("D691JW"));
        //点击确定退出
        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        //点击取消
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Subscribe
    public void getShiftList(ChooseLeaveShiftEvent event) {
        // Only events typed "ChooseShift" replace the selection; the payload is a JSON array of
        // ItemChooseLeaveShiftEntity.
        if ("ChooseShift".equals(event.getType())) {
            chooseList.clear();
            chooseList.addAll((ArrayList<ItemChooseLeaveShiftEntity>) new Gson().fromJson(event.getData(),
                    new TypeToken<ArrayList<ItemChooseLeaveShiftEntity>>() {
                    }.getType()));
            List<String> timeList = new ArrayList<>();
            timeList.clear();
            for (int i = 0; i < chooseList.size(); i++) {
                // Unlike the group paths, this list is not filtered for empty fields, so each
                // returned shift needs numeric start and end values.
                timeList.add(DateUtil.getDate(chooseList.get(i).getSchedulingDate())
                        + " " + chooseList.get(i).getShortName()
                        + " " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getTo_work_time()))
                        + " - " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getOff_work_time()))
                );
            }
            applyOvertimeTvShift.setText(TextUtils.join("\n", timeList));
            // The old duration is cleared before the button check and the new request, so a stale
            // value is never shown for the new shifts.
            applyOvertimeTvDuration.setText("");
            initSubmitBtnClick();
            initDuration();
        }
    }

    @SuppressLint("NewApi")
    private void initSubmit() {
        // Checked before asking the page, and again inside the callback.
        if (TextUtils.isEmpty(departmentId)) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("E2N4SB"));
            return;
        }
        // Asks the page for its selected approvers and copy recipients; the callback runs after
        // the script returns, and all remaining validation and the post happen inside it.
        bridgeWebView.evaluateJavascript("javascript:giveNativeSelectedList()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    Gson gson = new GsonBuilder()
                            .disableHtmlEscaping()
                            .setPrettyPrinting()
                            .create();
                    // The literal text "null" is what comes back when the script returns nothing,
                    // so it gets its own toast.
                    if ("null".equals(value)) {
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    if (StringUtils.isEmpty(value)) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("K6N9Q7"));
                        return;
                    }
                    // The WebView hands back the script result as a JSON string literal, so the
                    // payload arrives quoted and escaped. Decoding it as a JSON string leaves raw
                    // JSON: "{\"ccList\":[]}" becomes {"ccList":[]}.
                    String substring = gson.fromJson(value, String.class);
                    Log.e("data", substring);
                    JsResponseEntity entity = gson.fromJson(substring, JsResponseEntity.class);
                    // The approver list must hold at least one entry; the copy list may be null or
                    // empty.
                    approvalList = entity.getApproverList();
                    Log.e("approval", String.valueOf(approvalList));
                    ccList = entity.getCcList();
                    if (approvalList == null || approvalList.size() <= 0) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("K6N9Q7"));
                        return;
                    }
                    if (TextUtils.isEmpty(departmentId)) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("E2N4SB"));
                        return;
                    }
                    // An empty reason field resets the field to an empty string, so a reason
                    // cleared on screen is not sent.
                    if (TextUtils.isEmpty(applyOvertimeTvReason.getText().toString())) {
                        reason = "";
                    }
                    LeaveRequstBody body = new LeaveRequstBody();
                    body.setOrgId(departmentId);
                    body.setEmployeeId(employeeId);
                    body.setBeginDate(beginDate);
                    body.setBeginDateHalfDay(beginDateHalfDay);
                    body.setEndDate(endDate);
                    body.setEndDateHalfDay(endDateHalfDay);
                    // The day count of the last duration response, or null if none has arrived.
                    body.setDuration(durationData != null ? durationData.getDurationDay() : null);
                    body.setReason(reason);
                    // The outgoing unit is always BYSHIFT here, matching the duration request.
                    body.setOutgoingUnit("BYSHIFT");
                    body.setAttendanceGroupType(shiftType);
                    body.setAttendanceGroupId(attendanceGroupId);
                    body.setAttendanceGroupName(attendanceGroupName);
                    // Shift ids are sent in chooseList order; with no shifts chosen the list is
                    // empty.
                    List<String> shiftSchedulingList = new ArrayList<>();
                    for (int i = 0; i < chooseList.size(); i++) {
                        shiftSchedulingList.add(chooseList.get(i).getShiftSchedulingId());
                    }
                    body.setShiftSchedulingIdList(shiftSchedulingList);
                    body.setTimeZone(timeZone);
                    // Empty attachment for the no-picture path; submitUpload overwrites it with
                    // the uploaded URL list.
                    body.setAttachment("");
                    //审批人
                    List<ApproverListBean> approverListBeans = new ArrayList<>();
                    // Only employee id and sort order are copied for each approver.
                    for (int i = 0; i < approvalList.size(); i++) {
                        ApproverListBean bean = new ApproverListBean();
                        bean.setEmployee_id(approvalList.get(i).getEmployee_id());
                        bean.setSort_order(approvalList.get(i).getSort_order());
                        approverListBeans.add(bean);
                    }
                    body.setApproverList(approverListBeans);
                    //抄送人
                    List<CcListBean> ccListBeans = new ArrayList<>();
                    // The null check sits in the loop condition, so a missing copy list yields an
                    // empty ccList in the body.
                    for (int i = 0; ccList != null && i < ccList.size(); i++) {
                        CcListBean bean = new CcListBean();
                        bean.setEmployee_id(ccList.get(i).getEmployee_id());
                        ccListBeans.add(bean);
                    }
                    body.setCcList(ccListBeans);
                    // Without pictures the body is posted straight away; otherwise submitUpload
                    // posts it after the upload finishes.
                    if (pictureList.size() == 0) {
                        String fileJson = gson.toJson(body);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                                , fileJson);
                        Log.e("requestBody", fileJson);
                        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).postOutForm(new ProgressSubscriber
                                (subscriber, MyApp.getApp()), requestBody);
                    } else {
                        submitUpload(gson,body);
                    }
                } catch (Exception e) {
                    LogUtil.d("=====提交外出报错=====");
                }
            }
        });
    }

    /**
     * Uploads a snapshot of pictureList, then posts the form with the URLs that succeeded;
     * failures are counted in a toast but do not stop the submission.
     */
    private void submitUpload(Gson gson,LeaveRequstBody body) {
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        uploadList.clear();
        uploadList.addAll(pictureList);
        // Returns before creating a progress dialog when the host is already gone.
        if (mContext == null) {
            return;
        }
        mProgressDialogHandler = ProgressDialogHandler.getInstance(MyApp.getApp(), this,
                true);
        showProgressDialog();
        // The success callback is registered right after the upload call and is the only path that
        // posts the form with attachments.
        ossService.ossUpload(uploadList);
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> list) {
                //返回oss数据
                Log.d("返回oss数据", list.toString());
                // Splits results by their success flag; for example 3 pictures with 1 failure
                // shows the toast with {number} set to 1 and sends a 2-entry URL array.
                List<String> errlist = new ArrayList<>();
                List<String> urllist = new ArrayList<>();
                if (list != null) {
                    for (OssEntity entity : list) {
                        if (!entity.isSuccessed()) {
                            errlist.add(entity.getUrl());
                            continue;
                        }
                        urllist.add(entity.getUrl());
                    }
                }
                if (errlist.size() != 0) {
                    //有上传失败的文件
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(errlist.size())));
                }
                ossList.clear();
                ossList.addAll(urllist);
                uploadList.clear();
                Gson g = new Gson();
                String listJson = g.toJson(ossList);
                // The attachment is a JSON array string of URLs nested inside the body's JSON, not
                // a JSON array field.
                body.setAttachment(listJson);
                String fileJson = gson.toJson(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                        , fileJson);
                Log.e("requestBody", fileJson);
                // Closed before posting; the post then shows its own progress through
                // ServiceProgressSubscriber.
                dismissProgressDialog();
                AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).postOutForm(new ServiceProgressSubscriber
                        (subscriber, MyApp.getApp()), requestBody);
            }
        });
    }

    /**
     * The picker may return only as many pictures as still fit under 10; for example with 7
     * attached it allows 3.
     */
    private void addAccessory() {
        SelectPictureUtils selectPictureUtils = new SelectPictureUtils(mContext, false);
        selectPictureUtils.setMaxCount(10 - pictureList.size());
        selectPictureUtils.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String path) {
                LogUtil.d("拍照返回==" + path);
                pictureList.add(path);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void gallery(List<String> selectPhotos) {
                pictureList.addAll(selectPhotos);
                LogUtil.d("选择照片返回==" + selectPhotos.toString());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择部门
     */
    private void initDepartmentDialog() {
        // Returns silently when no crumbs were cached, so the department row does nothing.
        if (names == null || names.size() == 0) {
            return;
        }
        // Preselects the displayed department, defaulting to the first entry; with duplicate names
        // the last match wins.
        int index = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(applyOvertimeTvApartment.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, names);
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
            public void onOptionPicked(int position, String option) {
                applyOvertimeTvApartment.setText(names.get(position));
                applyOvertimeTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // ids and names are filled together in initDepartmentData, so the same index gives
                // the org id of the chosen name.
                departmentId = ids.get(position);
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // Department is one of the required fields, so the button state is re-evaluated
                // right away.
                initSubmitBtnClick();
            }
        });
        picker.show();
    }

    /**
     * FIXED-mode date and half-day dialog; the submit button is greyed while the dialog is open
     * and re-evaluated after a pick.
     */
    private void initDateDialog(final String type) {
        applyOvertimeTvSubmit.setEnabled(false);
        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        mClickTimeType = type;
        // The listener is attached only on first creation, which is why it reads mClickTimeType
        // rather than the type argument.
        if (mDateDialog == null) {
            mDateDialog = new LeaveDatePickerDialog(mContext);
            Calendar c = Calendar.getInstance();
            mDateDialog.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), SAKIUtils.getLocalLanguage("ILKP41"));
            mDateDialog.setBirthdayListener(new LeaveDatePickerDialog.OnDatePickListener() {
                @Override
                public void onClick(String year, String month, String day, String halfDay) {
                    // A pick missing any of year, month, day or half-day changes nothing.
                    if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day) || TextUtils.isEmpty(halfDay)) {
                        return;
                    }
                    applyOvertimeTvDuration.setText("");
                    // Month and day are zero-padded, so 3 and 7 become "03" and "07", giving the
                    // display form year/MM/DD plus the half-day label.
                    int mt = Integer.parseInt(month);
                    if (mt < 10) {
                        month = "0" + month;
                    } else {
                        month = "" + mt;
                    }
                    int i = Integer.parseInt(day);
                    if (i < 10) {
                        day = "0" + day;
                    } else {
                        day = "" + i;
                    }
                    String date = year + "/" + month + "/" + day + " " + halfDay;
                    if (mClickTimeType.equals("start")) {
                        // The timestamp is the selected day at midnight; the half-day choice
                        // travels separately in beginDateHalfDay.
                        String startDate = year + "-" + month + "-" + day + " 00:00:00";
                        beginDate = TimeUtils.string2Milliseconds(startDate);
                        // The half-day label is compared with the two localized labels; any other
                        // label leaves the previous half-day value unchanged.
                        if (halfDay.equals(SAKIUtils.getLocalLanguage("ILKP41"))) {
                            beginDateHalfDay = "FIRSTHALF";
                        } else if (halfDay.equals(SAKIUtils.getLocalLanguage("T6WGLX"))) {
                            beginDateHalfDay = "SECONDHALF";
                        }
                        applyOvertimeTvStart.setText(date);
                        applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        // A start after the set end resets the end field to the hint text, while
                        // endDate keeps its old value.
                        if (endDate != 0 && endDate < beginDate) {
                            applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        } else {
                            if (endDate == beginDate) {
                                // On the same day, a second-half start with a first-half end is an
                                // inverted range, so the end is reset as well.
                                if (beginDateHalfDay.equals("SECONDHALF") && endDateHalfDay.equals("FIRSTHALF")) {
                                    applyOvertimeTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                                    applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                                }
                            }
                        }
                    } else if (mClickTimeType.equals("end")) {
                        String startDate = year + "-" + month + "-" + day + " 00:00:00";
                        endDate = TimeUtils.string2Milliseconds(startDate);
                        if (halfDay.equals(SAKIUtils.getLocalLanguage("ILKP41"))) {
                            endDateHalfDay = "FIRSTHALF";
                        } else if (halfDay.equals(SAKIUtils.getLocalLanguage("T6WGLX"))) {
                            endDateHalfDay = "SECONDHALF";
                        }
                        applyOvertimeTvEnd.setText(date);
                        applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        // An end before the start resets the start field; while beginDate is still
                        // 0 this does not happen for any date after the epoch.
                        if (endDate < beginDate) {
                            applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        } else {
                            if (endDate == beginDate) {
                                if (beginDateHalfDay.equals("SECONDHALF") && endDateHalfDay.equals("FIRSTHALF")) {
                                    applyOvertimeTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                                    applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                                }
                            }
                        }
                    }
                    initSubmitBtnClick();
                    // Shift data depends on the date range, so SCHEDULING mode refetches groups
                    // and shifts before the duration request.
                    if (shiftType.equals("SCHEDULING")) {
                        initRequestAttendanceAndShift();
                    }
                    initRequestDuration();
                }
            });
        }
        mDateDialog.show();
    }


    /**
     * SCHEDULING-mode date picker, created fresh on each tap and limited to years 1950 to 2100.
     */
    private void initDatePickerDialog(final String type) {
        applyOvertimeTvSubmit.setEnabled(false);
        applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
        applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        mClickTimeType = type;
        DatePicker picker = new DatePicker(mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar c = Calendar.getInstance();
        picker.setResetWhileWheel(false);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Preselects the date already shown in the field by splitting "year/month/day"; a parse
        // failure keeps today's date.
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(applyOvertimeTvStart.getText().toString())
                    && !applyOvertimeTvStart.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                String time = applyOvertimeTvStart.getText().toString();
                if (time.contains("/")) {
                    try {
                        String[] timeArr = time.split("/");
                        picker.setSelectedItem(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
                    } catch (Exception e) {
                    }
                }
            } else {
                picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            }
        } else if ("end".equals(type)) {
            if (!StringUtils.isEmpty(applyOvertimeTvEnd.getText().toString())
                    && !applyOvertimeTvEnd.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                String time = applyOvertimeTvEnd.getText().toString();
                if (time.contains("/")) {
                    try {
                        String[] timeArr = time.split("/");
                        picker.setSelectedItem(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
                    } catch (Exception e) {

                    }
                }
            } else {
                // An empty end field starts at the chosen start date, which keeps the end picker
                // near the start.
                if (!StringUtils.isEmpty(applyOvertimeTvStart.getText().toString())
                        && !applyOvertimeTvStart.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                    String time = applyOvertimeTvStart.getText().toString();
                    if (time.contains("/")) {
                        try {
                            String[] timeArr = time.split("/");
                            picker.setSelectedItem(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
                        } catch (Exception e) {

                        }
                    }
                } else {
                    picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
                    return;
                }
                // Any new date invalidates the group, shift list and duration in SCHEDULING mode,
                // because all of them depend on the range.
                if ("SCHEDULING".equals(shiftType)) {
                    attendanceGroupName = "";
                    attendanceGroupId = "";
                    shiftInfoList.clear();
                    attendanceGroupIdList.clear();
                    attendanceGroupNameList.clear();
                    applyOvertimeTvGroup.setText("");
                    applyOvertimeTvShift.setText("");
                    chooseList.clear();
                    applyOvertimeTvDuration.setText("");
                }
                int mt = Integer.parseInt(month);
                if (mt < 10) {
                    month = "0" + mt;
                } else {
                    month = "" + mt;
                }
                int i = Integer.parseInt(day);
                if (i < 10) {
                    day = "0" + i;
                } else {
                    day = "" + i;
                }
                // No half-day part in this mode; the field shows year/MM/DD only.
                String date = year + "/" + month + "/" + day;
                if (mClickTimeType.equals("start")) {
                    String startDate = year + "-" + month + "-" + day + " 00:00:00";
                    beginDate = TimeUtils.string2Milliseconds(startDate);
                    applyOvertimeTvStart.setText(date);
                    applyOvertimeTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    if (endDate != 0 && endDate < beginDate) {
                        // Unlike the fixed dialog, an inverted range clears the other field to
                        // empty text; the stale timestamp is kept.
                        applyOvertimeTvEnd.setText("");
                    }
                } else if (mClickTimeType.equals("end")) {
                    String startDate = year + "-" + month + "-" + day + " 00:00:00";
                    endDate = TimeUtils.string2Milliseconds(startDate);
                    applyOvertimeTvEnd.setText(date);
                    applyOvertimeTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    if (endDate < beginDate) {
                        applyOvertimeTvStart.setText("");
                    }
                }
                if (shiftType.equals("SCHEDULING")) {
                    initRequestAttendanceAndShift();
                }
                // Right after the reset above, attendanceGroupId is empty, so in SCHEDULING mode
                // initDuration returns without a request; the duration is requested again once a
                // group and shifts are set.
                initRequestDuration();
            }
        });
        picker.show();
    }

    /**
     * Loads the attendance groups and shifts for the chosen range; a single group is selected and
     * expanded automatically, several are left for initAttendanceGroupDialog.
     */
    private void initRequestAttendanceAndShift() {
        PageDataSubscriberOnNext<List<AttendanceShiftEntity>> subscriber1 = new PageDataSubscriberOnNext<List<AttendanceShiftEntity>>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(List<AttendanceShiftEntity> attendanceShiftEntities) {
                // All three lists are cleared first, so a null response leaves no groups, and the
                // group dialog then shows its empty toast.
                shiftInfoList.clear();
                attendanceGroupIdList.clear();
                attendanceGroupNameList.clear();
                if (attendanceShiftEntities != null) {
                    shiftInfoList.addAll(attendanceShiftEntities);
                }
                for (int i = 0; i < shiftInfoList.size(); i++) {
                    attendanceGroupIdList.add(shiftInfoList.get(i).getAttendanceGroupId());
                    attendanceGroupNameList.add(shiftInfoList.get(i).getAttendanceGroupName());
                }
                // With exactly one group, the group, its shifts and the duration are filled
                // without user input, and the page receives the group id.
                if (shiftInfoList.size() == 1) {
                    attendanceGroupId = shiftInfoList.get(0).getAttendanceGroupId();
                    attendanceGroupName = shiftInfoList.get(0).getAttendanceGroupName();
                    applyOvertimeTvGroup.setText(shiftInfoList.get(0).getAttendanceGroupName());
                    bridgeWebView.evaluateJavascript("javascript:getAttendanceGroupIdFromNative('" + attendanceGroupId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                    chooseList.clear();
                    for (int i = 0; i < shiftInfoList.get(0).getDayShiftVoList().size(); i++) {
                        for (int j = 0; j < shiftInfoList.get(0).getDayShiftVoList().get(i).getShiftVoList().size(); j++) {
                            ItemChooseLeaveShiftEntity entity = new ItemChooseLeaveShiftEntity(shiftInfoList.get(0).getDayShiftVoList().get(i).getShiftVoList().get(j).getShortName(),
                                    shiftInfoList.get(0).getDayShiftVoList().get(i).getShiftVoList().get(j).getShiftSchedulingId(),
                                    shiftInfoList.get(0).getDayShiftVoList().get(i).getShiftVoList().get(j).getTo_work_time(),
                                    shiftInfoList.get(0).getDayShiftVoList().get(i).getShiftVoList().get(j).getOff_work_time(),
                                    shiftInfoList.get(0).getDayShiftVoList().get(i).getSchedulingDate(), true);
                            chooseList.add(entity);
                        }
                    }
                    List<String> timeList = new ArrayList<>();
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (!TextUtils.isEmpty(chooseList.get(i).getSchedulingDate()) && !TextUtils.isEmpty(chooseList.get(i).getShortName()) &&
                                !TextUtils.isEmpty(chooseList.get(i).getTo_work_time()) && !TextUtils.isEmpty(chooseList.get(i).getOff_work_time())) {
                            timeList.add(DateUtil.getDate(chooseList.get(i).getSchedulingDate())
                                    + " " + chooseList.get(i).getShortName()
                                    + " " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getTo_work_time()))
                                    + " - " + DateUtil.getTime(Integer.parseInt(chooseList.get(i).getOff_work_time())));
                        }
                    }
                    applyOvertimeTvShift.setText(TextUtils.join("\n", timeList));
                    // Runs only in the single-group case; with several groups, the duration waits
                    // for the user's pick.
                    initDuration();
                }
            }
        };

        // The request is sent only when both date fields hold a real date rather than empty or
        // hint text.
        if (!TextUtils.isEmpty(applyOvertimeTvStart.getText().toString()) &&
                !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvStart.getText().toString()) && !TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString())
                && !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvEnd.getText().toString())) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getOutGoingAttendanceAndShiftInfo(new ServiceProgressSubscriber
                    (subscriber1, mContext), String.valueOf(beginDate), String.valueOf(endDate), employeeId);
        }
    }

    /**
     * Thin alias; every caller ends up in initDuration.
     */
    private void initRequestDuration() {
        initDuration();
    }

    /**
     * Requests the duration once both dates are shown; SCHEDULING mode also needs a group and at
     * least one shift, while FIXED mode sends whatever group id is set, possibly null.
     */
    private void initDuration() {
        if (!TextUtils.isEmpty(applyOvertimeTvStart.getText().toString())
                && !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvStart.getText().toString())
                && !TextUtils.isEmpty(applyOvertimeTvEnd.getText().toString())
                && !SAKIUtils.getLocalLanguage("FJFLNX").equals(applyOvertimeTvEnd.getText().toString())) {
            OutGoingRequestDurationBody body = new OutGoingRequestDurationBody();
            body.setBeginDate(beginDate);
            body.setEndDate(endDate);
            body.setBeginDateHalfDay(beginDateHalfDay);
            body.setEndDateHalfDay(endDateHalfDay);
            body.setEmployeeId(employeeId);
            body.setAttendanceGroupType(shiftType);
            body.setAttendanceGroupId(attendanceGroupId);
            body.setOutgoingUnit("BYSHIFT");
            body.setTimeZone(timeZone);
            // Shift ids in chooseList order, the same list the submit body uses.
            List<String> shiftList = new ArrayList<>();
            for (int i = 0; i < chooseList.size(); i++) {
                shiftList.add(chooseList.get(i).getShiftSchedulingId());
            }
            body.setShiftSchedulingIdList(shiftList);
            Gson gson = new Gson();
            String sn = gson.toJson(body);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                    , sn);
            // This check runs after the body is built, so in SCHEDULING mode a missing group or
            // shift list just drops the request.
            if ("SCHEDULING".equals(shiftType)) {
                if (TextUtils.isEmpty(attendanceGroupId) || chooseList.size() == 0) {
                    return;
                }
            }
            AmendDataHttpRequest.getInstance(MyApp.getApp()).postOutGoingDurationNew(new ServiceProgressSubscriber
                    (durationSubscriber, mContext), requestBody);
        }
    }

    /**
     * Lists the days without a shift as month and day; for example 8 days show the first five,
     * comma-joined, then "..." and the UGOQHO text with {day} set to 8.
     */
    private void initShowTipDialog(List<String> noShiftDayList) {
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < noShiftDayList.size(); i++) {
            dateList.add(DateUtil.getMonthAndDay(noShiftDayList.get(i)));
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_schedule_tip, null, false);
        // Not cancelable, so the only way out is the confirm button, which sets the blocking flag.
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(inflate))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView confirm = (TextView) inflate.findViewById(R.id.dialog_tv_confirm);
        TextView tip = (TextView) inflate.findViewById(R.id.dialog_tv_tip);
        TextView title = (TextView) inflate.findViewById(R.id.dialog_tv_title);
        TextView date = (TextView) inflate.findViewById(R.id.dialog_tv_date);
        if (dateList.size() > 5) {
            List<String> str = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                str.add(dateList.get(i));
            }
            String text = TextUtils.join(",", str);
            date.setText(text + "..." + SAKIUtils.getLocalLanguage("UGOQHO").replace("{day}", dateList.size() + ""));
        } else {
            String text = TextUtils.join(",", dateList);
            date.setText(text);
        }
        title.setText(SAKIUtils.getLocalLanguage("I9XM4P"));
        tip.setText(SAKIUtils.getLocalLanguage("H4TNJA"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                flag = true;
                initSubmitBtnClick();
            }
        });
        dialog.show();
    }

    /**
     * Only reasons typed "outgoing" are taken; both the displayed text and the reason field are
     * updated.
     */
    @Subscribe
    public void reason(ReasonEvent event) {
        if (event.getType().equals("outgoing")) {
            applyOvertimeTvReason.setText(event.getReason());
            applyOvertimeTvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            reason = event.getReason();
        }
    }

    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        // Wraps the picked employee's id, display name and avatar and hands its string form to the
        // page through mFunction; the approval and copy branches send the same payload.
        JsDataEntity entity = new JsDataEntity();
        CodeDataEntity code = new CodeDataEntity();
        code.setId(event.getId());
        code.setDisplayName(event.getName());
        code.setAvatar(event.getAvatar());
        entity.setData(code);
        if ("approval".equals(event.getType())) {
            mFunction.onCallBack(entity.toString());
        } else if ("copy".equals(event.getType())) {
            mFunction.onCallBack(entity.toString());
        }
    }

    /**
     * Runs on the main thread. DIMISSION shows the message in a dialog, and LeaveDate in
     * SCHEDULING mode clears both dates back to 0 along with every group, shift and duration
     * value, then re-evaluates the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("DIMISSION".equals(event.getType())) {
            initDialog(event.getMsg());
        } else if ("LeaveDate".equals(event.getType())) {
            if ("SCHEDULING".equals(shiftType)) {
                applyOvertimeTvStart.setText("");
                beginDate = 0;
                applyOvertimeTvEnd.setText("");
                endDate = 0;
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
        }
    }

    private void initDialog(String msg) {
        // Single-button dialog that only shows the given message and closes on confirm.
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(msg);
        TextView mConfirmView = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        mConfirmView.setText(SAKIUtils.getLocalLanguage("D691JW"));
        //点击确定关闭
        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Recomputes whether submit is allowed from the displayed texts alone; a field counts as
     * filled when it is non-empty and differs from its hint text.
     */
    private void initSubmitBtnClick() {
        String department = applyOvertimeTvApartment.getText().toString();
        String start = applyOvertimeTvStart.getText().toString();
        String end = applyOvertimeTvEnd.getText().toString();
        String duration = applyOvertimeTvDuration.getText().toString();
        String group = applyOvertimeTvGroup.getText().toString();
        String shift = applyOvertimeTvShift.getText().toString();
        // SCHEDULING needs department, both dates, group and shifts, and flag false; the duration
        // text is not checked in this mode.
        if ("SCHEDULING".equals(shiftType)) {
            if ((!TextUtils.isEmpty(department) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(department)) &&
                    !TextUtils.isEmpty(start) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(start)) &&
                    !TextUtils.isEmpty(end) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(end)) &&
                    !TextUtils.isEmpty(group) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(group)) &&
                    !TextUtils.isEmpty(shift) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(shift)) &&
                    !flag)) {
                applyOvertimeTvSubmit.setEnabled(true);
                applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                applyOvertimeTvSubmit.setEnabled(false);
                applyOvertimeTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                applyOvertimeTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        } else {
            // FIXED and any other mode need department, both dates and a duration that differs
            // from the FV8KVV text with "0" and with "0.0", so a zero-day result keeps submit
            // disabled.
            if ((!TextUtils.isEmpty(department) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(department)) &&
                    !TextUtils.isEmpty(start) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(start)) &&
                    !TextUtils.isEmpty(end) && !(SAKIUtils.getLocalLanguage("FJFLNX").equals(end)) &&
                    !TextUtils.isEmpty(duration) && !(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", "0").equals(duration)) &&
                    !(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", "0.0").equals(duration)) &&
                    !flag)) {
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
     * 显示progressDialog
     */
    public void showProgressDialog() {
        // Does nothing without a handler; submitUpload creates one just before calling this.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Cancelling the progress dialog does not stop an upload or post.
     */
    @Override
    public void onCancelProgress() {
    }

    /**
     * 关闭progressDialog
     */
    public void dismissProgressDialog() {
        // The handler is dropped after dismissing, so each upload needs a new one from
        // submitUpload.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }
}
