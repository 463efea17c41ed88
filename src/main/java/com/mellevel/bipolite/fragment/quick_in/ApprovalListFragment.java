/*
 * Shows a paged list of approval items for the company id read from ACache, fetched through
 * HomeDataHttpRequest.getApprovalList ten at a time. onCreateView binds the views, registers with
 * EventBus, sets up the recycler and adapter, then sends the first request at offset 0. Each
 * response either replaces the adapter's data (when mCurrentCounter is 0) or is appended to it,
 * and mCurrentCounter then holds the loaded row count, which is also the offset for the next page.
 * Pull-to-refresh and two EventBus events reset the counter and reload from offset 0, and tapping
 * a row opens a detail screen chosen by the item's type and sub-type.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.mellevel.bipolite.activity.quick_in.ApprovalActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.adapter.ApprovalListAdapter;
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
import com.mellevel.data.entity.home.ApprovalEntity;
import com.mellevel.data.entity.home.MyApprovalEntity;
import com.mellevel.data.entity.home.OaEntity;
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
 * Implements the adapter's load-more callback, so scrolling to the end of the list calls
 * onLoadMoreRequested.
 */
public class ApprovalListFragment extends BaseChildFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.approval_list_tv_status)
    TextView approvalListTvStatus;
    @BindView(R.id.approval_list_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Page size sent with every request, both the first page and each load-more.
     */
    private static final int LIMIT = 10;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Host activity, set in onCreate only when the activity is a BaseActivity and then cast to
     * ApprovalActivity; it is the Context for intents, colors, the empty view and the progress
     * subscribers.
     */
    public ApprovalActivity mContext;
    private ApprovalListAdapter mAdapter;
    private MyApprovalEntity data;
    /**
     * Total count reported by the last response; load-more stops once mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Rows currently in the adapter; 0 makes the next response replace the data, and any other
     * value is the offset sent for the next page.
     */
    private int mCurrentCounter = 0;
    /**
     * Holds the latest page from a response; the refresh paths reassign it to an empty list, but
     * the adapter only sees new rows through setNewData or addData.
     */
    private List<ApprovalEntity> mList = new ArrayList<>();
    @BindView(R.id.tv_number)
    TextView tvNumber;
    private String companyId;
    /**
     * Current response handler; each requestData call replaces it, and load-more requests reuse
     * whichever one is current so their responses pass the identity check in onNext.
     */
    private PageDataSubscriberOnNext<MyApprovalEntity> approvalSubscriber;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static ApprovalListFragment newInstance() {
        Bundle args = new Bundle();
        ApprovalListFragment fragment = new ApprovalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ApprovalActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_approval_list, container, false);
        // Views must be bound before initView, initAdapter and refreshListener touch them.
        unbinder = ButterKnife.bind(this, root);
        // Registered here and unregistered in onDestroyView, so the two refresh subscribers fire
        // only while the view exists.
        EventBus.getDefault().register(this);
        // initView has to run before requestData because it reads companyId from the cache.
        initView();
        initAdapter();
        requestData();
        refreshListener();
        return root;
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter makes the next onNext replace the adapter data instead of
                // appending to it.
                mCurrentCounter = 0;
                mList = new ArrayList<>();
                requestData();
                // The spinner is closed right away, without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        // The layout's own load-more is turned off; paging is driven by the adapter's load-more
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initAdapter() {
        mAdapter = new ApprovalListAdapter(mList);
        mAdapter.openLoadAnimation();
        // 启动上拉加载功能
        mAdapter.setEnableLoadMore(true);
        // 添加上拉加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        // Routes taps by item type. EJA items open the schedule detail with their ids. OA items
        // open a check screen chosen by the OA sub-type, passing formId and the mode "approval",
        // except CLAIM, which passes "my_claim". Any other type or sub-type does nothing.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApprovalEntity oa = (ApprovalEntity) adapter.getItem(position);
                if("EJA".equals(oa.getType())){
                    //排程
                    String eja_id=oa.getEja().getId();
                    String target_id = oa.getEja().getTarget_id();
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScheduleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // noticeId carries the EJA id and ejaId carries its target_id.
                    bundle.putString("noticeId", eja_id);
                    bundle.putString("ejaId", target_id);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if("OA".equals(oa.getType())){
                    OaEntity tile=oa.getOa();
                    if ("OVERTIME".equals(tile.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", tile.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("AMEND_ATTENDANCE".equals(tile.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AmendCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", tile.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("LEAVE".equals(tile.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LeaveCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", tile.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("OUTGOING".equals(tile.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OutGoingCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", tile.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("DIMISSION".equals(tile.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", tile.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("CLAIM".equals(tile.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClaimApplyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getOa().getFormId());
                        bundle.putString("type", "my_claim");//跳转到我的申请
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // Shown by the adapter while its data list is empty, for example before the first response
        // arrives.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private void requestData() {
        // A new subscriber is built and stored before the request is sent, so that onNext can tell
        // whether it is still the current one.
        approvalSubscriber = new PageDataSubscriberOnNext<MyApprovalEntity>() {

            @Override
            public void onNext(MyApprovalEntity myAttendanceEntity) {
                // A response for a subscriber replaced by a later reload is dropped.
                if (approvalSubscriber != this) return;
                data = myAttendanceEntity;
                // A positive count fills the status line from a localized template, replacing
                // {number} with a blue font tag and rendering it through Html.fromHtml; a count of
                // 3 shows the template text with a blue 3. Otherwise the default text is shown in
                // the company color.
                if (data != null && data.getNum() > 0) {
                    approvalListTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("LBFXI1").replace("{number}", "<font color='#2E7DE0' size='14'>" + data.getNum() + "</font>")));
                } else {
                    approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("HURK2C"));
                    approvalListTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_main_company));
                }

                // A null response only updates the status text; the list and the counters keep
                // their values.
                if (data == null) return;
                //解析数据  绑定数据
                mList = data.getMyApprovalVoList();
                // Counter 0 means the first page after creation or after a reset, so the data is
                // replaced; otherwise the page is appended.
                if (mCurrentCounter == 0) {
                    mAdapter.setNewData(mList);
                } else {
                    mAdapter.addData(mList);
                }
                TOTAL_COUNTER = data.getDataTotalNum();
                // The loaded count comes from the adapter, not from the page size: with a total of
                // 23 and LIMIT 10 the counter goes 10, 20, 23, and at 23 onLoadMoreRequested calls
                // loadMoreEnd.
                mCurrentCounter = mAdapter.getData().size();
                // Clears the adapter's loading state so the next scroll to the end can request
                // again.
                mAdapter.loadMoreComplete();
            }
        };
        // The first page always uses offset 0, whatever mCurrentCounter holds.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getApprovalList(new ProgressSubscriber<MyApprovalEntity>(approvalSubscriber, mContext), companyId, LIMIT, 0);
    }

    private void initView() {
        approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("HURK2C"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("IFLJVL"));
        // Read once here and reused for every page request.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);

    }

    private View getEmptyView() {
        // Inflated against the recycler's parent without attaching, so its layout params fit that
        // parent while the adapter owns the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_empty_data_list, (ViewGroup) mRecyclerview.getParent(), false);
        TextView text_no_data = (TextView) view.findViewById(R.id.common_empty_data_tv);
        text_no_data.setText(SAKIUtils.getLocalLanguage("2SM04N"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they are null after this point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both events trigger the same reload: reset the counter, fetch from offset 0 and drop any
     * footer views from the adapter.
     */
    @Subscribe
    public void refresh(ScheduleEvent event) {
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
        // The 200 ms delay posts the check to the main thread through the recycler's handler.
        mRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once every reported row is loaded, the adapter is told paging is over; otherwise
                // the next page is requested from the current row count.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    //数据全部加载完毕
                    mAdapter.loadMoreEnd();
                } else {
                    // Reuses the current approvalSubscriber, so the response passes through the
                    // same onNext and is appended, because the counter is not zero.
                    HomeDataHttpRequest.getInstance(MyApp.getApp()).getApprovalList(
                            new ServiceProgressSubscriber<MyApprovalEntity>(approvalSubscriber, mContext), companyId, LIMIT, getCurrentPosition());
                }
            }
        }, 200);
    }

    /**
     * Offset for the next page, equal to the number of rows already loaded.
     */
    public int getCurrentPosition() {
        return mCurrentCounter;
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // The back arrow closes the host activity, not just the fragment.
        mContext.finish();
    }
}
