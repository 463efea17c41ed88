/*
 * Shows a guide screen asking whether statutory annual leave applies, and on either answer opens
 * LeaveWelfareAnnualActivity for the same company and leave group. newInstance packs the two ids
 * into the arguments, and onCreate reads them back and captures the host activity. onCreateView
 * binds the views and fills their texts, and clicks then either close the host or start the next
 * screen. Views are valid only between onCreateView and onDestroyView, where the Butter Knife
 * binding is made and released.
 */
package com.mellevel.bipolite.fragment.guide.leave;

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
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutoryAnnualActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.SAKIUtils;

/**
 * 引导页  年假  是否过法定年假
 */
public class LeaveStatutoryAnnualFragment extends BasicFragment {


    /**
     * Set only in onCreate and used by every click path to finish the host or to start the next
     * activity.
     */
    private LeaveStatutoryAnnualActivity mContext;
    Unbinder unbinder;
    /**
     * Argument keys; onCreate reads the same strings as literals, so changing one here needs the
     * matching change there.
     */
    private static final String GUIDE_ENTITY = "entity";
    private static final String COMPANY_ID = "company_id";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(com.mellevel.bipolite.online.R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.annual_tv_company)
    TextView annualTvCompany;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guide_tv_yes)
    TextView guideTvYes;
    @BindView(R.id.guide_tv_not)
    TextView guideTvNot;

    private String leaveGroupId;
    private String companyId;
    /**
     * The parameter order is companyId then leaveGroupId, while the bundle stores leaveGroupId
     * under "entity". Swapping the arguments at a call site would silently swap the two ids.
     */
    public static LeaveStatutoryAnnualFragment newInstance(String companyId, String leaveGroupId) {
        Bundle bundle = new Bundle();
        bundle.putString(GUIDE_ENTITY, leaveGroupId);
        bundle.putString(COMPANY_ID, companyId);
        LeaveStatutoryAnnualFragment fragment = new LeaveStatutoryAnnualFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a LeaveStatutoryAnnualActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveStatutoryAnnualActivity) getActivity();
        }

        Bundle arguments = getArguments();
        // Without arguments both ids stay null and are passed on as null extras.
        if (arguments!=null){
            leaveGroupId = arguments.getString("entity");
            companyId = arguments.getString("company_id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_statutory_annual, container, false);
        // Binding must come before initToolbar, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this,view);
        initToolbar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void initToolbar(){
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // INVISIBLE rather than GONE keeps the right title's space, so the toolbar layout does not
        // shift.
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // Each text is fetched by key through SAKIUtils.getLocalLanguage rather than from string
        // resources.
        tvTitle.setText(SAKIUtils.getLocalLanguage("G47PPZ"));
        tvDes.setText(SAKIUtils.getLocalLanguage("51JZAI"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("S3M78H"));
        annualTvCompany.setText(SAKIUtils.getLocalLanguage("875N18"));
        guideTvYes.setText(SAKIUtils.getLocalLanguage("I45P8T"));
        guideTvNot.setText(SAKIUtils.getLocalLanguage("CBYJ2X"));


    }
    @OnClick({R.id.guide_tv_yes, R.id.guide_tv_not, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            // Yes and no run the same initIntent, so the answer does not change which screen opens
            // or what it receives.
            case R.id.guide_tv_yes:
                initIntent();
                break;
            case R.id.guide_tv_not:
                initIntent();
                break;
        }
    }

    private void initIntent(){
        Intent pIntent=new Intent();
        pIntent.setClass(mContext, LeaveWelfareAnnualActivity.class);
        Bundle bundle = new Bundle();
        // The extras use the keys companyId and leaveGroupId, not the argument keys above, so the
        // started activity must read these names. The host activity is not finished, so it stays
        // under the new screen.
        bundle.putString("companyId",companyId);
        bundle.putString("leaveGroupId",leaveGroupId);
        pIntent.putExtras(bundle);
        mContext.startActivity(pIntent);
    }
}
