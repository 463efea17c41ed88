/*
 * Shows a guide screen asking whether statutory sick leave applies, and on yes or no opens
 * LeaveWelfareSickActivity with the company and leave group ids. The ids travel from newInstance
 * through the fragment arguments into fields in onCreate. The views are bound and labelled in
 * onCreateView, and clicks either finish the host activity or start the next screen. The binding
 * made in onCreateView is released in onDestroyView.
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
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareSickActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.SAKIUtils;

/**
 * 引导页  病假  是否过法定病假
 */
public class LeaveStatutorySickFragment extends BasicFragment {


    /**
     * Taken from the host in onCreate; the cast requires the host to be a
     * LeaveStatutorySickActivity.
     */
    private LeaveStatutorySickActivity mContext;
    Unbinder unbinder;
    /**
     * Read back in onCreate as literal strings, which must stay equal to these.
     */
    private static final String GUIDE_ENTITY = "entity";
    private static final String COMPANY_ID = "company_id";

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.guide_tv_yes)
    TextView guideTvYes;
    @BindView(R.id.guide_tv_not)
    TextView guideTvNot;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    private String leaveGroupId;
    private String companyId;
    /**
     * companyId comes first as a parameter but is stored under "company_id", while leaveGroupId
     * goes under "entity".
     */
    public static LeaveStatutorySickFragment newInstance(String companyId, String leaveGroupId) {
        Bundle bundle = new Bundle();
        bundle.putString(GUIDE_ENTITY, leaveGroupId);
        bundle.putString(COMPANY_ID, companyId);
        LeaveStatutorySickFragment fragment = new LeaveStatutorySickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveStatutorySickActivity) getActivity();
        }

        Bundle arguments = getArguments();
        // Without arguments both ids stay null and are forwarded as null extras.
        if (arguments!=null){
            companyId = arguments.getString("company_id");
            leaveGroupId = arguments.getString("entity");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_statutory_sick, container, false);
        // initToolbar runs after binding because it writes to the bound fields.
        unbinder = ButterKnife.bind(this,view);
        initToolbar();
        return view;
    }

    private void initToolbar(){
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // INVISIBLE keeps the right title's space in the toolbar.
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // Texts come from SAKIUtils.getLocalLanguage by key; the yes and no keys match those of
        // the annual leave screen.
        tvCompanyTitle.setText(SAKIUtils.getLocalLanguage("Z27KD6"));
        guideTvYes.setText(SAKIUtils.getLocalLanguage("I45P8T"));
        guideTvNot.setText(SAKIUtils.getLocalLanguage("CBYJ2X"));

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.guide_tv_yes, R.id.guide_tv_not, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.guide_tv_yes:
                initIntent("yes");
                break;
            case R.id.guide_tv_not:
                initIntent("no");
                break;
        }
    }

    private void initIntent(String type){
        Intent pIntent=new Intent();
        // Both branches pick LeaveWelfareSickActivity, so the answer differs only in the type
        // string, which is not put into the intent.
        if("yes".equals(type)){
            pIntent.setClass(mContext, LeaveWelfareSickActivity.class);
        }else if("no".equals(type)){
            pIntent.setClass(mContext, LeaveWelfareSickActivity.class);
        }

        // Extras are keyed companyId and leaveGroupId, so the started activity must read them by
        // these names. The host is not finished and stays under the new screen.
        Bundle bundle = new Bundle();
        bundle.putString("companyId",companyId);
        bundle.putString("leaveGroupId",leaveGroupId);
        pIntent.putExtras(bundle);
        mContext.startActivity(pIntent);
    }
}
