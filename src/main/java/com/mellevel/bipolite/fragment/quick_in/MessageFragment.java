/*
 * Shows the company's notifications as a paged list, opens the matching screen when one is tapped,
 * and keeps read state and the unread count in step with the server. onCreateView binds the views,
 * registers for EventBus events, sets up the views, builds the adapter and asks for the first
 * page. The adapter's load-more callback asks for later pages through the same subscriber, whose
 * onNext replaces the list when mCurrentCounter is 0 and appends to it otherwise. mCurrentCounter
 * holds how many items are shown and is the offset of the next page request, so every full reload
 * first sets it back to 0. Tapping an item routes on its event type and usually calls clearUnread,
 * which marks the item read and refreshes the unread-count banner; the toolbar's right title marks
 * everything read after a confirmation dialog and reloads from the start.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.activity.quick_in.HrActivity;
import com.mellevel.bipolite.activity.quick_in.LeaderActivity;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeNotExistActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.adapter.MessageAdapter;
import com.mellevel.bipolite.event.ClearDotEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.event.WebViewCloseEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.WrapContentLinearLayoutManager;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.helper.RouteHelper;
import com.mellevel.bipolite.kotlin.view.important.ImportantDateNoticeActivity;
import com.mellevel.bipolite.kotlin.view.schedule.myschedule.MyScheduleActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.AnnouncementDetailEntity;
import com.mellevel.data.entity.home.NotificationEntity;
import com.mellevel.data.entity.home.NotificationListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's load-more listener, so scrolling to the end of the list triggers
 * onLoadMoreRequested.
 */
