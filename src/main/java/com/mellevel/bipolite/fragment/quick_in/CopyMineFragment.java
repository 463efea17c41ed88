/*
 * Shows a paged list of approval forms copied to the current employee, hosted by a
 * CopyMineActivity. onCreateView binds the views, registers with EventBus, sets up the toolbar and
 * list, asks for the first page and installs pull-to-refresh. The subscriber built in requestData
 * receives every page: it replaces the adapter data when mCurrentCounter is 0 and appends
 * otherwise. mCurrentCounter and TOTAL_COUNTER carry the paging state from that subscriber to
 * onLoadMoreRequested, which asks for the next offset. Tapping a row opens a detail screen chosen
 * by its form type, and ScheduleEvent or TypeReasonEvent reloads the list from the start.
 */
package com.mellevel.bipolite.fragment.quick_in;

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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.activity.quick_in.CopyMineActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.adapter.CopyMineAdapter;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.CopyEntity;
import com.mellevel.data.entity.home.CopyMineEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 抄送给我的
 */
public class CopyMineFragment extends BaseChildFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Set in onCreate only when the host is a BaseActivity, and stays null otherwise; row clicks
     * and the back icon use it.
     */
    public CopyMineActivity mContext;

    /**
     * Page size sent with every request, and the threshold onLoadMoreRequested checks the last
     * page's size against.
     */
    private static final int LIMIT = 10;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.approval_list_recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Set to the size of the most recently received page; onLoadMoreRequested stops paging once
     * it is below LIMIT.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Row count the adapter held after the last page. Zero makes the next response replace the
     * rows instead of appending them, and the value is sent as the offset of the next load-more
     * request.
     */
    private int mCurrentCounter = 0;
    /**
     * Read from ACache in initView and sent with every list request.
     */
    private String employeeId;
    private CopyEntity copyEntity;
    /**
     * Built in requestData and reused by onLoadMoreRequested, so first pages and later pages both
     * go through the same onNext.
     */
    private PageDataSubscriberOnNext<CopyEntity> approvalSubscriber;
    /**
     * Given to the adapter at creation, then replaced by each received page, so after a response
     * it holds only the latest page, not every row.
     */
    private List<CopyMineEntity> mList = new ArrayList<>();
    private CopyMineAdapter mAdapter;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static CopyMineFragment newInstance() {
        Bundle args = new Bundle();
        CopyMineFragment fragment = new CopyMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity){
            mContext = (CopyMineActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_copy_mine, container, false);
        // Views must be bound before initView, initAdapter and refreshListener touch them. The
        // EventBus registration is paired with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        // The adapter must exist before requestData, because the response handler calls setNewData
        // or addData on it.
        initAdapter();
        requestData();
        refreshListener();
        return view;
    }

    /**
     * 下拉刷新
     */
    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With the counter back at 0, the next onNext replaces the rows rather than
                // appending the first page again.
                mCurrentCounter = 0;
                mList = new ArrayList<>();
                requestData();
                refreshLayout.finishRefresh();
            }
        });
        // 禁用上拉加载更多
        refreshLayout.setEnableLoadMore(false);
    }

    private void initAdapter() {
        mAdapter = new CopyMineAdapter(mList);
        // Paging comes from the adapter's load-more footer, since the refresh layout's own
        // load-more is off. The adapter calls onLoadMoreRequested when the list is scrolled to its
        // end.
        mAdapter.setEnableLoadMore(true);
        // Shown by the adapter whenever its data is empty, for example when the first page comes
        // back with no rows.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CopyMineEntity oaApprovalListBean = (CopyMineEntity) adapter.getItem(position);
                // Each type string picks one detail activity, which gets the row's formId and a
                // "type" extra. The extra is "copy" for every type except CLAIM, which sends
                // "other"; rows of any other type do nothing on tap.
                if ("OVERTIME".equals(oaApprovalListBean.getType())) {
                    //加班
                    Intent intent = new Intent();
                    intent.setClass(mContext, OvertimeCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", oaApprovalListBean.getFormId());
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("AMEND_ATTENDANCE".equals(oaApprovalListBean.getType())) {
                    //考勤补救page
                    Intent intent = new Intent();
                    intent.setClass(mContext, AmendCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", oaApprovalListBean.getFormId());
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("LEAVE".equals(oaApprovalListBean.getType())) {
                    //请假page
                    Intent intent = new Intent();
                    intent.setClass(mContext, LeaveCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", oaApprovalListBean.getFormId());
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("OUTGOING".equals(oaApprovalListBean.getType())) {
                    //外出page
                    Intent intent = new Intent();
                    intent.setClass(mContext, OutGoingCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", oaApprovalListBean.getFormId());
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("DIMISSION".equals(oaApprovalListBean.getType())) {
                    //离职page
                    Intent intent = new Intent();
                    intent.setClass(mContext, DimissionCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", oaApprovalListBean.getFormId());
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if ("CLAIM".equals(oaApprovalListBean.getType())) {
                    //报销page
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClaimApplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", oaApprovalListBean.getFormId());
                    bundle.putString("type", "other");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    private void requestData() {
        // Worked example with LIMIT 10: a first response of 10 rows is set as new data, giving
        // TOTAL_COUNTER 10 and mCurrentCounter 10. Load-more then asks for offset 10. If that
        // returns 4 rows, they are appended, TOTAL_COUNTER becomes 4 and mCurrentCounter 14, and
        // the next load-more calls loadMoreEnd.
        approvalSubscriber = new PageDataSubscriberOnNext<CopyEntity>() {
            @Override
            public void onNext(CopyEntity copyEntity) {
                CopyMineFragment.this.copyEntity = copyEntity;
                // A null response leaves the rows and counters as they were and skips
                // loadMoreComplete.
                if (CopyMineFragment.this.copyEntity == null) {
                    return;
                }
                mList = CopyMineFragment.this.copyEntity.getOaApprovalList();
                if (mCurrentCounter == 0) {
                    mAdapter.setNewData(mList);
                } else {
                    mAdapter.addData(mList);
                }
                // The size of this page alone, not a total; onLoadMoreRequested uses it to detect
                // a short last page.
                TOTAL_COUNTER = mList.size();
                // Taken from the adapter, so it counts all rows shown so far and serves as the
                // next offset.
                mCurrentCounter = mAdapter.getData().size();
                // Lets the adapter fire onLoadMoreRequested again on the next scroll to the end.
                mAdapter.loadMoreComplete();
            }
        };
        // Always asks for offset 0, the first page, through a ProgressSubscriber tied to
        // _mActivity. Later pages are requested from onLoadMoreRequested.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeCcList(new ProgressSubscriber<CopyEntity>(approvalSubscriber, _mActivity), employeeId, LIMIT, 0);
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // The title and the empty-view text come from SAKIUtils.getLocalLanguage lookups by key,
        // not from string resources.
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("FRXK47"));
        // Must be read before requestData, which onCreateView calls after initView.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent without attaching, so the layout params
        // resolve and the adapter decides where to place it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.common_empty_data_list, (ViewGroup) mRecyclerview.getParent(), false);
        TextView title = (TextView) view.findViewById(R.id.common_empty_data_tv);
        title.setText(SAKIUtils.getLocalLanguage("Y08L5R"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Unregistering stops the event handlers from reloading a
        // list whose views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both event handlers do the same thing: reset to the first page, request it again, and clear
     * the adapter's footers.
     */
    @Subscribe
    public void refresh(ScheduleEvent scheduleEvent) {
        mList = new ArrayList<>();
        mCurrentCounter = 0;
        requestData();
        mAdapter.removeAllFooterView();
    }

    @Subscribe
    public void refresh(TypeReasonEvent event) {
        mList = new ArrayList<>();
        mCurrentCounter = 0;
        requestData();
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 200 ms on the RecyclerView, then either marks the end of paging or requests the
        // rows after the ones already shown.
        mRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Paging ends once the last page returned fewer rows than LIMIT.
                if (TOTAL_COUNTER < LIMIT) {
                    mAdapter.loadMoreEnd();
                } else {
                    // Later pages use a ServiceProgressSubscriber instead of the first page's
                    // ProgressSubscriber, but feed the same approvalSubscriber.
                    HomeDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeCcList(
                            new ServiceProgressSubscriber<CopyEntity>(approvalSubscriber, _mActivity), employeeId, LIMIT, getCurrentPosition());
                }
            }
        }, 200);
    }

    /**
     * Offset for the next page: the number of rows the adapter held after the last response.
     */
    public int getCurrentPosition() {
        return mCurrentCounter;
    }


    /**
     * Finishes the host activity through mContext, which onCreate set.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
