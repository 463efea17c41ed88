/*
 * Shows the onboarding result screen with localized texts, and sends the user to the app's main
 * screen when they leave it. The toolbar back icon, the return text and onbackForward all start
 * MainActivity when MyApp's flagA is set, and MainBottomBarActivity otherwise. That activity
 * starts in a cleared new task, and the host activity is then finished.
 */
package com.mellevel.bipolite.fragment.quick_in;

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
import com.mellevel.bipolite.activity.quick_in.OnboardingCompleteActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;

public class OnboardingCompleteFragment extends BasicFragment {
    /**
     * Stays null unless the host is a BaseActivity; when it is one, the cast assumes an
     * OnboardingCompleteActivity.
     */
    private OnboardingCompleteActivity mContext;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.onboard_tv_return)
    TextView onboardTvReturn;
    Unbinder unbinder;

    public static OnboardingCompleteFragment newInstance() {
        Bundle args = new Bundle();
        OnboardingCompleteFragment fragment = new OnboardingCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (OnboardingCompleteActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_complete, container, false);
        // Views must be bound before the texts and icon below are set on them.
        unbinder = ButterKnife.bind(this, view);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        onboardTvReturn.setText(SAKIUtils.getLocalLanguage("4DG3UC"));
        tvResult.setText(SAKIUtils.getLocalLanguage("V0T0L9"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view hierarchy goes away.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.onboard_tv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same navigation.
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
            case R.id.onboard_tv_return:
                initIntent();
                break;
        }
    }

    private void initIntent() {
        Intent intent = new Intent();
        // flagA selects which main screen to open.
        if (MyApp.getApp().flagA) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, MainBottomBarActivity.class);
        }

        // NEW_TASK together with CLEAR_TASK clears the task before the main screen starts, so back
        // navigation does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * Repeats initIntent's navigation for the back callback, so leaving by back ends on the same
     * main screen as the buttons.
     */
    @Override
    public void onbackForward() {
        Intent intent = new Intent();
        if (MyApp.getApp().flagA) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, MainBottomBarActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        mContext.finish();
    }
}