public class MessageFragment extends BaseChildFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    /**
     * Page size sent with every notification-list request, for the first page and for each
     * load-more page.
     */
    private static final int LIMIT = 10;
    /**
     * Number of items the adapter holds after the latest page, and the offset of the next
     * load-more request. For example, after a first page of 10 it is 10, so the next request
     * starts at offset 10; a following page of 4 brings it to 14.
     */
    private int mCurrentCounter = 0;
    /**
     * Starts as the adapter's backing list; each response then points it at the page just
     * received, so after a load-more it holds only that page.
     */
    private List<NotificationListEntity> mList = new ArrayList<>();
    private MessageAdapter mAdapter;
    /**
     * Last notification-list response, read in onNext for its list and its unread count.
     */
    private NotificationEntity data;
    /**
     * Shared by the first-page request and every load-more request, so requestData must build it
     * before onLoadMoreRequested runs; onCreateView calls requestData before the list can scroll.
     */
    private PageDataSubscriberOnNext<NotificationEntity> subscriber;
    private PageDataSubscriberOnNext subscriberPutReadAll;
    /**
     * Read from the cache in initView and sent with every list and mark-all-read request; it is
     * also passed on when an employee's address-book entry is opened.
     */
    private String companyId;
    /**
     * Host activity used to start the target screens, show the dialog and finish on back.
     */
    private MessageActivity mContext;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.approval_list_tv_status)
    TextView approvalListTvStatus;
    @BindView(R.id.approval_list_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read back.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host is a BaseActivity; when it is, the cast requires it
        // to be a MessageActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (MessageActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must come before initView, which writes to the bound toolbar and status views.
        unbinder = ButterKnife.bind(this, view);
        // Registers for TypeReasonEvent and WebViewCloseEvent; onDestroyView unregisters, so the
        // subscription lasts as long as the view.
        EventBus.getDefault().register(this);
        // initView runs first because it loads companyId and sets the layout manager that
        // requestData and the adapter need; the adapter must exist before requestData because the
        // response handler fills mAdapter.
        initView();
        initAdapter();
        requestData();
        return view;
    }

    /**
     * Creates the adapter over mList, turns on load-more with this fragment as the listener,
     * attaches the item-click router and the empty view, then sets the adapter on the
     * RecyclerView.
     */
    private void initAdapter() {
        mAdapter = new MessageAdapter(mList);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch keys on the item's event type; most open one screen and then mark
                // the item read. A type that matches no branch opens nothing and stays unread, but
                // the list is still redrawn at the end.
                NotificationListEntity item = (NotificationListEntity) adapter.getItem(position);
                if ("TODO".equals(item.getEventType())) {
                    // unfinished document to sign: mark read once the signing is confirmed
                    if (!item.isFinishedTodo() && StringUtils.isNotEmpty(item.getContent())) {
                        // Marking read waits for the confirmation callback, so leaving the sign
                        // flow without confirming keeps the item unread; finished items and items
                        // without content do nothing when tapped.
                        RouteHelper.navigateSignDocumentWithConfirm(
                                mContext,
                                item.getContent(),
                                () -> clearUnread(item.getId(), position)
                        );
                    }
                } else if ("EJA".equals(item.getEventType())) {
                    // Both the notification's own id and its event id are passed to the schedule
                    // detail screen, under separate keys.
                    String noticeId = item.getId();
                    String ejaId = item.getEventId();
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScheduleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", noticeId);
                    bundle.putString("ejaId", ejaId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    clearUnread(item.getId(), position);
                } else if ("OVERTIME".equals(item.getEventType())) {
                    // The operation type picks the mode the form screen opens in: COPY gives
                    // "copy", APPLICATION gives "application", and any other value, null included,
                    // gives "approval". The amend-attendance, leave, outgoing and dimission
                    // branches use the same three-way split.
                    if ("COPY".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "copy");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("APPLICATION".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "application");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    clearUnread(item.getId(), position);
                } else if ("AMEND_CLOCKING".equals(item.getEventType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CalendarActivity.class);
                    Bundle bundle = new Bundle();
                    // For this type the event id is sent under the timestamp key to the calendar
                    // screen, always in approval mode.
                    bundle.putString("timestamp", item.getEventId());
                    bundle.putString("type", "approval");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    clearUnread(item.getId(), position);
                } else if ("AMEND_ATTENDANCE".equals(item.getEventType())) {
                    if ("COPY".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AmendCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "copy");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("APPLICATION".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AmendCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "application");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AmendCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    clearUnread(item.getId(), position);
                } else if ("LEAVE".equals(item.getEventType())) {
                    if ("COPY".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LeaveCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "copy");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("APPLICATION".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LeaveCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "application");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LeaveCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    clearUnread(item.getId(), position);
                } else if ("OUTGOING".equals(item.getEventType())) {
                    if ("COPY".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OutGoingCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "copy");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("APPLICATION".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OutGoingCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "application");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OutGoingCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    clearUnread(item.getId(), position);
                } else if ("PAYSLIP".equals(item.getEventType())) {
                    // Opens the pay-slip password screen with no extras, then marks the item read.
                    Intent intent = new Intent();
                    intent.setClass(mContext, SetPaySlipPasswordActivity.class);
                    mContext.startActivity(intent);
                    clearUnread(item.getId(), position);
                } else if ("ONBOARDING".equals(item.getEventType())) {
                    // The content is parsed as a JSON object holding the receiver role, the offer
                    // status and the candidate's employee id. Empty content skips navigation, but
                    // the item is still marked read.
                    if (!TextUtils.isEmpty(item.getContent())) {
                        JSONObject jsonObject = JSON.parseObject(item.getContent());
                        String sign = jsonObject.getString("Reciver");
                        String offer = jsonObject.getString("SendOfferStatus");
                        String employeeId = jsonObject.getString("CandidateEmployeeId");

                        // An offer status of ONBOARDING opens the candidate's address-book entry
                        // for this company; otherwise the receiver role chooses between the HR and
                        // leader screens.
                        if ("ONBOARDING".equals(offer)) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, AddressBookDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("employee_id", employeeId);
                            bundle.putString("company_id", companyId);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            if ("HR".equals(sign)) {
                                // When offline, a toast is shown and the handler returns early, so
                                // the item is not marked read and the list is not redrawn.
                                if (MyApp.getApp().getNetworkStatus()) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, HrActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventId", item.getEventId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                                    return;
                                }
                            } else if ("LEADER".equals(sign)) {
                                if (MyApp.getApp().getNetworkStatus()) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, LeaderActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventId", item.getEventId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                                    return;
                                }
                            }
                        }
                    }
                    // Also reached when the content was empty or the receiver was neither HR nor
                    // LEADER, so those items are marked read without opening a screen.
                    clearUnread(item.getId(), position);
                } else if ("ANNOUNCEMENT".equals(item.getEventType())) {
                    // Opening an announcement first fetches its detail; the read call below is
                    // sent right away, without waiting for that fetch to answer.
                    String releaseId = item.getEventId();
                    initIntent(releaseId);
                    clearUnread(item.getId(), position);
                } else if ("DIMISSION".equals(item.getEventType())) {
                    if ("COPY".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "copy");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("APPLICATION".equals(item.getOperationType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "application");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", item.getEventId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    clearUnread(item.getId(), position);
                } else if ("CLAIM".equals(item.getEventType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClaimApplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", item.getEventId());
                    bundle.putString("type", "other");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    clearUnread(item.getId(), position);
                } else if ("SERVICE_MANAGMENT".equals(item.getEventType()) ||
                        "COC_OPEN_SERVICE".equals(item.getEventType())) {
                    // Both service event types open the same service-management list, and only
                    // when online; offline, the handler returns before marking the item read.
                    if (MyApp.getApp().getNetworkStatus()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ServerManagementListActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    clearUnread(item.getId(), position);
                } else if ("ELECTRONICSIGN".equals(item.getEventType())) {
                    // Reads the same content fields as onboarding, but here network status is
                    // checked once before choosing between HR and leader, and the leader branch
                    // checks it again.
                    if (!TextUtils.isEmpty(item.getContent())) {
                        JSONObject jsonObject = JSON.parseObject(item.getContent());
                        String sign = jsonObject.getString("Reciver");
                        String offer = jsonObject.getString("SendOfferStatus");
                        String employeeId = jsonObject.getString("CandidateEmployeeId");

                        if ("ONBOARDING".equals(offer)) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, AddressBookDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("employee_id", employeeId);
                            bundle.putString("company_id", companyId);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            // Being offline anywhere on the non-onboarding path shows a toast and
                            // returns without marking the item read.
                            if (MyApp.getApp().getNetworkStatus()) {
                                if ("HR".equals(sign)) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, HrActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventId", item.getEventId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else if ("LEADER".equals(sign)) {
                                    if (MyApp.getApp().getNetworkStatus()) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, LeaderActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("eventId", item.getEventId());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    } else {
                                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                                        return;
                                    }
                                }
                            } else {
                                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                                return;
                            }
                        }
                    }
                    clearUnread(item.getId(), position);
                } else if ("ProbationPeriodExpire".equals(item.getEventType())) {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        JSONObject jsonObject = JSON.parseObject(item.getContent());
                        String employeeName = jsonObject.getString("NAME");
                        String isAdminStr = jsonObject.getString("ISSUPERADMIN");
                        String avatar = jsonObject.getString("AVATAR");
                        // isAdmin is true unless ISSUPERADMIN is exactly "0": "0" gives false,
                        // while "1" or a missing value gives true.
                        boolean isAdmin = true;
                        if ("0".equals(isAdminStr)) {
                            isAdmin = false;
                        }

                        Intent intent = new Intent();
                        intent.setClass(mContext, PersonalShowActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("personal", "organization");
                        // The employee id comes from the notification itself; the name and avatar
                        // come from the parsed content.
                        bundle.putString("employeeId", item.getEmployeeId());
                        bundle.putString("employeeName", employeeName);
                        bundle.putString("avatar", avatar);
                        bundle.putBoolean("isAdmin", isAdmin);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                    clearUnread(item.getId(), position);

                } else if ("SHIFTSCHEDULING".equals(item.getEventType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyScheduleActivity.class);
                    // Started through the fragment's own startActivity, not through the host
                    // activity.
                    startActivity(intent);
                    clearUnread(item.getId(), position);
                } else if ("REMIND".equals(item.getEventType())) {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        // The REMIND content fields go into the bundle under different keys: COUNT
                        // becomes num, SHOWEXPIRETIME becomes showExpireTime and the reminder name
                        // becomes remindType.
                        JSONObject jsonObject = JSON.parseObject(item.getContent());
                        String num = jsonObject.getString("COUNT");
                        String remindNameEn = jsonObject.getString("REMINDNAPEENNAME");
                        String remindTime = jsonObject.getString("REMINDTIME");
                        String expireTime = jsonObject.getString("EXPIRETIME");
                        String sendTime = jsonObject.getString("SHOWEXPIRETIME");
                        String noticeId = jsonObject.getString("NOTICEID");

                        Intent intent = new Intent();
                        intent.setClass(mContext, ImportantDateNoticeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("num", num);
                        bundle.putString("noticeId", noticeId);
                        bundle.putString("expireTime", expireTime);
                        bundle.putString("showExpireTime", sendTime);
                        bundle.putString("remindTime", remindTime);
                        bundle.putString("remindType", remindNameEn);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    clearUnread(item.getId(), position);
                }
                // Redraws every row after each tap that does not return early; clearUnread updates
                // the tapped row again once the server answers.
                mAdapter.notifyDataSetChanged();
            }
        });
        // Set before the adapter is attached, so an empty first page shows the empty-state text.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Fetches the announcement detail for releaseId. On a response it opens the detail screen when
     * the entity carries an id, or the not-exist screen when the id is null.
     */
    private void initIntent(String releaseId) {
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAnnouncementDetail(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<AnnouncementDetailEntity>() {
            @Override
            public void onNext(AnnouncementDetailEntity entity) {
                if (entity.getId() != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NoticeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("announcementId", releaseId);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NoticeNotExistActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        }, mContext), releaseId);
    }

    /**
     * Full reload: empties the shown list, sets the offset back to 0 so the next response replaces
     * the data instead of appending, requests the first page and removes any adapter footers.
     */
    public void refresh() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        requestData();
        mAdapter.removeAllFooterView();
    }

    /**
     * Any TypeReasonEvent reloads the list from the first page.
     */
    @Subscribe
    public void refresh(TypeReasonEvent event) {
        refresh();
    }

    /**
     * Only a closed web view tagged SIGN_DOCUMENT reloads the list; other tags are ignored.
     */
    @Subscribe
    public void refresh(WebViewCloseEvent event) {
        if ("SIGN_DOCUMENT".equals(event.tag)) {
            refresh();
        }
    }

    /**
     * Marks one notification read on the server. On success it posts ScheduleEvent, clears the
     * unread flag on the row at position, then fetches the first page only to update the
     * unread-count banner, leaving the list itself untouched.
     */
    private void clearUnread(String notificationId, int position) {
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationRead(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object result) {
                EventBus.getDefault().post(new ScheduleEvent());
                // The list may have been reloaded or shortened while the request was pending, so
                // position is checked against the current data size before the row is changed.
                if (mAdapter != null && position < mAdapter.getData().size()) {
                    mAdapter.getData().get(position).setUnread(false);
                    mAdapter.notifyItemChanged(position);
                }
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationList(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<NotificationEntity>() {
                    @Override
                    public void onNext(NotificationEntity entity) {
                        if (entity.getUnReadMessageNum() > 0) {
                            // Fills the {number} placeholder of the localized template with the
                            // count wrapped in a blue font tag and renders the result as HTML; a
                            // count of 3 shows as a blue 3 inside the sentence. With no unread
                            // messages the plain localized text is shown instead.
                            approvalListTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("HA61KF").replace("{number}", "<font color='#2E7DE0' size='14'>" + entity.getUnReadMessageNum() + "</font>")));
                        } else {
                            approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("YWFK4T"));
                        }
                    }
                }, _mActivity), companyId, LIMIT, 0);
            }
        }, _mActivity), notificationId);
    }

    /**
     * Marks all of the company's notifications read on the server. On success it empties the list,
     * resets the offset, posts ClearDotEvent and reloads from the first page.
     */
    private void putReadAll() {
        subscriberPutReadAll = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object result) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                EventBus.getDefault().post(new ClearDotEvent());
                requestData();
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putReadAll(new ServiceProgressSubscriber<>(subscriberPutReadAll, _mActivity), companyId);
    }

    /**
     * Builds the shared page subscriber and requests the first page at offset 0.
     * onLoadMoreRequested reuses this subscriber with a non-zero offset, which is how onNext tells
     * a reload from an append.
     */
    private void requestData() {
        subscriber = new PageDataSubscriberOnNext<NotificationEntity>() {
            @Override
            public void onNext(NotificationEntity entity) {
                data = entity;
                // mCurrentCounter is 0 only on a reload, so the page replaces the adapter data;
                // otherwise the page is appended.
                if (mCurrentCounter == 0) {
                    mList.clear();
                }
                mList = data.getNotificationList();
                if (mCurrentCounter == 0) {
                    mAdapter.setNewData(mList);
                } else {
                    mAdapter.addData(mList);
                }
                // A non-empty page keeps load-more open; an empty page ends it, so the adapter
                // stops asking for pages. For example, with 14 items shown, a request at offset 14
                // that returns nothing calls loadMoreEnd, and mCurrentCounter stays 14.
                if (mList.size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // The new total becomes the next offset: 10 after a first page of 10, 20 after a
                // second full page.
                mCurrentCounter = mAdapter.getData().size();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Same banner rule as in clearUnread, using this response's unread count.
                if (data.getUnReadMessageNum() > 0) {
                    approvalListTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("HA61KF").replace("{number}", "<font color='#2E7DE0' size='14'>" + data.getUnReadMessageNum() + "</font>")));
                } else {
                    approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("YWFK4T"));
                }
            }
        };
        // Always asks for offset 0; later pages are requested through onLoadMoreRequested.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationList(new ProgressSubscriber<>(subscriber, _mActivity), companyId, LIMIT, 0);
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.VISIBLE);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("W5ALW9"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("22NDU3"));
        approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("YWFK4T"));
        // Company id cached under "company_id"; every list request depends on it, so this must run
        // before requestData.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    private View getEmptyView() {
        // The parent is passed only for layout parameters; with attach set to false, the view goes
        // to the adapter and is not added to the parent.
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.common_empty_data_list, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyDataTv = emptyView.findViewById(R.id.common_empty_data_tv);
        emptyDataTv.setText(SAKIUtils.getLocalLanguage("GXG5AL"));
        return emptyView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here match the bind and register calls in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the number of shown items, which is the offset of the next load-more page.
     */
    public int getCurrentPosition() {
        return mCurrentCounter;
    }


    /**
     * The back icon finishes the host activity; the right title asks for confirmation before
     * marking everything read.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                readAll();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirmation dialog that tapping outside does not close; confirm closes it and calls
     * putReadAll, and cancel only closes it.
     */
    private void readAll() {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_tv_tips);
        title.setText(SAKIUtils.getLocalLanguage("V2JCWF"));
        TextView cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView jion = dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        jion.setText(SAKIUtils.getLocalLanguage("D691JW"));
        jion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                putReadAll();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 200 ms, then asks for the page that starts at the current item count, reusing the
        // shared subscriber so the result is appended.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationList(new ServiceProgressSubscriber<>(subscriber, _mActivity), companyId, LIMIT, getCurrentPosition());
            }
        }, 200);
    }
}
