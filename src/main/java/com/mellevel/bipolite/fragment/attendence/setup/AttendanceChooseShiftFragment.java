/*
 * Shows the shifts of one attendance group for a single weekday and lets the user pick one, add a
 * new one or edit one. On view creation it binds views, registers on EventBus, reads employee and
 * company ids from the cache, builds the adapter with its footer, then requests the group setup
 * (for its type) and the shift list. When the list arrives it pre-checks the chosen shift and only
 * then requests the user's scheduling privileges, which set the footer's visibility and the
 * adapter's permission. Picking a shift finishes the host and posts a ChooseEvent; a
 * ShiftSettingEvent reloads everything.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceChooseShiftActivity;
import com.mellevel.bipolite.activity.attendance.setup.shift.ShiftSettingActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.ChooseShiftAdapter;
import com.mellevel.bipolite.entity.AttendancePrivilegeEntity;
import com.mellevel.bipolite.event.ChooseEvent;
import com.mellevel.bipolite.event.ShiftSettingEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendenceGroupSetEntity;
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述： 设置 班次选择
 */

public class AttendanceChooseShiftFragment extends BasicFragment implements View.OnClickListener{

    @BindView(R.id.choose_shift_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.attendance_shift_tv_title)
    TextView attendanceShiftTvTitle;
    @BindView(R.id.attendance_shift_tv_type)
    TextView attendanceShiftTvType;
    Unbinder unbinder;
    /**
     * Set only when the host is a BaseActivity, then cast to AttendanceChooseShiftActivity; used
     * as context for requests, progress subscribers and launches, and finished after a pick or
     * cancel.
     */
    private AttendanceChooseShiftActivity mContext;

    //初始的 shift data
    private List<ShiftPlanMondayEntity> mList;

    //班次 适配器
    private ChooseShiftAdapter mAdapter;

    /**
     * SHIFT_TYPE's value is the key "shift_plan_name"; the bundle sent to ShiftSettingActivity
     * uses literal strings equal to SHIFT_ID, TYPE, SHIFT_PLAN_ID and GROUP_ID.
     */
    public static final String SHIFT_PLAN_ID = "shift_plan_id";
    public static final String SHIFT_TYPE = "shift_plan_name";
    public static final String CHOOSE_ID = "choose_id";
    public static final String GROUP_ID = "group_id";
    public static final String SHIFT_ID = "shift_id";
    public static final String TYPE = "shift_type";

    private String shiftPlanId;
    private String shiftType;  //班次类型  如:周一 到 周日
    /**
     * companyId and employeeId are read from ACache in initView, which runs before initHttpRequest
     * so both requests see them.
     */
    private String companyId;
    private String employeeId;
    private String chooseId;
    private String groupId;
    /**
     * Group type from the group setup response; null until that response arrives, and forwarded
     * unchanged as "shift_type" to ShiftSettingActivity.
     */
    private String type;

    public AttendanceChooseShiftFragment() {
        //Required empty public constructor
    }

