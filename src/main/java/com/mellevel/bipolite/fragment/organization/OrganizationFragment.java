/*
 * Lets the user pick an employee by walking a company's organization tree: a horizontal breadcrumb
 * of nodes sits on top, and below it is a list of one node's employees with its sub-departments in
 * a header list. onCreateView seeds the breadcrumb with the cached company and loads its contents.
 * Tapping a department or a crumb calls requestOrgnizationList for the node's employees and
 * departments and requestTabData for the new breadcrumb, while goBack pops one crumb and reloads.
 * Picking an employee closes the hosting activity and posts an EmployeeEvent with the selection
 * and the type passed to newInstance.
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
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationCurrentDataAdapter;
import com.mellevel.bipolite.adapter.permission.ChooseManagerAdapter;
import com.mellevel.bipolite.adapter.permission.ChooseManagerHeadAdapter;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrganizationFragment extends BasicFragment {

    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.organization_recycleview)
    RecyclerView mOrgnizationRecycleView;
    @BindView(R.id.current_tab_recycleview)
    RecyclerView mCurrentTabRecycleView;
    @BindView(R.id.choose_manager_tv_title)
    TextView chooseManagerTvTitle;

    /**
     * Holds the bound header views; getHeaderView creates it, and it must do so before
     * initOrgnizationHeadAdapter reads it.
     */
    private ViewHolder mViewHolder;

    /**
     * Set only when the host is a BaseActivity, and then cast to OrganizationActivity; it is
     * passed to layout managers, inflaters and the request subscribers, and it is finished on
     * selection.
     */
    private OrganizationActivity mContext;
    private ChooseManagerHeadAdapter mOrgnizationHeadAdapter;
    private OrgnizationCurrentDataAdapter mCurrentDataAdapter;
    private ChooseManagerAdapter mOrganizationAdapter;
    /**
     * These three lists are the same objects handed to the adapters, so they are changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<EmployeeOrganizationEntity> mListOrgnization = new ArrayList<>();
    private List<OrgnizationHeadEntity> mListOrgnizationHead = new ArrayList<>();
    /**
     * Breadcrumb path from the company root to the node on screen; its size decides the back icon
     * and whether goBack pops a crumb or finishes the activity.
     */
    private List<OrgnizationHeadEntity> mListCurrentTabData = new ArrayList<>();
    /**
     * A new subscriber is stored here on each request, so these fields hold only the latest one.
     */
    private PageDataSubscriberOnNext<OrgnizationEntity> subscriberOrgnizationList;
    private PageDataSubscriberOnNext<List<OrgnizationHeadEntity>> subscribeCurrentTabData;
    private static final String TYPE = "type";
    private String type;
    private String companyName;
    private String employeeId;
    private String initCompanyId;
    /**
     * Starts as the cached company id and is then overwritten with the id of each loaded node,
     * while initCompanyId keeps the cached value for the root crumb.
     */
    private String mCompanyId;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    public static OrganizationFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        OrganizationFragment organizationFragment = new OrganizationFragment();
        organizationFragment.setArguments(bundle);
        return organizationFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type stays null, no title branch in initView matches, and the
        // layout's own title text remains.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TYPE);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (OrganizationActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_organization, container, false);
        // Views must be bound before initView and the adapter setup, which write to them.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        // initOrganizationAdapter builds the header and its adapter, so both adapters exist before
        // the response to requestOrgnizationList reaches initOrgnizationData.
        initCurrentTabAdapter();
        initOrganizationAdapter();
        // The root crumb uses the cached values that initView has just read, so the breadcrumb
        // starts with exactly one entry, which goBack treats as the top level.
        OrgnizationHeadEntity orgnizationHeadEntity = new OrgnizationHeadEntity();
        orgnizationHeadEntity.setId(initCompanyId);
        orgnizationHeadEntity.setName(companyName);
        mListCurrentTabData.add(orgnizationHeadEntity);
        mCurrentDataAdapter.notifyDataSetChanged();
        requestOrgnizationList(initCompanyId);
        return view;
    }

    private void initView() {
        // Company id, company name and employee id are read from the app cache under fixed keys.
        mCompanyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        companyName = ACache.get(MyApp.getApp()).getAsString("company_name");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        initCompanyId = mCompanyId;

        tvSearch.setText(SAKIUtils.getLocalLanguage("1VO1IQ"));
        toolbarRightTitle.setVisibility(View.GONE);
        // type picks the localized title: each of the five known values maps to its own text key,
        // and any other value leaves the title unchanged.
        if ("approval".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("NQCM78"));
        } else if ("copy".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("JJMZPW"));
        } else if ("onboarding".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("0EOLQM"));
        } else if ("dismiss".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("Z0IIDK"));
        } else if ("attendance_leader".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("ALCV2J"));
        }
    }

    private void initOrganizationAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mOrganizationAdapter = new ChooseManagerAdapter(mListOrgnization, type);
        mOrgnizationRecycleView.setLayoutManager(linearLayoutManager);
        mOrgnizationRecycleView.setNestedScrollingEnabled(false);
        mOrganizationAdapter.setEmptyView(getEmptyView());
        mOrganizationAdapter.openLoadAnimation();
        mOrganizationAdapter.setEnableLoadMore(true);
        // The header carries the sub-department list above the employee rows, and the empty view
        // carries localized text for when there are no employees.
        mOrganizationAdapter.addHeaderView(getHeaderView());
        mOrgnizationRecycleView.setAdapter(mOrganizationAdapter);
        // Picking an employee finishes the host activity and then posts an EmployeeEvent with the
        // employee's id, display name, avatar and admin flag, plus this fragment's type, for
        // whatever screen receives it.
        mOrgnizationRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeOrganizationEntity organizationEntity = (EmployeeOrganizationEntity) adapter.getItem(position);
                mContext.finish();
                EmployeeEvent employeeEvent = new EmployeeEvent();
                employeeEvent.setId(organizationEntity.getId());
                employeeEvent.setName(organizationEntity.getDisplayName());
                employeeEvent.setAvatar(organizationEntity.getAvatar());
                employeeEvent.setType(type);
                employeeEvent.setIs_admin(organizationEntity.isIs_admin());
                EventBus.getDefault().post(employeeEvent);
            }
        });
    }

    private View getHeaderView() {
        // Inflated against the list's parent to get layout parameters but not attached, because
        // addHeaderView attaches it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.address_book_orgnization_head, (ViewGroup) mOrgnizationRecycleView.getParent(), false);
        mViewHolder = new ViewHolder(inflate);
        initOrgnizationHeadAdapter();
        return inflate;
    }

    class ViewHolder {
        @BindView(R.id.organization_head_recycleview)
        RecyclerView mOrignizationHead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.choose_manager_empty_data, (ViewGroup) mOrgnizationRecycleView.getParent(), false);
        TextView common_empty_data_tv = emptyView.findViewById(R.id.common_empty_data_tv);
        common_empty_data_tv.setVisibility(View.VISIBLE);
        common_empty_data_tv.setText(SAKIUtils.getLocalLanguage("HSK4GQ"));
        return emptyView;
    }

    private void initOrgnizationHeadAdapter() {
        mViewHolder.mOrignizationHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrgnizationHeadAdapter = new ChooseManagerHeadAdapter(mListOrgnizationHead);
        mViewHolder.mOrignizationHead.setAdapter(mOrgnizationHeadAdapter);
        // Only taps on the item_department_tv_down child open a department, and only when its id
        // is non-empty; the node's members and the breadcrumb are then requested separately.
        mViewHolder.mOrignizationHead.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_department_tv_down) {
                    OrgnizationHeadEntity orgnizationEntity = (OrgnizationHeadEntity) adapter.getItem(position);
                    if (!StringUtils.isEmpty(orgnizationEntity.getId())) {
                        requestOrgnizationList(orgnizationEntity.getId());
                        requestTabData(orgnizationEntity.getId());
                    }
                }
            }
        });
    }

    private void initCurrentTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb reads left to right from the root.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCurrentDataAdapter = new OrgnizationCurrentDataAdapter(mListCurrentTabData);
        mCurrentTabRecycleView.setLayoutManager(manager);
        mCurrentTabRecycleView.setAdapter(mCurrentDataAdapter);
        // Tapping any crumb, the current one included, reloads that node and refetches the path to
        // it.
        mCurrentTabRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity orgnizationEntity = (OrgnizationHeadEntity) adapter.getItem(position);
                requestOrgnizationList(orgnizationEntity.getId());
                requestTabData(orgnizationEntity.getId());
            }
        });
    }

    /**
     * Each call builds a new subscriber and wraps it in a ProgressSubscriber tied to mContext; the
     * result goes to initOrgnizationData.
     */
    private void requestOrgnizationList(String id) {
        subscriberOrgnizationList = new PageDataSubscriberOnNext<OrgnizationEntity>() {

            @Override
            public void onNext(OrgnizationEntity entity) {
                initOrgnizationData(entity);
            }

        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getOrgnizationList(new ProgressSubscriber<>(subscriberOrgnizationList, mContext), id);
    }

    /**
     * Replaces both lists with the node's contents: null employees leave the employee list empty,
     * and null or empty departments leave the header list empty. For example, a node with three
     * employees and no departments ends with three rows and an empty header list.
     */
    private void initOrgnizationData(OrgnizationEntity entity) {
        mCompanyId = entity.getId();
        mListOrgnization.clear();
        mListOrgnizationHead.clear();
        if (entity.getEmployees() != null) {
            mListOrgnization.addAll(entity.getEmployees());
        }
        if (entity.getDepartments() != null && entity.getDepartments().size() > 0) {
            mListOrgnizationHead.addAll(entity.getDepartments());
        }
        mOrgnizationHeadAdapter.notifyDataSetChanged();
        mOrganizationAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty path leaves the breadcrumb as it was, but the back icon is still set from
     * its size. For example, a path [company, Sales] gives two crumbs, scrolls to Sales and shows
     * back_return, while a single crumb shows back_cancel.
     */
    private void requestTabData(String id) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> orgnizationHeadEntities) {
                if (orgnizationHeadEntities != null && orgnizationHeadEntities.size() > 0) {
                    mListCurrentTabData.clear();
                    mListCurrentTabData.addAll(orgnizationHeadEntities);
                    mCurrentDataAdapter.notifyDataSetChanged();
                    // The view fields are null once the bindings are cleared, and a response can
                    // arrive after that.
                    if (mCurrentTabRecycleView != null && mCurrentDataAdapter.getItemCount() > 0) {
                        mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter.getItemCount() - 1);
                    }
                }
                if (toolbarIvCancel != null) {
                    if (mListCurrentTabData.size() > 1) {
                        toolbarIvCancel.setImageResource(R.drawable.back_return);
                    } else {
                        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
                    }
                }
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getTabData(new ServiceProgressSubscriber<>(subscribeCurrentTabData, mContext), id);
    }

    /**
     * Clearing the bindings nulls the view fields, and unregistering stops EmployeeEvent delivery;
     * both pair with the calls in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EmployeeEvent posted while this fragment's view exists closes the host activity,
     * whatever its type or source.
     */
    @Subscribe
    public void searchEmployee(EmployeeEvent employeeEvent) {
        mContext.finish();
    }

    /**
     * Routes the back action through goBack, so it behaves like the toolbar icon.
     */
    @Override
    public void onbackForward() {
        goBack();
    }

    /**
     * The toolbar id comes from the online R class and the search id from the app's own R,
     * matching the ids the binding registers for these clicks.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                goBack();
                break;
            case R.id.ll_search:
                // The search screen is started with the same type extra that this fragment
                // received.
                Intent intent = new Intent();
                intent.setClass(_mActivity, AddressBookSearchActivity.class);
                intent.putExtra("type", type);
                mContext.startActivity(intent);
                break;
        }
    }


    /**
     * Pops the last crumb and reloads the node that is now last, without refetching the path; at
     * the root it finishes the activity. For example, [company, Sales, East] becomes [company,
     * Sales], shows back_return and loads Sales, while [company] finishes.
     */
    private void goBack() {
        if (mListCurrentTabData.size() > 1) {
            mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
            if (mListCurrentTabData.size() > 1) {
                toolbarIvCancel.setImageResource(R.drawable.back_return);
            } else {
                toolbarIvCancel.setImageResource(R.drawable.back_cancel);
            }
            if (mCurrentDataAdapter != null) {
                mCurrentDataAdapter.notifyDataSetChanged();
            }
            requestOrgnizationList(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
        } else {
            mContext.finish();
        }
    }
}
