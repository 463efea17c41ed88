/*
 * Runs the home screen: a right-hand drawer with profile and app actions, and a list whose header
 * holds the greeting, company name, message and notice dots, a four-column shortcut grid and
 * pushed to-dos, above the grouped pending items. onCreateView calls initHttpRequest, which
 * rebuilds the list and header through initView and then requests message counts, the brief
 * profile and the combined to-do list. The profile response stores the profile in data and then
 * starts the crumb, announcement, shortcut, invoice-title, device and clock steps, because they
 * need the employee id it carries. A tapped tile passes its code to initIntentWorkBench, which
 * opens a screen, a Flutter route, a WeChat mini program or a service-status check. EventBus
 * events and pull-to-refresh clear the shared lists and reload, while push messages are added to
 * the front of pushList and can be approved or refused from a long-press menu.
 */
package com.mellevel.bipolite.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.UniAppActivity;
import com.mellevel.bipolite.activity.addressbook.AddressBookActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.company_setting.BenchCompanySettingActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.leave.LeaveActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.leave.LeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.VacationActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.organization_setting.OrganizationSettingActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingApplicationActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.activity.permission.PermissionManageActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.activity.quick_in.ApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.ApprovalActivity;
import com.mellevel.bipolite.activity.quick_in.AttendanceActivity;
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;
import com.mellevel.bipolite.activity.quick_in.ClockOutsideActivity;
import com.mellevel.bipolite.activity.quick_in.CopyMineActivity;
import com.mellevel.bipolite.activity.quick_in.HrTransationDismissActivity;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingActivity;
import com.mellevel.bipolite.activity.quick_in.UserManualActivity;
import com.mellevel.bipolite.activity.quick_in.WebViewActivity;
import com.mellevel.bipolite.activity.quick_in.WelfareActivity;
import com.mellevel.bipolite.activity.quick_in.WorkBenchActivity;
import com.mellevel.bipolite.activity.quick_in.WorkflowActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ApplyClaimActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimUpdateActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.ReimbursementActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity;
import com.mellevel.bipolite.activity.setting.AboutActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
import com.mellevel.bipolite.adapter.QuickEntranceAdapter;
import com.mellevel.bipolite.adapter.todo.PushTodoAdapter;
import com.mellevel.bipolite.adapter.todo.TodoAdapter;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.entity.QuickEntranceEntity;
import com.mellevel.bipolite.entity.UserLanguageEntity;
import com.mellevel.bipolite.entity.claim.ClaimApprovalResult;
import com.mellevel.bipolite.entity.claim.workflowDto;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.todo.FoldEntity;
import com.mellevel.bipolite.entity.todo.PushTodoEntity;
import com.mellevel.bipolite.entity.todo.ScheduleEntity;
import com.mellevel.bipolite.entity.todo.TodoVo;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.ClearDotEvent;
import com.mellevel.bipolite.event.LanguageEvent;
import com.mellevel.bipolite.event.MainEvent;
import com.mellevel.bipolite.event.MainPushEvent;
import com.mellevel.bipolite.event.ModifyCompanyEvent;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TransferManagerEvent;
import com.mellevel.bipolite.event.WebViewCloseEvent;
import com.mellevel.bipolite.flutter.MyFlutterActivity;
import com.mellevel.bipolite.fragment.base.BaseMainFragment;
import com.mellevel.bipolite.helper.GridSpacingItemDecoration;
import com.mellevel.bipolite.helper.QuickEntranceMap;
import com.mellevel.bipolite.helper.WrapContentLinearLayoutManager;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.kotlin.bean.AttendanceShiftTypeEntity;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;
import com.mellevel.bipolite.kotlin.helper.RouteHelper;
import com.mellevel.bipolite.kotlin.view.ClockEmptyActivity;
import com.mellevel.bipolite.kotlin.view.HealthReportActivity;
import com.mellevel.bipolite.kotlin.view.SystemUpdateActivity;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleListActivity;
import com.mellevel.bipolite.kotlin.view.schedule.myschedule.MyScheduleActivity;
import com.mellevel.bipolite.kotlin.view.team.TeamScheduleActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ContextUtil;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.RxTimerUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.clock.AlarmManagerReceiver;
import com.mellevel.bipolite.widget.clock.NotificationUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.guide.NewbieGuide;
import com.mellevel.bipolite.widget.guide.core.Controller;
import com.mellevel.bipolite.widget.guide.listener.OnGuideChangedListener;
import com.mellevel.bipolite.widget.guide.model.GuidePage;
import com.mellevel.bipolite.widget.guide.model.HighlightOptions;
import com.mellevel.bipolite.widget.guide.model.RelativeGuide;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.pop.PopupWindowList;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity;
import com.mellevel.data.entity.attendence.JoinApplyEntity;
import com.mellevel.data.entity.attendence.TodoListEntity;
import com.mellevel.data.entity.home.ApprovalEntity;
import com.mellevel.data.entity.home.BriefProfileEntity;
import com.mellevel.data.entity.home.EjaEntity;
import com.mellevel.data.entity.home.GuideEmployeeInitEntity;
import com.mellevel.data.entity.home.NotificationCountEntity;
import com.mellevel.data.entity.home.OaEntity;
import com.mellevel.data.entity.home.PlatformLoginEntity;
import com.mellevel.data.entity.home.UserDeviceEntity;
import com.mellevel.data.entity.login.ShortCutKeysEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MainFragment extends BaseMainFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Drawer and side-panel views are bound by ButterKnife in onCreateView and released by
     * unbinder.unbind() in onDestroyView. Some ids come from the com.mellevel.bipolite.online R
     * class and others from the app's own R, so each binding must use the class that holds its id.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and unbound in onDestroyView. It must pair with
     * exactly one bind per view creation.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_work_card)
    TextView mainRightWorkCard;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_avatar)
    CircleImageView mainRightAvatar;
    @BindView(R.id.main_right_web)
    TextView mainRightWeb;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_tv_username)
    TextView mainRightTvUsername;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_edit_info)
    TextView mainRightEditInfo;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_switch_company)
    TextView mainRightSwitchCompany;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_setting)
    TextView mainRightSetting;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_about)
    TextView mainRightAbout;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_share)
    TextView mainRightShare;
    @BindView(com.mellevel.bipolite.online.R.id.main_right_help)
    TextView mainRightHelp;
    /**
     * Main list of grouped pending items. Its adapter, mAdapter, carries the header built by
     * getHeaderView, so the shortcut grid and the push list scroll together with the pending rows.
     */
    @BindView(R.id.schedule_recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Pull-to-refresh container. refreshListener attaches the handler that clears list state and
     * reloads everything, and it disables load-more.
     */
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter over mScheduleList. initRecycleView replaces it with a new instance on every
     * initView, so notifyDataSetChanged and removeAllFooterView always act on whichever adapter
     * the latest initView created.
     */
    private TodoAdapter mAdapter;
    /**
     * Raw shortcut keys from the last getShortCutKeys response. The key callback clears and
     * refills it, and the ScheduleEvent, AmendSubmitEvent and TransferManagerEvent handlers clear
     * it before reloading.
     */
    private List<ShortCutKeysEntity> keyList = new ArrayList<>();

    /**
     * Copy of the last combined to-do response. setFoldData clears it, fills it from the response
     * and reads each group's sum, time and type from it by index.
     */
    private List<FoldEntity> foldList = new ArrayList<>();

    /**
     * To-dos received by push while the screen is shown, newest first, because loadPushData
     * inserts at index 0. Refresh paths clear it, and a successful claim approval or claim update
     * removes the matching item directly.
     */
    private List<PushTodoEntity> pushList = new ArrayList<>();
    /**
     * EVENTID of every accepted push, in arrival order. It is handed to mAdapter through
     * setEventIdList on each push and cleared on every refresh.
     */
    private ArrayList<String> eventIdList = new ArrayList<>();
    /**
     * Tiles of the shortcut grid: one per shortcut key plus a WorkBench tile that is always
     * appended last. setGuide relies on that last position to find the tile it highlights.
     */
    private List<QuickEntranceEntity> quickList = new ArrayList<>();
    /**
     * Rows of the main list. mAdapter holds this same list instance, so setFoldData refills it in
     * place rather than replacing it, and the adapter sees the new rows after a notify.
     */
    private List<ScheduleEntity> mScheduleList = new ArrayList<>();
    /**
     * Last notification-count response. getNotificationCount scans it for the entry of the cached
     * company.
     */
    private List<NotificationCountEntity> messageCountList = new ArrayList<>();
    private PushTodoAdapter pushTodoAdapter;
    private QuickEntranceAdapter quickAdapter;
    /**
     * Last employee crumb list, which is also cached as JSON under employee_crumb.
     */
    private List<EmployeeCrumbEntity> employeeCrumbList;

    /**
     * Last brief profile stored by getBriefProfileCallback. requestClockType, getShortCutKeys,
     * postUserDeviceId, initIntent and the generic approval branch of initConfirmDialog read the
     * employee id or name from it, so they depend on the profile having loaded at least once.
     */
    private BriefProfileEntity data;

    /**
     * Language code read from the current_language cache in initView. languageRequest uploads it
     * when the server returns no language for the account.
     */
    private String sta;

    private Toolbar mToolbar;

    /**
     * Subscribers for the HTTP layer. Most are built in callback(), and the rest are built by the
     * method that issues their request. Each rebuild replaces the previous instance, and later
     * requests pick up whichever instance is current.
     */
    private PageDataSubscriberOnNext<UserDeviceEntity> userDeviceSubscriber;

    private PageDataSubscriberOnNext<List<ShortCutKeysEntity>> keySubscriber;

    private PageDataSubscriberOnNext<ClaimApprovalResult> claimResultSubscriber;

    private ServiceProgressSubscriber inviceHeaderSubscriber;

    private PageDataSubscriberOnNext<List<NotificationCountEntity>> countSubscriber;

    private ServiceProgressSubscriber profileSubscriber;

    private PageDataSubscriberOnNext joinSubscriber;

    private PageDataSubscriberOnNext<List<EmployeeCrumbEntity>> employeeSubscriber;

    private PageDataSubscriberOnNext<GuideEmployeeInitEntity> initSubscriber;
    /**
     * Clipboard service fetched in initToolbar. initWebDialog writes the web address to it.
     */
    private ClipboardManager cm;
    /**
     * WeChat API instance created in onCreateView with registration enabled. wechatShare sends its
     * share request through it.
     */
    private IWXAPI iwxapi;

    private UserDeviceEntity userDeviceData;

    /**
     * Pending count shown after the schedule title. setFoldData resets it to the sum of every
     * group's count, and each accepted push adds 1. For example, groups of 3 and 2 followed by one
     * push give 6.
     */
    int num;
    /**
     * Service status from the latest getWorkioStatus response. The claim check and the commission
     * check both write it.
     */
    private String status;
    private PageDataSubscriberOnNext<List<FoldEntity>> foldSubscriber;
    private PageDataSubscriberOnNext<BriefProfileEntity> subscriber;

    /**
     * Time at which the latest profile request started, in milliseconds. It is saved across
     * recreation so handlePendingPushNavigation can measure how long the profile took.
     */
    private long getProfileTime;
    /**
     * Becomes true once a pending push target has been opened. It is saved in onSaveInstanceState,
     * so a recreated fragment does not open the same target again.
     */
    private boolean isPushNavigationDone;

    /**
     * Bindings of the list header. getHeaderView replaces it each time initRecycleView runs, so
     * its fields always point into the header attached to the current mAdapter.
     */
    ViewHolder mViewHolder;

    /**
     * Holds the list header's views: the menu and icon buttons, the empty state, the greeting and
     * company labels, the message and notice dots, the schedule title, the push list and the
     * shortcut grid. ButterKnife binds them against the inflated header rather than against the
     * fragment.
     */
    static class ViewHolder {
        @BindView(R.id.main_more)
        ImageView mainMore;
        @BindView(R.id.main_message)
        ImageView mainMessage;
        @BindView(R.id.main_rl_empty)
        RelativeLayout mainRlEmpty;
        @BindView(R.id.main_calendar)
        ImageView mainCalendar;
        @BindView(R.id.main_notice)
        ImageView mainNotice;
        @BindView(R.id.main_menu_rl)
        RelativeLayout mainMenuRl;
        @BindView(R.id.main_job_title)
        TextView mainJobTitle;
        @BindView(R.id.main_username)
        TextView mainUsername;
        @BindView(R.id.main_ll_top)
        LinearLayout mainLlTop;
        @BindView(R.id.tv_no_text)
        TextView mTvNoText;
        @BindView(R.id.main_message_dot)
        TextView mainMessageDot;
        @BindView(R.id.main_notice_dot)
        TextView mainNoticeDot;
        @BindView(R.id.main_schedule)
        TextView mainSchedule;
        @BindView(R.id.push_recyclerview)
        MyRecyclerview pushRecyclerView;
        @BindView(R.id.quick_entrance_recyclerview)
        RecyclerView quickEntanceRecyclerView;
        @BindView(R.id.main_tv_quick_entrance)
        TextView mainTvQuickEntrance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 新建实例
     */
    public static MainFragment newInstance() {
        // Attaches an empty Bundle, so getArguments() returns a non-null value for this fragment.
        MainFragment fragment = new MainFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores the push-navigation flag and the profile start time written by
        // onSaveInstanceState. Without the flag, a recreated fragment would open the pushed target
        // a second time.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isPushNavigationDone = savedInstanceState.getBoolean("isPushNavigationDone");
            getProfileTime = savedInstanceState.getLong("getProfileTime");
        }
    }

    /**
     * Builds the view and starts all loading. The order matters: views are bound first, then the
     * toolbar and drawer are set up, then initHttpRequest builds the list and sends requests, and
     * languageRequest runs last.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Binding comes first because initToolbar and initRecycleView dereference the bound
        // drawer, menu and list views straight away.
        unbinder = ButterKnife.bind(this, view);
        mToolbar = view.findViewById(com.mellevel.bipolite.online.R.id.toolbar);

        // Registers here and unregisters in onDestroyView, so the @Subscribe handlers only run
        // while this view exists.
        EventBus.getDefault().register(this);
        // Creates the WeChat API with a fixed app id and registration enabled. wechatShare uses
        // it.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);

        initToolbar();

        // Runs before languageRequest so that initView has already read sta from the cache by the
        // time the language callback may need to upload it.
        initHttpRequest();

        languageRequest();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the two values that onCreate restores. The view-related lists are not saved and
        // are rebuilt by the requests instead.
        outState.putBoolean("isPushNavigationDone", isPushNavigationDone);
        outState.putLong("getProfileTime", getProfileTime);
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar() {
        // Keeps the clipboard service for initWebDialog.
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // Links the drawer to the toolbar's navigation button. syncState then makes the toggle
        // icon match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                mContext, drawerLayout, mToolbar, R.string.app_name, R.string.app_name);
        //设置菜单开关
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Drawer labels are looked up by fixed keys through SAKIUtils.getLocalLanguage, so they
        // show the language active when the view was created.
        mainRightSetting.setText(SAKIUtils.getLocalLanguage("UM371Y"));
        mainRightSwitchCompany.setText(SAKIUtils.getLocalLanguage("MSOGXE"));
        mainRightAbout.setText(SAKIUtils.getLocalLanguage("MPUSWJ"));
        mainRightShare.setText(SAKIUtils.getLocalLanguage("EPMPSB"));
        mainRightHelp.setText(SAKIUtils.getLocalLanguage("2I2LP5"));
        mainRightWeb.setText(SAKIUtils.getLocalLanguage("TII9T1"));
    }

    /**
     * 上传用户设备信息回调
     */
    private void postUserDeviceMapsCallback() {
        // Stores the server's reply to the device upload in userDeviceData. Built in callback()
        // before postUserDeviceId sends its request.
        userDeviceSubscriber = new PageDataSubscriberOnNext<UserDeviceEntity>() {
            @Override
            public void onNext(UserDeviceEntity data) {
                userDeviceData = data;
            }
        };
    }

    /**
     * 开启闹钟Service服务
     */
    private void setClock() {
        // Runs after every profile load. It clears the app's pending notifications and then fires
        // an explicit broadcast to AlarmManagerReceiver through the application context.
        Log.i("MainFragment", "===========开启闹钟服务============");
        NotificationUtil.clearAllNotifyMsg(mContext);

        Intent intent = new Intent(MyApp.getApp(), AlarmManagerReceiver.class);
        MyApp.getApp().sendBroadcast(intent);
    }

    /**
     * 获取WiFi、定位权限
     */
    private void checkPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {
                })
                .start();
    }

    /**
     * Prepares the list before any request. It reads the language, builds the subscribers,
     * attaches the refresh handler and creates a new adapter and header. It returns at once when
     * the host is not a MainActivity, because every later step uses mContext.
     */
    private void initView() {
        if (mContext == null) return;

        sta = ACache.get(MyApp.getApp()).getAsString("current_language");

        // Subscribers must exist before the requests in initHttpRequest and the profile callback
        // hand them to the HTTP layer.
        callback();

        refreshListener();

        // Runs last, so the header and its mViewHolder exist before any response can write to
        // them.
        initRecycleView();
    }

    private void initRecycleView() {
        // Skips setup when the list view is not bound, for example after onDestroyView has unbound
        // it.
        if (mRecyclerview == null) return;

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        // Nested scrolling is disabled so the list does not scroll on its own inside the refresh
        // layout.
        mRecyclerview.setNestedScrollingEnabled(false);

        // Wraps the shared mScheduleList. setFoldData can then refill the rows in place and call
        // notifyDataSetChanged on this adapter.
        mAdapter = new TodoAdapter(mScheduleList);
        // The header is built and attached before the adapter is set, so mViewHolder is ready for
        // the callbacks that fill the greeting, dots and grid.
        mAdapter.setHeaderView(getHeaderView());
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Sets up pull-to-refresh. A pull clears list state and repeats the startup loading, and
     * load-more stays disabled.
     */
    private void refreshListener() {
        if (refreshLayout == null) return;

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears rows, pushed items and event ids first, so the rebuilt adapters start
                // empty.
                mScheduleList.clear();
                pushList.clear();
                eventIdList.clear();

                // initView runs here to refresh sta before languageRequest, and initHttpRequest
                // then runs initView again as its own first step.
                initView();

                languageRequest();

                initHttpRequest();

                // Called right after the requests are sent, so the spinner stops before the
                // responses arrive. The responses update the list later through their callbacks.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setEnableLoadMore(false);
    }

    private void recycleviewItemClickListener() {
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TodoListEntity todo = (TodoListEntity) adapter.getItem(position);
                if ("EJA".equals(todo.getType())) {
                    String noticeId = todo.getEja().getId();
                    String ejaId = todo.getEja().getTarget_id();
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScheduleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", noticeId);
                    bundle.putString("ejaId", ejaId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("OA".equals(todo.getType())) {
                    OaEntity oa = todo.getOa();
                    if ("OVERTIME".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("AMEND_ATTENDANCE".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AmendCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("LEAVE".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LeaveCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("OUTGOING".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OutGoingCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("CLAIM".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClaimApplyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "other");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    private View getHeaderView() {
        // Inflated against the list's parent with attachToRoot set to false, so layout params
        // resolve without the header being added to that parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_quick_in,
                (ViewGroup) mRecyclerview.getParent(), false);
        mViewHolder = new ViewHolder(view);

        mViewHolder.quickEntanceRecyclerView.setHasFixedSize(true);
        // Four-column grid. GridSpacingItemDecoration receives the same span count of 4 and zero
        // spacing, so tiles sit evenly across the row.
        mViewHolder.quickEntanceRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Header titles are localised by fixed keys when the header is built, and setFoldData may
        // later append a count to the schedule title.
        mViewHolder.mainTvQuickEntrance.setText(SAKIUtils.getLocalLanguage("I6AESV"));
        mViewHolder.mainSchedule.setText(SAKIUtils.getLocalLanguage("PBSOV5"));
        mViewHolder.mTvNoText.setText(SAKIUtils.getLocalLanguage("L84X9U"));

        mViewHolder.quickEntanceRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                0, true));

        // The push list stacks items vertically. loadPushData creates its adapter when the first
        // push for this company arrives.
        mViewHolder.pushRecyclerView.setHasFixedSize(true);
        mViewHolder.pushRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Click listeners are wired on every header rebuild, because the header and its views are
        // new each time.
        setListener();

        return view;
    }

    /**
     * Routes the menu, message, notice and calendar icons to this fragment's onClick.
     */
    private void setListener() {
        mViewHolder.mainCalendar.setOnClickListener(this);
        mViewHolder.mainMessage.setOnClickListener(this);
        mViewHolder.mainNotice.setOnClickListener(this);
        mViewHolder.mainMenuRl.setOnClickListener(this);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Public entry point for a full reload. It always rebuilds the views through initView first,
     * so the list and header exist even when offline. With no connection it shows a localised
     * toast and sends no requests.
     */
    public void initHttpRequest() {
        initView();
        if (!NetworkUtils.isConnected(MyApp.getApp())) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }

        // The three requests start together. Everything that needs the employee id waits for the
        // profile callback instead of running here.
        getNotificationCount();

        getBriefProfile();

        getTodoList();
    }

    /**
     * Reconciles the language between server and device for the cached account id. The server
     * value wins when it has one, and otherwise the local value is uploaded.
     */
    private void languageRequest() {
        String employeeId = ACache.get(MyApp.getApp()).getAsString("user_account_id");

        PageDataSubscriberOnNext<UserLanguageEntity> languageSubscriber = new PageDataSubscriberOnNext<UserLanguageEntity>() {
            @Override
            public void onNext(UserLanguageEntity data) {

                // When the server's language is empty, the local code in sta is sent up instead of
                // anything being applied locally.
                if (TextUtils.isEmpty(data.getLanguage())) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("language", sta);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    String accountId = ACache.get(MyApp.getApp()).getAsString("user_account_id");
                    RequestBody languageBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
                    // The upload's response is ignored by its empty handler.
                    LoginDataHttpRequest.getInstance(MyApp.getApp()).putLanguage(new ServiceProgressSubscriber<>(response -> {

                           }, MyApp.getApp()),
                            accountId, languageBody);
                } else {
                    // A non-empty server language is broadcast as a LanguageEvent, cached as
                    // current_language and applied to the host activity if it is still active. The
                    // next initView therefore reads this value into sta.
                    EventBus.getDefault().post(new LanguageEvent(data.getLanguage()));
                    ACache.get(MyApp.getApp()).put("current_language", data.getLanguage());

                    if (ContextUtil.isActive(mContext)) {
                        mContext.changeAppLanguage();
                    }
                }
            }
        };

        LoginDataHttpRequest.getInstance(MyApp.getApp()).getLanguage(new ServiceProgressSubscriber<>(languageSubscriber, MyApp.getApp()),
                employeeId);

    }

    /**
     * Host activity. It is set in onAttach only when the host is a MainActivity and cleared in
     * onDetach. Most callbacks pass it to ContextUtil before touching views.
     */
    private MainActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other host leaves mContext null, and initView then returns without building the
        // list.
        if (getActivity() instanceof MainActivity) {
            mContext = (MainActivity) getActivity();
        }
    }

    /**
     * Fetches the invoice header for the cached company and the given employee and caches it under
     * invoice_header.
     */
    private void getInvoiceTitle(String employeeId) {
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

        inviceHeaderSubscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String title) {
                // A null title leaves any previously cached invoice_header unchanged.
                if (title != null) {
                    ACache.get(MyApp.getApp()).put("invoice_header", title);
                }
            }
        }, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceTitle(inviceHeaderSubscriber, companyId, employeeId);
    }

    /**
     * 向服务器发送数据以及回调接口
     */
    private void callback() {
        /**
         * 获取用户基本信息
         */
        getBriefProfileCallback();

        /**
         * 常用列表回调
         */
        getShortCutKeysCallback();

        // The crumb and device subscribers are built here because the profile callback's follow-up
        // requests pass them to the HTTP layer.
        getEmployeeCrumbCallback();

        postUserDeviceMapsCallback();
    }

    /**
     * Builds the handler that turns shortcut keys into grid tiles. It replaces the grid adapter on
     * every response and may then start the first-run guide.
     */
    private void getShortCutKeysCallback() {
        keySubscriber = new PageDataSubscriberOnNext<List<ShortCutKeysEntity>>() {
            @Override
            public void onNext(List<ShortCutKeysEntity> data) {
                // keyList and quickList are cleared before filling, so repeated responses don't
                // stack tiles.
                keyList.clear();
                keyList.addAll(data);

                quickList.clear();

                HashMap<String, String> quickmap = QuickEntranceMap.getMap();

                for (int i = 0; i < keyList.size(); i++) {
                    QuickEntranceEntity quick = new QuickEntranceEntity();
                    // The display name is looked up in QuickEntranceMap by the key's code. A code
                    // missing from the map leaves the tile with a null name.
                    quick.setName(quickmap.get(keyList.get(i).getCode()));
                    // The icon address is the server's icon path placed behind a fixed host
                    // prefix.
                    quick.setIcon("https://static-lite." + keyList.get(i).getIcon());
                    quick.setCode(keyList.get(i).getCode());

                    quickList.add(quick);
                }

                /**
                 * 跳转到工作台
                 */
                QuickEntranceEntity quickWork = new QuickEntranceEntity();
                // The WorkBench tile uses a local drawable and is always appended after the server
                // keys, so it is the last tile. For example, three keys give four tiles, which
                // fill exactly one grid row.
                quickWork.setName(SAKIUtils.getLocalLanguage("7VPP5Z"));
                quickWork.setShortIcon(R.drawable.ic_wb);
                quickWork.setCode("WorkBench");

                quickList.add(quickWork);

                // A new adapter is created on every response, and its click listener reads the
                // tile's code and hands it to initIntentWorkBench.
                quickAdapter = new QuickEntranceAdapter(quickList);

                quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                        QuickEntranceEntity quickItem = (QuickEntranceEntity) adapter.getItem(postion);
                        String code = quickItem.getCode();

                        initIntentWorkBench(code);
                    }
                });

                mViewHolder.quickEntanceRecyclerView.setAdapter(quickAdapter);

                // The guide is started after the adapter is set, so the grid has a last child to
                // highlight once layout finishes.
                setGuide();
            }
        };
    }

    /**
     * Maps a tile code to its destination. Some codes open a screen directly, some first check a
     * service status, some need WeChat installed, and codes that match no branch do nothing.
     */
    private void initIntentWorkBench(String code) {
        // With no network available, every code opens the Flutter offline route and returns before
        // any branch is tested.
        if (!NetworkUtils.isAvailable(MyApp.getApp())) {
            Intent intent = new Intent();
            intent.setClass(mContext, MyFlutterActivity.class);
            intent.putExtra("initial_route", "unconnectTip");
            mContext.startActivity(intent);
            return;
        }

        // The company id is read only for the OnBoarding and Dimission branches, which compare it
        // with a fixed id.
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        /**
         * 跳转打卡
         */
        if ("Clock".equals(code)) {
            // Clocking also checks the app's own network flag. requestClockType then picks the
            // clock screen from the employee's attendance settings.
            if (!MyApp.getApp().getNetworkStatus()) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                return;
            }
            requestClockType();
        } else if ("OutCheckIn".equals(code)) {  //跳转外勤打卡
            Intent intent1 = new Intent();
            intent1.setClass(mContext, ClockOutsideActivity.class);
            mContext.startActivity(intent1);
        } else if ("AmendAttendance".equals(code)) { //跳转补签卡
            Intent intent = new Intent();
            intent.setClass(mContext, AmendActivity.class);
            mContext.startActivity(intent);
        } else if ("Overtime".equals(code)) { //跳转加班
            Intent intent = new Intent();
            intent.setClass(mContext, OvertimeActivity.class);
            mContext.startActivity(intent);
        } else if ("MyApproval".equals(code)) {  //我的审批
            Intent intent = new Intent();
            intent.setClass(mContext, ApprovalActivity.class);
            mContext.startActivity(intent);
        } else if ("MyApplication".equals(code)) {   // 我发起的

            Intent intent = new Intent();
            intent.setClass(mContext, ApplicationActivity.class);
            mContext.startActivity(intent);
        } else if ("CopyForMe".equals(code)) {   // 抄送给我的

            Intent intent = new Intent();
            intent.setClass(mContext, CopyMineActivity.class);
            mContext.startActivity(intent);
        } else if ("WorkBench".equals(code)) {   // 工作台

            Intent intent = new Intent();
            intent.setClass(mContext, WorkBenchActivity.class);
            mContext.startActivity(intent);
        } else if ("OrganizationalStructure".equals(code)) { // 组织架构

            Intent intent = new Intent();
            intent.setClass(mContext, OrganizationStructureActivity.class);
            mContext.startActivity(intent);
        } else if ("AttendanceSetting".equals(code)) {   // 考勤设置

            Intent intent = new Intent();
            intent.setClass(mContext, AttendanceActivity.class);
            mContext.startActivity(intent);
        } else if ("WorkFlowSetting".equals(code)) {     // 审批流设置

            // The WorkFlowSetting, Benefit, OnBoarding and ServerManagement codes repeat the app
            // network-flag check and show a localised toast instead of opening when it fails.
            if (!MyApp.getApp().getNetworkStatus()) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                return;
            }

            Intent intent = new Intent();
            intent.setClass(mContext, WorkflowActivity.class);
            mContext.startActivity(intent);
        } else if ("Leave".equals(code)) {   // 请假

            Intent intent = new Intent();
            intent.setClass(mContext, LeaveActivity.class);
            mContext.startActivity(intent);
        } else if ("MyVacation".equals(code)) {  // 我的休假

            Intent intent = new Intent();
            intent.setClass(mContext, VacationActivity.class);
            mContext.startActivity(intent);
        } else if ("VacationSetting".equals(code)) { // 休假设置

            Intent intent = new Intent();
            intent.setClass(mContext, LeaveGroupActivity.class);
            mContext.startActivity(intent);
        } else if ("Benefit".equals(code)) {   // 福利

            if (!MyApp.getApp().getNetworkStatus()) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                return;
            }

            Intent intent = new Intent();
            intent.setClass(mContext, WelfareActivity.class);
            mContext.startActivity(intent);
        } else if ("MailList".equals(code)) { // 通讯录

            Intent intent = new Intent();
            intent.setClass(mContext, AddressBookActivity.class);
            mContext.startActivity(intent);
        } else if ("CompanySetting".equals(code)) { // 公司信息设置

            Intent intent = new Intent();
            intent.setClass(mContext, BenchCompanySettingActivity.class);
            mContext.startActivity(intent);
        } else if ("AuthorityManagement".equals(code)) { // 权限管理

            Intent intent = new Intent();
            intent.setClass(mContext, PermissionManageActivity.class);
            mContext.startActivity(intent);
        } else if ("Payslip".equals(code)) {
            Intent intent = new Intent();
            intent.setClass(mContext, SetPaySlipPasswordActivity.class);
            mContext.startActivity(intent);
        } else if ("OnBoarding".equals(code)) { // Onboarding

            if (!MyApp.getApp().getNetworkStatus()) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                return;
            }

            // For one fixed company id the onboarding screen is not opened, and a localised toast
            // is shown instead. The Dimission branch applies the same rule.
            if (!"661570086678560768".equals(companyId)) {
                Intent intent = new Intent();
                intent.setClass(mContext, OnboardingActivity.class);
                mContext.startActivity(intent);
            } else {
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("HKCV0R"));
            }
        } else if ("OrganizationalInformationSetting".equals(code)) { // 组织信息设置

            Intent intent = new Intent();
            intent.setClass(mContext, OrganizationSettingActivity.class);
            mContext.startActivity(intent);
        } else if ("OUTGOING".equals(code)) { // 外出

            Intent intent = new Intent();
            intent.setClass(mContext, OutGoingApplicationActivity.class);
            mContext.startActivity(intent);
        } else if ("Dimission".equals(code)) { // 离职

            if (!"661570086678560768".equals(companyId)) {
                Intent intent = new Intent();
                intent.setClass(mContext, DimissionApplicationActivity.class);
                mContext.startActivity(intent);
            } else {
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("HKCV0R"));
            }
        } else if ("EmployeeTurnover".equals(code)) { // 离职交接

            Intent intent = new Intent();
            intent.setClass(mContext, HrTransationDismissActivity.class);
            mContext.startActivity(intent);
        } else if ("ServerManagement".equals(code)) { // 服务管理

            if (!MyApp.getApp().getNetworkStatus()) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, ServerManagementListActivity.class);
            mContext.startActivity(intent);
        } else if ("HealthReport".equals(code)) { // 健康上报

            Intent intent = new Intent();
            intent.setClass(mContext, HealthReportActivity.class);
            mContext.startActivity(intent);

        } else if ("SchedulingOfficer".equals(code) || "Scheduling".equals(code)) { // 排班专员

            // SchedulingOfficer and Scheduling open the same schedule list screen.
            Intent intent = new Intent();
            intent.setClass(mContext, ScheduleListActivity.class);
            mContext.startActivity(intent);
        } else if ("MyScheduling".equals(code)) { // 我的排班

            Intent intent = new Intent();
            intent.setClass(mContext, MyScheduleActivity.class);
            mContext.startActivity(intent);
        } else if ("MyReimbursement".equals(code)) { // 我要报销

            // The reimbursement, invoice clip and claim codes go through the CLAIM module status
            // check in initHttpRequest(String), which decides between the publicity page, the
            // expiry notice and the target screen.
            initHttpRequest("MyReimbursement");
        } else if ("InvoiceClip".equals(code)) { // 发票夹

            initHttpRequest("InvoiceClip");
        } else if ("EmploymentCostCalculator".equals(code)) {    // 用工成本计算器

            // Mini-program tiles need WeChat installed. Without it, a one-button notice is shown
            // instead.
            if (PackageUtils.isWeChatAppInstalled(mContext)) {
                initTaxAndCalculatorDialog("calculator");
            } else {
                initUnInstallDialog();
            }
        } else if ("HealthAssistant".equals(code)) { // 健康助理
            if (PackageUtils.isWeChatAppInstalled(mContext)) {
                initTaxAndCalculatorDialog("health");
            } else {
                initUnInstallDialog();
            }
        } else if ("Claim".equals(code)) {

            initHttpRequest("Claim");
        } else if ("Commission".equals(code)) {

            // The Commission, Performance and Ranking codes use the Commission module status check
            // before opening their screen.
            initRequestCommission("Commission");
        } else if ("Performance".equals(code)) {

            initRequestCommission("Performance");
        } else if ("Ranking".equals(code)) {

            initRequestCommission("Ranking");
        } else if ("TeamScheduling".equals(code)) { // 团队排班

            Intent intent = new Intent();
            intent.setClass(mContext, TeamScheduleActivity.class);
            mContext.startActivity(intent);
        } else if ("Support".equals(code)) { // 技术支持

            // Support and SupportLeader both open the Flutter supportHome route.
            Intent intent = new Intent();
            intent.setClass(mContext, MyFlutterActivity.class);
            intent.putExtra("initial_route", "supportHome");
            mContext.startActivity(intent);
        } else if ("SupportLeader".equals(code)) {

            Intent intent = new Intent();
            intent.setClass(mContext, MyFlutterActivity.class);
            intent.putExtra("initial_route", "supportHome");
            mContext.startActivity(intent);
        } else if ("BIPOCare".equals(code)) {
            //登录关爱通并打开网页
            requestLoginGuanaitong();
        }
    }


    /**
     * Asks the server for a platform login with the cached account id and opens the returned
     * redirect URL in WebViewActivity. Errors go to the base subscriber's onError, which is called
     * unchanged.
     */
    private void requestLoginGuanaitong() {
        String accountId = ACache.get(MyApp.getApp()).getAsString("user_account_id");

        PageDataSubscriberImp mPageDataSubscriberImp = new PageDataSubscriberImp<PlatformLoginEntity>() {

            @Override
            public void onNext(PlatformLoginEntity bean) {
                String platformUrl = bean.getRedirectUrl();

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", platformUrl);
                mContext.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        };

        HomeDataHttpRequest.getInstance(MyApp.getApp())
                .loginGuanaitong(new ServiceProgressSubscriber<>(mPageDataSubscriberImp, mContext), accountId);

    }

    /**
     * Chooses the clock screen from the employee's attendance shift types. It needs data from a
     * loaded profile for the employee id.
     */
    private void requestClockType() {

        PageDataSubscriberImp mPageDataSubscriberImp = new PageDataSubscriberImp<List<AttendanceShiftTypeEntity>>() {

            @Override
            public void onNext(List<AttendanceShiftTypeEntity> bean) {
                // An empty list opens ClockEmptyActivity with type NO_ATTENDANCE.
                if (bean.size() > 0) {
                    // Clocking counts as enabled if any entry has clockSwitch true, and a null
                    // clockSwitch counts as off. For example, [null, false, true] enables it and
                    // stops at the third entry.
                    Boolean clockType = false;
                    for (int i = 0; i < bean.size(); i++) {
                        if (bean.get(i).getClockSwitch() != null && bean.get(i).getClockSwitch()) {
                            clockType = true;
                            break;
                        }
                    }

                    if (clockType) {
                        // The screen depends only on the first entry's group type. FIXED opens
                        // ClockInOutActivity, SCHEDULING opens the Flutter clockHome route, and
                        // any other type opens nothing.
                        if ("FIXED".equals(bean.get(0).getAttendanceGroupType())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, ClockInOutActivity.class);
                            mContext.startActivity(intent);
                        } else if ("SCHEDULING".equals(bean.get(0).getAttendanceGroupType())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, MyFlutterActivity.class);
                            intent.putExtra("initial_route", "clockHome");
                            mContext.startActivity(intent);
                        }

                    } else {
                        // Shift types exist but every clock switch is off or null, so
                        // ClockEmptyActivity opens with CLOSE_SWITCH.
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClockEmptyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "CLOSE_SWITCH");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClockEmptyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "NO_ATTENDANCE");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        };

        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                .getAttendanceShiftType(new ServiceProgressSubscriber<>(mPageDataSubscriberImp, mContext), data.getEmployee_id());

    }

    /**
     * Overload used by the reimbursement, invoice clip and claim tiles. It asks for the CLAIM
     * module status of the cached company. UNOPENED_SERVICES opens the publicity page,
     * EXPIRED_SERVICES shows a one-button notice, and any other value, including null, opens the
     * screen for modeName.
     */
    public void initHttpRequest(String modeName) {
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String moduleCode = "CLAIM";

        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(new ProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
                    @Override
                    public void onNext(String data) {
                        // The status is stored in the shared field before branching, and the
                        // commission check overwrites the same field.
                        status = data;
                        if ("UNOPENED_SERVICES".equals(status)) {
                            initPublicityPage("CLAIM");
                        } else if ("EXPIRED_SERVICES".equals(status)) {
                            initDialogTip("CLAIM");
                        } else {
                            initIntent(modeName);
                        }
                    }
                }, mContext),
                companyId, moduleCode);
    }

    /**
     * Same decision as the claim check but for the Commission module. The publicity page and
     * expiry text are always the Commission ones, even when modeName is Performance or Ranking.
     */
    private void initRequestCommission(String modeName) {
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String moduleCode = "Commission";

        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(new ProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
                    @Override
                    public void onNext(String data) {
                        status = data;
                        if ("UNOPENED_SERVICES".equals(status)) {
                            initPublicityPage("Commission");
                        } else if ("EXPIRED_SERVICES".equals(status)) {
                            initDialogTip("Commission");
                        } else {
                            initIntent(modeName);
                        }
                    }
                }, mContext),
                companyId, moduleCode);
    }

    /**
     * Opens the publicity page for a module that is not opened. Only CLAIM and Commission set the
     * type extra, so any other modeName opens the page without one. It returns with a toast when
     * the app network flag is off.
     */
    private void initPublicityPage(String modeName) {
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if ("CLAIM".equals(modeName)) {
            bundle.putString("type", "CLAIM");
        } else if ("Commission".equals(modeName)) {
            bundle.putString("type", "Commission");
        }
        intent.putExtras(bundle);
        intent.setClass(mContext, PublicityPageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 服务已过期提示框
     */
    private void initDialogTip(String modeName) {
        // Returns when detached, because the dialog needs the host activity.
        if (mContext == null) return;

        final CustomDialog dialog = new CustomDialog(mContext,
                R.style.customDialog, R.layout.dialog_xcx);
        // Touches outside don't dismiss the dialog. Cancel and its divider are hidden below, so
        // confirm is the only visible button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = dialog.findViewById(R.id.dialog_setting_tv_tips);
        // CLAIM and Commission each get their own localised tip, and any other modeName leaves the
        // layout's default text.
        if ("CLAIM".equals(modeName)) {
            tips.setText(SAKIUtils.getLocalLanguage("D5GK3S"));
        } else if ("Commission".equals(modeName)) {
            tips.setText(SAKIUtils.getLocalLanguage("HNME36"));
        }


        TextView confirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
        TextView cancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
        View line = dialog.findViewById(R.id.dialog_line);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        line.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Opens the screen for a module whose service is active. Claim, invoice clip and reimbursement
     * open their own activities, Commission and Performance open UniAppActivity with modeName as
     * an extra, and Ranking opens SystemUpdateActivity.
     */
    private void initIntent(String modeName) {
        Intent intent = new Intent();
        if ("Claim".equals(modeName)) {
            intent.setClass(mContext, ApplyClaimActivity.class);

        } else if ("InvoiceClip".equals(modeName)) {
            intent.setClass(mContext, InvoiceClipActivity.class);
        } else if ("MyReimbursement".equals(modeName)) {
            intent.setClass(mContext, ReimbursementActivity.class);
        } else if ("Commission".equals(modeName)) {
            intent.setClass(mContext, UniAppActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("modeName", modeName);
            intent.putExtras(bundle);


        } else if ("Performance".equals(modeName)) {
            intent.setClass(mContext, UniAppActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("modeName", modeName);
            intent.putExtras(bundle);
        } else if ("Ranking".equals(modeName)) {
            intent.setClass(mContext, SystemUpdateActivity.class);
        }
        mContext.startActivity(intent);
    }

    /**
     * Keeps the crumb list and caches it as Gson JSON under employee_crumb.
     */
    private void getEmployeeCrumbCallback() {
        employeeSubscriber = new PageDataSubscriberOnNext<List<EmployeeCrumbEntity>>() {
            @Override
            public void onNext(List<EmployeeCrumbEntity> data) {
                employeeCrumbList = data;

                Gson gson = new Gson();
                String json = gson.toJson(employeeCrumbList);
                ACache.get(MyApp.getApp()).put("employee_crumb", json);
            }
        };
    }

    /**
     * Main profile handler and the start of the chained loading. It fills the greeting, drawer
     * name and avatar, caches identity values, may open a pending push target, and then starts
     * every request that needs the employee id.
     */
    private void getBriefProfileCallback() {
        subscriber = new PageDataSubscriberOnNext<BriefProfileEntity>() {
            @Override
            public void onNext(BriefProfileEntity data) {
                // Drops the response when the host activity is no longer active.
                if (ContextUtil.isNotActive(mContext)) {
                    return;
                }
                // data is stored before the follow-up calls below, because getShortCutKeys and
                // postUserDeviceId read the employee id from it.
                MainFragment.this.data = data;

                String id = data.getEmployee_id();
                // The greeting template is localised, and its {name} token is replaced with the
                // display name.
                mViewHolder.mainUsername.setText(SAKIUtils.getLocalLanguage("EGOI4Y").replace("{name}",
                        data.getDisplayName()));
                mainRightTvUsername.setText(data.getDisplayName());

                // The employee id, display name and mobile number are cached under employee_id,
                // display_name and user_name.
                ACache.get(MyApp.getApp()).put("employee_id", id);
                ACache.get(MyApp.getApp()).put("display_name", data.getDisplayName());
                ACache.get(MyApp.getApp()).put("user_name", data.getMobile());

                // areaCode is written only when present, so a missing value keeps the previously
                // cached one.
                if (data.getAreaCode() != null) {
                    ACache.get(MyApp.getApp()).put("areaCode", data.getAreaCode());
                }

                // The avatar is loaded as a circle with a placeholder that is also used on error.
                // The disk cache keeps both source and transformed images.
                Glide.with(mContext).load(data.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.com_user_avatar_place)
                        .error(R.drawable.com_user_avatar_place)
                        .into(mainRightAvatar);

                String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

                // EagleEyes receives the same employee id, name and company id that are cached
                // above.
                EagleEyes.setEmployeeId(id);
                EagleEyes.setUserName(data.getDisplayName());
                EagleEyes.setCompanyId(companyId);

                // The delay flag is true here so navigation waits until at least 800 ms have
                // passed since the profile request started.
                handlePendingPushNavigation(true);

                AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                        getEmployeeCrumb(new ServiceProgressSubscriber<>(employeeSubscriber, mContext),
                                id, companyId);

                // Announcement count for this employee. It drives the notice dot.
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getAnnouncementCount(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
                    @Override
                    public void onNext(String numStr) {
                        if (ContextUtil.isNotActive(mContext)) {
                            return;
                        }
                        // The dot is shown only for a positive count. For example, "3" shows it,
                        // while "0" or an empty string hides it.
                        if (!TextUtils.isEmpty(numStr)) {
                            if (Integer.parseInt(numStr) > 0) {
                                mViewHolder.mainNoticeDot.setVisibility(View.VISIBLE);
                            } else {
                                mViewHolder.mainNoticeDot.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mViewHolder.mainNoticeDot.setVisibility(View.INVISIBLE);
                        }
                    }
                }, mContext), id);

                // The requests below need the employee id. Shortcut keys rebuild the grid, and
                // then the invoice header, device upload and clock broadcast follow.
                getShortCutKeys();

                // 获取发票抬头
                getInvoiceTitle(id);

                setUserDevice();

                setClock();

            }
        };
    }

    /**
     * Runs the runnable on the main thread after the given number of milliseconds, using an Rx
     * timer. The subscription is not kept.
     */
    private void delay(long delay, Runnable runnable) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> runnable.run());
    }

    /**
     * Opens the target carried by the host intent's push extras, at most once. With needDelay set,
     * it makes sure at least 800 ms have passed since the profile request started.
     */
    private void handlePendingPushNavigation(boolean needDelay) {
        // Already handled, including before a recreation, because the flag is restored in
        // onCreate.
        if (isPushNavigationDone) return;

        FragmentActivity activity = getActivity();

        // Skipped when the fragment has no activity or the activity is finishing.
        if (activity == null || activity.isFinishing()) return;

        if (needDelay) {
            // Elapsed time since getBriefProfile started. For example, a reply after 300 ms gives
            // t = 300, so a retry is scheduled 500 ms later with needDelay false. A reply after
            // 900 ms navigates at once.
            long t = System.currentTimeMillis() - getProfileTime;
            long minDelay = 800;
            if (minDelay > t) {
                delay(minDelay - t, () -> handlePendingPushNavigation(false));
                return;
            }
        }

        Intent intent = activity.getIntent();

        // Navigation happens only when PushNavigationHelper finds a pending employee id in the
        // intent. The flag is set before navigating, so a second call cannot repeat it.
        if (PushNavigationHelper.isPendingEmployeeId(intent)) {
            isPushNavigationDone = true;
            PushNavigationHelper.navigateByPushExtra(activity);
        }
    }

    /**
     * Uploads the device mapping only when a non-empty device_id is cached.
     */
    private void setUserDevice() {
        String deviceId = ACache.get(MyApp.getApp()).getAsString("device_id");

        if (!TextUtils.isEmpty(deviceId)) {
            postUserDeviceId(deviceId);
        }
    }

    /**
     * Sends the device id, the profile's employee id and the system name "android" as a JSON body.
     * userDeviceSubscriber keeps the reply.
     */
    private void postUserDeviceId(String deviceId) {
        UserDeviceEntity deviceMaps = new UserDeviceEntity();
        deviceMaps.setDeviceId(deviceId);
        deviceMaps.setEmployeeId(data.getEmployee_id());
        deviceMaps.setSystem("android");
        Gson gson = new Gson();
        String json = gson.toJson(deviceMaps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .postUserDeviceMaps(new ServiceProgressSubscriber<>(userDeviceSubscriber, mContext), body);
    }

    /**
     * 打开微信小程序提示框
     */
    private void initTaxAndCalculatorDialog(final String type) {
        // Two-button confirmation. Cancel only dismisses, while confirm dismisses and hands the
        // type to initIntentWx.
        final CustomDialog dialog = new CustomDialog(mContext,
                R.style.customDialog, R.layout.dialog_xcx);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = dialog.findViewById(R.id.dialog_setting_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("7UL0JM"));
        TextView confirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
        TextView cancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                initIntentWx(type);
            }
        });
    }

    /**
     * Launches WeChat, then after 500 ms sends the mini program request that matches type: tax,
     * calculator or health. Any other type sends nothing.
     */
    private void initIntentWx(final String type) {
        // Callers check isWeChatAppInstalled first, so the package's launch intent is expected to
        // exist.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        mContext.startActivity(intent);

        // The 500 ms wait comes after WeChat has been started and before the mini program request
        // is sent.
        RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if ("tax".equals(type)) {
                    initIntentTax();
                } else if ("calculator".equals(type)) {
                    initIntentCalculator();
                } else if ("health".equals(type)) {
                    initIntentHealth();
                }
            }
        });
    }

    private void getBriefProfile() {
        // The start time is recorded before the request is sent. handlePendingPushNavigation
        // measures its 800 ms minimum from this moment.
        getProfileTime = System.currentTimeMillis();

        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getBriefProfile(
                new ServiceProgressSubscriber<>(subscriber, mContext), companyId);
    }

    /**
     * Requests the shortcut keys for the employee id in data, so the profile must have loaded.
     * keySubscriber rebuilds the grid from the reply.
     */
    private void getShortCutKeys() {
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getShortCutKeys(
                new ServiceProgressSubscriber<>(keySubscriber, mContext), data.getEmployee_id());
    }

    /**
     * Handler for unread counts per company. Only the entry matching the cached company_id is
     * used.
     */
    private void getNotificationCount() {
        countSubscriber = new PageDataSubscriberOnNext<List<NotificationCountEntity>>() {
            @Override
            public void onNext(List<NotificationCountEntity> data) {
                // Drops the response when the host activity is no longer active.
                if (ContextUtil.isNotActive(mContext)) {
                    return;
                }
                messageCountList = data;
                String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
                for (int i = 0; i < messageCountList.size(); i++) {
                    // For the cached company, an unread count above zero shows the message dot.
                    // The company name is shown as the job title and cached with the super-admin
                    // flag. For example, "2" shows the dot and "0" hides it.
                    if (companyId.equals(messageCountList.get(i).getCompanyId())) {
                        if (Integer.parseInt(messageCountList.get(i).getUnReadNum()) > 0) {
                            mViewHolder.mainMessageDot.setVisibility(View.VISIBLE);
                        } else {
                            mViewHolder.mainMessageDot.setVisibility(View.INVISIBLE);
                        }
                        // A null or empty company name is shown as empty text, while the raw value
                        // is still cached under company_name.
                        String companyName = TextUtils.isEmpty(messageCountList.get(i).getCompanyName()) ? "" : messageCountList.get(i).getCompanyName();
                        mViewHolder.mainJobTitle.setText(companyName);
                        ACache.get(MyApp.getApp()).put("company_name", messageCountList.get(i).getCompanyName());
                        ACache.get(MyApp.getApp()).put("is_super_admin", String.valueOf(messageCountList.get(i).isSuperAdmin()));
                    }

                }
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationCount(new ServiceProgressSubscriber<>(countSubscriber, mContext));
    }

    /**
     * Fetches the combined to-do list for the cached company with a new handler each call.
     * setFoldData receives the reply only while the activity is active.
     */
    private void getTodoList() {
        foldSubscriber = new PageDataSubscriberOnNext<List<FoldEntity>>() {
            @Override
            public void onNext(List<FoldEntity> data) {
                if (ContextUtil.isNotActive(mContext)) {
                    return;
                }
                setFoldData(data);
            }
        };

        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getCombinedTodoList(
                new ProgressSubscriber<>(foldSubscriber, mContext), companyId);
    }

    /**
     * Turns the combined to-do groups into list rows and updates the pending count, the empty
     * state and the schedule title.
     */
    private void setFoldData(List<FoldEntity> data) {
        // Both lists are cleared in place, because mAdapter holds this mScheduleList instance.
        foldList.clear();
        mScheduleList.clear();

        // Null data leaves both lists empty, so the loop is skipped and the empty state is shown.
        if (data != null) {
            foldList.addAll(data);
        }

        num = 0;

        // Each group is copied into a new FoldEntity and wrapped in a ScheduleEntity with a single
        // ApprovalEntity built from the group's approval preview.
        for (int i = 0; i < foldList.size(); i++) {
            FoldEntity fold = new FoldEntity();
            // num adds up every group's count, including groups that are removed later. For
            // example, sums [3, 0, 2] give num = 5.
            num = num + foldList.get(i).getSum();
            fold.setSum(foldList.get(i).getSum());
            fold.setTime(foldList.get(i).getTime());
            fold.setType(foldList.get(i).getType());
            // data and foldList share indices because foldList was just filled from data in the
            // same order.
            fold.setMyApprovalVo(data.get(i).getMyApprovalVo());

            ApprovalEntity approval = new ApprovalEntity();

            // Fields are copied only when present, so an absent preview leaves the ApprovalEntity
            // with its defaults.
            if (data.get(i).getMyApprovalVo() != null) {
                if (!TextUtils.isEmpty(data.get(i).getMyApprovalVo().getApplyTime())) {
                    approval.setApplyTime(data.get(i).getMyApprovalVo().getApplyTime());
                }
                if (data.get(i).getMyApprovalVo().getEja() != null) {
                    approval.setEja(data.get(i).getMyApprovalVo().getEja());
                }

                if (data.get(i).getMyApprovalVo().getOa() != null) {
                    approval.setOa(data.get(i).getMyApprovalVo().getOa());
                }
                if (!TextUtils.isEmpty(data.get(i).getMyApprovalVo().getType())) {
                    approval.setType(data.get(i).getMyApprovalVo().getType());
                }
            }

            List<ApprovalEntity> approvalList = new ArrayList<>();
            approvalList.add(approval);

            ScheduleEntity schedule = new ScheduleEntity();

            // The fold flag is true only when the response has exactly one group. It is set before
            // zero-count groups are removed, so sums [3, 0] leave one row with fold false.
            if (foldList.size() > 1) {
                schedule.setFold(false);
            } else {
                schedule.setFold(true);
            }

            schedule.setFoldData(fold);
            schedule.setType(foldList.get(i).getType());
            schedule.setItemData(approvalList);

            // Each row starts with its current count at 0.
            schedule.setmCurrentCount(0);

            if (data.get(i).getFormIdList() != null) {
                schedule.setFormIdList(data.get(i).getFormIdList());
            }

            mScheduleList.add(schedule);
        }

        //待办移除计数为0的项
        for (int j = mScheduleList.size() - 1; j >= 0; j--) {
            // Walks backwards, so removing a row does not shift rows that are still to be checked.
            // For example, [3, 0, 2] leaves two rows.
            if (mScheduleList.get(j).getFoldData().getSum() == 0) {
                mScheduleList.remove(mScheduleList.get(j));
            }
        }

        // The empty state is shown when no row has a non-zero count.
        if (mViewHolder.mainRlEmpty != null) {
            if (mScheduleList == null || mScheduleList.size() <= 0) {
                mViewHolder.mainRlEmpty.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mainRlEmpty.setVisibility(View.GONE);
            }
        }

        // Stops before updating the title and adapter when the fragment is no longer attached.
        if (!isAdded()) return;

        if (mViewHolder.mainSchedule != null) {
            // A zero total shows the plain title. Otherwise the total follows in parentheses, as
            // in "(5)".
            if (num == 0) {
                mViewHolder.mainSchedule.setText(SAKIUtils.getLocalLanguage("PBSOV5"));
            } else {
                mViewHolder.mainSchedule.setText(SAKIUtils.getLocalLanguage("PBSOV5") + "(" + num + ")");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the profile after a company change. Unlike the main profile handler, it also caches
     * the avatar, reads the company name from the cache, and neither replaces data nor starts the
     * shortcut, device or clock steps.
     */
    private void getEmployeeCrumb() {
        profileSubscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<BriefProfileEntity>() {
            @Override
            public void onNext(BriefProfileEntity data) {
                if (ContextUtil.isNotActive(mContext)) {
                    return;
                }

                // The same {name} greeting template as the main profile handler.
                mViewHolder.mainUsername.setText(SAKIUtils.getLocalLanguage("EGOI4Y").replace("{name}", data.getDisplayName()));
                String etUsername = TextUtils.isEmpty(data.getDisplayName()) ? "" : data.getDisplayName();
                mainRightTvUsername.setText(etUsername);

                ACache.get(MyApp.getApp()).put("display_name", data.getDisplayName());
                ACache.get(MyApp.getApp()).put("employee_id", data.getEmployee_id());
                ACache.get(MyApp.getApp()).put("employee_avator", data.getAvatar());

                Glide.with(MyApp.getApp()).load(data.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.com_user_avatar_place)
                        .error(R.drawable.com_user_avatar_place)
                        .into(mainRightAvatar);


                String companyName = ACache.get(MyApp.getApp()).getAsString("company_name");
                mViewHolder.mainJobTitle.setText(companyName);
                String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

                // Reuses employeeSubscriber, built in callback(), to refresh the cached crumbs for
                // the new company.
                AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                        getEmployeeCrumb(new ServiceProgressSubscriber<>(employeeSubscriber, mContext),
                                data.getEmployee_id(), companyId);

                EagleEyes.setEmployeeId(data.getEmployee_id());
                EagleEyes.setUserName(data.getDisplayName());
                EagleEyes.setCompanyId(companyId);
            }
        }, mContext);


        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getBriefProfile(profileSubscriber, companyId);
    }

    /**
     * One-button notice shown when WeChat is missing. Cancel and the divider are hidden, so
     * confirm is the only way to dismiss it.
     */
    private void initUnInstallDialog() {
        final CustomDialog dialog = new CustomDialog(mContext,
                R.style.customDialog, R.layout.dialog_xcx);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tips = dialog.findViewById(R.id.dialog_setting_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
        TextView confirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
        TextView cancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        cancel.setVisibility(View.GONE);
        View line = dialog.findViewById(R.id.dialog_line);
        line.setVisibility(View.GONE);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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
     * 打开税务小程序
     */
    private void initIntentTax() {
        // Creates a new API instance with a fixed app id on every call. It requests the release
        // build of a fixed mini program user name. initIntentCalculator and initIntentHealth below
        // follow the same steps with their own user names.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_tax_placeholder"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 打开用工成本计算器小程序
     */
    private void initIntentCalculator() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_calculator_placeholder"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 打开健康助理小程序
     */
    private void initIntentHealth() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_health_placeholder"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Shows a one-time highlight over the WorkBench tile. It runs only while the
     * guide_main_complete cache holds exactly "main".
     */
    private void setGuide() {
        final String event = ACache.get(MyApp.getApp()).getAsString("guide_main_complete");

        // A missing or empty flag means the guide is not due.
        if (TextUtils.isEmpty(event)) {
            return;
        }

        if (!"main".equals(event)) {
            return;
        }

        // Posted to the grid, so it runs after the new adapter's children are laid out.
        mViewHolder.quickEntanceRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                HighlightOptions options = new HighlightOptions.Builder()
                        .setRelativeGuide(new RelativeGuide(R.layout.view_guide_main, Gravity.LEFT | Gravity.TOP, 20) {
                            @Override
                            protected void onLayoutInflated(View view) {
                                TextView next = view.findViewById(R.id.workbench_find);
                                next.setText(SAKIUtils.getLocalLanguage("DG3UZI") + "\n" + SAKIUtils.getLocalLanguage("XTRDY6"));
                            }
                        })
                        .setOnClickListener((view) -> {
                        })
                        .build();

                // getChildAt(quickList.size() - 1) picks the last laid-out child, which is the
                // WorkBench tile. This index counts children on screen, so it works only while
                // every tile is laid out. Four tiles give index 3.
                GuidePage page = GuidePage.newInstance().setEverywhereCancelable(true)
                        .addHighLightWithOptions(
                                (mViewHolder.quickEntanceRecyclerView.getChildAt(quickList.size() - 1)),
                                options);

                // alwaysShow lets the library show the guide every time. The cache flag, which is
                // cleared on removal, is what limits it to one showing.
                NewbieGuide.with(mContext)
                        .setLabel("relative")
                        .alwaysShow(true)
                        .addGuidePage(page)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Clearing the flag stops the guide from appearing on later
                                // shortcut loads.
                                ACache.get(MyApp.getApp()).put("guide_main_complete", "");
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 收到推送消息执行
     *
     * @param pushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadPushData(MainPushEvent pushEvent) {
        /**
         * 获取推送消息EVENTID ，ENTITY
         */
        JSONObject obj = JSON.parseObject(pushEvent.getInfo());
        // Handles a push on the main thread. Only pushes whose coOrgId equals the cached
        // company_id are used, and others are ignored.
        String coOrgId = obj.getString("coOrgId");
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

        if (coOrgId != null && coOrgId.equals(companyId)) {
            // The push type, EVENTID and NOTICEID are copied into a new entity before its approval
            // body is parsed.
            PushTodoEntity entity = new PushTodoEntity();
            entity.setType(pushEvent.getType());
            entity.setEVENTID(obj.getString("EVENTID"));
            entity.setNOTICEID(obj.getString("NOTICEID"));

            if ("TODO".equals(pushEvent.getType())) {
                Gson gson = new Gson();
                TodoVo todoVo = gson.fromJson(obj.getString("ENTITY"), TodoVo.class);
                entity.setOaApprovalVo(todoVo.toFoldEntity().getMyApprovalVo().getOa());
            } else if ("EJA".equals(pushEvent.getType())) {
                Gson gson = new Gson();
                EjaEntity eja = gson.fromJson(obj.getString("EjaApprovalVo"), EjaEntity.class);
                entity.setEjaApprovalVo(eja);
            } else {
                Gson gson = new Gson();
                OaEntity oa = gson.fromJson(obj.getString("OaApprovalVo"), OaEntity.class);

                entity.setOaApprovalVo(oa);
            }

            if ("TODO".equals(pushEvent.getType())) {
                pushList.add(0, entity);
                num = num + 1;
            } else {
                if (entity.getOaApprovalVo() != null) {
                    pushList.add(0, entity);
                    num = num + 1;
                } else if (entity.getEjaApprovalVo() != null) {
                    pushList.add(0, entity);
                    num = num + 1;
                }
            }

            // The title always shows num in parentheses, even when this push added nothing.
            mViewHolder.mainSchedule.setText(SAKIUtils.getLocalLanguage("PBSOV5") + "(" + num + ")");
            // The event id is recorded for every matching push, whether or not an item was added,
            // and the whole list is passed to mAdapter.
            eventIdList.add(obj.getString("EVENTID"));

            mAdapter.setEventIdList(eventIdList);
            // A new adapter is built over pushList on each push, with new click and long-click
            // listeners, and then attached below.
            pushTodoAdapter = new PushTodoAdapter(pushList);

            pushTodoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PushTodoEntity schedule = (PushTodoEntity) adapter.getItem(position);
                    OaEntity oaApprovalVo = schedule.getOaApprovalVo();
                    // EJA items open the schedule detail with the notice and event ids. Other
                    // items are routed by their OA type to the matching check screen in approval
                    // mode. The three claim types open the claim detail with type "other".
                    if ("EJA".equals(schedule.getType())) {
                        Intent intent = new Intent(mContext, ScheduleDetailActivity.class);
                        intent.putExtra("noticeId", schedule.getNOTICEID());
                        intent.putExtra("ejaId", schedule.getEVENTID());
                        mContext.startActivity(intent);
                    } else if ("OVERTIME".equals(oaApprovalVo.getType())) {
                        Intent intent = new Intent(mContext, OvertimeCheckActivity.class);
                        intent.putExtra("formId", oaApprovalVo.getFormId());
                        intent.putExtra("type", "approval");
                        mContext.startActivity(intent);
                    } else if ("AMEND_ATTENDANCE".equals(oaApprovalVo.getType())) {
                        Intent intent1 = new Intent(mContext, AmendCheckActivity.class);
                        intent1.putExtra("formId", oaApprovalVo.getFormId());
                        intent1.putExtra("type", "approval");
                        mContext.startActivity(intent1);
                    } else if ("LEAVE".equals(oaApprovalVo.getType())) {
                        Intent intent2 = new Intent(mContext, LeaveCheckActivity.class);
                        intent2.putExtra("formId", oaApprovalVo.getFormId());
                        intent2.putExtra("type", "approval");
                        mContext.startActivity(intent2);
                    } else if ("OUTGOING".equals(oaApprovalVo.getType())) {
                        Intent intent3 = new Intent(mContext, OutGoingCheckActivity.class);
                        intent3.putExtra("formId", oaApprovalVo.getFormId());
                        intent3.putExtra("type", "approval");
                        mContext.startActivity(intent3);
                    } else if ("CLAIM_APPROVER".equals(oaApprovalVo.getType()) ||
                            "CLAIM_OPERATION".equals(oaApprovalVo.getType()) || "CLAIM_UPDATE".equals(oaApprovalVo.getType())) {
                        Intent intent = new Intent(mContext, ClaimApplyDetailActivity.class);
                        intent.putExtra("formId", schedule.getOaApprovalVo().getFormId());
                        intent.putExtra("type", "other");
                        mContext.startActivity(intent);
                    } else if ("DIMISSION".equals(oaApprovalVo.getType())) {

                        Intent intent2 = new Intent(mContext, DimissionCheckActivity.class);
                        intent2.putExtra("formId", oaApprovalVo.getFormId());
                        intent2.putExtra("type", "approval");
                        mContext.startActivity(intent2);
                    } else if ("TODO".equals(oaApprovalVo.getType())) {
                        if ("WEBPAGE".equals(oaApprovalVo.getCustomType()) && StringUtils.isNotEmpty(oaApprovalVo.getCustomUrl())) {
                            RouteHelper.navigateSignDocumentWithConfirm(mContext, oaApprovalVo.getCustomUrl());
                        }
                    }
                }
            });

            pushTodoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    List<String> data;
                    PushTodoEntity schedule = (PushTodoEntity) adapter.getItem(position);

                    // A position without an item leaves the long press unhandled.
                    if (schedule == null) return false;

                    LinearLayout contentLinear = view.findViewById(R.id.item_todo_ll_child);
                    final PopupWindowList mPopupWindowList = new PopupWindowList(mContext);
                    data = new ArrayList<>();
                    data.clear();
                    if (schedule.getOaApprovalVo() != null && "TODO".equals(schedule.getOaApprovalVo().getType())) {
                        return false;
                    } else if (schedule.getOaApprovalVo() != null && "CLAIM_OPERATION".equals(schedule.getOaApprovalVo().getType())) {
                        data.add(SAKIUtils.getLocalLanguage("T0H551"));
                    } else if (schedule.getOaApprovalVo() != null && "CLAIM_UPDATE".equals(schedule.getOaApprovalVo().getType())) {
                        data.add(SAKIUtils.getLocalLanguage("4BUE6W"));
                    } else {
                        data.add(SAKIUtils.getLocalLanguage("9FBIGV"));
                        data.add(SAKIUtils.getLocalLanguage("Q5LK8F"));
                    }

                    mPopupWindowList.setAnchorView(contentLinear);
                    mPopupWindowList.setItemData(data);
                    mPopupWindowList.setModal(true);
                    mPopupWindowList.show();

                    mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                            String status = "";

                            if (index == 0) {
                                status = "AGREED";
                            } else if (index == 1) {
                                status = "REFUSED";
                            }

                            // The popup is hidden before the confirmation dialog opens.
                            mPopupWindowList.hide();

                            if (mPopupWindowList.isShowing()) {
                                mPopupWindowList.hide();
                            }

                            // position 为该待办在推送列表中的位置
                            if (schedule.getOaApprovalVo() != null && ("CLAIM_APPROVER".equals(schedule.getOaApprovalVo().getType()) ||
                                    "CLAIM_OPERATION".equals(schedule.getOaApprovalVo().getType()) ||
                                    "CLAIM_UPDATE".equals(schedule.getOaApprovalVo().getType()))) {
                                // Claim items pass their OA type, so initConfirmDialog takes a
                                // claim branch. Other items pass the push type, such as EJA, or
                                // fall through to the generic task completion.
                                initConfirmDialog("child", schedule.getOaApprovalVo().getType(),
                                        status, schedule, position);
                            } else {
                                initConfirmDialog("child", schedule.getType(),
                                        status, schedule, position);
                            }

                        }
                    });
                    return true;
                }
            });

            mViewHolder.pushRecyclerView.setAdapter(pushTodoAdapter);
        }

    }

    /**
     * Confirmation dialog for an approve or refuse choice. type selects the tip set ("parent" or
     * "child"), and childType together with result decides what confirm does.
     */
    public void initConfirmDialog(String type, String childType, String result,
                                  PushTodoEntity schedule, int position) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = dialog.findViewById(R.id.dialog_tv_tips);

        // Tips are localised by key. Claim operation and claim update have fixed tips, while other
        // child items get a tip chosen by AGREED or REFUSED.
        if ("parent".equals(type)) {
            if ("CLAIM_OPERATION".equals(childType)) {
                dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("4PNBSB"));
            } else {
                dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("1M7V90"));
            }
        } else if ("child".equals(type)) {
            if ("CLAIM_OPERATION".equals(childType)) {
                dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("8P9LOW"));
            } else if ("CLAIM_UPDATE".equals(childType)) {
                dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("JASROP"));
            } else {
                if ("AGREED".equals(result)) {
                    dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("W8Z66G"));
                } else if ("REFUSED".equals(result)) {
                    dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("ROB6HB"));
                }
            }
        }

        TextView dialog_cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        final TextView dialog_confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        dialog_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request is sent. The cached employee_id is
                // used by the claim branches.
                dialog.dismiss();
                String employeeId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("employee_id");
                // For EJA, refusing sends REFUSED for the event. Agreeing first checks the
                // employee initialisation state and then either approves or opens the employee
                // setup screen.
                if ("EJA".equals(childType)) {
                    if ("REFUSED".equals(result)) {
                        //拒绝
                        setJoinCompany(schedule.getEVENTID(), result);
                    } else {

                        // The subscriber is built before the request below, which passes the
                        // current initSubscriber to the HTTP layer.
                        requestEmployeeInit(schedule);

                        HomeDataHttpRequest.getInstance(MyApp.getApp()).getGuideEmployeeInit(
                                new ServiceProgressSubscriber<>(initSubscriber, mContext), schedule.getEVENTID());

                    }
                } else if ("CLAIM_APPROVER".equals(childType)) {
                    // Refusing a claim opens ReasonActivity in claim-refuse mode with the form id
                    // and empty instance and workflow ids. No request is sent from here.
                    if ("REFUSED".equals(result)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ReasonActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "claim");
                        bundle.putString("status", "refuse");
                        bundle.putString("employeeId", employeeId);
                        bundle.putString("formId", schedule.getOaApprovalVo().getFormId());
                        bundle.putString("instanceId", "");
                        bundle.putString("workFlowId", "");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    } else {
                        // Approving a claim sends AGREED with form type CLAIM and empty workflow
                        // and instance ids.
                        workflowDto workflow = new workflowDto();
                        workflow.setResult("AGREED");
                        workflow.setFormId(schedule.getOaApprovalVo().getFormId());
                        workflow.setFormType("CLAIM");
                        workflow.setEmployeeId(employeeId);
                        workflow.setFormWorkflowId("");
                        workflow.setProcessInstanceId("");
                        Gson gson1 = new Gson();
                        String json1 = gson1.toJson(workflow);

                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json1);

                        ClaimHttpRequest.getInstance(MyApp.getApp())
                                .putClaimComplete(new ProgressSubscriber<>
                                        (new PageDataSubscriberOnNext() {
                                            @Override
                                            public void onNext(Object data) {
                                                // On success the item leaves pushList, the push
                                                // adapter is notified, and the to-do list is
                                                // reloaded.
                                                if (pushList.size() > 0) {
                                                    pushList.remove(schedule);
                                                    pushTodoAdapter.notifyDataSetChanged();
                                                    getTodoList();
                                                }
                                            }
                                        }, mContext), body);
                    }

                } else if ("CLAIM_UPDATE".equals(childType)) { //修改待办
                    // Claim update fetches the claim details and opens the update screen. No
                    // approval is sent here.
                    getInviiceDetail(schedule.getOaApprovalVo().getFormId());
                } else if ("CLAIM_OPERATION".equals(childType)) { //修改待办

                    // Claim operation sends UPDATE for the form through the same claim-complete
                    // call, and handles success the same way.
                    workflowDto workflow = new workflowDto();
                    workflow.setResult("UPDATE");
                    workflow.setFormId(schedule.getOaApprovalVo().getFormId());
                    workflow.setFormType("CLAIM");
                    workflow.setEmployeeId(employeeId);
                    workflow.setFormWorkflowId("");
                    workflow.setProcessInstanceId("");
                    Gson gson1 = new Gson();
                    String json1 = gson1.toJson(workflow);

                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), json1);

                    ClaimHttpRequest.getInstance(MyApp.getApp())
                            .putClaimComplete(new ProgressSubscriber<>
                                    (new PageDataSubscriberOnNext() {
                                        @Override
                                        public void onNext(Object data) {
                                            if (pushList.size() > 0) {
                                                pushList.remove(schedule);
                                                pushTodoAdapter.notifyDataSetChanged();
                                                getTodoList();
                                            }

                                        }
                                    }, mContext), body);
                } else {
                    // Every other type completes the task with the profile's employee id, the
                    // chosen result, the form id and childType as the form type. Success posts
                    // MainEvent, which bradeRefresh turns into refreshTodo.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("employee_id", data.getEmployee_id());
                        obj.put("result", result);
                        obj.put("form_id", schedule.getOaApprovalVo().getFormId());
                        obj.put("form_type", childType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

                    AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                            .putTaskComplete(new ProgressSubscriber<>(new PageDataSubscriberOnNext() {
                                @Override
                                public void onNext(Object data) {
                                    EventBus.getDefault().post(new MainEvent());
                                }
                            }, mContext), body);
                }

            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only builds initSubscriber, and the caller sends the request. If employee initialisation is
     * already set, the join is approved directly. Otherwise the join application is fetched and
     * GuideEmployeeInfoActivity opens with its department and the push's ids.
     */
    private void requestEmployeeInit(PushTodoEntity schedule) {
        initSubscriber = new PageDataSubscriberOnNext<GuideEmployeeInitEntity>() {
            @Override
            public void onNext(GuideEmployeeInitEntity data) {
                if (data.isInitializationSetting()) {
                    setJoinCompany(schedule.getEVENTID(), "AGREED");
                } else {
                    joinSubscriber = new PageDataSubscriberOnNext<JoinApplyEntity>() {
                        @Override
                        public void onNext(JoinApplyEntity data) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, GuideEmployeeInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("inviteeUser", schedule.getEjaApprovalVo().getInvitee_name());
                            bundle.putString("departmentName", data.getDepartment_name());
                            bundle.putString("departmentId", data.getDepartment_id());
                            bundle.putString("ejaId", schedule.getEVENTID());
                            bundle.putString("noticeId", schedule.getNOTICEID());
                            bundle.putString("type", "todoList");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    };
                    HomeDataHttpRequest.getInstance(MyApp.getApp()).getJoinApply(new ServiceProgressSubscriber<>(joinSubscriber, mContext)
                            , schedule.getNOTICEID(), schedule.getEVENTID());
                }
            }
        };
    }

    /**
     * Sends the event id and the chosen status as a JSON body. Success posts MainEvent, so this
     * fragment reloads its to-dos.
     */
    private void setJoinCompany(String ejaId, String result) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("eja_id", ejaId);
            obj.put("status", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putApplyApproval(new ProgressSubscriber<>(
                new PageDataSubscriberOnNext() {
                    @Override
                    public void onNext(Object data) {
                        EventBus.getDefault().post(new MainEvent());
                    }
                }, mContext), body);
    }

    /**
     * 获取发票相关信息/修改待办获取发票信息
     */
    private void getInviiceDetail(String formId) {
        // Builds the handler before sending the request. A null result opens nothing.
        claimResultSubscriber = new PageDataSubscriberOnNext<ClaimApprovalResult>() {
            @Override
            public void onNext(ClaimApprovalResult data) {
                Log.d("发票信息", String.valueOf(data));

                if (data != null) {
                    // Invoice ids are collected from the claim result, and a null invoice list
                    // gives an empty list. They open ClaimUpdateActivity in update mode together
                    // with the form id and category.
                    ArrayList<String> invoiceIdList = new ArrayList<>();
                    if (data.getInvoiceVos() != null) {
                        for (InvoiceEntity entity : data.getInvoiceVos()) {
                            invoiceIdList.add(entity.getInvoiceId());
                        }
                    }

                    Intent intent = new Intent();
                    intent.setClass(mContext, ClaimUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", formId);
                    bundle.putString("claimCategoryId", data.getCategoryId());
                    bundle.putStringArrayList("invoiceIdList", invoiceIdList);
                    bundle.putString("type", "update");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };

        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimApproveResult(new ProgressSubscriber<>(claimResultSubscriber, mContext), formId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Undoes the binding and EventBus registration from onCreateView, so no handler touches the
     * released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Full reload, delivered on the posting thread because no thread mode is set. It clears every
     * shared list, notifies the old push adapter, reloads through initHttpRequest, which builds a
     * new mAdapter, and then removes footers from that new adapter.
     */
    @Subscribe
    public void refresh(ScheduleEvent scheduleEvent) {
        messageCountList.clear();
        keyList.clear();
        quickList.clear();
        mScheduleList.clear();
        foldList.clear();

        pushList.clear();

        if (pushTodoAdapter != null) {
            pushTodoAdapter.notifyDataSetChanged();
        }
        eventIdList.clear();

        initHttpRequest();

        mAdapter.removeAllFooterView();
    }

    /**
     * Reloads to-dos only when the closed web view carries the SIGN_DOCUMENT tag.
     */
    @Subscribe
    public void refresh(WebViewCloseEvent event) {
        if ("SIGN_DOCUMENT".equals(event.tag)) {
            refreshTodo();
        }
    }

    /**
     * MainEvent is posted after approvals and join decisions. Only the to-do list reloads.
     */
    @Subscribe
    public void bradeRefresh(MainEvent event) {
        refreshTodo();
    }

    /**
     * Only a "modify" company event reloads the profile, through getEmployeeCrumb.
     */
    @Subscribe
    public void refreshData(ModifyCompanyEvent event) {
        if ("modify".equals(event.getType())) {
            getEmployeeCrumb();
        }
    }

    /**
     * 修改完补卡刷新待办
     */
    @Subscribe
    public void refresh(AmendSubmitEvent amendSubmit) {
        // Same full reload as the ScheduleEvent handler, except that initView also runs directly
        // before initHttpRequest.
        messageCountList.clear();
        keyList.clear();
        quickList.clear();
        mScheduleList.clear();
        foldList.clear();
        pushList.clear();

        if (pushTodoAdapter != null) {
             pushTodoAdapter.notifyDataSetChanged();
        }

        eventIdList.clear();

        initView();

        initHttpRequest();

        mAdapter.removeAllFooterView();
    }

    /**
     * Lighter reload. It clears to-do and push state, notifies both adapters so they show empty,
     * and then fetches only the to-do list. Shortcuts and the profile stay as they are.
     */
    private void refreshTodo() {
        mScheduleList.clear();

        foldList.clear();
        pushList.clear();
        eventIdList.clear();

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (pushTodoAdapter != null) {
            pushTodoAdapter.notifyDataSetChanged();
        }

        getTodoList();
    }

    /**
     * Hides the message dot when another screen reports its messages as read.
     */
    @Subscribe
    public void clearMessageDot(ClearDotEvent clearDotEvent) {
        if (mViewHolder.mainMessageDot != null) {
            mViewHolder.mainMessageDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drawer item clicks. Avatar, name and edit all open the personal page. Settings, company
     * switch, about, share and help close the right drawer after starting their action, and the
     * work card only shows a non-localised toast.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.main_right_avatar, com.mellevel.bipolite.online.R.id.main_right_tv_username, com.mellevel.bipolite.online.R.id.main_right_edit_info, com.mellevel.bipolite.online.R.id.main_right_about,
            R.id.main_right_web, com.mellevel.bipolite.online.R.id.main_right_setting, com.mellevel.bipolite.online.R.id.main_right_switch_company, com.mellevel.bipolite.online.R.id.main_right_share, com.mellevel.bipolite.online.R.id.main_right_help, R.id.main_right_work_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_right_work_card:
                ToastUtil.showToast(mContext, "开发中");
                break;
            case com.mellevel.bipolite.online.R.id.main_right_avatar:
                initIntent();

                break;
            case R.id.main_right_web:
                initWebDialog();
                break;
            case com.mellevel.bipolite.online.R.id.main_right_tv_username:
                initIntent();

                break;
            case com.mellevel.bipolite.online.R.id.main_right_edit_info:
                initIntent();

                break;
            case com.mellevel.bipolite.online.R.id.main_right_setting:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, SettingActivity.class);
                mContext.startActivity(intent2);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case com.mellevel.bipolite.online.R.id.main_right_switch_company:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, MyFlutterActivity.class);
                intent1.putExtra("initial_route", "chooseCompany");
                mContext.startActivity(intent1);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case com.mellevel.bipolite.online.R.id.main_right_about:
                Intent intent = new Intent();
                intent.setClass(mContext, AboutActivity.class);
                mContext.startActivity(intent);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case com.mellevel.bipolite.online.R.id.main_right_share:
                if (PackageUtils.isWeChatAppInstalled(mContext)) {
                    wechatShare();
                } else {
                    initUnInstallDialog();
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case com.mellevel.bipolite.online.R.id.main_right_help:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, UserManualActivity.class);
                startActivity(intent3);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Copies a fixed web address to the clipboard before showing a one-button dialog with the same
     * address and a localised guide.
     */
    private void initWebDialog() {
        if (mContext == null) return;

        ClipData clipData = ClipData.newPlainText("url", "https://app.example");
        cm.setPrimaryClip(clipData);
        final CustomDialog dialog = new CustomDialog(mContext,
                R.style.customDialog, R.layout.dialog_web);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialogWebTvTitle = dialog.findViewById(R.id.dialog_web_tv_title);
        TextView dialogWebTvUrl = dialog.findViewById(R.id.dialog_web_tv_url);
        TextView dialogWebTvGuide = dialog.findViewById(R.id.dialog_web_tv_guide);
        TextView dialogWebTvConfirm = dialog.findViewById(R.id.dialog_web_tv_confirm);

        dialogWebTvTitle.setText(SAKIUtils.getLocalLanguage("AADT7S"));
        dialogWebTvUrl.setText("https://app.example");
        dialogWebTvGuide.setText(SAKIUtils.getLocalLanguage("UWGA5I"));
        dialogWebTvConfirm.setText(SAKIUtils.getLocalLanguage("SPRD3H"));
        dialogWebTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }


        });
    }

    /**
     * Shares the download page to a WeChat chat, choosing the page by the cached language.
     */
    private void wechatShare() {
        WXWebpageObject webpage = new WXWebpageObject();
        String currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");

        // EN or en selects the English page, while ZH, zh or no cached language selects the
        // default page. Any other language leaves webpageUrl unset.
        if (!TextUtils.isEmpty(currentLanguage)) {
            if (currentLanguage.equals("EN") || currentLanguage.equals("en")) {
                webpage.webpageUrl = "https://download.example/download/index_en.html?utm_source=android";
            } else if (currentLanguage.equals("ZH") || currentLanguage.equals("zh")) {
                webpage.webpageUrl = "https://download.example/download/index.html?utm_source=android";
            }
        } else {
            webpage.webpageUrl = "https://download.example/download/index.html?utm_source=android";
        }


        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "Workio," + SAKIUtils.getLocalLanguage("OT8W4A");
        msg.description = SAKIUtils.getLocalLanguage("1GQATO");
        // The thumbnail is decoded from the app icon resource.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds, giving each share its own id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * Opens the personal page in "personal" mode with isAdmin false. Profile fields that are empty
     * are passed as empty strings. Without a loaded profile, the employee keys are left out.
     */
    private void initIntent() {
        Intent intent = new Intent();
        intent.setClass(mContext, PersonalShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("personal", "personal");

        if (data != null) {
            bundle.putString("employeeId", TextUtils.isEmpty(data.getEmployee_id()) ? "" : data.getEmployee_id());
            bundle.putString("employeeName", TextUtils.isEmpty(data.getDisplayName()) ? "" : data.getDisplayName());

            bundle.putString("avatar", !TextUtils.isEmpty(data.getAvatar()) ? data.getAvatar() : "");
        }

        bundle.putBoolean("isAdmin", false);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Reloads the shortcuts, using the employee id from the last loaded profile, and the todo list.
     */
    @Subscribe
    public void transfer(TransferManagerEvent transferManagerEvent) {
        // The shortcut lists are cleared before the request, so the grid is rebuilt from the new
        // keys. The to-do list then reloads through refreshTodo.
        keyList.clear();
        quickList.clear();

        getShortCutKeys();

        refreshTodo();
    }

    /**
     * Reloads the profile after a save and refreshes the greeting, drawer name, cached
     * employee_id, EagleEyes id and avatar. data is not replaced.
     */
    @Subscribe
    public void onRefresh(SaveResultEvent saveResultEvent) {
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getBriefProfile(
                new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<BriefProfileEntity>() {
                    @Override
                    public void onNext(BriefProfileEntity data) {
                        if (ContextUtil.isNotActive(mContext)) {
                            return;
                        }
                        mViewHolder.mainUsername.setText(SAKIUtils.getLocalLanguage("EGOI4Y").replace("{name}", data.getDisplayName()));
                        mainRightTvUsername.setText(TextUtils.isEmpty(data.getDisplayName()) ? "" : data.getDisplayName());
                        ACache.get(MyApp.getApp()).put("employee_id", data.getEmployee_id());

                        EagleEyes.setEmployeeId(data.getEmployee_id());

                        Glide.with(MyApp.getApp()).load(data.getAvatar())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.com_user_avatar_place)
                                .error(R.drawable.com_user_avatar_place)
                                .into(mainRightAvatar);


                    }
                }, mContext), companyId);

    }

    /**
     * Header icon clicks wired in setListener. The menu icon opens the right drawer, and the
     * others start the message, notice and calendar screens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_menu_rl:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.main_message:
                Intent intent = new Intent();
                intent.setClass(mContext, MessageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.main_notice:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, NoticeActivity.class);
                mContext.startActivity(intent2);
                break;
            case R.id.main_calendar:
                Intent intent3 = new Intent(mContext, CalendarActivity.class);
                mContext.startActivity(intent3);
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the reference means ContextUtil checks in later callbacks receive null, and
        // initView returns early until the fragment is attached again.
        mContext = null;
    }
}
