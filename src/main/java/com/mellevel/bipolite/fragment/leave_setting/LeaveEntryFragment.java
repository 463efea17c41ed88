/*
 * Lets the user edit a list of rows, each pairing a year value from 0 to 50 with a day value from
 * 0 to 30, shown in a RecyclerView under a title header and above an add-row footer. Rows come
 * from a JSON argument parsed in initToolbar, then change through wheel pickers, the add button
 * and delete dialogs reached by clicks on row child views. mList is the shared state: every picker
 * pick, add and delete changes it and then refreshes mAdapter. Pressing back turns mList into JSON
 * and posts it on EventBus as a "join" LeaveWelfareEvent before finishing the host activity, but
 * first offers to drop incomplete rows if any year or day is empty.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Intent;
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
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualRuleSettingActivity;
import com.mellevel.bipolite.activity.leave.LeaveEntryActivity;
import com.mellevel.bipolite.adapter.LeaveJoinDateAdapter;
import com.mellevel.bipolite.entity.LeaveWorkAgeEntity;
import com.mellevel.bipolite.event.LeaveWelfareEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description  查看加入的日期
 */
public class LeaveEntryFragment extends BaseChildFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String GROUP_LIST = "group_list";
    private static final String GROUP_TYPE = "group_type";
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    /**
     * Host activity, used to launch the rule-setting screen and to finish on back; onCreate
     * assigns it only when the host is a BaseActivity.
     */
    private  LeaveEntryActivity mContext;
    private String groupList;
    private String type;
    private List<LeaveWorkAgeEntity> mList = new ArrayList<>();
    private LeaveJoinDateAdapter mAdapter;
    /**
     * Day choices "0" to "30", filled by initView and offered by initEnjoyDayDialog.
     */
    List<String> days = new ArrayList<>();


    private ViewHolderFooter viewHolderFooter;
    private ViewHolderHeader viewHolderHeader;
    /**
     * Year choices, rebuilt on every initEntryTimeDialog call; the picker callback reads the
     * chosen value from it by index.
     */
    List<String> years = new ArrayList<>();

    /**
     * Stores the JSON row list and the screen type as fragment arguments, so they survive
     * re-creation of the fragment.
     */
    public static LeaveEntryFragment newInstance(String groupList, String type) {
        Bundle args = new Bundle();
        args.putString(GROUP_LIST, groupList);
        args.putString(GROUP_TYPE, type);
        LeaveEntryFragment fragment = new LeaveEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupList = arguments.getString(GROUP_LIST);
            type = arguments.getString(GROUP_TYPE);
        }

        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveEntryActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_leave_work_age, container, false);
        // Views must be bound before the init steps, since all of them touch bound fields;
        // initToolbar also fills mList from groupList before initAdapter passes mList to the new
        // adapter.
        unbinder = ButterKnife.bind(this, rootView);
        initToolbar();
        initAdapter();
        initView();

        return rootView;
    }

    private void initView() {
        days.clear();
        // Builds 31 strings, "0" through "30".
        for (int i = 0; i < 31; i++) {
            days.add("" + i);
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initAdapter() {
        mAdapter = new LeaveJoinDateAdapter(mList);
        // Routes clicks on row child views by view id to the year picker, the day picker or the
        // delete confirmation, each given the clicked position.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.item_choose_year:
                        //选择年
                        initEntryTimeDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_choose_day:
                        //选择日
                        initEnjoyDayDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_iv_delete:
                        //删除整条
                        initDeleteDialog(position);
                        break;
                }
            }
        });
        // The header shows a localized title, and the footer holds the add-row button.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);

    }

    /**
     * Offers the years "0" to "50" minus those already used by other rows, so no two rows can
     * share a year, while the edited row's own year stays offered. Example: rows hold "1" and "3"
     * and row 0 is edited, so "3" is removed, 50 choices remain and "1" is preselected at index 1.
     */
    private void initEntryTimeDialog(int position) {
        // Guards the mList.get(position) lookups further down.
        if (position >= mList.size()) return;
        years.clear();
        for (int i = 0; i < 51; i++) {
            years.add("" + i);
        }

        // remove(Object) drops the matching string; a stored year outside 0 to 50 matches nothing
        // and removes nothing.
        for (int i = 0; i < mList.size(); i++) {
            if (i != position && !TextUtils.isEmpty(mList.get(i).getYear())) {
                years.remove(mList.get(i).getYear());
            }
        }

        if (years == null || years.size() == 0) return;
        int selIndex = 0;
        // selIndex stays 0, the first offered year, when the row has no year or its year is not
        // offered.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(mList.get(position).getYear())) {
                selIndex = i;
            }
        }
        OptionPicker optionPicker = new OptionPicker(_mActivity, years);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0.0F);
        optionPicker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        optionPicker.setSelectedIndex(selIndex);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(0xFF000000);
        optionPicker.setHeight(-1);
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                // index points into the filtered years list, not into 0 to 50, so the value is
                // read back from years. Example: with "0" used by another row, index 0 gives "1".
                mList.get(position).setYear(years.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        optionPicker.show();
    }


    /**
     * Works like the year dialog but over the fixed 31 day values, and the same day may appear in
     * several rows.
     */
    private void initEnjoyDayDialog(int position) {
        if (days == null || days.size() == 0) return;
        int selIndex = 0;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(mList.get(position).getDay())) {
                selIndex = i;
            }
        }
        OptionPicker optionPicker = new OptionPicker(_mActivity, days);
        optionPicker.setCanceledOnTouchOutside(false);
        optionPicker.setDividerRatio(0.0F);
        optionPicker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        optionPicker.setSelectedIndex(selIndex);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setTextColor(0xFF000000);
        optionPicker.setHeight(-1);
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                mList.get(position).setDay(days.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        optionPicker.show();
    }


    /**
     * Besides setting up the toolbar, parses groupList into mList, so it must run before
     * initAdapter.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // The right title is shown for the two guide types only, with the same localized text, and
        // is hidden for any other or empty type.
        if (!TextUtils.isEmpty(type) && "guide_annual_join".equals(type)) {
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("NIV4LI"));
        } else if (!TextUtils.isEmpty(type) && "guide_sick_join".equals(type)) {
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("NIV4LI"));
        } else {
            toolbarRightTitle.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        mList.clear();
        if (groupList != null) {
            // The anonymous TypeToken subclass keeps the generic List<LeaveAnnualItemEntity> type,
            // which Gson needs to build typed elements.
            List<LeaveAnnualItemEntity> leaveAnnualItemEntities = gson.fromJson(groupList, new TypeToken<List<LeaveAnnualItemEntity>>() {
            }.getType());
            // Each parsed item becomes one row, with its rule value as the year and its
            // entitlement as the day.
            for (int i = 0; i < leaveAnnualItemEntities.size(); i++) {
                LeaveWorkAgeEntity leaveWorkAgeEntity = new LeaveWorkAgeEntity();
                leaveWorkAgeEntity.setYear(leaveAnnualItemEntities.get(i).getRuleValue());
                leaveWorkAgeEntity.setDay(leaveAnnualItemEntities.get(i).getEntitlement());
                mList.add(leaveWorkAgeEntity);
            }
        }
    }


    private View getHeaderView() {
        // The RecyclerView's parent supplies layout params only; with attachToRoot false,
        // attaching the view is left to the adapter.
        View view = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(view);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("KCXOGT"));
        return view;
    }

    private View getFooterView() {
        View viewFooter = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.attendance_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(viewFooter);
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        // Appends a fresh row at the end and redraws the whole list; its year and day are then set
        // through the pickers.
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加一条
                LeaveWorkAgeEntity leaveWorkAgeEntity = new LeaveWorkAgeEntity();
                mList.add(leaveWorkAgeEntity);
                mAdapter.notifyDataSetChanged();
            }
        });
        return viewFooter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding throws if unbind runs twice.
        unbinder.unbind();
    }

    /**
     * Bound to both toolbar views; a click on the right title also runs the no-argument
     * onViewClicked just before this one.
     */
    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.toolbar_right_title:
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWelfareAnnualRuleSettingActivity.class);
                Bundle bundle = new Bundle();
                // Passes the screen type to the rule-setting activity under the "type" key.
                bundle.putString("type", type);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.toolbar_iv_cancel:
                //返回
                boolean isNull = false;
                // A row counts as incomplete when either its year or its day string is empty.
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        isNull = true;
                    }
                }
                // Any incomplete row sends the user to the quit dialog; otherwise all rows are
                // posted as JSON under the "join" tag and the host finishes.
                if (isNull) {
                    initQuitDialog();
                } else {
                    EventBus.getDefault().post(new LeaveWelfareEvent("join", new Gson().toJson(mList)));
                    mContext.finish();
                }
                break;
        }
    }

    /**
     * 编辑时  点击返回 弹出dialog
     */

    private void initQuitDialog() {
        // Asks before leaving with incomplete rows: confirm drops them and leaves, while cancel
        // only closes the dialog and stays on the screen.
        final CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("1BRJPJ"));
        final TextView cancelView = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView confrimView = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        confrimView.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancelView.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confrimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Walks from the end so that removals do not shift rows not yet checked. Example:
                // rows A (complete), B (empty day) and C (empty year) leave only A.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        mList.remove(mList.get(i));
                    }

                }
                // Posts the same event as the direct back path, now holding only complete rows.
                EventBus.getDefault().post(new LeaveWelfareEvent("join", new Gson().toJson(mList)));
                mContext.finish();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除
     */
    private void initDeleteDialog(final int position) {
        // Confirms before removing the row at position; cancel leaves mList unchanged.
        final CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        final TextView cancelView = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView confrimView = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        confrimView.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancelView.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confrimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mList.remove(mList.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Has an empty body and is bound to the right title; the binding calls it just before
     * onViewClicked(View).
     */
    @OnClick(R.id.toolbar_right_title)
    public void onViewClicked() {
    }


    /**
     * Holds the header title view, which LeaveEntryFragment$ViewHolderHeader_ViewBinding fills
     * when the holder is constructed.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer add button, which LeaveEntryFragment$ViewHolderFooter_ViewBinding fills
     * when the holder is constructed.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
