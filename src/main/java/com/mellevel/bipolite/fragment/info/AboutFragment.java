package com.mellevel.bipolite.fragment.info;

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
import com.mellevel.bipolite.activity.setting.AboutActivity;
import com.mellevel.bipolite.activity.setting.AgreeActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.utils.AppUtils;
import com.mellevel.bipolite.utils.SAKIUtils;

/**
 * 关于界面
 * */
public class AboutFragment extends BaseChildFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and consumed in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.about_iv_icon)
    ImageView aboutIvIcon;
    @BindView(R.id.about_tv_title)
    TextView aboutTvTitle;
    @BindView(R.id.about_tv_version)
    TextView aboutTvVersion;
    @BindView(R.id.about_tv_protocol)
    TextView aboutTvProtocol;
    @BindView(R.id.about_tv_policy)
    TextView aboutTvPolicy;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.about_tv_company)
    TextView aboutTvCompany;

    /**
     * Set only in onCreate when the host is a BaseActivity, otherwise null; initView and
     * onViewClicked both depend on it being set.
     */
    private AboutActivity mContext;

    /**
     * Takes no parameters; the empty Bundle still gives the fragment an arguments object.
     */
    public static AboutFragment newInstance() {

        Bundle args = new Bundle();

        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (AboutActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must precede initView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Name and version are read from the host activity's package info through AppUtils.
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(mContext);
        aboutTvTitle.setText(appInfo.getName());
        aboutTvVersion.setText(appInfo.getVersionName());
        // Text is looked up by key from the current localization and wrapped in 《》 title marks.
        aboutTvProtocol.setText("《" + SAKIUtils.getLocalLanguage("ERNW4L") + "》");
        aboutTvPolicy.setText("《" + SAKIUtils.getLocalLanguage("24W0F3") + "》");
        aboutTvCompany.setText(SAKIUtils.getLocalLanguage("AOCWP8")
                + SAKIUtils.getLocalLanguage("IAKL3E")
                + ". All rights reserved.");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; running it a second time would throw, because the binding refuses
        // to unbind twice.
        unbinder.unbind();
    }


    /**
     * A single handler serves three ids and picks its action by view id; the Intent is built on
     * every click even though the cancel branch never uses it.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.about_tv_protocol, R.id.about_tv_policy})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Cancel closes the whole host activity rather than popping only this fragment.
                mContext.finish();
                break;
            case R.id.about_tv_protocol:
                intent.setClass(mContext, AgreeActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.about_tv_policy:
                intent.setClass(mContext, PolicyActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }
}
