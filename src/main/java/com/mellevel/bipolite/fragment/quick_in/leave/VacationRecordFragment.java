/*
 * Shows the signed-in employee's leave records in a list. onCreateView binds the views, registers
 * with EventBus, then runs initView, initAdapter and initHttpRequest in that order: initView reads
 * the cached employee id that the request sends, and the adapter wraps mList before any result
 * arrives. Each response is appended to mList and the adapter is redrawn. A TypeReasonEvent on the
 * default EventBus clears the list and requests it again. Both the EventBus registration and the
 * view bindings are released in onDestroyView.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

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
import com.mellevel.bipolite.activity.leave.VacationRecordActivity;
import com.mellevel.bipolite.adapter.LeaveAllRecordAdapter;
import com.mellevel.bipolite.entity.RecordEntity;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VacationRecordFragment extends BaseChildFragment {


    Unbinder unbinder;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView  toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView   toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar    toolbar;
    @BindView(com.mellevel.bipolite.R.id.vacation_tv_all_title)
    TextView   vacationTvAllTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private int                                mCurrentCounter = 0;
    /**
     * The adapter holds this same list instance, so records are only ever added to or cleared from
     * here, followed by a notifyDataSetChanged call.
     */
    private List<RecordEntity>                 mList           = new ArrayList<>();
    /**
     * Set in onCreate only when the host is a BaseActivity; it builds the adapter and layout
     * manager and is finished by the back icon.
     */
    private VacationRecordActivity             mContext;
    private LeaveAllRecordAdapter              mAdapter;
    private String                             employeeId;
    /**
     * Replaced on every initHttpRequest call, so each refresh sends a new request with its own
     * subscriber.
     */
    private PageDataSubscriberOnNext<List<RecordEntity>> recordSubscriber;

    /**
     * Attaches an empty argument bundle; onCreate reads no arguments.
     */
    public static VacationRecordFragment newInstance() {

        Bundle bundle = new Bundle();

        VacationRecordFragment fragment = new VacationRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (VacationRecordActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_vacation_record, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registered before the first request, so a TypeReasonEvent posted while loading already
        // reaches refresh; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        // mList is a field that outlives the view, so records kept from an earlier view are
        // dropped before the new load.
        mList.clear();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
       recordSubscriber = new PageDataSubscriberOnNext<List<RecordEntity>>() {
            @Override
            public void onNext(List<RecordEntity> recordEntities) {
                // Results are appended, not swapped in; refresh empties the list first so a reload
                // does not show records twice.
                mList.addAll(recordEntities);

                if (mAdapter== null){
                    return;
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        // The request is wrapped in a ProgressSubscriber tied to _mActivity and sends the employee
        // id and the "ALL" filter, with both numeric arguments set to zero.
        AmendDataHttpRequest.getInstance(MyApp.getApp())
                            .getLeaveRecordList(new ProgressSubscriber<>(recordSubscriber, _mActivity),
                                                employeeId, "ALL", 0, 0);
    }

    private void initAdapter() {
        mAdapter = new LeaveAllRecordAdapter(mContext, mList);
        // The empty view shows while mList has no items, for example before the first response or
        // when the server returns none.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        // The view is inflated against the RecyclerView's parent with attachToRoot false, so it
        // takes that parent's layout params without being added to it.
        View mView = LayoutInflater.from(_mActivity)
                                   .inflate(com.mellevel.bipolite.R.layout.common_empty_data_list,
                                            (ViewGroup) mRecyclerview.getParent(), false);
        TextView emptyDataTv = mView.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        emptyDataTv.setText(SAKIUtils.getLocalLanguage("NQW95H"));
        return mView;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // This must run before initHttpRequest, which sends the id read here from the ACache entry
        // "employee_id".
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        vacationTvAllTitle.setText(SAKIUtils.getLocalLanguage("PQF6XV"));

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setFocusableInTouchMode(false);
        mRecyclerview.requestFocus();
    }


    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // Closing the host activity ends this screen together with the fragment.
        mContext.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references, and unregistering stops refresh from running
        // against a destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(TypeReasonEvent event){
        mList.clear();
        mAdapter.notifyDataSetChanged();
        initHttpRequest();
    }
}
