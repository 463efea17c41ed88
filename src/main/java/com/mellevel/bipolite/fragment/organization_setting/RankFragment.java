/*
 * Shows the company's rank list in a pull-to-refresh RecyclerView with a header and a footer, and
 * opens a detail screen to add or edit a rank. onCreateView binds views, registers for EventBus,
 * reads the company id, sets up the list and sends the first request. One shared subscriber fills
 * mList and toggles the empty texts on every reply. Pull-to-refresh and an OrganizationRankEvent
 * of type "rank" both clear the list and request it again. onDestroyView unbinds the views and
 * unregisters from EventBus.
 */
package com.mellevel.bipolite.fragment.organization_setting;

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
import com.mellevel.bipolite.activity.organization_setting.RankActivity;
import com.mellevel.bipolite.activity.organization_setting.RankDetailActivity;
import com.mellevel.bipolite.adapter.organization_setting.RankAdapter;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.event.organization_setting.OrganizationRankEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankFragment extends BasicFragment implements OnRefreshListener {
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * Backing list owned here and handed to RankAdapter; it is changed in place and never
     * replaced, so the adapter keeps seeing it.
     */
    private List<RankListEntity> mList = new ArrayList<>();
    private RankAdapter mAdapter;
    private RankActivity mContext;
    private ViewHolderFooter viewHolderFooter;
    private ViewHolderHeader viewHolderHeader;
    /**
     * Created once in initHttpRequest and reused by the refresh and event requests, so every reply
     * goes through the same onNext.
     */
    private PageDataSubscriberOnNext<List<RankListEntity>> subscriber;
    private String companyId;

    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (RankActivity) getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        // initToolbar runs first because it reads companyId, which initHttpRequest sends;
        // initAdapter creates the header and footer holders that onNext writes to.
        initToolbar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * 网络请求
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<RankListEntity>>() {
            @Override
            public void onNext(List<RankListEntity> rankListEntities) {
                // After onDestroyView the bound views are nulled, so a reply arriving then is
                // dropped.
                if (refreshLayout == null) {
                    return;
                }
                mList.clear();
                mList.addAll(rankListEntities);
                // An empty reply shows the footer's empty text and the header subtitle; any rows
                // hide both.
                if (mList != null && mList.size() > 0) {
                    viewHolderFooter.tvEmptyData.setVisibility(View.GONE);
                    viewHolderHeader.tvAllSubTitle.setVisibility(View.GONE);
                } else {
                    viewHolderFooter.tvEmptyData.setVisibility(View.VISIBLE);
                    viewHolderHeader.tvAllSubTitle.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // Stops the pull-to-refresh animation started by onRefresh.
                refreshLayout.finishRefresh();
            }
        };
        // The first load wraps the subscriber in ServiceProgressSubscriber with the activity;
        // later loads use ProgressSubscriber.
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getRankList(new ServiceProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Company id read from the app's ACache under "company_id"; it is sent with every rank
        // request and used as itemId when adding.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    /**
     * 初始化view
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off, so only pull-to-refresh reloads the list.
        refreshLayout.setEnableLoadMore(false);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new RankAdapter(mList);
        // A click on a row opens the detail screen in edit mode with that row's id.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RankListEntity entity = (RankListEntity) adapter.getItem(position);
                initIntent("edit", entity.getId());
            }
        });
        // Header and footer are added before the adapter is set; their holders are kept so onNext
        // can toggle the empty texts.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 设置头部view
     */
    private View getHeaderView() {
        // Passing the RecyclerView's parent with attach set to false gives the header layout
        // params without attaching it there.
        View headerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_title_organization_setting, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("0R4PV5"));
        viewHolderHeader.tvAllSubTitle.setText(SAKIUtils.getLocalLanguage("8MDLHD"));
        return headerView;
    }

    /**
     * 设置底部view
     */
    private View getFooterView() {
        View footerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.organziation_setting_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footerView);
        viewHolderFooter.tvEmptyData.setText(SAKIUtils.getLocalLanguage("L04JM1"));
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding passes the company id as itemId, while editing passes a rank id.
                initIntent("add", companyId);
            }
        });
        return footerView;
    }


    /**
     * Opens RankDetailActivity with "type" ("add" or "edit") and "itemId" extras, started from the
     * host activity.
     */
    private void initIntent(String type, String itemId) {
        Intent intent = new Intent();
        intent.setClass(mContext, RankDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("itemId", itemId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what makes the null check in onNext skip late replies.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     */
    @Subscribe
    public void onRefreshData(OrganizationRankEvent event) {
        // Only "rank" events reload. A null type throws NullPointerException. The list is cleared
        // now, and the adapter is notified right away so it stays in step with the list.
        if (event.getType().equals("rank")) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getRankList(new ProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);
        }
    }

    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // The toolbar back icon closes the host activity, not just this fragment.
        mContext.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Rows are cleared and the adapter notified before the request, so old ranks are gone
        // while the reload runs; onNext refills mList and ends the refresh.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getRankList(new ProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);
    }

    /**
     * Holds the header title and the subtitle that is shown only when the list is empty.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;
        @BindView(R.id.tv_all_subtitle)
        TextView tvAllSubTitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the empty-data text and the add label whose click opens the detail screen in add mode.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.common_empty_data_tv)
        TextView tvEmptyData;
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
