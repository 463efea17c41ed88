/*
 * Shows a read-only summary of a submitted dismissal: an employee name, a last working date and a
 * reason, all passed in through fragment arguments. newInstance packs the three strings into a
 * Bundle, and onCreate unpacks them into fields. onCreateView then binds the views and lets
 * initView fill in the labels and values. The back icon in the toolbar finishes the hosting
 * activity.
 */
package com.mellevel.bipolite.fragment.quick_in.dismiss;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mellevel.bipolite.activity.quick_in.HrTransationResultActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.utils.SAKIUtils;

/**
 * 提交后页面
 */
public class HrTransationResultFragment extends BaseChildFragment {

    /**
     * Toolbar and outer layout ids come from the online R class, while the form ids use the base
     * package's R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dismiss_tv_title)
    TextView dismissTvTitle;
    @BindView(R.id.dismiss_tv_employee)
    TextView dismissTvEmployee;
    @BindView(R.id.dismiss_ll_apartment)
    LinearLayout dismissLlApartment;
    @BindView(R.id.dismiss_tv_last_date)
    TextView dismissTvLastDate;
    @BindView(R.id.dismiss_ll_date)
    LinearLayout dismissLlDate;
    @BindView(R.id.dismiss_tv_reason)
    TextView dismissTvReason;
    @BindView(R.id.dismiss_ll_reason)
    LinearLayout dismissLlReason;
    @BindView(R.id.dismiss_tv_submit)
    TextView dismissTvSubmit;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_dismiss_employee)
    TextView tvDismissEmployee;
    @BindView(R.id.tv_end_work_day)
    TextView tvEndWorkDay;
    @BindView(R.id.tv_dissmiss_reason)
    TextView tvDissmissReason;
    Unbinder unbinder;
    /**
     * The three values below are copied from the arguments in onCreate and stay null when the
     * arguments are missing or lack a key.
     */
    private String employeeName;
    private String lastData;
    private String reason;
    // 父类
    private HrTransationResultActivity mContext;

    /**
     * The Bundle keys written here must match the ones read in onCreate. setArguments keeps the
     * values when the system recreates the fragment.
     */
    public static HrTransationResultFragment newInstance(String selelct, String lastDate, String reasonName) {
        Bundle args = new Bundle();
        args.putString("employeeName", selelct);
        args.putString("lastData", lastDate);
        args.putString("reason", reasonName);
        HrTransationResultFragment fragment = new HrTransationResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host is kept so the toolbar back icon can finish it.
        if (getActivity() instanceof BaseActivity) {
            mContext = (HrTransationResultActivity) getActivity();
        }

        Bundle args = getArguments();
        if (args != null) {
            employeeName = args.getString("employeeName");
            lastData = args.getString("lastData");
            reason = args.getString("reason");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hr_transation_result, container, false);

        // Binding has to come before initView, which writes to the bound fields. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // Labels come from SAKIUtils.getLocalLanguage by key, while the three value fields below
        // take the passed-in strings.
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        dismissTvTitle.setText(SAKIUtils.getLocalLanguage("UMJVMJ"));
        tvDismissEmployee.setText(SAKIUtils.getLocalLanguage("DB4B7N"));
        tvEndWorkDay.setText(SAKIUtils.getLocalLanguage("M0I7O6"));
        tvDissmissReason.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
        dismissTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));

        // Each value is written only when present, so a missing argument leaves the layout's own
        // text in place.
        if (employeeName != null) {
            dismissTvEmployee.setText(employeeName);
        }

        if (lastData != null) {
            dismissTvLastDate.setText(lastData);
        }

        if (reason != null) {
            dismissTvReason.setText(reason);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view is gone. A second call would throw, so it
        // must run once per onCreateView.
        unbinder.unbind();
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked(View view) {
        // Only the toolbar back icon is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
        }
    }
}
