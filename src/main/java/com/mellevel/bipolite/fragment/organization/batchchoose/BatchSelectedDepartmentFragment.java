/*
 * Shows an editable list of names passed in through the arguments and reports the result when the
 * user confirms. onCreate reads the names and a type string, and onCreateView binds the views,
 * sets the toolbar texts and builds the list, in that order, because the last two steps use the
 * bound fields. Tapping a row's delete child moves its name from nameList to deleteList. The
 * confirm text then posts both lists on the default EventBus and finishes the activity. The
 * adapter gets the same nameList instance, so removals made here are what it displays.
 */
package com.mellevel.bipolite.fragment.organization.batchchoose;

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
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchSelectedDepartmentActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.organizationbatchchoose.BatchSelectedDepartmentAdapter;
import com.mellevel.bipolite.event.SelectedDepartmentEvent;
import com.mellevel.bipolite.event.SelectedEmployeeIdEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound in onCreateView and cleared in onDestroyView, so the view fields hold values
 * only between those two calls.
 */
public class BatchSelectedDepartmentFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    Unbinder unbinder;

    @BindView(R.id.department_recyclerview)
    RecyclerView departmentRecyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.department_tv_title)
    TextView departmentTvTitle;
    /**
     * Set only when the host activity is a BaseActivity; otherwise it stays null.
     */
    private BatchSelectedDepartmentActivity mContext;


    private BatchSelectedDepartmentAdapter mAdapter;
    /**
     * Names still selected. Replaced by the argument list in onCreate when arguments exist, and
     * shared with the adapter.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Names removed in this screen, in removal order. Posted alongside the remaining names on
     * confirm.
     */
    private ArrayList<String> deleteList=new ArrayList<>();
    /**
     * Passed unchanged to the adapter; this class never reads it itself.
     */
    private String type;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    /**
     * The keys "nameList" and "type" must match the ones read back in onCreate.
     */
    public static BatchSelectedDepartmentFragment newInstance(ArrayList<String> nameList,String type) {
        BatchSelectedDepartmentFragment fragment = new BatchSelectedDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("nameList", nameList);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getActivity() instanceof BaseActivity) {
            mContext = (BatchSelectedDepartmentActivity) getActivity();
        }
        if (bundle != null) {
            this.nameList = bundle.getStringArrayList("nameList");
            this.type = bundle.getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_selected_department, container, false);
        // Binding has to happen before initToolbar and initView, which read the bound fields. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        (departmentRecyclerview).setLayoutManager(layoutManager);

        // The adapter receives the nameList reference itself, not a copy made here.
        mAdapter = new BatchSelectedDepartmentAdapter(nameList, type);
        departmentRecyclerview.setAdapter(mAdapter);
        // Only clicks on a child view with id delete are handled; other child clicks fall through
        // the switch and do nothing.
        departmentRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
                                                          @Override
                                                          public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                              String name = (String)adapter.getItem(position);
                                                              switch (view.getId()) {
                                                                  case R.id.delete:
                                                                      // remove(Object) drops only the first equal string,
                                                                      // so duplicates go one per tap. For example, [A, B,
                                                                      // A] with A deleted becomes [B, A], and deleteList
                                                                      // becomes [A].
                                                                      nameList.remove(name);
                                                                      deleteList.add(name);
                                                                      // The same list instance is handed back and followed
                                                                      // by a full refresh, so the adapter redraws every
                                                                      // row from the updated list.
                                                                      mAdapter.setNewData(nameList);
                                                                      mAdapter.notifyDataSetChanged();
                                                                      break;
                                                              }

                                                          }
                                                      }

        );

    }

    private void initToolbar() {
        toolbarIvCancel.setVisibility(View.GONE);
        // Both texts are localized strings looked up by key.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("2PWXO9"));
        departmentTvTitle.setText(SAKIUtils.getLocalLanguage("RRML96"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and the confirm click listener; the views must not be used
        // after this.
        unbinder.unbind();
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    public void onViewClicked() {
        // The remaining names go out first and the removed names second; both are posted before
        // the activity finishes.
        EventBus.getDefault().post(new SelectedDepartmentEvent( nameList));
        EventBus.getDefault().post(new SelectedEmployeeIdEvent(deleteList));
        _mActivity.finish();

    }
}
