/*
 * Lets the user edit a list of rows, each pairing a year value with a day value that is picked
 * from percentages, shown in a RecyclerView with a title header and an add-row footer. The rows
 * start from the JSON item list passed as an argument and live in mList, which the adapter shares,
 * so every edit changes mList in place and then calls notifyDataSetChanged. Row child clicks open
 * a year picker, a percentage picker or a delete confirmation. Leaving through the back icon posts
 * the rows as JSON on EventBus with the tag "sick_work" and finishes the host activity, after
 * first offering to drop rows that lack a year or a percentage.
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
import com.mellevel.bipolite.activity.leave.LeaveOverStepWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveOverStepWorkAgeAdapter;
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

public class LeaveOverStepWorkAgeFragment extends BaseChildFragment {

    /**
     * Argument keys: GROUP_LIST carries the JSON item list, and GROUP_TYPE carries the mode string
     * that controls the right toolbar title.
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
    private LeaveOverStepWorkAgeAdapter mAdapter;
    private ViewHolderHeader viewHolderHeader;
    private ViewHolderFooter viewHolderFooter;

    /**
     * Host activity, set only when it is a BaseActivity and then cast to
     * LeaveOverStepWorkAgeActivity; it is used to finish the screen and to start the rule-setting
     * screen.
     */
    private LeaveOverStepWorkAgeActivity mContext;
    /**
     * The same instance is handed to LeaveOverStepWorkAgeAdapter, so it must be changed in place
     * rather than replaced, or the list would stop showing edits.
     */
    private List<LeaveWorkAgeEntity> mList = new ArrayList<>();

    private String groupList;
    private String type;

    /**
     * Picker choices: percentages is filled once in initView, while years is rebuilt each time the
     * year picker opens.
     */
    List<String> percentages = new ArrayList<>();
    List<String> years = new ArrayList<>();

    /**
     * Either argument may be null: a null list gives no starting rows, and a null or empty type
     * hides the right toolbar title.
     */
    public static LeaveOverStepWorkAgeFragment newInstance(String groupList, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_LIST, groupList);
        bundle.putString(GROUP_TYPE, type);
        LeaveOverStepWorkAgeFragment fragment = new LeaveOverStepWorkAgeFragment();
        fragment.setArguments(bundle);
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

        if (getActivity() instanceof BaseActivity)
            mContext = (LeaveOverStepWorkAgeActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_leave_work_age, container, false);
        // Binding must come before the init calls, which use the bound toolbar views and the
        // RecyclerView; initToolbar also fills mList before initAdapter wraps it.
        unbinder = ButterKnife.bind(this, view);

        initToolbar();
        initAdapter();
        initView();
        return view;
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // Only the type "guide_percentage_work" shows the right title, which opens the
        // rule-setting screen in onViewClicked.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "guide_percentage_work":
                    toolbarRightTitle.setVisibility(View.VISIBLE);
                    toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("NIV4LI"));
                    break;
                default:
                    toolbarRightTitle.setVisibility(View.GONE);
                    break;
            }
        } else {
            toolbarRightTitle.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        // Clearing first keeps rows from doubling when the view is created again for the same
        // fragment instance, because mList survives onDestroyView.
        mList.clear();
        if (groupList != null) {
            // Each parsed item becomes one row, with its rule value as the year and its
            // entitlement as the day value; for example, an item with rule value "3" and
            // entitlement "50" shows as year "3" and percentage "50".
            List<LeaveAnnualItemEntity> list = gson.fromJson(groupList, new TypeToken<List<LeaveAnnualItemEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                LeaveWorkAgeEntity entity = new LeaveWorkAgeEntity();
                entity.setYear(list.get(i).getRuleValue());
                entity.setDay(list.get(i).getEntitlement());
                mList.add(entity);
            }
        }
    }

    private void initView() {
        percentages.clear();
        // Builds the 21 percentage choices "0", "5", ..., "100" as i * 5 for i from 0 to 20.
        for (int i = 0; i <= 20; i++) {
            percentages.add("" + (i * 5));
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initAdapter() {
        mAdapter = new LeaveOverStepWorkAgeAdapter(mList);
        // One listener serves every row and dispatches on the id of the clicked child; each
        // handler uses position as an index into mList.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.item_choose_year:
                        initEntryTimeDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_iv_delete:
                        initDeleteDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_choose_day:
                        initEnjoyDayDialog(position);
                        break;
                }
            }
        });
        // The header and footer are attached before the adapter is set on the RecyclerView.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    // 删除
    private void initDeleteDialog(int position) {
        // Reuses the delete-group dialog layout with localized texts, and the dialog cannot be
        // dismissed by touching outside it.
        CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog,
                com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips)).setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        TextView btnCancel = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView btnConfirm = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);

        btnConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        btnCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Removes the row object found at position and then refreshes the whole list; the
                // cancel button leaves mList untouched.
                mList.remove(mList.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 选择工龄滚轮
    private void initEntryTimeDialog(final int position) {
        // A position past the end of mList opens nothing.
        if (position >= mList.size()) return;
        // Starts from "0" to "50" (51 choices) and removes the years already used by other rows,
        // so no two rows can pick the same year while the row's own year stays available; if the
        // other rows hold "2" and "5", 49 choices remain.
        years.clear();
        for (int i = 0; i < 51; i++) {
            years.add(i + "");
        }
        for (int i = 0; i < mList.size(); i++) {
            if (i != position) {
                if (!TextUtils.isEmpty(mList.get(i).getYear())) {
                    years.remove(mList.get(i).getYear());
                }
            }
        }

        // The list is empty only when the other rows together hold all 51 years.
        if (years == null || years.size() == 0) return;
        // Preselects the row's current year within the filtered list, or the first choice when the
        // row has no year yet; with "2" removed, year "7" sits at index 6.
        int selectedIndex = 0;
        for (int j = 0; j < years.size(); j++) {
            if (years.get(j).equals(mList.get(position).getYear())) {
                selectedIndex = j;
            }
        }

        final OptionPicker picker = new OptionPicker(_mActivity, years);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(selectedIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);

        picker.setHeight(-1); //高度

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // index refers to the filtered years list, which still holds the choices that were
                // shown because it is rebuilt only the next time the picker opens.
                mList.get(position).setYear(years.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    // 享受比例（%）滚轮
    private void initEnjoyDayDialog(final int position) {
        // percentages is filled in initView, so this returns early only if the picker is opened
        // before that runs.
        if (percentages == null || percentages.size() == 0) return;
        // Preselects the row's current percentage, or "0" when the value is empty or not in the
        // list; for example, "50" selects index 10.
        int selectedIndex = 0;
        for (int j = 0; j < percentages.size(); j++) {
            if (percentages.get(j).equals(mList.get(position).getDay())) {
                selectedIndex = j;
            }
        }
        final OptionPicker picker = new OptionPicker(_mActivity, percentages);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(selectedIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);

        picker.setHeight(-1); //高度

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The chosen percentage string is stored in the row's day field.
                mList.get(position).setDay(percentages.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    private View getHeaderView() {
        // The header is inflated against the RecyclerView's parent only to get layout params,
        // without attaching it there; the adapter then adds it as the header.
        View headView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.layout_title,
                (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("WB0EEZ"));
        return headView;
    }

    private View getFooterView() {
        View footView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.attendance_footer_view,
                (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footView);
        // Tapping add appends a row with no year and no percentage, and such a row counts as
        // incomplete when the user leaves the screen.
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveWorkAgeEntity entity = new LeaveWorkAgeEntity();
                mList.add(entity);
                mAdapter.notifyDataSetChanged();
            }
        });
        return footView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so they must not be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        // Back icon: if any row has an empty year or percentage, the quit dialog opens; otherwise
        // all rows are posted as JSON and the activity finishes. An empty mList posts "[]".
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                boolean isEmpry = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        isEmpry = true;
                    }
                }
                if (isEmpry) {
                    initQuitDialog();
                } else {
                    EventBus.getDefault().post(new LeaveWelfareEvent("sick_work", new Gson().toJson(mList)));
                    mContext.finish();
                }
                break;
            // Opens LeaveWelfareAnnualRuleSettingActivity with the current type as the "type"
            // extra and leaves this screen open.
            case R.id.toolbar_right_title:
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWelfareAnnualRuleSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Quit confirmation: confirm drops the incomplete rows and then leaves the same way a complete
     * list does, while cancel keeps the user editing.
     */
    private void initQuitDialog() {
        CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog,
                com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips)).setText(SAKIUtils.getLocalLanguage("1BRJPJ"));
        TextView btnCancel = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView btnConfirm = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);

        btnConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        btnCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The loop walks backwards so that a removal does not shift rows that still have
                // to be checked.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(mList.get(i).getYear()) || TextUtils.isEmpty(mList.get(i).getDay())) {
                        mList.remove(mList.get(i));
                    }
                }
                EventBus.getDefault().post(new LeaveWelfareEvent("sick_work", new Gson().toJson(mList)));
                mContext.finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the header's title view, which ButterKnife.bind fills from the header layout.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's add button, which ButterKnife.bind fills from the footer layout.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
