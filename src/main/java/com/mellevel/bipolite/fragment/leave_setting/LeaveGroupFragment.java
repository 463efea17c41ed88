/*
 * Shows the company's leave groups in a list, with a title header and an add link in the footer.
 * Tapping a row opens the settings screen for that group's id, and the footer opens the add
 * screen. onCreateView binds the views, registers with EventBus, reads the company id, builds the
 * adapter and then requests the list. A matching NotifyLeaveEvent clears the list and sends the
 * same request again through the stored subscriber. onDestroyView unbinds the views and
 * unregisters.
 */
package com.mellevel.bipolite.fragment.leave_setting;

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
import com.mellevel.bipolite.activity.leave.AddLeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.LeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.LeaveSettingActivity;
import com.mellevel.bipolite.adapter.LeaveGroupAdapter;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LeaveGroupFragment extends BaseChildFragment {

    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.attendence_recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;

    /**
     * The list the adapter shows. Each response is appended to it, so refresh must clear it first
     * or the rows would appear twice.
     */
    private List<LeaveGroupListEntity> mList = new ArrayList<>();

    private LeaveGroupAdapter mAdapter;
    /**
     * The host activity, used to start screens and to finish. It is set in onCreate and cleared in
     * onDestroy.
     */
    private LeaveGroupActivity mContext;
    private ViewHolderFooter viewHolderFooter;
    private ViewHolderHeader viewHolderHeader;
    private List<LeaveGroupListEntity> data;
    private String companyId;
    /**
     * Kept in a field so that refresh can reuse the same onNext handling for later requests.
     */
    private PageDataSubscriberOnNext<List<LeaveGroupListEntity>> subscriber;

    public static LeaveGroupFragment newInstance() {
        Bundle args = new Bundle();
        LeaveGroupFragment fragment = new LeaveGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveGroupActivity) getActivity();
        }
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_leave_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration happens once per view and is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // initToolbar must run before initHttpRequest because it sets companyId. initAdapter must
        // also come first, because onNext calls mAdapter.
        initToolbar();
        initAdapter();
        initView();
        initHttpRequest();
        return view;
    }
    private void initView() {
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    private void initAdapter() {
        // The adapter wraps mList itself, so changes to mList show up when the adapter is told to
        // refresh.
        mAdapter = new LeaveGroupAdapter(mList);
        //条目的点击事件
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's entity supplies the group id, which is passed to
                // LeaveSettingActivity under the key "groupId".
                LeaveGroupListEntity entity = (LeaveGroupListEntity) adapter.getItem(position);
                String groupId = entity.getLeaveGroupId();
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveSettingActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("groupId", groupId);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });
        //添加其他的view
        mAdapter.addHeaderView(getHeaderView());
        // The footer sits after the data rows, so the add link stays below the last leave group.
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }
    private View getHeaderView() {
        // Inflating against the RecyclerView's parent without attaching gives the header proper
        // layout params while leaving the adapter to place it.
        View header = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(header);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("O3Y2WG"));
        return header;
    }
    private View getFooterView() {
        View footer = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.attendance_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footer);
        // The label is the localized text prefixed with "+ ".
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("X6HGHC"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddLeaveGroupActivity.class);
                mContext.startActivity(intent);
            }
        });
        return footer;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<LeaveGroupListEntity>>() {

            @Override
            public void onNext(List<LeaveGroupListEntity> leaveGroupListEntities) {
                // The response is appended to mList rather than replacing it, so each earlier load
                // must have been cleared first.
                data = leaveGroupListEntities;
                mList.addAll(data);
                mAdapter.setNewData(mList);
            }
        };
        // The request is wrapped in a ProgressSubscriber tied to the activity. It is filtered by
        // the company id that initToolbar read.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveGroupList(new ProgressSubscriber<>(subscriber, _mActivity), companyId);
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // The company id comes from the cache under "company_id" and is reused by every later list
        // request.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and the fragment stops taking events, so no refresh can reach the
        // unbound views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(NotifyLeaveEvent event) {
        String type = event.getType();
        // Only the types "basic", "employee" and "basicInfo" trigger a reload; for example,
        // "basic" reloads the list, and any other type is ignored.
        if (type.equals("basic") || type.equals("employee") || type.equals("basicInfo")) {
            mAdapter.notifyDataSetChanged();
            // Emptying the list before the request means onNext's addAll leaves only the fresh
            // rows.
            mList.clear();
            AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveGroupList(new ProgressSubscriber<>(subscriber, _mActivity), companyId);
        }
    }

    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // The cancel icon closes the whole host activity, not just this fragment.
        mContext.finish();
    }

    /**
     * Holds the footer's add link; binding happens in the constructor, against the given footer
     * view.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header's title view, bound in the constructor from the given header view.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;
        ViewHolderHeader(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference once the fragment is destroyed.
        mContext = null;
    }
}
