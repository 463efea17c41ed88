/*
 * Runs a form for requesting an amendment to a missed clock-in or clock-out. On creation it asks
 * the server, in two independent calls, whether the employee belongs to an attendance group and
 * whether their schedule is SCHEDULING or FIXED; the schedule answer triggers initView, which
 * prefills department, date, period, time and shift. An embedded bridge web page collects
 * approvers and copy recipients, and the fragment pushes department and attendance-group ids into
 * it through JavaScript. Each field change calls initSubmitBtnClick to recompute whether submit is
 * enabled. On submit the approver list is read back from the page, attached pictures are uploaded
 * first when present, the request is posted, and success opens AmendSubmitActivity with the
 * returned form id.
 */
package com.mellevel.bipolite.fragment.quick_in.amend;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.quick_in.AmendSubmitActivity;
import com.mellevel.bipolite.adapter.AccessoryAdapter;
import com.mellevel.bipolite.entity.AmendRequstBody;
import com.mellevel.bipolite.entity.ApproverListBean;
import com.mellevel.bipolite.entity.CcListBean;
import com.mellevel.bipolite.entity.CodeDataEntity;
import com.mellevel.bipolite.entity.JsDataEntity;
import com.mellevel.bipolite.entity.JsResponseApprovalEntity;
import com.mellevel.bipolite.entity.JsResponseCcEntity;
import com.mellevel.bipolite.entity.JsResponseEntity;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.CalendarEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.bean.AttendanceCheckEntity;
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
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.TimePicker;
import com.mellevel.bipolite.widget.picker.date_picker.TimePickerDialog;
import com.mellevel.bipolite.widget.pickerview.builder.OptionsPickerBuilder;
import com.mellevel.bipolite.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.mellevel.bipolite.widget.pickerview.listener.OnOptionsSelectListener;
import com.mellevel.bipolite.widget.pickerview.view.OptionsPickerView;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.progress.ProgressDialogHandler;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProgressCancelListener so it can be handed to ProgressDialogHandler.getInstance in
 * submitUpload; the listener method is empty, so cancelling the dialog does not touch the upload
 * or the pending post.
 */
public class AmendFragment extends BaseChildFragment implements ProgressCancelListener {


