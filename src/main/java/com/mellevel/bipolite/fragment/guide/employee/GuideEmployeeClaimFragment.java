/*
 * Lists the claim groups for the cached company, checks the group whose id was passed in, and
 * reports the group the user taps. onCreateView binds the views, sets up the toolbar and list and
 * reads the cached company id, builds the adapter over the shared claimGroupList, then sends the
 * request. The request's callback refills that list in place and refreshes the adapter. Tapping a
 * row posts a GuideEmployeeAttendanceEvent tagged "claimGroup" and finishes the host activity.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeClaimActivity;
import com.mellevel.bipolite.adapter.GuideEmployeeClaimAdapter;
import com.mellevel.bipolite.event.GuideEmployeeAttendanceEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.ClaimGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideEmployeeClaimFragment extends BaseChildFragment {
    private GuideEmployeeClaimActivity mContext;
    private ViewHolderHeader viewHolderHeader;
    private GuideEmployeeClaimAdapter mAdapter;
    private String companyId;
    /**
     * Group to show as checked; onCreate sets it from the arguments, and it stays null without
     * arguments, so no row starts checked.
     */
    private String claimGroupId;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<ClaimGroupListEntity> claimGroupList = new ArrayList<>();
    public static final String CLAIM_GROUP_ID = "claim_group_id";
    private PageDataSubscriberOnNext<List<ClaimGroupListEntity>> claimGroupSubscriber;

    /**
     * Stores the preselected claim-group id in the arguments, where onCreate reads it back, also
     * after the system recreates the fragment.
     */
    public static GuideEmployeeClaimFragment newInstance(String claimGroupId) {
        Bundle args = new Bundle();
        args.putString(CLAIM_GROUP_ID, claimGroupId);
        GuideEmployeeClaimFragment fragment = new GuideEmployeeClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            claimGroupId = bundle.getString(CLAIM_GROUP_ID);
        }
        if (getActivity() instanceof BaseActivity) {
            // mContext is used later as the layout-manager context, the subscriber's context and
            // the activity to finish.
            mContext = (GuideEmployeeClaimActivity) getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_guide_employee_choose, container, false);
        // Binding comes first because initView and initAdapter use the bound fields. The order of
        // the calls below matters: the request needs companyId from initView, and its callback
        // needs mAdapter from initAdapter.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initAdapter();
        initHttpRequest();

        return rootView;
    }
    /**
     * 方法描述：初始化网络请求**/
    private void initHttpRequest() {
        // Refills the list and recomputes the flags: each entry is unchecked, then any entry whose
        // non-empty id equals claimGroupId is checked. Example: with ids X, Y and claimGroupId Y,
        // only Y is checked; with a null or empty claimGroupId, none is checked.
        claimGroupSubscriber = new PageDataSubscriberOnNext<List<ClaimGroupListEntity>>() {
            @Override
            public void onNext(List<ClaimGroupListEntity> claimGroupEntities) {
                claimGroupList.clear();
                claimGroupList.addAll(claimGroupEntities);
                if (claimGroupList.size()>0){
                    for (int i = 0; i < claimGroupList.size(); i++) {
                        claimGroupList.get(i).setCheck(false);
                        String id = claimGroupList.get(i).getId();
                        if (!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(claimGroupId)){
                            if (id.equals(claimGroupId)){
                                claimGroupList.get(i).setCheck(true);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        // The callback is wrapped in a ServiceProgressSubscriber with the host activity, and only
        // companyId is sent, with no employee id.
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                getClaimGroupList(new ServiceProgressSubscriber<List<ClaimGroupListEntity>>(claimGroupSubscriber,mContext),companyId);
    }

    private void initAdapter() {
        mAdapter = new GuideEmployeeClaimAdapter(claimGroupList);
        //设置动画效果
        mAdapter.openLoadAnimation();
        //添加条目点击事件
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped entry the only checked one and refreshes the list. It then
                // posts the entry's id and name with the tag "claimGroup" in a
                // GuideEmployeeAttendanceEvent and closes the host activity.
                ClaimGroupListEntity entity = mAdapter.getItem(position);
                if (claimGroupList.size()>0){
                    for (int i = 0; i < claimGroupList.size(); i++) {
                        claimGroupList.get(i).setCheck(false);
                    }
                    entity.setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new GuideEmployeeAttendanceEvent("claimGroup",entity.getId(),entity.getName()));
                mContext.finish();
            }
        });
        View headerView = getHeaderView();
        mAdapter.setHeaderView(headerView);
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // Inflated with the RecyclerView's parent for layout parameters and not attached;
        // setHeaderView puts it in the list. The title uses a localized-string key.
        View headerView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("Z85XJA"));
        return headerView;
    }

    private void initView() {
        // Toolbar setup happens here, before the cached company id is read and the RecyclerView is
        // configured.
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Binding in the constructor fills tvAllTitle before getHeaderView sets its text.
     */
    static class ViewHolderHeader{
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;
        ViewHolderHeader(View headerView) {
            ButterKnife.bind(this,headerView);
        }
    }
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields so the destroyed view hierarchy is not kept; a
        // second unbind on the same binding throws.
        unbinder.unbind();
    }
    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
