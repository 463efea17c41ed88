/*
 * Shows the company's leave groups fetched from the server, marks the one whose id was passed in,
 * and hands the user's pick back through an event. onCreate reads the preselected id and the host
 * activity. onCreateView binds views, then initView reads the company id, initAdapter builds the
 * list, and initHttpRequest fetches data into it. Tapping a row checks it, posts a "leaveGroup"
 * event with the group's id and name on the default EventBus, and closes the host. Tapping the
 * edit view inside a row opens a preview of that group instead.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.content.Intent;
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
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeLeaveActivity;
import com.mellevel.bipolite.activity.leave.LeavePreviewActivity;
import com.mellevel.bipolite.adapter.GuideEmployeeLeaveAdapter;
import com.mellevel.bipolite.event.GuideEmployeeAttendanceEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideEmployeeLeaveFragment extends BaseChildFragment {
    /**
     * Argument key under which newInstance stores the preselected group id and onCreate reads it
     * back.
     */
    public static final String LEAVE_GROUP_ID = "leave_group_id";

    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    private PageDataSubscriberOnNext<List<LeaveGroupListEntity>> leaveGroupSubscriber;
    private String companyId;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    private GuideEmployeeLeaveActivity mContext;
    private GuideEmployeeLeaveAdapter mAdapter;
    /**
     * onNext clears and refills this same list rather than assigning a new one, then notifies
     * mAdapter, which was constructed with it.
     */
    private List<LeaveGroupListEntity> leaveGroupList = new ArrayList<>();
    private ViewHolderHeader viewHolderHeader;
    /**
     * Left null when the fragment has no arguments; in that case no row is ever marked checked on
     * load.
     */
    private String leaveGroupId;

    public static GuideEmployeeLeaveFragment newInstance(String leaveGroupId) {
        Bundle bundle = new Bundle();
        bundle.putString(LEAVE_GROUP_ID, leaveGroupId);
        GuideEmployeeLeaveFragment fragment = new GuideEmployeeLeaveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            leaveGroupId = arguments.getString(LEAVE_GROUP_ID);
        }
        // mContext is only assigned when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = ((GuideEmployeeLeaveActivity) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_guide_employee_choose, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Order matters here. initView sets companyId, which the request sends. initAdapter
        // creates mAdapter, which onNext calls notifyDataSetChanged on.
        initView();
        initAdapter();
        initHttpRequest();
        return inflate;
    }


    private void initHttpRequest() {
        // Every row is reset to unchecked before matching, so only the row whose non-empty id
        // equals leaveGroupId ends up checked. For example, ids "a" and "b" with leaveGroupId "b"
        // give false, true.
        leaveGroupSubscriber = new PageDataSubscriberOnNext<List<LeaveGroupListEntity>>() {
            @Override
            public void onNext(List<LeaveGroupListEntity> groupListEntities) {
                leaveGroupList.clear();
                leaveGroupList.addAll(groupListEntities);

                if (leaveGroupList.size() > 0) {
                    for (int i = 0; i < leaveGroupList.size(); i++) {
                        leaveGroupList.get(i).setCheck(false);
                        String id = leaveGroupList.get(i).getLeaveGroupId();
                        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(leaveGroupId) && id.equals(leaveGroupId)) {
                            leaveGroupList.get(i).setCheck(true);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        // The page subscriber is wrapped in a ServiceProgressSubscriber tied to mContext. The
        // request is scoped to the companyId read in initView.
        AmendDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getLeaveGroupList(new ServiceProgressSubscriber<>(leaveGroupSubscriber, mContext), companyId);
    }

    private void initAdapter() {
        mAdapter = new GuideEmployeeLeaveAdapter(leaveGroupList);
        mAdapter.openLoadAnimation();
        // Clears every check and then marks the tapped row, so at most one row is checked when the
        // adapter redraws.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                LeaveGroupListEntity itemEntity = mAdapter.getItem(position);
                if (leaveGroupList.size() > 0) {
                    for (int i = 0; i < leaveGroupList.size(); i++) {
                        leaveGroupList.get(i).setCheck(false);
                    }
                    itemEntity.setCheck(true);
                }

                mAdapter.notifyDataSetChanged();
                // The pick is posted before the host activity finishes, so the chosen id and name
                // go out as this screen closes.
                EventBus.getDefault().post(new GuideEmployeeAttendanceEvent("leaveGroup", itemEntity.getLeaveGroupId(), itemEntity.getName()));
                mContext.finish();
            }
        });
        // Only clicks on the edit view inside a row are acted on; other child views in the row
        // fall through with no effect.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.mellevel.bipolite.R.id.overtime_rule_tv_edit) {
                    // When the app reports no network, a localized toast is shown and the preview
                    // screen is not opened.
                    if (!MyApp.getApp().getNetworkStatus()) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    LeaveGroupListEntity itemEntity = mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.setClass(mContext, LeavePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The preview activity receives the tapped group's id under the "groupId"
                    // extra key.
                    bundle.putString("groupId", itemEntity.getLeaveGroupId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
        // The header is attached before the adapter is set on the RecyclerView, so it is in place
        // for the first layout.
        mAdapter.setHeaderView(getHeaderView());
        mRecyclerview.setAdapter(mAdapter);
    }


    private View getHeaderView() {
        // Passing the RecyclerView's parent with attachToRoot false gives the header proper layout
        // params while leaving its placement to the adapter.
        View headerView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("L0YKYV"));
        return headerView;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Read from the cache under "company_id" and used later as the scope of the leave group
        // request.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Holds the header's title view; its constructor binds the field through the generated
     * ViewHolderHeader binding class.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinder is only set in onCreateView, and a second unbind
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // The toolbar's back icon closes the whole host activity rather than just popping this
        // fragment.
        mContext.finish();
    }
}
