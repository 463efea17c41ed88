/*
 * Shows a leave screen: a list of the employee's current leave applications under a header that
 * holds a grid of leave balances, plus a rules hint on the toolbar and links to the full record
 * list and the rules page. onCreateView binds views, reads the employee id from the cache and
 * builds the record adapter and its header. It then starts three requests whose subscribers fill
 * the toolbar hint, the balance grid and the record list. The header's ViewHolder, the two backing
 * lists and the adapters are fields that the subscribers write into. A TypeReasonEvent on the
 * event bus clears both lists and repeats the requests.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.leave.VacationActivity;
import com.mellevel.bipolite.activity.leave.VacationRecordActivity;
import com.mellevel.bipolite.activity.leave.VacationRuleActivity;
import com.mellevel.bipolite.adapter.LeaveRecordAdapter;
import com.mellevel.bipolite.adapter.VacationAdapter;
import com.mellevel.bipolite.entity.RecordEntity;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.DividerGridItemDecoration;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.EmployeeLeaveInfoEntity;
import com.mellevel.data.entity.attendence.LeaveRecordItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VacationFragment extends BaseChildFragment {


    /**
     * Page size used for the leave-record request and for getCurrentPage.
     */
    private static final int LIMIT = 10;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    DefinedTextView toolbarRightTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the toolbar and list fields.
     */
    Unbinder unbinder;
    /**
     * Set in onCreate only when the host is a BaseActivity. It is used as the context for
     * inflating, for the grid divider and for starting activities.
     */
    public VacationActivity mContext;
    private String employeeId;
    private LeaveRecordAdapter mAdapter;
    /**
     * Backing list of mAdapter. The record subscriber appends to it and refresh clears it.
     */
    private List<LeaveRecordItemEntity> mList = new ArrayList<>();
    private int mCurrentCounter = 0;
    private PageDataSubscriberOnNext<List<RecordEntity>> recordSubscriber;
    private PageDataSubscriberOnNext<Boolean> hintSubscriber;
    private List<RecordEntity> recordList;
    private ViewHolder mViewHolder;
    private boolean hint;
    private VacationAdapter vacationAdapter;
    private PageDataSubscriberOnNext<List<EmployeeLeaveInfoEntity>> leaveInfoSubscriber;
    /**
     * Backing list of vacationAdapter. It holds only balances that pass the earned and balance
     * filter.
     */
    private List<EmployeeLeaveInfoEntity> leaveInfoList = new ArrayList<>();

    public VacationFragment() {
        // Required empty public constructor
    }

    public static VacationFragment newInstance() {
        Bundle args = new Bundle();
        VacationFragment fragment = new VacationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (VacationActivity) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_vacation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its views exist.
        EventBus.getDefault().register(this);
        // The order matters. initView sets employeeId before the requests use it, and initAdapter
        // creates mViewHolder, which the subscribers and getEmptyView read.
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        //请假规则提示
        hintSubscriber = new PageDataSubscriberOnNext<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                hint = aBoolean;
                // A response can arrive after onDestroyView has nulled the bound fields, so the
                // icon update is skipped then. The flag is still stored.
                if (toolbarRightTitle == null) {
                    return;
                }
                // A true hint puts the red alert icon to the left of the toolbar's right-hand
                // title. False removes any drawable.
                if (hint) {
                    toolbarRightTitle.setCompoundDrawablesWithIntrinsicBounds(com.mellevel.bipolite.R.drawable.ic_alert_red, 0, 0, 0);
                } else {
                    toolbarRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        };
        //请假申请记录
        recordSubscriber = new PageDataSubscriberOnNext<List<RecordEntity>>() {
            @Override
            public void onNext(List<RecordEntity> recordEntities) {
                recordList = recordEntities;
                // mAdapter is null only before initAdapter has run. In that case the response is
                // stored but not shown.
                if (mAdapter == null) {
                    return;
                }
                if (recordList != null && recordList.size() > 0) {
                    // Only the first RecordEntity's leave records are appended. mList is not
                    // cleared here, so emptying it before a reload is left to refresh.
                    mList.addAll(recordList.get(0).getLeaveRecord());
                }

                // The header's empty-message text is shown while mList has no rows, for example
                // when the response is null or empty and nothing was loaded before.
                if (mList != null && mList.size() > 0) {
                    mViewHolder.vacationTvRecordEmpty.setVisibility(View.GONE);
                } else {
                    mViewHolder.vacationTvRecordEmpty.setVisibility(View.VISIBLE);
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }
        };

        //所有假期数据
        leaveInfoSubscriber = new PageDataSubscriberOnNext<List<EmployeeLeaveInfoEntity>>() {
            @Override
            public void onNext(List<EmployeeLeaveInfoEntity> employeeLeaveInfoEntities) {
                // An entry is kept only when earned and balance are both non-empty and parse to a
                // value above zero. For example, earned "5" with balance "0" is left out. A
                // non-numeric string makes parseDouble throw.
                for (int i = 0; i < employeeLeaveInfoEntities.size(); i++) {
                    if (!TextUtils.isEmpty(employeeLeaveInfoEntities.get(i).getEarned()) && Double.parseDouble(employeeLeaveInfoEntities.get(i).getEarned()) > 0) {
                        if (!TextUtils.isEmpty(employeeLeaveInfoEntities.get(i).getBalance()) && Double.parseDouble(employeeLeaveInfoEntities.get(i).getBalance()) > 0) {
                            leaveInfoList.add(employeeLeaveInfoEntities.get(i));
                        }
                    }
                }

                mViewHolder.vacationRecyclerview.setHasFixedSize(true);
                //设置布局管理器
                if (leaveInfoList.size() >= 2) {
                    mViewHolder.vacationRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                } else {
                    mViewHolder.vacationRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                }
                vacationAdapter = new VacationAdapter(leaveInfoList);
                // The adapter shows this view when leaveInfoList is empty. Building it reads
                // mViewHolder, so the header must already exist.
                vacationAdapter.setEmptyView(getEmptyView());
                // The divider is added only while the grid has no adapter, that is, on the first
                // response. A refresh reuses the same grid and would otherwise stack another
                // divider.
                if (mViewHolder.vacationRecyclerview.getAdapter() == null) {
                    mViewHolder.vacationRecyclerview.addItemDecoration(new DividerGridItemDecoration(mContext));
                }
                mViewHolder.vacationRecyclerview.setAdapter(vacationAdapter);
            }
        };
        // The three requests are sent with the cached employeeId. The leave-record request asks
        // for the CURRENT list, LIMIT items from offset 0.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getRulesHint(new ServiceProgressSubscriber<Boolean>(hintSubscriber, mContext), employeeId);
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeLeaveInfo(new ServiceProgressSubscriber<List<EmployeeLeaveInfoEntity>>(leaveInfoSubscriber, MyApp.getApp()), employeeId);
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveRecordList(new ProgressSubscriber<List<RecordEntity>>(recordSubscriber, mContext), employeeId, "CURRENT", LIMIT, 0);
    }

    private void initAdapter() {
        mAdapter = new LeaveRecordAdapter(mList);
        // Building the header also creates mViewHolder. The header holds the balance grid, the
        // record title and the empty message.
        mAdapter.setHeaderView(getHeaderView());

        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the leave check screen for the tapped application, passing its form id and
                // the type "application".
                LeaveRecordItemEntity itemEntity = (LeaveRecordItemEntity) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveCheckActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId", itemEntity.getLeaveFormId());
                bundle.putString("type", "application");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // The RecyclerView's parent is passed only for layout parameters. attachToRoot is false
        // because the adapter places the header itself.
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.vacation_header_view, (ViewGroup) mRecyclerview.getParent(), false);
        mViewHolder = new ViewHolder(view);
        mViewHolder.vacationTvAllTitle.setText(SAKIUtils.getLocalLanguage("A4ZUI7"));
        mViewHolder.vacationTvRecord.setText(SAKIUtils.getLocalLanguage("PQF6XV"));
        mViewHolder.vacationTvAll.setText(SAKIUtils.getLocalLanguage("FAGZBO"));
        mViewHolder.vacationTvRecordEmpty.setText(SAKIUtils.getLocalLanguage("NQW95H"));

        mViewHolder.vacationTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, VacationRecordActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Tapping any balance tile opens the rules page, with the same network check as the
        // toolbar title.
        mViewHolder.vacationRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                initIntent();
            }
        });

        // Replaces the label set above. The {year} placeholder in the localized text is swapped
        // for the current year wrapped in a grey font tag, and the result is rendered with
        // Html.fromHtml.
        mViewHolder.vacationTvRecord.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("MJVCUX").replace("{year}", "<font color='#A2A09A' size='14'>" + getYear() + "</font>")));
        return view;
    }

    private View getEmptyView() {
        // Inflated against the grid's parent so the empty view gets matching layout parameters.
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.vacation_empty_view, (ViewGroup) mViewHolder.vacationRecyclerview.getParent(), false);
        TextView vacation_tv_empty = view.findViewById(com.mellevel.bipolite.R.id.vacation_tv_empty);
        vacation_tv_empty.setText(SAKIUtils.getLocalLanguage("174IH9"));
        return view;
    }

    /**
     * 获取当前年
     */
    public int getYear() {
        // Reads the year from a calendar in the device's default time zone and locale.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    private void initView() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("K069R0"));
        // The id is read from the cache here and passed to all three requests in initHttpRequest.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Runs when a TypeReasonEvent is posted. Both lists are emptied and the adapters notified so
     * old rows disappear, then all three requests are sent again and their subscribers refill the
     * lists.
     */
    @Subscribe
    public void refresh(TypeReasonEvent event) {
        if (recordList != null) {
            recordList.clear();
        }
        mList.clear();
        leaveInfoList.clear();
        mAdapter.notifyDataSetChanged();
        if (vacationAdapter != null) {
            vacationAdapter.notifyDataSetChanged();
        }
        initHttpRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound toolbar and list fields. The hint subscriber checks for this null state.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the host activity. mContext is null from here on.
        _mActivity = null;
        mContext = null;
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // Posts AmendSubmitEvent before finishing the host activity.
                EventBus.getDefault().post(new AmendSubmitEvent());
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                initIntent();
                break;
        }
    }

    private void initIntent() {
        // Without a network connection a toast is shown and the rules page is not opened.
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, VacationRuleActivity.class);
        mContext.startActivity(intent);

    }

    /**
     * Binds the header views of the record list so the fragment can fill the balance grid and
     * switch the empty message.
     */
    static class ViewHolder {
        @BindView(com.mellevel.bipolite.R.id.vacation_tv_all_title)
        TextView vacationTvAllTitle;
        @BindView(com.mellevel.bipolite.R.id.vacation_recyclerview)
        RecyclerView vacationRecyclerview;
        @BindView(com.mellevel.bipolite.R.id.vacation_tv_record)
        TextView vacationTvRecord;
        @BindView(com.mellevel.bipolite.R.id.vacation_tv_all)
        TextView vacationTvAll;
        @BindView(com.mellevel.bipolite.R.id.vacation_ll_limit)
        LinearLayout vacationLlLimit;
        @BindView(com.mellevel.bipolite.R.id.vacation_tv_record_empty)
        TextView vacationTvRecordEmpty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Page number for mCurrentCounter at LIMIT items per page. For example, 0 gives page 1, and 25
     * gives 25 / 10 + 1 = 3.
     */
    public int getCurrentPage() {
        return mCurrentCounter / LIMIT + 1;
    }

    public int getCurrentPosition() {
        return mCurrentCounter;
    }

}
