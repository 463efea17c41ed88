/*
 * Lets the user browse a company's organization tree and pick an employee, either as a new manager
 * or as the receiver of a transfer, depending on the type argument. mListCurrentTabData holds the
 * breadcrumb path from the starting company down to the node being viewed. Tapping a department in
 * the header list or an entry in the breadcrumb requests that node's organization data and its
 * refreshed path, and back steps pop the path. Each organization response replaces the employee
 * and department lists and refreshes both adapters. Picking an eligible employee either opens the
 * permission screen or posts a ChooseManagerEvent and closes the activity.
 */
package com.mellevel.bipolite.fragment.permission;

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
import com.mellevel.bipolite.activity.permission.ChooseManagerActivity;
import com.mellevel.bipolite.activity.permission.ChoosePermissionActivity;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationCurrentDataAdapter;
import com.mellevel.bipolite.adapter.permission.ChooseManagerAdapter;
import com.mellevel.bipolite.adapter.permission.ChooseManagerHeadAdapter;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.ChooseManagerEvent;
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

public class ChooseManagerFragment extends BasicFragment {

    /**
     * Bundle key for the mode string. It is also forwarded to ChoosePermissionActivity and the
     * search screen, and initView and the click handlers compare its value with "new" and
     * "transfer".
     */
    public static final String TYPE = "type";
    @BindView(R.id.choose_manager_tv_title)
    TextView chooseManagerTvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.current_tab_recycleview)
    RecyclerView mCurrentTabRecycleView;
    @BindView(R.id.organization_recycleview)
    RecyclerView mOrgnizationRecycleView;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Employees of the currently loaded node, shown in the main list and replaced as a whole by
     * initOrgnizationData.
     */
    private List<EmployeeOrganizationEntity> mListOrgnization = new ArrayList<>();
    /**
     * Sub-departments of the current node, shown in the header list above the employees.
     */
    private List<OrgnizationHeadEntity> mListOrgnizationHead = new ArrayList<>();
    /**
     * Breadcrumb path whose last entry is the level being viewed; the back handlers pop from the
     * end and stop at one entry.
     */
    private List<OrgnizationHeadEntity> mListCurrentTabData = new ArrayList<>();
    private ChooseManagerAdapter mOrganizationAdapter;
    private OrgnizationCurrentDataAdapter mCurrentDataAdapter;
    private ChooseManagerHeadAdapter mOrgnizationHeadAdapter;
    /**
     * Each request builds a fresh subscriber and stores it here, overwriting the previous one;
     * subscribeCurrentTabData is shared by requestCurrentTabData and requestTabData.
     */
    private PageDataSubscriberOnNext<OrgnizationEntity> subscriberOrgnizationList;
    private PageDataSubscriberOnNext<List<OrgnizationHeadEntity>> subscribeCurrentTabData;

    private ViewHolder mViewHolder;
    /**
     * Host activity, used for adapters, progress subscribers, starting activities and finish(); it
     * is assigned only when the host is a BaseActivity.
     */
    private ChooseManagerActivity mContext;

    /**
     * Id of the node most recently loaded, updated by initOrgnizationData and
     * requestCurrentTabData, while initCompanyId keeps the cached starting company.
     */
    private String mCompanyId;

    private String type;//new表示新建，transfer表示移交

    private String employeeId;
    private String initCompanyId;
    private String companyName;

    /**
     * Stores the mode in the arguments so that onCreate can read it back, including after the
     * fragment is re-created.
     */
    public static ChooseManagerFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        ChooseManagerFragment fragment = new ChooseManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString(TYPE);
        }
        if (getActivity() instanceof BaseActivity)
            mContext = (ChooseManagerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first, because it loads initCompanyId and companyName, which the seed
        // breadcrumb entry below needs.
        initView();
        initCurrentTabAdapter();
        // This also builds the header view and its department adapter, so mOrgnizationHeadAdapter
        // exists before any organization response is applied.
        initOrganizationAdapter();
        // Seeds the breadcrumb with one root entry for the starting company, which is the entry
        // the back handlers stop at.
        OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
        entity.setId(initCompanyId);
        entity.setName(companyName);
        mListCurrentTabData.add(entity);
        mCurrentDataAdapter.notifyDataSetChanged();//必须在这进行更新
        requestOrgnizationList(initCompanyId);
        return view;
    }

    private void initView() {
        // The cached company becomes both the current node and the fixed root kept in
        // initCompanyId.
        mCompanyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        companyName = ACache.get(MyApp.getApp()).getAsString("company_name");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        initCompanyId =mCompanyId;
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        tvSearch.setText(SAKIUtils.getLocalLanguage("1VO1IQ"));
        // Any type other than "new" or "transfer" leaves the layout's default title.
        if ("new".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("PXN7UV"));

        } else if ("transfer".equals(type)) {
            chooseManagerTvTitle.setText(SAKIUtils.getLocalLanguage("JB5ECU"));
        }
    }

    /**
     * Asks for the breadcrumb of this employee and department. A non-empty reply replaces the path
     * and loads the organization of its last entry; a null or empty reply resets the path to the
     * root company and loads that instead.
     */
    private void requestCurrentTabData(String departmentId) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> orgnizationHeadEntity) {
                // The list is cleared before the check so both branches rebuild the path from
                // scratch; for example, a reply of [Company, Sales] leaves two entries and
                // requests Sales.
                mListCurrentTabData.clear();
                if (orgnizationHeadEntity != null && orgnizationHeadEntity.size() > 0) {
                    mListCurrentTabData.addAll(orgnizationHeadEntity);
                    mCurrentDataAdapter.notifyDataSetChanged();
                    mCompanyId = orgnizationHeadEntity.get(orgnizationHeadEntity.size() - 1).getId();
                    requestOrgnizationList(mCompanyId);
                } else {
                    OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
                    entity.setId(initCompanyId);
                    entity.setName(companyName);
                    mListCurrentTabData.add(entity);
                    mCurrentDataAdapter.notifyDataSetChanged();//必须在这进行更新
                    requestOrgnizationList(initCompanyId);
                }

            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getCurrentTabData(
                new ServiceProgressSubscriber<>(subscribeCurrentTabData, mContext), employeeId,departmentId);
    }

    /**
     * Main employee list; the department list is attached as its header, and an empty view is
     * registered for when there are no employees.
     */
    private void initOrganizationAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mOrganizationAdapter = new ChooseManagerAdapter(mListOrgnization,type);
        mOrgnizationRecycleView.setLayoutManager(layoutManager);
        mOrganizationAdapter.addHeaderView(getHeadView());
        mOrganizationAdapter.setEmptyView(getEmptyView());
        mOrganizationAdapter.openLoadAnimation();
        mOrganizationAdapter.setEnableLoadMore(true);
        mOrgnizationRecycleView.setAdapter(mOrganizationAdapter);

        mOrgnizationRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In "new" mode, only employees who are neither admin nor sub-admin open the
                // permission screen, carrying their id and display name; other taps do nothing,
                // and any other mode ignores taps.
                EmployeeOrganizationEntity entity = (EmployeeOrganizationEntity) adapter.getItem(position);
                if ("new".equals(type)) {
                    if (!entity.isIs_admin() && !entity.isIs_subAdmin()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChoosePermissionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(TYPE, "new");
                        bundle.putString("employeeId", entity.getId());
                        bundle.putString("employeeName", entity.getDisplayName());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else if ("transfer".equals(type)) {
                    if (!entity.isIs_admin()) {   //当前执行移交的管理员不能包含在里面
                        // Hands the choice back through the default EventBus, then finishes the
                        // host activity.
                        EventBus.getDefault().post(new ChooseManagerEvent("transfer", entity.getId(), entity.getDisplayName()));
                        mContext.finish();
                    }
                }

            }
        });
    }

    /**
     * Inflates the header against the list's parent so its layout params resolve without attaching
     * it. The ViewHolder must exist before initOrgnizationHeadAdapter, which reads its bound
     * RecyclerView.
     */
    private View getHeadView() {
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.address_book_orgnization_head, (ViewGroup) mOrgnizationRecycleView.getParent(), false);
        mViewHolder = new ViewHolder(headView);
        //初始化adapter
        initOrgnizationHeadAdapter();
        return headView;
    }

    /**
     * Builds the view shown when the employee list is empty, with its text from
     * SAKIUtils.getLocalLanguage.
     */
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.choose_manager_empty_data, (ViewGroup) mOrgnizationRecycleView.getParent(), false);
        TextView mEmptyDataTv = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        mEmptyDataTv.setVisibility(View.VISIBLE);
        mEmptyDataTv.setText(SAKIUtils.getLocalLanguage("HSK4GQ"));
        return emptyView;
    }


    private void initOrgnizationHeadAdapter() {
        mViewHolder.mOrignizationHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrgnizationHeadAdapter = new ChooseManagerHeadAdapter(mListOrgnizationHead);
        mViewHolder.mOrignizationHead.setAdapter(mOrgnizationHeadAdapter);

        // Only taps on the child view item_department_tv_down drill into a department; a row with
        // an empty id sends no request.
        mViewHolder.mOrignizationHead.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_department_tv_down) {
                    //加载对应部门的数据
                    OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                    if (!StringUtils.isEmpty(entity.getId())) {
                        // One request replaces the lists for the department, and the other
                        // refreshes the breadcrumb to that department's full path.
                        requestOrgnizationList(entity.getId());
                        requestTabData(entity.getId());
                    }
                }
            }
        });
    }


    /**
     * Horizontal breadcrumb strip. Tapping any entry jumps straight to that level by reloading its
     * organization and path, rather than popping one step at a time.
     */
    private void initCurrentTabAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCurrentDataAdapter = new OrgnizationCurrentDataAdapter(mListCurrentTabData);

        mCurrentTabRecycleView.setLayoutManager(layoutManager);
        mCurrentTabRecycleView.setAdapter(mCurrentDataAdapter);
        mCurrentTabRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                requestOrgnizationList(entity.getId());
                requestTabData(entity.getId());
            }
        });
    }

    /**
     * 请求组织架构数据
     *
     * @param departmentId
     */
    private void requestOrgnizationList(String departmentId) {


        // A fresh subscriber per call, wrapped in a ProgressSubscriber tied to mContext; its
        // onNext applies the response through initOrgnizationData.
        subscriberOrgnizationList = new PageDataSubscriberOnNext<OrgnizationEntity>() {
            @Override
            public void onNext(OrgnizationEntity orgnizationEntity) {
                initOrgnizationData(orgnizationEntity);
            }
        };

        AddressBookDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getOrgnizationList(
                new ProgressSubscriber<>(subscriberOrgnizationList, mContext), departmentId);
    }

    /**
     * Refills the same list objects the adapters were built with, so notifyDataSetChanged is
     * enough to redraw. Null employees or departments leave that list empty, and the node's id is
     * recorded in mCompanyId.
     */
    private void initOrgnizationData(OrgnizationEntity entity) {
        mCompanyId = entity.getId(); //获取公司Id
        mListOrgnization.clear();
        mListOrgnizationHead.clear();
        if (entity.getEmployees() != null)
            mListOrgnization.addAll(entity.getEmployees());
        if (entity.getDepartments() != null && entity.getDepartments().size() > 0)
            mListOrgnizationHead.addAll(entity.getDepartments());
        mOrgnizationHeadAdapter.notifyDataSetChanged();
        mOrganizationAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike requestCurrentTabData, this only updates the breadcrumb, and it leaves the breadcrumb
     * unchanged when the reply is null or empty; the caller loads the organization list
     * separately.
     */
    private void requestTabData(String departmentIdOrCompanyId) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> orgnizationHeadEntity) {
                if (orgnizationHeadEntity != null && orgnizationHeadEntity.size() > 0) {
                    mListCurrentTabData.clear();
                    mListCurrentTabData.addAll(orgnizationHeadEntity);
                    mCurrentDataAdapter.notifyDataSetChanged();
                    // Keeps the deepest level in view; for example, with three entries it scrolls
                    // to position 2.
                    mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter.getItemCount() - 1);
                }


            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getTabData(
                new ServiceProgressSubscriber<>(subscribeCurrentTabData, mContext), departmentIdOrCompanyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fragment's bound views and removes the toolbar and search click listeners.
        unbinder.unbind();
    }

    /**
     * Holds the header's department RecyclerView, bound on its own because the header is inflated
     * outside the fragment's layout.
     */
    class ViewHolder {
        @BindView(R.id.organization_head_recycleview)
        RecyclerView mOrignizationHead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Pops one breadcrumb level and reloads the new last entry; for example, [Company, Sales,
     * East] becomes [Company, Sales] and Sales is requested. With one entry or none left, it
     * finishes the activity.
     */
    @Override
    public void onbackForward() {
        if (mListCurrentTabData.size() > 1) {
            mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
            if (mCurrentDataAdapter != null)
                mCurrentDataAdapter.notifyDataSetChanged();
            requestOrgnizationList(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
        } else
            mContext.finish();
    }

    /**
     * Both bound views route here, and the view id picks the branch.
     */
    @OnClick({R.id.ll_search, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.mellevel.bipolite.online.R.id.toolbar_iv_cancel) {
            if (mListCurrentTabData.size() > 1) {
                mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
                // The icon shows the depth after the pop: back_return while more than one entry
                // remains, back_cancel at the root; going from 2 entries to 1 shows back_cancel.
                if (mListCurrentTabData.size() > 1)
                    toolbarIvCancel.setImageResource(R.drawable.back_return);
                else
                    toolbarIvCancel.setImageResource(R.drawable.back_cancel);
                if (mCurrentDataAdapter != null)
                    mCurrentDataAdapter.notifyDataSetChanged();
                requestOrgnizationList(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
            } else {
                mContext.finish();
            }
        } else if (id == R.id.ll_search) {
            Intent intent = new Intent();
            intent.setClass(_mActivity, AddressBookSearchActivity.class);
            // Passes the mode on to the search screen.
            intent.putExtra(TYPE, type);
            _mActivity.startActivity(intent);
        }
    }


}
