package com.mellevel.bipolite.fragment.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.AgreeActivity;
import com.mellevel.bipolite.adapter.todo.TodoAdapter;
import com.mellevel.bipolite.entity.todo.ScheduleEntity;
import com.mellevel.bipolite.entity.todo.amend.AmendEntity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.online.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterPhoneFragment extends BasicFragment {
    /**
     * Host activity; stays null unless the host is a BaseActivity.
     */
    private AgreeActivity mContext;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private List<ScheduleEntity> mList = new ArrayList<>();
    private TodoAdapter mAdapter;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding sets
     * mRecyclerview back to null.
     */
    Unbinder unbinder;

    /**
     * The Bundle is empty, and the fragment reads no arguments.
     */
    public static RegisterPhoneFragment newInstance() {
        Bundle args = new Bundle();
        RegisterPhoneFragment fragment = new RegisterPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to AgreeActivity only after it passes the BaseActivity check; otherwise
        // mContext stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AgreeActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_register_phone, container, false);
        // Binding must come first because it fills mRecyclerview. The three init calls then run in
        // this order because initData notifies mAdapter, which only exists once initAdapter has
        // run.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initAdapter();
        initData();
        return view;

    }

    private void initAdapter() {
        mAdapter = new TodoAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        // setHasFixedSize tells RecyclerView that changes to its items do not change its own size,
        // so it can skip a relayout.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        List<ScheduleEntity> shouldAmendEntities = new ArrayList<>();
        List<ScheduleEntity> leaveEntities = new ArrayList<>();
        List<ScheduleEntity> overTimeEntities = new ArrayList<>();
        List<ScheduleEntity> abnormalEntities = new ArrayList<>();
        // Six passes, with i running from 0 to 5. Each pass builds four AmendEntity records with
        // the same field values derived from i, one record for each list.
        for (int i = 0; i < 6; i++) {
            AmendEntity shouldAmendEntity = new AmendEntity();
            // Date text is the fixed prefix followed by the parts i+1 and i+5, and the duration is
            // i+1 followed by the hours unit; for example, i = 2 gives parts 3 and 7 and a
            // duration of 3 hours.
            shouldAmendEntity.setDate("2019-" + (i + 1) + "-" + (i + 5));
            shouldAmendEntity.setDuration((i + 1) + "小时");
            shouldAmendEntity.setName("欧石楠" + i);
            // Start/end text repeats i around the half-day markers; for example, i = 1 gives 1/1
            // on both sides.
            shouldAmendEntity.setStartEnd(i + "/" + i + "上半天-" + i + "/" + i + "下半天");
            shouldAmendEntities.add(shouldAmendEntity);

            AmendEntity leaveSchedule = new AmendEntity();
            leaveSchedule.setDate("2019-" + (i + 1) + "-" + (i + 5));
            leaveSchedule.setDuration((i + 1) + "小时");
            leaveSchedule.setName("欧石楠" + i);
            leaveSchedule.setStartEnd(i + "/" + i + "上半天-" + i + "/" + i + "下半天");
            leaveEntities.add(leaveSchedule);

            AmendEntity overTimeEntity = new AmendEntity();
            overTimeEntity.setDate("2019-" + (i + 1) + "-" + (i + 5));
            overTimeEntity.setDuration((i + 1) + "小时");
            overTimeEntity.setName("欧石楠" + i);
            overTimeEntity.setStartEnd(i + "/" + i + "上半天-" + i + "/" + i + "下半天");
            overTimeEntities.add(overTimeEntity);

            AmendEntity abnormalEntity = new AmendEntity();
            abnormalEntity.setDate("2019-" + (i + 1) + "-" + (i + 5));
            abnormalEntity.setDuration((i + 1) + "小时");
            abnormalEntity.setName("欧石楠" + i);
            abnormalEntity.setStartEnd(i + "/" + i + "上半天-" + i + "/" + i + "下半天");
            abnormalEntities.add(abnormalEntity);
        }
        // Makes the adapter redraw every row from the data it currently holds.
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears mRecyclerview; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
