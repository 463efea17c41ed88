/*
 * Full-screen tip page with two modes, picked by the "type" argument: "dialog_tip" and
 * "unconnect". Each mode styles a status line, a description and one action button. The company id
 * and name cached when the view is built decide where the button leads. In "dialog_tip" mode, a
 * company id triggers a brief-profile request and then a task-clearing jump to a home activity,
 * while no id triggers a flow-id request and then the login screen. In "unconnect" mode the user
 * goes straight to login, or after a guide-complete request to home or the company guide, and the
 * host activity is finished.
 */
package com.mellevel.bipolite.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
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
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.setting.FullTipActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.guide.GuideCompleteEntity;
import com.mellevel.data.entity.home.BriefProfileEntity;

public class FullTipFragment extends BasicFragment {

    /**
     * Set in onCreate only when the host is a BaseActivity, cast to FullTipActivity; the request
     * callbacks use it as the context to start activities and to finish the host.
     */
    private FullTipActivity mContext;
    /**
     * type comes from the arguments; companyId and companyName are read from ACache in initView
     * and then reused by the click handlers, so a later cache change is not seen until the view is
     * built again.
     */
    private String type, companyId, companyName;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Only type goes into the arguments, under the key "type", which onCreate reads back.
     */
    public static FullTipFragment newInstance(String testStr, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        FullTipFragment fragment = new FullTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the mode from the arguments rather than a field set by the factory lets it come
        // back when the system recreates the fragment.
        Bundle args = getArguments();
        if (null != args) {
            type = args.getString("type");
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (FullTipActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_tip, container, false);
        // Binding must come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // Both values may be empty; goHome and uncoonect branch on whether companyId is empty.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        companyName = ACache.get(MyApp.getApp()).getAsString("company_name");
        toolbarIvCancel.setVisibility(View.GONE);
        toolbarRightTitle.setVisibility(View.GONE);

        // type must be non-null here, since equals is called on it; a value matching neither mode
        // leaves the layout's own texts and visibility untouched.
        if (type.equals("dialog_tip")) {
            tipImg.setImageResource(R.drawable.update_icon);
            unconnectTvStatus.setText(SAKIUtils.getLocalLanguage("72T0OB"));
            tipDesc.setVisibility(View.VISIBLE);
            // The blue 14sp status style of this mode contrasts with the grey 13sp style of the
            // "unconnect" branch.
            unconnectTvStatus.setTextColor(Color.parseColor("#2E7DE0"));
            unconnectTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tipDesc.setText(SAKIUtils.getLocalLanguage("PARTAU"));
            unconnectTvReload.setText(SAKIUtils.getLocalLanguage("5DNOMP"));
        } else if (type.equals("unconnect")) {
            unconnectTvReload.setVisibility(View.VISIBLE);
            tipDesc.setVisibility(View.GONE);
            unconnectTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            unconnectTvStatus.setTextColor(Color.parseColor("#ACACAC"));
            unconnectTvStatus.setText(SAKIUtils.getLocalLanguage("8N2WTK"));
            unconnectTvReload.setText(SAKIUtils.getLocalLanguage("RHVZ63"));
        }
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
     * Reached through the listener set up in FullTipFragment_ViewBinding; a type matching neither
     * mode does nothing.
     */
    @OnClick(R.id.unconnect_tv_reload)
    public void onViewClicked() {
        if (type.equals("dialog_tip")) {
            goHome();
        } else if (type.equals("unconnect")) {
            uncoonect();
        }
    }

    /**
     * With a known company the profile is fetched before going home; with an empty companyId a
     * flow id is fetched before login.
     */
    private void goHome() {
        if (!StringUtils.isEmpty(companyId)) {
            PageDataSubscriberOnNext subscriberOnNext = new PageDataSubscriberOnNext<BriefProfileEntity>() {
                @Override
                public void onNext(BriefProfileEntity briefProfileEntity) {
                    // Any non-empty UPDATING value blocks navigation here, while the branch below
                    // blocks only on the exact value "updating".
                    if (!StringUtils.isEmpty(MyApp.getApp().UPDATING)) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("D7O45H"));
                    } else {
                        Intent intent = new Intent();
                        if (MyApp.getApp().flagA) {
                            intent.setClass(mContext, MainActivity.class);
                        } else {
                            intent.setClass(mContext, MainBottomBarActivity.class);
                        }
                        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                        // the home screen becomes the root and back does not return to this page.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                    }
                }
            };
            // The onNext above runs only when the request delivers a profile; mContext is also
            // handed to the subscriber.
            HomeDataHttpRequest.getInstance(MyApp.getApp()).getBriefProfile(new ServiceProgressSubscriber<BriefProfileEntity>(subscriberOnNext, mContext), companyId);
        } else {
            PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext<String>() {
                @Override
                public void onNext(String flowId) {
                    if ("updating".equals(MyApp.getApp().UPDATING)) {
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("D7O45H"));
                    } else {
                        // Login is started from getActivity(), the same host that mContext then
                        // finishes.
                        LoginFlutterActivity.start(getActivity());
                        mContext.finish();
                    }
                }
            };
            LoginDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getFlowId(new ServiceProgressSubscriber<String>(subscriber, mContext));
        }
    }

    private void uncoonect() {
        //公司ID为空并且网络已连接时，进入登录页面
        if (StringUtils.isEmpty(companyId) && NetworkUtils.isConnected(MyApp.getApp())) {
            LoginFlutterActivity.start(getActivity());
            mContext.finish();
            return;
        }
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext<GuideCompleteEntity>() {
            @Override
            public void onNext(GuideCompleteEntity guideCompleteEntity) {
                // Stores the flag as the text "true" or "false" under "guide_complete" before
                // choosing the next screen.
                ACache.get(MyApp.getApp()).put("guide_complete", String.valueOf(guideCompleteEntity.isGuideComplete()));
                if (guideCompleteEntity.isGuideComplete()) {
                    Intent intent = new Intent();
                    if (MyApp.getApp().flagA) {
                        intent.setClass(mContext, MainActivity.class);
                    } else {
                        intent.setClass(mContext, MainBottomBarActivity.class);
                    }
                    // Unlike goHome, no task flags are set, so the host leaves only through the
                    // finish call below.
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, GuideCompanyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "guide");
                    // The guide screen receives type "guide" plus the cached company id and name.
                    bundle.putString("companyId", companyId);
                    bundle.putString("companyName", companyName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Runs after either branch, so the tip page closes once the next screen has been
                // started.
                mContext.finish();
            }
        };
        // This request uses ProgressSubscriber, whereas both requests in goHome use
        // ServiceProgressSubscriber.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getGuideComplete(new ProgressSubscriber<GuideCompleteEntity>(subscriber, mContext), companyId);
    }


    /**
     * Assigned by FullTipFragment_ViewBinding and set back to null by unbind, so these views are
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tip_img)
    ImageView tipImg;
    @BindView(R.id.tip_desc)
    TextView tipDesc;
    @BindView(R.id.unconnect_tv_status)
    TextView unconnectTvStatus;
    @BindView(R.id.unconnect_tv_reload)
    TextView unconnectTvReload;
    /**
     * The toolbar ids come from the com.mellevel.bipolite.online resource class, unlike the views
     * above.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
}
