/*
 * Lists a company's cost-center entries with pull-to-refresh, a header with a title and subtitle,
 * and a footer with an empty-data message and an add button. The company id is read from ACache,
 * and a request loads the entries. One shared subscriber refills mList, shows or hides the header
 * subtitle and footer message according to whether the list is empty, and ends the refresh
 * animation. A reload runs on pull-to-refresh and on an OrganizationRankEvent of type "cost".
 * onCreateView runs initToolbar, initAdapter and initView before initHttpRequest, because the
 * request needs companyId and the response touches the adapter and view holders.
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
import com.mellevel.bipolite.activity.organization_setting.CostCenterActivity;
import com.mellevel.bipolite.activity.organization_setting.CostDetailActivity;
import com.mellevel.bipolite.adapter.organization_setting.CostCenterAdapter;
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

public class CostCenterFragment extends BasicFragment implements OnRefreshListener {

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
    private ViewHolderFooter viewHolderFooter;
    private ViewHolderHeader viewHolderHeader;
    /**
     * Holds the header's title and subtitle views, bound by ButterKnife in the constructor.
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
     * Holds the footer's empty-data message and the add button; both are filled in and wired up in
     * getFooterView.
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
    /*******************各种初始化********************/
    private CostCenterActivity mContext;
    /**
     * This list is shared with CostCenterAdapter and always refilled in place, so the adapter and
     * this fragment read the same instance.
     */
    private List<RankListEntity> mList = new ArrayList<>();
    private CostCenterAdapter mAdapter;
    private String companyId;


    /**
     * One subscriber serves the first load and both reload paths, so every response goes through
     * the same onNext.
     */
    private PageDataSubscriberOnNext<List<RankListEntity>> subscriber;

    /*******************生命周期********************/
    public static CostCenterFragment newInstance() {
        Bundle args = new Bundle();
        CostCenterFragment fragment = new CostCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the Context used to inflate the header and footer, to start
        // CostDetailActivity, and to finish on back; it is set only when the host is a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (CostCenterActivity) getActivity();
        }
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initToolbar();
        initAdapter();
        initView();
        initHttpRequest();
        return view;
    }

    @Subscribe
    public void onRefresh(OrganizationRankEvent event) {
        if (event.getType().equals("cost")) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCostList(
                    new ProgressSubscriber<List<RankListEntity>>(subscriber, mContext),
                    companyId);
        }
    }

    /**
     * Pull-to-refresh empties the list and refetches. The refresh indicator stops only when onNext
     * reaches finishRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCostList(
                new ProgressSubscriber<List<RankListEntity>>(subscriber, mContext),
                companyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /*******************各种方法抽取********************/
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<RankListEntity>>() {

            @Override
            public void onNext(List<RankListEntity> data) {
                // refreshLayout becomes null once onDestroyView has unbound the views, so a
                // response arriving after that is dropped before any view is touched.
                if (refreshLayout == null) {
                    return;
                }
                mList.clear();
                mList.addAll(data);
                // Example: three entries hide both the footer message and the header subtitle,
                // while zero entries show both.
                if (mList != null && mList.size() > 0) {
                    viewHolderFooter.tvEmptyData.setVisibility(View.GONE);
                    viewHolderHeader.tvAllSubTitle.setVisibility(View.GONE);
                } else {
                    viewHolderFooter.tvEmptyData.setVisibility(View.VISIBLE);
                    viewHolderHeader.tvAllSubTitle.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        };
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCostList(
                new ServiceProgressSubscriber<List<RankListEntity>>(subscriber, mContext),
                companyId);
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // companyId is read here so it is set before initHttpRequest and the reloads send it.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; each response replaces the whole list, so no paging
        // takes place.
        refreshLayout.setEnableLoadMore(false);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initAdapter() {
        mAdapter = new CostCenterAdapter(mList);
        // Tapping an entry opens the detail screen in edit mode with that entry's id.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RankListEntity item = (RankListEntity) adapter.getItem(position);
                initIntent("edit", item.getId());
            }
        });
        // These calls also create viewHolderHeader and viewHolderFooter, which onNext updates, so
        // they must run before any response arrives.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // The header and footer are inflated against the RecyclerView's parent for layout params
        // and are not attached, so the adapter can place them.
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_title_organization_setting, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(view);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("9AGSNA"));
        viewHolderHeader.tvAllSubTitle.setText(SAKIUtils.getLocalLanguage("JIZEBP"));
        return view;
    }

    private View getFooterView() {
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.organziation_setting_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(view);
        viewHolderFooter.tvEmptyData.setText(SAKIUtils.getLocalLanguage("C2Z6QX"));
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode passes companyId under "itemId", so the detail screen receives the
                // company id instead of an entry id.
                initIntent("add", companyId);
            }
        });
        return view;
    }

    /**
     * Sends the mode and the id to CostDetailActivity under the keys "type" and "itemId", starting
     * it from the host activity.
     */
    private void initIntent(String type, String id) {
        Intent intent = new Intent();
        intent.setClass(mContext, CostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("itemId", id);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * The back arrow finishes the host activity, which closes this screen.
     */
    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
