/*
 * Binds each workbench section to a row that shows its title and a four-column grid of entries,
 * and turns a tap on an entry into navigation. The tap handler checks connectivity first and then
 * dispatches on the entry's code string. Most codes open a fixed activity or a Flutter route. Some
 * codes need WeChat, and a confirmation dialog runs before a mini program launch. Reimbursement,
 * commission and clock codes first query the server, and the reply decides between a publicity
 * page, an expiry dialog, an empty-state screen or the real page. The shared fields are the
 * context, a company id read at construction and the last service status received.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.UniAppActivity;
import com.mellevel.bipolite.activity.addressbook.AddressBookActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeActivity;
import com.mellevel.bipolite.activity.company_setting.BenchCompanySettingActivity;
import com.mellevel.bipolite.activity.leave.LeaveActivity;
import com.mellevel.bipolite.activity.leave.LeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.VacationActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.organization_setting.OrganizationSettingActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingApplicationActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.activity.permission.PermissionManageActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.quick_in.ApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.ApprovalActivity;
import com.mellevel.bipolite.activity.quick_in.AttendanceActivity;
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;
import com.mellevel.bipolite.activity.quick_in.ClockOutsideActivity;
import com.mellevel.bipolite.activity.quick_in.CopyMineActivity;
import com.mellevel.bipolite.activity.quick_in.HrTransationDismissActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingActivity;
import com.mellevel.bipolite.activity.quick_in.WebViewActivity;
import com.mellevel.bipolite.activity.quick_in.WelfareActivity;
import com.mellevel.bipolite.activity.quick_in.WorkflowActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ApplyClaimActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.ReimbursementActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity;
import com.mellevel.bipolite.entity.work_bench.QuickStyleEntity;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;
import com.mellevel.bipolite.flutter.MyFlutterActivity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.bean.AttendanceShiftTypeEntity;
import com.mellevel.bipolite.kotlin.view.ClockEmptyActivity;
import com.mellevel.bipolite.kotlin.view.HealthReportActivity;
import com.mellevel.bipolite.kotlin.view.SystemUpdateActivity;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleListActivity;
import com.mellevel.bipolite.kotlin.view.schedule.myschedule.MyScheduleActivity;
import com.mellevel.bipolite.kotlin.view.team.TeamScheduleActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.RxTimerUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.PlatformLoginEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 工作台分类列表adapter
 */
public class WorkBenchAdapter extends BaseQuickAdapter<QuickStyleEntity, RecyclerViewHolder> {
    /**
     * Context used to build every intent, dialog and progress subscriber in this adapter. Every
     * navigation path calls startActivity on it.
     */
    private Context mContext;

    /**
     * Holds only the inner adapter of the most recently bound row, because each convert call
     * replaces it. It does not track any particular section.
     */
    private WorkBenchItemAdapter mAdapter;

    /**
     * Company id read once in the constructor and sent with the service-status requests. The click
     * handler reads its own fresh copy for the per-company checks.
     */
    private String companyId;
    /**
     * Last service status string returned by getWorkioStatus. Both status callbacks overwrite it
     * and read it back immediately, so it has no meaning between requests.
     */
    private String status;

    public WorkBenchAdapter(Context context, List<QuickStyleEntity> data) {
        // BaseQuickAdapter inflates this layout for each section row and then calls convert with
        // the row's QuickStyleEntity.
        super(R.layout.item_recyclerview_work_bench, data);
        this.mContext = context;
        // Read once from the ACache store, so a later change to the cached company id does not
        // reach this field.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    /**
     * Called for every bound section row. It rebuilds the row's inner grid and click handling from
     * scratch each time, including when a recycled row is rebound.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, QuickStyleEntity item) {
        helper.setText(R.id.item_tv_title, item.getTitle());

        // Nested list that holds the section's entries inside the outer row.
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.item_recyclerview);
        // Tells the RecyclerView that content changes do not alter its own size, which lets it
        // skip re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        // Four columns per grid row. For example, a section with 6 entries lays out as one row of
        // 4 and one row of 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Nested scrolling is turned off so that the outer list handles scrolling and the inner
        // grid does not take scroll gestures.
        mRecyclerView.setNestedScrollingEnabled(false);

