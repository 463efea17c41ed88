/*
 * Shows an employee's education entries read-only in a RecyclerView, with a localized placeholder
 * while the list is empty. It loads the entries for the employee id from its arguments when the
 * view is created. It reloads whenever a SaveResultEvent of type "education" arrives, which
 * EducationExperienceEditFragment posts after a save returns a result. One subscriber, built per
 * view, serves the first load and every reload, and each of them replaces the contents of mList.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.adapter.EducationListAdapter;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.UserEducationEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EducationExperienceShowFragment extends BasicFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    /**
     * Reused by the first load and by every refresh, so refresh depends on initHttpRequest having
     * set it.
     */
    private PageDataSubscriberOnNext<List<UserEducationEntity>> subscriber;

    private EducationListAdapter mAdapter;
    private List<UserEducationEntity> mList = new ArrayList<>();
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    private String employeeId;

    public static EducationExperienceShowFragment newInstance(String employeeId) {
        Bundle args = new Bundle();
        args.putString(EMPLOYEE_ID, employeeId);
        EducationExperienceShowFragment fragment = new EducationExperienceShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            employeeId = arguments.getString(EMPLOYEE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_education_experience, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so refresh events reach the fragment only
        // while it has a view.
        EventBus.getDefault().register(this);
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<UserEducationEntity>>() {
            @Override
            public void onNext(List<UserEducationEntity> list) {
                // Clears, then adds, so a reload never doubles the rows.
                mList.clear();
                mList.addAll(list);
                Log.e("eee", new Gson().toJson(mList));
                mAdapter.notifyDataSetChanged();
            }
        };
        //获取教育经历
        HomeDataHttpRequest
                .getInstance(MyApp.getApp())
                .getUserEducation(new ServiceProgressSubscriber<List<UserEducationEntity>>(subscriber, getActivity()), employeeId);

    }

    private void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new EducationListAdapter(mList);
        // The adapter shows this view while mList is empty, before the first load returns and
        // after refresh clears the list.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent without attaching, so its layout params
        // resolve.
        View view = LayoutInflater.from(getActivity()).inflate(com.mellevel.bipolite.R.layout.choose_manager_empty_data, (ViewGroup) mRecyclerview.getParent(), false);
        TextView mTextEmptyData = (TextView) view.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        mTextEmptyData.setVisibility(View.VISIBLE);
        mTextEmptyData.setText(SAKIUtils.getLocalLanguage("BWTVR3"));
        return view;
    }

    @Subscribe
    public void refresh(SaveResultEvent saveResultEvent) {
        // Events of any other type are ignored.
        if (saveResultEvent.getType().equals("education")) {
            // Clearing first shows the empty view until new data arrives, so old rows never sit
            // beside new ones.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            //获取教育经历
            HomeDataHttpRequest
                    .getInstance(MyApp.getApp())
                    .getUserEducation(new ServiceProgressSubscriber<List<UserEducationEntity>>(subscriber, getActivity()), employeeId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets mRecyclerview to null and throws if called a second time.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
