/*
 * Lets the user edit a list of leave-approval rules, each pairing a leave-days limit with an
 * approval-days limit, shown as RecyclerView rows between a header and an add-row footer. The
 * rules arrive as a JSON string in the fragment arguments and are parsed into mList when the view
 * is created. They are then edited in place through option pickers, a delete dialog and the
 * footer's add button, each followed by notifyDataSetChanged. Leaving, through either the toolbar
 * back icon or onbackForward, goes through initBack. If every row has both limits, the list is
 * serialized back to JSON and posted on the default EventBus before the host activity finishes;
 * otherwise a confirm dialog offers to drop incomplete rows and leave without posting.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mellevel.bipolite.activity.leave.ApplyTimeLimitActivity;
import com.mellevel.bipolite.adapter.ApplyTimeLimitAdapter;
import com.mellevel.bipolite.entity.LeaveApproveRuleDetailEntity;
import com.mellevel.bipolite.event.LeaveWelfareEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyTimeLimitFragment extends BaseChildFragment {
    private static final String GROUP_LIST = "group_list";
    private static final String GROUP_TYPE = "group_type";
    Unbinder unbinder;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Only set for a BaseActivity host and otherwise null; the header, footer, dialogs and pickers
     * all use it as their context.
     */
    private ApplyTimeLimitActivity mContext;
    private String groupList;
    private String type;
    /**
     * Shared by initView, initEntryTimeDialog and that dialog's pick callback, which reads the
     * chosen value back out of this list by index.
     */
    List<String> leaveDays = new ArrayList<>();
    List<String> limitDays = new ArrayList<>();
    /**
     * Working copy of the rules: filled in initToolbar, edited by the dialogs and the footer,
     * counted and serialized in initBack.
     */
    private List<LeaveApproveRuleDetailEntity> mList = new ArrayList<>();
    private ViewHolderHeader viewHolderHeader;
    private ApplyTimeLimitAdapter mAdapter;
    private ViewHolderFooter viewHolderFooter;

    /**
     * Both strings go into the argument Bundle so onCreate can read them back, including after the
     * system recreates the fragment.
     */
    public static ApplyTimeLimitFragment newInstance(String groupList, String type) {
        Bundle args = new Bundle();
        args.putString(GROUP_LIST, groupList);
        args.putString(GROUP_TYPE, type);
        ApplyTimeLimitFragment fragment = new ApplyTimeLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments groupList stays null, and initToolbar then leaves mList empty.
        if (arguments != null) {
            groupList = arguments.getString(GROUP_LIST);
            type = arguments.getString(GROUP_TYPE);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (ApplyTimeLimitActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_apply_time_limit, container, false);
        // The order matters: views must be bound before initToolbar touches them, initToolbar
        // fills mList before initAdapter hands it to the adapter, and initView sets the layout
        // manager before the adapter is attached.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        initAdapter();
        return view;
    }

    private void initView() {
        // Leave day options in half-day steps; whole numbers are shown without a decimal part
        for (int i = 1; i <= 730; i++) {
            // For i = 1 the value stays "0.5"; for i = 2 the double 1.0 prints as "1.0" and is cut
            // at the dot to "1". The loop yields 730 entries, from "0.5" up to "365".
            if (i % 2 == 0) {
                leaveDays.add(((i * 0.5) + "").substring(0, ((i * 0.5) + "").indexOf(".")));
            } else {
                leaveDays.add((i * 0.5) + "");
            }
        }
        // Whole days 1 to 365. Unlike leaveDays, this list is built only here and never filtered,
        // so several rules may share an approval-days value.
        limitDays.clear();
        for (int i = 1; i <= 365; i++) {
            limitDays.add(i + "");
        }
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        Gson gson = new Gson();
        // Clearing first keeps a repeated onCreateView from appending the parsed rules a second
        // time.
        mList.clear();
        if (groupList != null) {
            // Gson needs the TypeToken to keep the generic element type; a plain List.class would
            // give maps instead of LeaveApproveRuleDetailEntity objects.
            List<LeaveApproveRuleDetailEntity> list = gson.fromJson(groupList, new TypeToken<List<LeaveApproveRuleDetailEntity>>() {
            }.getType());
            mList.addAll(list);
        }
    }

    private void initAdapter() {
        mAdapter = new ApplyTimeLimitAdapter(mList);
        // One touch listener dispatches on the clicked child's view ID: year opens the leave-days
        // picker, day opens the approval-days picker, delete asks for confirmation, and help shows
        // a tip. position is passed on unchanged as the index into mList.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.item_choose_year:
                        initEntryTimeDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_choose_day:
                        initEnjoyDayDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_iv_delete:
                        initDeleteDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.item_iv_help:
                        initTipDialog("help");
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    private View getHeaderView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there; addHeaderView then places it
        // above the rows.
        View headerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_title_apply_time_limit, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("NQ2T3G"));
        viewHolderHeader.ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTipDialog("header");
            }
        });
        return headerView;
    }

    private void initTipDialog(String type) {
        // Reuses the delete-confirmation layout as a one-button notice: the cancel button and the
        // divider are hidden so only confirm remains, and both buttons only dismiss.
        final CustomDialog dialog = new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTip = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        // Any other type leaves the layout's default tip text in place.
        if ("header".equals(type)) {
            tvTip.setText(SAKIUtils.getLocalLanguage("QT7MTU"));
        } else if ("help".equals(type)) {
            tvTip.setText(SAKIUtils.getLocalLanguage("PGBOD3"));
        }
        TextView dialog_delete_group_cancel = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        dialog_delete_group_cancel.setVisibility(View.GONE);
        View dialog_line = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_line);
        dialog_line.setVisibility(View.GONE);
        TextView dialog_delete_group_confirm = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private View getFooterView() {
        View footerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.attendance_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footerView);
        viewHolderFooter.attendenceTvAdd.setText("+ " + SAKIUtils.getLocalLanguage("0P3OI9"));
        viewHolderFooter.attendenceTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new rule starts with both limits empty, so initBack routes to the quit
                // dialog until the user picks both values for it.
                LeaveApproveRuleDetailEntity entity = new LeaveApproveRuleDetailEntity();
                mList.add(entity);
                mAdapter.notifyDataSetChanged();
            }
        });
        return footerView;
    }

    private void initDeleteDialog(final int position) {
        final CustomDialog dialog = new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTip = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tvTip.setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        TextView dialog_delete_group_cancel = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView dialog_delete_group_confirm = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // remove(Object) drops the first element equal to the entity at position; the list
                // is then redrawn.
                mList.remove(mList.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initQuitDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTip = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tvTip.setText(SAKIUtils.getLocalLanguage("1BRJPJ"));
        TextView dialog_delete_group_cancel = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView dialog_delete_group_confirm = (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Walking from the end keeps the indices of unvisited rows stable while rows are
                // removed. Example: with rows A complete, B incomplete and C incomplete, i = 2
                // removes C, i = 1 removes B, and A is kept.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(mList.get(i).getLeaveDaysLimit()) || TextUtils.isEmpty(mList.get(i).getApproveDaysLimit())) {
                        mList.remove(mList.get(i));
                    }
                }
                // The activity finishes without posting a LeaveWelfareEvent, so this path sends no
                // rules anywhere.
                mContext.finish();
            }
        });
        dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initEntryTimeDialog(final int position) {
        // Positions past the end of mList are ignored.
        if (position >= mList.size()) {
            return;
        }
        // leaveDays is rebuilt on every open because the loop below removes entries from it.
        leaveDays.clear();
        for (int i = 1; i <= 730; i++) {
            if (i % 2 == 0) {
                String a = ((i * 0.5) + "");
                leaveDays.add(a.substring(0, a.indexOf(".")));
            } else {
                leaveDays.add((i * 0.5) + "");
            }
        }
        // Removes each value already chosen by another row, so every rule keeps a distinct
        // leave-days limit. Example: with rows "3", "5" and an empty one, opening row 1 removes
        // only "3", so "5" stays selectable for its own row.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                continue;
            }
            if (!TextUtils.isEmpty(mList.get(i).getLeaveDaysLimit())) {
                leaveDays.remove(mList.get(i).getLeaveDaysLimit());
            }
        }
        // If every option were taken, no picker is shown.
        if (leaveDays == null || leaveDays.size() == 0) {
            return;
        }
        // Preselects the row's current value; an empty or unmatched value leaves the first option
        // selected.
        int select_position = 0;
        for (int i = 0; i < leaveDays.size(); i++) {
            if (leaveDays.get(i).equals(mList.get(position).getLeaveDaysLimit())) {
                select_position = i;
            }
        }
        final OptionPicker picker = new OptionPicker(mContext, leaveDays);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(select_position);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(-1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // index refers to the filtered leaveDays list the picker was built from, so the
                // stored string is the option that was shown.
                mList.get(position).setLeaveDaysLimit(leaveDays.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    private void initEnjoyDayDialog(final int position) {
        if (limitDays == null || limitDays.size() == 0) {
            return;
        }
        // The full 1–365 list is offered here with no filtering; an empty or unmatched value
        // preselects the first entry, "1".
        int select_position = 0;
        for (int i = 0; i < limitDays.size(); i++) {
            if (limitDays.get(i).equals(mList.get(position).getApproveDaysLimit())) {
                select_position = i;
            }
        }
        final OptionPicker picker = new OptionPicker(mContext, limitDays);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.line_color), 40);
        picker.setSelectedIndex(select_position);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(-1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mList.get(position).setApproveDaysLimit(limitDays.get(index));
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a second call would throw, since the binding's
        // target is null by then.
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {
        super.onbackForward();
        initBack();
    }

    private void initBack() {
        // Counts rules missing either limit; a single incomplete row is enough to show the quit
        // dialog instead of saving.
        int size = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.isEmpty(mList.get(i).getLeaveDaysLimit()) || TextUtils.isEmpty(mList.get(i).getApproveDaysLimit())) {
                size++;
            }
        }
        if (size != 0) {
            initQuitDialog();
        } else {
            // The rules go out as a JSON array on the default EventBus with the tag "ApplyRule",
            // and the activity finishes only after the post.
            EventBus.getDefault().post(new LeaveWelfareEvent("ApplyRule", new Gson().toJson(mList)));
            mContext.finish();
        }
    }


    /**
     * The toolbar back icon and onbackForward both go through initBack, so both apply the same
     * completeness check.
     */
    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        initBack();
    }

    /**
     * Holds the header's title and rule icon; ButterKnife.bind fills them through the matching
     * generated ViewBinding class.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_all_title)
        TextView tvAllTitle;
        @BindView(com.mellevel.bipolite.R.id.iv_rule)
        ImageView ivRule;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's add button, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolderFooter {
        @BindView(com.mellevel.bipolite.R.id.attendence_tv_add)
        TextView attendenceTvAdd;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
