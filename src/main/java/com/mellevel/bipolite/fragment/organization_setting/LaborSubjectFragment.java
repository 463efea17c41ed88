/*
 * Shows a pull-to-refresh list of labor entries for the company id read from the local cache, with
 * a header and footer whose texts come from language keys. onCreateView binds the views, registers
 * for EventBus, and then sets up the toolbar, adapter, refresh layout and first load, in that
 * order: companyId is read before the request uses it, and the header and footer holders exist
 * before the subscriber touches them. The first load, each pull-to-refresh and each "labor"
 * OrganizationRankEvent all feed one shared subscriber, which replaces the list and toggles the
 * empty-state texts. Tapping a row or the footer's add text opens LaborDetailActivity in edit or
 * add mode.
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
import com.mellevel.bipolite.activity.organization_setting.LaborDetailActivity;
import com.mellevel.bipolite.activity.organization_setting.LaborSubjectActivity;
import com.mellevel.bipolite.adapter.organization_setting.LaborSubjectAdapter;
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

public class LaborSubjectFragment extends BasicFragment implements OnRefreshListener {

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

  private LaborSubjectAdapter mAdapter;
  /**
   * Backing list handed to the adapter, so every change must be followed by notifyDataSetChanged.
   */
  private List<RankListEntity> mList = new ArrayList<>();

  private ViewHolderHeader viewHolderHeader;
  private ViewHolderFooter viewHolderFooter;
  Unbinder unbinder;
  /**
   * Host activity, used to inflate the header and footer, to own the progress subscribers and to
   * start the detail screen.
   */
  private LaborSubjectActivity mContext;
  /**
   * Built once in initHttpRequest and reused by every later reload.
   */
  private PageDataSubscriberOnNext<List<RankListEntity>> subscriber;
  /**
   * Cached company id; it is sent with each list request and passed as itemId when adding.
   */
  private String companyId;

  public static LaborSubjectFragment newInstance() {
    Bundle args = new Bundle();
    LaborSubjectFragment fragment = new LaborSubjectFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast is attempted only when the host is a BaseActivity.
    if (getActivity() instanceof BaseActivity) {
      mContext = (LaborSubjectActivity) getActivity();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_rank, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Needed for the @Subscribe onRefresh below to receive events; onDestroyView unregisters.
    EventBus.getDefault().register(this);
    initToolbar();
    initAdapter();
    initView();
    // Runs last because the subscriber reads the header and footer holders built in initAdapter
    // and the companyId set in initToolbar.
    initHttpRequest();
    return view;
  }

  private void initHttpRequest() {
    /**初始化请求监听者**/
    subscriber = new PageDataSubscriberOnNext<List<RankListEntity>>() {
      @Override
      public void onNext(List<RankListEntity> list) {
        // unbind nulls refreshLayout in onDestroyView, so a response arriving after the view is
        // gone is dropped here.
        if (refreshLayout == null) {
          return;
        }
        mList.clear();
        mList.addAll(list);
        // For example, an empty response shows both the footer's empty text and the header
        // subtitle, while three entries hide both.
        if (mList != null && mList.size() > 0) {
          viewHolderFooter.tvEmptyData.setVisibility(View.GONE);
          viewHolderHeader.tvAllSubTitle.setVisibility(View.GONE);
        } else {
          viewHolderFooter.tvEmptyData.setVisibility(View.VISIBLE);
          viewHolderHeader.tvAllSubTitle.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // Stops the pull indicator whether the list was refreshed or first loaded.
        refreshLayout.finishRefresh();
      }
    };
    // The first load wraps the shared subscriber in ServiceProgressSubscriber, while later reloads
    // wrap it in ProgressSubscriber.
    OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
      .getLaborList(new ServiceProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);
  }

  private void initToolbar() {
    toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
    toolbarRightTitle.setVisibility(View.GONE);
    companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
  }

  private void initView() {
    refreshLayout.setOnRefreshListener(this);
    // With load-more off, the whole list arrives in one request and only a pull reloads it.
    refreshLayout.setEnableLoadMore(false);
    mRecyclerview.setHasFixedSize(true);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  private void initAdapter() {
    mAdapter = new LaborSubjectAdapter(mList);
    // The clicked row's entity id opens the detail screen in "edit" mode.
    mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankListEntity entity = (RankListEntity) adapter.getItem(position);
        initIntent("edit", entity.getId());
      }
    });
    // Header and footer belong to the adapter, so they scroll with the rows and stay in place when
    // the list is empty.
    mAdapter.addHeaderView(getHeaderView());
    mAdapter.addFooterView(getFooterView());
    mRecyclerview.setAdapter(mAdapter);
  }


  private View getHeaderView() {
    View header = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_title_organization_setting,
      (ViewGroup) mRecyclerview.getParent(), false);
    viewHolderHeader = new ViewHolderHeader(header);
    viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("OLEE7C"));
    viewHolderHeader.tvAllSubTitle.setText(SAKIUtils.getLocalLanguage("SRQOT1"));
    return header;
  }

  private View getFooterView() {
    View footer = LayoutInflater.from(mContext)
      .inflate(com.mellevel.bipolite.R.layout.organziation_setting_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
    viewHolderFooter = new ViewHolderFooter(footer);
    viewHolderFooter.tvEmptyData.setText(SAKIUtils.getLocalLanguage("T2EOKR"));
    viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
    viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Add mode passes the company id as itemId, since no entry exists yet.
        initIntent("add", companyId);
      }
    });

    return footer;
  }

  /**
   * Sends the mode ("add" or "edit") and the id to LaborDetailActivity as extras "type" and
   * "itemId".
   */
  private void initIntent(String type, String itemId) {
    Intent intent = new Intent();
    intent.setClass(mContext, LaborDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    bundle.putString("itemId", itemId);
    intent.putExtras(bundle);
    mContext.startActivity(intent);
  }


  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Clearing before the request removes stale rows while the new list loads.
    mList.clear();
    mAdapter.notifyDataSetChanged();
    OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
      .getLaborList(new ProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);

  }

  /**
   * Bound to its own inflated footer view; the id-to-field mapping sits in its ViewBinding class.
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

  static class ViewHolderHeader {
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_all_subtitle)
    TextView tvAllSubTitle;

    ViewHolderHeader(View view) {
      ButterKnife.bind(this, view);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields, which is what the null check in the subscriber relies on.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onRefresh(OrganizationRankEvent event) {
    // Only "labor" events reload this list; other types are ignored.
    if (event.getType().equals("labor")) {
      mList.clear();
      mAdapter.notifyDataSetChanged();
      OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
        .getLaborList(new ProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);
    }
  }

  @OnClick(R.id.toolbar_iv_cancel)
  public void onViewClicked() {
    // The toolbar back icon closes the whole host activity, not just this fragment.
    mContext.finish();
  }
}