    /**
     * Bundle keys; newInstance writes DATE, PERIOD, TIME, SHIFT_ID and AMEND_TYPE, and onCreate
     * reads the same five back.
     */
    public static final String  DATE            = "date";
    public static final String  PERIOD          = "period";
    public static final String  TIME            = "time";
    public static final String  SHIFT_ID          = "shiftId";
    public static final String  AMEND_TYPE          = "amendType";
    public static final String  REASON          = "reason";
    public static final String  TYPE            = "type";
    @BindView(R.id.ns_layout)
    NestedScrollView       nsLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout         rlEmpty;
    @BindView(R.id.tv_tip)
    DefinedTextView        tvTip;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView              toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView               toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView               toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar                toolbar;
    @BindView(R.id.tv_apply_department)
    TextView               tvApplyDepartment;
    @BindView(R.id.amend_tv_apartment)
    TextView               amendTvApartment;
    @BindView(R.id.amend_ll_apartment)
    LinearLayout           amendLlApartment;
    @BindView(R.id.tv_amend_date)
    TextView               tvAmendDate;
    @BindView(R.id.amend_tv_date)
    TextView               amendTvDate;
    @BindView(R.id.amend_ll_date)
    LinearLayout           amendLlDate;
    @BindView(R.id.tv_amend_time_frame)
    TextView               tvAmendTimeFrame;
    @BindView(R.id.amend_tv_period)
    TextView               amendTvPeriod;
    @BindView(R.id.amend_ll_period)
    LinearLayout           amendLlPeriod;
    @BindView(R.id.tv_amend_time)
    TextView               tvAmendTime;
    @BindView(R.id.amend_tv_time)
    TextView               amendTvTime;
    @BindView(R.id.amend_ll_time)
    LinearLayout           amendLlTime;
    @BindView(R.id.tv_amend_reason)
    TextView               tvAmendReason;
    @BindView(R.id.amend_tv_reason)
    TextView               amendTvReason;
    @BindView(R.id.amend_ll_reason)
    LinearLayout           amendLlReason;
    @BindView(R.id.tv_accessory)
    TextView               tvAccessory;
    @BindView(R.id.amend_iv_accessory)
    ImageView              amendIvAccessory;
    @BindView(R.id.amend_ll_accessory)
    LinearLayout           amendLlAccessory;
    @BindView(R.id.amend_recyclerview)
    RecyclerView           amendRecyclerview;
    @BindView(R.id.amend_tv_submit)
    TextView               amendTvSubmit;
    @BindView(R.id.amend_webview)
    BridgeWebView          bridgeWebView;
    /**
     * ids and names are parallel lists filled together in initView, so names.get(i) is the label
     * for the org id ids.get(i); initDepartmentDialog relies on this alignment to map a picked
     * index to departmentId.
     */
    List<String>           ids                   = new ArrayList<>();
    List<String>           names                 = new ArrayList<>();
    /**
     * Holds the two localized period labels under keys WQ7V00 and 7FWBNR, in that order; the code
     * maps the first to CLOCK_IN and the second to CLOCK_OUT.
     */
    List<String>           periods               = new ArrayList<>();
    /**
     * Created in initHttpRequest and shared by both submit paths, the direct post in initSubmit
     * and the post after upload in submitUpload.
     */
    private PageDataSubscriberOnNext<String> postSubscriber;
    private String                           formId;
    @BindView(R.id.ll_layout)
    LinearLayout mLLayout;
    /**
     * Set in onCreate by casting the host activity; most dialogs, pickers and toasts use it as
     * their context.
     */
    public AmendActivity mContext;
    @BindView(R.id.amend_tv_title)
    TextView                    amendTvTitle;
    /**
     * Either CLOCK_IN or CLOCK_OUT as sent in the request; onCreate replaces this default with the
     * AMEND_TYPE argument whenever an arguments bundle exists, and the period picker and a PERIOD
     * argument overwrite it again later.
     */
    private String                              amendType = "CLOCK_IN";
    private OptionsPickerView                   pvOptions;
    /**
     * Replaced on each submit by the lists parsed from the web page's answer; they stay as they
     * were if the page returns a one-character or shorter string.
     */
    private List<JsResponseApprovalEntity>      approvalList = new ArrayList<>();
    private List<JsResponseCcEntity>            ccList = new ArrayList<>();
    private String                              departmentId;
    private String                              employeeId;
    private AccessoryAdapter                    mAdapter;
    /**
     * pictureList holds local file paths shown in the accessory list and capped at 10; uploadList
     * is a snapshot of it handed to the uploader, and ossList receives the uploaded file URLs.
     */
    private ArrayList<String>                   pictureList = new ArrayList<>();
    private ArrayList<String>                   uploadList = new ArrayList<>();
    private ArrayList<String>                   ossList = new ArrayList<>();
    private OssFilesService                     ossService;
    private ProgressDialogHandler               mProgressDialogHandler;
    /**
     * Date and time parts kept as strings so they can be joined into the "year-month-day
     * hour:minute:00" text that TimeUtils.string2Milliseconds parses for the future-time checks
     * and the request timestamps.
     */
    private String                              mYear, mMonth, mDay;
    private String                              mHour, mMinute;
    private String                              time;
    private String                              reason;
    @BindView(R.id.amend_tv_shift)
    TextView                                    mAmendShift;
    @BindView(R.id.ll_arrange)
    LinearLayout                                mLLArrange;
    @BindView(R.id.amend_attend_group)
    TextView                                    amendAttendGroup;
    @BindView(R.id.amend_attend_group_title)
    TextView                                    amendAttendGroupTitle;
    @BindView(R.id.ll_attend_group)
    LinearLayout                                mLLAttendGroup;
    /**
     * Values taken from the arguments; currentDate is split on "/" into three parts and also
     * parsed with the slash date format, and currentTime is parsed as an integer before
     * DateUtil.getTime formats it.
     */
    private String                              currentDate;
    private String                              currentPeriod;
    private String                              currentTime;
    private String                              attendGroupId;
    /**
     * The callback of the most recent "choose" call from the web page; choosePerson answers
     * through it once the organization screen posts an EmployeeEvent.
     */
    private CallBackFunction                    mFunction;
    private TimePickerDialog                    mTimeDialog;
    /**
     * shiftList keeps the non-REST shifts for the chosen date, and periodShift (display labels)
     * and periodIdShift (shift ids) are filled from it in the same loop, so index i refers to the
     * same shift in all three.
     */
    private List<AttendanceCheckEntity>         shiftList = new ArrayList<>();
    /**
     * Empty until a shift is chosen or passed in; a non-empty SHIFT_ID argument sets isExternal so
     * the first shift load keeps this value instead of clearing it.
     */
    private String shiftId = "";
    /**
     * Stays empty until the shift-type request answers; initSubmitBtnClick only acts for
     * SCHEDULING or FIXED, so before that the submit button keeps the disabled state set in
     * initToolbar.
     */
    private String scheduleType = "";
    List<String> periodShift = new ArrayList<>();
    List<String> periodIdShift = new ArrayList<>();
    private boolean isExternal;
    Unbinder unbinder;
    /**
     * Null until the leave-form check answers; the back button finishes immediately when it
     * reports no attendance group.
     */
    private LeaveFormCheckEntity leaveFormCheckEntity;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.tv_amend_shift)
    TextView mTvAmendShift;

    /**
     * Packs the prefill values into arguments so they survive fragment recreation; any of them may
     * be null or empty, and initView skips empty ones.
     */
    public static AmendFragment newInstance(String dateStr, String period, String time, String shiftId, String amendType) {
        Bundle args = new Bundle();
        args.putString(DATE, dateStr);
        args.putString(PERIOD, period);
        args.putString(TIME, time);
        args.putString(SHIFT_ID, shiftId);
        args.putString(AMEND_TYPE, amendType);
        AmendFragment fragment = new AmendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast targets AmendActivity although the check is for BaseActivity, so the host is
        // expected to be an AmendActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext =(AmendActivity) getActivity();
        }
        final Bundle arguments = getArguments();
        if (null != arguments) {
            currentDate = arguments.getString(DATE);
            currentPeriod = arguments.getString(PERIOD);
            currentTime = arguments.getString(TIME);
            shiftId = arguments.getString(SHIFT_ID);
            amendType = arguments.getString(AMEND_TYPE);
            // Marks that a shift came from outside, which tells the first getShiftByEmployeeId
            // answer to keep shiftId rather than reset it.
            if(!StringUtils.isEmpty(shiftId)){
                isExternal = true;
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: initToolbar reads employeeId from the cache, and initRequestCheck
        // and initWebView both send that id, so they must run after it. initUpload creates
        // ossService, which submitUpload needs later.
        View view = inflater.inflate(R.layout.fragment_amend, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views exist.
        EventBus.getDefault().register(this);

        initToolbar();

        // Both checks are asynchronous; initView runs later from the shift-type callback, not from
        // this method.
        initRequestCheck();//校验补卡的必要条件是否满足

        initAdapter();
        initWebView();
        initHttpRequest();
        initUpload();
        return view;
    }

    /**
     * Wires the attachment list: tapping an item opens the full-screen viewer with a
     * shared-element transition named by the picture path, the delete child removes that picture,
     * and an exit callback remaps the transition to the item the viewer was showing on return.
     */
    private void initAdapter() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryAdapter(pictureList, mContext);
        recycleViewAccessory.setNestedScrollingEnabled(false);//true 是滚动 false滚不动

        mAdapter.setHasStableIds(true);
        recycleViewAccessory.setAdapter(mAdapter);

        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The thumbnail view is looked up so it can serve as the shared element for the
                // transition below.
                ImageView itemView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);


                Intent intent = new Intent(mContext, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);


                // Scene transitions are used on API 22 and above; older devices open the viewer
                // without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ActivityOptionsCompat options1 =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, itemView, pictureList.get(position));
                    startActivity(intent, options1.toBundle());
                }else
                {
                    startActivity(intent);
                }
            }
        });

        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                if (view.getId() == R.id.delete) {
                    String pictureStr = (String) adapter.getItem(position);
                    // Removal is by value, so if the same path was added twice the first equal
                    // entry is removed.
                    pictureList.remove(pictureStr);
                    mAdapter.notifyDataSetChanged();

                }
            }
        });



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

                    // Remapping happens only when the host holds a bundle with the returning
                    // position; clearing it afterwards makes the remap apply once per return from
                    // the viewer.
                    if (mContext.getBundle() != null) {
                        int position = mContext.getBundle().getInt("position", 0);

                        // Default mappings are cleared so the transition goes back to the
                        // thumbnail at the returned position rather than the one originally
                        // tapped.
                        sharedElements.clear();
                        names.clear();

                        View view1 = manager.findViewByPosition(position);
                        ImageView imageView = (ImageView) view1.findViewById(R.id.icon);

                        sharedElements.put(pictureList.get(position), imageView);

                        mContext.setBundle(null);
                    }

                }
            });
        }
    }


    /**
     * 接收ViewPager回来的position
     *
     * @param event
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        // Scrolls the attachment list so the picture the viewer ended on is on screen before the
        // return transition; ignored once the list view is unbound.
        if (recycleViewAccessory != null && event != null) {
        recycleViewAccessory.scrollToPosition(event.position);
        }
    }


    /**
     * 初始化上传网络请求
     */
    private void initHttpRequest() {
        // The server result is stored as formId. The two events are posted before the host is
        // finished so other screens can refresh, then the result screen is started with the id and
        // this screen closes.
        postSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String result) {

                formId = result;
                EventBus.getDefault().post(new AmendSubmitEvent());
                EventBus.getDefault().post(new CalendarEvent());
                Intent intent = new Intent();
                intent.setClass(mContext, AmendSubmitActivity.class);
                Bundle b=new Bundle();
                b.putString("formId", formId);
                intent.putExtras(b);
                mContext.startActivity(intent);
                mContext.finish();
            }
        };
    }


    /**
     * 补卡条件校验
     */
    private void initRequestCheck() {

        //校验班制
        PageDataSubscriberOnNext shiftTypeSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String result) {
                // SCHEDULING shows the shift row and hides the group row until a shift is chosen;
                // FIXED hides the shift row; any other value changes no visibility.
                scheduleType = result;
                if (scheduleType.equals("SCHEDULING")) {
                    mLLArrange.setVisibility(View.VISIBLE);
                    mLLAttendGroup.setVisibility(View.GONE);
                } else if (scheduleType.equals("FIXED")) {
                    mLLArrange.setVisibility(View.GONE);
                }
                // initView runs only here, so it always sees the schedule type it needs to decide
                // whether to load shifts and which fields the submit check requires.
                initView();

            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getShiftType(
                new ServiceProgressSubscriber<String>(shiftTypeSubscriber, mContext), employeeId);

        //校验是否绑定考勤组
        PageDataSubscriberOnNext leaveFormSubscriber = new PageDataSubscriberOnNext<LeaveFormCheckEntity>() {
            @Override
            public void onNext(LeaveFormCheckEntity result) {
                leaveFormCheckEntity = result;
                // A null result is treated like no attendance group, showing the empty page with
                // the localized tip instead of the form.
                if (result != null && result.isHasAttendanceGroup()) {
                    nsLayout.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                } else {
                    nsLayout.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                    tvTip.setText(SAKIUtils.getLocalLanguage("N6YLYR"));
                }
            }
        };
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getLeaveFormCheck(
                new ServiceProgressSubscriber<LeaveFormCheckEntity>(leaveFormSubscriber, mContext), employeeId);
    }


    /**
     * 初始化webView
     */
    @SuppressLint("NewApi")
    private void initWebView() {

        // The page address carries the cached login token, the AMEND_ATTENDANCE form type, the
        // employee id and the current language, so employeeId must already be loaded by
        // initToolbar.
        String mToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");
       String url = "https://app.example/workflow/template?token=" +mToken+ "&type=AMEND_ATTENDANCE&employeeId=" + employeeId +"&lang=" + lang;
        WebSettings webSetting = bridgeWebView.getSettings();
        // JavaScript and DOM storage are enabled because the page and the native side talk through
        // the JS bridge and evaluateJavascript.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the HTTPS page load some plain-HTTP resources, such as
            // images, where the platform allows it.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.loadUrl(url);

        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // The custom client pushes the department id into the page each time a page finishes
        // loading.
        bridgeWebView.setWebViewClient(new SelfWebViewClient(bridgeWebView));
        // Registers the "token" bridge call from the page with TokenBridgeHandler.
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // The page calls "choose" to pick people. The callback is stored in mFunction before the
        // type is checked, and approval or copy opens OrganizationActivity with that type; the
        // chosen person comes back as an EmployeeEvent handled by choosePerson.
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mFunction = function;
                //解析js传递的值
                JsEntity entity = new Gson().fromJson(data, JsEntity.class);
                if ("approval".equals(entity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle b=new Bundle();
                    b.putString("type", "approval");
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                } else if ("copy".equals(entity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle b=new Bundle();
                    b.putString("type", "copy");
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                }
            }

        });


    }

    /**
     * Sets localized labels and placeholders and loads employeeId from the cache; the submit
     * button starts disabled so nothing can be sent before the form is checked.
     */
    private void initToolbar() {


        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        amendTvTitle.setText(SAKIUtils.getLocalLanguage("420YRP"));
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        amendTvSubmit.setEnabled(false);

        //多语言处理
        tvApplyDepartment.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        tvAmendDate.setText(SAKIUtils.getLocalLanguage("74IP9L"));
        mTvAmendShift.setText(SAKIUtils.getLocalLanguage("R33PEW"));
        tvAmendTimeFrame.setText(SAKIUtils.getLocalLanguage("WGDYH4"));
        tvAmendTime.setText(SAKIUtils.getLocalLanguage("KTZFGI"));
        tvAmendReason.setText(SAKIUtils.getLocalLanguage("Q7IUL5"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        amendTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));

        // Date and time start with empty text and the FJFLNX text as hint, so they count as
        // unfilled in initSubmitBtnClick until a value is picked.
        amendTvDate.setText("");
        amendTvDate.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        amendTvTime.setText("");
        amendTvTime.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        amendAttendGroupTitle.setText(SAKIUtils.getLocalLanguage("DLIDM1"));
    }

    /**
     * Fills the department choices from the cached employee crumb JSON, sets up the two period
     * labels, then prefills date, period and time from the arguments and refreshes the submit
     * button.
     */
    private void initView() {
        String companyCrumb = ACache.get(MyApp.getApp()).getAsString("employee_crumb");
        Gson gson = new Gson();
        List<EmployeeCrumbEntity> employeeCrumbEntityList = gson.fromJson(companyCrumb,
                new TypeToken<List<EmployeeCrumbEntity>>() {
                }.getType());
        // Each crumb adds one org id and one label at the same index; a null or empty cache leaves
        // both lists empty, and the department dialog then does nothing.
        if (employeeCrumbEntityList != null && employeeCrumbEntityList.size() > 0) {
            for (int i = 0; i < employeeCrumbEntityList.size(); i++) {
                ids.add(employeeCrumbEntityList.get(i).getOrgId());
                names.add(employeeCrumbEntityList.get(i).getCrumb());
            }
            // With exactly one department it is preselected and departmentId is set; with several
            // the user has to pick one.
            if (1 == employeeCrumbEntityList.size()) {
                amendTvApartment.setText(employeeCrumbEntityList.get(0).getCrumb());
                amendTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = employeeCrumbEntityList.get(0).getOrgId();
            }
        }

        periods.add(SAKIUtils.getLocalLanguage("WQ7V00"));
        periods.add(SAKIUtils.getLocalLanguage("7FWBNR"));

        if (!TextUtils.isEmpty(currentDate)) {
            amendTvDate.setText(currentDate);
            amendTvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

            // Expects three slash-separated parts; any other count leaves mYear, mMonth and mDay
            // unset, which skips the future-time checks in the time pickers.
            String[] date = currentDate.split("/");
            if(date.length == 3) {
                mYear = date[0];
                mMonth = date[1];
                mDay = date[2];
            }

            // Shifts are fetched only for SCHEDULING, using the date's parsed timestamp.
            if(scheduleType.equals("SCHEDULING")) {
                getShiftByEmployeeId(TimeUtils.string2Milliseconds(currentDate, TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
            }
        }

        // The AMEND_TYPE argument chooses which period label to show; other values leave the
        // period field empty.
        if(!StringUtils.isEmpty(amendType)){
            if(amendType.equals("CLOCK_IN")){
                amendTvPeriod.setText(SAKIUtils.getLocalLanguage("WQ7V00"));
                amendTvPeriod.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            }else if(amendType.equals("CLOCK_OUT")){
                amendTvPeriod.setText(SAKIUtils.getLocalLanguage("7FWBNR"));
                amendTvPeriod.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            }
        }

        // A PERIOD argument overrides the label set above and also decides amendType; any text
        // other than the WQ7V00 label maps to CLOCK_OUT.
        if (!TextUtils.isEmpty(currentPeriod)) {
            amendTvPeriod.setText(currentPeriod);
            if(currentPeriod.equals(SAKIUtils.getLocalLanguage("WQ7V00"))){
                amendType="CLOCK_IN";
            }else{
                amendType = "CLOCK_OUT";
            }
            amendTvPeriod.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        }

        if (!TextUtils.isEmpty(currentTime)) {
            // The integer is formatted by DateUtil.getTime and split on ":" into hour and minute.
            String format = DateUtil.getTime(Integer.parseInt(currentTime));
            amendTvTime.setText(format);
            amendTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            String[] strings = amendTvTime.getText().toString().split(":");
            mHour = strings[0];
            String nextDay = SAKIUtils.getLocalLanguage("XWW7MH");

            // If the hour part contains the next-day marker (key XWW7MH with {time} removed and
            // trimmed), the first two characters are dropped, so the marker is expected to occupy
            // exactly those two.
            if(mHour.contains(nextDay.replace("{time}","").trim())){
                mHour = mHour.substring(2);
            }

            mMinute = strings[1];
        }
        // Re-evaluates the submit button now that prefilled fields and the schedule type are
        // known.
        initSubmitBtnClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {

            // Unregister comes first so no event reaches the released views, and unbind last so
            // the bound web view can still be released. The web view is detached from its parent
            // and its clients removed before destroy, and any failure is swallowed so that leaving
            // the screen does not crash.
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
            // Unbinding last keeps bridgeWebView and mLLayout reachable for the release steps
            // above.
            unbinder.unbind();
        }catch (Exception e){

        }
    }

    /**
     * Routes taps on the form rows, the submit button and the shift field to their pickers or
     * actions.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.amend_ll_apartment, R.id.amend_ll_date, R.id.amend_ll_period, R.id.amend_ll_time, R.id.amend_ll_reason, R.id.amend_ll_accessory, R.id.amend_tv_submit, R.id.amend_tv_shift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.amend_ll_apartment:
                initDepartmentDialog();
                break;
            case R.id.amend_ll_date:
                initDatePicker();
                break;
            case R.id.amend_ll_period:
                initPeriodDialog();
                break;
            case R.id.amend_ll_time:
                // The out-time picker is used only when the period shows the 7FWBNR label, because
                // it supports next-day times; any other period, including an empty one, uses the
                // plain 24-hour picker.
                if (SAKIUtils.getLocalLanguage("7FWBNR").equals(amendTvPeriod.getText().toString())) {
                    initTimeOutPicker();
                } else {
                    initTimeInPicker();
                }
                break;
            case R.id.amend_ll_reason:
                // The reason screen receives the current reason and returns the new one through a
                // ReasonEvent tagged "amend".
                Intent intent = new Intent(mContext, OvertimeReasonActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type", "amend");
                bundle.putString("reason", reason);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.amend_ll_accessory:
                // At most 10 attachments; at the cap a toast is shown and the picker is not
                // opened.
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("1JA755"));
                    return;
                }else {
                    addAccessory();
                }
                break;
            case R.id.amend_tv_submit:
                // Debounced so a quick double tap does not send two submissions.
                if (!ButtonUtils.isFastDoubleClick(R.id.amend_tv_submit)) {
                    initSubmit();
                }
                break;
            case R.id.amend_tv_shift:

                // In SCHEDULING mode shifts depend on the date, so the shift picker refuses to
                // open until a date is chosen.
                if (StringUtils.isEmpty(amendTvDate.getText().toString()) && scheduleType.equals("SCHEDULING")) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("K7P4AM"));
                    return;
                }
                initOptionPicker();
                break;




            default:
                break;
        }
    }

    /**
     * Opens the wheel picker over periodShift, preselecting the entry whose id matches shiftId
     * (the last match wins, index 0 if none), and applies the pick through setShiftAndAttendGroup.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initOptionPicker() {
        int options = 0;
        for(int i = 0; i < periodIdShift.size(); i++) {
            if(!TextUtils.isEmpty(shiftId) && shiftId.equals(periodIdShift.get(i))){
                options = i;
            }
        }


        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Guards against an index outside shiftList, for example when the picker is opened
                // with no shifts loaded.
                if(option1 >= shiftList.size()) { return;}
                AttendanceCheckEntity shiftEntity = shiftList.get(option1);
                setShiftAndAttendGroup(option1, shiftEntity);
                initSubmitBtnClick();

            }
        }).setCancelColor(Color.BLACK).setCancelText(SAKIUtils.getLocalLanguage("ZCYE20")).setSubmitColor(Color.BLACK).setSubmitText(SAKIUtils.getLocalLanguage("D691JW"))
                 .setTitleBgColor(Color.WHITE).setContentTextSize(14).setDividerColor(Color.LTGRAY).setSelectOptions(options).setBgColor(Color.WHITE).setTitleColor(Color.BLACK)
                 .setCancelColor(Color.BLACK)
                 .setSubmitColor(Color.BLACK).setTextColorCenter(Color.BLACK).isCenterLabel(false)
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();


        pvOptions.setPicker(periodShift);
        pvOptions.show();
    }

    /**
     * Shows periodShift in an OptionPicker, preselecting the entry whose label equals the current
     * shift text; it returns at once when there are no shift labels.
     */
    private void initShiftDialog() {

        if (periodShift == null || periodShift.size() == 0) {
            return;
        }
        final OptionPicker picker = new OptionPicker(mContext, periodShift);

        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio((float) (0.0));
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        int position = 0;
        for (int i = 0; i < periodShift.size(); i++) {
            if (mAmendShift.getText().toString().equals(periodShift.get(i))) {
                position = i;
            }
        }
        picker.setSelectedIndex(position);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int index, String item) {
                AttendanceCheckEntity shiftEntity = shiftList.get(index);
                setShiftAndAttendGroup(index, shiftEntity);
                initSubmitBtnClick();
            }
        });

        picker.show();
    }



    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setShiftAndAttendGroup(int index, AttendanceCheckEntity shiftEntity) {
        shiftId = shiftEntity.getShift_id();
        attendGroupId = shiftEntity.getAttendanceId();
        mAmendShift.setText(periodShift.get(index));
        mAmendShift.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        mLLAttendGroup.setVisibility(View.VISIBLE);
        amendAttendGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        amendAttendGroup.setText(shiftList.get(index).getAttendanceGroupName());
        // Calls the page function getAttendanceGroupIdFromNative with the id as a quoted string;
        // the result value is not used.
        bridgeWebView.evaluateJavascript("javascript:getAttendanceGroupIdFromNative('" + attendGroupId + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Opens camera or gallery with the remaining capacity, for example 7 pictures attached allows
     * 3 more; each result is appended and the list refreshed.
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
            public void gallery(List<String> list) {
                pictureList.addAll(list);
                LogUtil.d("选择照片返回==" + list.toString());
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Subscribe
    public void reason(ReasonEvent event) {
        // Only events tagged "amend" are taken, so reason screens opened for other forms do not
        // change this one.
        if (event.getType().equals("amend")) {
            amendTvReason.setText(event.getReason());
            amendTvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            reason=event.getReason();
        }
    }

    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        try {
            JsDataEntity entity = new JsDataEntity();
            CodeDataEntity copy = new CodeDataEntity();
            copy.setId(event.getId());
            copy.setDisplayName(event.getName());
            copy.setAvatar(event.getAvatar());
            entity.setData(copy);
            Log.e("approval", String.valueOf(copy));
            if ("approval".equals(event.getType())) {
                mFunction.onCallBack(entity.toString());
            } else if ("copy".equals(event.getType())) {
                mFunction.onCallBack(entity.toString());
            }
        }catch (Exception e){
            Log.e("AmendFragment", e.getMessage());
        }
    }


    /**
     * 时间选择启动
     */
    private void initTimeInPicker() {

            TimePicker picker = new TimePicker(mContext, TimePicker.HOUR_24);
            picker.setUseWeight(false);
            picker.setCycleDisable(false);
            picker.setRangeStart(0, 0);
            picker.setRangeEnd(23, 59);
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            if(!amendTvTime.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
                try {

                String timeIn = amendTvTime.getText().toString();

                        String[] timeInSplit = timeIn.split(":");
                        picker.setSelectedItem(Integer.parseInt(timeInSplit[0]), Integer.parseInt(timeInSplit[1]));

                }catch (Exception e) {

                }
            }else{
                picker.setSelectedItem(hour, minute);
            }
            picker.setTopLineVisible(false);
            picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {



                    // When a date is set, the picked time on that date is compared with now; a
                    // future moment is replaced by the current hour and minute with a toast.
                    // Example: date is today, now is 09:15, picking 18:00 yields 9 and 15.
                    if(!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMonth) && !TextUtils.isEmpty(mDay)) {
                        String dateFa = mYear + "-" + mMonth + "-" + mDay + " " + hour + ":" + minute + ":00";
                        long time = TimeUtils.string2Milliseconds(dateFa);
                        long now = System.currentTimeMillis();
                        if(time > now) {
                            Calendar calendar = Calendar.getInstance();
                            hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                            minute = String.valueOf(calendar.get(Calendar.MINUTE));
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OBQ9K2"));
                        }
                    }
                    // The time field receives the unpadded values before the padding below.
                    time = hour + ":" + minute;
                    // Single-digit parts get a leading zero, for example "9" becomes "09", so the
                    // shown text and mHour/mMinute use two digits.
                    if(Integer.parseInt(hour) < 10) {
                        hour = "0" + Integer.parseInt(hour);
                    }
                    if(Integer.parseInt(minute) < 10) {
                        minute = "0" + Integer.parseInt(minute);
                    }
                    mHour = hour;
                    mMinute = minute;
                    amendTvTime.setText(hour + ":" + minute);
                    amendTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    initSubmitBtnClick();
                }
            });
            picker.show();


    }

    /**
     * 时间选择启动
     */
    private void initTimeOutPicker() {

        if(!amendTvTime.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {

            try {
                String nextDay = SAKIUtils.getLocalLanguage("XWW7MH");
                String timeOutText = amendTvTime.getText().toString();

                if(StringUtils.isEmpty(timeOutText)) {
                    mTimeDialog = new TimePickerDialog(mContext, SAKIUtils.getLocalLanguage("CAF9QQ"), "00", "00");
                }else {
                    if (timeOutText.contains(nextDay.replace("{time}", "").trim())) {
                        String[] timeOutSplit = timeOutText.substring(2).split(":");
                        Log.e("eee", "hour=" + timeOutSplit[0].trim() + "--- minute=" + timeOutSplit[1]);
                        mTimeDialog = new TimePickerDialog(mContext, nextDay.replace("{time}", "").trim(), timeOutSplit[0].trim(), timeOutSplit[1].trim());
                    } else {
                        String[] timeOutSplit = timeOutText.split(":");
                        mTimeDialog = new TimePickerDialog(mContext, SAKIUtils.getLocalLanguage("CAF9QQ"), timeOutSplit[0], timeOutSplit[1]);

                    }
                }
            } catch (Exception e) {

            }
        }else{
            mTimeDialog = new TimePickerDialog(mContext);
            mTimeDialog.setTime(SAKIUtils.getLocalLanguage("CAF9QQ"), "00", "00");
        }

            mTimeDialog.setTimeListener(new TimePickerDialog.OnTimePickListener() {
                @Override
                public void onClick(String type, String hour, String minute) {

                    String nextDay = SAKIUtils.getLocalLanguage("XWW7MH");
                    // The future-time checks run only when a date has been chosen; without one the
                    // pick is shown as is.
                    if (!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMonth) && !TextUtils.isEmpty(mDay)) {

                        String dateFa = mYear + "-" + mMonth + "-" + mDay + " " + hour + ":" + minute + ":00";

                        long time = TimeUtils.string2Milliseconds(dateFa);
                        long now = System.currentTimeMillis();

                        //判断选择日期是否大于今天
                        Calendar calendar = Calendar.getInstance();
                        // The current time is padded to two digits per part so it can replace a
                        // rejected pick in the same format.
                        String nowHour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                        String nowMinute = String.valueOf(calendar.get(Calendar.MINUTE));

                        if(Integer.parseInt(nowHour) < 10) {
                            nowHour = "0" + Integer.parseInt(nowHour);
                        }
                        if(Integer.parseInt(nowMinute) < 10) {
                            nowMinute = "0" + Integer.parseInt(nowMinute);

                        }

                        if(SAKIUtils.getLocalLanguage("CAF9QQ").equals(type)) {
                            // A same-day pick later than now is replaced by the current time with
                            // a toast.
                            if (time > now) {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OBQ9K2"));
                               amendTvTime.setText(nowHour + ":" + nowMinute);
                               hour = nowHour;
                               minute = nowMinute;

                            }else{
                                amendTvTime.setText(hour + ":" + minute);

                            }
                        }else if(nextDay.replace("{time}", "").trim().equals(type)){
                           // For a next-day pick one day (86,400,000 ms) is added before comparing
                           // with now. If the result is still in the future the current time is
                           // shown and the method returns without updating mHour, mMinute or the
                           // submit button.
                           if (time + 24* 60 *60 *1000 > now) {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OBQ9K2"));
                                amendTvTime.setText(nowHour + ":" + nowMinute);
                               amendTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                               return;
                            }else{
                                // The marker is kept in front of the time so the text shows next
                                // day; initSubmit adds a day when the text contains the TMX746
                                // text.
                                amendTvTime.setText(type + hour + ":" + minute);
                            }
                        }
                    }else {
                        //如果没有选日期

                        if(SAKIUtils.getLocalLanguage("CAF9QQ").equals(type)) {

                            amendTvTime.setText(hour + ":" + minute);
                        }else if(nextDay.replace("{time}", "").trim().equals(type)){
                            amendTvTime.setText(type + hour + ":" + minute);
                        }
                    }
                    // Reached for accepted picks and same-day replacements; the stored hour and
                    // minute feed the timestamp built in initSubmit.
                    time = hour + ":" + minute;
                    mHour = hour;
                    mMinute = minute;
                    amendTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    initSubmitBtnClick();

            }
        });
        mTimeDialog.show();
    }

    /**
     * 根据员工id查询某天的排班
     * @param  mills
     */
    private void getShiftByEmployeeId(long mills) {
        PageDataSubscriberOnNext shiftSubscriber = new PageDataSubscriberOnNext<List<AttendanceCheckEntity>>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(List<AttendanceCheckEntity> result) {
                // Clears the previous shift and group display first, since the shifts belong to
                // the newly chosen date.
                mLLAttendGroup.setVisibility(View.GONE);
                mAmendShift.setText("");
                amendAttendGroup.setText("");
                shiftList.clear();
                // Keeps a shift passed in through the arguments on the first load; later loads
                // start from an empty shiftId.
                if(!isExternal) {
                    shiftId = "";
                }
                for(AttendanceCheckEntity item : result ) {
                    if(!item.getType().equals("REST")) {
                        shiftList.add(item);  //把休息的班次过滤掉
                    }
                }

                // No working shift that day: the date is cleared, a toast explains it, and the
                // submit button is rechecked.
                if(shiftList.size() == 0) {
                    amendTvDate.setText("");
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("9GZ71K"));
                    initSubmitBtnClick();
                    return;
                }

                try {
                    periodShift.clear();
                    periodIdShift.clear();
                    for(AttendanceCheckEntity item : shiftList ) {
                        if(!StringUtils.isEmpty(item.getTo_work_time()) && !StringUtils.isEmpty(item.getOff_work_time())) {
                            // Label format is short name, ":" then start and end formatted by
                            // DateUtil.getTime, joined by "-"; shifts missing either time show
                            // only the short name.
                            periodShift.add(item.getShortName() + ":" + DateUtil.getTime(Integer.parseInt(item.getTo_work_time())) + "-"
                                    + DateUtil.getTime(Integer.parseInt(item.getOff_work_time())));
                        } else {
                            periodShift.add(item.getShortName());
                        }
                        periodIdShift.add(item.getShift_id());
                    }
                    if(shiftList.size() == 1) {
                        setShiftAndAttendGroup(0,shiftList.get(0));
                    }
                } catch (Exception e) {
                    KLog.d("加班选择班次类型转换异常");

                }

                // Applies when shiftId came from the arguments or from the lone-shift auto-select
                // above; clearing isExternal makes the next date change reset the shift.
                if(!StringUtils.isEmpty(shiftId)) {
                    isExternal = false;
                    for (AttendanceCheckEntity item : shiftList) {
                        if (item.getShift_id().equals(shiftId)) {
                            attendGroupId = item.getAttendanceId();
                            if (!StringUtils.isEmpty(item.getTo_work_time()) && !StringUtils.isEmpty(item.getOff_work_time())) {
                                // The shift label is updated only when both times are present;
                                // otherwise the cleared text from the start of this callback
                                // stays.
                                mAmendShift.setText(item.getShortName() + ":" + DateUtil.getTime(Integer.parseInt(item.getTo_work_time())) + "-"
                                        + DateUtil.getTime(Integer.parseInt(item.getOff_work_time())));
                            }
                            mAmendShift.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            mLLAttendGroup.setVisibility(View.VISIBLE);
                            amendAttendGroup.setText(item.getAttendanceGroupName());
                            amendAttendGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        }
                    }
                }
                initSubmitBtnClick();
            }
        };

        AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getShiftByEmployeeId(
                new ServiceProgressSubscriber<List<AttendanceCheckEntity>>(shiftSubscriber, mContext), employeeId, String.valueOf(mills));
    }

    /**
     * Date picker from 1950 to 2100. It rejects dates after today by comparing year, then month,
     * then day; a rejection clears the date and shift, hides the group row and shows a toast.
     */
    private void initDatePicker() {
        final DatePicker picker = new DatePicker(mContext);

        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        final Calendar calendar = Calendar.getInstance();
        picker.setResetWhileWheel(false);
        // Preselects today when no date is shown, otherwise the shown "year/month/day"; a
        // malformed value is ignored and the picker keeps its default.
        if (StringUtils.isEmpty(amendTvDate.getText().toString()) || amendTvDate.getText().toString().equals(SAKIUtils.getLocalLanguage("FJFLNX"))) {
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            String date = amendTvDate.getText().toString();
            if (date.contains("/")) {
                try {
                    String[] s = date.split("/");
                    picker.setSelectedItem(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
                } catch (Exception e) {

                }
            }
        }


        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                //判断选择日期是否大于今天
                if (Integer.parseInt(year) > calendar.get(Calendar.YEAR)) {
                    mLLAttendGroup.setVisibility(View.GONE);
                    amendTvDate.setText("");
                    mAmendShift.setText("");
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OBQ9K2"));
                    initSubmitBtnClick();
                } else if (Integer.parseInt(year) == calendar.get(Calendar.YEAR)) {
                    if (Integer.parseInt(month) > (calendar.get(Calendar.MONTH) + 1)) {
                        mLLAttendGroup.setVisibility(View.GONE);
                        amendTvDate.setText("");
                        mAmendShift.setText("");
                        initSubmitBtnClick();
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OBQ9K2"));
                    } else if (Integer.parseInt(month) == (calendar.get(Calendar.MONTH) + 1)) {
                        if (Integer.parseInt(day) > (calendar.get(Calendar.DAY_OF_MONTH))) {
                            mLLAttendGroup.setVisibility(View.GONE);
                            amendTvDate.setText("");
                            mAmendShift.setText("");
                            initSubmitBtnClick();
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OBQ9K2"));
                        } else {
                            // Accepting a date stores its parts, shows it with slashes, and in
                            // SCHEDULING mode reloads shifts for midnight of that day.
                            amendTvDate.setText(year + "/" + month + "/" + day);
                            mYear = year;
                            mMonth = month;
                            mDay = day;
                            amendTvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

                            //补卡日期变化，更新班次
                            long shiftTime = TimeUtils.string2Milliseconds(mYear + "-" + mMonth + "-" + mDay + " " + "00:00:00");
                            if(scheduleType.equals("SCHEDULING")) {
                                getShiftByEmployeeId(shiftTime);
                            }
                            initSubmitBtnClick();
                        }
                    } else {
                        amendTvDate.setText(year + "/" + month + "/" + day);
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        amendTvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        //补卡日期变化，更新班次

                         long shiftTime = TimeUtils.string2Milliseconds(mYear + "-" + mMonth + "-" + mDay + " " + "00:00:00");
                        if(scheduleType.equals("SCHEDULING")) {
                            getShiftByEmployeeId(shiftTime);
                        }
                        initSubmitBtnClick();
                    }
                } else {
                    amendTvDate.setText(year + "/" + month + "/" + day);
                    mYear = year;
                    mMonth = month;
                    mDay = day;
                    amendTvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

                    long shiftTime = TimeUtils.string2Milliseconds(mYear + "-" + mMonth + "-" + mDay + " " + "00:00:00");
                    if(scheduleType.equals("SCHEDULING")) {
                        getShiftByEmployeeId(shiftTime);
                    }
                    initSubmitBtnClick();
                }


            }
        });

        // Keeps the dialog title showing the date currently on the wheels as the user scrolls.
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
     * 申请人部门选择dialog
     */
    private void initDepartmentDialog() {
        if (names == null || names.size() == 0) {
            return;
        }

        int position = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(amendTvApartment.getText().toString())) {
                position = i;
            }
        }

        OptionPicker picker = new OptionPicker(mContext, names);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio((float) (0.0));
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(position);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int index, String item) {
                amendTvApartment.setText(names.get(index));
                amendTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = ids.get(index);

                // Sends the department id to the page through getDepartmentIdFromNative so the
                // page can work with it; the return value is ignored.
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                initSubmitBtnClick();
            }
        });

        picker.show();
    }


    /**
     * 按钮是否可点击
     */
    private void initSubmitBtnClick() {
        String apartment = amendTvApartment.getText().toString();
        String date = amendTvDate.getText().toString();
        String period = amendTvPeriod.getText().toString();
        String time = amendTvTime.getText().toString();
        String shift = mAmendShift.getText().toString();

        if(scheduleType.equals("SCHEDULING")) {
            if (!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment) &&
                    !TextUtils.isEmpty(date) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(date) &&
                    !TextUtils.isEmpty(period) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(period) &&
                    !TextUtils.isEmpty(time) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(time) &&
                    !TextUtils.isEmpty(shift) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(shift)) {
                amendTvSubmit.setEnabled(true);
                amendTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                amendTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));//设置为白色
            } else {
                amendTvSubmit.setEnabled(false);
                amendTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                amendTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }else if(scheduleType.equals("FIXED")) {
            if (!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment) &&
                    !TextUtils.isEmpty(date) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(date) &&
                    !TextUtils.isEmpty(period) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(period) &&
                    !TextUtils.isEmpty(time) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(time)) {
                amendTvSubmit.setEnabled(true);
                amendTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                amendTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));//设置为白色
            } else {
                amendTvSubmit.setEnabled(false);
                amendTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                amendTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }
    }

    /**
     * 上下班选择dialog
     */
    private void initPeriodDialog() {
        if (periods == null || periods.size() == 0) {
            return;
        }

        int position = 0;
        for (int i = 0; i < periods.size(); i++) {
            if (amendTvPeriod.getText().toString().equals(periods.get(i))) {
                position = i;
            }
        }

        final OptionPicker picker = new OptionPicker(mContext, periods);

        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio((float) (0.0));
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(position);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                amendTvPeriod.setText(periods.get(index));
                amendTvPeriod.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

                if (amendTvPeriod.getText().toString().equals(SAKIUtils.getLocalLanguage("WQ7V00"))) {
                    amendType = "CLOCK_IN";
                } else if (amendTvPeriod.getText().toString().equals(SAKIUtils.getLocalLanguage("7FWBNR"))) {
                    amendType = "CLOCK_OUT";
                }
                // The FJFLNX text is written as real text, not a hint, which the submit check and
                // the time pickers recognise as unfilled.
                amendTvTime.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                amendTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                initSubmitBtnClick();
            }
        });

        picker.show();
    }


    /**
     * 初始化提交按钮点击事件
     */
    @SuppressLint("NewApi")
    private void initSubmit() {
        //日期选择
        long date = TimeUtils.string2Milliseconds(mYear + "-" + mMonth + "-" + mDay + " " + "00:00:00");//补卡当日的零点
        // Moment of the missing clock on the chosen date from mHour and mMinute; the line above is
        // that date's midnight.
        long clockTime = TimeUtils.string2Milliseconds(mYear + "-" + mMonth + "-" + mDay + " " + mHour + ":" + mMinute + ":00");
        Log.e("time", String.valueOf(clockTime));
        // When the shown time contains the TMX746 text the clock moment moves one day ahead, for
        // example 01:30 on the chosen date becomes 01:30 on the next day.
        long dateTime = amendTvTime.getText().toString().contains(SAKIUtils.getLocalLanguage("TMX746"))
                ? clockTime + 24* 60 *60 *1000 : clockTime;
        Log.e("dateTime", String.valueOf(dateTime));

        // Asks the page for its selected lists; the answer arrives asynchronously in
        // onReceiveValue, so all validation and posting happens there.
        bridgeWebView.evaluateJavascript("javascript:giveNativeSelectedList()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                try {
                    //创建Gson
                    Gson gson = new GsonBuilder()
                            .disableHtmlEscaping()
                            .setPrettyPrinting()
                            .create();

                    // WebView hands back the text null when the page result is null or undefined,
                    // which is treated as nothing selected.
                    if ("null".equals(value)) {
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }

                    if (!StringUtils.isEmpty(value)) {
                        // The returned value is a JSON-encoded string, so it is first decoded to a
                        // plain string and then parsed as a JsResponseEntity.
                        String data = gson.fromJson(value, String.class);
                        Log.e("data", data);
                        if (data.length() > 1) {
                            JsResponseEntity jsEntity = gson.fromJson(data, JsResponseEntity.class);
                            approvalList = jsEntity.getApproverList();
                            ccList = jsEntity.getCcList();
                            Log.e("approval", String.valueOf(ccList));
                        }


                        //使用if语句判断数据是否正确
                        boolean searchBox = approvalList != null && approvalList.size() > 0;
                        if (searchBox) {
                            if (TextUtils.isEmpty(departmentId)) {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("E2N4SB"));
                                return;
                            }

                            // A reason still equal to the placeholder text under key 57JEBO is
                            // sent as empty.
                            if(SAKIUtils.getLocalLanguage("57JEBO").equals(amendTvReason.getText().toString())){
                                reason = "";
                            }

                            AmendRequstBody requestBody = new AmendRequstBody();
                            requestBody.setOrg_id(departmentId);
                            requestBody.setEmployee_id(employeeId);
                            requestBody.setAmend_date(date);
                            requestBody.setAmend_date_time(dateTime);
                            requestBody.setAmend_type(amendType);
                            requestBody.setReason(reason);
                            // An empty attachment field is used for the direct post; submitUpload
                            // replaces it with a JSON array of uploaded file URLs.
                            requestBody.setAttachment("");
                            requestBody.setShiftId(shiftId);
                            requestBody.setAttendanceGroupId(attendGroupId);

                            List<ApproverListBean> approverList = new ArrayList<>();
                            // Only each approver's employee id and sort order are copied, keeping
                            // the order the page defined.
                            for (int i = 0; i < approvalList.size(); i++) {
                                ApproverListBean approverListBean = new ApproverListBean();
                                approverListBean.setEmployee_id(approvalList.get(i).getEmployee_id());
                                approverListBean.setSort_order(approvalList.get(i).getSort_order());
                                approverList.add(approverListBean);
                            }
                            requestBody.setApproverList(approverList);

                            List<CcListBean> cCList = new ArrayList<>();
                            // The null check lets a page that sends no copy list still submit with
                            // an empty one.
                            for (int i = 0; ccList != null && i < ccList.size(); i++) {
                                CcListBean ccListBean = new CcListBean();
                                ccListBean.setEmployee_id(ccList.get(i).getEmployee_id());
                                cCList.add(ccListBean);
                            }
                            requestBody.setCclist(cCList);

                            // Without pictures the request is posted at once; with pictures the
                            // post waits until the upload reports back.
                            if (pictureList.size() == 0) {
                                String json = gson.toJson(requestBody);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                                Log.e("requestBody", json);
                                AmendDataHttpRequest.getInstance(MyApp.getApp()).postAmendAttendance(new ProgressSubscriber<>(postSubscriber,mContext),body);
                            } else {
                                    submitUpload(gson, requestBody);
                            }
                        } else {
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("K6N9Q7"));
                        }
                    } else {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("K6N9Q7"));
                    }

                } catch (Exception e) {
                    Log.e("AmendFragment", String.valueOf(e.getMessage()));
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("K6N9Q7"));
                }
            }
        });
    }

    /**
     * 接收离职提示事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("DIMISSION".equals(event.getType())) {
            initDialog(event.getMsg());
        }
    }

    /**
     * 离职员工操作提示框
     *
     * @param msg
     */

    private void initDialog(String msg) {
        // Shows the message with a single confirm button that just closes the dialog.
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView dialogTips = (TextView) customDialog.findViewById(R.id.dialog_tv_tips);
        dialogTips.setText(msg);
        TextView dialogTvConfirm = (TextView) customDialog.findViewById(R.id.dialog_delete_group_confirm);
        dialogTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialogTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {

        if (leaveFormCheckEntity != null && !leaveFormCheckEntity.isHasAttendanceGroup()) {
            mContext.finish();
            return;
        }

        String apartment = amendTvApartment.getText().toString();
        String date = amendTvDate.getText().toString();
        String period = amendTvPeriod.getText().toString();
        String time = amendTvTime.getText().toString();
        String reason = amendTvReason.getText().toString();

        if ((!TextUtils.isEmpty(apartment) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(apartment)) ||
                (!TextUtils.isEmpty(date) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(date)) ||
                (!TextUtils.isEmpty(period) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(period)) ||
                (!TextUtils.isEmpty(time) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(time)) ||
                (!TextUtils.isEmpty(reason) && !SAKIUtils.getLocalLanguage("57JEBO").equals(reason)) ||
                pictureList.size() > 0) {
            initReturnDialog();
        } else {
            mContext.finish();
        }
    }

    /**
     * 退出提醒dialog
     */
    private void initReturnDialog() {

        // Confirm closes the dialog and the host activity; cancel only closes the dialog and keeps
        // the entered data.
        CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("3A94SZ"));
        TextView tvConfirm, tvCancel;
        tvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Bridge client that, after each page load, sends the current department id to the page so a
     * department set before loading finished, such as the single one preset by initView, is known
     * to it.
     */
    public class SelfWebViewClient extends BridgeWebViewClient {
        public SelfWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (bridgeWebView != null && !TextUtils.isEmpty(departmentId)) {
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

    /**
     * Creates the uploader used by submitUpload; the progress callback only logs.
     */
    private void initUpload() {
        ossService = new OssFilesService(mContext);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {

            }
        });
    }

    /**
     * 上传接口，先上传图片为了获取图片地址，再上传
     *
     * @param gson
     * @param requestBody
     */
    private void submitUpload(Gson gson, AmendRequstBody requestBody) {
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }

        uploadList.clear();
        uploadList.addAll(pictureList);
        if (mContext == null) {
            return;
        }
        // The handler shows and hides the progress dialog; this fragment is passed as its cancel
        // listener.
        mProgressDialogHandler = ProgressDialogHandler.getInstance(mContext, this, true);
        showProgressDialog();
        ossService.ossUpload(uploadList);
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> ossEntityList) {
                Log.d("返回oss数据", ossEntityList.toString());
                List<String> filesList = new ArrayList<>();
                int fail_num = 0;
                if (ossEntityList != null) {
                    for (OssEntity ossEntity : ossEntityList) {
                        // Failed files are counted and left out, so the request goes out with only
                        // the successful URLs. Example: 3 pictures with 1 failure gives a toast
                        // with {number} replaced by 1 and two URLs in the attachment.
                        if (!ossEntity.isSuccessed()) {
                            fail_num++;
                            continue;
                        }
                        filesList.add(ossEntity.getUrl());
                    }
                }
                if (fail_num != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(fail_num)));
                }
                ossList.clear();
                ossList.addAll(filesList);
                String json = new Gson().toJson(ossList);
                requestBody.setAttachment(json);
                String json2 = gson.toJson(requestBody);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json2);
                Log.e("requestBody", json2);
                AmendDataHttpRequest.getInstance(MyApp.getApp()).postAmendAttendance(new ServiceProgressSubscriber<>(postSubscriber,mContext),body);
                // The progress dialog is dismissed once the post is started, not when the server
                // answers.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the show message through the handler; does nothing when no handler was created.
     */
    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Clearing the handler after dismissing makes repeated calls do nothing and forces the next
     * upload to obtain a new handler.
     */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onCancelProgress() {

    }
}
