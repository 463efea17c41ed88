/*
 * onCreateView sets up the list with an empty adapter and starts the request; the result replaces
 * the adapter's data. A tap hands the tapped company to choose. A company that is not checked
 * starts the pending page on top of this screen. A checked company is written to the cache under
 * company_id, company_name and is_super_admin, which other screens read (ShiftSettingFragment uses
 * company_id), and then the main screen is restarted in a fresh task.
 */
package com.mellevel.bipolite.fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.AppendingActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.adapter.SwitchCompanyAdapter;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.NotificationCountEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Switch company: the user's companies with their unread counts. A checked company becomes the
 * current one and the main screen reopens; one still awaiting approval opens the pending page,
 * whose back returns here.
 */
public class SwitchFragment extends BaseChildFragment {

    private SwitchCompanyAdapter mAdapter;
    /**
     * Given to the adapter so the list starts empty until the request returns.
     */
    private final List<NotificationCountEntity> mList = new ArrayList<>();

    public static SwitchFragment newInstance() {
        return new SwitchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_switch, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.switch_company_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SwitchCompanyAdapter(mList);
        // The listener sits on the RecyclerView's touches and reads the tapped item from the
        // adapter by position.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose((NotificationCountEntity) adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Runs each time the view is created, so reopening the screen reloads the counts.
        requestCompanyList();
        return rootView;
    }

    private void requestCompanyList() {
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationCount(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<List<NotificationCountEntity>>() {
            @Override
            public void onNext(List<NotificationCountEntity> data) {
                mAdapter.setNewData(data);
            }
        }, getActivity()));
    }

    private void choose(NotificationCountEntity company) {
        Intent intent = new Intent();
        // Boolean.TRUE.equals treats a null flag as unchecked, which leads to the pending page.
        if (!Boolean.TRUE.equals(company.getCompanyChecked())) {
            intent.setClass(getActivity(), AppendingActivity.class);
            intent.putExtra("companyName", company.getCompanyName());
            // Tells the pending page that it was opened from this screen.
            intent.putExtra("entry", "SWITCH");
            startActivity(intent);
            // This screen is not finished, so it stays underneath the pending page.
            return;
        }
        // Written before starting the main screen so it reads the new company; is_super_admin is
        // stored as the text "true" or "false".
        ACache.get(MyApp.getApp()).put("company_id", company.getCompanyId());
        ACache.get(MyApp.getApp()).put("company_name", company.getCompanyName());
        ACache.get(MyApp.getApp()).put("is_super_admin", String.valueOf(company.isSuperAdmin()));
        // MyApp.flagA selects which main screen class is started.
        intent.setClass(getActivity(), MyApp.flagA ? MainActivity.class : MainBottomBarActivity.class);
        // NEW_TASK with CLEAR_TASK discards every screen of the current task, so back cannot
        // return to the previous company's pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