        // A new inner adapter per bind, backed by this section's entry list. Positions reported to
        // the listener index into that list.
        mAdapter = new WorkBenchItemAdapter(item.getData());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's code string drives the whole if/else chain below. Each comparison
                // calls equals on a literal, so a null code matches nothing, and an unknown code
                // does nothing.
                WorkBenchDataEntity baseData = (WorkBenchDataEntity) adapter.getItem(position);
                // This connectivity gate runs before any code is checked. With no network, every
                // entry opens the Flutter offline tip route and its own action is skipped.
                if (!NetworkUtils.isAvailable(MyApp.getApp())) {
                    Intent intent = new Intent();
                    // MyFlutterActivity receives the Flutter page to show through the
                    // "initial_route" extra.
                    intent.setClass(mContext, MyFlutterActivity.class);  //跳转到flutter的路由
                    intent.putExtra("initial_route", "unconnectTip");
                    mContext.startActivity(intent);
                    return;
                }
                // Fresh per-click read of the cached company id, shadowing the field. The
                // OnBoarding and Dimission checks below use this local value.
                String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
                if ("Clock".equals(baseData.getCode())) {
                    //快速打卡
                    if (!MyApp.getApp().getNetworkStatus()) {
                        // A second check against the app's own network status flag. It shows a
                        // localized toast and stops, using the same message key as the other
                        // guarded branches.
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    // Clocking does not open a screen directly. The shift-type request decides
                    // which screen to show.
                    requestClockType();

                } else if ("OutCheckIn".equals(baseData.getCode())) {
                    //外勤打卡
                    Intent intent = new Intent();
                    // Field check-in opens its activity with no extras and no extra checks.
                    intent.setClass(mContext, ClockOutsideActivity.class);
                    mContext.startActivity(intent);

                } else if ("AmendAttendance".equals(baseData.getCode())) {
                    //补卡申请
                    Intent intent = new Intent();
                    intent.setClass(mContext, AmendActivity.class);
                    mContext.startActivity(intent);

                } else if ("Overtime".equals(baseData.getCode())) {
                    //加班申请
                    Intent intent = new Intent();
                    intent.setClass(mContext, OvertimeActivity.class);
                    mContext.startActivity(intent);

                } else if ("MyApplication".equals(baseData.getCode())) {
                    //我的申请
                    Intent intent = new Intent();
                    intent.setClass(mContext, ApplicationActivity.class);
                    mContext.startActivity(intent);

                } else if ("MyApproval".equals(baseData.getCode())) {
                    //我的审批
                    Intent intent = new Intent();
                    intent.setClass(mContext, ApprovalActivity.class);
                    mContext.startActivity(intent);

                } else if ("CopyForMe".equals(baseData.getCode())) {
                    //抄送我的
                    Intent intent = new Intent();
                    intent.setClass(mContext, CopyMineActivity.class);
                    mContext.startActivity(intent);

                } else if ("OrganizationalStructure".equals(baseData.getCode())) {
                    //组织架构
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationStructureActivity.class);
                    mContext.startActivity(intent);
                } else if ("AttendanceSetting".equals(baseData.getCode())) {
                    //考勤设置
                    Intent intent = new Intent();
                    intent.setClass(mContext, AttendanceActivity.class);
                    mContext.startActivity(intent);

                } else if ("WorkFlowSetting".equals(baseData.getCode())) {
                    //流程设置
                    if (!MyApp.getApp().getNetworkStatus()) {
                        // Workflow settings, Benefit, OnBoarding and ServerManagement share this
                        // app network-status guard before they navigate.
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, WorkflowActivity.class);
                    mContext.startActivity(intent);

                } else if ("CompanySetting".equals(baseData.getCode())) {
                    //公司设置
                    Intent intent = new Intent();
                    intent.setClass(mContext, BenchCompanySettingActivity.class);
                    mContext.startActivity(intent);

                } else if ("Leave".equals(baseData.getCode())) {
                    //请假申请
                    Intent intent = new Intent();
                    intent.setClass(mContext, LeaveActivity.class);
                    mContext.startActivity(intent);

                } else if ("MyVacation".equals(baseData.getCode())) {
                    //我的假期
                    Intent intent = new Intent();
                    intent.setClass(mContext, VacationActivity.class);
                    mContext.startActivity(intent);

                } else if ("VacationSetting".equals(baseData.getCode())) {
                    //假期设置
                    Intent intent = new Intent();
                    intent.setClass(mContext, LeaveGroupActivity.class);
                    mContext.startActivity(intent);

                } else if ("Benefit".equals(baseData.getCode())) {
                    //福利
                    if (!MyApp.getApp().getNetworkStatus()) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, WelfareActivity.class);
                    mContext.startActivity(intent);

                } else if ("MailList".equals(baseData.getCode())) {
                    //通讯录
                    Intent intent = new Intent();
                    intent.setClass(mContext, AddressBookActivity.class);
                    mContext.startActivity(intent);

                } else if ("AuthorityManagement".equals(baseData.getCode())) {
                    //权限管理
                    Intent intent = new Intent();
                    intent.setClass(mContext, PermissionManageActivity.class);
                    mContext.startActivity(intent);

                } else if ("Payslip".equals(baseData.getCode())) {
                    //我的工资条
                    Intent intent = new Intent();
                    intent.setClass(mContext, SetPaySlipPasswordActivity.class);
                    mContext.startActivity(intent);

                } else if ("OnBoarding".equals(baseData.getCode())) {
                    //入职管理
                    if (!MyApp.getApp().getNetworkStatus()) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    // 此公司不可使用该功能
                    if (!"661570086678560768".equals(companyId)) {
                        // Opens onboarding for every company except the one fixed id compared
                        // above. That id gets a localized toast instead.
                        Intent intent = new Intent();
                        intent.setClass(mContext, OnboardingActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("HKCV0R"));
                    }

                } else if ("OrganizationalInformationSetting".equals(baseData.getCode())) {
                    //组织信息设置
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationSettingActivity.class);
                    mContext.startActivity(intent);

                } else if ("OUTGOING".equals(baseData.getCode())) {
                    //外出报备
                    Intent intent = new Intent();
                    intent.setClass(mContext, OutGoingApplicationActivity.class);
                    mContext.startActivity(intent);

                } else if ("Dimission".equals(baseData.getCode())) {
                    //离职申请
                    if (!"661570086678560768".equals(companyId)) {
                        // Applies the same company-id restriction as OnBoarding, but this branch
                        // has no network-status guard.
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionApplicationActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("HKCV0R"));
                    }

                } else if ("ServerManagement".equals(baseData.getCode())) {
                    //设备管理
                    if (!MyApp.getApp().getNetworkStatus()) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, ServerManagementListActivity.class);
                    mContext.startActivity(intent);
                } else if ("EmploymentCostCalculator".equals(baseData.getCode())) {
                    //算薪
                    if (PackageUtils.isWeChatAppInstalled(mContext)) {
                        // When WeChat is installed, a confirmation dialog offers the
                        // salary-calculator mini program. Otherwise a single-button not-installed
                        // dialog is shown.
                        initTaxAndCalculatorDialog("calculator");
                    } else {
                        initUnInstallDialog();
                    }

                } else if ("HealthAssistant".equals(baseData.getCode())) {
                    //小小健康助理
                    if (PackageUtils.isWeChatAppInstalled(mContext)) {
                        // Same WeChat check, with the "health" type so that confirming launches
                        // the health mini program.
                        initTaxAndCalculatorDialog("health");
                    } else {
                        initUnInstallDialog();
                    }

                } else if ("HealthAssistant".equals(baseData.getCode())) {
                    //小小健康助理
                    if (PackageUtils.isWeChatAppInstalled(mContext)) {
                        // Same WeChat gate and dialog as the HealthAssistant handling just above.
                        initTaxAndCalculatorDialog("health");
                    } else {
                        initUnInstallDialog();
                    }

                } else if ("EmployeeTurnover".equals(baseData.getCode())) {
                    //人员异动
                    Intent intent = new Intent();
                    intent.setClass(mContext, HrTransationDismissActivity.class);
                    mContext.startActivity(intent);

                } else if ("MyReimbursement".equals(baseData.getCode())) {
                    //报销申请
                    initHttpRequest("MyReimbursement");

                } else if ("InvoiceClip".equals(baseData.getCode())) {
                    //发票报销
                    initHttpRequest("InvoiceClip");

                } else if ("Claim".equals(baseData.getCode())) {
                    //发起报销
                    initHttpRequest("Claim");

                } else if ("Commission".equals(baseData.getCode())) {
                    //提成
                    initRequestCommission("Commission");

                } else if ("Performance".equals(baseData.getCode())) {
                    //绩效
                    initRequestCommission("Performance");

                } else if ("Ranking".equals(baseData.getCode())) {
                    //排名
                    initRequestCommission("Ranking");
                } else if ("HealthReport".equals(baseData.getCode())) {
                    //健康日报
                    Intent intent = new Intent();
                    // Opens the health report screen directly, with no status or network checks.
                    intent.setClass(mContext, HealthReportActivity.class);
                    mContext.startActivity(intent);
                } else if ("Scheduling".equals(baseData.getCode())) {
                    //排班列表
                    Intent intent = new Intent();
                    // Scheduling and SchedulingOfficer both open the same schedule list activity,
                    // with no extras to tell them apart.
                    intent.setClass(mContext, ScheduleListActivity.class);
                    mContext.startActivity(intent);

                } else if ("SchedulingOfficer".equals(baseData.getCode())) {
                    //排班列表
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScheduleListActivity.class);
                    mContext.startActivity(intent);

                } else if ("MyScheduling".equals(baseData.getCode())) {
                    //我的排班
                    Intent intent = new Intent();
                    // Personal schedule screen, opened without extras.
                    intent.setClass(mContext, MyScheduleActivity.class);
                    mContext.startActivity(intent);

                } else if ("TeamScheduling".equals(baseData.getCode())) {
                    //团队排班
                    Intent intent = new Intent();
                    intent.setClass(mContext, TeamScheduleActivity.class);
                    mContext.startActivity(intent);
                } else if ("Support".equals(baseData.getCode())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyFlutterActivity.class);  //跳转到flutter的路由
                    // Support and SupportLeader both open the Flutter "supportHome" route. The
                    // route name alone selects the page.
                    intent.putExtra("initial_route", "supportHome");
                    mContext.startActivity(intent);
                } else if ("SupportLeader".equals(baseData.getCode())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyFlutterActivity.class);  //跳转到flutter的路由
                    intent.putExtra("initial_route", "supportHome");
                    mContext.startActivity(intent);
                } else if ("BIPOCare".equals(baseData.getCode())) {
                    // Logs in through the server first. Navigation happens only when the login
                    // response arrives.
                    requestLoginGuanaitong();
                }
            }
        });
        // The adapter is attached after its listener is set, so taps on the first frame are
        // already handled.
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 判断是否开通服务
     */
    private void initRequestCommission(String code) {

        // The reply is one status string. "UNOPENED_SERVICES" leads to the Commission publicity
        // page, "EXPIRED_SERVICES" to the expiry dialog, and any other value to initIntent with
        // the original code. For example, code "Ranking" with an opened service ends in
        // SystemUpdateActivity.
        PageDataSubscriberOnNext<String> onNext = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                status = data;
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage("Commission");
                } else if ("EXPIRED_SERVICES".equals(status)) {
                    initDialogTip("Commission");
                } else {
                    initIntent(code);
                }
            }
        };
        // Wraps the callback with the context. Only onNext is supplied here; errors are left to
        // ProgressSubscriber.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(onNext, mContext);
        // The service name sent is always "Commission", whatever the code. So Performance and
        // Ranking are gated by the Commission service status.
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(subscriber, companyId, "Commission");
    }

    /**
     * 跳转小程序前的确认弹框
     * type :tax 算税   health 健康助理   calculator 算薪
     */
    private void initTaxAndCalculatorDialog(String type) {
        // Without a context no dialog is built and nothing happens.
        if (mContext != null) {
            //自定义布局的Dialog
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            // Outside touches cannot dismiss the dialog; only its buttons close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tvHint = dialog.findViewById(R.id.dialog_setting_tv_tips);
            TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView tvCancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
            // Dialog texts come from SAKIUtils localized string keys rather than Android string
            // resources.
            tvHint.setText(SAKIUtils.getLocalLanguage("7UL0JM"));
            tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before WeChat is brought up, so it is not left
                    // showing behind the other app.
                    dialog.dismiss();
                    // The type passes through unchanged and selects the mini program once WeChat
                    // has been launched.
                    initIntentWx(type);
                }
            });
        }
    }

    /**
     * 跳转到微信
     */
    private void initIntentWx(String type) {
        // Builds the launch intent for the WeChat package. The click handler reaches this path
        // only after isWeChatAppInstalled returned true.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        mContext.startActivity(intent);
        // Waits 500 ms after starting WeChat, then sends the mini program request. "tax",
        // "calculator" and "health" each map to their own launcher, and any other type sends
        // nothing.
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

    /**
     * 未安装弹框
     */
    private void initUnInstallDialog() {
        // Shown when WeChat is not installed. It has the same layout as the confirmation dialog,
        // but only the confirm button is visible.
        if (mContext != null) {
            //自定义布局的Dialog
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tvHint = dialog.findViewById(R.id.dialog_setting_tv_tips);
            TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView tvCancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
            tvHint.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
            tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            // The cancel button and the divider line are hidden, leaving one button that simply
            // closes the dialog.
            tvCancel.setVisibility(View.GONE);
            dialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // This listener sits on the cancel button, which is hidden above, so users only reach
            // the confirm handler.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Handles MyReimbursement, InvoiceClip and Claim. All three are gated by the "CLAIM" service
     * status: "UNOPENED_SERVICES" shows the CLAIM publicity page, "EXPIRED_SERVICES" shows the
     * CLAIM expiry dialog, and anything else opens the page for the original type. For example,
     * "InvoiceClip" opens InvoiceClipActivity.
     */
    public void initHttpRequest(String type) {
        PageDataSubscriberOnNext<String> onNext = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                status = data;
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage("CLAIM");
                } else if ("EXPIRED_SERVICES".equals(status)) {
                    initDialogTip("CLAIM");
                } else {
                    initIntent(type);
                }
            }
        };
        // Progress subscriber built around the status callback, exactly as in
        // initRequestCommission.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(onNext, mContext);
        // Asks for the "CLAIM" service status, using the companyId field read at construction.
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(subscriber, companyId, "CLAIM");
    }

    /**
     * Sends the cached user_account_id to loginGuanaitong. On success it opens the returned
     * redirect URL in WebViewActivity.
     */
    private void requestLoginGuanaitong() {
        String userId = ACache.get(MyApp.getApp()).getAsString("user_account_id");
        PageDataSubscriberImp<PlatformLoginEntity> subscriber = new PageDataSubscriberImp<PlatformLoginEntity>() {
            @Override
            public void onNext(PlatformLoginEntity data) {
                String redirectUrl = data.getRedirectUrl();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // WebViewActivity reads the page address from the "url" extra.
                intent.putExtra("url", redirectUrl);
                mContext.startActivity(intent);
            }

            // Errors go to the base subscriber's handling unchanged, and no navigation happens.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).loginGuanaitong(new ServiceProgressSubscriber<>(subscriber, mContext), userId);
    }


    /**
     * 请求考勤类型
     */
    private void requestClockType() {
        // The attendance shift types are looked up with the employee id cached in ACache.
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        PageDataSubscriberImp<List<AttendanceShiftTypeEntity>> subscriber = new PageDataSubscriberImp<List<AttendanceShiftTypeEntity>>() {
            @Override
            public void onNext(List<AttendanceShiftTypeEntity> data) {
                // An empty list means there is no attendance setup. ClockEmptyActivity then opens
                // with type "NO_ATTENDANCE".
                if (data.size() > 0) {
                    Boolean isClock = false;
                    // Clocking counts as enabled if any entry has clockSwitch set to TRUE, and a
                    // null switch counts as off. For example, entries [null, true] enable it at
                    // the second entry.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getClockSwitch() != null && data.get(i).getClockSwitch()) {
                            isClock = true;
                            break;
                        }
                    }
                    if (isClock) {
                        // The group type comes from the first entry only, even if a later entry
                        // enabled clocking. FIXED opens ClockInOutActivity and SCHEDULING opens
                        // the Flutter "clockHome" route; with any other type, nothing opens.
                        if ("FIXED".equals(data.get(0).getAttendanceGroupType())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, ClockInOutActivity.class);
                            mContext.startActivity(intent);
                        } else if ("SCHEDULING".equals(data.get(0).getAttendanceGroupType())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, MyFlutterActivity.class);  //跳转到flutter的路由
                            intent.putExtra("initial_route", "clockHome");
                            mContext.startActivity(intent);
                        }
                    } else {
                        // Entries exist but every switch is off or null, so the empty screen opens
                        // with type "CLOSE_SWITCH".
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
        // The shift-type request is wrapped in a ServiceProgressSubscriber tied to the context,
        // and its reply goes to onNext above.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendanceShiftType(new ServiceProgressSubscriber<>(subscriber, mContext), employeeId);
    }

    /**
     * 服务已过期提示
     *
     * @param code CLAIM 报销  Commission 提成
     */
    private void initDialogTip(String code) {
        // Expiry notice with a single confirm button. The code selects the hint text, either
        // "CLAIM" for reimbursement or "Commission".
        if (mContext != null) {
            //自定义布局的Dialog
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tvHint = dialog.findViewById(R.id.dialog_setting_tv_tips);
            TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView tvCancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
            // Any other code leaves the hint text as the layout provides it.
            if ("CLAIM".equals(code)) {
                tvHint.setText(SAKIUtils.getLocalLanguage("D5GK3S"));
            } else if ("Commission".equals(code)) {
                tvHint.setText(SAKIUtils.getLocalLanguage("HNME36"));
            }

            tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            // The divider and the cancel button are hidden, so only confirm remains and it just
            // closes the dialog.
            dialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 已开通服务，跳转对应页面
     */
    private void initIntent(String code) {
        // Only called after a status check returned a value other than unopened or expired. Each
        // branch picks the target class for its code.
        Intent intent = new Intent();
        if ("Claim".equals(code)) {
            //发起报销
            intent.setClass(mContext, ApplyClaimActivity.class);
        } else if ("InvoiceClip".equals(code)) {
            //发票报销
            intent.setClass(mContext, InvoiceClipActivity.class);
        } else if ("MyReimbursement".equals(code)) {
            //报销申请
            intent.setClass(mContext, ReimbursementActivity.class);
        } else if ("Commission".equals(code)) {
            // 提成
            intent.setClass(mContext, UniAppActivity.class);
            // Commission and Performance both open UniAppActivity. They differ only in the
            // "modeName" extra, which carries the code itself.
            Bundle bundle = new Bundle();
            bundle.putString("modeName", code);
            intent.putExtras(bundle);
        } else if ("Performance".equals(code)) {
            // 绩效
            intent.setClass(mContext, UniAppActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("modeName", code);
            intent.putExtras(bundle);
        } else if ("Ranking".equals(code)) {
            // 排名
            intent.setClass(mContext, SystemUpdateActivity.class);
        }
        // One shared startActivity call serves every branch above.
        mContext.startActivity(intent);
    }

    /**
     * 未开通服务跳转提示页面
     */
    private void initPublicityPage(String code) {
        // Checks the app network flag again, because this runs inside an asynchronous callback
        // after the request has returned.
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The "type" extra tells PublicityPageActivity which service to advertise. Only "CLAIM"
        // and "Commission" set it.
        if ("CLAIM".equals(code)) {
            bundle.putString("type", "CLAIM");
        } else if ("Commission".equals(code)) {
            bundle.putString("type", "Commission");
        }
        intent.putExtras(bundle);
        // The target class is set after the extras, and the order makes no difference to the
        // intent.
        intent.setClass(mContext, PublicityPageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转算税的小程序
     */
    private void initIntentTax() {
        // A WeChat API handle is created with the app id each time, and then a launch request is
        // sent for the tax mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini program is identified by its original id in userName.
        req.userName = "YOUR_TAX_MINI_PROGRAM_ID"; // 填小程序原始id
        // Requests the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }

    /**
     * 跳转算薪的小程序
     */
    private void initIntentCalculator() {
        // Same flow as initIntentTax, aimed at the salary-calculator mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_CALCULATOR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }

    /**
     * 跳转健康助理的小程序
     */
    private void initIntentHealth() {
        // Same flow as initIntentTax, aimed at the health-assistant mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The health mini program's original id goes in userName, the same way as for the other
        // two launchers.
        req.userName = "YOUR_HEALTH_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }
}
