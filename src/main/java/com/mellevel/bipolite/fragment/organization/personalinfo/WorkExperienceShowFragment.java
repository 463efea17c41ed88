/*
 * Shows one employee's work experience as a list. The employee id arrives in the arguments Bundle,
 * and a request fetches that employee's work records. Its subscriber copies the records into the
 * list that the adapter displays. The same subscriber is reused when a SaveResultEvent of type
 * "work" arrives, so the list reloads after a save. Creating the view binds the views, registers
 * with the EventBus, and then runs initView before initHttpRequest; destroying the view unbinds
 * and unregisters.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.adapter.WorkListAdapter;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.UserWorkEntity;
import com.mellevel.data.entity.home.WorkExperienceEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkExperienceShowFragment extends BasicFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    /*******************各种初始化********************/
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    /**
     * This is the backing list shared with WorkListAdapter. It is cleared and refilled in place
     * rather than replaced, so the adapter always reads the same instance.
     */
    private List<WorkExperienceEntity> mList = new ArrayList<>();
    private String employeeId;
    private PageDataSubscriberOnNext<UserWorkEntity> subscriber;
    private WorkListAdapter mAdapter;
    /**
     * Holds the last response; onNext stores it here before copying its work experiences into
     * mList.
     */
    UserWorkEntity data;

    public static WorkExperienceShowFragment newInstance(String param1) {
        Bundle args = new Bundle();
        // The literal key equals EMPLOYEE_ID, which is the key onCreate reads back.
        args.putString("EMPLOYEE_ID", param1);
        WorkExperienceShowFragment fragment = new WorkExperienceShowFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, employeeId stays null and is sent to both requests as null.
        if (bundle != null) {
            employeeId = bundle.getString(EMPLOYEE_ID);
        }
    }
    /*******************事件监听********************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_work_experience_show, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView limits event delivery to the
        // lifetime of the view.
        EventBus.getDefault().register(this);
        // initView has to come first because it creates mAdapter, which the subscriber's onNext
        // notifies.
        initView();
        initHttpRequest();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be changed
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SaveResultEvent event) {
        // Only saves of type "work" cause a reload. The list is emptied and the adapter notified
        // at once, so the empty view shows until the new response refills it.
        if(event.getType().equals("work")){
            mList.clear();
            mAdapter.notifyDataSetChanged();
            // Reuses the subscriber built in initHttpRequest, so the reload's response takes the
            // same onNext path as the first load.
            HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserWork(
                    new ServiceProgressSubscriber<UserWorkEntity>(subscriber, getActivity()),
                    employeeId);
        }
    }
    /*******************网络请求********************/
    private void initHttpRequest(){
        subscriber=new PageDataSubscriberOnNext<UserWorkEntity>(){
            @Override
            public void onNext(UserWorkEntity data) {
                WorkExperienceShowFragment.this.data=data;
                mList.clear();
                // Replaces the whole list with the response's work experiences; an empty result
                // leaves mList empty and the empty view showing.
                mList.addAll(WorkExperienceShowFragment.this.data.getWork_experiences());
                mAdapter.notifyDataSetChanged();
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserWork(
                new ServiceProgressSubscriber<UserWorkEntity>(subscriber, getActivity()), employeeId);
    }
    /*******************各种方法抽取********************/
    private void initView(){
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkListAdapter(mList);
        // Registers the view that the adapter shows while mList holds no items.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }
    private View getEmptyView(){
        // Inflating against the RecyclerView's parent gives correct layout params, and
        // attachToRoot false leaves the placement to the adapter.
        View view = LayoutInflater.from(getActivity()).inflate(com.mellevel.bipolite.R.layout.choose_manager_empty_data, (ViewGroup) mRecyclerview.getParent(), false);
        TextView common_empty_data_tv=(TextView)view.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        // The message view is made visible explicitly, and its text is looked up through
        // SAKIUtils.getLocalLanguage with a fixed key.
        common_empty_data_tv.setVisibility(View.VISIBLE);
        common_empty_data_tv.setText(SAKIUtils.getLocalLanguage("TFWEZ5"));
        return view;
    }
}
