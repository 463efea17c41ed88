/*
 * Shows the company's administrators in a RecyclerView, with a header of two titles and a footer
 * holding an empty-list tip and an add button. onCreateView binds views, registers for events,
 * sets up the toolbar and list, then requests the admin list; each response refills mList in
 * place, toggles the tip and redraws. Tapping a row opens the permission editor for that employee,
 * the footer button opens manager selection, and the toolbar title opens the transfer screen. A
 * ChoosePermissionEvent of type new, edit or delete repeats the same request with the stored
 * subscriber and companyId.
 */
package com.mellevel.bipolite.fragment.permission;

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
import com.mellevel.bipolite.activity.permission.ChooseManagerActivity;
import com.mellevel.bipolite.activity.permission.ChoosePermissionActivity;
import com.mellevel.bipolite.activity.permission.PermissionManageActivity;
import com.mellevel.bipolite.activity.permission.TransferManagerActivity;
import com.mellevel.bipolite.adapter.permission.PermissionManagerAdapter;
import com.mellevel.bipolite.event.ChoosePermissionEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.permission.AdminListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PermissionManageFragment extends BasicFragment {

    /**
     * Host activity, set in onCreate; used as context for inflating, starting screens and the
     * request's progress subscriber.
     */
    private PermissionManageActivity mContext;
    private PermissionManagerAdapter mAdapter;
    Unbinder unbinder;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Built once in initHttpRequest and reused by refreshData, so every response goes through the
     * same onNext.
     */
    private PageDataSubscriberOnNext<List<AdminListEntity>> subscriber;
    /**
     * Passed to the adapter in initAdapter; onNext clears and refills this same list and then
     * calls notifyDataSetChanged.
     */
    private List<AdminListEntity> mList = new ArrayList<>();
    /**
     * Read from the cache in initView and sent with every admin list request, including refreshes.
     */
    private String companyId;
    private ViewHolderHeader viewHolderHeader;
    /**
     * Created in getFooterView; onNext uses its tip view to show or hide the empty-list message.
     */
    private ViewHolderFooter viewHolderFooter;

    public static PermissionManageFragment newInstance() {
        Bundle args = new Bundle();
        PermissionManageFragment fragment = new PermissionManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        if (getActivity() instanceof BaseActivity) {
            mContext = (PermissionManageActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_permission_manage, container, false);
        // Binding must come first, because initView and initAdapter use the toolbar views and
        // mRecyclerview set here.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshData runs only while this
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        // Order matters: initView sets companyId before the request sends it, and initAdapter
        // creates mAdapter and viewHolderFooter, which onNext writes to.
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<AdminListEntity>>() {
            @Override
            public void onNext(List<AdminListEntity> o) {
                mList.clear();
                mList.addAll(o);
                // Example: a reply with 3 admins leaves mList holding those 3 and hides the tip;
                // an empty reply leaves mList empty and shows the tip.
                if (mList != null && mList.size() > 0) {
                    viewHolderFooter.attendanceTvTips.setVisibility(View.GONE);
                } else {
                    viewHolderFooter.attendanceTvTips.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAdminList(new ServiceProgressSubscriber(subscriber, mContext),companyId);
    }

    private void initView() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // Toolbar texts come from SAKIUtils.getLocalLanguage keyed by short codes, as do the
        // header and footer texts below.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("JB5ECU"));
        ACache aCache = ACache.get(MyApp.getApp());
        companyId = aCache.getAsString("company_id");
        // Fixed size tells the RecyclerView that its own size does not change with the adapter's
        // contents.
        mRecyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initAdapter() {
        mAdapter = new PermissionManagerAdapter(mList);
        // Each row tap opens ChoosePermissionActivity in edit mode, carrying that row's employee
        // id and name.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdminListEntity adminListEntity = (AdminListEntity) adapter.getItem(position);
                String employeeId = adminListEntity.getEmployeeId();
                Intent intent = new Intent();
                intent.setClass(mContext,ChoosePermissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("employeeId",employeeId);
                bundle.putString("employeeName",adminListEntity.getEmployeeName());
                bundle.putString("type","edit");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Header and footer are attached before setAdapter; this also creates viewHolderFooter
        // before any response can reach onNext.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 获取RecyclerView头部View
     */
    private View getHeaderView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without adding the view there; the adapter places it.
        View headerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_permission_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("7C8P4R"));
        viewHolderHeader.tvAllSubtitle.setText(SAKIUtils.getLocalLanguage("ICEZM1"));
        return headerView;
    }

    /**
     * 获取RecyclerView底部View
     */
    private View getFooterView() {
        View footerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.permission_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footerView);
        viewHolderFooter.attendanceTvTips.setText(SAKIUtils.getLocalLanguage("O7XD3C"));
        // The label is the localized text prefixed with "+ ".
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("CHOKHH"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext,ChooseManagerActivity.class);
                Bundle bundle = new Bundle();
                // The type new marks an addition, unlike the edit type used for row taps.
                bundle.putString("type","new");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return footerView;
    }

    @Subscribe
    public void refreshData(ChoosePermissionEvent event){
        // Only new, edit and delete trigger a reload; any other type is ignored. The reload sends
        // the same request into the stored subscriber.
        switch (event.getType()){
            case "new":
            case "edit":
            case "delete":
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAdminList(new ServiceProgressSubscriber(subscriber, mContext),companyId);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; the unregister call matches the register call
        // made there.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holder for the header's title and subtitle, bound once when getHeaderView inflates the
     * header.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;
        @BindView(R.id.tv_all_subtitle)
        TextView tvAllSubtitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the footer's tip and add views, bound once when getFooterView inflates the
     * footer.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendance_tv_tips)
        TextView attendanceTvTips;
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Cancel closes the host activity; the title opens TransferManagerActivity with type
     * permission and every other extra set to an empty string.
     */
    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                Intent intent = new Intent();
                intent.setClass(mContext, TransferManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "permission");
                bundle.putString("departmentId", "");
                bundle.putString("lastWorkDate", "");
                bundle.putString("reason", "");
                bundle.putString("attachment", "");
                bundle.putString("approvalList", "");
                bundle.putString("ccList", "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }
}
