/*
 * Lists the attendance groups for the cached company and employee, checks the group whose id was
 * passed in, and reports the group the user taps. onCreateView binds the views, sets up the
 * toolbar, reads the cached ids, builds the adapter over the shared attendanceList and only then
 * sends the request. The request's callback refills that list in place and refreshes the adapter.
 * Tapping a row posts a GuideEmployeeAttendanceEvent and finishes the host activity, while tapping
 * a row's edit view opens AttendancePreviewActivity for that group.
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
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeChooseActivity;
import com.mellevel.bipolite.activity.guide.leave.AttendancePreviewActivity;
import com.mellevel.bipolite.adapter.GuideEmployeeAdapter;
import com.mellevel.bipolite.event.GuideEmployeeAttendanceEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendenceGroupEntity;
import com.mellevel.data.entity.attendence.LeaveGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideEmployeeAttendanceFragment extends BaseChildFragment {
    private GuideEmployeeChooseActivity mContext;
    private ViewHolderHeader viewHolderHeader;
    private GuideEmployeeAdapter mAdapter;
    /**
     * Read from ACache in initView and sent with the attendance-group request, so initView has to
     * run before initHttpRequest.
     */
    private String companyId;
    private String employeeId;
    /**
     * Group to show as checked; onCreate sets it from the arguments, and it stays null without
     * arguments, so no row starts checked.
     */
    private String attendanceId;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place instead of
     * being reassigned; a new list would not reach the adapter.
     */
    private List<AttendenceGroupEntity> attendanceList = new ArrayList<>();
    public static final String ATTENDANCE_ID = "attendance_id";
    private PageDataSubscriberOnNext<List<AttendenceGroupEntity>> attendanceSubscriber;
    private PageDataSubscriberOnNext<List<LeaveGroupListEntity>> leaveGroupSubscriber;

    /**
     * Stores the preselected id under ATTENDANCE_ID in the arguments, where onCreate reads it
     * back, also after the system recreates the fragment.
     */
    public static GuideEmployeeAttendanceFragment newInstance(String attendanceId) {
        Bundle args = new Bundle();
        args.putString(ATTENDANCE_ID, attendanceId);
        GuideEmployeeAttendanceFragment fragment = new GuideEmployeeAttendanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            attendanceId = bundle.getString(ATTENDANCE_ID);
        }
        // mContext is used later as the layout-manager context, the request subscriber's context,
        // and the activity that is finished or that starts the preview screen.
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuideEmployeeChooseActivity) getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_guide_employee_choose, container, false);
        // Binding comes first because every init step below uses the bound toolbar and
        // RecyclerView fields; onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        initToolBar();
        initView();
        initAdapter();
        // The request goes last because its callback calls mAdapter.notifyDataSetChanged, and the
        // request sends the ids that initView reads.
        initHttpRequest();
        return rootView;
    }
    /**
     * 方法描述：初始化网络请求**/
    private void initHttpRequest() {
        // Refills the list and recomputes the check flags: each entry is unchecked, then any entry
        // whose non-empty id equals attendanceId is checked. Example: with ids A, B, C and
        // attendanceId B, only B ends up checked; an empty or null attendanceId leaves every entry
        // unchecked.
        attendanceSubscriber = new PageDataSubscriberOnNext<List<AttendenceGroupEntity>>() {
            @Override
            public void onNext(List<AttendenceGroupEntity> attendenceGroupEntities) {
                attendanceList.clear();
                attendanceList.addAll(attendenceGroupEntities);
                if (attendanceList.size()>0){
                    for (int i = 0; i < attendanceList.size(); i++) {
                        attendanceList.get(i).setCheck(false);
                        String id = attendanceList.get(i).getId();
                        if (!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(attendanceId)){
                            if (id.equals(attendanceId)){
                                attendanceList.get(i).setCheck(true);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                getAttendenceGroup(new ProgressSubscriber(attendanceSubscriber,mContext),companyId,employeeId);
    }

    private void initAdapter() {
        mAdapter = new GuideEmployeeAdapter(attendanceList);
        //设置动画效果
        mAdapter.openLoadAnimation();
        //添加条目点击事件
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped entry the only checked one and refreshes the list. It then
                // posts the entry's id and name tagged "attendance", which tells this choice apart
                // from the claim-group picker's "claimGroup" events, and closes the host activity.
                AttendenceGroupEntity entity = mAdapter.getItem(position);
                if (attendanceList.size()>0){
                    for (int i = 0; i < attendanceList.size(); i++) {
                        attendanceList.get(i).setCheck(false);
                    }
                    entity.setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new GuideEmployeeAttendanceEvent("attendance",entity.getId(),entity.getName()));
                mContext.finish();
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit view inside a row is handled; other child clicks do nothing.
                int id = view.getId();
                if (id==com.mellevel.bipolite.R.id.overtime_rule_tv_edit){
                    // Without network the preview screen is not opened, and a message looked up by
                    // a localized-string key is shown instead.
                    if (!MyApp.getApp().getNetworkStatus()) {
                        ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    }
                    /** 编辑 */
                    AttendenceGroupEntity entity = mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.setClass(mContext,AttendancePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("attendanceId",entity.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        View headerView = getHeaderView();
        mAdapter.setHeaderView(headerView);
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // Inflated with the RecyclerView's parent only for layout parameters and not attached
        // (false); setHeaderView then places it in the list. The title comes from a
        // localized-string key.
        View headerView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("TQAXFL"));
        return headerView;
    }

    private void initView() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initToolBar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
    }
    /**
     * Binding in the constructor fills tvAllTitle, so getHeaderView can set the title right after
     * creating the holder.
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
        // Unbinding nulls the bound view fields so the fragment no longer holds the destroyed view
        // hierarchy; a second unbind on the same binding throws.
        unbinder.unbind();
    }
    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
