/*
 * Lists the employee and admin user manuals and opens the chosen one in UserManualDetailActivity.
 * onCreateView binds the views, then initToolbar sets the texts and reads the cached employee id.
 * initHttpRequest then asks the server whether that employee is an admin and shows the admin entry
 * only on a true answer. Clicking an entry starts the detail screen with the type "employee" or
 * "admin", and the toolbar icon finishes the host activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.UserManualActivity;
import com.mellevel.bipolite.activity.quick_in.UserManualDetailActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

public class UserManualFragment extends BasicFragment {

    @BindView(com.mellevel.bipolite.R.id.tv_user_manual_manager)
    TextView tvUserManualManager;
    @BindView(com.mellevel.bipolite.R.id.tv_user_manual_employee)
    TextView tvUserManualEmployee;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.R.id.user_manual_tv_title)
    TextView userManualTvTitle;
    @BindView(com.mellevel.bipolite.R.id.user_manual_ll_employee)
    LinearLayout userManualLlEmployee;
    @BindView(com.mellevel.bipolite.R.id.user_manual_ll_admin)
    LinearLayout userManualLlAdmin;

    Unbinder unbinder;

    /**
     * Set only when the host is a BaseActivity, then cast to UserManualActivity; it is what
     * onViewClicked finishes and what initIntent starts from.
     */
    private UserManualActivity mContext;
    /**
     * Read from the cache in initToolbar and sent with the admin check.
     */
    private String employeeId;
    private PageDataSubscriberOnNext<Boolean> subscriber;

    public static UserManualFragment newInstance() {

        // No arguments are passed; the empty Bundle only gives the fragment a non-null
        // getArguments().
        Bundle args = new Bundle();

        UserManualFragment fragment = new UserManualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (UserManualActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_user_manual, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initToolbar has to run before initHttpRequest, because it is what loads employeeId for
        // the request.
        initToolbar();
        initHttpRequest();

        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<Boolean>() {
            @Override
            public void onNext(Boolean isAdmin) {
                // The answer can arrive after onDestroyView has unbound the views, leaving this
                // field null, and the result is then ignored.
                if (userManualLlAdmin == null) {
                    return;
                }
                // Only Boolean.TRUE shows the admin entry; false or null hide it, and the employee
                // entry is never changed.
                if (isAdmin != null && isAdmin) {
                    userManualLlAdmin.setVisibility(View.VISIBLE);
                } else {
                    userManualLlAdmin.setVisibility(View.GONE);
                }
            }
        };

        // The subscriber is wrapped in a ProgressSubscriber built on the application context
        // rather than the activity.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getAdminCheck(new ProgressSubscriber<>(subscriber, MyApp.getApp()), employeeId);
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // The right-hand toolbar title is hidden, leaving the icon as the only toolbar action
        // here.
        toolbarRightTitle.setVisibility(View.GONE);
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        userManualTvTitle.setText(SAKIUtils.getLocalLanguage("2I2LP5"));
        tvUserManualEmployee.setText(SAKIUtils.getLocalLanguage("H95HLX"));
        tvUserManualManager.setText(SAKIUtils.getLocalLanguage("J7IO9K"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null check in onNext relies on.
        unbinder.unbind();
    }

    /**
     * The cancel id comes from the online R and the two entries from com.mellevel.bipolite.R.
     * The switch uses the same constants.
     */
    @OnClick({R.id.toolbar_iv_cancel, com.mellevel.bipolite.R.id.user_manual_ll_employee, com.mellevel.bipolite.R.id.user_manual_ll_admin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case com.mellevel.bipolite.R.id.user_manual_ll_employee:
                initIntent("employee");
                break;
            case com.mellevel.bipolite.R.id.user_manual_ll_admin:
                initIntent("admin");
                break;
            default:
                break;
        }
    }

    private void initIntent(String type) {
        // The key and values match UserManualDetailFragment.TYPE and the two types that fragment
        // acts on.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtras(bundle);
        intent.setClass(mContext, UserManualDetailActivity.class);
        startActivity(intent);
    }
}
