/*
 * Shows a guide step that asks whether clock-in should be turned on for an attendance group, sends
 * the choice to the server, and then opens the next guide screen. The company id and a
 * GuideAttendanceEntity come in through the arguments bundle that newInstance builds, and onCreate
 * reads them back. onCreateView binds the views, fills in the texts and builds two success
 * subscribers. A yes or no tap calls initSubmit, which sends a JSON body holding clockSwitch and
 * picks a subscriber. On success, yes opens GuidePincoordinateActivity and no opens
 * GuideOvertimeRuleActivity, and both get the same entity and company id.
 */
package com.mellevel.bipolite.fragment.guide;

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
import com.mellevel.bipolite.activity.guide.GuideClockActivity;
import com.mellevel.bipolite.activity.guide.GuideOvertimeRuleActivity;
import com.mellevel.bipolite.activity.guide.GuidePincoordinateActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 打卡向导 是否开启打卡
 */

public class GuideClockFragment extends BaseChildFragment {
    /**
     * Host activity, set only when it is a BaseActivity. It is the Context for both intents and
     * for the progress subscriber, and it is finished on cancel.
     */
    private GuideClockActivity mContext;
    /**
     * Holder returned by ButterKnife.bind; onDestroyView releases it.
     */
    Unbinder unbinder;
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
    @BindView(R.id.clock_tv_title)
    TextView clockTvTitle;

    /**
     * Bundle keys used by both newInstance and onCreate. GUIDE_ENTITY is also reused as the extra
     * key for the next activity.
     */
    private static final String GUIDE_ENTITY = "entity";
    private static final String COMPANY_ID = "company_id";
    /**
     * Both subscribers are built in onCreateView, so initSubmit only works after the view has been
     * created.
     */
    private PageDataSubscriberOnNext confirmSubscriber;
    private PageDataSubscriberOnNext notSubscriber;
    private GuideAttendanceEntity entity;
    private String companyId;

    /**
     * The framework needs an empty public constructor to re-create the fragment; all state travels
     * in the arguments set by newInstance.
     */
    public GuideClockFragment() {
    }

    /**
     * Arguments are kept in a Bundle so they survive when the fragment is re-created.
     */
    public static GuideClockFragment newInstance(String companyId, GuideAttendanceEntity entity) {
        Bundle args = new Bundle();
        GuideClockFragment fragment = new GuideClockFragment();
        args.putString(COMPANY_ID, companyId);
        args.putSerializable(GUIDE_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuideClockActivity) getActivity();
        }
        // Without arguments, companyId and entity stay null.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            companyId = mBundle.getString(COMPANY_ID);
            entity = (GuideAttendanceEntity) mBundle.getSerializable(GUIDE_ENTITY);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_clock, container, false);
        // Binding must come first because initToolbar writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        // Builds the subscribers, which must exist before any click reaches initSubmit.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // Success handler for the "true" submission.
        confirmSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.setClass(mContext, GuidePincoordinateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(GUIDE_ENTITY, entity);
                // The outgoing extra key is "companyId", not the COMPANY_ID argument key.
                bundle.putString("companyId", companyId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };

        // Success handler for the "false" submission.
        notSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.setClass(mContext, GuideOvertimeRuleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(GUIDE_ENTITY, entity);
                bundle.putString("companyId", companyId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // Each label is looked up by key through SAKIUtils.getLocalLanguage instead of a string
        // resource.
        clockTvTitle.setText(SAKIUtils.getLocalLanguage("TVAZQB"));
        guideTvYes.setText(SAKIUtils.getLocalLanguage("I45P8T"));
        guideTvNot.setText(SAKIUtils.getLocalLanguage("CBYJ2X"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches the click listeners, so views must not be used after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.guide_tv_yes, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_not})
    public void onViewClicked(View view) {
        // Cancel closes the host activity; yes and no submit the strings "true" and "false".
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel://返回
                mContext.finish();
                break;
            case R.id.guide_tv_yes://开启打卡
                initSubmit("true");
                break;
            case R.id.guide_tv_not://关闭打卡
                initSubmit("false");
                break;
        }
    }

    /**
     * Builds a body such as {"clockSwitch":"true"}, with the value sent as a JSON string rather
     * than a boolean. A JSONException is only logged, and the body then goes out as {} without the
     * field.
     */
    private void initSubmit(String clockSwitch) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clockSwitch", clockSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The string chooses the subscriber, and ServiceProgressSubscriber wraps it together with
        // the host activity. Any value other than "true" or "false" sends nothing. The group id
        // comes from entity.getAttendanceGroupId().
        if ("true".equals(clockSwitch)) {
            HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideAttendanceClockSwitch(new ServiceProgressSubscriber(confirmSubscriber, mContext), entity.getAttendanceGroupId(), requestBody);
        } else if ("false".equals(clockSwitch)) {
            HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideAttendanceClockSwitch(new ServiceProgressSubscriber(notSubscriber, mContext), entity.getAttendanceGroupId(), requestBody);
        }
    }
}
