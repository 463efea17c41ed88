/*
 * Shows one amend (missed punch) form and acts on it. Creating the view binds the layout,
 * registers for EventBus, and sets the labels, the upload service, the attachment list and the
 * workflow web view. The form itself is fetched only once the upload service reports it is ready.
 * Each response fills the rows and the header, and the header shows the buttons the viewer's role
 * allows. Agree completes the workflow task straight away, while refuse, rollback and cancel go
 * through the reason screen. That screen's TypeReasonEvent reloads the form and the web view, and
 * a completed task posts ScheduleEvent and closes the activity.
 */
package com.mellevel.bipolite.fragment.quick_in.amend;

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
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AmendAttendanceInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One amend (missed punch) form, as its applicant ("application": withdraw while PENDING, cancel
 * once AGREED), its approver ("approval": agree or refuse while it waits on them) or a cc
 * ("copy": read only) sees it. The approval timeline is the workflow page in the web view.
 */
public class AmendCheckFragment extends BaseChildFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; the two must stay identical.
     */
    public static final String FORM_ID = "form_id";
    public static final String KIND = "kind";
    private String kind;
    private String formId;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.amend_webview)
    BridgeWebView bridgeWebView;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    /**
     * The last form received from the server; it stays null until the first response, so the
     * handlers that read it check it first.
     */
    private AmendAttendanceInfoEntity data;
    @BindView(R.id.tv_apply_department)
    TextView tvApplyDepartment;
    @BindView(R.id.amend_tv_apartment)
    TextView amendTvApartment;
    @BindView(R.id.tv_amend_shift)
    TextView tvAmendShift;
    @BindView(R.id.amend_ll_shift)
    LinearLayout amendLlShift;
    @BindView(R.id.amend_attend_group_title)
    TextView amendAttendGroupTitle;
    @BindView(R.id.amend_tv_shift)
    TextView amendTvShift;
    @BindView(R.id.amend_attend_group)
    TextView amendAttendGroup;
    @BindView(R.id.amend_ll_apartment)
    LinearLayout amendLlApartment;
    @BindView(R.id.reson_line)
    View resonLine;
    @BindView(R.id.tv_amend_date)
    TextView tvAmendDate;
    @BindView(R.id.amend_tv_date)
    TextView amendTvDate;
    @BindView(R.id.amend_ll_date)
    LinearLayout amendLlDate;
    @BindView(R.id.tv_amend_time_frame)
    TextView tvAmendTimeFrame;
    @BindView(R.id.amend_tv_period)
    TextView amendTvPeriod;
    @BindView(R.id.amend_ll_period)
    LinearLayout amendLlPeriod;
    @BindView(R.id.apply_overtime_tv_type_reason_title)
    TextView applyOvertimeTvTypeReasonTitle;
    @BindView(R.id.apply_overtime_tv_type_reason)
    TextView applyOvertimeTvTypeReason;
    @BindView(R.id.apply_overtime_ll_type_reason)
    LinearLayout applyOvertimeLlTypeReason;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(R.id.ll_attend_group)
    LinearLayout llAttendGroup;
    @BindView(R.id.tv_amend_reason)
    TextView tvAmendReason;
    @BindView(R.id.amend_tv_reason)
    TextView amendTvReason;
    @BindView(R.id.amend_ll_reason)
    LinearLayout amendLlReason;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.amend_tv_time)
    TextView amendTvTime;
    @BindView(R.id.tv_amend_time)
    TextView tvAmendTime;
    @BindView(R.id.amend_ll_time)
    LinearLayout amendLlTime;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.amend_iv_accessory)
    ImageView amendIvAccessory;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.amend_ll_accessory)
    LinearLayout amendLlAccessory;

    @BindView(R.id.ll_arrange)
    LinearLayout llArrange;

    private AccessoryDetailAdapter mAdapter;

    /**
     * The host activity, set only when it is a BaseActivity. It is used to finish, to start the
     * reason screen and to carry the position the picture viewer returns with.
     */
    public AmendCheckActivity mContext;
    private String employeeId;
    /**
     * Set up in initHttpRequest. formSubscriber renders each loaded form; approvalSubscriber
     * handles a completed approval task.
     */
    private PageDataSubscriberOnNext<AmendAttendanceInfoEntity> formSubscriber;
    private PageDataSubscriberOnNext approvalSubscriber;
    Unbinder unbinder;
    /**
     * Copied from the loaded form in initData and sent both with the task completion and to the
     * reason screen.
     */
    private String instanceId;
    private String settingId;
    /**
     * Attachment URLs. initData replaces the list on each load, so the click listener and the
     * shared-element callback read this field, not the list first given to the adapter.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Its init callback is what starts the form request, and it turns the stored attachment paths
     * into private URLs.
     */
    private OssFilesService ossService;

    /**
     * kind is "application", "approval" or "copy"; both values go into the arguments so that they
     * survive re-creation.
     */
    public static AmendCheckFragment newInstance(String kind, String formId) {
        Bundle args = new Bundle();
        args.putString(KIND, kind);
        args.putString(FORM_ID, formId);
        AmendCheckFragment fragment = new AmendCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the BaseActivity host is an AmendCheckActivity; mContext stays null
        // under any other host.
        if (getActivity() instanceof BaseActivity)
            mContext = (AmendCheckActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            kind = args.getString(KIND);
            formId = args.getString(FORM_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amend_check, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events are delivered only while the view
        // exists.
        EventBus.getDefault().register(this);
        // initView must run before initWebview, because it reads employeeId from the cache and the
        // workflow URL embeds it. initUpload must also run before the form can load, since its
        // callback triggers the request.
        initView();
        initUpload();
        initAdapter();
        initWebview();
        return view;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // The cached id of the signed-in employee. initHeader compares it with the applicant and
        // the approver to decide which buttons appear, and it is sent as employee_id when
        // completing a task.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        applySubmitTvStatusTitle.setText(SAKIUtils.getLocalLanguage("BAOIQ2") + ":");
        applySubmitTvAgree.setText(SAKIUtils.getLocalLanguage("9FBIGV"));
        applySubmitTvRefuse.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
        tvAmendShift.setText(SAKIUtils.getLocalLanguage("R33PEW"));
        amendAttendGroupTitle.setText(SAKIUtils.getLocalLanguage("DLIDM1"));
        applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
        applyOvertimeTvTypeReasonTitle.setText(SAKIUtils.getLocalLanguage("ACGP6V"));

        tvApplyDepartment.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        tvAmendDate.setText(SAKIUtils.getLocalLanguage("74IP9L"));
        tvAmendTimeFrame.setText(SAKIUtils.getLocalLanguage("WGDYH4"));
        tvAmendTime.setText(SAKIUtils.getLocalLanguage("KTZFGI"));
        tvAmendReason.setText(SAKIUtils.getLocalLanguage("Q7IUL5"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
    }

    /**
     * Loads the approval timeline page for this form. The cached login token, employee id, form id
     * and current language are passed as query parameters, with the form type fixed to
     * AMEND_ATTENDANCE.
     */
    private void initWebview() {
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String mCurrentlanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings ws = bridgeWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBlockNetworkImage(false);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or reach other origins, though
        // general file and content access stay on.
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so older devices keep the default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Bridge messages from the page that name no registered handler go to the jsbridge
        // DefaultHandler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.loadUrl("https://workflow.example/workflow/template?token=" + token + "&type=" + "AMEND_ATTENDANCE" +
                "&employeeId=" + employeeId + "&formId=" + formId + "&lang=" + mCurrentlanguage);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // Lets the page request the login token through the bridge under the name "token".
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
    }

    /**
     * Lists the attachments vertically inside the scrolling form, with nested scrolling off. A tap
     * opens the picture viewer at that position with a shared-element transition.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryDetailAdapter(pictureList);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        // Items can only be tapped after initData has filled the list, so position always indexes
        // a loaded URL.
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 这里必须得用带两个参数的，防止因为RecyclerView的复用机制导致，共享元素转场动画不播放
                ImageView iv_accessory = ((ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon));
                // The viewer gets the whole URL list and the tapped index, so it can page through
                // every attachment.
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);
                // Only use implicit ActivityOptions animations on Lollipop MR1 and higher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Each image's URL serves as its transition name; the exit callback below maps
                    // back under the same name.
                    ActivityOptionsCompat activityOptions =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, iv_accessory, pictureList.get(position));
                    startActivity(intent, activityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
        // Registered once on the activity. When the viewer returns, the activity's bundle holds
        // the position the user paged to, which may differ from the one tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // 首先获取要共享图片的view的位置
                    if (mContext.getBundle() != null) {
                        // Missing position defaults to 0. The default mapping is cleared and
                        // replaced with the icon now at that row, so the return animation lands on
                        // the picture last shown, not the one first tapped.
                        int position = mContext.getBundle().getInt("position", 0);
                        // 首先要清除原先的元素
                        sharedElements.clear();
                        names.clear();
                        // 添加现在的视图为需要共享的元素
                        ImageView imageView = (ImageView) manager.findViewByPosition(position).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), imageView);
                        // Clearing the bundle makes the remap apply to one return only; later
                        // transitions keep the default mapping.
                        mContext.setBundle(null);
                    }
                }
            });
        }
    }

    // 监听  定位查看图片
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        // Follows the viewer's current page so the list stays on the picture being viewed. The
        // exit callback later looks that row up by position.
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }

    /**
     * Builds both subscribers and requests the form by formId. It runs on first load once the
     * upload service is ready, and again on every TypeReasonEvent.
     */
    private void initHttpRequest() {
        /**补卡记录**/
        formSubscriber = new PageDataSubscriberOnNext<AmendAttendanceInfoEntity>() {
            @Override
            public void onNext(AmendAttendanceInfoEntity data) {
                // The response is stored before initData runs, because initData, initHeader and
                // the click handlers all read the field.
                AmendCheckFragment.this.data = data;
                initData();
            }
        };
        approvalSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object entity) {
                // Tells other screens that listen for ScheduleEvent that the approval changed,
                // then closes this screen.
                EventBus.getDefault().post(new ScheduleEvent());
                mContext.finish();
            }
        };
        // ProgressSubscriber wraps the page subscriber with the host activity, so a progress
        // indicator accompanies the request.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getAmendAttendanceInfo(new ProgressSubscriber<AmendAttendanceInfoEntity>(formSubscriber, _mActivity), formId);
    }

    private void initUpload() {
        //上传图片服务
        ossService = new OssFilesService(_mActivity);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (_mActivity== null)
                    return;
            }

            @Override
            public void onSuccessInitCallback() {
                // The form is fetched only after the upload service is initialised. initData needs
                // ossService.getPrivateUrls for the attachments, so loading earlier could reach it
                // before it is ready.
                initHttpRequest();
            }
        });
    }

    /**
     * Fills every row from data, then the header, then the attachments.
     */
    private void initData() {
        // FIXED hides the arrange row and SCHEDULING shows it; any other group type leaves the row
        // as the layout set it.
        if ("FIXED".equals(data.getAttendanceGroupType())) {
            llArrange.setVisibility(View.GONE);
        } else if ("SCHEDULING".equals(data.getAttendanceGroupType())) {
            llArrange.setVisibility(View.VISIBLE);
        }
        // With a name and both times present, the row reads name:start-end, each time formatted by
        // DateUtil.getTime from its integer string; if any one is empty, only the name is shown.
        if (TextUtils.isEmpty(data.getShiftName()) || TextUtils.isEmpty(data.getToWorkTime()) || TextUtils.isEmpty(data.getOffWorkTime())) {
            amendTvShift.setText(data.getShiftName());
        } else {
            amendTvShift.setText(data.getShiftName() + ":" + DateUtil.getTime(Integer.parseInt(data.getToWorkTime()))
                    + "-" + DateUtil.getTime(Integer.parseInt(data.getOffWorkTime())));
        }
        // The group name is set only when present, so an empty one keeps whatever text the row
        // already has.
        if (!TextUtils.isEmpty(data.getAttendanceGroupName()))
            amendAttendGroup.setText(data.getAttendanceGroupName());
        amendTvApartment.setText(data.getOrgName());
        amendTvApartment.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        // Both amendDate and amendDateTime arrive as millisecond strings. Only the day part,
        // before the space, of the amend date is shown.
        String date = TimeUtils.milliseconds2String(Long.parseLong(data.getAmendDate()));
        String currentDate = date.split(" ")[0];
        amendTvDate.setText(currentDate);
        amendTvDate.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        String time = TimeUtils.milliseconds2String(Long.parseLong(data.getAmendDateTime()));
        String date1 = time.split(" ")[0];
        String time1 = time.split(" ")[1];
        // The clock part is cut to hours and minutes. For example, a time part of 08:30:00 splits
        // into 08, 30 and 00, giving 08:30.
        String[] split = time1.split(":");
        String time2 = split[0] + ":" + split[1];
        // When the punch time falls on the same day as the amend date, only 08:30 is shown.
        // Otherwise the localized template is shown with {time} replaced by 08:30.
        if (currentDate.equals(date1)) {
            amendTvTime.setText(time2);
        } else {
            amendTvTime.setText(SAKIUtils.getLocalLanguage("XWW7MH")
                    .replace("{time}", time2));
        }
        amendTvTime.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));

        // CLOCK_IN and CLOCK_OUT pick the period label; any other amend type leaves the row
        // unchanged.
        if (data.getAmendType().equals("CLOCK_IN")) {
            amendTvPeriod.setText(SAKIUtils.getLocalLanguage("WQ7V00"));
        } else if (data.getAmendType().equals("CLOCK_OUT")) {
            amendTvPeriod.setText(SAKIUtils.getLocalLanguage("7FWBNR"));
        }
        amendTvPeriod.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));

        // An empty reason shows a localized placeholder instead of a blank row.
        if (TextUtils.isEmpty(data.getReason()))
            amendTvReason.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        else amendTvReason.setText(data.getReason());
        // Kept for initComplete and initIntent. Both are reached only from buttons that initHeader
        // shows after this point.
        instanceId = data.getWorkflowInstanceId();
        settingId = data.getFormWorkflowId();
        initHeader();
        // Attachment is a JSON array of strings. The add icon is hidden because this screen only
        // views attachments; with no attachment, the section and its divider line are hidden.
        if (data != null && !TextUtils.isEmpty(data.getAttachment())) {
            amendLlAccessory.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            amendIvAccessory.setVisibility(View.GONE);
            pictureList = new Gson().fromJson(data.getAttachment(), new TypeToken<ArrayList<String>>() {
            }.getType());
            // 私有化 远程图片地址设置
            pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);
            // The adapter is handed the new list and refreshed, so rows match the private URLs the
            // viewer receives.
            mAdapter.setNewData(pictureList);
            mAdapter.notifyDataSetChanged();
        } else {
            amendLlAccessory.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * The applicant's avatar and name, the status (with the reason of a refused, cancelled or
     * rolled-back form) and the buttons the viewer's role allows.
     */
    private void initHeader() {
        Glide.with(_mActivity)
                .load(data.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .transform(new GlideCircleTransform(_mActivity))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(applySubmitIvAvatar);
        // The applicant's display name followed by a localized suffix.
        applySubmitTvName.setText(data.getDisplayName() + "·" + SAKIUtils.getLocalLanguage("WECXV7"));
        String status = data.getStatus();
        // The reason row starts hidden and is shown only for refused, cancelled and rolled-back
        // forms, so a reload after a status change does not leave a stale reason.
        applyOvertimeLlTypeReason.setVisibility(View.GONE);
        if ("AGREED".equals(status)) {
            applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_setting_green));
        } else if ("REFUSED".equals(status) || "CANCELED".equals(status) || "ROLLBACK".equals(status)) {
            // The three end states share one reason row. Each sets its own title and status text,
            // and all show the status in red.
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
            // The same cancelReason field fills the row in all three cases, with the placeholder
            // when it is empty.
            applyOvertimeTvTypeReason.setText(TextUtils.isEmpty(data.getCancelReason()) ? SAKIUtils.getLocalLanguage("S2XKQD") : data.getCancelReason());
            applySubmitTvStatus.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title_red));
        } else if ("PENDING".equals(status)) {
            // The approver is named, or called "me" when it is the signed-in employee.
            String approver = "";
            if (!TextUtils.isEmpty(data.getApproverId()) && data.getApproverId().equals(employeeId)) {
                approver = SAKIUtils.getLocalLanguage("69GXM4");
            } else if (!TextUtils.isEmpty(data.getApproverName())) {
                approver = data.getApproverName();
            }
            // The approver's name is inserted as an HTML font tag in the {name} slot of the
            // template and rendered with Html.fromHtml. An unknown approver leaves the slot empty.
            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='#2E7DE0' size='14'>" + approver + "</font>")));
        }
        // All three buttons start hidden, so each reload shows only those the current status and
        // role allow; a copy viewer never gets any.
        applySubmitTvAgree.setVisibility(View.GONE);
        applySubmitTvRefuse.setVisibility(View.GONE);
        applySubmitTvSubmit.setVisibility(View.GONE);
        // The applicant sees one button: rollback while PENDING, or cancel once AGREED.
        // onViewClicked picks the action from the same status, not from the label.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Identifies the workflow instance and form setting captured in initData, the acting
            // employee and the result. The form type is fixed to AMEND_ATTENDANCE.
            jsonObject.put("process_instance_id", instanceId);
            jsonObject.put("employee_id", employeeId);
            jsonObject.put("result", result);
            jsonObject.put("form_id", formId);
            jsonObject.put("form_type", "AMEND_ATTENDANCE");
            jsonObject.put("form_workflow_id", settingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Success goes to approvalSubscriber, which notifies other screens and closes the
        // activity.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber(approvalSubscriber, _mActivity), requestBody);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Matches the register in onCreateView.
            EventBus.getDefault().unregister(this);
            // The web view is detached from its parent before destroy, then stripped of its
            // clients, script and cache so the page stops running.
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
            // unbind clears the bound views, so it runs after the web view cleanup
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Sent after the reason screen acts on a form. The form is refetched so the status and buttons
     * update, and the timeline page is reloaded to match.
     */
    @Subscribe
    public void refresh(TypeReasonEvent event) {
        initHttpRequest();
        if (bridgeWebView != null)
            bridgeWebView.reload();
    }

    /**
     * The toolbar back icon closes the host activity.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }

    @OnClick({R.id.apply_submit_tv_submit, R.id.apply_submit_tv_agree, R.id.apply_submit_tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Agree needs no reason, so it completes the task directly. Refuse opens the reason
            // screen first.
            case R.id.apply_submit_tv_agree:
                initComplete("AGREED");
                break;
            case R.id.apply_submit_tv_refuse:
                initIntent("refuse");
                break;
            case R.id.apply_submit_tv_submit:
                // Checking the status again here keeps a click that arrives before the form loads
                // from doing anything; PENDING leads to rollback and AGREED to cancel.
                if (data != null && data.getStatus() != null) {
                    if ("PENDING".equals(data.getStatus()))
                        initIntent("rollback");
                    else if ("AGREED".equals(data.getStatus()))
                        initIntent("cancel");
                }
                break;
        }
    }

    /**
     * Opens the reason screen for this form. status is "refuse", "rollback" or "cancel". This is reached
     * only after data has loaded, so instanceId and settingId have already been filled by
     * initData.
     */
    private void initIntent(String status) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle cancelBundle = new Bundle();
        // "amend" tells the shared reason screen which form type it handles, and status says which
        // action to take.
        cancelBundle.putString("type", "amend");
        cancelBundle.putString("status", status);
        cancelBundle.putString("employeeId", employeeId);
        cancelBundle.putString("formId", formId);
        cancelBundle.putString("instanceId", instanceId);
        cancelBundle.putString("workFlowId", settingId);
        intent.putExtras(cancelBundle);
        mContext.startActivity(intent);
    }
}
