/*
 * Shows a three-row chooser of calendar views and opens the matching calendar activity when a row
 * is tapped. newInstance stores a type and an orgIds string as fragment arguments, and onCreate
 * reads them back. onCreateView binds the views, sets up the toolbar, creates the adapter over the
 * shared mList, and then fills that list. The row whose type equals the argument is shown checked.
 * A tap on a row passes that row's type to initIntent, which starts the target activity and, for
 * the department choices, forwards orgIds.
 */
package com.mellevel.bipolite.fragment.calendar;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.calendar.CalendarDepartmentActivity;
import com.mellevel.bipolite.activity.calendar.CalendarOutgoingActivity;
import com.mellevel.bipolite.activity.calendar.ChooseCalendarActivity;
import com.mellevel.bipolite.adapter.calendar.ChooseCalendartAdapter;
import com.mellevel.bipolite.entity.calendar.ChooseCalendarEntity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCalendarFragment extends BasicFragment {
    Unbinder unbinder;
    @BindView(R.id.attendence_setting_tv_title)
    TextView attendenceSettingTvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;

    private List<ChooseCalendarEntity> mList = new ArrayList<>();
    private ChooseCalendartAdapter mAdapter;

    private String type;

    private ChooseCalendarActivity mContext;

    private String orgIds;
    /**
     * Passing values through the arguments Bundle lets them survive when the system recreates the
     * fragment. onCreate reads the "type" and "orgIds" keys back.
     */
    public static ChooseCalendarFragment newInstance(String type, String orgIds) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("orgIds", orgIds);
        ChooseCalendarFragment fragment = new ChooseCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned only when the host is a BaseActivity, and it is then cast to
        // ChooseCalendarActivity. Later navigation and finish calls go through it.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ChooseCalendarActivity) getActivity();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            orgIds = bundle.getString("orgIds");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_calendar, container, false);
        // Binding must happen first, because initView, initAdapter and initData all use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        // initAdapter has to run before initData, because initData ends by calling
        // notifyDataSetChanged on mAdapter.
        initAdapter();

        initData();

        return rootView;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter keeps a reference to mList, so the clear and refill in initData reach the
        // screen once notifyDataSetChanged is called.
        mAdapter = new ChooseCalendartAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChooseCalendarEntity personEntity = (ChooseCalendarEntity)adapter.getItem(position);

                // This local type is the tapped row's own type, "person", "leave" or "out", and it
                // hides the type field that came from the arguments.
                String type = personEntity.getType();

                initIntent(type);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // getLocalLanguage looks up localized text by key; the same call supplies each row name
        // below.
        attendenceSettingTvTitle.setText(SAKIUtils.getLocalLanguage("P7XBPX"));
    }

    /**
     * Rebuilds the list with exactly three fixed rows, in the order person, leave, out, and checks
     * the row whose type matches the argument. For example, type "leave" leaves only the second
     * row checked. A type that matches no row leaves all three unchecked.
     */
    private void initData() {
        mList.clear();

        ChooseCalendarEntity personEntity = new ChooseCalendarEntity();
        personEntity.setName(SAKIUtils.getLocalLanguage("VJN1HO"));
        personEntity.setCheck(false);
        personEntity.setType("person");

        ChooseCalendarEntity departmentLeaveEntity = new ChooseCalendarEntity();
        departmentLeaveEntity.setName(SAKIUtils.getLocalLanguage("RT7BDO"));
        departmentLeaveEntity.setCheck(false);
        departmentLeaveEntity.setType("leave");

        ChooseCalendarEntity departmentOutEntity = new ChooseCalendarEntity();
        departmentOutEntity.setName(SAKIUtils.getLocalLanguage("4W230K"));
        departmentOutEntity.setCheck(false);
        departmentOutEntity.setType("out");

        mList.add(personEntity);
        mList.add(departmentLeaveEntity);
        mList.add(departmentOutEntity);

        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
            if (type.equals(mList.get(i).getType())) {
                mList.get(i).setCheck(true);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the fields bound in onCreateView, and ButterKnife's unbinder throws if it
        // is called twice.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the cancel icon is wired to this handler; it closes the host activity.
        if (id == com.mellevel.bipolite.online.R.id.toolbar_iv_cancel) {
            mContext.finish();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the target in
     * the task and brings that instance forward. setFlags replaces any flags set earlier. A type
     * other than the three known ones starts nothing.
     */
    private void initIntent(String type) {
        Intent intent = new Intent();

        if ("person".equals(type)) {
            // For the personal calendar, MyApp.flagA decides the target: CalendarActivity when it
            // is true, MainBottomBarActivity otherwise.
            if (MyApp.flagA) {
                intent.setClass(mContext, CalendarActivity.class);
            } else {
                intent.setClass(mContext, MainBottomBarActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("leave".equals(type)) {
            intent.setClass(mContext, CalendarDepartmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();
            // The department views receive the orgIds string that was passed to newInstance,
            // unchanged.
            bundle.putString("orgIds", orgIds);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if ("out".equals(type)) {
            intent.setClass(mContext, CalendarOutgoingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();
            bundle.putString("orgIds", orgIds);
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }
}
