/*
 * Binds editable rows of LeaveWorkAgeEntity that pair a year heading with a percentage heading,
 * matching LeaveOverStepJoinDateAdapter except that the year heading comes from the OLL1BV
 * template. Each bind rebuilds both headings as HTML, shows the year and value or a placeholder,
 * and reports taps on the delete icon and both chooser areas to the item-child click listener.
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

public class LeaveOverStepWorkAgeAdapter extends BaseQuickAdapter<LeaveWorkAgeEntity, RecyclerViewHolder> {

    public LeaveOverStepWorkAgeAdapter(List<LeaveWorkAgeEntity> data) {
        super(R.layout.item_recyclerview_benefit, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveWorkAgeEntity item) {
        String yearStr = SAKIUtils.getLocalLanguage("OLL1BV")
                .replace("{（years）}",SAKIUtils.getLocalLanguage("Y3R7AG"));
        // Keeps the text before the first ASCII or full-width opening parenthesis, so 'abc(x)'
        // gives 'abc'; with neither present only the unit word is shown.
        if (yearStr.contains("(")){
            yearStr = yearStr.split("\\(")[0];
        }else if (yearStr.contains("（")){
            yearStr = yearStr.split("（")[0];
        }else {
            yearStr = "";
        }
        yearStr = "<font color='#403E39' size='14'>"+yearStr+"</font>" +
                " <font color='#A2A09A' size='14'>"+SAKIUtils.getLocalLanguage("Y3R7AG")+"</font>";
        // Dropping the '{（%）}' placeholder and appending a full-width '（%）' in its own color keeps
        // the percentage marker visually apart from the heading.
        String dayStr = SAKIUtils.getLocalLanguage("8485YU").replace("{（%）}","");
        dayStr = "<font color='#403E39' size='14'>"+dayStr+"</font>" +
                " <font color='#A2A09A' size='14'>（%）"+"</font>";

        // The chained calls return the holder, so click registration for the three child views
        // follows in the same statement.
        helper.setText(R.id.item_tv_time, Html.fromHtml(yearStr))
                .setText(R.id.item_tv_enjoy, Html.fromHtml(dayStr))
                .addOnClickListener(R.id.item_iv_delete)
                .addOnClickListener(R.id.item_choose_year)
                .addOnClickListener(R.id.item_choose_day);

        // A null year or value shows the placeholder in color_tv_edit_info; otherwise the value is
        // shown in color_little_title or color_login_blue.
        if (item.getYear() != null){
            ((TextView) helper.getView(R.id.item_tv_time_num)).setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
            helper.setText(R.id.item_tv_time_num,item.getYear());
        }else {
            ((TextView) helper.getView(R.id.item_tv_time_num)).setTextColor(ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
            helper.setText(R.id.item_tv_time_num,SAKIUtils.getLocalLanguage("FJFLNX"));
        }
        if (item.getDay() != null){
            ((TextView) helper.getView(R.id.item_tv_enjoy_num)).setTextColor(ContextCompat.getColor(mContext,R.color.color_login_blue));
            helper.setText(R.id.item_tv_enjoy_num,item.getDay());
        }else {
            ((TextView) helper.getView(R.id.item_tv_enjoy_num)).setTextColor(ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
            helper.setText(R.id.item_tv_enjoy_num,SAKIUtils.getLocalLanguage("FJFLNX"));
        }
    }
}
