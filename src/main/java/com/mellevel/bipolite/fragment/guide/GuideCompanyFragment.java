/*
 * Runs one step of a company setup guide: it loads the company's attendance settings, then its
 * leave group, and uses both results to set how the attendance row, the leave row and the commit
 * button look and respond. The two loads are chained, since the leave request is only sent from
 * the attendance response, and initData runs only after both have arrived. Clicks open the
 * attendance or leave settings screens, create a leave group first when none exists, or post guide
 * completion and open the completion screen. companyId, leaveGroupId and the two entities are
 * shared between the network callbacks and the click handler. A NotifyLeaveEvent of type "guide"
 * reruns the whole load chain.
 */
package com.mellevel.bipolite.fragment.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideAttendanceTimeActivity;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.guide.GuideCompleteActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutoryAnnualActivity;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;
import com.mellevel.data.entity.guide.GuideLeaveGroupEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads its company and guide type from fragment arguments. It falls back to the cached
 * "company_id" when no company id was passed.
 */
public class GuideCompanyFragment extends BaseChildFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String GUIDE_TYPE = "guide_type";
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_NAME = "company_name";

    @OnClick({R.id.guide_tv_attendance_setting, R.id.guide_iv_attendance_setting,
            R.id.guide_tv_leave_setting, R.id.guide_iv_leave_setting, R.id.guide_tv_commit,
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        // Handles all six clickable views. Most branches start another activity through mContext,
        // so they need onCreate to have set it.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                initBackDialog();
                break;
            // The text link and the icon share one action, because initData shows exactly one of
            // the pair at a time.
            case R.id.guide_iv_attendance_setting:
            case R.id.guide_tv_attendance_setting: {
                Intent intent = new Intent();
                // attendanceEntity stays null until the first attendance response arrives, so a
                // click before then does nothing.
                if (attendanceEntity == null)
                    return;
                intent.setClass(mContext, GuideAttendanceTimeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", attendanceEntity);
                bundle.putString("companyId", companyId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            }
            // initData shows this icon only in its branch that also assigns leaveGroupId. That
            // branch also requires the leave group to be complete.
            case R.id.guide_iv_leave_setting: {
                Intent intent1 = new Intent();
                intent1.setClass(mContext, LeaveStatutoryAnnualActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("leaveGroupId", leaveGroupId);
                bundle1.putString("companyId", companyId);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
                break;
            }
            case R.id.guide_tv_leave_setting: {
                // TextUtils.isEmpty treats null and "" alike. A group that was never loaded or
                // never created therefore also takes the create path.
                if (TextUtils.isEmpty(leaveGroupId)) {
                    // No leave group yet: create one first, then open its settings
                    JSONObject object = new JSONObject();
                    // If a put fails, the stack trace is printed and the request is still sent
                    // with whatever fields were set.
                    try {
                        object.put("coOrgId", companyId);
                        object.put("name", SAKIUtils.getLocalLanguage("X6PG22"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),object.toString());
                    // The server's reply goes to postSubscriber. It stores the returned id and
                    // opens the same settings screen the else branch opens.
                    HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                            .postLeaveGroup(new ServiceProgressSubscriber<>(postSubscriber,
                                    mContext), requestBody);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LeaveStatutoryAnnualActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("leaveGroupId", leaveGroupId);
                    bundle1.putString("companyId", companyId);
                    intent1.putExtras(bundle1);
                    mContext.startActivity(intent1);
                }
                break;
            }
            case R.id.guide_tv_commit: {
                // The cached is_super_admin value is read and written back unchanged next to the
                // company id and name. The key therefore keeps its current value.
                String isSuperAdmin = ACache.get(MyApp.getApp()).getAsString("is_super_admin");
                ACache.get(MyApp.getApp()).put("company_id", companyId);
                ACache.get(MyApp.getApp()).put("company_name", companyName);
                ACache.get(MyApp.getApp()).put("is_super_admin", isSuperAdmin);

                // On success, completeSubscriber marks the guide done in the cache and opens the
                // completion screen.
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                        .postGuideComplete(new ServiceProgressSubscriber<>(completeSubscriber,
                                mContext), companyId);
                break;
            }

        }
    }

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guide_tv_title)
    TextView guideTvTitle;
    @BindView(R.id.guide_tv_attendance_title)
    TextView guideTvAttendanceTitle;
    @BindView(R.id.guide_tv_attendance_subtitle)
    TextView guideTvAttendanceSubtitle;
    @BindView(R.id.guide_ll_attendance)
    LinearLayout guideLlAttendance;
    @BindView(R.id.guide_tv_leave_title)
    TextView guideTvLeaveTitle;
    @BindView(R.id.guide_tv_leave_subtitle)
    TextView guideTvLeaveSubtitle;
    @BindView(R.id.guide_ll_leave)
    LinearLayout guideLlLeave;
    @BindView(R.id.guide_tv_attendance_setting)
    TextView guideTvAttendanceSetting;
    @BindView(R.id.guide_iv_attendance_setting)
    ImageView guideIvAttendanceSetting;
    @BindView(R.id.guide_tv_leave_setting)
    TextView guideTvLeaveSetting;
    @BindView(R.id.guide_iv_leave_setting)
    ImageView guideIvLeaveSetting;
    @BindView(R.id.guide_tv_commit)
    TextView guideTvCommit;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned only when the host is a BaseActivity, and then cast to GuideCompanyActivity. It
     * starts every activity here and is passed to each ServiceProgressSubscriber.
     */
    private GuideCompanyActivity mContext;
    /**
     * When this equals "guide", back navigation goes to the login screen instead of finishing the
     * activity.
     */
    private String type;
    private String companyId;
    private String companyName;
    private boolean isSuperAdmin;
    /**
     * Filled by leaveSubscriber and read by initData.
     */
    private GuideLeaveGroupEntity leaveEntity;
    /**
     * Filled by attendanceSubscriber before the leave request is sent. A null value means
     * attendance has not loaded.
     */
    private GuideAttendanceEntity attendanceEntity;
    /**
     * The four subscribers are created in initHttpRequest. They stay null if it returned early
     * because there was no network.
     */
    private PageDataSubscriberOnNext<GuideAttendanceEntity> attendanceSubscriber;

    private PageDataSubscriberOnNext<GuideLeaveGroupEntity> leaveSubscriber;


    private PageDataSubscriberOnNext<String> postSubscriber;
    private PageDataSubscriberOnNext completeSubscriber;

    /**
     * Set in initData from a loaded group, or by postSubscriber from a newly created one. While it
     * is empty, the leave text link creates a group.
     */
    private String leaveGroupId;

    public static GuideCompanyFragment newInstance(String type, String coId, String coName) {
        Bundle args = new Bundle();
        args.putString(GUIDE_TYPE, type);
        args.putString(COMPANY_ID, coId);
        args.putString(COMPANY_NAME, coName);
        GuideCompanyFragment fragment = new GuideCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuideCompanyActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(GUIDE_TYPE);
            companyId = bundle.getString(COMPANY_ID);
            companyName = bundle.getString(COMPANY_NAME);
        }
    }

    /**
     * The order matters. Binding must come before initToolbar, which writes to bound views.
     * initToolbar must come before initHttpRequest, because it may fill companyId from the cache
     * and both requests use it. EventBus registration here pairs with the unregister in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide_company, container, false);
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        initToolbar();
        initHttpRequest();
        return v;
    }

    /**
     * When offline, this shows a toast and returns before creating any subscriber or sending a
     * request. Otherwise it sends the attendance request, whose response triggers the leave
     * request.
     */
    private void initHttpRequest() {

        if (!MyApp.getApp().getNetworkStatus()){
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        // Raw type: the response body is ignored, and only success matters.
        completeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object s) {
                // Sets the "guide_complete" flag to "true" in the cache before moving on to the
                // completion screen.
                ACache.get(MyApp.getApp()).put("guide_complete", "true");
                Intent intent = new Intent();
                intent.setClass(mContext, GuideCompleteActivity.class);
                mContext.startActivity(intent);
            }
        };

        postSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                // The new group's id is kept, so later leave clicks open its settings instead of
                // creating another group.
                leaveGroupId = data;
                Intent intent1 = new Intent();
                intent1.setClass(mContext, LeaveStatutoryAnnualActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("leaveGroupId", leaveGroupId);
                bundle1.putString("companyId", companyId);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
            }
        };


        leaveSubscriber = new PageDataSubscriberOnNext<GuideLeaveGroupEntity>() {
            @Override
            public void onNext(GuideLeaveGroupEntity data) {
                // The entity is stored even when the view is gone. initData is skipped in that
                // case, because it writes to bound views that unbind has cleared.
                leaveEntity = data;
                if (getView() == null)
                    return;
                initData();
            }
        };
        // Attendance is loaded first, then the leave group
        attendanceSubscriber = new PageDataSubscriberOnNext<GuideAttendanceEntity>() {
            @Override
            public void onNext(GuideAttendanceEntity data) {
                // The attendance entity must be stored before the leave request is sent, because
                // initData reads it as soon as the leave response arrives.
                attendanceEntity = data;
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                        .getGuideLeaveGroup(new ServiceProgressSubscriber<>(leaveSubscriber,
                                mContext), companyId);
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getGuideAttendance(new ServiceProgressSubscriber<>(attendanceSubscriber,
                        mContext), companyId);

    }

    /**
     * Assumes both entities are non-null, which holds because it runs only from leaveSubscriber
     * after the attendance step. Example: with no leave group and attendance incomplete, the leave
     * row fades to 0.2 alpha and its link is disabled. With no group and attendance complete, both
     * rows are fully opaque and the leave link works. With a group, the rows' alpha and enabled
     * state are left unchanged.
     */
    private void initData() {
        if (TextUtils.isEmpty(leaveEntity.getLeaveGroupId())) {
            if (attendanceEntity.isAttendanceComplete()) {
                guideIvAttendanceSetting.setVisibility(View.VISIBLE);
                guideTvAttendanceSetting.setVisibility(View.GONE);
                guideLlLeave.setAlpha(1);
                guideLlAttendance.setAlpha(1);
                guideTvLeaveSetting.setEnabled(true);
            } else {
                guideLlLeave.setAlpha(0.2f);
                guideLlAttendance.setAlpha(1);
                guideTvLeaveSetting.setEnabled(false);
                guideIvAttendanceSetting.setVisibility(View.GONE);
                guideTvAttendanceSetting.setVisibility(View.VISIBLE);
            }

        } else {
            // Keeping the loaded id here makes the leave click handler skip creation.
            leaveGroupId = leaveEntity.getLeaveGroupId();
            if (attendanceEntity.isAttendanceComplete()) {
                guideIvAttendanceSetting.setVisibility(View.VISIBLE);
                guideTvAttendanceSetting.setVisibility(View.GONE);
            } else {
                guideIvAttendanceSetting.setVisibility(View.GONE);
                guideTvAttendanceSetting.setVisibility(View.VISIBLE);
            }
            // The commit button is only ever made visible here, so completion needs an existing
            // and complete leave group.
            if (leaveEntity.isLeavegroupComplete()) {
                guideTvLeaveSetting.setVisibility(View.GONE);
                guideIvLeaveSetting.setVisibility(View.VISIBLE);
                guideTvCommit.setVisibility(View.VISIBLE);
            } else {
                guideTvLeaveSetting.setVisibility(View.VISIBLE);
                guideIvLeaveSetting.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets every label from SAKIUtils.getLocalLanguage keys. Both setting links use the same key
     * followed by " >".
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // An empty argument falls back to the id cached under "company_id", which the commit click
        // also writes.
        if (TextUtils.isEmpty(companyId)) {
            companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        }
        guideTvAttendanceSetting.setText(SAKIUtils.getLocalLanguage("O95MIP") + " >");

        guideTvLeaveSetting.setText(SAKIUtils.getLocalLanguage("O95MIP") + " >");

        guideTvCommit.setText(SAKIUtils.getLocalLanguage("S0J6B8") + " >");
        guideTvTitle.setText(SAKIUtils.getLocalLanguage("07Y7RV"));
        guideTvAttendanceTitle.setText(SAKIUtils.getLocalLanguage("8GJH4Y"));
        guideTvAttendanceSubtitle.setText(SAKIUtils.getLocalLanguage("P8F0F4"));
        guideTvLeaveTitle.setText(SAKIUtils.getLocalLanguage("NSKQ3F"));
        guideTvLeaveSubtitle.setText(SAKIUtils.getLocalLanguage("142B7Q"));
    }

    /**
     * Unbinding nulls the view fields that network callbacks might still touch; leaveSubscriber
     * checks getView() first for that reason.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through EventBus while the view exists. The network check runs before the type check,
     * so the offline toast appears for any event type.
     */
    @Subscribe
    public void refresh(NotifyLeaveEvent event) {
        if (!MyApp.getApp().getNetworkStatus()){
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        // Only "guide" events reload. The reload recreates all subscribers and reruns the
        // attendance-then-leave chain.
        if (event.getType().equals("guide")) {
            initHttpRequest();
        }
    }

    @Override
    public void onbackForward() {
        super.onbackForward();
        if (!TextUtils.isEmpty(type) && "guide".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginFlutterActivity.class);
            // The two flags are separate bits, so adding them gives the same value as OR-ing them.
            // CLEAR_TASK removes the guide screens from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("initial_route", "login");
            mContext.startActivity(intent);
        } else {
            mContext.finish();
        }

    }

    /**
     * Shows a confirm dialog that cannot be dismissed by tapping outside. The confirm button opens
     * LoginFlutterActivity in a cleared task without the "initial_route" extra, and cancel only
     * dismisses.
     */
    private void initBackDialog() {
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog,
                R.layout.dialog_xcx);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The views are looked up after show(), once the dialog's content view exists.
        TextView tv_tips = dialog.findViewById(R.id.dialog_setting_tv_tips);
        tv_tips.setText(SAKIUtils.getLocalLanguage("8TFZ18"));
        TextView tv_confirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
        tv_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LoginFlutterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }

        });
    }
}
