/*
 * Department picker that shows a company's organization tree one level at a time, lets the user
 * tick departments, drill into a node's children and walk back, and finally posts the chosen list
 * as JSON over EventBus. The tree is requested for a company id read from ACache, and the
 * departments chosen earlier arrive as a JSON argument and are ticked once the tree loads. Shared
 * state: treeList keeps the full tree, mList the level on screen, idList the path of drilled-into
 * node ids, and chooseList the selections. onCreate must run before onCreateView, and the adapter
 * must exist before the request is sent.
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
import com.mellevel.bipolite.activity.organization.OrganizationDepartmentActivity;
import com.mellevel.bipolite.adapter.OrganizationTreeAdapter;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.OrganizationTreeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 公司部门
 */

public class OrganizationDepartmentFragment extends BasicFragment {

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  /**
   * Host activity, used as the Context for colors, drawables and the progress subscriber, and
   * finished on confirm or on backing out of the top level.
   */
  private OrganizationDepartmentActivity mContext;

  private OrganizationTreeAdapter mAdapter;
  private static final String DEPARTMENT = "department";
  /**
   * JSON array of previously chosen departments from the arguments; it stays null when no
   * arguments were set.
   */
  String departmentList;
  private String companyId;
  /**
   * Stack of the ids of nodes drilled into: the last entry is the parent of the level shown, and
   * an empty list means the top level is shown.
   */
  private List<String> idList = new ArrayList<>();

