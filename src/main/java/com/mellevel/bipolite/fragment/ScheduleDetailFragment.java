/*
 * Shows one join application, loaded by a notice id and a target id, and lets the user approve or
 * refuse it. onCreate reads both ids from the arguments stored by newInstance. onCreateView binds
 * the views, registers for EventBus events, fills the static labels and requests the application,
 * whose result fills the detail views. Refusing sends a REFUSED approval at once. Agreeing first
 * fetches an employee setup check: if setup is done an AGREED approval is sent, otherwise
 * GuideEmployeeInfoActivity opens with the application details. A successful approval posts a
 * ScheduleEvent and finishes the hosting activity, and a GuideEmployeeCompleteEvent of type
 * complete both reloads the application and finishes that activity.
 */
package com.mellevel.bipolite.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.event.GuideEmployeeCompleteEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ContextUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.attendence.JoinApplyEntity;
import com.mellevel.data.entity.home.GuideEmployeeInitEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleDetailFragment extends BaseChildFragment{

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.schedule_detail_tv_username)
    TextView scheduleDetailTvUsername;
    @BindView(R.id.schedule_detail_tv_mobile)
    TextView scheduleDetailTvMobile;
    @BindView(R.id.schedule_detail_tv_status)
    TextView scheduleDetailTvStatus;
    @BindView(R.id.schedule_detail_tv_time)
    TextView scheduleDetailTvTime;
    @BindView(R.id.schedule_detail_btn_agree)
    TextView scheduleDetailBtnAgree;
    @BindView(R.id.schedule_detail_btn_refused)
    TextView scheduleDetailBtnRefused;
    @BindView(R.id.schedule_detail_tv_company_name)
    TextView scheduleDetailTvCompanyName;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.tv_proposer_mobile)
    TextView tvProposerMobile;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;

    @BindView(R.id.detail_tv_status_title)
    TextView detailTvStatusTitle;

    /**
     * The hosting activity, used as the context for requests, colors and intents, and finished
     * when the flow ends. It is set in onCreate only when the host is a BaseActivity.
     */
    private ScheduleDetailActivity mContext;
    Unbinder unbinder;
    /**
     * These argument keys are shared by newInstance, which writes them, and onCreate, which reads
     * them back.
     */
    private static final String NOTICE_ID = "notice_id";
    private static final String TARGET_ID = "target_id";
    private String noticeId;

    private String targetId;
    /**
     * The three result callbacks built in initHttpRequest: subscriber for the application,
     * initSubscriber for the setup check after agree, and approvalSubscriber for the approve or
     * refuse result. Each one is reused for every later request of its kind.
     */
    private PageDataSubscriberOnNext<JoinApplyEntity> subscriber;
    private PageDataSubscriberOnNext<GuideEmployeeInitEntity> initSubscriber;
    private PageDataSubscriberOnNext approvalSubscriber;
    /**
     * The latest application from the server. initSubscriber reads its invitee and department, so
     * the agree path expects the first load to have arrived.
     */
    private JoinApplyEntity data;
    private GuideEmployeeInitEntity initData;

    public ScheduleDetailFragment(){

    }

    /**
     * The ids go into the arguments bundle rather than fields, so they are still there when the
     * system recreates the fragment through the empty constructor and onCreate reads them again.
     */
    public static ScheduleDetailFragment newInstance(String noticeId, String targetId) {
        Bundle args = new Bundle();
        args.putString(NOTICE_ID, noticeId);
        args.putString(TARGET_ID, targetId);
        ScheduleDetailFragment f = new ScheduleDetailFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are passed to the requests as null.
        Bundle arg = getArguments();
        if (arg != null) {
            noticeId = arg.getString(NOTICE_ID);
            targetId = arg.getString(TARGET_ID);
        }
        if(getActivity() instanceof BaseActivity){
            mContext = (ScheduleDetailActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_detail,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Matched by the unregister in onDestroyView, so events arrive only while this fragment
        // has views.
        EventBus.getDefault().register(this);
        // Both calls write to bound views, so they must come after bind. initHttpRequest also has
        // to build the subscribers before it sends the first request.
        initToolbar();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {

        initSubscriber = new PageDataSubscriberOnNext<GuideEmployeeInitEntity>() {
            @Override
            public void onNext(GuideEmployeeInitEntity data) {
                initData = data;
                if (initData.isInitializationSetting()) {
                    initJoinCheck("AGREED");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext,GuideEmployeeInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("inviteeUser" , ScheduleDetailFragment.this.data.getInvitee_user_name());
                bundle.putString("departmentName" , ScheduleDetailFragment.this.data.getDepartment_name());
                bundle.putString("departmentId" , ScheduleDetailFragment.this.data.getDepartment_id());
                bundle.putString("ejaId", targetId);
                bundle.putString("noticeId", noticeId);
                bundle.putString("type", "todoList");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
        subscriber = new PageDataSubscriberOnNext<JoinApplyEntity>() {

            @Override
            public void onNext(JoinApplyEntity data) {
                // The result is stored even if the activity is no longer active, but views are
                // filled only while it is, because initData needs mContext for colors.
                ScheduleDetailFragment.this.data = data;
                if(ContextUtil.isActive(mContext)) {
                    initData();
                }
            }
        };

        approvalSubscriber = new PageDataSubscriberOnNext() {

            @Override
            public void onNext(Object data) {
                // ScheduleEvent is posted before finishing, so other subscribers learn that this
                // application was decided.
                EventBus.getDefault().post(new ScheduleEvent());
                mContext.finish();
            }
        };

        // The first load. The response reaches subscriber, which fills the views if the activity
        // is still active.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getJoinApply(
                new ServiceProgressSubscriber<JoinApplyEntity>(subscriber , mContext),
                noticeId,targetId);
    }

    private void initData() {
        // Each detail view keeps its layout text when the matching value is empty.
        if(!TextUtils.isEmpty(data.getDepartment_name())){
            scheduleDetailTvCompanyName.setText(data.getDepartment_name());
        }
        if(!TextUtils.isEmpty(data.getInvitee_user_name())){
            scheduleDetailTvUsername.setText(data.getInvitee_user_name());
        }
        if(!TextUtils.isEmpty(data.getInvitee_mobile())){
            // When an area code exists, the mobile is shown with a plus sign and a space, e.g.
            // area code 44 and mobile 12345 gives "+44 12345".
            if (StringUtils.isEmpty(data.getMobileAreaCode())){
                scheduleDetailTvMobile.setText(data.getInvitee_mobile());
            }else {
                scheduleDetailTvMobile.setText("+"+data.getMobileAreaCode()+" "+data.getInvitee_mobile());
            }
        }
        if(!TextUtils.isEmpty(data.getStatus())){
            // Only AGREED, REFUSED and UNAPPROVED are mapped, and any other status leaves the text
            // unchanged. Only agreed and refused change the color; unapproved keeps the layout
            // color.
            if(data.getStatus().equals("AGREED")){
                scheduleDetailTvStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
                scheduleDetailTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_login_blue));
            }else if(data.getStatus().equals("REFUSED")){
                scheduleDetailTvStatus.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
                scheduleDetailTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title_red));
            }else if(data.getStatus().equals("UNAPPROVED")){
                scheduleDetailTvStatus.setText(SAKIUtils.getLocalLanguage("N20FOA"));
            }
        }

        // The formatted time is split first on a space, then on "-" and ":", so it must have the
        // shape year-month-day hour:minute with optional further parts. The pieces are rejoined as
        // year/month/day hour:minute, which drops any seconds.
        String strTime = TimeUtils.milliseconds2String(data.getApply_time());
        String[] dateTime = strTime.split(" ");
        String date = dateTime[0];
        String time = dateTime[1];
        String[] strDate = date.split("-");
        String[] strTime2 = time.split(":");
        String year = strDate[0];
        String month = strDate[1];
        String day = strDate[2];
        String hour = strTime2[0];
        String minute = strTime2[1];
        scheduleDetailTvTime.setText(year + "/" + month + "/" + day + " " + hour+":"+minute);

        // The agree and refuse buttons appear only while the application is UNAPPROVED, so a
        // decided application cannot be decided again from here.
        if (!TextUtils.isEmpty(data.getStatus()) && "UNAPPROVED".equals(data.getStatus())) {
            scheduleDetailBtnAgree.setVisibility(View.VISIBLE);
            scheduleDetailBtnRefused.setVisibility(View.VISIBLE);
        }else{
            scheduleDetailBtnAgree.setVisibility(View.GONE);
            scheduleDetailBtnRefused.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        // All labels here are static and looked up by key through SAKIUtils.getLocalLanguage. None
        // depends on the loaded application.
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("WDEMQY"));
        toolbarRightTitle.setVisibility(View.GONE);
        detailTvStatusTitle.setText(SAKIUtils.getLocalLanguage("U3QNMF"));
        tvProposer.setText(SAKIUtils.getLocalLanguage("26GJ6X"));
        tvProposerMobile.setText(SAKIUtils.getLocalLanguage("7ZQ4GU"));
        tvApplyTime.setText(SAKIUtils.getLocalLanguage("7P5D4G"));
        scheduleDetailBtnAgree.setText(SAKIUtils.getLocalLanguage("9FBIGV"));
        scheduleDetailBtnRefused.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and removes the EventBus registration made in onCreateView, so
        // later events never reach a fragment without views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(GuideEmployeeCompleteEvent event){
        // On completion of the employee guide this reloads the application. finish below receives
        // the same event and closes the host activity.
        if(event.getType().equals("complete")){
            HomeDataHttpRequest.getInstance(MyApp.getApp()).getJoinApply(
                    new ServiceProgressSubscriber<JoinApplyEntity>(subscriber , mContext),
                    noticeId,targetId);
        }
    }

    @OnClick({R.id.schedule_detail_btn_agree, R.id.schedule_detail_btn_refused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Agree does not approve directly. It first asks for the setup state of targetId, and
            // initSubscriber then chooses between sending the approval and opening the guide.
            case R.id.schedule_detail_btn_agree:
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getGuideEmployeeInit(
                        new ServiceProgressSubscriber<GuideEmployeeInitEntity>(initSubscriber, mContext),
                        targetId);
                break;
            case R.id.schedule_detail_btn_refused:
                // Refusing skips the setup check and sends the approval request at once.
                initJoinCheck("REFUSED");
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void finish(GuideEmployeeCompleteEvent event){
        // mContext stays null when the host is not a BaseActivity, and in that case nothing is
        // finished.
        if(event.getType().equals("complete") && mContext != null){
            mContext.finish();
        }
    }

    private void initJoinCheck(String status) {
        // The body has the form {"eja_id": targetId, "status": status}. A JSONException from put
        // is only printed, and whatever was already added is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eja_id", targetId);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as an application/json body through putApplyApproval. The result goes
        // to approvalSubscriber, which posts ScheduleEvent and closes the activity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putApplyApproval(
                new ServiceProgressSubscriber<>(approvalSubscriber, mContext), body);
    }

    /**
     * The toolbar back icon simply closes the host activity, without any request.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
