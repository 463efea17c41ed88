/*
 * Shows one outgoing form in read-only detail, with the action buttons the viewer's role permits,
 * and sends the viewer's decision. onCreateView binds the views and registers for EventBus.
 * initToolbar then caches the signed-in employee id and fills the static labels, initAdapter
 * prepares the attachment list, initUpload builds the OSS service whose init-success callback
 * starts the form fetch, and initWebview loads the workflow page. The fetched form is kept in the
 * data field; initData and initHeader fill the screen and record the workflow ids that the agree
 * call and the reason screen need later.
 */
package com.mellevel.bipolite.fragment.quick_in.out_going;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import android.text.Html;
import android.widget.RelativeLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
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
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveInfoEntity;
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
 * One outgoing form, as its applicant ("application": withdraw while PENDING, cancel once
 * AGREED), its approver ("approval": agree or refuse while it waits on them) or a cc ("copy":
 * read only) sees it. The approval timeline is the workflow page in the web view.
 */
public class OutGoingCheckFragment extends BasicFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String FORM_ID = "form_id";
    public static final String KIND = "kind";
    /**
     * Viewer role compared in initHeader against "application" and "approval"; any other value
     * shows no action buttons.
     */
    private String kind;

    Unbinder unbinder;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.apply_submit_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.rl_apply_result_header)
    RelativeLayout rlApplyResultHeader;
    @BindView(R.id.apply_submit_iv_avatar)
    CircleImageView applySubmitIvAvatar;
    @BindView(R.id.apply_submit_tv_name)
    TextView applySubmitTvName;
    @BindView(R.id.apply_submit_tv_status_title)
    TextView applySubmitTvStatusTitle;
    @BindView(R.id.apply_submit_tv_status)
    TextView applySubmitTvStatus;
    @BindView(R.id.apply_submit_tv_agree)
    TextView applySubmitTvAgree;
    @BindView(R.id.apply_submit_tv_refuse)
    TextView applySubmitTvRefuse;
    @BindView(R.id.apply_submit_tv_data_title)
    TextView applySubmitTvDataTitle;
    @BindView(R.id.apply_submit_iv_accessory)
    ImageView applySubmitIvAccessory;
    @BindView(R.id.apply_submit_tv_apartment_title)
    TextView applySubmitTvApartmentTitle;
    @BindView(R.id.apply_submit_tv_apartment)
    TextView applySubmitTvApartment;
    @BindView(R.id.apply_submit_tv_start_title)
    TextView applySubmitTvStartTitle;
    @BindView(R.id.apply_submit_tv_start)
    TextView applySubmitTvStart;
    @BindView(R.id.apply_submit_tv_end_title)
    TextView applySubmitTvEndTitle;
    @BindView(R.id.apply_submit_tv_end)
    TextView applySubmitTvEnd;
    @BindView(R.id.apply_submit_tv_duration_title)
    TextView applySubmitTvDurationTitle;
    @BindView(R.id.apply_submit_tv_duration)
    TextView applySubmitTvDuration;
    @BindView(R.id.apply_overtime_tv_reason_title)
    TextView applyOvertimeTvReasonTitle;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_tv_group)
    TextView applyOvertimeTvGroup;
    @BindView(R.id.tv_leave_group)
    TextView tvLeaveGroup;
    @BindView(R.id.apply_overtime_tv_shift)
    TextView applyOvertimeTvShift;
    @BindView(R.id.apply_overtime_tv_type_reason_title)
    TextView applyOvertimeTvTypeReasonTitle;
    @BindView(R.id.apply_overtime_tv_type_reason)
    TextView applyOvertimeTvTypeReason;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.apply_submit_ll_start)
    LinearLayout applySubmitLlStart;
    @BindView(R.id.apply_submit_ll_end)
    LinearLayout applySubmitLlEnd;
    @BindView(R.id.apply_submit_ll_duration)
    LinearLayout applySubmitLlDuration;
    @BindView(R.id.apply_overtime_ll_type_reason)
    LinearLayout applyOvertimeLlTypeReason;
    @BindView(R.id.apply_overtime_ll_group)
    LinearLayout applyOvertimeLlGroup;
    @BindView(R.id.apply_submit_ll_accessory)
    LinearLayout applySubmitLlAccessory;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.apply_submit_ll_reason)
    LinearLayout applySubmitLlReason;
    @BindView(R.id.reson_line)
    View resonLine;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.apply_submit_ll_apartment)
    LinearLayout applySubmitLlApartment;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    @BindView(R.id.apply_overtime_ll_shift)
    LinearLayout applyOvertimeLlShift;
    @BindView(R.id.tv_leave_shift)
    TextView tvLeaveShift;

    /**
     * employeeId is the signed-in employee read from ACache in initToolbar; formId comes from the
     * fragment arguments and keys both the form fetch and the workflow page.
     */
    private  String employeeId,formId;

    /**
     * Null until the form request delivers; initData, initHeader and the submit click all read it
     * afterwards.
     */
    private LeaveInfoEntity data; //审批详情数据
    /**
     * Host activity, assigned only in onCreate when the activity is a BaseActivity; used for
     * Glide, dialogs, navigation and finish().
     */
    private OutGoingCheckActivity mContext;
    /**
     * Workflow identifiers copied from the loaded form in initData and forwarded by initComplete
     * and initIntent, so they are null until the form has arrived.
     */
    private String instanceId,workFlowId;

    /**
     * After loading this holds the display URLs from getPrivateUrls, not the raw attachment
     * values; the click listener and the shared-element callback read this field, so they see the
     * latest list.
     */
    private ArrayList<String> pictureList = new ArrayList<>();//凭证
    /**
     * Raw attachment values exactly as parsed from the form's JSON, kept before they are converted
     * to private URLs.
     */
    private ArrayList<String> ossList = new ArrayList<>();

    /**
     * Puts the role and form id into the argument bundle, which the framework keeps when it
     * recreates the fragment, so onCreate can always read them back.
     */
    public static OutGoingCheckFragment newInstance(String kind, String formId) {
        Bundle arg = new Bundle();
        arg.putString(KIND, kind);
        arg.putString(FORM_ID, formId);

        OutGoingCheckFragment fragment = new OutGoingCheckFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to the concrete host type depends on this fragment being hosted by
        // OutGoingCheckActivity; later code dereferences mContext without checking.
        if (getActivity() instanceof BaseActivity) {
            mContext = (OutGoingCheckActivity) getActivity();
        }
        Bundle arg = getArguments();
        if (arg != null) {
            kind = arg.getString(KIND);
            formId = arg.getString(FORM_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_going_check, container, false);
        // Binding must come first because every init call below touches bound views; the Unbinder
        // is released at the end of onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // initToolbar has to run before initWebview, because it sets employeeId, which the web
        // page URL embeds.
        initToolbar();
        initAdapter();
        initUpload();
        initWebview();
        return view;
    }

    /*****************************************************************阿里云上传********************************************************************/

    private OssFilesService ossService;

    private void initUpload() {
        // The form fetch waits for this service: initHttpRequest runs only from
        // onSuccessInitCallback, which guarantees that ossService can turn attachment values into
        // private URLs when initData runs.
        ossService = new OssFilesService(mContext);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // Progress is only logged; the null check ends the callback once the host activity
                // is gone.
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                initHttpRequest();
            }
        });
    }
    /*****************************************************************Oss********************************************************************/

    private PageDataSubscriberOnNext<LeaveInfoEntity> formSubscriber;
    private PageDataSubscriberOnNext approvalSubscriber;

    private void initHttpRequest(){
        // On a successful task-complete call, posts ScheduleEvent so other subscribers can
        // refresh, then closes the host activity.
        approvalSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object entity) {
                EventBus.getDefault().post(new ScheduleEvent());
                mContext.finish();
            }
        };

        // Stores the delivered form and renders it; this is the single place where data is
        // assigned.
        formSubscriber = new PageDataSubscriberOnNext<LeaveInfoEntity>() {
            @Override
            public void onNext(LeaveInfoEntity entity) {
                data = entity;
                initData();
            }
        };

        // The ProgressSubscriber wraps formSubscriber with mContext, so onNext fires only after
        // the request succeeds.
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getOutFormInfo(new ProgressSubscriber<LeaveInfoEntity>(formSubscriber, mContext), formId);

    }

    private void initData() {
        // The header runs first so that the status and buttons are set before the body fields.
        initHeader();
        applySubmitTvApartment.setText(data.getOrgName());

        instanceId = data.getWorkflowInstanceId();
        workFlowId = data.getFormWorkflowId();

        String beginTime = "";
        String endTime = "";
        String beginHalfTime = "";
        String endHalfTime = "";
        if (!TextUtils.isEmpty(data.getBeginDate())) {
            // The date fields are epoch milliseconds held as strings. The formatted text is cut at
            // the first space to keep only the date part, and later every '-' becomes '/', so
            // "YYYY-MM-DD hh:mm:ss" displays as "YYYY/MM/DD". A non-numeric value makes parseLong
            // throw.
            beginTime = TimeUtils.milliseconds2String(Long.parseLong(data.getBeginDate())).split(" ")[0];
        }
        if (!TextUtils.isEmpty(data.getEndDate())) {
            endTime = TimeUtils.milliseconds2String(Long.parseLong(data.getEndDate())).split(" ")[0];
        }

        // Any half-day value other than FIRSTHALF or SECONDHALF leaves the label empty, so only
        // the date and a trailing space are shown.
        if ("FIRSTHALF".equals(data.getBeginDateHalfDay())) {
            beginHalfTime = SAKIUtils.getLocalLanguage("ILKP41");
        } else if ("SECONDHALF".equals(data.getBeginDateHalfDay())) {
            beginHalfTime = SAKIUtils.getLocalLanguage("T6WGLX");
        }
        if ("FIRSTHALF".equals(data.getEndDateHalfDay())) {
            endHalfTime = SAKIUtils.getLocalLanguage("ILKP41");
        } else if ("SECONDHALF".equals(data.getEndDateHalfDay())) {
            endHalfTime = SAKIUtils.getLocalLanguage("T6WGLX");
        }
        // An empty reason falls back to a localized placeholder rather than a blank row.
        if (TextUtils.isEmpty(data.getReason())) {
            applyOvertimeTvReason.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        } else {
            applyOvertimeTvReason.setText(data.getReason());
        }

        //凭证
        if (data != null && !TextUtils.isEmpty(data.getAttachment())) {
            applySubmitLlAccessory.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            applySubmitIvAccessory.setVisibility(View.GONE);

            // The attachment field is a JSON array of strings. The raw values are copied into
            // ossList, and pictureList is then replaced by the private URLs that the adapter
            // displays.
            pictureList = new Gson().fromJson(data.getAttachment(),new TypeToken<ArrayList<String>>(){}.getType());

            ossList.clear();
            ossList.addAll(pictureList);

            pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);
            mAdapter.setNewData(pictureList);
            // setNewData swaps the adapter's list for the new pictureList object, because the
            // adapter was constructed with the earlier, empty list.
            mAdapter.notifyDataSetChanged();
        } else {
            applySubmitLlAccessory.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Scheduling-type groups show whole dates with a shift-and-hour duration plus the shift
        // and group rows. All other groups show dates with half-day labels and a single duration
        // number.
        if(!TextUtils.isEmpty(data.getAttendanceGroupType()) && "SCHEDULING".equals(data.getAttendanceGroupType())){
            applyOvertimeLlShift.setVisibility(View.VISIBLE);
            applyOvertimeLlGroup.setVisibility(View.VISIBLE);
            //时间
            applySubmitTvStart.setText(beginTime.replace("-", "/"));
            applySubmitTvEnd.setText((endTime.replace("-", "/")));
            // Fills the {shiftNum} and {hourNum} placeholders of the localized template, using "0"
            // for an empty value.
            applySubmitTvDuration.setText(SAKIUtils.getLocalLanguage("HRTOZA")
                    .replace("{shiftNum}",!TextUtils.isEmpty(data.getDurationShift()) ? data.getDurationShift() : "0")
                    .replace("{hourNum}",!TextUtils.isEmpty(data.getDurationHour()) ? data.getDurationHour() : "0"));

            //班次
            if(data.getShiftVoList() !=null){
                List<String> list = new ArrayList<>();
                for(int i=0; i < data.getShiftVoList().size(); i ++){
                    // A shift is listed only when its date, start time and end time are all
                    // non-empty. The times are integers that DateUtil.getTime formats, and each
                    // line reads "date shortName start - end".
                    if(!TextUtils.isEmpty(data.getShiftVoList().get(i).getSchedulingDate()) && !TextUtils.isEmpty(data.getShiftVoList().get(i).getToWorkTime())
                            && !TextUtils.isEmpty(data.getShiftVoList().get(i).getOffWorkTime())){
                        list.add(DateUtil.getDate(data.getShiftVoList().get(i).getSchedulingDate())
                                +" "+data.getShiftVoList().get(i).getShortName()
                                +" "+DateUtil.getTime(Integer.parseInt(data.getShiftVoList().get(i).getToWorkTime()))
                                +" - "+DateUtil.getTime(Integer.parseInt(data.getShiftVoList().get(i).getOffWorkTime())));
                    }
                }

                // One shift per line. If no entry qualifies, the text is empty, but the row stays
                // visible.
                applyOvertimeTvShift.setText(TextUtils.join("\n",list));
            }

            //班组
            if(!TextUtils.isEmpty(data.getAttendanceGroupName())){
                applyOvertimeTvGroup.setText(data.getAttendanceGroupName());
            }

        }else{
            applySubmitTvStart.setText(beginTime.replace("-", "/") + " " + beginHalfTime);
            applySubmitTvEnd.setText((endTime.replace("-", "/")) + " " + endHalfTime);
            // The non-scheduling duration fills the template's {number} placeholder, falling back
            // to "0" as in the scheduling branch.
            applySubmitTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}",!TextUtils.isEmpty(data.getDuration()) ? data.getDuration() : "0"));

            applyOvertimeLlShift.setVisibility(View.GONE);
            applyOvertimeLlGroup.setVisibility(View.GONE);
        }

    }
    /*****************************************************************Http********************************************************************/

    private void initWebview() {
        // The page URL embeds the cached login token, the signed-in employee, the form id and the
        // UI language, so the workflow page shows this form's approval timeline in the app's
        // language.
        String loginToken = ACache.get(MyApp.getApp()).getAsString("login_token");
        String mCurrentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings settings = bridgeWebView.getSettings();
        // JavaScript must stay on for the BridgeWebView message channel and the "token" handler
        // below to work.
        settings.setJavaScriptEnabled(true); // 设置支持JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口,如window.open()，默认为false
        settings.setBlockNetworkImage(false); // 不阻止加载网络图片
        settings.setDomStorageEnabled(true);// 设置支持DOM Storage
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);
        // File-scheme pages may not read other files or other origins, even though general file
        // access stays enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        if (Build.VERSION.SDK_INT >= 21) {
            // 不允许加载混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Messages from the page that no registered handler claims go to DefaultHandler; the
        // "token" handler answers the page's token requests.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.loadUrl("https://app.example/workflow/template?token=" + loginToken + "&type=OUTGOING&employeeId=" + employeeId + "&formId=" + formId + "&lang=" + mCurrentLanguage);
        bridgeWebView.setWebChromeClient(new WebChromeClient());

        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
    }

    private void initToolbar() {
        // Must be set before initWebview builds the URL and before initHeader compares it with the
        // form's employee and approver ids.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        // Shows a zero duration until initData replaces it with the loaded value.
        applySubmitTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}","0"));
        applySubmitTvDuration.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));

        applyOvertimeTvReasonTitle.setText(SAKIUtils.getLocalLanguage("YFAC4F"));
        applySubmitTvStatusTitle.setText(SAKIUtils.getLocalLanguage("BAOIQ2") + ":");
        applySubmitTvAgree.setText(SAKIUtils.getLocalLanguage("9FBIGV"));
        applySubmitTvRefuse.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
        applySubmitTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        applySubmitTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
        applySubmitTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
        applySubmitTvDurationTitle.setText(SAKIUtils.getLocalLanguage("YIHL5S"));
        applyOvertimeTvReasonTitle.setText(SAKIUtils.getLocalLanguage("QQ1C55"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));

        tvLeaveGroup.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        tvLeaveShift.setText(SAKIUtils.getLocalLanguage("QSZ3ZK"));
    }

    /**
     * The applicant's avatar and name, the status (with the reason of a refused, cancelled or
     * rolled-back form) and the buttons the viewer's role allows.
     */
    private void initHeader() {
        // The avatar is cropped and turned into a circle; the placeholder image covers both the
        // load period and failures.
        Glide.with(mContext)
                .load(data.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(applySubmitIvAvatar);
        applySubmitTvName.setText(data.getDisplayName() + "·" + SAKIUtils.getLocalLanguage("WECXV7"));
        String status = data.getStatus();
        // The type-reason row is hidden by default and shown only for the refused, cancelled and
        // rolled-back statuses, where it displays the form's cancel reason.
        applyOvertimeLlTypeReason.setVisibility(View.GONE);
        if ("AGREED".equals(status)) {
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
        } else if ("REFUSED".equals(status) || "CANCELED".equals(status) || "ROLLBACK".equals(status)) {
            applyOvertimeLlTypeReason.setVisibility(View.VISIBLE);
            if ("REFUSED".equals(status)) {
                applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("ACGP6V"));
                applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
            } else if ("CANCELED".equals(status)) {
                applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("5O821Y"));
                applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("CK0BQL"));
            } else {
                applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("LBM532"));
                applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("P1OFKE"));
            }
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
        } else if ("PENDING".equals(status)) {
            // The approver is named, or called "me" when it is the signed-in employee.
            String approver = "";
            if (!TextUtils.isEmpty(data.getApproverId()) && data.getApproverId().equals(employeeId)) {
                approver = SAKIUtils.getLocalLanguage("69GXM4");
            } else if (!TextUtils.isEmpty(data.getApproverName())) {
                approver = data.getApproverName();
            }
            // The approver's name is injected as an HTML font span into the template's {name}
            // placeholder, and Html.fromHtml renders it in colour inside the status text.
            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='#2E7DE0' size='14'>" + approver + "</font>")));
        }
        // All three buttons are hidden first and then re-shown by role, so a reload after a status
        // change never leaves a stale button visible.
        applySubmitTvAgree.setVisibility(View.GONE);
        applySubmitTvRefuse.setVisibility(View.GONE);
        applySubmitTvSubmit.setVisibility(View.GONE);
        // The applicant sees the submit button only on their own form. Its label depends on the
        // status, matching what onViewClicked does: withdraw while PENDING, cancel once AGREED.
        if ("application".equals(kind) && employeeId != null && employeeId.equals(data.getEmployeeId())) {
            if ("PENDING".equals(status)) {
                applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
                applySubmitTvSubmit.setVisibility(View.VISIBLE);
            } else if ("AGREED".equals(status)) {
                applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("Q9D7AQ"));
                applySubmitTvSubmit.setVisibility(View.VISIBLE);
            }
        } else if ("approval".equals(kind) && "PENDING".equals(status)
                && !TextUtils.isEmpty(data.getApproverId()) && data.getApproverId().equals(employeeId)) {
            applySubmitTvAgree.setVisibility(View.VISIBLE);
            applySubmitTvRefuse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Agrees to the form on the workflow task that waits on the signed-in approver.
     */
    private void initComplete(String result) {
        // The body identifies the workflow instance and task, the acting employee, the decision
        // and the form. instanceId and workFlowId come from initData.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("processInstanceId", instanceId);
            jsonObject.put("employeeId", employeeId);
            jsonObject.put("result", result);
            jsonObject.put("formId", formId);
            jsonObject.put("formType", "OUTGOING");
            jsonObject.put("formWorkflowId", workFlowId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // A successful response runs approvalSubscriber, which posts ScheduleEvent and closes the
        // screen.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber(approvalSubscriber, mContext), requestBody);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            //EventBus登出
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                // The web view is detached from its parent before being destroyed; clearing its
                // clients and disabling JavaScript first stops further callbacks into this
                // fragment.
                mLLayout.removeView(bridgeWebView);
            }
            if (null != bridgeWebView) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
        } catch (Exception ignored) {
        }
        // Runs last, because the cleanup above still reads the bound fields.
        unbinder.unbind();
    }

    /**
     * Any TypeReasonEvent makes the fragment fetch the form again and reload the workflow page, so
     * the status, buttons and timeline reflect the change.
     */
    @Subscribe
    public void refresh(TypeReasonEvent event){
        // This builds new subscribers and issues a new form request; it does not depend on the OSS
        // init callback firing again.
        initHttpRequest();
        if (bridgeWebView != null) {
            bridgeWebView.reload();
        }
    }

    @OnClick({R.id.apply_submit_tv_submit, R.id.apply_submit_tv_agree, R.id.apply_submit_tv_refuse, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_submit_tv_agree:
                // Agreeing needs no reason and calls the task-complete endpoint directly; refusing
                // goes through the reason screen instead.
                initComplete("AGREED");
                break;
            case R.id.apply_submit_tv_refuse:
                initIntent("refuse");
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.apply_submit_tv_submit:
                // The submit button maps PENDING to "rollback" and AGREED to "cancel", the same
                // two states initHeader shows it for; other statuses or an unloaded form do
                // nothing.
                if(null != data && data.getStatus() != null){
                    if("PENDING".equals(data.getStatus())){
                        initIntent("rollback");
                    }else if("AGREED".equals(data.getStatus())){
                        initIntent("cancel");
                    }
                }
                break;
        }
    }

    /**
     * Opens ReasonActivity with type "out", the chosen action and the ids it needs to act on this
     * form's workflow.
     */
    private void initIntent(String status){
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type","out");
        bundle.putString("status",status); //cancel: 取消申请    rollback: 回退申请
        bundle.putString("employeeId",employeeId);
        bundle.putString("formId",formId);
        bundle.putString("instanceId",instanceId);
        bundle.putString("workFlowId",workFlowId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /*****************************************************************凭证列表********************************************************************/
    private AccessoryDetailAdapter mAdapter;

    private void initAdapter(){
        final LinearLayoutManager  manager = new LinearLayoutManager(mContext);
        recycleViewAccessory.setLayoutManager(manager);
        // The adapter starts with the initial empty list; initData later hands it the URL list.
        mAdapter = new AccessoryDetailAdapter(pictureList);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's icon becomes the shared element, and its transition name is the
                // URL at that position. The viewer receives the full URL list and the start index.
                ImageView icon = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(mContext, PictureViewPageActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("list",pictureList);

                // Shared-element transitions are used only on API 22 and above; older devices open
                // the viewer without an animation.
                if (Build.VERSION.SDK_INT >= 22) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            mContext,icon, pictureList.get(position));
                    startActivity(intent,compat.toBundle());
                } else {
                    startActivity(intent);
                }

            }
        });
        if (Build.VERSION.SDK_INT >= 22) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    //获取跳转Activity的位置
                    if(mContext.getBundle() != null){
                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        // findViewByPosition finds only rows currently laid out, which is why
                        // getLargePicPosition scrolls the list to that position first.
                        ImageView iv=  (ImageView) manager.findViewByPosition(position).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), iv);
                        mContext.setBundle(null);
                    }
                }
            });
        }
    }


    /**
     * Scrolls the attachment list to the position carried by the event, keeping the matching row
     * on screen for the return transition.
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event){
        if(recycleViewAccessory != null){
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }

}
