/*
 * Edits a list of rows, each holding a year value and a day value, for a leave setting shown
 * inside its host activity. Rows arrive as a JSON list in the fragment arguments and are copied
 * into mList. An adapter shows them between a title header and an add footer. Pickers change one
 * row's year or day, and a delete dialog removes a row; each change is followed by a full adapter
 * refresh. Leaving through the back icon turns mList into JSON, posts it on EventBus as a "work"
 * LeaveWelfareEvent and finishes the activity, after first offering to drop rows that still lack a
 * year or a day.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Intent;
import android.graphics.Color;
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
import com.mellevel.bipolite.activity.leave.LeaveWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveWorkAgeAdapter;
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
 * The adapter is built on the same mList object, so every edit changes mList in place and then
 * calls notifyDataSetChanged instead of giving the adapter a new list.
 */
public class LeaveWorkAgeFragment extends BaseChildFragment{


    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String GROUP_LIST ="group_list" ;
    private static final String GROUP_TYPE ="group_type" ;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the header and footer
     * holders are bound separately and are not covered by it.
     */
    Unbinder unbinder;

    /**
     * Assigned only when the host is a BaseActivity, and the cast then requires it to be a
     * LeaveWorkAgeActivity; the finish and startActivity calls below rely on it being set.
     */
    private LeaveWorkAgeActivity mContext;
    /**
     * JSON array of LeaveAnnualItemEntity, parsed in initToolbar; when it is null the row list
     * stays empty.
     */
    private String groupList;
    private String type;
    private List<LeaveWorkAgeEntity> mList = new ArrayList<>();
    private LeaveWorkAgeAdapter mAdapter;
    /**
     * Day picker choices, the strings "0" to "30", filled in initView; years is rebuilt each time
     * the year picker opens.
     */
    List<String> days = new ArrayList<>();
    List<String> years = new ArrayList<>();
    private ViewHolderHeader viewHolderHeader;
    private ViewHolderFooter viewHolderFooter;


    /**
     * The list string is stored unparsed, and both values are read back in onCreate before any
     * view exists.
     */
    public static LeaveWorkAgeFragment newInstance(String list , String type) {
        Bundle args = new Bundle();
        args.putString(GROUP_LIST, list);
        args.putString(GROUP_TYPE,type);

        LeaveWorkAgeFragment fragment = new LeaveWorkAgeFragment();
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
            mContext = (LeaveWorkAgeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. bind must run first so the toolbar and RecyclerView fields are set.
        // initToolbar then fills mList from the arguments before the adapter is built on it, and
        // initAdapter needs mRecyclerview as the parent for the header and footer.
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_leave_work_age, container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initAdapter();
        initView();
        return view;
    }

    private void initView() {
        // Produces 31 entries, "0" through "30".
        for (int i = 0; i < 31; i++) {
            days.add( i +"");
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview. setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initAdapter() {
        mAdapter = new LeaveWorkAgeAdapter(mList);
        // Item-child clicks are routed by the clicked child's id to delete, day editing or year
        // editing for the row at that position.
        mRecyclerview. addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.item_iv_delete:
                        initDeleteDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_choose_day:
                        initEnjoyDayDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_choose_year:
                        initEntryTimeDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });

        // The header and footer are not rows of mList, so rows added through the footer never
        // affect them.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());

        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Asks for confirmation before removing a row; cancelling changes nothing.
     */
    private void initDeleteDialog(final int position) {
        final CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog,
                com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        TextView cancel = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // remove(Object) drops the first element equal to the one at position, and the
                // full refresh then redraws every row.
                mList.remove(mList.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when leaving with incomplete rows. Confirming discards every row that is missing a
     * year or a day, then saves the rest the same way a normal exit does; cancelling keeps the
     * user on the screen.
     */
    private void initQuitDialog() {
        final CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog,
                com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("1BRJPJ"));
        TextView cancel = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Walking from the end keeps the indices of unvisited rows stable after a removal.
                // For example, with rows A, B (empty) and C (empty) at 0 to 2, i=2 removes C, i=1
                // removes B, and i=0 keeps A.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        mList.remove(mList.get(i));
                    }
                }
                // Posts the remaining rows as a JSON string tagged "work".
                EventBus.getDefault().post(new LeaveWelfareEvent("work", new Gson().toJson(mList)));
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a picker over the years "0" to "50" that no other row uses, so a pick cannot give two
     * rows the same year; the row's own year stays selectable and is preselected. For example,
     * with rows of years "3" and "5" and position 1, "3" is removed, leaving 50 options, and "5"
     * now sits at index 4, which becomes the initial selection.
     */
    private void initEntryTimeDialog(int position) {
        // Ignores positions past the last row.
        if(position >= mList.size())return;
        years.clear();
        for (int i = 0; i < 51; i++) {
            years.add(i + "");
        }

        for (int i = 0; i < mList.size(); i++) {
            if(i != position){//和本身不要在过滤器内
                if(!TextUtils.isEmpty(mList.get(i).getYear()))
                    years.remove(mList.get(i).getYear());
            }
        }
        if(years == null){
            return;
        }
        // This happens only when other rows already hold all 51 years; then no picker opens.
        if(years.size() == 0){
            return;
        }
        // Stays at 0, the first remaining year, when the row has no year yet or its year is not
        // among the options.
        int selected = 0;
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(mList.get(position).getYear())){
                selected = i;
            }
        }

        OptionPicker picker = new OptionPicker(_mActivity, years);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(selected);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                // i indexes the filtered years list that the picker was built from.
                mList.get(position).setYear(years.get(i));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * Same picker setup as the year dialog, but over all 31 day values with no filtering, so
     * several rows may share a day value.
     */
    private void initEnjoyDayDialog(int position) {
        if (days == null) {
            return;
        }
        if (days.size() == 0) {
            return;
        }

        // Falls back to "0" at index 0 when the row's day is empty or not among the choices.
        int selected = 0;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(mList.get(position).getDay())){
                selected = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, days);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(selected);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                mList.get(position).setDay(days.get(i));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }


