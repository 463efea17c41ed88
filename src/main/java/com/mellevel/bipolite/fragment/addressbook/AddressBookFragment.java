/*
 * Shows a company address book in two modes, switched by the right toolbar title: an organization
 * browser, and an alphabetical employee list with an index bar. In organization mode a horizontal
 * tab strip holds the path of organizations visited. Its last entry is the one whose departments
 * and employees fill the main list; tapping a tab or a department reloads both, and the back
 * button pops the path. Each server request stores a fresh subscriber whose onNext copies results
 * into the shared lists the adapters were built on, then notifies those adapters. Views are bound
 * and the event bus is registered in onCreateView, and both are released in onDestroyView.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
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
import com.mellevel.bipolite.activity.addressbook.AddressBookActivity;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.addressbook.AddressBookOrganizationAdapter;
import com.mellevel.bipolite.adapter.addressbook.LinearRecyclerAdapter;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationCurrentDataAdapter;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationHeadAdapter;
import com.mellevel.bipolite.adapter.addressbook.PinnedHeaderItemDecoration;
import com.mellevel.bipolite.entity.addressbook.AddressBookEntity;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.AddressBookEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.indexbar.IndexBar;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookFragment extends BasicFragment implements LinearRecyclerAdapter.LinearRecyclerOnClickListener {
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_iv_close)
    ImageView toolbarIvClose;
    @BindView(com.mellevel.bipolite.online.R.id.tv_address_book)
    TextView tvAddressBook;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.a_to_z_count)
    TextView mAToZCount;
    @BindView(R.id.linear_recycle_view)
    RecyclerView mLinearRecyclerView;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.rl_linear)
    RelativeLayout mRlLinear;
    @BindView(R.id.ll_search)
    LinearLayout mLLSearch;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.organization_recycleview)
    RecyclerView mORgnizationRecycleView;
    @BindView(R.id.ll_orgnization)
    LinearLayout mLLOrgnization;
    @BindView(R.id.current_tab_recycleview)
    RecyclerView mCurrentTabRecycleView;

    /**
     * Flat list for the alphabetical mode, where group header rows and employees are interleaved.
     * The same instance is handed to the linear adapter and the index bar, so it is only cleared
     * and refilled, never reassigned.
     */
    private List<EmployeeOrganizationEntity> mLinearList = new ArrayList<>();
    /**
     * Employees of the organization currently shown; the organization adapter wraps this instance.
     */
    private List<EmployeeOrganizationEntity> mListOrgnization = new ArrayList<>();
    /**
     * Sub-departments of the organization currently shown, displayed by the recycler inside the
     * organization list's header view.
     */
    private List<OrgnizationHeadEntity> mListOrgnizationHead = new ArrayList<>();
    /**
     * Breadcrumb path shown in the tab strip. The last element is the organization on screen, and
     * a size above one means the user has drilled into a sub-organization.
     */
    private List<OrgnizationHeadEntity> mListCurrentTabData = new ArrayList<>();
    /**
     * Each subscriber field is replaced on every request, so it only refers to the most recent
     * one.
     */
    private PageDataSubscriberOnNext<AddressBookEntity> subscriberList;
    private PageDataSubscriberOnNext<OrgnizationEntity> subscriberOrgnizationList;
    private PageDataSubscriberOnNext<List<OrgnizationHeadEntity>> subscribeCurrentTabData;

    private LinearLayoutManager layoutManager;
    private LinearRecyclerAdapter mLinearAdapter;
    private OrgnizationHeadAdapter mOrgnizationHeadAdapter;
    private AddressBookActivity _mActivity;
    private AddressBookOrganizationAdapter mOrganizationAdapter;
    private OrgnizationCurrentDataAdapter mCurrentDataAdapter;
    private ViewHolder mViewHolder;
    private TextView mPersonNum;
    /**
     * Id of the organization currently displayed. It changes as the user navigates, while
     * initCompanyId keeps the cached company id for the session.
     */
    private String mCompanyId;
    private String initCompanyId;
    private String companyName;
    private String employeeId;//员工ID

    public static AddressBookFragment newInstance() {
        Bundle args = new Bundle();
        AddressBookFragment fragment = new AddressBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // _mActivity stays null unless the host is a BaseActivity; it is used below as context for
        // layout managers, inflation, intents and subscribers.
        if (getActivity() instanceof BaseActivity) {
            _mActivity = (AddressBookActivity) this.getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_book, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // initView must run before the requests, because it reads initCompanyId and employeeId
        // from the cache and creates the adapters the responses notify.
        initView();
        requestList(initCompanyId);
        // Starts in organization mode: the alphabetical panel, company name and count are hidden,
        // and the breadcrumb request fills the tab strip.
        mCompanyName.setVisibility(View.GONE);
        mRlLinear.setVisibility(View.GONE);
        mLLOrgnization.setVisibility(View.VISIBLE);
        mCurrentTabRecycleView.setVisibility(View.VISIBLE);
        mAToZCount.setVisibility(View.GONE);
        requestCurrentTabData(initCompanyId);
        return view;
    }

    private void initView() {
        // Company, company name and employee ids come from ACache, so they are null if nothing was
        // stored under these keys before this screen opens.
        mCompanyId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_id");
        companyName = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_name");
        initCompanyId = mCompanyId;
        employeeId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("employee_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        tvAddressBook.setText(SAKIUtils.getLocalLanguage("3I649X"));
        tvSearch.setText(SAKIUtils.getLocalLanguage("872UDF"));
        // Only sets the right title text while the fragment is attached to an activity.
        if (isAdded())
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("US2ZRW"));
        mCompanyName.setText(companyName);
        initAZAdapter();
        initOrganizationAdapter();
        initCurrentTabAdapter();
    }

    /**
     * Sets up the alphabetical list. The index bar shares the list and the layout manager, so
     * touching a letter can scroll the list, and mTvSideBarHint shows the pressed letter.
     */
    private void initAZAdapter() {
        layoutManager = new LinearLayoutManager(_mActivity);
        mLinearRecyclerView.setLayoutManager(layoutManager);
        mLinearRecyclerView.setNestedScrollingEnabled(false);
        mLinearAdapter = new LinearRecyclerAdapter(mLinearList, _mActivity, this);
        mLinearRecyclerView.setAdapter(mLinearAdapter);
        // Pinned headers are drawn over the list while it scrolls, based on the header rows that
        // initEmployeeData inserts.
        mLinearRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmSourceDatas(mLinearList)//设置数据
                .setmLayoutManager(layoutManager);
    }

    /**
     * The header view must exist before the adapter gets it, and getHeadView also builds the
     * department recycler. getFootView sets mPersonNum, which initOrgnizationData writes the
     * employee count into.
     */
    private void initOrganizationAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        mOrganizationAdapter = new AddressBookOrganizationAdapter(mListOrgnization);
        mORgnizationRecycleView.setLayoutManager(manager);
        mOrganizationAdapter.setHeaderView(getHeadView());
        mOrganizationAdapter.setFooterView(getFootView());
        mOrganizationAdapter.openLoadAnimation();
        mOrganizationAdapter.setEnableLoadMore(true);
        mORgnizationRecycleView.setNestedScrollingEnabled(false);
        mORgnizationRecycleView.setAdapter(mOrganizationAdapter);
        // Employee rows open the detail screen with the session's initial company id, not the
        // organization currently browsed.
        mORgnizationRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeOrganizationEntity entity = (EmployeeOrganizationEntity) adapter.getItem(position);
                Intent intent = new Intent(_mActivity, AddressBookDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("employee_id", entity.getId());
                bundle.putString("company_id", initCompanyId);
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);
            }
        });
    }

    /**
     * The tab strip is horizontal; each tab is an organization on the breadcrumb path.
     */
    private void initCurrentTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCurrentDataAdapter = new OrgnizationCurrentDataAdapter(mListCurrentTabData);
        mCurrentTabRecycleView.setLayoutManager(manager);
        mCurrentTabRecycleView.setNestedScrollingEnabled(false);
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
     * Fetches the breadcrumb path for an organization id and replaces the strip with it. An empty
     * or null reply leaves the strip unchanged, unlike requestCurrentTabData.
     */
    private void requestTabData(String id) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> listBean) {
                if (listBean != null && listBean.size() > 0) {
                    mListCurrentTabData.clear();
                    mListCurrentTabData.addAll(listBean);
                    // The views can already be unbound to null if the reply arrives after
                    // onDestroyView, hence the null checks.
                    if (mLLSearch != null)
                        mLLSearch.setVisibility(mListCurrentTabData.size() > 1 ? View.GONE : View.VISIBLE);
                    if (mCurrentDataAdapter != null)
                        mCurrentDataAdapter.notifyDataSetChanged();
                    if (mCurrentTabRecycleView != null && mCurrentDataAdapter != null)
                        mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter.getItemCount() - 1);
                }
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getTabData(new ServiceProgressSubscriber<>(subscribeCurrentTabData, _mActivity), id);
    }

    private View getFootView() {
        // Inflating against the recycler's parent without attaching gives the footer correct
        // layout params while the adapter adds it itself.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.address_book_orignization_footer, (ViewGroup) mORgnizationRecycleView.getParent(), false);
        mPersonNum = (TextView) view.findViewById(R.id.person_num);
        return view;
    }

    private View getHeadView() {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.address_book_orgnization_head, (ViewGroup) mORgnizationRecycleView.getParent(), false);
        mViewHolder = new ViewHolder(view);
        initOrgnizationHeadAdapter();
        return view;
    }

    /**
     * Holds the department recycler inside the organization list's header view; it is bound
     * separately because that view is inflated apart from the fragment layout.
     */
    static class ViewHolder {
        @BindView(R.id.organization_head_recycleview)
        RecyclerView mOrignizationHead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initOrgnizationHeadAdapter() {
        // Departments use a vertical list; mViewHolder must already be set by getHeadView.
        mViewHolder.mOrignizationHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrgnizationHeadAdapter = new OrgnizationHeadAdapter(mListOrgnizationHead);
        mViewHolder.mOrignizationHead.setNestedScrollingEnabled(false);
        mViewHolder.mOrignizationHead.setAdapter(mOrgnizationHeadAdapter);
        mViewHolder.mOrignizationHead.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                // Department rows with an empty id are ignored instead of triggering requests.
                if (!StringUtils.isEmpty(entity.getId())) {
                    requestOrgnizationList(entity.getId());
                    requestTabData(entity.getId());
                }
            }
        });
    }

    /**
     * The position indexes mLinearList directly, so it counts the inserted group header rows as
     * well; the display name is passed along with the ids.
     */
    @Override
    public void clickItem(int position) {
        EmployeeOrganizationEntity entity = mLinearList.get(position);
        Intent intent = new Intent(_mActivity, AddressBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("employee_id", entity.getId());
        bundle.putString("company_id", initCompanyId);
        bundle.putString("name", entity.getDisplayName());
        intent.putExtras(bundle);
        _mActivity.startActivity(intent);
    }

    /**
     * Back navigation. In organization mode with a path deeper than one entry, it drops the last
     * tab and loads the new last entry. For example, [Company, DeptA, DeptB] becomes [Company,
     * DeptA] and DeptA's list is requested. In every other case the activity finishes.
     */
    @Override
    public void onbackForward() {
        if (mRlLinear.getVisibility() == View.GONE) {
            if (mListCurrentTabData.size() > 1) {
                mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
                // Back at the top level, so the search bar reappears.
                if (mListCurrentTabData.size() == 1) {
                    mLLSearch.setVisibility(View.VISIBLE);
                }
                if (mCurrentDataAdapter != null)
                    mCurrentDataAdapter.notifyDataSetChanged();
                // Only the organization list is re-requested; the strip keeps the locally
                // shortened path.
                requestOrgnizationList(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
            } else {
                _mActivity.finish();
            }
        } else {
            _mActivity.finish();
        }
    }

    /**
     * Loads the grouped employee list of a company for the alphabetical mode.
     */
    private void requestList(String companyId) {
        subscriberList = new PageDataSubscriberOnNext<AddressBookEntity>() {
            @Override
            public void onNext(AddressBookEntity bean) {
                initEmployeeData(bean);
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getAddressBookList(new ServiceProgressSubscriber<>(subscriberList, _mActivity), companyId);
    }

    /**
     * 便利筛选数据
     *
     * @param entity
     */
    private void initEmployeeData(AddressBookEntity entity) {
        // Cleared before the null check, so a null response leaves an empty list rather than stale
        // rows.
        mLinearList.clear();
        if (null == entity) {
            if (mLinearAdapter != null)
                mLinearAdapter.notifyDataSetChanged();
            return;
        }
        if (entity.getEmployees() != null) {
            if (entity.getEmployees() != null && entity.getEmployees().size() > 0) {
                // Flattens the groups: each group adds a header row whose display name is the
                // group key, then the group's employees. Groups A with [x, y] and B with [z]
                // become [head A, x, y, head B, z].
                for (AddressBookEntity.Employees employees : entity.getEmployees()) {
                    EmployeeOrganizationEntity employeeOrganizationEntity = new EmployeeOrganizationEntity();
                    employeeOrganizationEntity.setHead(true);
                    employeeOrganizationEntity.setDisplayName(employees.getKey());
                    mLinearList.add(employeeOrganizationEntity);
                    if (employees.getEmployeeOrganizationVoList() != null) {
                        mLinearList.addAll(employees.getEmployeeOrganizationVoList());
                    }
                }
            }
        }
        // Stops when the view is no longer bound; the data is already in mLinearList for the
        // adapter.
        if (mAToZCount == null || mLinearAdapter == null) {
            return;
        }
        if (mAToZCount != null)
            mAToZCount.setVisibility(mRlLinear.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (isAdded()) {
            String text = SAKIUtils.getLocalLanguage("KR5JUN");
            // The localized text carries a {number} placeholder, which is replaced by the total
            // wrapped in a font tag; Html.fromHtml turns it into styled text.
            String span = text.replace("{number}", "<font color='#2E7DE0' size='14'>" + entity.getEmployee_total() + "</font>");
            if (mAToZCount != null) mAToZCount.setText(Html.fromHtml(span));
        }
        // The index bar gets the list again and is invalidated so its letters match the new rows.
        if (mIndexBar != null) mIndexBar.setNeedRealIndex(true).setmSourceDatas(mLinearList).invalidate();
        if (mLinearAdapter != null)
            mLinearAdapter.notifyDataSetChanged();
    }

    /**
     * 员工历史进入的部门
     */
    private void requestCurrentTabData(String companyId) {
        // Loads the employee's stored path within the company and restores it in the strip. Unlike
        // requestTabData it always clears the strip first, then goes on to load the organization
        // list itself.
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> listBeans) {
                mListCurrentTabData.clear();
                if (listBeans != null && listBeans.size() > 0) {
                    mListCurrentTabData.addAll(listBeans);
                    if (mLLSearch != null) {
                        mLLSearch.setVisibility(mListCurrentTabData.size() > 1 ? View.GONE : View.VISIBLE);
                    }
                    if (mCurrentDataAdapter != null) {
                        mCurrentDataAdapter.notifyDataSetChanged();
                    }
                    // The deepest entry of the returned path becomes the current organization, and
                    // its contents are requested.
                    mCompanyId = listBeans.get(listBeans.size() - 1).getId();
                    requestOrgnizationList(mCompanyId);
                    Log.d("当前日期返回===", listBeans.toString());
                } else {
                    if (mLLSearch != null) {
                        mLLSearch.setVisibility(View.VISIBLE);
                    }
                    OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
                    entity.setId(initCompanyId);
                    entity.setName(companyName);
                    mListCurrentTabData.add(entity);
                    if (mCurrentDataAdapter != null) {
                        mCurrentDataAdapter.notifyDataSetChanged();
                    }
                    requestOrgnizationList(initCompanyId);
                }
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getCurrentTabData(new ServiceProgressSubscriber<>(subscribeCurrentTabData, _mActivity), employeeId, companyId);
    }

    /**
     * 获取组织结构列表
     */
    private void requestOrgnizationList(String id) {
        subscriberOrgnizationList = new PageDataSubscriberOnNext<OrgnizationEntity>() {
            @Override
            public void onNext(OrgnizationEntity entity) {
                initOrgnizationData(entity);
            }
        };
        // Unlike the other requests, this one uses a ProgressSubscriber.
        AddressBookDataHttpRequest.getInstance(MyApp.getApp())
                .getOrgnizationList(new ProgressSubscriber<OrgnizationEntity>(subscriberOrgnizationList, _mActivity), id);
    }

    /**
     * 组织结构列表数据
     */
    private void initOrgnizationData(OrgnizationEntity entity) {
        // A null response only resets the count to zero; the lists and mCompanyId keep showing the
        // previous organization.
        if (null == entity) {
            if (isAdded()) {
                String text = SAKIUtils.getLocalLanguage("KR5JUN");
                String span = text.replace("{number}", "<font color='#2E7DE0' size='14'>" + 0 + "</font>");
                mPersonNum.setText(Html.fromHtml(span));
            }
            return;
        }
        // mCompanyId follows the organization the server returned. Both lists are cleared before
        // refilling, so a missing employees or departments field leaves that list empty.
        mCompanyId = entity.getId();
        mListOrgnization.clear();
        mListOrgnizationHead.clear();
        if (entity.getEmployees() != null) {
            mListOrgnization.addAll(entity.getEmployees());
        }
        if (entity.getDepartments() != null) {
            mListOrgnizationHead.addAll(entity.getDepartments());
        }
        if (mOrgnizationHeadAdapter != null) {
            mOrgnizationHeadAdapter.notifyDataSetChanged();
        }
        if (mOrganizationAdapter != null) {
            mOrganizationAdapter.notifyDataSetChanged();
        }

        if (isAdded()) {
            String text = SAKIUtils.getLocalLanguage("KR5JUN");
            String span = text.replace("{number}", "<font color='#2E7DE0' size='14'>" + entity.getEmployee_total() + "</font>");
            // Writes the count into the footer of the employee list.
            if (mPersonNum != null) mPersonNum.setText(Html.fromHtml(span));
        }
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.toolbar_iv_close,
            com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.ll_search})
    void click(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                //左上角按钮
                if (mRlLinear.getVisibility() == View.GONE) {
                    if (mListCurrentTabData.size() > 1) {
                        mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
                        if (mListCurrentTabData.size() == 1) {
                            mLLSearch.setVisibility(View.VISIBLE);
                        }
                        if (mCurrentDataAdapter != null)
                            mCurrentDataAdapter.notifyDataSetChanged();
                        requestOrgnizationList(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
                    } else {
                        _mActivity.finish();
                    }
                } else {
                    _mActivity.finish();
                }
                break;
            case R.id.toolbar_iv_close:
                _mActivity.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                //右上角按钮
                mLLSearch.setVisibility(View.VISIBLE);
                // Switching to alphabetical mode reloads the full company list from initCompanyId,
                // whatever organization was being browsed.
                if (mRlLinear.getVisibility() == View.GONE) {
                    mLLOrgnization.setVisibility(View.GONE);
                    mRlLinear.setVisibility(View.VISIBLE);
                    requestList(initCompanyId);
                    mCompanyName.setVisibility(View.VISIBLE);
                    mCurrentTabRecycleView.setVisibility(View.GONE);
                    mAToZCount.setVisibility(View.VISIBLE);
                } else {
                    // Switching back rebuilds the path from the stored history, so earlier
                    // navigation in the strip is not kept.
                    requestCurrentTabData(initCompanyId);
                    mCompanyName.setVisibility(View.GONE);
                    mRlLinear.setVisibility(View.GONE);
                    mLLOrgnization.setVisibility(View.VISIBLE);
                    mCurrentTabRecycleView.setVisibility(View.VISIBLE);
                    mAToZCount.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_search:
                // The search screen is told which search to run through the "type" extra.
                Intent intent = new Intent(_mActivity, AddressBookSearchActivity.class);
                intent.putExtra("type", "addressbook");
                _mActivity.startActivity(intent);
                break;
        }

    }

    /**
     * Delivered on the main thread, so views can be changed here. It forces organization mode and
     * navigates to the event's company, loading both its contents and its path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(AddressBookEvent event) {
        mCompanyName.setVisibility(View.GONE);
        mRlLinear.setVisibility(View.GONE);
        mLLOrgnization.setVisibility(View.VISIBLE);
        mCurrentTabRecycleView.setVisibility(View.VISIBLE);
        mCompanyId = event.getCompanyId();
        requestOrgnizationList(mCompanyId);
        requestTabData(mCompanyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which is why the response callbacks check them for null.
        // Unregistering matches the register call in onCreateView, so a recreated view does not
        // register twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
