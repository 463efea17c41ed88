/*
 * Binds one leave approval rule per row, showing two localized labels built as colored HTML and
 * two limit values, with placeholder text when a limit is null. The labels are the same for every
 * row; only the two numbers and their colors come from the item. Taps on the delete, year, day and
 * help views are registered so the adapter's child-click callback receives them.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.LeaveApproveRuleDetailEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ApplyTimeLimitAdapter extends BaseQuickAdapter<LeaveApproveRuleDetailEntity, RecyclerViewHolder> {

    public ApplyTimeLimitAdapter(List<LeaveApproveRuleDetailEntity> datas) {
        // Rows use the benefit item layout, and the given list becomes the adapter's data.
        super(R.layout.item_recyclerview_benefit, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveApproveRuleDetailEntity item) {
        // The template's "{（day）}" placeholder, written with full-width brackets, is replaced by
        // the unit label. The text before the first bracket is then kept as the dark part, and the
        // unit label is appended as a separate grey span.
        String srcTimeLimit = SAKIUtils.getLocalLanguage("SPLTSD").replace("{（day）}", SAKIUtils.getLocalLanguage("YDMFMO"));
        String applyTimeLimit = "";
        // The ASCII "(" is tried first and is escaped because split takes a regex, while the
        // full-width "（" needs no escape. For example, "Text (U)" gives "Text " in dark followed
        // by "U" in grey.
        if (srcTimeLimit.contains("(")) {
            applyTimeLimit = "<font color='#403E39' size='14'>" + srcTimeLimit.split("\\(")[0] + "</font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        } else if (srcTimeLimit.contains("（")) {
            applyTimeLimit = "<font color='#403E39' size='14'>" + srcTimeLimit.split("（")[0] + "</font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        } else {
            // With no bracket of either kind, the dark span is empty and only the unit label
            // shows.
            applyTimeLimit = "<font color='#403E39' size='14'></font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        }

        // Applies the same bracket split to the second template.
        String leaveTimeLimit = SAKIUtils.getLocalLanguage("872U1S").replace("{（day）}", SAKIUtils.getLocalLanguage("YDMFMO"));
        String leaveEveryYear = "";
        if (leaveTimeLimit.contains("(")) {
            leaveEveryYear = "<font color='#403E39' size='14'>" + leaveTimeLimit.split("\\(")[0] + "</font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        } else if (leaveTimeLimit.contains("（")) {
            leaveEveryYear = "<font color='#403E39' size='14'>" + leaveTimeLimit.split("（")[0] + "</font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        } else {
            leaveEveryYear = "<font color='#403E39' size='14'></font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        }

        helper.setText(R.id.item_tv_time, Html.fromHtml(applyTimeLimit))
                .setText(R.id.item_tv_enjoy, Html.fromHtml(leaveEveryYear))
                .addOnClickListener(R.id.item_iv_delete)
                .addOnClickListener(R.id.item_choose_year)
                .addOnClickListener(R.id.item_choose_day)
                .addOnClickListener(R.id.item_iv_help);

        // Both branches set the color because rows are recycled. A null limit shows the
        // placeholder text in the edit-info color instead of the title color.
        if (item.getLeaveDaysLimit() != null) {
            TextView itemTvTimeNum = helper.getView(R.id.item_tv_time_num);
            itemTvTimeNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
            helper.setText(R.id.item_tv_time_num, item.getLeaveDaysLimit());
        } else {
            TextView itemTvTimeNum = helper.getView(R.id.item_tv_time_num);
            itemTvTimeNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
            helper.setText(R.id.item_tv_time_num, SAKIUtils.getLocalLanguage("FJFLNX"));
        }
        // The approve limit follows the same rule, using blue when a value is present.
        if (item.getApproveDaysLimit() != null) {
            TextView itemTvEnjoyNum = helper.getView(R.id.item_tv_enjoy_num);
            itemTvEnjoyNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_login_blue));
            helper.setText(R.id.item_tv_enjoy_num, item.getApproveDaysLimit());
        } else {
            TextView itemTvEnjoyNum = helper.getView(R.id.item_tv_enjoy_num);
            itemTvEnjoyNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
            helper.setText(R.id.item_tv_enjoy_num, SAKIUtils.getLocalLanguage("FJFLNX"));
        }

    }
}
