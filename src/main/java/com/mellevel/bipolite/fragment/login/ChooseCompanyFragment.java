/*
 * Shows the companies tied to the cached phone number and routes the user from a chosen company
 * into the app. onCreateView binds the views, sets their localized texts through SAKIUtils,
 * installs the adapter and fetches the list; onResume and pull-to-refresh fetch it again. Tapping
 * a checked company caches its id and name in ACache, activates the employee first when needed,
 * then runs the login check and opens the main screen, while an unchecked company opens
 * AppendingActivity. requestCompanyList also builds checkLoginSubscriber, so it must run before
 * checkLogin; onCreateView calls it before any tap can happen.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.AppendingActivity;
import com.mellevel.bipolite.activity.login.ChooseCompanyActivity;
import com.mellevel.bipolite.activity.login.RegisterCompanyInfoActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.adapter.ChooseCompanyAdapter;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.guide.GuideCompleteEntity;
import com.mellevel.data.entity.login.RegisterCompanyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseCompanyFragment extends BaseChildFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.choose_company_title)
    TextView chooseCompanyTitle;
    @BindView(R.id.choose_company_number)
    TextView chooseCompanyNumber;
    @BindView(R.id.choose_company_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.choose_tv_create)
    TextView chooseTvCreate;
    @BindView(R.id.choose_ll_create)
    LinearLayout chooseLlCreate;
    @BindView(R.id.choose_ll_empty)
    LinearLayout chooseLlEmpty;
    @BindView(R.id.choose_tv_bt_create)
    TextView chooseTvBtCreate;
    @BindView(R.id.choose_ll_create_bt)
    LinearLayout chooseLlCreateBt;
    @BindView(R.id.choose_rl_company)
    RelativeLayout chooseRlCompany;
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.choose_tv_tip_one)
    TextView chooseTvTipOne;
    @BindView(R.id.choose_tv_tip_two)
    TextView chooseTvTipTwo;
    Unbinder unbinder;
    /**
     * Set only when the host is a BaseActivity; while it is null, checkLogin returns without
     * sending a request.
     */
    private ChooseCompanyActivity mContext;
    private ChooseCompanyAdapter mAdapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps seeing the same list.
     */
    private List<RegisterCompanyEntity> mList=new ArrayList<>();
    private String phoneNumber;
    private PageDataSubscriberOnNext<List<RegisterCompanyEntity>> subscriber;
    private String areaCode;
    /**
     * Assigned in requestCompanyList and passed to checkLogin; on success it opens the main page.
     * It stays null until requestCompanyList has run once.
     */
    private PageDataSubscriberOnNext checkLoginSubscriber;
    /**
     * Id and entity of the most recently tapped company, overwritten on every tap.
     */
    private String companyId;
    private RegisterCompanyEntity entity;
    private GuideCompleteEntity guideEntity;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static ChooseCompanyFragment newInstance() {
        ChooseCompanyFragment fragment = new ChooseCompanyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity){
            mContext= (ChooseCompanyActivity) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_choose_company,container,false);
        // Views must be bound before initToolbarNav and the later steps touch them; the Unbinder
        // is released in onDestroyView.
        unbinder= ButterKnife.bind(this,rootView);
        initToolbarNav();
        initView();
        initAdapter();
        // The first fetch also creates checkLoginSubscriber, which the item taps depend on.
        requestCompanyList();
        refreshListener();
        return rootView;
    }

    private void initToolbarNav() {
        // Phone number and area code are read from ACache under these keys and reused by the
        // activation request and the create-company screen.
        phoneNumber=ACache.get(MyApp.getApp()).getAsString("user_name");
        areaCode=ACache.get(MyApp.getApp()).getAsString("areaCode");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // Texts are looked up by key through SAKIUtils; both create labels share one key.
        chooseCompanyTitle.setText(SAKIUtils.getLocalLanguage("KZF476"));
        chooseTvBtCreate.setText(SAKIUtils.getLocalLanguage("X9L19B"));
        chooseTvCreate.setText(SAKIUtils.getLocalLanguage("X9L19B"));
        chooseTvTipOne.setText(SAKIUtils.getLocalLanguage("68YGRC"));
        chooseTvTipTwo.setText(SAKIUtils.getLocalLanguage("KS7XE9"));
    }

    private void initAdapter() {
        mAdapter=new ChooseCompanyAdapter(mList);
        // Taps are caught by a touch listener on the RecyclerView, and the tapped item is read
        // back from the adapter by position.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                entity= (RegisterCompanyEntity) adapter.getItem(position);
                companyId=entity.getCompany_id();
                String companyName=entity.getCompany_name();
                // getCompanyChecked returns a Boolean, so null is treated like false and leads to
                // the pending-company screen.
                if(entity.getCompanyChecked()!=null&&entity.getCompanyChecked()){
                    // The id and name are cached before any request, whether or not the later
                    // login check succeeds.
                    ACache.get(MyApp.getApp()).put("company_id",companyId);
                    ACache.get(MyApp.getApp()).put("company_name",companyName);
                    // Active employees go straight to the login check; others are activated first,
                    // and the activation response then runs the same check.
                    if(entity.getActiveEmployee()){
                        checkLogin(companyId);
                    }else{
                        initActiveEmployee(companyId);
                    }
                }else{
                    intentPendingCompany(companyName);
                }
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Opens AppendingActivity with the company name under the "companyName" extra.
     */
    private void intentPendingCompany(String name) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("companyName",name);
        intent.putExtras(bundle);
        intent.setClass(mContext, AppendingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Posts area code, phone number and company id; checkLogin runs from onNext, that is, only
     * once the request delivers a result.
     */
    private void initActiveEmployee(String companyId) {
        PageDataSubscriberOnNext subscriber=new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                checkLogin(companyId);
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postActiveEmployee(new ServiceProgressSubscriber(subscriber,mContext),
                areaCode,phoneNumber,companyId);
    }

    /**
     * Sends the login check request for the company with checkLoginSubscriber as the receiver;
     * returns without a request when the host or the id is null.
     */
    private void checkLogin(String companyId) {
        if(mContext==null)return;
        if(companyId==null)return;
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getCheckEndLandTime(new ServiceProgressSubscriber(checkLoginSubscriber,mContext),
                companyId);
    }

    /**
     * Chooses MainActivity or MainBottomBarActivity from MyApp's flagA and starts it with NEW_TASK
     * and CLEAR_TASK, which removes the current task's activities, the login screens included.
     */
    private void intentToMainPage() {
        Intent intent= new Intent();
        if(MyApp.getApp().flagA){
            intent.setClass(mContext, MainActivity.class);
        }else{
            intent.setClass(mContext, MainBottomBarActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    private void initView() {
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void refreshListener() {
        // Guard for the case where the views are not bound.
        if(refreshLayout==null)return;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and shown empty before the new fetch, and the refresh
                // indicator is stopped as soon as the request is issued.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                requestCompanyList();
                refreshLayout.finishRefresh();
            }
        });
        // The whole list arrives in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
    }



    private void requestCompanyList() {
        // Rebuilt on every fetch; checkLogin uses whichever instance the latest fetch created.
        checkLoginSubscriber=new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                intentToMainPage();
            }
        };
        subscriber=new PageDataSubscriberOnNext<List<RegisterCompanyEntity>>() {
            @Override
            public void onNext(List<RegisterCompanyEntity> list) {
                // Skips the update when the response arrives after onDestroyView has unbound the
                // views.
                if(chooseRlCompany==null)return;
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                int companyNumber=mList.size();
                // A non-empty list shows the company panel and hides the empty state; an empty
                // list does the reverse.
                if(companyNumber>0){
                    chooseRlCompany.setVisibility(View.VISIBLE);
                    chooseLlEmpty.setVisibility(View.GONE);
                }else{
                    chooseRlCompany.setVisibility(View.GONE);
                    chooseLlEmpty.setVisibility(View.VISIBLE);
                }
                // The localized text holds a {number} placeholder that is replaced by the count
                // inside a font tag, e.g. 3 companies become <font color='#2E7DE0'
                // size='14'>3</font> before Html.fromHtml renders it.
                String info=SAKIUtils.getLocalLanguage("INADPF");
                chooseCompanyNumber.setText(Html.fromHtml(info.replace("{number}","<font color='#2E7DE0' size='14'>"+companyNumber+"</font>")));
            }
        };

        LoginDataHttpRequest.getInstance(MyApp.getApp()).getCompanyList(new ServiceProgressSubscriber(subscriber,mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the null check in the list callback relies on this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list is current after returning from the create or
        // pending screens.
        requestCompanyList();
    }



    /**
     * Both create views lead to the create-company screen; the toolbar back icon returns to login.
     */
    @OnClick({R.id.choose_ll_create, R.id.choose_ll_create_bt, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_ll_create:
            case R.id.choose_ll_create_bt:
                intentToCreateCompany();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                intentToLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Back navigation goes to login, the same as the toolbar icon.
     */
    @Override
    public void onbackForward() {
        intentToLogin();
    }

    /**
     * Opens LoginFlutterActivity with initial_route set to "login"; CLEAR_TOP closes any
     * activities above an existing instance in the task.
     */
    private void intentToLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginFlutterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("initial_route","login");
        mContext.startActivity(intent);
    }

    /**
     * Passes the cached phone number and area code to the company registration screen.
     */
    private void intentToCreateCompany() {
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("phone",phoneNumber);
        bundle.putString("areaCode",areaCode);
        intent.putExtras(bundle);
        intent.setClass(mContext, RegisterCompanyInfoActivity.class);
        mContext.startActivity(intent);
    }
}
