/*
 * Binds each leave-duration row: two fixed labels built as small HTML snippets from localized
 * strings, plus a year value and a day value taken from the entity. When either value is unset, it
 * falls back to a shared localized placeholder. convert runs for every bound row, so both branches
 * of each null check set text and color, undoing whatever a recycled holder showed before. The
 * delete button and the year and day pickers are registered as child-click targets, and whoever
 * listens on the adapter handles those taps.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.LeaveWorkAgeEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function:请假时长适配器
 */

public class LeaveWorkAgeAdapter extends BaseQuickAdapter<LeaveWorkAgeEntity, RecyclerViewHolder> {
    public LeaveWorkAgeAdapter(List<LeaveWorkAgeEntity> data) {
        super(R.layout.item_recyclerview_benefit, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveWorkAgeEntity item) {
        String textTime, textDay;
        // The dark-colored part is the localized text for key OLL1BV with its "{（years）}"
        // placeholder replaced by the text for Y3R7AG. It is cut before its first ASCII "(" or,
        // failing that, before its first full-width "（"; with neither bracket it is empty. For
        // example, a resolved "Seniority (years)" yields "Seniority ". The ASCII bracket is
        // escaped because split takes a regex, while the full-width one needs no escape.
        String time = "<font color='#403E39' size='" + 14 + "'>" + (SAKIUtils.getLocalLanguage("OLL1BV").replace("{（years）}", SAKIUtils.getLocalLanguage("Y3R7AG")).contains("(") ? SAKIUtils.getLocalLanguage("OLL1BV").replace("{（years）}", SAKIUtils.getLocalLanguage("Y3R7AG")).split("\\(")[0] : (SAKIUtils.getLocalLanguage("OLL1BV").replace("{（years）}", SAKIUtils.getLocalLanguage("Y3R7AG")).contains("（") ? SAKIUtils.getLocalLanguage("OLL1BV").replace("{（years）}", SAKIUtils.getLocalLanguage("Y3R7AG")).split("（")[0] : "")) + "</font>" + " " + "<font color='#A2A09A' size='" + 14 + "'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>";
        // Same cut-at-bracket rule as the line above, applied to key 1HGYO0 without any
        // placeholder replacement, followed by the grey YDMFMO text.
        String day = "<font color='#403E39' size='" + 14 + "'>" + (SAKIUtils.getLocalLanguage("1HGYO0").contains("(") ? SAKIUtils.getLocalLanguage("1HGYO0").split("\\(")[0] : (SAKIUtils.getLocalLanguage("1HGYO0").contains("（") ? SAKIUtils.getLocalLanguage("1HGYO0").split("（")[0] : "")) + "</font>" + " " + "<font color='#A2A09A' size='" + 14 + "'>" + SAKIUtils.getLocalLanguage("YDMFMO") + "</font>";
        // Registering these child ids routes taps on them to the adapter's item-child click
        // listener instead of the whole-row click.
        helper.setText(R.id.item_tv_time, Html.fromHtml(time))
                .setText(R.id.item_tv_enjoy, Html.fromHtml(day))
                .addOnClickListener(R.id.item_iv_delete)
                .addOnClickListener(R.id.item_choose_year)
                .addOnClickListener(R.id.item_choose_day);
        // A null year shows the placeholder in the edit-info color; the color is set on both paths
        // because a recycled view keeps whatever color it had last.
        if (item.getYear() != null) {
            ((TextView) helper.getView(R.id.item_tv_time_num)).setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            textTime = item.getYear();
            helper.setText(R.id.item_tv_time_num, textTime);
        } else {
            ((TextView) helper.getView(R.id.item_tv_time_num)).setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            helper.setText(R.id.item_tv_time_num, SAKIUtils.getLocalLanguage("FJFLNX"));
        }
        if (item.getDay() != null) {
            ((TextView) helper.getView(R.id.item_tv_enjoy_num)).setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            textDay = item.getDay();
            helper.setText(R.id.item_tv_enjoy_num, textDay);
        } else {
            ((TextView) helper.getView(R.id.item_tv_enjoy_num)).setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            helper.setText(R.id.item_tv_enjoy_num, SAKIUtils.getLocalLanguage("FJFLNX"));
        }
    }
}
