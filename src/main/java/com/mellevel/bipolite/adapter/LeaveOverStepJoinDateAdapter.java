/*
 * Binds editable rows of LeaveWorkAgeEntity in which the second column is a percentage: each bind
 * rebuilds a year heading and a percentage heading as HTML, shows the chosen year and value or a
 * placeholder, and forwards taps on the delete icon and both choosers to the item-child click
 * listener.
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

public class LeaveOverStepJoinDateAdapter extends BaseQuickAdapter<LeaveWorkAgeEntity, RecyclerViewHolder> {

    public LeaveOverStepJoinDateAdapter(List<LeaveWorkAgeEntity> data) {
        super(R.layout.item_recyclerview_benefit, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveWorkAgeEntity item) {
        String yearStr = SAKIUtils.getLocalLanguage("H676O3")
                .replace("{（years）}",SAKIUtils.getLocalLanguage("Y3R7AG"));
        // Cuts the year heading before the first ASCII or full-width opening parenthesis; with
        // neither present the heading is blank and only the unit word remains.
        if (yearStr.contains("(")){
            yearStr = yearStr.split("\\(")[0];
        }else if (yearStr.contains("（")){
            yearStr = yearStr.split("（")[0];
        }else {
            yearStr = "";
        }
        yearStr = "<font color='#403E39' size='14'>"+yearStr+"</font>" +
                " <font color='#A2A09A' size='14'>"+SAKIUtils.getLocalLanguage("Y3R7AG")+"</font>";
        // The '{（%）}' placeholder is removed and a full-width '（%）' is appended as a separately
        // colored span, so unlike the year heading, this heading is never cut at a parenthesis.
        String dayStr = SAKIUtils.getLocalLanguage("8485YU").replace("{（%）}","");
        dayStr = "<font color='#403E39' size='14'>"+dayStr+"</font>" +
                " <font color='#A2A09A' size='14'>（%）"+"</font>";

        helper.setText(R.id.item_tv_time, Html.fromHtml(yearStr))
                .setText(R.id.item_tv_enjoy, Html.fromHtml(dayStr))
                .addOnClickListener(R.id.item_iv_delete)
                .addOnClickListener(R.id.item_choose_year)
                .addOnClickListener(R.id.item_choose_day);

        // Null values show the placeholder text in color_tv_edit_info; set values use
        // color_little_title for the year and color_login_blue for the percentage.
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
