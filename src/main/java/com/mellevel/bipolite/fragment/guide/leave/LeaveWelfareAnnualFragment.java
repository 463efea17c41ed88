/*
 * Shows a yes or no question inside the annual-leave guide and sends the user on according to the
 * answer. newInstance puts the company id and leave group id into the arguments, and onCreate
 * reads them back. onCreateView binds the views, fills their texts from localized strings and
 * prepares the network subscriber. Yes opens LeaveWelfareAnnualRuleActivity at once. No first
 * sends a request for the leave group, and once the subscriber's onNext fires it opens
 * LeaveStatutorySickActivity. Both paths pass the same two ids on as extras.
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
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutorySickActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualRuleActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;

public class LeaveWelfareAnnualFragment extends BasicFragment {
    /**
     * Argument keys. The value under GUIDE_ENTITY is the snId given to newInstance, which becomes
     * leaveGroupId.
     */
    private static final String COMPANY_ID = "company_id";
    private static final String GUIDE_ENTITY = "entity";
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
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_company_annual)
    TextView tvCompanyAnnual;
    Unbinder unbinder;
    /**
     * Host activity. It stays null unless getActivity() is a BaseActivity, and the cancel click
     * and both navigation paths dereference it.
     */
    private LeaveWelfareAnnualActivity mContext;
    private String companyId;
    private String leaveGroupId;
    //关联网络请求
    private PageDataSubscriberOnNext subscriber;

    public static LeaveWelfareAnnualFragment newInstance(String companyId, String snId) {
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, companyId);
        args.putString(GUIDE_ENTITY, snId);
        LeaveWelfareAnnualFragment fragment = new LeaveWelfareAnnualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveWelfareAnnualActivity) getActivity();
        }
        Bundle bundle = getArguments();
        // Without arguments both ids stay null and are forwarded as null extras.
        if (bundle != null) {
            companyId = bundle.getString(COMPANY_ID);
            leaveGroupId = bundle.getString(GUIDE_ENTITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_welfare_annual, container, false);
        // unbinder must be assigned here, because onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, since it writes to the bound views.
        initToolbar();
        inithttpRequest();
        return view;
    }

    private void inithttpRequest() {
        // Rebuilt each time the view is created. onNext ignores the response object and always
        // continues with the "no" navigation.
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                initIntent("no");
            }
        };
    }

    /**
     * Besides the toolbar icon, sets the question text and both answer labels from localized
     * strings looked up by fixed keys.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        tvCompanyAnnual.setText(SAKIUtils.getLocalLanguage("YMBYX5"));
        guideTvYes.setText(SAKIUtils.getLocalLanguage("I45P8T"));
        guideTvNot.setText(SAKIUtils.getLocalLanguage("CBYJ2X"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which stay null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_yes, R.id.guide_tv_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Cancel closes the host activity rather than only this fragment.
                mContext.finish();
                break;
            case R.id.guide_tv_yes:
                initIntent("yes");
                break;
            case R.id.guide_tv_not:
                // The no answer goes through the server first. The request is wrapped in a
                // progress subscriber tied to the host activity, and navigation happens only in
                // the subscriber's onNext.
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideLeaveGroupDefaltAnnual(new ServiceProgressSubscriber<>(subscriber, mContext), leaveGroupId);
                break;

        }
    }

    /**
     * Called only with "yes" or "no", which picks the target activity. Either way the same Bundle
     * carries leaveGroupId and companyId under those key names.
     */
    private void initIntent(String flag) {
        Intent intent = new Intent();
        if ("yes".equals(flag)) {
            intent.setClass(mContext, LeaveWelfareAnnualRuleActivity.class);
        } else if ("no".equals(flag)) {
            intent.setClass(mContext, LeaveStatutorySickActivity.class);
        }
        Bundle b = new Bundle();
        b.putString("leaveGroupId", leaveGroupId);
        b.putString("companyId", companyId);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }
}
