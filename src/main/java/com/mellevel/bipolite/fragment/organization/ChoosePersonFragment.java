/*
 * Shows the employees of one organization as a single-choice list and reports the chosen person
 * back through EventBus. newInstance packs the choice type, organization id and preselected header
 * id into arguments, and onCreate reads them back. onCreateView binds the views, registers for
 * events, sets the titles, builds the adapter and requests the organization chart for orgId. Taps,
 * SearchEvents and the preselection all edit the shared mList in place and record the choice in
 * mDataModel. Confirming posts a ChoosePersonEvent tagged with the type and closes the host
 * activity, while search caches the list and opens a separate search screen.
 */
package com.mellevel.bipolite.fragment.organization;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.ChoosePersonActivity;
import com.mellevel.bipolite.adapter.ChoosePersonAdapter;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.event.ChoosePersonEvent;
import com.mellevel.bipolite.event.SearchEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.mellevel.data.entity.organization.OrganizationChartEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChoosePersonFragment extends BasicFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String CHOOSE_TYPE = "choose_type";
    public static final String ORG_ID = "org_id";
    public static final String HEADER_ID = "header_id";

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.choose_person_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String type;
    private String orgId;
    private String headerId;
    private OrganizationChartEntity data;
    private PageDataSubscriberOnNext<OrganizationChartEntity> subscriber;
    private ChoosePersonAdapter mAdapter;
    /**
     * One list shared with the adapter, which is built on it and re-fed it in onNext, so every
     * change is followed by an adapter notify.
     */
    private List<EmployeeEntity> mList = new ArrayList<>();
    private ChoosePersonActivity mContext;
    /**
     * Current choice: null means nobody is chosen, and confirming then posts empty strings for id
     * and name.
     */
    private DataModel mDataModel;

    /**
     * type: company_manager 设置公司主管 department_manager 设置部门主管 company_admin 设置公司管理员
     */
    public static ChoosePersonFragment newInstance(String type, String org_id, String header_id) {
        // Any of the three values may be null; onCreate stores them as given.
        Bundle bundle = new Bundle();
        bundle.putString(CHOOSE_TYPE, type);
        bundle.putString(ORG_ID, org_id);
        bundle.putString(HEADER_ID, header_id);
        ChoosePersonFragment fragment = new ChoosePersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type, orgId and headerId stay null, so initView sets no title and
        // nobody is preselected.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(CHOOSE_TYPE);
            orgId = bundle.getString(ORG_ID);
            headerId = bundle.getString(HEADER_ID);
        }
        // mContext is set only for a BaseActivity host; it later serves as progress context,
        // inflater context, and for finish and startActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ChoosePersonActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView and initAdapter, which use the bound fields, and
        // initAdapter must come before initHttpRequest, whose onNext calls mAdapter.
        View view = inflater.inflate(R.layout.fragment_choose_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<OrganizationChartEntity>() {
            @Override
            public void onNext(OrganizationChartEntity entity) {
                // Each response replaces the whole list. The employee whose id equals headerId
                // starts checked, and an empty or null headerId checks nobody. This preselection
                // also sets mDataModel, so confirming without a tap keeps the checked employee.
                data = entity;
                mList.clear();
                mList.addAll(data.getEmployees());
                for (int i = 0; i < mList.size(); i++) {
                    if (!TextUtils.isEmpty(headerId)) {
                        if (headerId.equals(mList.get(i).getId())) {
                            mList.get(i).setCheck(true);
                            mDataModel = new DataModel();
                            mDataModel.setId(mList.get(i).getId());
                            mDataModel.setName(mList.get(i).getDisplayName());
                        }
                    }
                }
                mAdapter.setNewData(mList);
                mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        };
        // Requests the chart for orgId; the ProgressSubscriber wraps the subscriber above and
        // takes mContext as its context.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                .getOrganizationChart(new ProgressSubscriber<>(subscriber, mContext), orgId);
    }

    private void initAdapter() {
        // The adapter is built on mList itself, so later in-place edits of mList show after a
        // notify.
        mAdapter = new ChoosePersonAdapter(mList);
        mAdapter.openLoadAnimation();
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps toggle: with A checked, tapping unchecked B sets mDataModel to B, then the
                // loop unchecks A and checks B; tapping checked B leaves mDataModel null, so every
                // row ends unchecked.
                EmployeeEntity item = (EmployeeEntity) adapter.getItem(position);
                DataModel dataModel = new DataModel();
                dataModel.setName(item.getDisplayName());
                dataModel.setId(item.getId());
                mDataModel = null;
                if (!item.isCheck()) {
                    mDataModel = dataModel;
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                    if (mDataModel != null && mList.get(i).getId().equals(mDataModel.getId())) {
                        mList.get(i).setCheck(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Shown while the list is empty, both before the response arrives and for an organization
        // with no employees.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        // Inflated with the recycler's parent only for layout params; passing false keeps it
        // detached until the adapter adds it.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_empty_data_list, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.common_empty_data_tv);
        tv.setText(SAKIUtils.getLocalLanguage("FOEJYA"));
        return emptyView;
    }

    private View getHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_title, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvAllTitleView = headerView.findViewById(com.mellevel.bipolite.online.R.id.tv_all_title);
        return headerView;
    }

    private void initView() {
        // Toolbar texts come from SAKIUtils.getLocalLanguage keys.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // The title depends on type; company_manager and department_manager use the same key, and
        // any other type leaves the layout's own text.
        if ("company_manager".equals(type)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("BAHBJ1"));
        } else if ("company_admin".equals(type)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("04QYZI"));
        } else if ("department_manager".equals(type)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("BAHBJ1"));
        }
        tvSearch.setText(SAKIUtils.getLocalLanguage("1VO1IQ"));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and unregistering stops SearchEvents from reaching a
        // fragment that has no view; the Unbinder throws if called a second time.
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                // The type goes with the event so the receiver can tell which role was chosen;
                // empty id and name mean no selection.
                if (mDataModel != null) {
                    EventBus.getDefault().post(new ChoosePersonEvent(mDataModel.getId(), mDataModel.getName(), type));
                } else {
                    EventBus.getDefault().post(new ChoosePersonEvent("", "", type));
                }
                // The host closes after either outcome, so confirm always ends the screen.
                mContext.finish();
                break;
            case R.id.ll_search:
                // The full list, check flags included, is stored as Gson JSON under the key
                // department_manager_list whatever the type, and the search activity gets only the
                // type as an extra.
                ACache aCache = ACache.get(MyApp.getApp());
                aCache.put("department_manager_list", new Gson().toJson(mList));
                Intent intent = new Intent();
                intent.setClass(_mActivity, AddressBookSearchActivity.class);
                intent.putExtra("type", type);
                mContext.startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void searchEmployee(SearchEvent searchEvent) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
            if (!TextUtils.isEmpty(searchEvent.getId()) && searchEvent.getId().equals(mList.get(i).getId())) {
                mList.get(i).setCheck(true);
                mDataModel = new DataModel();
                mDataModel.setId(mList.get(i).getId());
                mDataModel.setName(mList.get(i).getDisplayName());
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
