/*
 * Shows a paged list of announcements for the cached employee, with pull-to-refresh, load-more and
 * a bottom-sheet filter that switches between all announcements and the "Important" type. One
 * shared subscriber receives every page. mCurrentCounter decides whether a response replaces the
 * adapter data (when it is 0) or is appended to it, and is then set to the adapter's item count,
 * which getCurrentPage turns into the next page number. TAG holds the active filter and picks the
 * request method on first load, refresh, filter change and load-more. Tapping an item fetches its
 * detail to choose between the detail screen and the not-exist screen, and also marks the item
 * read.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeNotExistActivity;
import com.mellevel.bipolite.adapter.notice.NoticeListAdapter;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.WrapContentLinearLayoutManager;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.AnnouncementDetailEntity;
import com.mellevel.data.entity.home.AnnouncementEntity;
import com.mellevel.data.entity.home.AnnouncementListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeFragment extends BaseChildFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.R.id.notice_rl_type)
    RelativeLayout noticeRlType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(com.mellevel.bipolite.R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.mellevel.bipolite.R.id.notice_tv_type)
    TextView noticeTvType;
    @BindView(com.mellevel.bipolite.R.id.tv_notice)
    TextView tvNotice;
    /**
     * Last response received; overwritten by every page.
     */
    private AnnouncementEntity data;
    /**
     * Stays null unless the host is a BaseActivity; when it is one, the cast further assumes it is
     * a NoticeActivity.
     */
    private NoticeActivity mContext;
    private NoticeListAdapter mAdapter;
    /**
     * Replaced by each page's list in onNext, so after a load it holds only the latest page, not
     * everything shown.
     */
    private List<AnnouncementListEntity> mList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Built once per initHttpRequest call and reused for first load, filter changes and load-more,
     * so every response goes through the same onNext.
     */
    private PageDataSubscriberOnNext<AnnouncementEntity> subscriber;
    private String employeeId;
    /**
     * Items currently in the adapter. 0 means the next response replaces the list instead of
     * appending to it.
     */
    private int mCurrentCounter = 0;
    /**
     * Server-side total from the latest response. Load-more ends once mCurrentCounter reaches it.
     */
    private int TOTAL_COUNT = 0;
    /**
     * Active filter: "" requests all announcements, "Important" requests that type only.
     */
    private String TAG = "";
    private static final int LIMIT = 10;

    /**
     * Arguments bundle is empty; the fragment reads nothing from it.
     */
    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (NoticeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the init calls because they all use bound views. initToolbar
        // also loads employeeId, which initHttpRequest then sends.
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Creates the shared page subscriber and requests page 1 for the current TAG. A TAG other than
     * "" or "Important" sends no request.
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<AnnouncementEntity>() {
            @Override
            public void onNext(AnnouncementEntity value) {
                data = value;
                // A reset or first load empties the list before the new page arrives.
                if (mCurrentCounter == 0) {
                    mList.clear();
                }

                if (data.getEmployeeAnnouncementVoList() != null) {
                    // mList is replaced by this page's items, not appended to. If the page list is
                    // null, mList becomes a fresh empty list.
                    mList = data.getEmployeeAnnouncementVoList();
                } else {
                    mList = new ArrayList<>();
                }
                // Counter 0 swaps in the page as the whole data set; otherwise the page is
                // appended. The counter then becomes the new item count, for example 10 after the
                // first page and 20 after the second.
                if (mCurrentCounter == 0) {
                    mAdapter.setNewData(mList); //刷新数据
                } else {
                    mAdapter.addData(mList);
                }
                mCurrentCounter = mAdapter.getData().size();

                // An empty total keeps the previous TOTAL_COUNT. A non-numeric total makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(data.getTotal())) {
                    TOTAL_COUNT = Integer.parseInt(data.getTotal());
                }
                // Lets the adapter accept the next load-more trigger.
                mAdapter.loadMoreComplete();
            }
        };
        if (TextUtils.isEmpty(TAG)) {
            HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                    .getAnnouncementAllList(new ServiceProgressSubscriber<AnnouncementEntity>(subscriber, mContext), employeeId, LIMIT, 1);
        } else if ("Important".equals(TAG)) {
            HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAnnouncementList(new ServiceProgressSubscriber<AnnouncementEntity>(subscriber, mContext), employeeId, TAG, LIMIT, 1);
        }
    }


    private void initAdapter() {
        // An adapter is already set when this runs again from refresh or a filter change.
        // RecyclerView keeps item touch listeners across setAdapter, so adding them again would
        // fire each tap twice.
        boolean listenersAdded = mRecyclerView.getAdapter() != null;
        mAdapter = new NoticeListAdapter(mList);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        // Load-more is driven by the adapter scrolling near the end of this RecyclerView, which
        // calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        if (!listenersAdded) mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter passed to the callback, not from mAdapter, so
                // the listener added first still works after the adapter is replaced.
                AnnouncementListEntity data1 = (AnnouncementListEntity) adapter.getItem(position);
                String releaseId = data1.getAnnouncementReleasedId();
                initIntent(releaseId);
                clearRead(data1.getId(), position);
            }
        });
        if (!listenersAdded) mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view item_notice_tv_click reacts; other child clicks are ignored.
                if (view.getId() == com.mellevel.bipolite.R.id.item_notice_tv_click) {
                    AnnouncementListEntity data1 = (AnnouncementListEntity) adapter.getItem(position);
                    String releaseId = data1.getAnnouncementReleasedId();
                    //标记已读
                    initIntent(releaseId);
                    clearRead(data1.getId(), position);
                }

            }
        });
        // Shown by the adapter while its data is empty.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Looks up the announcement detail before navigating. A detail with a non-null id opens
     * NoticeDetailActivity; a null id opens NoticeNotExistActivity.
     */
    private void initIntent(final String releaseId) {
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getAnnouncementDetail(new ServiceProgressSubscriber<AnnouncementDetailEntity>(
                        new PageDataSubscriberOnNext<AnnouncementDetailEntity>() {
                            @Override
                            public void onNext(AnnouncementDetailEntity data) {
                                if (data.getId() != null) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, NoticeDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The extra carries the release id the item was tapped with,
                                    // not the id of the fetched detail.
                                    bundle.putString("announcementId", releaseId);
                                    intent.putExtras(bundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, NoticeNotExistActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }

                            }
                        }, mContext), releaseId);
    }

    /**
     * Sends the read request for the item's id. On success it flags the row at position as read
     * and redraws only that row.
     */
    private void clearRead(String id, final int position) {
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAnnouncementRead(new ServiceProgressSubscriber<Object>(new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object t) {
                // The list may have been reset or shortened by a refresh or filter change before
                // the response arrives, so an out-of-range position is skipped.
                if (mAdapter != null && position < mAdapter.getData().size()) {
                    mAdapter.getData().get(position).setRead(true);
                    mAdapter.notifyItemChanged(position);
                }
            }
        }, mContext), id);

        // Posted as soon as the request is sent, without waiting for the read response.
        EventBus.getDefault().post(new ScheduleEvent());
    }

    private View getEmptyView() {
        // The RecyclerView's parent is passed only for layout params; the view is not attached
        // here.
        View view = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.common_empty_data_list, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = view.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        tv.setText(SAKIUtils.getLocalLanguage("UE7YMR"));
        return view;
    }

    /**
     * Also rerun on every refresh and filter change, which reinstalls the refresh listener and a
     * fresh layout manager.
     */
    private void initView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the list and counter, rebuilds view setup and the adapter, then
                // requests page 1 for the current TAG.
                mList.clear();
                mCurrentCounter = 0;
                initView();
                initAdapter();
                initHttpRequest();
                // Ends the refresh animation right away, before the request completes.
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }
        });
        // SmartRefreshLayout's own load-more is off because paging is handled by the adapter's
        // load-more listener.
        smartRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initToolbar() {
        toolbarRightTitle.setVisibility(View.GONE);
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // Read from the on-disk cache; it is whatever was stored under "employee_id", or null if
        // nothing was.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        tvNotice.setText(SAKIUtils.getLocalLanguage("M0SZRD"));
        noticeTvType.setText(SAKIUtils.getLocalLanguage("FAGZBO"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used after this.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.R.id.notice_rl_type, R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.R.id.notice_rl_type:
                //筛选类型
                chooseNoticeTypeDialog(TAG);
                break;
            case R.id.toolbar_iv_cancel:
                // Posts AmendSubmitEvent before finishing the activity.
                EventBus.getDefault().post(new AmendSubmitEvent());
                mContext.finish();
                break;
        }
    }

    /**
     * The text of the currently active type is drawn in the highlight color, and the other in the
     * plain color.
     */
    private void chooseNoticeTypeDialog(String type) {
        View dialogRootView = View.inflate(mContext, com.mellevel.bipolite.R.layout.dialog_notice_filter, null);
        WeakReference<NoticeActivity> build = new WeakReference<>(mContext);
        // When mContext is null, returns without showing the dialog.
        if (null == build.get()) return;
        final BottomDialog dialog = new BottomDialog(build.get(), dialogRootView, false, false);
        dialog.show();
        TextView cancel = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_notice_cancel);
        TextView allSee = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_notice_all);
        TextView important = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_notice_importment);
        TextView tv_notice_flush = dialog.findViewById(com.mellevel.bipolite.R.id.tv_notice_flush);
        tv_notice_flush.setText(SAKIUtils.getLocalLanguage("7DQ8J5"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        allSee.setText(SAKIUtils.getLocalLanguage("FAGZBO"));
        important.setText(SAKIUtils.getLocalLanguage("I0YFGI"));
        if ("Important".equals(type)) {
            important.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_login_blue));
            allSee.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.address_book_head));
        } else {
            important.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.address_book_head));
            allSee.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_login_blue));

        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        important.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                noticeTvType.setText(SAKIUtils.getLocalLanguage("I0YFGI"));
                // Same reset as a refresh, but with TAG set first. The shared subscriber is reused
                // rather than rebuilt through initHttpRequest.
                TAG = "Important";
                mList.clear();
                mCurrentCounter = 0;
                initView();
                initAdapter();
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getAnnouncementList(new ServiceProgressSubscriber<AnnouncementEntity>(subscriber, mContext), employeeId, TAG, LIMIT, 1);
            }
        });

        allSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                noticeTvType.setText(SAKIUtils.getLocalLanguage("FAGZBO"));
                // An empty TAG switches back to the unfiltered list request.
                TAG = "";
                mList.clear();
                mCurrentCounter = 0;
                initView();
                initAdapter();
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                        .getAnnouncementAllList(new ServiceProgressSubscriber<AnnouncementEntity>(subscriber, mContext), employeeId, LIMIT, 1);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The 200 ms delay defers the check and request after the adapter signals load-more.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: TOTAL_COUNT 23. After pages the counter is 10, then 20, then 23; at 23
                // >= 23 the adapter shows its end state. Before any total arrives TOTAL_COUNT is
                // 0, so load-more ends at once.
                if (mCurrentCounter >= TOTAL_COUNT) {
                    mAdapter.loadMoreEnd(); //数据全部加载完毕
                } else if (TextUtils.isEmpty(TAG)) {
                    HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                            getAnnouncementAllList(new ServiceProgressSubscriber<>(subscriber, _mActivity), employeeId, LIMIT, getCurrentPage());
                } else {
                    HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                            getAnnouncementList(new ServiceProgressSubscriber<>(subscriber, _mActivity), employeeId, TAG, LIMIT, getCurrentPage());

                }
            }

        }, 200);
    }

    /**
     * Next page number is derived from loaded items, 1-based. For example 0 items gives page 1 and
     * 20 items gives page 3.
     */
    public int getCurrentPage() {
        return mCurrentCounter / LIMIT + 1;
    }
}
