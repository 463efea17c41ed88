/*
 * Lists the attendance groups fetched page by page from the attendance service and lets the user
 * search, open or add one. fetchList writes each server page into mAll, then filter copies the
 * matching groups into mList, which is the same list the adapter draws, so every change goes
 * through those two steps in that order. The first view, pull-to-refresh and the two list events
 * all restart at offset 0. The adapter's load-more footer asks for the next page at offset
 * mAll.size(). Before each new request, fetchList calls onCancelProgress on the previous
 * subscriber.
 */
package com.mellevel.bipolite.fragment.attendence;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.attendance.setting.AddAttendenceActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceSettingActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.AttendenceGroupAdapter;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.NotifyEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNextOrError;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendenceGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The attendance groups the admin may manage, loaded a page at a time (offset and limit). The
 * search box filters the loaded groups by name; tapping a group opens its settings hub and "add"
 * opens the new-group form. Adding, deleting or renaming a group reloads the list.
 */
public class AttendenceFragment extends BaseChildFragment {

    /**
     * This is the page size sent to the server and also the test for more pages: a reply of 7 ends
     * paging, while a full 20 lets the footer ask for offset 20 next.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.attendence_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.search_close)
    ImageView searchClose;
    @BindView(com.mellevel.bipolite.R.id.ll_search)
    LinearLayout llSearch;
    @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
    TextView attendenceTvAdd;
    @BindView(com.mellevel.bipolite.R.id.attendence_rl_add)
    RelativeLayout attendenceRlAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;

    /**
     * The host activity is used to start screens, finish and show request progress; it is set only
     * when the host is a BaseActivity, so the clicks and requests below expect such a host.
     */
    private BaseActivity mContext;
    private AttendenceGroupAdapter mAdapter;
    /** Every group loaded so far, in server order. */
    private final List<AttendenceGroupEntity> mAll = new ArrayList<>();
    /** The loaded groups whose name holds the search text. */
    private final List<AttendenceGroupEntity> mList = new ArrayList<>();
    /**
     * This is the latest request's subscriber, kept so the next fetch can call onCancelProgress on
     * it before replacing it.
     */
    private ServiceProgressSubscriber<List<AttendenceGroupEntity>> subscriber;
    /**
     * The company and employee ids are read from ACache once in onCreate and sent with every group
     * request.
     */
    private String companyId;
    private String employeeId;

    public static AttendenceFragment newInstance() {
        AttendenceFragment fragment = new AttendenceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (BaseActivity) getActivity();
        }
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_attendence, container, false);
        // Binding must happen before any bound view is used below; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with unregister in onDestroyView, so the refresh subscribers run
        // only while the view exists.
        EventBus.getDefault().register(this);
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        attendenceTvAdd.setText("+");
        searchClose.setVisibility(View.GONE);
        initAdapter();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs both for typing and for the clear icon, which sets empty text. The
                // icon shows only for non-blank text, and the list is rebuilt from mAll without a
                // new request.
                searchClose.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
                filter();
            }
        });
        // The first load uses offset 0, so its reply also clears mAll and ends the refresh
        // indicator.
        fetchList(0);
        return view;
    }

    private void initAdapter() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter keeps mList itself, so filter must clear and refill this same list rather
        // than assign a new one.
        mAdapter = new AttendenceGroupAdapter(mList);
        // Pull-down only reloads from the start; paging is driven by the adapter's load-more
        // footer instead.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchList(0);
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next offset is the count loaded, not the count shown, so paging still works
                // while a search hides some groups: with 40 loaded and 3 shown, it asks for offset
                // 40.
                fetchList(mAll.size());
            }
        }, mRecyclerview);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the filtered list the adapter shows, so the position indexes
                // mList, not mAll.
                AttendenceGroupEntity entity = (AttendenceGroupEntity) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, AttendenceSettingActivity.class);
                Bundle bundle = new Bundle();
                // The settings hub reads the group id under the key groupId.
                bundle.putString("groupId", entity.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Loads the groups from offset on; offset 0 replaces the list, a later offset appends a page.
     */
    private void fetchList(final int offset) {
        if (subscriber != null) {
            subscriber.onCancelProgress();
        }
        subscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNextOrError<List<AttendenceGroupEntity>>() {
            @Override
            public void onNext(List<AttendenceGroupEntity> list) {
                // A first page replaces everything loaded so far. Clearing happens only when the
                // reply arrives, so the old list stays on screen until then.
                if (offset == 0) {
                    mAll.clear();
                    mRefresh.finishRefresh(true);
                }
                // A null reply adds nothing and is then treated as the last page.
                if (list != null) {
                    mAll.addAll(list);
                }
                filter();
                // Fewer than PAGE_SIZE items, or none, means there is no further page and the
                // footer stops asking; a full page leaves it active.
                if (list == null || list.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed first page ends the pull-to-refresh as unsuccessful and keeps the old
                // list; a failed later page marks the footer as failed instead.
                if (offset == 0) {
                    mRefresh.finishRefresh(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        }, mContext);
        // The wrapper names its second argument "name", but the service sends it as employeeId:
        // the server answers with the groups this admin may manage.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendenceGroup(subscriber, companyId, employeeId, offset, PAGE_SIZE);
    }

    /**
     * Shows the loaded groups whose name holds the search text, with that text highlighted.
     */
    private void filter() {
        // The match is a case-sensitive substring test on the trimmed text. Blank text keeps every
        // group, and groups without a name appear only then.
        String key = editContent.getText().toString().trim();
        mList.clear();
        for (AttendenceGroupEntity entity : mAll) {
            if (key.isEmpty() || (entity.getName() != null && entity.getName().contains(key))) {
                mList.add(entity);
            }
        }
        // The adapter gets the key for highlighting and then a full redraw, because mList may have
        // changed at any position.
        mAdapter.setSearchKey(key);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Any NotifyEvent, whatever it carries, reloads from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NotifyEvent event) {
        fetchList(0);
    }

    /**
     * An AttendanceSettingEvent also triggers a full reload from offset 0, without looking at its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AttendanceSettingEvent event) {
        fetchList(0);
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.search_close, com.mellevel.bipolite.R.id.attendence_tv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_iv_cancel) {
            // The back icon closes the whole host activity, not only this fragment.
            mContext.finish();
        } else if (id == R.id.search_close) {
            // Clearing the text goes through the text watcher, which hides this icon and restores
            // the full list.
            editContent.setText("");
        } else if (id == com.mellevel.bipolite.R.id.attendence_tv_add) {
            // The new-group form gets no extras; the list changes here only when one of the events
            // above arrives.
            Intent intent = new Intent();
            intent.setClass(mContext, AddAttendenceActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, no event handler can reach the views that unbind releases next.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