    /**
     * Besides setting up the toolbar, this rebuilds mList from groupList: each item's ruleValue
     * becomes the row's year and its entitlement becomes the row's day.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // The right-hand title is shown only for the two guide types, with the same text for both;
        // any other type, or an empty one, hides it.
        if(!(TextUtils.isEmpty(type))&&"guide_annual_work".equals(type)){
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("NIV4LI"));
        }else if(!(TextUtils.isEmpty(type))&&"guide_sick_work".equals(type)){
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("NIV4LI"));
        }else{
            toolbarRightTitle.setVisibility(View.GONE);
        }
        Gson gson = new Gson();
        // Clearing first means a repeated view creation reloads rows from the arguments instead of
        // appending them to the old ones.
        mList.clear();
        if(groupList == null)return;
        List<LeaveAnnualItemEntity> list = gson.fromJson(groupList, new TypeToken<List<LeaveAnnualItemEntity>>() {
        }.getType());
        for (int i = 0; i < list.size(); i++) {
            LeaveWorkAgeEntity leaveWorkAgeEntity = new LeaveWorkAgeEntity();
            leaveWorkAgeEntity.setYear(list.get(i).getRuleValue());
            leaveWorkAgeEntity.setDay(list.get(i).getEntitlement());
            mList.add(leaveWorkAgeEntity);
        }
    }

    /**
     * Inflated against the RecyclerView's parent only for its layout params, with attach set to
     * false; the view is attached when passed to addHeaderView.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title,
                (ViewGroup) mRecyclerview.getParent(), false);

        viewHolderHeader = new ViewHolderHeader(view);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("BWSJN7"));

        return view;
    }

    private View getFooterView() {
        View view = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.attendance_footer_view,
                (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(view);

        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds an empty row. It stays incomplete until both pickers have been used, and
                // until then the back icon shows the quit dialog.
                LeaveWorkAgeEntity mData = new LeaveWorkAgeEntity();
                mList.add(mData);
                mAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; the binding throws if unbind runs a second
        // time.
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // Any row that lacks a year or a day sends the user through the quit dialog
                // instead of saving right away.
                boolean hasEmpty = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        hasEmpty = true;
                    }
                }
                if (hasEmpty) {//哪怕没编辑完，也要保存吧
                    initQuitDialog();
                }else{
                    EventBus.getDefault().post(new LeaveWelfareEvent("work", new Gson().toJson(mList)));
                    mContext.finish();
                }

                break;
            case R.id.toolbar_right_title:
                // Opens the rule-setting screen with this fragment's type; the current list is not
                // saved on this path.
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWelfareAnnualRuleSettingActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("type", type);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Does nothing; the binding class attaches it to clicks on the fragment's root view, so those
     * clicks have no effect.
     */
    public void onViewClicked() {
    }

    /**
     * Holds the header's title view, bound on construction; the returned binding is not kept for
     * release.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's add view, bound on construction in the same way as the header.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
