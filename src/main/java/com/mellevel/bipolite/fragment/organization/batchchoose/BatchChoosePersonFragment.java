/*
 * Shows the employees of one department in a list, lets the user toggle each one on or off, and
 * opens a move screen with the ids of the chosen employees. newInstance stores the department and
 * company ids as arguments, and onCreate reads them back. onCreateView binds the views, sets the
 * toolbar text, builds the adapter and then requests the organization chart for the department.
 * Each response resets isSelectMap so every employee starts unselected. Each row click flips one
 * entry and rebuilds idList, which the move button later sends on together with both ids.
 */
package com.mellevel.bipolite.fragment.organization.batchchoose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchChoosePersonActivity;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchMoveToActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.organizationbatchchoose.BatchChoosePersonAdapter;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.mellevel.data.entity.organization.OrganizationChartEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @description: 批量选择人员Fragment
 */
public class BatchChoosePersonFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.department_iv_return)
    ImageView toolbarIvCancel;

    @BindView(com.mellevel.bipolite.online.R.id.department_tv_title)
    TextView departmentTvTitle;

    @BindView(R.id.department_recyclerview)
    RecyclerView departmentRecyclerview;

    @BindView(R.id.choose_move)
    TextView chooseMove;

    @BindView(com.mellevel.bipolite.online.R.id.tv_subtitle)
    TextView tvSubtitle;

    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    /**
     * Read from the arguments; used as the key for the chart request and forwarded to
     * BatchMoveToActivity.
     */
    private String departmentId;
    private String companyId;
    /**
     * Set only when the host activity is a BaseActivity. Used as the context for the layout
     * manager, the request subscriber, finish() and the move intent.
     */
    private BatchChoosePersonActivity mContext;
    Unbinder unbinder;

    /**
     * 获取组织架构人员list
     */
    private ArrayList<EmployeeEntity> mList = new ArrayList<>();
    /**
     * 获取组织架构人员单个数据
     */
    private OrganizationChartEntity data;
    /**
     * 组织架构人员adapter适配器
     */
    private BatchChoosePersonAdapter mAdapter;
    /**
     * 人员选中状态，key为人员id
     */
    private HashMap<String, Boolean> isSelectMap = new HashMap<>();

    /**
     * The ids whose isSelectMap value is true, rebuilt after every row click and sent as
     * "employee_ids".
     */
    private ArrayList<String> idList = new ArrayList<>();

    private PageDataSubscriberOnNext<OrganizationChartEntity> subscriber;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;


    /**
     * 参数穿递过来的方法
     */
    public static BatchChoosePersonFragment newInstance(String departmentId, String companyId) {
        // The argument keys must match the ones onCreate reads.
        BatchChoosePersonFragment fragment = new BatchChoosePersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("department_id", departmentId);
        bundle.putString("company_id", companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (getActivity() instanceof BaseActivity) {
            mContext = (BatchChoosePersonActivity) getActivity();
        }
        if (arguments != null) {
            this.departmentId = arguments.getString("department_id");
            this.companyId = arguments.getString("company_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_choose_person, container, false);
        // Binding must come first, because initToolbar and initView use the bound fields; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        // The request is made after initView, so mAdapter already exists when onNext runs.
        initHttpRequest();
        return view;
    }

    /**
     * 获取控件
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        departmentRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts on the empty mList, which is replaced when the chart arrives.
        mAdapter = new BatchChoosePersonAdapter(mList);
        departmentRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeEntity employeeBean = (EmployeeEntity)adapter.getItem(position);
                // Flips the clicked employee's state; this relies on onNext having put an entry
                // for every listed id.
                isSelectMap.put(employeeBean.getId(),!isSelectMap.get(employeeBean.getId()));
                // The adapter draws each row's state from the map, and notifyDataSetChanged
                // redraws every row.
                mAdapter.setIsSelectMap(isSelectMap);
                mAdapter.notifyDataSetChanged();

                // Selections are recounted in full rather than updated one by one, so count always
                // equals idList.size(). For example, if two of three employees are true, count is
                // 2 and idList holds those two ids in HashMap iteration order.
                Iterator<Map.Entry<String, Boolean>> iterator = isSelectMap.entrySet().iterator();
                int count = 0;
                idList.clear();
                while (iterator.hasNext()){
                    Map.Entry<String, Boolean> next = iterator.next();
                    boolean b = next.getValue();
                    if (b){
                        count += 1;
                        idList.add(next.getKey());
                    }
                }
                // The move button is shown only while at least one employee is selected.
                chooseMove.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                String proTitle = SAKIUtils.getLocalLanguage("8FEF3Q");
                // The localized template's {number} placeholder is filled with the count, so 2
                // selected employees put "2" in its place.
                chooseMove.setText(proTitle.replace("{number}",count + ""));
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<OrganizationChartEntity>() {
            @Override
            public void onNext(OrganizationChartEntity organizationChartBean){
                data = organizationChartBean;
                // A null response or a null employee list leaves the previous list and selections
                // unchanged.
                if (data != null && data.getEmployees() != null) {
                    mList = data.getEmployees();
                    // Clearing drops ids left from an earlier response before each new employee is
                    // marked unselected.
                    isSelectMap.clear();
                    for (EmployeeEntity datum : mList) {
                        isSelectMap.put(datum.getId(),false);
                    }
                    // setNewData swaps the adapter over to the response's list.
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        OrganizationDataHttpRequest request = OrganizationDataHttpRequest.getInstance(MyApp.getApp());
        // The subscriber is wrapped together with the host activity, and the request is keyed by
        // departmentId; results arrive in onNext above.
        request.getOrganizationChart(new ServiceProgressSubscriber<>(subscriber,mContext),departmentId);
    }

    /**
     * 设置Toolbar
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        departmentTvTitle.setText(SAKIUtils.getLocalLanguage("7VTCVA"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("TCZ7JW"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null.
        unbinder.unbind();
    }

    /**
     * Both the back icon and the move button are routed here by the generated binding.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.department_iv_return, R.id.choose_move})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.department_iv_return:
                // Back closes the whole host activity.
                mContext.finish();
                break;
            case R.id.choose_move:
                Intent intent = new Intent(mContext, BatchMoveToActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("department_id",departmentId);
                bundle.putString("company_id",companyId);
                // Sends the idList built by the most recent row click.
                bundle.putStringArrayList("employee_ids",idList);
                intent.putExtras(bundle);
                this._mActivity.startActivity(intent);
                break;
        }
    }
}
