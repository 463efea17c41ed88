/*
 * Shows one employee's claim records in a list, choosing an all-records or a pending-records
 * request from the "type" argument given to newInstance. onCreate reads that argument and the host
 * activity. onCreateView binds the views and registers with EventBus, then runs initView,
 * initAdapter and initHttpRequest in that order, because the requests need the employee id that
 * initView reads from the cache. Responses refill recordList, the list the adapter was built with,
 * and keep the employee's claim data for the rule screen that the toolbar opens. Either of two
 * EventBus events clears the list and sends the requests again; onDestroyView unbinds the views
 * and unregisters.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimRuleActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.ClaimRecordActivity;
import com.mellevel.bipolite.adapter.invoice.ClaimRecordAdapter;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeEntity;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeItemEntity;
import com.mellevel.bipolite.event.MainEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 根据传过来的类型加载不同类型的数据
 */
public class ClaimRecordFragment extends BasicFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so these fields are null outside the view's lifetime.
     */
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * This id resolves through com.mellevel.bipolite.R rather than the imported R, as the layout
     * and the empty-view resources below also do.
     */
    @BindView(com.mellevel.bipolite.R.id.vacation_tv_all_title)
    TextView vacationTvAllTitle;

    Unbinder unbinder;
    /**
     * Either "all" or "pending" selects the titles and the record request; any other value, or no
     * arguments, leaves the titles untouched and requests no record list.
     */
    private String type;
    /**
     * Read from ACache in initView, so it only has a value once the view has been created.
     */
    private String employeeId;
    private ClaimRecordAdapter mAdapter;
    /**
     * Set by claimEmployeeSubscriber when its response arrives; until then it is null and the rule
     * screen opens without a claim group id.
     */
    private ClaimEmployee claimEmployee;
    /**
     * Sent with 0 as the last two arguments of each record request; the fragment makes one request
     * per load and never asks for more.
     */
    private static final int LIMIT = 2000;
    /**
     * Assigned in onCreate only when the host is a BaseActivity; it is passed to the subscribers,
     * the adapter and the layout manager.
     */
    private ClaimRecordActivity mContext;
    /**
     * The adapter is built with this list object, so responses clear and refill it in place rather
     * than replacing it.
     */
    private List<ClaimEmployeeEntity> recordList = new ArrayList<>();
    private List<ClaimEmployeeItemEntity> mList = new ArrayList<>();
    private PageDataSubscriberOnNext<List<ClaimEmployeeEntity>> recordSubscriber;
    private PageDataSubscriberOnNext<ClaimEmployee> claimEmployeeSubscriber;


    /**
     * Stores the mode under the "type" key of the arguments bundle, which onCreate reads back; the
     * framework keeps arguments when the fragment is recreated.
     */
    public static ClaimRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ClaimRecordFragment fragment = new ClaimRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ClaimRecordActivity) getActivity();
        }
        // With no arguments, type stays null and neither mode is applied.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_claim_record, container, false);
        // Must run before the init calls, which all use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events arrive only while the view exists;
        // registering again without that unregister would make EventBus throw.
        EventBus.getDefault().register(this);
        // initView sets employeeId, which initHttpRequest sends, so these calls must stay in this
        // order.
        initView();
        initAdapter();
        initHttpRequest();

        return view;
    }


    /**
     * Builds both subscribers again on every call, then always requests the employee's claim data
     * and, for the two known modes only, the record list.
     */
    private void initHttpRequest() {
        recordSubscriber = new PageDataSubscriberOnNext<List<ClaimEmployeeEntity>>() {
            @Override
            public void onNext(List<ClaimEmployeeEntity> list) {
                // Clearing before adding makes a repeat load replace the rows instead of
                // appending: two loads of 3 records each leave 3 rows, not 6.
                recordList.clear();
                recordList.addAll(list);
                if (mAdapter == null) return;
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }
        };
        claimEmployeeSubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                // The outer class name is needed because the parameter shadows the field.
                ClaimRecordFragment.this.claimEmployee = claimEmployee;
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber<ClaimEmployee>
                (claimEmployeeSubscriber, mContext), employeeId);
        if ("all".equals(type)) {
            // The all mode sends "ALL" and LIMIT; the pending mode uses a separate request that
            // takes no such string.
            ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ProgressSubscriber<List<ClaimEmployeeEntity>>
                    (recordSubscriber, mContext), employeeId, "ALL", LIMIT, 0);
        } else if ("pending".equals(type)) {
            ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployeePending(new ProgressSubscriber<List<ClaimEmployeeEntity>>
                    (recordSubscriber, mContext), employeeId, LIMIT, 0);
        }
    }


    private void initAdapter() {
        mAdapter = new ClaimRecordAdapter(mContext, recordList);
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        // Inflated with the RecyclerView's parent so its layout params apply, but not attached to
        // it; setEmptyView receives the returned view.
        View view = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.common_empty_data_list,
                (ViewGroup) mRecyclerview.getParent(), false);
        TextView tv_empty = view.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        tv_empty.setText(SAKIUtils.getLocalLanguage("HI07H7"));
        return view;
    }


    private void initView() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // The right toolbar title opens the rule screen, so it is shown only in the all mode and
        // hidden in the pending mode.
        if ("all".equals(type)) {
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("O07H0V"));
            vacationTvAllTitle.setText(SAKIUtils.getLocalLanguage("0YE5IG"));
        } else if ("pending".equals(type)) {
            toolbarRightTitle.setVisibility(View.GONE);
            vacationTvAllTitle.setText(SAKIUtils.getLocalLanguage("SSERK7"));
        }

        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setFocusableInTouchMode(false);
        mRecyclerview.requestFocus();
    }


    /**
     * Clears the rows and redraws at once, so old records disappear before the new response
     * arrives, then sends both requests again.
     */
    @Subscribe
    public void bradeRefresh(MainEvent mainEvent) {
        recordList.clear();
        mAdapter.notifyDataSetChanged();
        mList.clear();
        initHttpRequest();
    }


    /**
     * Runs the same steps as bradeRefresh, triggered by a TypeReasonEvent instead.
     */
    @Subscribe
    public void refresh(TypeReasonEvent event) {
        recordList.clear();
        mAdapter.notifyDataSetChanged();
        mList.clear();
        initHttpRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them until
        // onCreateView runs again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The binding class wires both ids to this method; the cancel button finishes the host
     * activity.
     */
    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                Intent intent = new Intent(getActivity(), ClaimRuleActivity.class);
                Bundle bundle = new Bundle();
                // If the claim data has not arrived yet, the rule screen gets an empty bundle with
                // no claimGroupId.
                if (claimEmployee != null) {
                    bundle.putString("claimGroupId", claimEmployee.getId());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

}
