/*
 * Lets the user pick cost centers from a list fetched over HTTP for the company id stored in
 * ACache. Preselected names arrive as a JSON string array in the "choose" argument and seed
 * chooseList. That list is then kept in step with row taps, and on each fetch every row's check
 * flag is rebuilt from it. onCreateView runs initView, initAdapter and initHttpRequest in order:
 * parsing and companyId must be ready before the request, and mAdapter must exist before onNext
 * refreshes it. Confirm posts chooseList as JSON in a CostCenterEvent and finishes the activity;
 * cancel just finishes it.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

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
import com.mellevel.bipolite.activity.personal.CostCenterListActivity;
import com.mellevel.bipolite.adapter.organization_setting.CostCenterListAdapter;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.event.organization_setting.CostCenterEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CostCenterListFragment extends BasicFragment {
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
    Unbinder unbinder;
    private CostCenterListAdapter mAdapter;


    private CostCenterListActivity mContext;
    private PageDataSubscriberOnNext<List<RankListEntity>> subscriber;

    /**
     * The adapter holds this same list, so onNext refills it in place instead of replacing it.
     */
    private List<RankListEntity> mList = new ArrayList<>();
    private String choose;
    /**
     * Selected names in selection order. Names from the argument stay here even if the fetched
     * list has no matching row.
     */
    private List<String> chooseList = new ArrayList<>();
    private String companyId;
    private ViewHolderHeader viewHolderHeader;

    public static CostCenterListFragment newInstance(String choose) {
        Bundle bundle = new Bundle();
        bundle.putString("choose", choose);
        CostCenterListFragment fragment = new CostCenterListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (CostCenterListActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.choose = bundle.getString("choose");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_cost_center_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initAdapter() {
        mAdapter = new CostCenterListAdapter(mList);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                RankListEntity item = (RankListEntity) baseQuickAdapter.getItem(i);
                // Toggles the row: checking appends its name, and unchecking removes every
                // occurrence of the name.
                if (!item.isCheck()) {
                    item.setCheck(true);
                    chooseList.add(item.getName());
                } else {
                    item.setCheck(false);
                    // The loop runs backwards so a removal does not shift entries yet to be
                    // checked. For [X, Y, X] with X unchecked, two removals leave [Y].
                    for (int j = chooseList.size() - 1; j >= 0; j--) {
                        if (chooseList.get(j).equals(item.getName())) {
                            chooseList.remove(chooseList.get(j));
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // The header is added before the adapter is attached to the RecyclerView.
        mAdapter.addHeaderView(getHeaderView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // The RecyclerView's parent is passed only for layout params; the header is not attached
        // here because the adapter adds it.
        View headView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_title_organization_setting, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("9AGSNA"));
        viewHolderHeader.tvAllSubTitle.setVisibility(View.VISIBLE);
        viewHolderHeader.tvAllSubTitle.setText(SAKIUtils.getLocalLanguage("FB9LPE"));
        return headView;
    }

    /**
     * Holds the header's two text views, bound by ButterKnife in the constructor.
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

    private void initView() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        Gson gson = new Gson();
        // The argument is parsed as a JSON array of strings. For example, ["A","B"] adds A then B,
        // and duplicates are kept.
        if (choose != null) {
            // This local shadows the field, so this.choose is needed to read the raw JSON string.
            List<String> choose = gson.fromJson(this.choose, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < choose.size(); i++) {
                chooseList.add(choose.get(i));
            }
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<RankListEntity>>() {
            @Override
            public void onNext(List<RankListEntity> rankListEntityList) {
                // Clearing and refilling keeps the list instance the adapter holds.
                mList.clear();
                mList.addAll(rankListEntityList);
                // Each row is first unchecked, then checked if its name appears in chooseList.
                // With chooseList [B], rows A, B, C end up unchecked, checked, unchecked.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                    for (int j = 0; j < chooseList.size(); j++) {
                        if (mList.get(i).getName().equals(chooseList.get(j))) {
                            mList.get(i).setCheck(true);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        // The request is sent with companyId, and its results reach the subscriber's onNext above.
        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCostList(new ServiceProgressSubscriber<List<RankListEntity>>(subscriber, mContext), companyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                // Serialized with Gson in the same JSON array form as the "choose" argument. For
                // example, [A] becomes ["A"].
                EventBus.getDefault().post(new CostCenterEvent(new Gson().toJson(chooseList)));
                mContext.finish();
                break;
        }

    }
}
