/*
 * Shows a company's organization tree one level at a time in a RecyclerView, lets the user select
 * one department, and on confirm finishes the host activity and posts the choice as a
 * ChooseDepartmentEvent. Arguments carry an optional preset department, and onCreateView uses it
 * to preselect and enable confirm, then requests the tree for the cached company_id. treeList
 * keeps the root level for recursive walks, mList is the level on screen, and idList is a stack of
 * the nodes drilled into. The selection lives in mCheckBean plus a check flag on each node, and
 * every tap resyncs the flags across the whole tree. Back pops one level at a time until the root,
 * then closes the activity.
 */
package com.mellevel.bipolite.fragment.organization;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.mellevel.bipolite.activity.organization.ChooseDepartmentActivity;
import com.mellevel.bipolite.adapter.OrganizationTreeAdapter;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.event.ChooseDepartmentEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.OrganizationTreeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseDepartmentFragment extends BasicFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.department_iv_return)
    ImageView departmentIvReturn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(com.mellevel.bipolite.R.id.department_tv_company_name)
    TextView departmentTvCompanyName;
    @BindView(com.mellevel.bipolite.R.id.department_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.department_tv_choose_name)
    TextView departmentTvChooseName;
    @BindView(R.id.department_tv_confirm)
    TextView departmentTvConfirm;
    @BindView(R.id.tv_choose)
    TextView tvChoose;

    private OrganizationTreeAdapter mAdapter;
    /**
     * Root level of the full tree as received; every recursive walk starts here, and it is filled
     * only in the request callback.
     */
    private List<OrganizationTreeEntity> treeList;
    /**
     * The level currently shown. It is a separate list from treeList, so clearing it on drill-down
     * or back leaves the roots intact, but the node objects are shared by both.
     */
    private List<OrganizationTreeEntity> mList;
    private PageDataSubscriberOnNext<List<OrganizationTreeEntity>> subscriber;
    /**
     * Host activity, used for colours, drawables, toasts, the progress subscriber and finish.
     */
    private ChooseDepartmentActivity mContext;

    private String departmentParentId, departmentName, id;//本地读取的部门id,部门名称，子部门不能选中自己
    private static final String DEPARTMENT_PARENT_ID = "department_parent_id";
    private static final String DEPARTMENT_NAME = "department_name";
    private static final String ID = "id";

    /**
     * The one selected department (id and name); null means nothing is chosen and confirm is
     * greyed out.
     */
    private DataModel mCheckBean;

    private String companyId;
    /**
     * Stack of ids of nodes drilled into, last entry being the parent of the shown level; empty
     * means the root level is shown.
     */
    private List<String> idList = new ArrayList<>();

    /**
     * 启动新fragment
     *
     * @param departmentParentId 默认部门id
     * @param departmentName     默认部门名称
     * @param id                 选择人的上级id
     */
    public static ChooseDepartmentFragment newInstance(String departmentParentId, String departmentName, String id) {
        // Values go through the arguments Bundle so they are available again if the framework
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString(DEPARTMENT_PARENT_ID, departmentParentId);
        args.putString(DEPARTMENT_NAME, departmentName);
        args.putString(ID, id);
        ChooseDepartmentFragment fragment = new ChooseDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are created before onCreateView because the adapter and the request callback
        // work on these same instances.
        treeList = new ArrayList<>();
        mList = new ArrayList<>();
        //获取传递过来的参数
        Bundle bundle = getArguments();
        // Without arguments all three strings stay null, so no department is preset.
        if (bundle != null) {
            departmentParentId = bundle.getString(DEPARTMENT_PARENT_ID);
            departmentName = bundle.getString(DEPARTMENT_NAME);
            id = bundle.getString(ID);
        }

        if (getActivity() instanceof BaseActivity) {
            mContext = (ChooseDepartmentActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_choose_department, container, false);
        unbinder = ButterKnife.bind(this, view);
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

        // A preset takes effect only when both id and name are non-empty; then it becomes
        // mCheckBean and confirm starts enabled, otherwise confirm starts disabled and grey until
        // a row is tapped.
        if (!TextUtils.isEmpty(departmentParentId) && !TextUtils.isEmpty(departmentName)) {
            departmentTvChooseName.setText(departmentName);
            mCheckBean = new DataModel();
            mCheckBean.setId(departmentParentId);
            mCheckBean.setName(departmentName);

            departmentTvConfirm.setEnabled(true);
            departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.white));
            departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext, com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
        }else {
            departmentTvConfirm.setEnabled(false);
            departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
            departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext, com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
        }
        // The layout manager and adapter are set up before the request so its callback finds
        // mAdapter ready.
        initView();
        initAdapter();

        initHttpRequest(companyId);
        return view;
    }

    private void initHttpRequest(String companyId) {
        subscriber = new PageDataSubscriberOnNext<List<OrganizationTreeEntity>>() {
            @Override
            public void onNext(List<OrganizationTreeEntity> organizationTreeEntities) {
                // The received roots go into both lists; since the nodes are shared, a check flag
                // set while walking treeList also shows in mList.
                treeList.addAll(organizationTreeEntities);
                mList.addAll(organizationTreeEntities);

                mAdapter.setNewData(mList);
                mAdapter.loadMoreComplete();
                // With a preset department, the flags are set so its node shows as checked at
                // whatever depth it sits.
                if(mList!=null && mList.size()>0 && !TextUtils.isEmpty(departmentParentId)){
                    getCurrentList(treeList);
                }

                mAdapter.notifyDataSetChanged();
            }
        };
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getOrganizationTree(new ProgressSubscriber<List<OrganizationTreeEntity>>(subscriber, mContext), companyId
        );
    }
    private List<OrganizationTreeEntity> getDeleteList(List<OrganizationTreeEntity> list) {
        List<OrganizationTreeEntity> organizationTreeEntitys= list;
        for (int i=0;i<organizationTreeEntitys.size();i++){
            if(organizationTreeEntitys.get(i).getId().equals(id)){
                organizationTreeEntitys.remove(organizationTreeEntitys.get(i));
            }
            if(organizationTreeEntitys.get(i).getChildren()!=null&&organizationTreeEntitys.get(i).getChildren().size()>0){
                getDeleteList(organizationTreeEntitys.get(i).getChildren());
            }
        }
        return organizationTreeEntitys;
    }
    /**
     * Depth-first walk that unchecks each node and checks those whose id equals departmentParentId
     * (not mCheckBean). Example: root A with children B and C, and the preset equal to C's id,
     * leaves A and B unchecked and C checked.
     */
    private void getCurrentList(List<OrganizationTreeEntity> list) {
        List<OrganizationTreeEntity> organizationTreeEntitys= list;
        for (int i=0;i<organizationTreeEntitys.size();i++){
            organizationTreeEntitys.get(i).setCheck(false);
            if(organizationTreeEntitys.get(i).getId().equals(departmentParentId)){
                organizationTreeEntitys.get(i).setCheck(true);
            }
            if(organizationTreeEntitys.get(i).getChildren()!=null&&organizationTreeEntitys.get(i).getChildren().size()>0){
                getCurrentList(organizationTreeEntitys.get(i).getChildren());
            }
        }
    }

    private void initAdapter() {
        mAdapter = new OrganizationTreeAdapter(mList);
        mAdapter.openLoadAnimation();

        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrganizationTreeEntity organizationTreeEntity = (OrganizationTreeEntity) adapter.getItem(position);
                DataModel bean = new DataModel();
                bean.setId(organizationTreeEntity.getId());
                bean.setName(organizationTreeEntity.getName());

                // Tapping an unchecked row makes it the only selection, and tapping the checked
                // row clears it. Example: tap X, and mCheckBean becomes X; tap X again, and
                // mCheckBean is null and confirm greys out.
                mCheckBean = null;
                if (!organizationTreeEntity.isCheck()) {
                    mCheckBean = bean;
                }
                // The whole tree is resynced here, so no other level keeps a stale check.
                setPerTrueChildFalse(treeList);
                if (mCheckBean != null) {
                    List<String> nameList = new ArrayList<>();

                    nameList.add(mCheckBean.getName());

                    // With a single entry the join returns that name unchanged.
                    String nameStr = TextUtils.join("、", nameList);

                    departmentTvChooseName.setText(nameStr);

                    departmentTvConfirm.setEnabled(true);
                    departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.white));
                    departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext, com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
                } else {
                    departmentTvChooseName.setText("");
                    departmentTvConfirm.setEnabled(false);
                    departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
                    departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext, com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));

                }


                mAdapter.notifyDataSetChanged();
            }
        });
        // Child taps are acted on only for the down arrow, which opens the tapped node's children
        // as the new level.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.mellevel.bipolite.R.id.item_department_tv_down) {
                    OrganizationTreeEntity bean = (OrganizationTreeEntity) adapter.getItem(position);
                    // The node's id is pushed before the swap so back can later find the list that
                    // contains it.
                    idList.add(bean.getId());

                    mList.clear();
                    mList.addAll(bean.getChildren());
                    mAdapter.setNewData(mList);

                    mAdapter.removeAllFooterView();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Depth-first over the whole subtree, unchecking every node and checking any whose id matches
     * mCheckBean; with mCheckBean null the whole tree ends unchecked.
     */
    private void setPerTrueChildFalse(List<OrganizationTreeEntity> list) {
        List<OrganizationTreeEntity> items = list;
        for (int i = 0; i < items.size(); i++) {
            OrganizationTreeEntity entity = items.get(i);

            entity.setCheck(false);
            if (mCheckBean != null) {
                if (entity.getId().equals(mCheckBean.getId())) {
                    entity.setCheck(true);
                }
            }

            if (entity.getChildren() != null && entity.getChildren().size() > 0) {
                setPerTrueChildFalse(entity.getChildren());
            }

        }

    }

    /**
     * Visible texts are fetched by key through SAKIUtils.getLocalLanguage; setHasFixedSize tells
     * the RecyclerView that adapter changes do not alter its own size.
     */
    private void initView() {
        departmentTvTitle.setText(SAKIUtils.getLocalLanguage("71JE6D"));
        tvChoose.setText(SAKIUtils.getLocalLanguage("RRML96"));
        departmentTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.department_iv_return, R.id.department_tv_confirm})
    public void onViewClicked(View view) {
        // The return icon goes up one level while idList is non-empty, otherwise it finishes the
        // activity, the same rule as onbackForward.
        switch (view.getId()) {
            case R.id.department_iv_return:
                if(idList != null && idList.size()!=0){
                    getlist(treeList);
                }else {
                    mContext.finish();
                }
                break;
            case R.id.department_tv_confirm:
                // With nothing selected, a toast is shown and the screen stays open.
                if (mCheckBean == null) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("9C0XUL"));
                } else {
                    mContext.finish();
                    // The chosen department leaves this screen only as this event, posted right
                    // after finish is requested.
                    EventBus.getDefault().post(new ChooseDepartmentEvent(mCheckBean.getId(), mCheckBean.getName()));
                }

                break;
        }
    }
    /**
     * Goes up one level. It takes the last pushed id, resyncs each visited list's checks with
     * mCheckBean, and searches depth-first for the list holding the node with that id. That list
     * becomes the shown level and the id is popped. Example: idList [A, B] with B a child of A
     * shows A's children and leaves [A], and the next back shows the roots and empties idList.
     */
    private void getlist(List<OrganizationTreeEntity> list){
        if(idList!=null && idList.size()>0){
            // This local id shadows the field id for the rest of the method.
            String id = idList.get(idList.size()-1);
            List<OrganizationTreeEntity> organizationTreeEntitys= list;
            for (int j=0;j<organizationTreeEntitys.size();j++){
                organizationTreeEntitys.get(j).setCheck(false);
                if(mCheckBean!=null && organizationTreeEntitys.get(j).getId().equals(mCheckBean.getId())){
                    organizationTreeEntitys.get(j).setCheck(true);
                }
            }
            for (int i=0;i<organizationTreeEntitys.size();i++){
                if(TextUtils.isEmpty(id)||!id.equals(organizationTreeEntitys.get(i).getId())){
                    if(organizationTreeEntitys.get(i).getChildren()!=null&&organizationTreeEntitys.get(i).getChildren().size()>0){
                        getlist(organizationTreeEntitys.get(i).getChildren());
                    }
                }else {
                    if(idList!=null &&idList.size()>0){
                        idList.remove(idList.size()-1);
                        mList.clear();
                        mList.addAll(organizationTreeEntitys);
                        mAdapter.setNewData(mList);

                        mAdapter.removeAllFooterView();
                        mAdapter.notifyDataSetChanged();
                        // Returns only from the call that found the node; outer calls keep looping
                        // over their remaining siblings with their own copy of the id.
                        return;
                    }
                }

            }

        }

    }

    @Override
    public void onbackForward() {
        if(idList != null && idList.size()!=0){
            getlist(treeList);
        }else {
            mContext.finish();
        }
    }
}
