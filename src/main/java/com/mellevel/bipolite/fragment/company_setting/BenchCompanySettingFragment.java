/*
 * Shows the company settings screen and routes the user to rename the company or to the password
 * check that comes before deletion. When the view is created, the company id is read from ACache,
 * the labels get their localized text, and a company-info request is sent. Its response fills the
 * name row, stores the name back in the cache and keeps the entity for the rename screen. While
 * the view exists, the fragment is registered on EventBus, and a "modify" ModifyCompanyEvent sends
 * the same request again through the same subscriber.
 */
package com.mellevel.bipolite.fragment.company_setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.mellevel.bipolite.activity.company_setting.BenchCompanySettingActivity;
import com.mellevel.bipolite.activity.company_setting.InputPasswordActivity;
import com.mellevel.bipolite.activity.company_setting.ModifyCompanyNameActivity;
import com.mellevel.bipolite.event.ModifyCompanyEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.CompanyInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 企业设置
 */
public class BenchCompanySettingFragment extends BasicFragment {

    /**
     * Host activity, assigned in onCreate only when the activity is a BaseActivity. It is used as
     * the progress context for requests, to start the next screens and to close the screen on
     * back.
     */
    private BenchCompanySettingActivity mContext;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.company_setting_tv_name)
    TextView companySettingTvName;
    @BindView(R.id.company_setting_tv_delete)
    TextView companySettingTvDelete;
    /**
     * Last company info received; null until the first response arrives, and the name-row click
     * does nothing while it is null.
     */
    private CompanyInfoEntity data;
    /**
     * Read from the cache in initToolbar, so initToolbar must run before initHttpRequest, which
     * sends it with the request.
     */
    private String companyId;
    private String companyName;
    /**
     * Created once per view and shared by the first load and every refresh triggered by
     * refreshData.
     */
    private PageDataSubscriberOnNext<CompanyInfoEntity> subscriber;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.company_tv_title)
    TextView companyTvTitle;
    @BindView(R.id.tv_company_name_title)
    TextView tvCompanyNameTitle;

    /**
     * Arguments are an empty Bundle; everything the screen needs comes from the cache and the
     * network.
     */
    public static BenchCompanySettingFragment newInstance(){
        Bundle bundle = new Bundle();
        BenchCompanySettingFragment fragment = new BenchCompanySettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity){
            mContext = (BenchCompanySettingActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
            ) {
        View view = inflater.inflate(R.layout.fragment_bench_company_setting,container,false);
        // Views must be bound before initToolbar writes to them, and the EventBus registration
        // here is paired with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        initToolbar();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber =new PageDataSubscriberOnNext<CompanyInfoEntity>() {
            @Override
            public void onNext(CompanyInfoEntity data) {
                BenchCompanySettingFragment.this.data = data;
                // The cache entry "company_name" is overwritten on each response, including each
                // refresh after a rename.
                ACache.get(MyApp.getApp()).put("company_name",BenchCompanySettingFragment.this.data.getCompany_name());
                // The response can arrive after onDestroyView, when unbind has set the bound views
                // to null, so the label is only updated while it still exists.
                if (companySettingTvName != null) {
                    companySettingTvName.setText(BenchCompanySettingFragment.this.data.getCompany_name());
                }
                // A null name from the server leaves companyName as an empty string instead of
                // null.
                if (BenchCompanySettingFragment.this.data.getCompany_name()!=null){
                    companyName = BenchCompanySettingFragment.this.data.getCompany_name();
                }else companyName = "";
            }
        };
        OrganizationDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCompanyInfo(new ServiceProgressSubscriber<>(subscriber,mContext),companyId);
    }

    private void initToolbar() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        companyTvTitle.setText(SAKIUtils.getLocalLanguage("JY7LZU"));
        tvCompanyNameTitle.setText(SAKIUtils.getLocalLanguage("L6XTL4"));
        // The name row shows this localized text until the company-info response replaces it in
        // onNext.
        companySettingTvName.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        companySettingTvDelete.setText(SAKIUtils.getLocalLanguage("A7B7SI"));
    }

    /**
     * Any event whose type is not "modify" is ignored; a matching one re-fetches with the
     * companyId read when the view was created.
     */
    @Subscribe
    public void refreshData(ModifyCompanyEvent event){
        if ("modify".equals(event.getType())){
            OrganizationDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCompanyInfo(new ServiceProgressSubscriber<>(subscriber,mContext),companyId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops refreshData from being
        // delivered once the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.company_setting_tv_name, R.id.company_setting_tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.company_setting_tv_name:
                // Before the first response there is no id or name to pass, so the click is
                // dropped.
                if (data == null)return;
                Intent modifyCompanyName = new Intent();
                modifyCompanyName.setClass(mContext, ModifyCompanyNameActivity.class);
                Bundle bundle = new Bundle();
                // The id passed on comes from the server response, not from the cached companyId.
                bundle.putString("companyId",data.getCompany_id());
                bundle.putString("companyName",data.getCompany_name());
                modifyCompanyName.putExtras(bundle);
                mContext.startActivity(modifyCompanyName);
                break;
            case R.id.company_setting_tv_delete:
                // Deleting first goes through InputPasswordActivity, which asks for the account
                // password.
                initIntent();
                break;
        }
    }

    private void initIntent() {
        Intent intent = new Intent();
        intent.setClass(mContext, InputPasswordActivity.class);
        mContext.startActivity(intent);
    }

}
