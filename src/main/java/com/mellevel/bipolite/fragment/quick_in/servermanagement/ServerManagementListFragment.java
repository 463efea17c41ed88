/*
 * Shows the company's server management entries in a RecyclerView under a localized header, and
 * routes a tapped entry either to the detail screen or, when online, to the share screen.
 * onCreateView binds the views, then sets up the toolbar (which reads the company id from the
 * cache), the list and the adapter, and finally requests the list over HTTP with that id. The
 * response is copied into mList, the list given to the adapter, and the adapter is told to redraw.
 * The toolbar back icon finishes the host activity, and onDestroyView releases the bound views.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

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
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementDetailActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementShareActivity;
import com.mellevel.bipolite.adapter.ServerManagementAdapter;
import com.mellevel.bipolite.entity.ServerManagementEntity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 服务器管理
 */

public class ServerManagementListFragment extends BasicFragment {
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.attendence_recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    /**
     * Read from the cache in initToolbar and sent with the list request, so initToolbar must run
     * before initHttpRequest.
     */
    private String companyId;
    private ViewHolderHeader viewHolderHeader;
    private ServerManagementListActivity mContext;
    /**
     * The same list object handed to the adapter's constructor; it is only cleared and refilled,
     * never reassigned.
     */
    private List<ServerManagementEntity> mList = new ArrayList<>();
    private PageDataSubscriberOnNext<List<ServerManagementEntity>> subscriber;
    private ServerManagementAdapter mAdapter;

    /**
     * The arguments bundle is empty; this screen takes no parameters.
     */
    public static ServerManagementListFragment newInstance() {
        Bundle args = new Bundle();
        ServerManagementListFragment fragment = new ServerManagementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host extends BaseActivity; when it does, it is cast to
        // the list activity, which later supplies the layout manager's context and starts the next
        // screens.
        if (getActivity() instanceof BaseActivity)
            mContext = (ServerManagementListActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_server_management_list, container, false);
        // Binding must come first, because every init step below reads the bound views.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        initAdapter();
        // Runs last because onNext calls mAdapter, which initAdapter creates.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<ServerManagementEntity>>() {
            @Override
            public void onNext(List<ServerManagementEntity> serverManagementEntities) {
                // Each response replaces the whole list: an old list of 5 entries and a response
                // of 3 leave exactly 3.
                mList.clear();
                mList.addAll(serverManagementEntities);
                mAdapter.notifyDataSetChanged();
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getServerManagementList(new ProgressSubscriber<List<ServerManagementEntity>>(subscriber, MyApp.getApp()), companyId);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new ServerManagementAdapter(mList);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServerManagementEntity serverManagementEntity = (ServerManagementEntity) adapter.getItem(position);
                // Entries with the switch on open the detail screen at once; for the others the
                // network is checked first, and when offline a localized toast is shown instead of
                // opening the share screen.
                if (serverManagementEntity.isServerSwitch()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ServerManagementDetailActivity.class);
                    mContext.startActivity(intent);
                } else {
                    if (!MyApp.getApp().getNetworkStatus()) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, ServerManagementShareActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        mAdapter.addHeaderView(getHeaderView());
        mRecyclerview.setAdapter(mAdapter);

    }

    /**
     * 设置HEADER
     */
    private View getHeaderView() {
        // The RecyclerView's parent is passed only so the inflated root gets layout params;
        // attachToRoot is false because the adapter places the header itself.
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(view);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("SLHON1"));
        return view;
    }

    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(View view) {
            // ButterKnife fills tvAllTitle through
            // ServerManagementListFragment$ViewHolderHeader_ViewBinding; no unbinder is kept for
            // the header.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 初始化Toolbar
     **/
    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // Bound to the toolbar back icon; closes the whole host activity, not just this fragment.
        mContext.finish();
    }
}
