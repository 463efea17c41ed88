/*
 * Lets the user choose shortcut entries from grouped lists, arrange them in a grid and save them
 * to the server. getArgument, run from onCreate, parses two JSON arguments. The first, selList,
 * holds the current choices and ends in a placeholder entry while there is room. The second,
 * allList, holds groups that are flattened into allListWorkBench as a title entry followed by that
 * group's items, with already-chosen items flagged isSelect. init shows selList in a draggable
 * four-column grid and allListWorkBench in a second grid, and the listeners set up in addListener
 * keep both lists, the placeholder and the grid height in step. The right toolbar button posts the
 * chosen codes; on success it posts two events and finishes the activity.
 */
package com.mellevel.bipolite.fragment.shortcut;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.shortcut.ShortcutActivity;
import com.mellevel.bipolite.adapter.shortcut.DefaultItemCallback;
import com.mellevel.bipolite.adapter.shortcut.DefaultItemTouchHelper;
import com.mellevel.bipolite.adapter.shortcut.FunctionAdapter;
import com.mellevel.bipolite.adapter.shortcut.FunctionBlockAdapter;
import com.mellevel.bipolite.adapter.shortcut.SpaceItemDecoration;
import com.mellevel.bipolite.entity.work_bench.QuickStyleEntity;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.ShortcutEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerViewExist)
    MyRecyclerview recyclerViewExist;
    @BindView(R.id.recyclerViewAll)
    MyRecyclerview recyclerViewAll;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_shortcut)
    TextView tvShortcut;
    /**
     * Host activity; null unless the host is a BaseActivity. It serves as the Context for the
     * adapters, toasts and dip2px.
     */
    private ShortcutActivity mContext;
    private FunctionBlockAdapter blockAdapter;
    private DefaultItemCallback callback;
    Unbinder unbinder;
    /**
     * Cap on selList entries with the placeholder included. The placeholder is added only while
     * the size is below 7, so seven real entries leave no placeholder.
     */
    private static final int MAX_COUNT = 7;
    private GridLayoutManager gridManager;
    private FunctionAdapter functionAdapter;
    /**
     * Chosen entries in display order, normally ending with the LAST_ITEM_CODE placeholder. It is
     * passed to blockAdapter and replaced by that adapter's data in getRequestBody.
     */
    private List<WorkBenchDataEntity> selList = new ArrayList<>();
    private List<QuickStyleEntity> allList = new ArrayList<>();
    /**
     * Flattened form of allList: each group contributes a title entry and then its items. The span
     * lookup reads positions in this list.
     */
    private List<WorkBenchDataEntity> allListWorkBench = new ArrayList<>();
    public static final String ALL_LIST = "allList";
    public static final String SEL_LIST = "selList";
    /**
     * Code of the placeholder entry that follows the real choices. It is skipped when marking
     * selections and when building the request.
     */
    public static final String LAST_ITEM_CODE = "bottom_border";
    /**
     * Column count of both grids, and the row divisor in resetEditHeight.
     */
    public static final int COUNT = 4;
    /**
     * Row count last applied to recyclerViewExist. It starts at 0, so the first resetEditHeight
     * call always sets the height.
     */
    private int lastRow = 0;
    private PageDataSubscriberOnNext saveSubscriber;
    /**
     * Codes sent to the server; cleared and refilled every time getRequestBody runs.
     */
    private List<String> shortcutList = new ArrayList<>();

    public ShortcutFragment() {
    }

    /**
     * Both arguments are JSON text: allList is an array of QuickStyleEntity groups and selList is
     * an array of WorkBenchDataEntity.
     */
    public static Fragment newInstance(String allList, String selList) {
        Bundle args = new Bundle();
        args.putString(ALL_LIST, allList);
        args.putString(SEL_LIST, selList);
        ShortcutFragment fragment = new ShortcutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ShortcutActivity) getActivity();
        }
        // Runs before onCreateView, so both lists are filled by the time init builds the adapters
        // over them.
        getArgument();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shortcut, container, false);
        // Views must be bound before initView, which uses all of them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.VISIBLE);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("RAN7WN"));
        tvShortcut.setText(SAKIUtils.getLocalLanguage("9NLELL"));
        // init must run before addListener, because addListener registers on the adapters that
        // init creates.
        init();
        addListener();
    }

    private void init() {
        recyclerViewAll.setNestedScrollingEnabled(false);
        // Created after getArgument has replaced selList, so the adapter is given the parsed list
        // together with its placeholder.
        blockAdapter = new FunctionBlockAdapter(mContext, selList);
        recyclerViewExist.setLayoutManager(new GridLayoutManager(mContext, COUNT));
        recyclerViewExist.setAdapter(blockAdapter);
        recyclerViewExist.addItemDecoration(new SpaceItemDecoration(COUNT, dip2px(mContext, 10)));
        // The touch helper handles drag moves in the chosen grid through callback; the long-press
        // listener later turns dragging on or off.
        callback = new DefaultItemCallback(blockAdapter);
        ItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerViewExist);
        // Title rows span all COUNT columns, so each group starts on its own row.
        gridManager = new GridLayoutManager(mContext, COUNT);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //判断是否是title布局是就占4份，不是占1份
                return allListWorkBench.get(position).isTitle ? COUNT : 1;
            }
        });

        functionAdapter = new FunctionAdapter(mContext, allListWorkBench);
        recyclerViewAll.setLayoutManager(gridManager);

        recyclerViewAll.setAdapter(functionAdapter);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(COUNT, dip2px(mContext, 10));
        recyclerViewAll.addItemDecoration(itemDecoration);
        // Sizes the chosen grid for its initial entry count, with the placeholder included.
        resetEditHeight(selList.size());
    }

    private void getArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String allList = bundle.getString(ALL_LIST);
            String selList = bundle.getString(SEL_LIST);
            // Missing or empty selList text leaves an empty list, which still receives a
            // placeholder below.
            this.selList.clear();
            if (!StringUtils.isEmpty(selList)) {
                // Gson returns a new list object, which replaces the field instead of filling it.
                this.selList = new Gson().fromJson(selList, new TypeToken<List<WorkBenchDataEntity>>() {
                }.getType());
            }
            // The placeholder goes after the parsed choices only while there are fewer than
            // MAX_COUNT of them.
            addLastItem();
            this.allList.clear();
            this.allListWorkBench.clear();
            if (!StringUtils.isEmpty(allList)) {
                this.allList = new Gson().fromJson(allList, new TypeToken<List<QuickStyleEntity>>() {
                }.getType());
                for (QuickStyleEntity quick : this.allList) {
                    // Title entry built from the group title; it is placed ahead of that group's
                    // items.
                    WorkBenchDataEntity entity = new WorkBenchDataEntity(quick.getTitle(), true);
                    allListWorkBench.add(entity);
                    allListWorkBench.addAll(quick.getData());
                }
                // Flags every item in allListWorkBench whose code matches a chosen code, and the
                // scan stops at the placeholder. Example: chosen codes A and B followed by the
                // placeholder mark every A and B item in every group.
                for (int i = 0; i < this.selList.size(); i++) {
                    WorkBenchDataEntity select = this.selList.get(i);
                    if (select.getCode().equals(LAST_ITEM_CODE)) {
                        break;
                    }
                    for (int j = 0; j < allListWorkBench.size(); j++) {
                        if (select.getCode().equals(allListWorkBench.get(j).getCode())) {
                            allListWorkBench.get(j).isSelect = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the placeholder only while selList has fewer than MAX_COUNT entries; for example, 6
     * entries become 7 but 7 stay 7. This method does not check for an existing placeholder, so
     * callers check first.
     */
    private void addLastItem() {
        if (selList.size() < MAX_COUNT) {
            selList.add(new WorkBenchDataEntity("bottom_border", LAST_ITEM_CODE));
        }
    }


    public void addListener() {
        // add returns true only when the entry was appended, and false when the list is full or an
        // exception is caught.
        functionAdapter.setOnItemAddListener(new FunctionAdapter.OnItemAddListener() {
            @Override
            public boolean add(WorkBenchDataEntity entity) {
                try {
                    if (selList != null) {
                        // isHave records whether the placeholder is still present, which means a
                        // free slot remains.
                        boolean isHave = false;
                        for (WorkBenchDataEntity selEntity : selList) {
                            if (selEntity.getCode().equals(LAST_ITEM_CODE)) {
                                isHave = true;
                            }
                        }
                        // Seven real entries leave no placeholder, so the add is refused with a
                        // toast.
                        if (selList.size() >= MAX_COUNT && !isHave) {
                            Toast.makeText(mContext, SAKIUtils.getLocalLanguage("VPBKN0"), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // Drops the last entry, which must be the placeholder, then appends the
                        // new entry and re-adds the placeholder if there is room. Example: five
                        // choices plus the placeholder (6) become six plus the placeholder (7),
                        // and six plus the placeholder (7) become seven with no placeholder.
                        selList.remove(selList.size() - 1);
                        selList.add(entity);
                        addLastItem();
                        // Enforces the MAX_COUNT cap by dropping the last entry if the list still
                        // exceeds it.
                        if (selList.size() > MAX_COUNT) {
                            selList.remove(selList.size() - 1);
                        }
                        entity.isSelect = true;

                        // Both grids redraw, and the chosen grid's height follows the new entry
                        // count.
                        functionAdapter.notifyDataSetChanged();
                        resetEditHeight(selList.size());
                        blockAdapter.notifyDataSetChanged();
                        return true;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean remove(WorkBenchDataEntity entity) {
                // Removes the chosen entries whose code matches the tapped item.
                for (int i = 0; i < selList.size(); i++) {
                    if (selList.get(i).getCode().equals(entity.getCode())) {
                        selList.remove(i);


                    }
                }

                // Restores the placeholder if the list was full before the removal.
                boolean isHave = false;
                for (WorkBenchDataEntity selEntity : selList) {
                    if (selEntity.getCode().equals(LAST_ITEM_CODE)) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    addLastItem();
                }

                // Clears isSelect on every item with the same name in any group; this path matches
                // by name, not by code.
                for (int i = 0; i < allListWorkBench.size(); i++) {
                    WorkBenchDataEntity workBenchDataEntity = allListWorkBench.get(i);
                    if (workBenchDataEntity != null && workBenchDataEntity.name != null) {
                        if (entity.name.equals(workBenchDataEntity.name)) {
                            workBenchDataEntity.isSelect = false;
                        }
                    }
                }
                functionAdapter.setData(allListWorkBench);
                functionAdapter.notifyDataSetChanged();

                resetEditHeight(selList.size());
                blockAdapter.notifyDataSetChanged();

                // remove always returns false.
                return false;
            }
        });
        // Fires from the chosen grid. This handler removes nothing from selList itself: it
        // restores a missing placeholder, clears the flag on the matching item and resizes the
        // grid.
        blockAdapter.setOnItemRemoveListener(new FunctionBlockAdapter.OnItemRemoveListener() {
            @Override
            public void remove(WorkBenchDataEntity entity) {

                boolean isHave = false;
                for (WorkBenchDataEntity selEntity : selList) {
                    if (selEntity.getCode().equals(LAST_ITEM_CODE)) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    addLastItem();
                }
                try {
                    if (entity != null && entity.getName() != null) {
                        for (int i = 0; i < allListWorkBench.size(); i++) {
                            WorkBenchDataEntity workBenchDataEntity = allListWorkBench.get(i);
                            if (workBenchDataEntity != null && workBenchDataEntity.name != null) {
                                // Requires both name and code to match and stops at the first
                                // match, unlike the remove path of the all-items grid.
                                if (entity.name.equals(workBenchDataEntity.name) && entity.code.equals(workBenchDataEntity.code)) {
                                    workBenchDataEntity.isSelect = false;
                                    break;
                                }
                            }
                        }
                        functionAdapter.notifyDataSetChanged();
                    }
                    resetEditHeight(selList.size());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        // Long-press state from the chosen grid turns dragging on or off in the touch callback.
        blockAdapter.setLongListener(new FunctionBlockAdapter.OnItemLongListener() {
            @Override
            public void longClock(boolean itemLongClickEnable) {
                callback.setEnableDrag(itemLongClickEnable);
            }
        });
    }

    /**
     * Sets the chosen grid's height to 75dp per row, where rows are count divided by COUNT rounded
     * up, with a minimum of one. Example: count 5 gives 5 / 4 = 1 plus 1 for the remainder, so 2
     * rows and 150dp; count 0 is treated as 1, which gives one row.
     */
    private void resetEditHeight(int count) {
        if (count == 0) {
            count = 1;
        }
        try {
            int row = count / COUNT;
            int last = (count % COUNT) > 0 ? 1 : 0;
            row += last;
            row = row > 0 ? row : 1;
            // Layout params change only when the row count changes, which avoids a relayout on
            // every add or remove.
            if (lastRow != row) {
                lastRow = row;
                ViewGroup.LayoutParams params = recyclerViewExist.getLayoutParams();
                params.height = dip2px(mContext, 75) * row;
                recyclerViewExist.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels with the display density and adds 0.5 to round to the nearest pixel;
     * 10dp at density 3 gives 30.5, which truncates to 30.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Back closes the host without saving.
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                submitShortcut();
                break;
        }
    }

    private void submitShortcut() {
        // Only onNext is overridden here, so the host finishes only after a successful response
        // reaches this subscriber.
        saveSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new ShortcutEvent());
                EventBus.getDefault().post(new AmendSubmitEvent());
                mContext.finish();
            }
        };
        // The request body is built from the chosen grid's data at the moment of the tap.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).updateShortCutKeys(new ServiceProgressSubscriber<>(saveSubscriber, mContext), getRequestBody());
    }

    private RequestBody getRequestBody() {
        // employee_id is read from the app's ACache store on every call.
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        shortcutList.clear();
        // selList is replaced by the adapter's list. The codes keep that list's order and leave
        // out the placeholder; for example, entries A, B and the placeholder send [A, B].
        selList = blockAdapter.getData();
        for (int i = 0; i < selList.size(); i++) {
            if (!(selList.get(i)).getCode().equals(LAST_ITEM_CODE))
                shortcutList.add((selList.get(i)).getCode());
        }
        JSONObject json = new JSONObject();
        try {
            json.put("employeeId", employeeId);
            // The body carries employeeId, type MOBILE and appFeatureCodeList, which holds the
            // codes in order.
            json.put("type", "MOBILE");
            JSONArray array = new JSONArray();
            for (int i = 0; i < shortcutList.size(); i++) {
                array.put(shortcutList.get(i));
            }
            json.put("appFeatureCodeList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString());

    }
}
