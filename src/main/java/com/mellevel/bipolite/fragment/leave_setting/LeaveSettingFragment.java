/*
 * Shows and edits the setting of one leave group, identified by the group id passed in the
 * arguments. On view creation it requests the group setting, and when that arrives it requests the
 * group's employees. The employee reply paints the four status rows from the stored setting and
 * refills the member list. Taps on the rows open per-rule screens, each given the group id, and
 * the delete button removes the group after a confirmation. Later NotifyLeaveEvent posts of
 * certain types rerun the whole request chain, so the groupId, data and mList fields stay in step
 * with the server.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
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
import com.mellevel.bipolite.activity.choose.ChooseSinglePersonActivity;
import com.mellevel.bipolite.activity.leave.LeaveAnnualRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveApplyRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveBasicInfoActivity;
import com.mellevel.bipolite.activity.leave.LeavePreviewActivity;
import com.mellevel.bipolite.activity.leave.LeaveSettingActivity;
import com.mellevel.bipolite.activity.leave.LeaveSickRuleActivity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveGroupSettingEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosted by LeaveSettingActivity, which it finishes on the back icon and after a successful
 * delete. The view fields below are bound by ButterKnife in onCreateView and released in
 * onDestroyView, so they must not be touched outside that window.
 */
public class LeaveSettingFragment extends BaseChildFragment {
    @BindView(R.id.leave_setting_tv_title)
    TextView leaveSettingTvTitle;
    @BindView(R.id.leave_setting_tv_preview)
    TextView leaveSettingTvPreview;
    @BindView(R.id.leave_setting_tv_type)
    TextView leaveSettingTvType;
    @BindView(R.id.leave_setting_ll_basic)
    LinearLayout leaveSettingLlBasic;
    @BindView(R.id.leave_setting_tv_basic_info_status)
    TextView leaveSettingTvBasicInfoStatus;
    @BindView(R.id.leave_setting_ll_annual)
    LinearLayout leaveSettingLlAnnual;
    @BindView(R.id.leave_setting_ll_sick)
    LinearLayout leaveSettingLlSick;
    @BindView(R.id.leave_setting_tv_annual_status)
    TextView leaveSettingTvAnnualStatus;
    @BindView(R.id.leave_setting_btn_delete)
    TextView leaveSettingBtnDelete;
    @BindView(R.id.leave_setting_ll_person)
    LinearLayout leaveSettingLlPerson;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.tv_sick)
    TextView tvSick;
    @BindView(R.id.tv_lieu)
    TextView tvLieu;
    @BindView(R.id.tv_thing)
    TextView tvThing;
    @BindView(R.id.tv_maternity)
    TextView tvMaternity;
    @BindView(R.id.tv_paternity)
    TextView tvPaternity;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.tv_funeral)
    TextView tvFuneral;
    @BindView(R.id.leave_setting_tv_person_status)
    TextView leaveSettingTvPersonStatus;
    @BindView(R.id.leave_setting_tv_sick_status)
    TextView leaveSettingTvSickStatus;
    @BindView(R.id.ll_leave_in_lieu)
    LinearLayout llLeaveInLieu;
    @BindView(R.id.ll_leave_for_thing)
    LinearLayout llLeaveForThing;
    @BindView(R.id.ll_leave_maternity)
    LinearLayout llLeaveMaternity;
    @BindView(R.id.ll_leave_paternity)
    LinearLayout llLeavePaternity;
    @BindView(R.id.ll_leave_marriage)
    LinearLayout llLeaveMarriage;
    @BindView(R.id.ll_leave_funeral)
    LinearLayout llLeaveFuneral;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView releases the bound views.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments in onCreate and sent with every request and every launched screen;
     * it stays null when the fragment was created without arguments.
     */
    private String groupId;

    /**
     * Latest group setting from the server; null until the first reply, which is why the
     * basic-info tap returns early while it is unset.
     */
    private LeaveGroupSettingEntity data;
    /**
     * Set only when the host is a BaseActivity; used as the Context for intents and as the
     * activity to finish.
     */
    private LeaveSettingActivity mContext;
    /**
     * Current members of the group, replaced on each employee reply; serialized to the cache just
     * before the chooser screen opens.
     */
    private List<EmployeeOrganizationEntity> mList=new ArrayList<>();
    /**
     * Second step of the request chain; it paints the status rows and refills mList.
     */
    private PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>> employeeSubscriber;
    /**
     * First step of the request chain; it stores the setting and starts the employee request.
     */
    private PageDataSubscriberOnNext<LeaveGroupSettingEntity> subscriber;
    /**
     * Runs after the server accepts deletion of the group.
     */
    private PageDataSubscriberOnNext<Object> deleteSubscriber;
    /**
     * Argument key shared by newInstance and onCreate.
     */
    public static final String GROUP_ID="group_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveSettingActivity) getActivity();
        }
        Bundle bundle=getArguments();
        if (bundle!=null){
            groupId=bundle.getString(GROUP_ID);
        }
    }

    /**
     * Puts groupId in the arguments rather than a field so that the framework restores it when it
     * recreates the fragment.
     */
    public static LeaveSettingFragment newInstance(String groupId){
        Bundle bundle=new Bundle();
        bundle.putString(GROUP_ID,groupId);
        LeaveSettingFragment fragment=new LeaveSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initToolbar and the requests, because both write to the bound
        // views. Registering with EventBus here lets refresh receive events while the view exists.
        View view=inflater.inflate(R.layout.fragment_leave_setting2,container,false);
        unbinder=ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        initToolbar();
        initHttpRequest();
        return view;
    }

    /**
     * Fills static labels from localized keys. All four status rows start with the same not-set
     * text until initData replaces it. The preview label is underlined by OR-ing the underline
     * flag into its existing paint flags, so its other flags are kept.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        leaveSettingTvPreview.getPaint().setFlags(leaveSettingTvPreview.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        leaveSettingTvTitle.setText(SAKIUtils.getLocalLanguage("79EWVY"));
        leaveSettingTvPreview.setText(SAKIUtils.getLocalLanguage("FZXQTU"));
        tvBasic.setText(SAKIUtils.getLocalLanguage("27OLPS"));
        tvPerson.setText(SAKIUtils.getLocalLanguage("70ON8V"));
        tvAnnual.setText(SAKIUtils.getLocalLanguage("RDJV00"));
        tvSick.setText(SAKIUtils.getLocalLanguage("IZR9GY"));
        tvLieu.setText(SAKIUtils.getLocalLanguage("J70XDU"));
        tvThing.setText(SAKIUtils.getLocalLanguage("YV0P1X"));
        tvMaternity.setText(SAKIUtils.getLocalLanguage("OGXR7X"));
        tvPaternity.setText(SAKIUtils.getLocalLanguage("1JK6EZ"));
        tvMarriage.setText(SAKIUtils.getLocalLanguage("KY7MZS"));
        tvFuneral.setText(SAKIUtils.getLocalLanguage("DJ2AZ8"));
        leaveSettingBtnDelete.setText(SAKIUtils.getLocalLanguage("J4EOFQ"));
        leaveSettingTvBasicInfoStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        leaveSettingTvPersonStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        leaveSettingTvAnnualStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        leaveSettingTvSickStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
    }

    private void initHttpRequest() {
        // Builds the three subscribers, then starts the chain: setting reply, then employee
        // request, then employee reply, then UI update. initData therefore runs only once data has
        // been set.
        employeeSubscriber=new PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>>() {
            @Override
            public void onNext(List<EmployeeOrganizationEntity> list) {
                // Paints the statuses first from the data stored by the setting reply.
                initData();
                // Clearing first means each refresh replaces the list rather than appending to it;
                // a null reply leaves the list empty.
                mList.clear();
                if (list!=null){
                    mList.addAll(list);
                    for (int i = 0; i < mList.size(); i++) {
                        // Marks every current member as checked before the list is handed to the
                        // chooser screen.
                        mList.get(i).setCheck(true);
                    }
                }
            }
        };
        subscriber=new PageDataSubscriberOnNext<LeaveGroupSettingEntity>() {
            @Override
            public void onNext(LeaveGroupSettingEntity value) {
                // Stored before the employee request goes out, because the employee reply reads it
                // in initData.
                data=value;
                AmendDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeList(new ServiceProgressSubscriber<>(employeeSubscriber,_mActivity),groupId);
            }
        };
        deleteSubscriber=new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object o) {
                // Posts the "basic" type so other listeners can update, then closes the host. The
                // refresh method in this class does not react to that type.
                EventBus.getDefault().post(new NotifyLeaveEvent("basic"));
                mContext.finish();
            }
        };
        // The setting request uses ProgressSubscriber, while the employee request inside the chain
        // uses ServiceProgressSubscriber.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveGroupSetting(new ProgressSubscriber<>(subscriber,_mActivity),groupId);

    }

    /**
     * Each of the four flags in the setting items drives one status row: true gives the set text
     * in green, false gives the not-set text in red. For example, BASIC true and ANNUAL_LEAVE
     * false turn the basic row green and the annual row red.
     */
    private void initData() {
        leaveSettingTvType.setText(data.getLeaveGroupName());
        if (data.getSettingItems().isBASIC()){
            leaveSettingTvBasicInfoStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            leaveSettingTvBasicInfoStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_setting_green));
        }else {
            leaveSettingTvBasicInfoStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            leaveSettingTvBasicInfoStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_little_title_red));
        }

        if (data.getSettingItems().isANNUAL_LEAVE()){
            leaveSettingTvAnnualStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            leaveSettingTvAnnualStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_setting_green));
        }else {
            leaveSettingTvAnnualStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            leaveSettingTvAnnualStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_little_title_red));
        }

        if (data.getSettingItems().isSICK_LEAVE()){
            leaveSettingTvSickStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            leaveSettingTvSickStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_setting_green));
        }else {
            leaveSettingTvSickStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            leaveSettingTvSickStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_little_title_red));
        }

        if (data.getSettingItems().isEMPLOYEE_INFO()){
            leaveSettingTvPersonStatus.setText(SAKIUtils.getLocalLanguage("KYX179"));
            leaveSettingTvPersonStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_setting_green));
        }else {
            leaveSettingTvPersonStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            leaveSettingTvPersonStatus.setTextColor(ContextCompat.getColor(_mActivity,R.color.color_little_title_red));
        }
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel,R.id.leave_setting_tv_preview, R.id.leave_setting_ll_basic,R.id.leave_setting_ll_person, R.id.leave_setting_ll_annual, R.id.leave_setting_ll_sick,R.id.leave_setting_btn_delete,R.id.ll_leave_in_lieu,R.id.ll_leave_for_thing,R.id.ll_leave_maternity,R.id.ll_leave_paternity,R.id.ll_leave_marriage,R.id.ll_leave_funeral})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.leave_setting_tv_preview:
                // Preview needs the network; when offline it shows a toast and returns without
                // opening the screen.
                if (!MyApp.getApp().getNetworkStatus()){
                    ToastUtil.showToast(MyApp.getApp(),SAKIUtils.getLocalLanguage("8N2WTK"));
                    return;
                }
                intent.setClass(mContext,LeavePreviewActivity.class);
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;

            case R.id.leave_setting_ll_basic:
                // The basic-info screen needs the group name from data, so the tap does nothing
                // until the first setting reply arrives.
                if (data==null){
                    return;
                }
                Intent basicIntent=new Intent();
                basicIntent.setClass(mContext, LeaveBasicInfoActivity.class);
                Bundle basicBundle=new Bundle();
                basicBundle.putString("groupId",groupId);
                basicBundle.putString("groupName",data.getLeaveGroupName());
                basicIntent.putExtras(basicBundle);
                mContext.startActivity(basicIntent);
                break;
            case R.id.leave_setting_ll_person:
                // The chooser screen reads the current member list from the cache
                ACache.get(MyApp.getApp()).put("leave_employee_list",new Gson().toJson(mList));
                // Passes the fixed type "leave" together with the group id to the chooser screen.
                Intent personIntent=new Intent();
                personIntent.setClass(mContext, ChooseSinglePersonActivity.class);
                Bundle personBundle=new Bundle();
                personBundle.putString("groupId",groupId);
                personBundle.putString("type","leave");
                personIntent.putExtras(personBundle);
                mContext.startActivity(personIntent);
                break;
            // The annual-rule and sick-rule screens receive only the group id.
            case R.id.leave_setting_ll_annual:
                Intent annualIntent=new Intent();
                annualIntent.setClass(mContext, LeaveAnnualRuleActivity.class);
                Bundle annualBundle=new Bundle();
                annualBundle.putString("groupId",groupId);
                annualIntent.putExtras(annualBundle);
                mContext.startActivity(annualIntent);
                break;
            case R.id.leave_setting_ll_sick:
                Intent sickIntent=new Intent();
                sickIntent.setClass(mContext, LeaveSickRuleActivity.class);
                Bundle sickBundle=new Bundle();
                sickBundle.putString("groupId",groupId);
                sickIntent.putExtras(sickBundle);
                mContext.startActivity(sickIntent);
                break;
            case R.id.leave_setting_btn_delete:
                // Deletion goes through a confirmation dialog rather than running at once.
                initDeleteDialog();
                break;
            case R.id.ll_leave_in_lieu:
                // All six leave-type rows open the same rule screen and differ only in the "type"
                // string and in the "title", which reuses the localized key of the row's label
                // from initToolbar. For example, the maternity row sends type "maternity" with the
                // text for key "OGXR7X".
                intent.setClass(mContext, LeaveApplyRuleActivity.class);
                bundle.putString("type", "in_lieu");
                bundle.putString("title",SAKIUtils.getLocalLanguage("J70XDU"));
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_leave_for_thing:
                intent.setClass(mContext, LeaveApplyRuleActivity.class);
                bundle.putString("type", "thing");
                bundle.putString("title",SAKIUtils.getLocalLanguage("YV0P1X"));
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_leave_maternity:
                intent.setClass(mContext, LeaveApplyRuleActivity.class);
                bundle.putString("type", "maternity");
                bundle.putString("title",SAKIUtils.getLocalLanguage("OGXR7X"));
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_leave_paternity:
                intent.setClass(mContext, LeaveApplyRuleActivity.class);
                bundle.putString("type", "paternity");
                bundle.putString("title",SAKIUtils.getLocalLanguage("1JK6EZ"));
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_leave_marriage:
                intent.setClass(mContext, LeaveApplyRuleActivity.class);
                bundle.putString("type", "marriage");
                bundle.putString("title",SAKIUtils.getLocalLanguage("KY7MZS"));
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_leave_funeral:
                intent.setClass(mContext, LeaveApplyRuleActivity.class);
                bundle.putString("type", "funeral");
                bundle.putString("title",SAKIUtils.getLocalLanguage("DJ2AZ8"));
                bundle.putString("groupId",groupId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a modal dialog that ignores touches outside it. Confirm dismisses the dialog and sends
     * the delete request, whose success is handled by deleteSubscriber. Cancel only dismisses it.
     * The buttons are looked up after show, once the dialog's layout is in place.
     */
    public void initDeleteDialog(){
        final CustomDialog dialog=new CustomDialog(_mActivity, R.style.customDialog,R.layout.dialog_delete_leave_group);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView btnCancel= dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView btnConfirm=dialog.findViewById(R.id.dialog_delete_group_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AmendDataHttpRequest.getInstance(MyApp.getApp()).deleteLeaveGroup(new ProgressSubscriber<>(deleteSubscriber,_mActivity),groupId);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(NotifyLeaveEvent event){
        switch (event.getType()){
            case "basicInfo":
            case "employee":
            case "annualRule":
                AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveGroupSetting(new ProgressSubscriber<>(subscriber,_mActivity),groupId);
                break;
                default:
        }
    }

}
