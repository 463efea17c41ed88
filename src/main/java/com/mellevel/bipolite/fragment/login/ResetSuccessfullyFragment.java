/*
 * Shows the password reset success screen with localized title, subtitle and login button text.
 * The toolbar back icon, the login button and the base back-forward hook all call intentToLogin.
 */
package com.mellevel.bipolite.fragment.login;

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
import com.mellevel.bipolite.activity.password.ResetSuccessfullyActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.utils.SAKIUtils;

public class ResetSuccessfullyFragment extends BaseChildFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * The login button id is from com.mellevel.bipolite.R, while the toolbar, title and subtitle
     * ids come from the online R.
     */
    @BindView(R.id.reset_tv_login)
    TextView resetTvLogin;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_subtitle)
    TextView tvSubtitle;
    Unbinder unbinder;

    private ResetSuccessfullyActivity mContext;


    /**
     * Takes no parameters, so the arguments bundle stays empty and onCreate reads nothing from it.
     */
    public static ResetSuccessfullyFragment newInstance() {
        Bundle args = new Bundle();
        ResetSuccessfullyFragment fragment = new ResetSuccessfullyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only when the host is a BaseActivity, and the cast then requires a
        // ResetSuccessfullyActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ResetSuccessfullyActivity) getActivity();
        }
    }

    /**
     * Only inflates and binds here. The texts are set in onViewCreated, which runs after this
     * returns, so the bound fields are already filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_successfully, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The cancel icon is swapped for a back arrow, and the right title is hidden with
        // INVISIBLE so it keeps its space.
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);

        tvTitle.setText(SAKIUtils.getLocalLanguage("E0XYF4"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("7A8JOW"));
        resetTvLogin.setText(SAKIUtils.getLocalLanguage("6VXXDJ"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The back-forward hook goes the same way as both buttons.
     */
    @Override
    public void onbackForward() {
        intentToLogin();
    }

    /**
     * Both ids lead to intentToLogin, so the two cases behave the same.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.reset_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_tv_login:
                intentToLogin();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                intentToLogin();
                break;
        }
    }

    private void intentToLogin() {
    }
}
