/*
 * Shows the signed-in employee's own submitted applications as a paged list, and opens the
 * matching detail screen when one is tapped. onCreateView binds the views, registers for EventBus
 * events, sets up the list and asks for the first page. Every page arrives through the one shared
 * approvalSubscriber. Its onNext updates the status line, then either replaces or appends the list
 * depending on mCurrentCounter, and stores the server's total. Scrolling to the end asks for the
 * next page at offset mCurrentCounter until that count reaches the total. Pull-to-refresh and the
 * two subscribed events reset the counter and reload from offset 0.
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
import com.mellevel.bipolite.activity.quick_in.ApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.adapter.ApplicationListAdapter;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.ApplicationListEntity;
import com.mellevel.data.entity.home.MyApplicationEntity;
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
 * Registers itself as the adapter's load-more listener, so onLoadMoreRequested fires when the list
 * is scrolled to its end.
 */
public class MyApplicationFragment extends BasicFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.approval_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.approval_list_tv_status)
    TextView approvalListTvStatus;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private String employeeId;
    /**
     * Page size sent with every list request, for the first page and for each later page alike.
     */
    private static final int LIMIT = 10;
    /**
     * Total item count reported by the server in the latest response; load-more stops once
     * mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of rows the adapter holds. It is both the offset of the next page and the switch in
     * onNext: 0 means replace the list, anything else means append.
     */
    private int mCurrentCounter = 0;
    private MyApplicationEntity data;
    private ApplicationListAdapter mAdapter;
    /**
     * Initially the adapter's backing list; onNext reassigns it to the page just received.
     */
    private List<ApplicationListEntity> mList = new ArrayList<>();

    /**
     * Created anew by each requestData call and reused by onLoadMoreRequested, so later pages go
     * through the same onNext logic.
     */
    private PageDataSubscriberOnNext<MyApplicationEntity> approvalSubscriber;
    private ApplicationActivity mContext;

    public static MyApplicationFragment newInstance() {
        Bundle args = new Bundle();

        MyApplicationFragment fragment = new MyApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ApplicationActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_application, container, false);
        // Binding must come before initView and the other setup calls, because they all use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);// 主要是刷新用。
        initView();
        // The adapter must exist before requestData, since a response calls mAdapter.setNewData or
        // addData.
        initAdapter();
        requestData();
        refreshListener();
        return view;
    }

    private void initView() {
        approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("LLHS4U"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("U8MZDS"));
        // Cached employee id, sent as the first argument of every list request from this fragment.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter to 0 makes the next onNext replace the adapter data
                // instead of appending to it.
                mCurrentCounter = 0;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                requestData();
                // The refresh animation is ended as soon as the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        // Paging comes from the adapter's load-more footer, so the refresh layout handles
        // pull-to-refresh only.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initAdapter() {
        mAdapter = new ApplicationListAdapter(mList);
        mAdapter.setEnableLoadMore(true);
        // Binds load-more to this RecyclerView, so onLoadMoreRequested is called when the last row
        // scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplicationListEntity entity = (ApplicationListEntity) adapter.getItem(position);
                // The form type chooses the detail activity, which receives the item's formId; an
                // unrecognised type leaves the tap unhandled.
                String type = entity.getType();
                if ("OVERTIME".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OvertimeCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", entity.getFormId());
                    bundle.putString("type", "application");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("AMEND_ATTENDANCE".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AmendCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", entity.getFormId());
                    bundle.putString("type", "application");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("LEAVE".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LeaveCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", entity.getFormId());
                    bundle.putString("type", "application");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("OUTGOING".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OutGoingCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", entity.getFormId());
                    bundle.putString("type", "application");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("DIMISSION".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, DimissionCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", entity.getFormId());
                    bundle.putString("type", "application");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if ("CLAIM".equals(type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClaimApplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", entity.getFormId());
                    // Unlike the other types, claims pass "my_claim" as the type extra.
                    bundle.putString("type", "my_claim");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
        // The adapter shows this view whenever its data list is empty, for example after a reset
        // or an empty response.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private void requestData() {
        approvalSubscriber = new PageDataSubscriberOnNext<MyApplicationEntity>() {
            @Override
            public void onNext(MyApplicationEntity entity) {
                data = entity;
                // The response can arrive after the fragment is detached; touching the views or
                // _mActivity is skipped in that case.
                if (isAdded()) {

                    // If getNum is 3, for example, the "{number}" placeholder in the localized
                    // text becomes a coloured font tag around 3, which Html.fromHtml renders as
                    // styled text.
                    if (data != null&& data.getNum()>0) {
                        approvalListTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("QY2HAO").replace("{number}", "<font color='#2E7DE0' size='14'>" + data.getNum() + "</font>")));
                    }else {
                        approvalListTvStatus.setText(SAKIUtils.getLocalLanguage("LLHS4U"));
                        approvalListTvStatus.setTextColor(ContextCompat.getColor(_mActivity,
                                R.color.color_main_company));
                    }


                    // A null response still resets the status text above, but leaves the list and
                    // counters unchanged.
                    if (data == null) {
                        return;
                    }
                    // With mCurrentCounter 0 the received page becomes the adapter's data;
                    // otherwise it is appended after the rows already shown.
                    mList = data.getOaApprovalList();
                    if (mCurrentCounter == 0) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.addData(mList);
                    }
                    TOTAL_COUNTER = data.getDataTotalNum();
                    // With 10 rows shown and a second page of 10 appended, the counter becomes 20,
                    // which is the offset the next load-more will request.
                    mCurrentCounter = mAdapter.getData().size();
                    // Clears the adapter's loading footer so the next scroll to the end can
                    // trigger load-more again.
                    mAdapter.loadMoreComplete();
                }
            }
        };
        PageDataSubscriberOnNext<MyApplicationEntity> finalApprovalSubscriber = approvalSubscriber;
        // The initial load and every reload always ask for the first LIMIT rows from offset 0.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getApplicationList(new ProgressSubscriber<>(finalApprovalSubscriber, MyApp.getApp()),
                employeeId, LIMIT, 0);
    }

    /**
     * 设置空页面
     */
    private View getEmptyView() {
        // The list's parent is passed only so the inflated layout gets matching layout params;
        // attachToRoot is false, so the adapter places the view.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.common_empty_data_list, (ViewGroup) mRecyclerview.getParent(), false);
        TextView tvState = view.findViewById(R.id.common_empty_data_tv);
        tvState.setText(SAKIUtils.getLocalLanguage("TBAHA2"));
        return view;
    }

    /**
     * Both subscribed event types trigger the same reset-and-reload as pull-to-refresh, and also
     * remove any footer views.
     */
    @Subscribe
    public void refresh(ScheduleEvent event) {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        requestData();
        mAdapter.removeAllFooterView();
    }

    @Subscribe
    public void refresh(TypeReasonEvent event) {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        requestData();
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the toolbar click listener; any later view
        // access in this fragment would then fail.
        unbinder.unbind();
        // Matches the register call in onCreateView, so events are only received while the view
        // exists.
        EventBus.getDefault().unregister(this);
        mContext = null;
    }

    @Override
    public void onLoadMoreRequested() {
        // The check and the request run 200 ms later on the RecyclerView's message queue rather
        // than inside the scroll callback.
        mRecyclerview.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          // For example, with a total of 23 and LIMIT 10, requests
                                          // go out at offsets 10 and 20. After the third page the
                                          // counter is 23, so the next call ends loading instead.
                                          if (mCurrentCounter >= TOTAL_COUNTER) {
                                              mAdapter.loadMoreEnd();
                                          } else {
                                              HomeDataHttpRequest.getInstance(MyApp.getApp()).getApplicationList(
                                                      new ServiceProgressSubscriber<MyApplicationEntity>(approvalSubscriber, MyApp.getApp()),
                                                      employeeId,
                                                      LIMIT,
                                                      getCurrentPosition());
                                          }

                                      }
                                  }
                , 200);
    }

    /**
     * 获取下一次请求的起始位置
     */
    public int getCurrentPosition() {
        // Equals the number of rows already loaded, so each further page starts right after the
        // last row shown.
        return mCurrentCounter;
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked() {
        // Tapping the toolbar back icon closes the whole host activity, not just this fragment.
        mContext.finish();
    }
}
