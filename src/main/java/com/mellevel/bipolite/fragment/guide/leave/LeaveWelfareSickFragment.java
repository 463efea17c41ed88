/*
 * Shows a yes/no question about sick leave, with localized texts, and routes the answer to another
 * screen. "Yes" opens the rule screen at once. "No" first sends a request for the leave group, and
 * the percentage screen opens only when that request's subscriber receives onNext. Both screens
 * get the company id and leave group id that newInstance stored in the arguments. The back icon
 * finishes the whole host activity.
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
import com.mellevel.bipolite.activity.guide.leave.LeavePaySickPercentageActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareSickActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareSickRuleActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;

/**
 * The host must be a LeaveWelfareSickActivity, because onCreate casts to it and every click
 * handler uses it through mContext.
 */
public class LeaveWelfareSickFragment extends BasicFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the fragment does not keep views that
     * have been torn down.
     */
    Unbinder unbinder;
    /**
     * Stays null if the host is not a BaseActivity.
     */
    private LeaveWelfareSickActivity mContext;
    private String companyId;
    /**
     * Read from the "entity" argument, sent with the "no" request and forwarded as the
     * "leaveGroupId" extra.
     */
    private String leaveGroupId;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sick_tv_title)
    TextView sickTvTitle;
    @BindView(R.id.guide_tv_yes)
    TextView guideTvYes;
    @BindView(R.id.guide_tv_not)
    TextView guideTvNot;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    private static final String COMPANY_ID = "company_id";
    private static final String GUIDE_ENTITY = "entity";

    /**
     * Putting the ids in the arguments lets them be read again when the framework re-creates the
     * fragment. For example, newInstance("c1", "g7") gives companyId "c1" and leaveGroupId "g7" in
     * onCreate.
     */
    public static LeaveWelfareSickFragment newInstance(String company_id, String entity) {
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, company_id);
        args.putString(GUIDE_ENTITY, entity);
        LeaveWelfareSickFragment fragment = new LeaveWelfareSickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveWelfareSickActivity) getActivity();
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
        View view = inflater.inflate(R.layout.fragment_leave_welfare_sick, container, false);
        // Binding must happen before initToolbar, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initHttpRequest();
        return view;
    }

    /**
     * Rebuilt each time the view is created and shared by every "no" click.
     */
    private PageDataSubscriberOnNext subscriber;

    /**
     * Only builds the callback; no request is sent until "no" is clicked.
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // Any onNext leads to the percentage screen; the payload is ignored.
                initIntent("no");
            }
        };
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // INVISIBLE keeps the view's layout space, unlike GONE.
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // The texts are looked up by language key at runtime.
        sickTvTitle.setText(SAKIUtils.getLocalLanguage("KV6U5F"));
        guideTvYes.setText(SAKIUtils.getLocalLanguage("I45P8T"));
        guideTvNot.setText(SAKIUtils.getLocalLanguage("CBYJ2X"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_yes, R.id.guide_tv_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.guide_tv_yes:
                initIntent("yes");
                break;
            case R.id.guide_tv_not:
                // Navigation waits for the wrapped subscriber's onNext instead of happening on the
                // click.
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                        .putGuideLeaveGroupDefaltFullpaySick(new ServiceProgressSubscriber<>(subscriber, mContext), leaveGroupId);
                break;
        }
    }

    /**
     * Called only with "yes" or "no". Any other value would leave the intent without a target
     * class.
     */
    private void initIntent(String string) {
        Intent intent = new Intent();
        if ("yes".equals(string)) {
            intent.setClass(mContext, LeaveWelfareSickRuleActivity.class);
        } else if ("no".equals(string)) {
            intent.setClass(mContext, LeavePaySickPercentageActivity.class);
        }
        // Both destinations read the same two extra keys.
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);//公司ID
        bundle.putString("leaveGroupId", leaveGroupId);//假组ID
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