  private List<OrganizationTreeEntity> treeList = new ArrayList<>();
  /**
   * The adapter is built on this list, so levels are switched by clearing and refilling it rather
   * than by assigning a new list.
   */
  private List<OrganizationTreeEntity> mList = new ArrayList<>();
  private PageDataSubscriberOnNext<List<OrganizationTreeEntity>> subscriber;
  /**
   * Selected departments as id and name pairs; their order drives the summary text and the JSON
   * posted on confirm.
   */
  private List<DataModel> chooseList = new ArrayList<>();

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.department_iv_return)
  ImageView departmentIvReturn;
  @BindView(R.id.tv_choose)
  TextView tvChoose;
  @BindView(R.id.department_tv_choose_number)
  TextView departmentTvChooseNumber;
  @BindView(R.id.department_tv_choose_name)
  TextView departmentTvChooseName;
  @BindView(R.id.department_tv_confirm)
  TextView departmentTvConfirm;
  @BindView(R.id.department_tv_title)
  TextView departmentTvTitle;
  @BindView(com.mellevel.bipolite.R.id.tv_department)
  TextView tvDepartment;

  /**
   * Stores the JSON string under DEPARTMENT for onCreate to read.
   */
  public static OrganizationDepartmentFragment newInstance(String department) {
    Bundle args = new Bundle();
    args.putString(DEPARTMENT, department);
    OrganizationDepartmentFragment fragment = new OrganizationDepartmentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(com.mellevel.bipolite.R.id.department_recyclerview)
  RecyclerView mRecyclerview;
  @BindView(com.mellevel.bipolite.R.id.department_tv_company_name)
  TextView departmentTvCompanyName;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      departmentList = getArguments().getString(DEPARTMENT);
    }
    if (getActivity() instanceof BaseActivity) {
      mContext = (OrganizationDepartmentActivity) getActivity();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_organization_department,
        container, false);
    unbinder = ButterKnife.bind(this, view);
    // Company id cached under "company_id"; it selects which organization tree is requested.
    companyId = ACache.get(MyApp.getApp())
        .getAsString("company_id");
    Gson gson = new Gson();
    // Each decoded entry's orgId and orgName become one DataModel, so a two-entry array gives two
    // selections before the tree is loaded.
    if (departmentList != null) {
      List<OrganizationChooseEntity.ChooseEntity> data =
          gson.fromJson(departmentList,
              new TypeToken<List<OrganizationChooseEntity.ChooseEntity>>() {
              }
                  .getType());
      for (int i = 0; i < data.size(); i++) {
        DataModel chooseEntity = new DataModel();
        chooseEntity.setId(data.get(i)
            .getOrgId());
        chooseEntity.setName(data.get(i)
            .getOrgName());
        chooseList.add(chooseEntity);
      }
    }
    // The summary shows the count padded with spaces and the names joined by "、": choices A and B
    // give " 2 " and "A、B". Confirm is enabled and styled active only when something is chosen.
    if (chooseList != null && chooseList.size() > 0) {
      departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
      List<String> namelist = new ArrayList<>();
      for (int j = 0; j < chooseList.size(); j++) {
        namelist.add(chooseList.get(j)
            .getName());
      }
      departmentTvChooseName.setText(TextUtils.join("、", namelist));
      departmentTvConfirm.setEnabled(true);
      departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext,
          com.mellevel.bipolite.R.color.white));
      departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext,
          com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
    } else {
      departmentTvConfirm.setEnabled(false);
      departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext,
          com.mellevel.bipolite.R.color.color_tv_edit_info));
      departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext,
          com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
    }
    // initView sets the layout manager, and initAdapter must run before initHttpRequest because
    // onNext uses mAdapter.
    initView();
    //获取组织架构
    initAdapter();
    initHttpRequest(companyId);
    return view;
  }

  private void initHttpRequest(String id) {
    // Each page is appended to both treeList and mList, and the preselected ids are re-marked at
    // every depth so those nodes show ticked when reached.
    subscriber = new PageDataSubscriberOnNext<List<OrganizationTreeEntity>>() {
      @Override
      public void onNext(List<OrganizationTreeEntity> list) {
        treeList.addAll(list);
        mList.addAll(list);
        mAdapter.setNewData(mList);
        mAdapter.loadMoreComplete();
        if (mList != null && mList.size() > 0 && chooseList != null && chooseList.size() > 0) {
          getCurrentList(mList);
        }
        mAdapter.notifyDataSetChanged();
      }
    };
    // The request is wrapped in a ProgressSubscriber bound to the host activity, which forwards
    // results to the onNext above.
    OrganizationDataHttpRequest.getInstance(MyApp.getApp())
        .getOrganizationTree(new ProgressSubscriber<>(subscriber, mContext), id);
  }

  /**
   * RecyclerView点击的监听
   */
  private void initAdapter() {
    mAdapter = new OrganizationTreeAdapter(mList);
    mAdapter.openLoadAnimation();
    // A tap on a row toggles that department's selection and then refreshes the summary and
    // confirm button.
    mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrganizationTreeEntity organizationTreeEntity =
            (OrganizationTreeEntity) adapter.getItem(position);
        DataModel model = new DataModel();
        model.setId(organizationTreeEntity.getId());
        model.setName(organizationTreeEntity.getName());
        // Selecting a node adds it, and unchecks and removes from chooseList its descendants at
        // any depth and its ancestors, so a parent and its descendants are not chosen together.
        if (organizationTreeEntity.isCheck() == false) {
          // Ancestor clearing works on treeList, so it also reaches nodes off screen, and
          // descendants are cleared before the list redraws.
          organizationTreeEntity.setCheck(true);
          chooseList.add(model);
          clearAncestors(treeList);
          for (int n = 0; n < organizationTreeEntity.getChildren()
              .size(); n++) {
            organizationTreeEntity.getChildren()
                .get(n)
                .setCheck(false);
            getChooseList(organizationTreeEntity.getChildren());
          }
        } else {
          // Unticking removes the node's own entry from chooseList but only clears the check flag
          // of its direct children.
          organizationTreeEntity.setCheck(false);
          for (int d = 0; d < chooseList.size(); d++) {
            if (chooseList.get(d)
                .getId()
                .equals(organizationTreeEntity.getId())) {
              DataModel dataModel = chooseList.get(d);
              chooseList.remove(dataModel);
            }
          }
          for (int n = 0; n < organizationTreeEntity.getChildren()
              .size(); n++) {
            organizationTreeEntity.getChildren()
                .get(n)
                .setCheck(false);
          }
        }
        // The summary is rebuilt after every toggle with the same rules used in onCreateView.
        List<String> namelist = new ArrayList<>();
        for (int j = 0; j < chooseList.size(); j++) {
          namelist.add(chooseList.get(j)
              .getName());
        }
        departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
        departmentTvChooseName.setText(TextUtils.join("、", namelist));
        if (chooseList != null && chooseList.size() > 0) {
          departmentTvConfirm.setEnabled(true);
          departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext,
              com.mellevel.bipolite.R.color.white));
          departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext,
              com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
        } else {
          departmentTvConfirm.setEnabled(false);
          departmentTvConfirm.setTextColor(ContextCompat.getColor(mContext,
              com.mellevel.bipolite.R.color.color_tv_edit_info));
          departmentTvConfirm.setBackground(ContextCompat.getDrawable(mContext,
              com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
        }
        mAdapter.notifyDataSetChanged();
      }
    });
    // Tapping a row's down control drills in: the node id is pushed onto idList, the shown level
    // becomes its children, checks are reapplied from chooseList, and footers are removed.
    mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == com.mellevel.bipolite.R.id.item_department_tv_down) {
          OrganizationTreeEntity organizationTreeEntity =
              (OrganizationTreeEntity) adapter.getItem(position);
          idList.add(organizationTreeEntity.getId());
          mList.clear();
          mList.addAll(organizationTreeEntity.getChildren());
          mAdapter.setNewData(mList);
          getCurrentList(mList);
          mAdapter.removeAllFooterView();
          mAdapter.notifyDataSetChanged();
        }
      }
    });
    mRecyclerview.setAdapter(mAdapter);
  }

  /**
   * Marks as checked each node, at any depth below list, whose id appears in chooseList; it only
   * sets checks and never clears them.
   */
  private void getCurrentList(List<OrganizationTreeEntity> list) {
    for (int i = 0; i < list.size(); i++) {
      for (int j = 0; j < chooseList.size(); j++) {
        if (list.get(i)
            .getId()
            .equals(chooseList.get(j)
                .getId())) {
          list.get(i)
              .setCheck(true);
        }
      }
      if (list.get(i)
          .getChildren() != null && list.get(i)
          .getChildren()
          .size() > 0) {
        getCurrentList(list.get(i)
            .getChildren());
      }
    }
  }

  /**
   * Unchecks every node, at any depth, whose id is in idList and removes it from chooseList.
   */
  private void clearAncestors(List<OrganizationTreeEntity> list) {
    for (int i = 0; i < list.size(); i++) {
      OrganizationTreeEntity entity = list.get(i);
      if (idList.contains(entity.getId())) {
        entity.setCheck(false);
        // The loop runs backwards so that removing index j does not shift the next entry to be
        // checked past the loop.
        for (int j = chooseList.size() - 1; j >= 0; j--) {
          if (chooseList.get(j)
              .getId()
              .equals(entity.getId())) {
            chooseList.remove(j);
          }
        }
      }
      if (entity.getChildren() != null && entity.getChildren()
          .size() > 0) {
        clearAncestors(entity.getChildren());
      }
    }
  }

  /**
   * Unchecks every node in list and its descendants, and removes from chooseList every entry whose
   * id matches one of them.
   */
  private void getChooseList(List<OrganizationTreeEntity> list) {
    for (int i = 0; i < list.size(); i++) {
      list.get(i)
          .setCheck(false);
      // Runs backwards for the same reason as in clearAncestors, so adjacent duplicate ids are all
      // removed.
      for (int j = chooseList.size() - 1; j >= 0; j--) {
        if (list.get(i)
            .getId()
            .equals(chooseList.get(j)
                .getId())) {
          chooseList.remove(chooseList.get(j));
        }
      }
      if (list.get(i)
          .getChildren() != null && list.get(i)
          .getChildren()
          .size() > 0) {
        getChooseList(list.get(i)
            .getChildren());
      }
    }
  }

  private void initView() {
    departmentTvTitle.setText(SAKIUtils.getLocalLanguage("8MIL40"));
    tvChoose.setText(SAKIUtils.getLocalLanguage("RRML96"));
    tvDepartment.setText(SAKIUtils.getLocalLanguage("BGSXJN"));
    departmentTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
    mRecyclerview.setHasFixedSize(true);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({ R.id.department_iv_return, R.id.department_tv_confirm })
  public void onViewClicked(View view) {
    // The back arrow pops one level, or closes the screen at the top level; confirm posts the
    // selection and closes.
    switch (view.getId()) {
      case R.id.department_iv_return:
        if (idList != null && idList.size() != 0) {
          getlist(treeList);
        } else {
          mContext.finish();
        }
        break;
      case R.id.department_tv_confirm:
        // chooseList is posted as a JSON array of id and name pairs inside a DepartmentEvent.
        EventBus.getDefault()
            .post(new DepartmentEvent(new Gson().toJson(chooseList)));
        mContext.finish();
        break;
      default:
        break;
    }
  }

  /**
   * Searches the tree depth first for the node whose id is on top of idList, then shows the list
   * holding that node and pops the id. With idList [A, B], where B is a child of A, B is found
   * among A's children, A's children are shown, and idList becomes [A].
   */
  private void getlist(List<OrganizationTreeEntity> list) {
    if (idList != null && idList.size() > 0) {
      // The id is read once, so the recursive calls keep matching against the same id even after
      // it is popped.
      String id = idList.get(idList.size() - 1);
      for (int i = 0; i < list.size(); i++) {
        if (!TextUtils.isEmpty(id) && id.equals(list.get(i)
            .getId())) {
          if (idList != null && idList.size() > 0) {
            idList.remove(idList.size() - 1);
            mList.clear();
            mList.addAll(list);
            mAdapter.setNewData(mList);
            mAdapter.removeAllFooterView();
            mAdapter.notifyDataSetChanged();
            break;
          }
        } else {
          if (list.get(i)
              .getChildren() != null && list.get(i)
              .getChildren()
              .size() > 0) {
            getlist(list.get(i)
                .getChildren());
          }
        }
      }
    }
  }

  @Override
  public void onbackForward() {
    if (idList != null && idList.size() != 0) {
      getlist(treeList);
    } else {
      mContext.finish();
    }
  }
}