    /**
     * shiftPlanName is stored under SHIFT_TYPE and read back as shiftType, which initView compares
     * against lowercase weekday names and the ChooseEvent carries back.
     */
    public static AttendanceChooseShiftFragment newInstance(String shiftPlanId,String shiftPlanName,String chooseId ,String groupId) {
        Bundle args = new Bundle();
        args.putString(SHIFT_PLAN_ID,shiftPlanId);
        args.putString(SHIFT_TYPE, shiftPlanName);
        args.putString(CHOOSE_ID, chooseId);
        args.putString(GROUP_ID, groupId);
        AttendanceChooseShiftFragment fragment = new AttendanceChooseShiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments all four ids stay null; a null or empty chooseId means no shift is
        // pre-checked.
        if (args != null) {
            shiftPlanId = args.getString(SHIFT_PLAN_ID);
            shiftType = args.getString(SHIFT_TYPE);
            chooseId = args.getString(CHOOSE_ID);
            groupId = args.getString(GROUP_ID);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (AttendanceChooseShiftActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_choose_shift, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lets refresh() receive ShiftSettingEvent; undone in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Views are bound before initView and initAdapter touch them, and initAdapter runs before
        // initHttpRequest because the shift-list callback calls mAdapter.setNewData.
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Starts two independent requests: the group setup, whose response only fills type, and the
     * shift list for companyId and groupId. The privilege request is chained inside the shift-list
     * callback, so it runs once per successful list load.
     */
    private void initHttpRequest() {

        PageDataSubscriberOnNext<AttendenceGroupSetEntity> subscriberGroupset = new PageDataSubscriberOnNext<AttendenceGroupSetEntity>() {
            @Override
            public void onNext(AttendenceGroupSetEntity setEntity) {
                type = setEntity.getType();
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendenceGroupSetUp(new ServiceProgressSubscriber<>(subscriberGroupset,
                mContext), groupId);

        //获取班次 列表信息
        subscriber = new PageDataSubscriberOnNext<List<ShiftPlanMondayEntity>>() {
            @Override
            public void onNext(List<ShiftPlanMondayEntity> shiftPlanMondayEntities) {
                mList = shiftPlanMondayEntities;
                mAdapter.setNewData(mList);
                if (mList.size() > 0) {
                    // Clears every check flag, then checks the entry whose id equals chooseId;
                    // e.g. chooseId "7" with ids ["3","7"] checks only the second. Flags change
                    // after setNewData, so the notifyDataSetChanged below is what shows them.
                    for (int i = 0; i < mList.size(); i++) {
                        ShiftPlanMondayEntity entity = mList.get(i);
                        entity.setCheck(false);
                        if (!TextUtils.isEmpty(chooseId)) {
                            if (chooseId.equals(mList.get(i).getId())) {
                                entity.setCheck(true);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Privileges are fetched only after the shifts are shown, so the permission
                // applied to the adapter lands on populated rows.
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendancePrivilegeList(new ServiceProgressSubscriber<>(privilegeSubscriber, mContext), employeeId, companyId);

            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getShift(new
                ProgressSubscriber<List<ShiftPlanMondayEntity>>
                (subscriber, mContext), companyId, groupId);
    }

    //独立出来的 网络请求 刷新功能块
    private PageDataSubscriberOnNext<List<ShiftPlanMondayEntity>> subscriber;

    /**
     * Posted after a shift is created or edited; empties the shown rows at once, then repeats the
     * group setup, shift and privilege requests.
     */
    @Subscribe
    public void refresh(ShiftSettingEvent settingEvent) {
        mList.clear();
        mAdapter.notifyDataSetChanged();

        initHttpRequest();
    }

    /**
     * Walks every entry; each recognised scheduling type overwrites the adapter's permission, so
     * the last one wins. SCHEDULING_ALL shows the footer's overtime row, SCHEDULING_NO and
     * SCHEDULING_UPT hide it, other types change nothing. Example: [SCHEDULING_ALL, SCHEDULING_NO]
     * ends hidden with permission SCHEDULING_NO.
     */
    private PageDataSubscriberOnNext<List<AttendancePrivilegeEntity>> privilegeSubscriber = new PageDataSubscriberOnNext<List<AttendancePrivilegeEntity>>() {
        @Override
        public void onNext(List<AttendancePrivilegeEntity> list) {
            for (int i = 0; i < list.size(); i++) {
                if ("SCHEDULING_NO".equals(list.get(i).getType())) {
                    viewHolder.overtimeRl.setVisibility(View.GONE);
                    if (mAdapter!=null){
                        mAdapter.setPermission(list.get(i).getType());
                        mAdapter.notifyDataSetChanged();
                    }
                } else if ("SCHEDULING_ALL".equals(list.get(i).getType())) {
                    viewHolder.overtimeRl.setVisibility(View.VISIBLE);
                    if (mAdapter!=null){
                        mAdapter.setPermission(list.get(i).getType());
                        mAdapter.notifyDataSetChanged();
                    }
                } else if ("SCHEDULING_UPT".equals(list.get(i).getType())) {
                    viewHolder.overtimeRl.setVisibility(View.GONE);
                    if (mAdapter!=null){
                        mAdapter.setPermission(list.get(i).getType());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    };

    private void initAdapter() {
        // mList is still null on the first call; rows arrive later through setNewData.
        mAdapter = new ChooseShiftAdapter(mList);
        mAdapter.openLoadAnimation();
        // A row tap moves the single check mark to that row, closes the host and reports the
        // choice.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShiftPlanMondayEntity shiftPlanMondayEntity = mAdapter.getItem
                        (position);
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        ShiftPlanMondayEntity entity = mList.get(i);
                        entity.setCheck(false);
                    }
                    shiftPlanMondayEntity.setCheck(true);
                }
                // finish() only schedules closing, so the event post and notify below still run.
                mContext.finish();
                // Carries the shift's id, name, start and end times plus the weekday key this
                // screen was opened with.
                EventBus.getDefault().post(new ChooseEvent(shiftPlanMondayEntity.getId(),
                        shiftPlanMondayEntity.getName(),
                        shiftPlanMondayEntity.getTo_work_time(),
                        shiftPlanMondayEntity
                                .getOff_work_time(), shiftType));

                mAdapter.notifyDataSetChanged();
            }
        });
        // Only the row's edit control reacts; offline it just shows a message, otherwise it opens
        // ShiftSettingActivity in "edit" mode for that row's shift id.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.overtime_rule_tv_edit:
                        if (!MyApp.getApp().getNetworkStatus()) {
                            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                            return;
                        }
                        String shiftId = mAdapter.getItem(position).getId();
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShiftSettingActivity.class);
                        Bundle bundle = new Bundle();
                        // The mode goes under SHIFT_TYPE, key "shift_plan_name", apart from
                        // "shift_type", which carries the group type.
                        bundle.putString(SHIFT_TYPE, "edit");
                        bundle.putString("shift_id", shiftId);
                        bundle.putString("shift_type", type);
                        bundle.putString("shift_plan_id", shiftPlanId);
                        bundle.putString("group_id", groupId);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        // Added before setAdapter, so viewHolder exists before any privilege response can reach
        // it.
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);

    }

    /**
     * Footer views, set by getFooterView and used by privilegeSubscriber to show or hide the
     * overtime row.
     */
    ViewHolder viewHolder;

    private View getFooterView() {
        // The RecyclerView's parent supplies layout params only; attachToRoot is false because the
        // adapter adds the view as a footer.
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_shift_footer, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolder = new ViewHolder(view);
        viewHolder.workOvertimeTvAdd.setOnClickListener(this);
        // Stays hidden until a SCHEDULING_ALL privilege arrives.
        viewHolder.overtimeRl.setVisibility(View.GONE);
        return view;
    }

    /**
     * Holds the footer's add control and overtime row, bound in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.work_overtime_tv_add)
        TextView workOvertimeTvAdd;
        @BindView(R.id.overtime_rl)
        RelativeLayout overtimeRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * These three ids come from a different R class than the fragment's other bindings.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    private void initView() {
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("79547I"));
        attendanceShiftTvType.setText(SAKIUtils.getLocalLanguage("79547I"));
        // Both labels start with the same default text; only the title is replaced, and only when
        // shiftType is one of the seven lowercase weekday names.
        if ("monday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("IKAH31"));
        } else if ("tuesday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("KY79K7"));
        } else if ("wednesday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("OILSFI"));
        } else if ("thursday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("41FKUI"));
        } else if ("friday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("14JHJ8"));
        } else if ("saturday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("DALS53"));
        } else if ("sunday".equals(shiftType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("YNYENK"));
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields; unregistering stops refresh() from running once
        // the view is gone.
        unbinder.unbind();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(AttendanceChooseShiftFragment.this);

    }

    @Override
    public void onClick(View v) {
        // Only the footer's add control is handled; after the same offline check as edit, it opens
        // ShiftSettingActivity in "new" mode with an empty shift id.
        switch (v.getId()) {
            case R.id.work_overtime_tv_add:
                if (!MyApp.getApp().getNetworkStatus()) {
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ShiftSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SHIFT_TYPE, "new");
                bundle.putString("shift_type", type);
                bundle.putString("shift_id", "");
                bundle.putString("shift_plan_id", shiftPlanId);
                bundle.putString("group_id", groupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * The toolbar's cancel icon closes the host without posting a choice.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked() {
        mContext.finish();
    }
}
