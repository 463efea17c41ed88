/*
 * Shows the company registration success screen with localized title, subtitle and button text.
 * Tapping next caches the company id, company name and super-admin flag, then opens
 * GuideCompanyActivity with type "register" plus companyId and companyName. The company id and
 * name come from newInstance arguments read in onCreate.
 */
package com.mellevel.bipolite.fragment.login;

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

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.login.RegisterSuccessfullyActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

public class RegisterSuccessfullyFragment extends BaseChildFragment {

    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.register_tv_next)
    TextView registerTvNext;

    /**
     * Argument keys. They share their text with the cache keys that onViewClicked writes, but the
     * two are used separately.
     */
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_NAME = "company_name";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    Unbinder unbinder;

    /**
     * Set only when the host is a BaseActivity. onViewClicked starts the next activity through it,
     * so the host must be a RegisterSuccessfullyActivity.
     */
    private RegisterSuccessfullyActivity mContext;

    private String companyId;
    private String companyName;

    /**
     * Companion to RegisterProtocolFragment's success path, which passes the id and name from the
     * server response and the form.
     */
    public static RegisterSuccessfullyFragment newInstance(String companyId, String companyName) {
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, companyId);
        args.putString(COMPANY_NAME, companyName);
        RegisterSuccessfullyFragment fragment = new RegisterSuccessfullyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity) {
            mContext = (RegisterSuccessfullyActivity) getActivity();
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            companyId = arguments.getString(COMPANY_ID);
            companyName = arguments.getString(COMPANY_NAME);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from com.mellevel.bipolite.R, while the bound ids come from the online
        // R imported above.
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_register_successfully, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * INVISIBLE hides the cancel and right-title views but keeps their space, so the toolbar title
     * stays where it was.
     */
    private void initView() {
        toolbarIvCancel.setVisibility(View.INVISIBLE);
        toolbarRightTitle.setVisibility(View.INVISIBLE);

        tvTitle.setText(SAKIUtils.getLocalLanguage("DFVCLL"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("BGATVX"));
        registerTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {

    }

    /**
     * Bound to register_tv_next only. The cache is written before the activity starts, and the
     * extras repeat the same id and name for GuideCompanyActivity.
     */
    @OnClick(R.id.register_tv_next)
    public void onViewClicked() {
        ACache.get(MyApp.getApp()).put("company_id", companyId);
        ACache.get(MyApp.getApp()).put("company_name", companyName);
        ACache.get(MyApp.getApp()).put("is_super_admin", "true");
        Intent intent = new Intent();
        intent.setClass(mContext,GuideCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type","register");
        bundle.putString("companyId", companyId);
        bundle.putString("companyName", companyName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
