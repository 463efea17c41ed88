/*
 * Lets the user walk the organization tree one level at a time, tick one or more target
 * departments, and then send a request that moves the employees passed in the arguments into them.
 * A horizontal breadcrumb list records the path: opening a row's child control pushes a tab and
 * loads that department's children, while tapping a tab or going back trims the path and reloads
 * the level. Tick state is kept in isSelectMap, keyed by department id, and survives level
 * changes; setTreeName rebuilds the chosen names, ids and counter from it. The chosen-departments
 * screen sends its edits back through EventBus, which is registered in onCreateView and
 * unregistered in onDestroyView.
 */
package com.mellevel.bipolite.fragment.organization.batchchoose;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchMoveToActivity;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchSelectedDepartmentActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationCurrentDataAdapter;
import com.mellevel.bipolite.adapter.organizationbatchchoose.BatchMoveToAdapter;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.BatchMoveToEvent;
import com.mellevel.bipolite.event.SelectedDepartmentEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量转部门
 */
public class BatchMoveToFragment extends BasicFragment {

    /**
     * department_id
     */
    private String departmentId;
    /**
     * company_id
     */
    private String companyId;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.current_tab_recycleview)
    RecyclerView mCurrentTabRecycleView;


    @BindView(R.id.department_recyclerview)
    RecyclerView departmentRecyclerview;

    Unbinder unbinder;

    @BindView(com.mellevel.bipolite.online.R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_choose_number)
    TextView departmentTvChooseNumber;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_choose_name)
    TextView departmentTvChooseName;

    /**
     * 部门选中状态Map
     */
    private LinkedHashMap<String, OrgnizationHeadEntity> isSelectMap = new LinkedHashMap<>();
    /**
     * 显示的数据
     */
    private List<OrgnizationHeadEntity> mList = new ArrayList<>();
    private BatchMoveToAdapter mAdapter;

    private PageDataSubscriberOnNext<OrgnizationEntity> subscriberOrgnizationList;

    /**
     * 移动的部门名称
     */
    private ArrayList<String> treeNameList = new ArrayList<>();
    /**
     * 移动的部门ID
     */
    private ArrayList<String> toDepartmentId = new ArrayList<>();


    private OrgnizationCurrentDataAdapter mCurrentDataAdapter;
    /**
     * Breadcrumb path. Element 0 is the root tab carrying companyId; each later element is a
     * department that was opened, and the last element is the level currently listed.
     */
    private List<OrgnizationHeadEntity> mListCurrentTabData = new ArrayList<>();
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_confirm)
    TextView departmentTvConfirm;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.department_iv_return)
    ImageView toolbarIvCancel;

    /**
     * Host activity, set only when the activity is a BaseActivity; used as the context for intents
     * and subscribers and as the target of finish().
     */
    private BatchMoveToActivity mContext;
    /**
     * Employee ids to move, read from the "employee_ids" argument; it stays an empty list when
     * that argument is absent, so the submitted JSON then holds an empty array.
     */
    private List<String> idList = new ArrayList<>();

    @BindView(com.mellevel.bipolite.online.R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_subtitle)
    TextView departmentTvSubtitle;


    /**
     * Packs the ids into the keys that onCreate reads back; employeeIds may be null.
     */
    public static BatchMoveToFragment newInstance(String departmentId, String companyId, ArrayList<String> employeeIds) {
        BatchMoveToFragment fragmentDeparmentStructure = new BatchMoveToFragment();
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        bundle.putString("department_id", departmentId);
        bundle.putStringArrayList("employee_ids", employeeIds);
        fragmentDeparmentStructure.setArguments(bundle);
        return fragmentDeparmentStructure;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (getActivity() instanceof BaseActivity) {
            mContext = (BatchMoveToActivity) getActivity();
        }

        if (args != null) {
            departmentId = args.getString("department_id");
            companyId = args.getString("company_id");
            if (args.getStringArrayList("employee_ids") != null) {
                idList = args.getStringArrayList("employee_ids");
            }


        }
    }

    /**
     * The setup order matters: initView creates the tab adapter before addTab uses it, and
     * initAdapter creates mAdapter before addCompany calls setNewData on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_move_to, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initToolbar();
        initView();
        initAdapter();
        addCompany(companyId);
        return view;
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        //初始化部门列表
        departmentRecyclerview.setHasFixedSize(true);
        departmentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over the same mList object, so clearing or refilling mList changes
        // its rows directly, and notifyDataSetChanged only redraws them.
        mAdapter = new BatchMoveToAdapter(mList);
        mAdapter.openLoadAnimation();
        departmentRecyclerview.setAdapter(mAdapter);
        departmentRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity orgnizationHeadEntity = (OrgnizationHeadEntity) adapter.getItem(position);
                if (isSelectMap.get(orgnizationHeadEntity.getId()) != null) {
                    orgnizationHeadEntity = isSelectMap.get(orgnizationHeadEntity.getId());
                }
                // The check flag lives on the entity stored for its id (or the row if none is
                // stored), and the map entry for its id is set to this object so later scans of
                // the map see the new state. LinkedHashMap keeps the key's original position, so
                // chosen names stay in first-seen order.
                orgnizationHeadEntity.setCheck(!orgnizationHeadEntity.isCheck());
                isSelectMap.put(orgnizationHeadEntity.getId(), orgnizationHeadEntity);
                mAdapter.setIsSelectMap(isSelectMap);
                mAdapter.notifyDataSetChanged();
                // Recomputes the chosen names, ids and counter after every toggle, so the footer
                // always matches the map.
                setTreeName();
            }
        });

        departmentRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opening a level switches the icon to the return style and pushes a tab for
                    // the row; mList is emptied here and refilled by the request's onNext.
                    case R.id.item_department_tv_down:
                        toolbarIvCancel.setImageResource(R.drawable.back_return);
                        OrgnizationHeadEntity orgnizationHeadEntity = (OrgnizationHeadEntity) adapter.getItem(position);
                        addTab(orgnizationHeadEntity.getName(), orgnizationHeadEntity.getId());
                        mList.clear();
                        initHttpRequest(orgnizationHeadEntity.getId());
                        break;
                }

            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        initCurrentTabAdapter();
        // The root tab uses companyId as its id; its label text is what the tab handler and goBack
        // compare against to recognise the root.
        addTab(SAKIUtils.getLocalLanguage("13M9PZ"), companyId);
    }

    /**
     * 添加Tab
     */
    private void addTab(String name, String id) {
        // Appends a tab and scrolls to the last position so the newest level stays in view.
        OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
        entity.setName(name);
        entity.setId(id);
        mListCurrentTabData.add(entity);
        mCurrentDataAdapter.notifyDataSetChanged();
        mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter.getItemCount() - 1);
    }

    /**
     * 添加公司
     *
     * @param companyId
     */
    private void addCompany(String companyId) {
        // The root level shows a single row for the company itself. Its name is read from ACache
        // under "company_name", and hasChildren is true so it can be opened. setSelect stores the
        // row only if its id is new; if an entry already exists, that entry and its tick state are
        // kept.
        mList.clear();
        ACache aCache = ACache.get(MyApp.getApp());
        String companyName = aCache.getAsString("company_name");
        OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
        entity.setName(companyName);
        entity.setId(companyId);
        entity.setCheck(false);
        entity.setHasChildren(true);
        mList.add(0, entity);
        mAdapter.setNewData(mList);

        setSelect(mList);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 初始化TabAdapter
     */
    private void initCurrentTabAdapter() {
        // Horizontal layout for the breadcrumb row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCurrentDataAdapter = new OrgnizationCurrentDataAdapter(mListCurrentTabData);
        mCurrentTabRecycleView.setLayoutManager(linearLayoutManager);
        mCurrentTabRecycleView.setAdapter(mCurrentDataAdapter);
        mCurrentTabRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OrgnizationHeadEntity orgnizationHeadEntity = (OrgnizationHeadEntity) adapter.getItem(position);
                    List<OrgnizationHeadEntity> listNew = new ArrayList<>();
                    //如果点击的是最上面的 ，去掉1级部门，添加公司信息
                    if (orgnizationHeadEntity.getName().equals(SAKIUtils.getLocalLanguage("13M9PZ"))) {
                        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
                        mListCurrentTabData.clear();
                        addTab(SAKIUtils.getLocalLanguage("13M9PZ"), companyId);
                        addCompany(companyId);
                    } else {
                        toolbarIvCancel.setImageResource(R.drawable.back_return);
                        //判断当前点击与最后一个相同，则不进行操作
                        if (position == mListCurrentTabData.size() - 1) {
                            return;
                        }
                        // Keeps tabs up to and including the clicked one.
                        // Example: with tabs [root, A, B, C], clicking A leaves [root, A] and
                        // loads A's children.
                        for (int i = 0; i < mListCurrentTabData.size(); i++) {
                            listNew.add(mListCurrentTabData.get(i));
                            if (i == position) {
                                break;
                            }
                        }
                        mListCurrentTabData.clear();
                        mListCurrentTabData.addAll(listNew);
                        mCurrentDataAdapter.setNewData(mListCurrentTabData);
                        mCurrentDataAdapter.notifyDataSetChanged();
                        // Loads the children of the tapped tab's department; tick choices remain
                        // in isSelectMap.
                        initHttpRequest(orgnizationHeadEntity.getId());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
        departmentTvTitle.setText(SAKIUtils.getLocalLanguage("Z7WH8S"));
        departmentTvSubtitle.setText(SAKIUtils.getLocalLanguage("DGJC74"));
        departmentTvSubtitle.setVisibility(View.VISIBLE);

        tvChoose.setText(SAKIUtils.getLocalLanguage("RRML96"));
        tvDepartment.setText(SAKIUtils.getLocalLanguage("BGSXJN"));
        departmentTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
    }

    /**
     * 调用部门信息接口
     */
    private void initHttpRequest(String orgnizationId) {
        // Each load builds a new subscriber. onNext replaces the rows with the returned
        // departments, then setSelect adds only ids not seen before, so ticks made on other levels
        // are not lost.
        subscriberOrgnizationList = new PageDataSubscriberOnNext<OrgnizationEntity>() {
            @Override
            public void onNext(OrgnizationEntity entity) {
                mList.clear();
                mList.addAll(entity.getDepartments());
                setSelect(mList);
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getOrgnizationList(
                new ServiceProgressSubscriber<OrgnizationEntity>(subscriberOrgnizationList, mContext), orgnizationId);
    }


    /**
     * 改变数组内数据
     *
     * @param mList
     */
    private void setSelect(List<OrgnizationHeadEntity> mList) {
        // Existing entries are never overwritten, so an id keeps the entity (and check flag) first
        // stored for it; unseen ids are added with whatever check flag the loaded entity carries.
        for (OrgnizationHeadEntity orgnizationHeadEntity : mList) {
            //尚未记录的部门添加至Map
            if (isSelectMap.get(orgnizationHeadEntity.getId()) == null) {
                isSelectMap.put(orgnizationHeadEntity.getId(), orgnizationHeadEntity);
            }
        }
        // The names and counter are refreshed first, then the map is handed to the adapter so rows
        // render from the stored tick state.
        setTreeName();
        mAdapter.setIsSelectMap(isSelectMap);
    }

    /**
     * 设置选中的部门列名称
     */
    private void setTreeName() {
        // Example: if the map holds A (ticked), B (unticked) and C (ticked), this gives
        // treeNameList [A, C], toDepartmentId [idA, idC], the name text "A、C" and the counter " 2
        // ".
        Iterator<Map.Entry<String, OrgnizationHeadEntity>> iterator = isSelectMap.entrySet().iterator();
        treeNameList.clear();
        toDepartmentId.clear();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgnizationHeadEntity> next = iterator.next();
            //判断是否选中
            if (next.getValue().isCheck()) {
                treeNameList.add(next.getValue().getName());
                toDepartmentId.add(next.getKey());
            }
        }
        departmentTvChooseName.setText(TextUtils.join("、", treeNameList));
        departmentTvChooseNumber.setText(" " + treeNameList.size() + " ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventBus 已选部门页面返回的选中数据
     *
     * @param event
     */
    @Subscribe
    public void selectedDepartmentEvent(SelectedDepartmentEvent event) {
        // Holds the names the chosen-departments screen kept; this local shadows the field of the
        // same name.
        List<String> treeNameList = event.getList();

        //遍历数组
        Set<Map.Entry<String, OrgnizationHeadEntity>> entries = isSelectMap.entrySet();
        // Every stored entity is first unticked, then reticked if its name equals any returned
        // name. Matching is by name, so entities that share a name are all reticked together.
        for (Map.Entry<String, OrgnizationHeadEntity> entry : entries) {
            OrgnizationHeadEntity value = entry.getValue();
            //修改全部选中状态
            value.setCheck(false);
            //遍历返回的部门名称
            for (int i = 0; i < treeNameList.size(); i++) {
                if (value.getName().equals(treeNameList.get(i))) {
                    value.setCheck(true);
                    isSelectMap.put(entry.getKey(), value);
                }
            }
        }
        // setSelect recomputes names and ids from the updated flags and passes the map back to the
        // adapter.
        setSelect(mList);
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();
    }

    private PageDataSubscriberOnNext submitSubcriber;

    /**
     * 提交按钮
     */
    private void requestSubmit() {
        // With no department ticked, confirm simply closes the host activity and sends no request.
        if (toDepartmentId.size() == 0) {
            mContext.finish();
        } else {
            submitSubcriber = new PageDataSubscriberOnNext() {
                @Override
                public void onNext(Object object) {
                    // On success, a BatchMoveToEvent is posted for other listeners, and then
                    // OrganizationStructureActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which
                    // removes the activities above an existing instance of it in the task.
                    EventBus.getDefault().post(new BatchMoveToEvent());
                    Intent intent = new Intent(mContext, OrganizationStructureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            };

            // The body has the form {"department_id": source, "to_department_id": [ticked ids],
            // "employee_ids": [ids]}.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("department_id", departmentId);
                jsonObject.put("to_department_id", new JSONArray(toDepartmentId));
                jsonObject.put("employee_ids", new JSONArray(idList));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            OrganizationDataHttpRequest.getInstance(MyApp.getApp()).batchMoveTo(
                    new ProgressSubscriber(submitSubcriber, mContext), body);
        }
    }


    @OnClick({com.mellevel.bipolite.online.R.id.department_iv_return,
            com.mellevel.bipolite.online.R.id.department_tv_confirm,
            com.mellevel.bipolite.online.R.id.department_tv_choose_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.department_tv_choose_name:
                // Passes the chosen names (not ids) with type "department"; edits made on that
                // screen come back through selectedDepartmentEvent.
                Intent intent = new Intent(mContext, BatchSelectedDepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("nameList", treeNameList);
                bundle.putString("type", "department");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case com.mellevel.bipolite.online.R.id.department_iv_return:
                goBack();
                break;
            case com.mellevel.bipolite.online.R.id.department_tv_confirm:
                requestSubmit();
                break;
        }
    }

    /**
     * 返回
     */
    @Override
    public void onbackForward() {
        // The system back action shares the same path logic as the toolbar icon.
        goBack();
    }

    /**
     * Example: the path [root, A, B] becomes [root, A] and A's children load; a second back leaves
     * [root], which is detected as the root, so the company row is reshown; a third back finishes
     * the activity.
     */
    private void goBack() {
        if (mListCurrentTabData.size() > 1) {
            mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
            mCurrentDataAdapter.setNewData(mListCurrentTabData);
            mCurrentDataAdapter.notifyDataSetChanged();
            if (mListCurrentTabData.get(mListCurrentTabData.size() - 1).getName().equals(SAKIUtils.getLocalLanguage("13M9PZ"))) {
                // Rebuilds the path as a single fresh root tab before reshowing the company row.
                mListCurrentTabData.clear();
                toolbarIvCancel.setImageResource(R.drawable.back_cancel);
                addTab(SAKIUtils.getLocalLanguage("13M9PZ"), companyId);
                addCompany(companyId);
            } else {
                toolbarIvCancel.setImageResource(R.drawable.back_return);
                initHttpRequest(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
            }
        } else {
            mContext.finish();
        }
    }

}
