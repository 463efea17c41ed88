/*
 * Shows an organization-settings screen with four rows (position, rank, labor-contract party, cost
 * center), each with a status text that comes from a server request. onCreateView binds the views,
 * registers with EventBus, and runs initToolbar and then initHttpRequest; this order matters
 * because initToolbar reads companyId from the cache before the request uses it. The request's
 * subscriber stores the entity in data and, while the view exists, initData fills and colors the
 * four status texts. An OrganizationRankEvent re-sends the same request through the same
 * subscriber. Tapping a row opens the matching activity, and the cancel icon finishes the host
 * activity.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.content.Intent;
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
import com.mellevel.bipolite.activity.organization_setting.CostCenterActivity;
import com.mellevel.bipolite.activity.organization_setting.LaborSubjectActivity;
import com.mellevel.bipolite.activity.organization_setting.OrganizationSettingActivity;
import com.mellevel.bipolite.activity.organization_setting.RankActivity;
import com.mellevel.bipolite.entity.organization_setting.OrganizationSettingEntity;
import com.mellevel.bipolite.event.organization_setting.OrganizationRankEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest;
import com.mellevel.bipolite.kotlin.view.PositionActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrganizationSettingFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    @BindView(R.id.organization_setting_tv_title)
    TextView organizationSettingTvTitle;
    @BindView(R.id.organization_setting_tv_rank_status)
    TextView organizationSettingTvRankStatus;
    @BindView(R.id.organization_setting_ll_rank)
    LinearLayout organizationSettingLlRank;
    @BindView(R.id.organization_setting_tv_labor_status)
    TextView organizationSettingTvLaborStatus;
    @BindView(R.id.organization_setting_ll_labor)
    LinearLayout organizationSettingLlLabor;
    @BindView(R.id.organization_setting_tv_cost_status)
    TextView organizationSettingTvCostStatus;
    @BindView(R.id.organization_setting_ll_cost)
    LinearLayout organizationSettingLlCost;
    @BindView(com.mellevel.bipolite.online.R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_cost_center)
    TextView tvCostCenter;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.organization_setting_tv_position_status)
    TextView organizationSettingTvPositionStatus;
    @BindView(R.id.organization_setting_ll_position)
    LinearLayout organizationSettingLlPosition;
    /**
     * Set in onCreate only when the host is a BaseActivity, then cast to
     * OrganizationSettingActivity, and cleared in onDestroy; clicks use it to finish or to start
     * activities.
     */
    private OrganizationSettingActivity mContext;
    /**
     * Read from the "company_id" cache entry in initToolbar and passed unchanged to both the first
     * request and every refresh request.
     */
    private String companyId;
    /**
     * Created once in initHttpRequest and reused by refreshData, so the first load and every
     * refresh arrive in the same onNext.
     */
    private PageDataSubscriberOnNext<OrganizationSettingEntity> subscriber;
    /**
     * Last entity the server returned; initData reads all four counts from it.
     */
    private OrganizationSettingEntity data;

    /**
     * The arguments Bundle stays empty; the fragment reads nothing from it.
     */
    public static OrganizationSettingFragment newInstance() {
        Bundle bn = new Bundle();
        OrganizationSettingFragment fragment = new OrganizationSettingFragment();
        fragment.setArguments(bn);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (OrganizationSettingActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_organization_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here pairs with the unregister in onDestroyView, so refreshData is only
        // called while the fragment's view exists.
        EventBus.getDefault().register(this);
        initToolbar();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<OrganizationSettingEntity>() {
            @Override
            public void onNext(OrganizationSettingEntity data) {
                // The entity is stored even when the view is gone; the getView check below only
                // keeps initData from touching view fields that unbind has set to null.
                OrganizationSettingFragment.this.data = data;
                if (getView() == null) {
                    return;
                }
                initData();
            }
        };
        // The first load is wrapped in ProgressSubscriber, built with the application object, and
        // uses the companyId that initToolbar has already set.
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getOrganizationSetting(new ProgressSubscriber<OrganizationSettingEntity>(subscriber, MyApp.getApp()),companyId);
    }

    /**
     * Each of the four count strings is handled the same way. A positive number shows the count
     * plus the "FFGC47" text in the approval color, for example "3" becomes "3" followed by that
     * text. Exactly zero shows the "BONIIR" text in the edit-info color. An empty string, or a
     * negative number, leaves the status text as it is. A non-numeric string makes
     * Integer.parseInt throw.
     */
    private void initData() {
        if (!TextUtils.isEmpty(data.getPositionNum())&&Integer.parseInt(data.getPositionNum())>0){
            organizationSettingTvPositionStatus.setText(data.getPositionNum()+ SAKIUtils.getLocalLanguage("FFGC47"));
            organizationSettingTvPositionStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_approval_agree));
        }else if (!TextUtils.isEmpty(data.getPositionNum())&&Integer.parseInt(data.getPositionNum())==0){
            organizationSettingTvPositionStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            organizationSettingTvPositionStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(data.getRankNum())&&Integer.parseInt(data.getRankNum())>0) {
            organizationSettingTvRankStatus.setText( data.getRankNum() + SAKIUtils.getLocalLanguage("FFGC47"));
            organizationSettingTvRankStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_approval_agree));
        }else if (!TextUtils.isEmpty(data.getRankNum())&&Integer.parseInt(data.getRankNum())==0){
            organizationSettingTvRankStatus.setText( SAKIUtils.getLocalLanguage("BONIIR"));
            organizationSettingTvRankStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(data.getLaborContractPartiesNum())&&Integer.parseInt(data.getLaborContractPartiesNum())>0){
            organizationSettingTvLaborStatus.setText(data.getLaborContractPartiesNum()+SAKIUtils.getLocalLanguage("FFGC47"));
            organizationSettingTvLaborStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_approval_agree));
        }else if (!TextUtils.isEmpty(data.getLaborContractPartiesNum())&&Integer.parseInt(data.getLaborContractPartiesNum())==0){
            organizationSettingTvLaborStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            organizationSettingTvLaborStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(data.getCostCenterNum())&&Integer.parseInt(data.getCostCenterNum())>0){
            organizationSettingTvCostStatus.setText(data.getCostCenterNum()+SAKIUtils.getLocalLanguage("FFGC47"));
            organizationSettingTvCostStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_approval_agree));
        }else if (!TextUtils.isEmpty(data.getCostCenterNum())&&Integer.parseInt(data.getCostCenterNum())==0){
            organizationSettingTvCostStatus.setText(SAKIUtils.getLocalLanguage("BONIIR"));
            organizationSettingTvCostStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_tv_edit_info));
        }
    }


    /**
     * Besides setting up the toolbar, this loads companyId and the localized labels for the title
     * and the four rows, so it must run before initHttpRequest.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        ACache aCache = ACache.get(MyApp.getApp());
        // If the cache has no "company_id" entry, this value is whatever ACache returns for a
        // missing key, and it goes to the request as is.
        companyId = aCache.getAsString("company_id");
        organizationSettingTvTitle.setText(SAKIUtils.getLocalLanguage("7Z691A"));
        tvPosition.setText(SAKIUtils.getLocalLanguage("SQ3TU9"));
        tvRank.setText(SAKIUtils.getLocalLanguage("MWQ067"));
        tvSubject.setText(SAKIUtils.getLocalLanguage("OLEE7C"));
        tvCostCenter.setText(SAKIUtils.getLocalLanguage("9AGSNA"));
    }

    /**
     * Any OrganizationRankEvent posted to the default bus triggers a fresh fetch. This one wraps
     * the shared subscriber in ServiceProgressSubscriber instead of ProgressSubscriber, but the
     * result still goes through the same onNext.
     */
    @Subscribe
    public void refreshData(OrganizationRankEvent rank) {
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getOrganizationSetting(new ServiceProgressSubscriber<OrganizationSettingEntity>(subscriber, MyApp.getApp()),companyId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops later events from reaching
        // refreshData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.organization_setting_ll_rank, R.id.organization_setting_ll_position, R.id.organization_setting_ll_labor, R.id.organization_setting_ll_cost})
    public void onViewClicked(View view) {
        // Maps the clicked view id to the key string that initIntent uses to choose an activity;
        // the cancel icon finishes the host instead.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.organization_setting_ll_rank:
                initIntent("rank");
                break;
            case R.id.organization_setting_ll_labor:
                initIntent("labor");
                break;
            case R.id.organization_setting_ll_cost:
                initIntent("cost");
                break;
            case R.id.organization_setting_ll_position:
                initIntent("position");
                break;
        }

    }

    /**
     * Each of the four keys sets its own activity class, and the activity is started through the
     * host rather than through the fragment.
     */
    private void initIntent(String from) {
        Intent intent = new Intent();
        if("rank".equals(from)){
            intent.setClass(mContext, RankActivity.class);
        }else if("cost".equals(from)){
            intent.setClass(mContext, CostCenterActivity.class);
        }else if("labor".equals(from)){
            intent.setClass(mContext, LaborSubjectActivity.class);
        }else if("position".equals(from)){
            intent.setClass(mContext, PositionActivity.class);
        }
        mContext.startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so the fragment no longer holds the host once it is
        // destroyed.
        mContext = null;
    }
}
