/*
 * Shows the overtime rule chosen for one attendance group. It loads the company's overtime rules
 * into a list, then loads the group's current setting and checks the matching rule. Tapping a rule
 * checks only that row and sends the choice to the server; on success the hosting activity closes
 * and an AttendanceSettingEvent tagged "overtime" is posted. The footer and each row's edit
 * control open OvertimeRuleActivity, and an OvertimeRuleEvent reloads the list. The two requests
 * are chained, since the setting fetch starts only from the rule list's success callback.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.WorkOvertimeActivity;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeRuleActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.OvertimeRuleAdapter;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.OvertimeRuleEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendenceOvertimeSettingEntity;
import com.mellevel.data.entity.attendence.OvertimeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkOvertimeFragment extends BasicFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    @BindView(R.id.overtime_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    /**
     * Hosting activity, set in onCreate only when the host is a BaseActivity. It serves as context
     * for requests, layouts and intents, and is finished on a successful update or on cancel.
     */
    private WorkOvertimeActivity mContext;
    private OvertimeRuleAdapter mAdapter;
    /**
     * Backing list shared with the adapter. The rule-list callback appends to it, so it must be
     * cleared before each reload.
     */
    private List<OvertimeEntity> mList = new ArrayList<>();
    private AttendenceOvertimeSettingEntity settingEntity;// 员工加班规则详情
    private List<OvertimeEntity> data;
    private String groupId;
    /**
     * Rule id of the most recently tapped row, sent as overtime_setting_id in the update.
     */
    private String overtime_setting_id;
    /**
     * Argument key for the attendance group id read back in onCreate.
     */
    public static final String GROUP_ID = "group_id";
    /**
     * Extra key for the rule id passed to OvertimeRuleActivity.
     */
    private static final String ITEM_ID = "item_id";
    private String companyId;
    /**
     * Id of the group's existing setting record, or empty when the server returned none; sent as
     * id in the update.
     */
    private String attendence_overtime_id;
    private PageDataSubscriberOnNext<List<OvertimeEntity>> overtimeSubscriber;
    private PageDataSubscriberOnNext<AttendenceOvertimeSettingEntity> settingSubscriber;
    private PageDataSubscriberOnNext updateSubscriber;
    private ViewHolderFooter viewHolderFooter;
    private ViewHolderHeader viewHolderHeader;

    /**
     * The group id goes into the arguments so it is still available to onCreate when the fragment
     * is re-created.
     */
    public static WorkOvertimeFragment newInstance(String group_id) {
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID, group_id);
        WorkOvertimeFragment fragment = new WorkOvertimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(GROUP_ID);
        }
        if (getActivity() instanceof BaseActivity)
            mContext = (WorkOvertimeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_overtime, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Order matters: views are bound first, the layout manager is set before the adapter, and
        // the adapter exists before the request so the success callback finds mAdapter set.
        initToolbar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Runs after the rule list arrives. It checks only the rule whose overtime_setting_id equals
     * the group's setting and clears every other check. For rules A, B and C and a setting
     * pointing at B, only B ends up checked; if either id is empty, nothing is checked.
     */
    private void initHttpRequestData() {
        settingSubscriber = new PageDataSubscriberOnNext<AttendenceOvertimeSettingEntity>() {

            @Override
            public void onNext(AttendenceOvertimeSettingEntity settingEntity) {
                WorkOvertimeFragment.this.settingEntity = settingEntity;
                // An empty id from the server is kept as empty, so a later update sends an empty
                // id.
                if (!TextUtils.isEmpty(WorkOvertimeFragment.this.settingEntity.getId())) {
                    attendence_overtime_id = WorkOvertimeFragment.this.settingEntity.getId();
                } else {
                    attendence_overtime_id = "";
                }
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                        String overtime_setting_id = mList.get(i).getOvertime_setting_id();
                        if (!TextUtils.isEmpty(overtime_setting_id) && !TextUtils.isEmpty(WorkOvertimeFragment.this.settingEntity.getOvertime_setting_id())) {
                            if (overtime_setting_id.equals(WorkOvertimeFragment.this.settingEntity.getOvertime_setting_id())) {
                                mList.get(i).setCheck(true);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                .getAttendanceOvertimeRuleSettingInfo(new ServiceProgressSubscriber<>(settingSubscriber, mContext), groupId);
    }

    private void initHttpRequest() {
        // Kept in a field because refresh reuses it for the reload.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        overtimeSubscriber = new PageDataSubscriberOnNext<List<OvertimeEntity>>() {
            @Override
            public void onNext(List<OvertimeEntity> list) {
                data = list;
                // This appends rather than replaces, so callers must clear mList first to avoid
                // duplicate rows.
                mList.addAll(data);
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
                // The setting is fetched only now so that the check marks can be applied to rules
                // that are already loaded.
                initHttpRequestData();
            }
        };
        // Created once and reused by every update request started from a row tap.
        updateSubscriber = new PageDataSubscriberOnNext() {

            @Override
            public void onNext(Object obj) {
                mContext.finish();
                EventBus.getDefault().post(new AttendanceSettingEvent("overtime"));
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                .getAttendanceOvertimeGroup(new ProgressSubscriber<>(overtimeSubscriber, mContext), companyId);
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // No right-hand action is offered on this screen.
        toolbarRightTitle.setVisibility(View.GONE);
    }

    private void initAdapter() {
        mAdapter = new OvertimeRuleAdapter(mList);
        mAdapter.openLoadAnimation();
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row stays checked, and the list is redrawn before the request so
                // the choice shows at once.
                OvertimeEntity item = mAdapter.getItem(position);
                overtime_setting_id = item.getOvertime_setting_id();
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
                // The body carries the group, the existing setting id (empty when none) and the
                // chosen rule id. A JSONException is only logged, and the request is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("attendance_group_id", groupId);
                    jsonObject.put("id", attendence_overtime_id);
                    jsonObject.put("overtime_setting_id", overtime_setting_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                        .updateAttendanceOvertimeRuleSetting(new ServiceProgressSubscriber<>(updateSubscriber, mContext), body);
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row's edit control is handled here; it opens the rule editor with that
                // row's rule id.
                switch (view.getId()) {
                    case R.id.overtime_rule_tv_edit:
                        String item_id = mAdapter.getItem(position).getOvertime_setting_id();
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeRuleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(ITEM_ID, item_id);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        mAdapter.setFooterView(getFooterView());
        mAdapter.setHeaderView(getHeaderView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // Inflated against the list's parent for layout params but not attached, since the adapter
        // places it as the header.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(inflate);
        // The title text is a localized string looked up by key.
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("XR0RIV"));
        return inflate;
    }

    private View getFooterView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.attendance_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(inflate);
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("CZ9ZYN"));
        // Opens the rule editor with an empty item id, unlike the row edit control, which passes
        // the row's rule id.
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, OvertimeRuleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(ITEM_ID, "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return inflate;
    }

    private void initView() {
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Reloads on an OvertimeRuleEvent. Clearing the list stops the rule-list callback's append
     * from duplicating rows, and that callback then fetches the setting again to restore the check
     * mark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(OvertimeRuleEvent event) {
        mAdapter.notifyDataSetChanged();
        mList.clear();
        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                .getAttendanceOvertimeGroup(new ProgressSubscriber<List<OvertimeEntity>>(overtimeSubscriber, mContext), companyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches the cancel listener; unbinding a second time would
        // throw.
        unbinder.unbind();
        // Stops refresh events once the view is gone, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }

    /**
     * Holds the header's title view, bound by ButterKnife to the inflated header layout.
     */
    static class ViewHolderHeader {
        @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's add text view, bound by ButterKnife to the inflated footer layout.
     */
    static class ViewHolderFooter {
        @BindView(R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
