/*
 * Lets the user edit a list of rows, each pairing a year with a day value picked from percentage
 * steps, and hands the edited list back as JSON. Arguments from newInstance carry the starting
 * rows as JSON and a type flag. onCreateView parses the rows into mList, builds the adapter with a
 * header and footer, and fills the day options. Row clicks open pickers or a delete prompt that
 * change mList in place and refresh the adapter, and the footer appends a blank row. Leaving
 * through the back icon posts a LeaveWelfareEvent with the list and finishes the host activity,
 * first offering to drop incomplete rows.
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
import com.mellevel.bipolite.activity.leave.LeaveOverStepEntryActivity;
import com.mellevel.bipolite.adapter.LeaveOverStepJoinDateAdapter;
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

public class LeaveOverStepEntryFragment extends BaseChildFragment {

    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it clears only
     * the fields bound above, not the header or footer holders.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;


    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String GROUP_TYPE = "group_type";
    private static final String GROUP_LIST = "group_list";

    /**
     * Raw JSON array of LeaveAnnualItemEntity rows; when it is null, mList stays empty.
     */
    private String groupList;
    /**
     * Only the value "guide_percentage_join" shows the right toolbar title; the value is also
     * forwarded to the rule settings screen.
     */
    private String type;
    private LeaveOverStepJoinDateAdapter mAdapter;
    /**
     * Rows being edited, shared by the adapter, both pickers, both dialogs and the footer button;
     * the pickers, the delete dialog and the footer follow each change with notifyDataSetChanged.
     */
    private List<LeaveWorkAgeEntity> mList = new ArrayList<>();
    /**
     * Host activity, used to launch the rule screen and to finish after posting the result; it
     * stays null when the host is not a BaseActivity.
     */
    private LeaveOverStepEntryActivity mContext;


    private ViewHolderHeader viewHolderHeader;
    private ViewHolderFooter viewHolderFooter;
    /**
     * Day picker options "0", "5" … "100", built in initView.
     */
    List<String> percentages = new ArrayList<>();
    /**
     * Year picker options, rebuilt each time that picker opens and read again by its pick
     * callback, so the chosen index maps into the list as built for that opening.
     */
    List<String> years = new ArrayList<>();

    /**
     * Both values go into the fragment arguments rather than fields, so onCreate can read them
     * again when the system recreates the fragment.
     */
    public static LeaveOverStepEntryFragment newInstance(String groupList, String type) {
        Bundle args = new Bundle();
        args.putString(GROUP_LIST, groupList);
        args.putString(GROUP_TYPE, type);
        LeaveOverStepEntryFragment fragment = new LeaveOverStepEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveOverStepEntryActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupList = bundle.getString(GROUP_LIST);
            type = bundle.getString(GROUP_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_leave_work_age, container, false);
        // Binding must come first because the three init calls below use the bound toolbar and
        // RecyclerView fields.
        unbinder = ButterKnife.bind(this, rootView);
        // initToolbar also fills mList from groupList, so it runs before initAdapter builds the
        // adapter over that list.
        initToolbar();
        initAdapter();
        initView();
        return rootView;
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // Example: type "guide_percentage_join" shows the localized right title; null, empty or
        // any other value hides it.
        if (!TextUtils.isEmpty(type) && "guide_percentage_join".equals(type)) {
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("NIV4LI"));
        } else {
            toolbarRightTitle.setVisibility(View.GONE);
        }
        Gson gson = new Gson();
        // Cleared first so that running onCreateView again after the view is rebuilt does not
        // append the same rows twice.
        mList.clear();
        if (groupList != null) {
            // Each parsed item becomes one row in the parsed order: its ruleValue goes to year and
            // its entitlement to day.
            List<LeaveAnnualItemEntity> list = gson.fromJson(groupList, new TypeToken<List<LeaveAnnualItemEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                LeaveWorkAgeEntity leaveWorkAgeEntity = new LeaveWorkAgeEntity();
                leaveWorkAgeEntity.setYear(list.get(i).getRuleValue());
                leaveWorkAgeEntity.setDay(list.get(i).getEntitlement());
                mList.add(leaveWorkAgeEntity);
            }
        }


    }


    private void initView() {
        percentages.clear();
        // i from 0 to 20 gives 21 strings in steps of 5; for example, i = 3 gives "15" and i = 20
        // gives "100".
        for (int i = 0; i <= 20; i++) {
            percentages.add(i * 5 + "");
        }

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    private void initAdapter() {
        mAdapter = new LeaveOverStepJoinDateAdapter(mList);

        // One listener dispatches by the clicked child's id to the day chooser, the year chooser
        // or the delete prompt for the row at position; other ids are ignored.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.item_choose_day:

                        initEnjoyDayDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_choose_year:

                        initEntryTimeDialog(position);
                        break;

                    case com.mellevel.bipolite.R.id.item_iv_delete:

                        initDeleteDialog(position);

                        break;
                }
            }
        });
        // Header and footer are added before the adapter is attached, so the first layout already
        // includes them.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);

    }


    /**
     * 删除年限对话框
     *
     * @param position
     */
    private void initDeleteDialog(final int position) {
        CustomDialog customDialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView tv_tips = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tv_tips.setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        final TextView delete_cancel = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        final TextView delete_confirm = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        delete_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        delete_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // Confirm removes the row and redraws the list; cancel only closes the dialog and leaves
        // mList unchanged.
        delete_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // position is captured when the dialog opens, so it must still index the same row
                // when confirm is tapped.
                mList.remove(mList.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        delete_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * 截止年限选择
     *
     * @param position
     */
    private void initEntryTimeDialog(int position) {
        // Returns without opening a picker when position is not a current row index.
        if (position >= mList.size()) {
            return;
        }
        // Rebuilt on every opening because the removals below depend on the current rows.
        years.clear();
        // 51 choices, "0" through "50".
        for (int i = 0; i < 51; i++) {
            years.add(i + "");
        }

        // Removes each year already taken by another row, so no two rows can share a year, while
        // this row keeps its own. Example: with rows "1", "3" and empty, opening row 0 leaves
        // "0","1","2","4"…"50". Values outside 0–50 remove nothing.
        for (int i = 0; i < mList.size(); i++) {
            if (i != position) {
                if (!TextUtils.isEmpty(mList.get(i).getYear())) {
                    years.remove(mList.get(i).getYear());
                }

            }
        }
        int selectIndex = 0;
        // The list is empty only when the other rows already use all 51 years, and then no picker
        // opens.
        if (years == null || years.size() == 0) {
            return;
        }
        // Preselects this row's current year; an empty or unoffered year keeps index 0, the
        // smallest year still offered.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(mList.get(position).getYear())) {
                selectIndex = i;
            }
        }


        OptionPicker picker = new OptionPicker(_mActivity, years);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(selectIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Writes the chosen string back to the row captured by position and redraws the
                // list.
                mList.get(position).setYear(years.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }


    /**
     * 2.享有天数
     *
     * @param position
     */
    private void initEnjoyDayDialog(final int position) {
        // percentages is filled in initView, so this returns early only if initView has not run.
        if (percentages == null || percentages.size() == 0) {
            return;
        }

        int selectIndex = 0;

        // Matches the row's day against the options. For example, day "15" selects index 3, while
        // an empty or unlisted day keeps index 0 ("0").
        for (int i = 0; i < percentages.size(); i++) {
            if (percentages.get(i).equals(mList.get(position).getDay())) {
                selectIndex = i;
            }
        }


        OptionPicker picker = new OptionPicker(_mActivity, percentages);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(selectIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Stores the option string itself in the row's day; for example, index 4 stores
                // "20".
                mList.get(position).setDay(percentages.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();

    }


    private View getHeaderView() {
        // Inflated against the RecyclerView's parent only for layout params, with attach false;
        // the adapter places the view as the list header.
        android.view.View headerView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("5MXPTQ"));
        return headerView;
    }


    private View getFooterView() {
        android.view.View footerViews = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.attendance_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footerViews);
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        // Each tap appends a LeaveWorkAgeEntity with nothing set, which counts as incomplete at
        // the back-icon check until both pickers have filled it.
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveWorkAgeEntity leaveWorkAgeEntity = new LeaveWorkAgeEntity();
                mList.add(leaveWorkAgeEntity);
                mAdapter.notifyDataSetChanged();
            }
        });
        return footerViews;
    }


    /**
     * Holds the header's title view, bound in its constructor; the Unbinder from that bind is not
     * kept.
     */
    static
    class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(android.view.View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's add label, bound when getFooterView builds the footer.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(android.view.View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a later onCreateView binds again and reassigns
        // unbinder.
        unbinder.unbind();
    }


    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:

                // Any row missing year or day routes to the quit prompt instead of returning.
                // Example: rows ("1","10") and ("","5") set hasEmpty.
                boolean hasEmpty = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        hasEmpty = true;
                    }
                }
                if (hasEmpty) {
                    initQuitDialog();
                } else {
                    // Posts all rows as a JSON array under the tag "sick_join", then closes the
                    // host activity.
                    EventBus.getDefault().post(new LeaveWelfareEvent("sick_join", new Gson().toJson(mList)));
                    mContext.finish();
                }

                break;
            //规则说明
            case R.id.toolbar_right_title:
                // Opens the rule settings screen and passes type under the key "type".
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWelfareAnnualRuleSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);

                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }


    private void initQuitDialog() {
        CustomDialog customDialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView tv_tips = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tv_tips.setText(SAKIUtils.getLocalLanguage("1BRJPJ"));
        final TextView delete_cancel = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        final TextView delete_confirm = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        delete_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        delete_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // Confirm drops every incomplete row, then posts and finishes like a complete back press;
        // cancel keeps the screen open with the rows unchanged.
        delete_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();

                // Walks backwards so that removing an item does not shift the indices still to be
                // visited.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        mList.remove(mList.get(i));
                    }
                }
                EventBus.getDefault().post(new LeaveWelfareEvent("sick_join", new Gson().toJson(mList)));

                mContext.finish();

            }
        });
        delete_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

}
