/*
 * Lets the user pick departments from an organization tree, moving down one level at a time with a
 * row of breadcrumb tabs, and returns the choice as JSON on EventBus. The arguments set the mode
 * (type), a department id that is passed to the adapter, and a JSON list of preselected
 * departments that seeds chooseList. The company row is shown first. Tapping a row's down arrow
 * pushes a tab and loads that department's children over HTTP, while tapping a tab or going back
 * trims the tabs and reloads that level. chooseList is kept across levels: each loaded level marks
 * rows whose id is in it, and confirm finishes the host and posts chooseList inside a
 * DepartmentEvent.
 */
package com.mellevel.bipolite.fragment.choose;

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
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchSelectedDepartmentActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.adapter.CommonChooseDepartmentAdapter;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationCurrentDataAdapter;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.SelectedDepartmentEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通用选择部门的界面
 */
public class CommonChooseDepartmentFragment extends BasicFragment {

    @BindView(com.mellevel.bipolite.online.R.id.department_iv_return)
    ImageView toolbarIvCancel;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.department_recyclerview)
    RecyclerView departmentRecyclerview;
    @BindView(R.id.current_tab_recycleview)
    RecyclerView mCurrentTabRecycleView;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_confirm)
    TextView departmentTvConfirm;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_choose_name)
    TextView departmentTvChooseName;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_choose_title)
    TextView departmentTvChooseTitle;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_choose_number)
    TextView departmentTvChooseNumber;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_subtitle)
    TextView departmentTvSubtitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_choose)
    TextView tvChoose;
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private CommonChooseDepartmentAdapter mAdapter;
    /**
     * Rows of the level now shown; the same list object is handed to mAdapter, and its contents
     * are replaced on each level change.
     */
    private List<OrgnizationHeadEntity> mList = new ArrayList<>();
    /**
     * Host activity used to finish, start activities, inflate the empty view, build dialogs and
     * wrap the request subscriber; it is set only when the host is a BaseActivity.
     */
    private CommonChooseDepartmentActivity mContext;
    private PageDataSubscriberOnNext<OrgnizationEntity> subscriberOrgnizationList;
    private String companyId;
    /**
     * Passed to mAdapter on every refresh; set from a row's status icon when moving down, and
     * cleared when the user moves up to or above the tab whose id equals departmentId.
     */
    private boolean isNeedVisiable = false;  //是否显示下一层的图标
    private OrgnizationCurrentDataAdapter mCurrentDataAdapter;
    /**
     * Breadcrumb path: entry 0 is the root label with companyId, and the last entry is the level
     * being shown.
     */
    private List<OrgnizationHeadEntity> mCurrentTabDataList = new ArrayList<>();
    /**
     * Selected departments across all levels; rows are matched to it by id, while
     * SelectedDepartmentEvent prunes it by name.
     */
    private List<DataModel> chooseList = new ArrayList<>();
    private String type;
    private String departmentId;
    private String departmentList;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String TYPE = "type";
    public static final String DEPARTMENT_ID = "department_id";
    public static final String DEPARTMENT_LIST = "department_list";


    /**
     * 创建实例,参数: 类型,部门Id,已选部门列表(json)
     */
    public static CommonChooseDepartmentFragment newInstance(String param1, String param2, String param3) {
        CommonChooseDepartmentFragment fragment = new CommonChooseDepartmentFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param1);
        args.putString(DEPARTMENT_ID, param2);
        args.putString(DEPARTMENT_LIST, param3);
        // Arguments are kept by the framework, so they are still there if the fragment is
        // recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The cast runs only when the host is a BaseActivity; otherwise mContext keeps its null
        // value.
        if (getActivity() instanceof BaseActivity) {
            mContext = (CommonChooseDepartmentActivity) getActivity();
        }
        if (arguments != null) {
            type = arguments.getString(TYPE);
            departmentId = arguments.getString(DEPARTMENT_ID);
            departmentList = arguments.getString(DEPARTMENT_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_choose_department, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets selectedDepartmentEvent receive events while the view exists;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        initToolbar();
        // Order matters: initView sets companyId and chooseList and builds the tab adapter,
        // initAdapter creates mAdapter, and addCompany then needs both to show the root row with
        // its check mark.
        initView();
        initAdapter();
        addCompany(companyId);
        return view;
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
        tvChoose.setText(SAKIUtils.getLocalLanguage("RRML96"));
        departmentTvChooseTitle.setText(SAKIUtils.getLocalLanguage("BGSXJN"));
        departmentTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        // The title depends on type, and only move_multiple shows the subtitle; a type not listed
        // here keeps the layout's text.
        if ("move_multiple".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("Z7WH8S"));
            departmentTvSubtitle.setText(SAKIUtils.getLocalLanguage("DGJC74"));
            departmentTvSubtitle.setVisibility(View.VISIBLE);
        } else if ("parent_department".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("71JE6D"));
            departmentTvSubtitle.setVisibility(View.INVISIBLE);
        } else if ("work_flow".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("533ILR"));
            departmentTvSubtitle.setVisibility(View.INVISIBLE);
        } else if ("edit_organization".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("KPMGN3"));
            departmentTvSubtitle.setVisibility(View.INVISIBLE);
        }else if ("guide_employee".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("KPMGN3"));
            departmentTvSubtitle.setVisibility(View.INVISIBLE);
        }else if ("onboarding".equals(type)) {
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("KPMGN3"));
            departmentTvSubtitle.setVisibility(View.INVISIBLE);
        }
    }


    private void initAdapter() {
        departmentRecyclerview.setHasFixedSize(true);
        departmentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonChooseDepartmentAdapter(mList, type);
        mAdapter.openLoadAnimation();
        mAdapter.setEmptyView(getEmptyView());
        departmentRecyclerview.setAdapter(mAdapter);
        // A row tap changes the selection; types that no case below matches, such as
        // move_multiple, leave it unchanged.
        departmentRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                DataModel dataModel = new DataModel();
                dataModel.setId(entity.getId());
                dataModel.setName(entity.getName());
                switch (type) {
                    //多选
                    case "edit_organization":
                    case "guide_employee":
                    case "work_flow":
                        // Multi-select: the tap flips the row's check and adds or removes its id.
                        // Example: tapping A then B gives chooseList [A, B], the count " 2 " and
                        // the name line "A、B".
                        if (!entity.isCheck()) {
                            entity.setCheck(true);   //当前状态为没有选中过,变成选中和添加到数组中
                            chooseList.add(dataModel);
                        } else {
                            entity.setCheck(false);
                            for (int i = 0; i < chooseList.size(); i++) {
                                if (chooseList.get(i).getId().equals(entity.getId())) {
                                    chooseList.remove(chooseList.get(i));
                                }
                            }
                        }
                        List<String> list1 = new ArrayList<>();
                        for (int i = 0; i < chooseList.size(); i++) {
                            list1.add(chooseList.get(i).getName());
                        }
                        // The count is padded with a space on each side, and names are joined with
                        // the ideographic comma U+3001.
                        departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                        departmentTvChooseName.setText(TextUtils.join("\u3001", list1));

                        mAdapter.setNeedVisiable(isNeedVisiable);
                        if (!TextUtils.isEmpty(departmentId)) {
                            mAdapter.setDepartmentId(departmentId);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    //单选
                    case "parent_department":
                    case "onboarding":
                        // Single-select: a row whose status icon is GONE cannot be chosen.
                        ImageView itemDepartmentStatus = (ImageView) adapter.getViewByPosition(departmentRecyclerview, position, R.id.item_department_iv_status);
                        if (itemDepartmentStatus.getVisibility() == View.GONE) {
                            return;
                        }

                        //先清除之前的选中
                        chooseList.clear();
                        //赋值并且添加进来
                        if (!entity.isCheck()) {
                            chooseList.add(dataModel);
                        }
                        // Every row on this level is unchecked, then only the row whose id matches
                        // the single choice is checked again.
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(false);
                            for (int j = 0; j < chooseList.size(); j++) {
                                if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                                    mList.get(i).setCheck(true);
                                }
                            }
                        }
                        List<String> list3 = new ArrayList<>();
                        for (int i = 0; i < chooseList.size(); i++) {
                            list3.add(chooseList.get(i).getName());
                        }
                        // Single mode hides the count and its title and shows only the chosen
                        // name.
                        departmentTvChooseNumber.setVisibility(View.GONE);
                        departmentTvChooseTitle.setVisibility(View.GONE);
                        departmentTvChooseName.setText(TextUtils.join("\u3001", list3));

                        mAdapter.setNeedVisiable(isNeedVisiable);
                        if (!TextUtils.isEmpty(departmentId)) {
                            mAdapter.setDepartmentId(departmentId);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // The down arrow opens the tapped department's children as a new level.
        departmentRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_department_tv_down) {
                    toolbarIvCancel.setImageResource(R.drawable.back_return);
                    ImageView itemDepartmentStatus = (ImageView) adapter.getViewByPosition(departmentRecyclerview, position, R.id.item_department_iv_status);
                    // The flag for the next level is the inverse of this row's status icon: if the
                    // icon is visible the flag becomes false, otherwise true.
                    if (itemDepartmentStatus.getVisibility() == View.VISIBLE) {
                        isNeedVisiable = false;
                    } else {
                        isNeedVisiable = true;
                    }
                    OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                    // The tab is pushed before the request, and mList is emptied now; onNext
                    // refills it with the children.
                    addTab(entity.getName(), entity.getId());
                    mList.clear();
                    initHttpRequest(entity.getId());
                }
            }
        });
    }

    private View getEmptyView() {
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when there are no rows.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.common_empty_data_list, (ViewGroup) departmentRecyclerview.getParent(), false);
        TextView easyNo = inflate.findViewById(R.id.common_empty_data_tv);
        easyNo.setText(SAKIUtils.getLocalLanguage("JVMNZ2"));
        return inflate;
    }

    private void initView() {
        // The cached company id serves as the id of both the root tab and the root row.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        Gson gson = new Gson();
        // The preselected JSON is parsed into ChooseEntity items and mapped from orgId and orgName
        // into chooseList; a null argument starts with no selection.
        if (departmentList != null) {
            List<OrganizationChooseEntity.ChooseEntity> listChoose = (List<OrganizationChooseEntity.ChooseEntity>) gson.fromJson(departmentList,
                    new TypeToken<List<OrganizationChooseEntity.ChooseEntity>>() {
                    }.getType());

            for (int i = 0; i < listChoose.size(); i++) {
                DataModel dataModel = new DataModel();
                dataModel.setId(listChoose.get(i).getOrgId());
                dataModel.setName(listChoose.get(i).getOrgName());
                chooseList.add(dataModel);
            }
        }

        // The count and names are filled in only when something was preselected.
        if (chooseList != null && chooseList.size() > 0) {
            departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < chooseList.size(); i++) {
                list.add(chooseList.get(i).getName());
            }
            departmentTvChooseName.setText(TextUtils.join("\u3001", list));
        }

        // The tab adapter must exist before addTab, because addTab notifies it.
        initCurrentTabAdapter();
        addTab(SAKIUtils.getLocalLanguage("13M9PZ"), companyId);
    }

    /**
     * 添加点击部门头部,参数: 传入部门名称,部门Id
     */
    private void addTab(String name, String id) {
        OrgnizationHeadEntity orgnizationHeadEntity = new OrgnizationHeadEntity();
        orgnizationHeadEntity.setName(name);
        orgnizationHeadEntity.setId(id);
        // Tabs are always appended, and the list scrolls to the last one so the newest tab stays
        // in view.
        mCurrentTabDataList.add(orgnizationHeadEntity);
        mCurrentDataAdapter.notifyDataSetChanged();
        mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter.getItemCount() - 1);
    }

    private void addCompany(String companyId) {
        // The root level has a single row: the company, named from the cache, with hasChildren set
        // so it can be opened.
        mList.clear();
        String name = ACache.get(MyApp.getApp()).getAsString("company_name");
        OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
        entity.setName(name);
        entity.setId(companyId);
        entity.setCheck(false);
        entity.setHasChildren(true);
        mList.add(0, entity);
        mAdapter.setNeedVisiable(isNeedVisiable);
        if (!TextUtils.isEmpty(departmentId)) {
            mAdapter.setDepartmentId(departmentId);
        }
        // Check marks are set after the list is handed to the adapter, and notifyDataSetChanged
        // below redraws them.
        mAdapter.setNewData(mList);


        // A row is checked when its id equals any id in chooseList. The row was just created
        // unchecked, so no reset is needed.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < chooseList.size(); j++) {
                if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                    mList.get(i).setCheck(true);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void initCurrentTabAdapter() {
        //设置条目跟随内容长度往右移动
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb tabs run left to right and grow to the right.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCurrentDataAdapter = new OrgnizationCurrentDataAdapter(mCurrentTabDataList);
        mCurrentTabRecycleView.setLayoutManager(layoutManager);
        mCurrentTabRecycleView.setAdapter(mCurrentDataAdapter);
        mCurrentTabRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OrgnizationHeadEntity item = (OrgnizationHeadEntity) adapter.getItem(position);
                    List<OrgnizationHeadEntity> list = new ArrayList<>();

                    // Tapping the tab whose name equals the root label rebuilds the root state:
                    // one root tab and the company row.
                    if (item.getName().equals(SAKIUtils.getLocalLanguage("13M9PZ"))) {
                        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
                        mCurrentTabDataList.clear();
                        addTab(SAKIUtils.getLocalLanguage("13M9PZ"), companyId);
                        addCompany(companyId);
                        return;
                    }

                    //根据departmentId和item.getId()判断是否需要隐藏下一层的图标
                    int currentPosition = 0;
                    int listPosition = 0;
                    // Finds the tapped tab's index and the index of the tab whose id is
                    // departmentId. Example: with path [root, X, D, Y] where D is departmentId,
                    // tapping X gives 1 < 2, so the flag is cleared. If departmentId is not in the
                    // path, listPosition stays 0 and the flag is kept.
                    for (int i = 0; i < mCurrentTabDataList.size(); i++) {
                        if (mCurrentTabDataList.get(i).getId().equals(item.getId())) {
                            currentPosition = i;
                        }
                        if (mCurrentTabDataList.get(i).getId().equals(departmentId)) {
                            listPosition = i;
                        }
                    }
                    if (currentPosition < listPosition) {
                        isNeedVisiable = false;
                    }
                    toolbarIvCancel.setImageResource(R.drawable.back_return);

                    //点击的头部是最后一个,就直接不执行
                    if (position == mCurrentTabDataList.size() - 1) {
                        return;
                    }

                    // Keeps tabs 0 through position. Example: with four tabs, tapping position 1
                    // leaves two tabs, and the level of tab 1 is loaded.
                    for (int j = 0; j < mCurrentTabDataList.size(); j++) {
                        list.add(mCurrentTabDataList.get(j));
                        if (j == position) {
                            break;
                        }
                    }
                    mCurrentTabDataList.clear();
                    mCurrentTabDataList.addAll(list);
                    mCurrentDataAdapter.setNewData(mCurrentTabDataList);
                    mCurrentDataAdapter.notifyDataSetChanged();
                    initHttpRequest(item.getId());
                } catch (Exception e) {
                }
            }
        });
    }

    //根据id查询出部门列表
    private void initHttpRequest(String parentId) {
        // Each request gets a new subscriber. onNext replaces mList with the departments under
        // parentId and checks rows whose id is in chooseList.
        subscriberOrgnizationList = new PageDataSubscriberOnNext<OrgnizationEntity>() {
            @Override
            public void onNext(OrgnizationEntity o) {
                mList.clear();
                mList.addAll(o.getDepartments());
                mAdapter.setNewData(mList);

                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < chooseList.size(); j++) {
                        if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                            mList.get(i).setCheck(true);
                        }
                    }
                }

                mAdapter.setNeedVisiable(isNeedVisiable);
                if (!TextUtils.isEmpty(departmentId)) {
                    mAdapter.setDepartmentId(departmentId);
                }
                mAdapter.notifyDataSetChanged();

                if (!"move_multiple".equals(type) && !"parent_department".equals(type)) {
                    if ("work_flow".equals(type)) {
                    } else {
                    }
                }

            }
        };
        // The request asks for the children of parentId, and the subscriber above is wrapped with
        // the host before the call.
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getOrgnizationList(new ServiceProgressSubscriber
                (subscriberOrgnizationList, mContext), parentId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and EventBus is unregistered, matching the setup in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.department_iv_return, com.mellevel.bipolite.online.R.id.department_tv_choose_name, com.mellevel.bipolite.online.R.id.department_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar button follows the same path as system back.
            case com.mellevel.bipolite.online.R.id.department_iv_return:
                goBack();
                break;
            case com.mellevel.bipolite.online.R.id.department_tv_choose_name:
                //去看已选部门的列表
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    list.add(chooseList.get(i).getName());
                }
                Intent intent = new Intent(mContext, BatchSelectedDepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("nameList", list);
                bundle.putString("type" , "department");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case com.mellevel.bipolite.online.R.id.department_tv_confirm:
                // These three types need at least one department, or the tip dialog is shown.
                // Other types confirm even with nothing chosen, and Gson then serializes the empty
                // list as "[]".
                if ("edit_organization".equals(type) || "guide_employee".equals(type) || "onboarding".equals(type)) {
                    if (chooseList.size() > 0) {
                        // The host is finished, then the selection is posted as JSON inside a
                        // DepartmentEvent.
                        mContext.finish();
                        Gson gson = new Gson();
                        DepartmentEvent event = new DepartmentEvent(gson.toJson(chooseList));
                        EventBus.getDefault().post(event);
                    } else {
                        initTipDialog();
                    }
                } else {
                    mContext.finish();
                    Gson gson = new Gson();
                    DepartmentEvent event = new DepartmentEvent(gson.toJson(chooseList));
                    EventBus.getDefault().post(event);
                }
                break;
        }
    }

    private void initTipDialog() {
        // A one-button notice: the cancel button and divider are hidden, taps outside do not close
        // it, and the confirm button only dismisses it.
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView title = (TextView) customDialog.findViewById(R.id.dialog_tv_tips);
        title.setText(SAKIUtils.getLocalLanguage("PKT69O"));
        TextView cancel = (TextView) customDialog.findViewById(R.id.dialog_delete_group_cancel);
        cancel.setVisibility(View.GONE);
        TextView sure = (TextView) customDialog.findViewById(R.id.dialog_delete_group_confirm);
        customDialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
        sure.setText(SAKIUtils.getLocalLanguage("D691JW"));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    @Override
    public void onbackForward() {
        // System back goes through goBack, so it moves up one level before it closes the screen.
        goBack();
    }

    private void goBack() {
        //点击返回,选中的部门进行选中的判断
        //需要返回上一级
        if (mCurrentTabDataList.size() > 1) {
            int currentPosition = 0;
            int listPosition = 0;
            // The last tab's index is compared with the index of departmentId's tab, and leaving a
            // tab at or below that one clears the flag. Example: with path [root, D] and D as
            // departmentId, 1 <= 1 clears it; with [root, D, Y], 2 > 1 keeps it.
            for (int i = 0; i < mCurrentTabDataList.size(); i++) {
                if (mCurrentTabDataList.get(i).getId().equals(mCurrentTabDataList.get(mCurrentTabDataList.size() - 1).getId())) {
                    currentPosition = i;
                }
                if (mCurrentTabDataList.get(i).getId().equals(departmentId)) {
                    listPosition = i;
                }
            }
            if (currentPosition <= listPosition) {
                isNeedVisiable = false;
            }

            // The last tab is dropped, and the new last tab decides which level to show.
            mCurrentTabDataList.remove(mCurrentTabDataList.size() - 1);
            mCurrentDataAdapter.setNewData(mCurrentTabDataList);
            mCurrentDataAdapter.notifyDataSetChanged();
            //赋值返回上一页面头部显示图标的显示
            if (mCurrentTabDataList.get(mCurrentTabDataList.size() - 1).getName().equals(SAKIUtils.getLocalLanguage("13M9PZ"))) {
                mCurrentTabDataList.clear();
                toolbarIvCancel.setImageResource(R.drawable.back_cancel);
                addTab(SAKIUtils.getLocalLanguage("13M9PZ"), companyId);
                addCompany(companyId);
            } else {
                toolbarIvCancel.setImageResource(R.drawable.back_return);
                // Otherwise the children of the new last tab are loaded.
                initHttpRequest(mCurrentTabDataList.get(mCurrentTabDataList.size() - 1).getId());
            }
        } else {
            mContext.finish();
        }
    }


    @Subscribe
    public void selectedDepartmentEvent(SelectedDepartmentEvent event) {
        //删掉跟传进来不同的列表数据
        mAdapter.setNewData(mList);
        mAdapter.setNeedVisiable(isNeedVisiable);
        if (!TextUtils.isEmpty(departmentId)) {
            mAdapter.setDepartmentId(departmentId);
        }
        List<String> list = event.getList();
        // Entries whose name is not in the event's list are removed, and i-- keeps the loop on the
        // element that moves into the freed index. Example: with [A, B, C] and the event list [A,
        // C], B is removed at i=1, i goes back to 0 and then to 1, so C is still checked.
        for (int i = 0; i < chooseList.size(); i++) {
            boolean isHaved = false;
            for (int j = 0; j < list.size(); j++) {
                if (chooseList.get(i).getName().equals(list.get(j))) {
                    isHaved = true;
                    break;
                }
            }
            if (!isHaved) {
                chooseList.remove(i);
                i--;
            }
        }
        // All rows are unchecked first, so rows dropped from chooseList lose their mark; then rows
        // are checked again by id.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
            for (int j = 0; j < chooseList.size(); j++) {
                if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                    mList.get(i).setCheck(true);
                }
            }
        }
        // The count and the joined names are refreshed to match the pruned chooseList.
        if (chooseList != null) {
            departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
            List<String> list1 = new ArrayList<>();
            for (int i = 0; i < chooseList.size(); i++) {
                list1.add(chooseList.get(i).getName());
            }
            departmentTvChooseName.setText(TextUtils.join("\u3001", list1));
        }
        mAdapter.notifyDataSetChanged();
    }
}
