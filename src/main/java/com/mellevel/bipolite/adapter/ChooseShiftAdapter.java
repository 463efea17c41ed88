/*
 * Binds each shift entity into one row of a shift picker. Start and end times stored as second
 * counts become HH:mm text, the end possibly marked with a localized next-day label. The
 * permission string from setPermission and the shift type decide whether the edit button shows.
 * The item's check flag and color name pick the status icon and background. Because convert reads
 * mPermission at bind time, rows already bound keep their old edit-button state until they are
 * bound again.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseShiftAdapter extends BaseQuickAdapter<ShiftPlanMondayEntity, RecyclerViewHolder> {
    /**
     * Read on every bind: "SCHEDULING_NO" hides the edit button on all rows; any other value,
     * including null, leaves the choice to the shift type.
     */
    private String mPermission;

    public ChooseShiftAdapter(List<ShiftPlanMondayEntity> list) {
        super(R.layout.item_recyclerview_schedule_shift, list);
    }

    public void setPermission(String Permission) {
        this.mPermission = Permission;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ShiftPlanMondayEntity item) {
        LinearLayout llBg = helper.getView(R.id.shift_ll);//背景
        String startTimeText = "";
        if (!TextUtils.isEmpty(item.getTo_work_time())) {
            // The value counts seconds: dividing by 3600 gives the hour and the remainder divided
            // by 60 the minute, so "30600" gives 8 and 30 and renders "08:30". Leftover seconds
            // are dropped, and non-numeric text makes Long.parseLong throw.
            long hour = Long.parseLong(item.getTo_work_time()) / 3600;
            long minute = (Long.parseLong(item.getTo_work_time()) % 3600) / 60;
            if (hour < 10){
                startTimeText = startTimeText + "0" + hour + ":";
            }else {
                startTimeText = startTimeText + hour + ":";
            }
            if (minute < 10) {
                startTimeText = startTimeText + "0" + minute;
            } else {
                startTimeText = startTimeText + minute;
            }
        }
        String endTimeText = "";
        // Same arithmetic as the start time, but the end may pass one day: "97200" gives hour 27,
        // shown as the label, a space, "03", then ":00".
        if (!TextUtils.isEmpty(item.getOff_work_time())) {
            long hour = Long.parseLong(item.getOff_work_time()) / 3600;
            long minute = (Long.parseLong(item.getOff_work_time()) % 3600) / 60;
            if (hour < 10) {
                endTimeText = endTimeText + "0" + hour;
            } else if (hour > 24){
                // past midnight: prefix with the next-day label and wrap the hour
                String haNex= SAKIUtils.getLocalLanguage("TMX746");
                if ((hour - 24)< 10){
                    endTimeText = endTimeText + haNex + " " + "0" + (hour - 24);
                }else {
                    endTimeText = endTimeText + haNex + " " + (hour - 24);
                }
            } else {
                // Reached for hours 10 through 24, so an end of exactly 86400 seconds prints
                // "24:00" with no label.
                endTimeText = endTimeText + hour;
            }
            endTimeText = endTimeText + ":";
            if (minute < 10) {
                endTimeText = endTimeText + "0" + minute;
            } else {
                endTimeText = endTimeText + minute;
            }
        }

        helper.setText(R.id.overtime_rule_tv_type, item.getName());
        // If either raw time was empty, the whole time view is hidden rather than showing half a
        // range.
        if (!TextUtils.isEmpty(startTimeText) && !TextUtils.isEmpty(endTimeText)) {
            helper.setText(R.id.overtime_rule_tv_time, startTimeText + "-" + endTimeText);
            ((TextView) helper.getView(R.id.overtime_rule_tv_time)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.overtime_rule_tv_time)).setVisibility(View.GONE);
        }
        TextView editTv = helper.getView(R.id.overtime_rule_tv_edit);
        // Reset to hidden so a recycled row starts from a known state before the checks below pick
        // the final visibility.
        editTv.setVisibility(View.GONE);
        editTv.setText(SAKIUtils.getLocalLanguage("1LTV0A"));
        helper.addOnClickListener(R.id.overtime_rule_tv_edit);
        // Permission is checked before type, so "SCHEDULING_NO" hides the button even on non-REST
        // shifts.
        if ("SCHEDULING_NO".equals(mPermission)) {
            editTv.setVisibility(View.GONE);
        } else if ("REST".equals(item.getType())) {
            ((TextView) helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.VISIBLE);
        }

        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_choose);
        } else {
            ((ImageView) helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_unchoose);
        }
        //设置背景颜色
        if ("Green".equals(item.getColor())) {
            // Names match case-sensitively; "Orange" uses li_red and "Yellow" li_org, and null or
            // any unlisted name falls back to li_blue, the same as "Blue".
            llBg.setBackgroundResource(R.drawable.li_gre);
        } else if ("Blue".equals(item.getColor())) {
            llBg.setBackgroundResource(R.drawable.li_blue);
        } else if ("Orange".equals(item.getColor())) {
            llBg.setBackgroundResource(R.drawable.li_red);
        } else if ("Grey".equals(item.getColor())) {
            llBg.setBackgroundResource(R.drawable.li_grey);
        } else if ("Purple".equals(item.getColor())) {
            llBg.setBackgroundResource(R.drawable.li_por);
        } else if ("Yellow".equals(item.getColor())) {
            llBg.setBackgroundResource(R.drawable.li_org);
        } else if ("Turquoise".equals(item.getColor())) {
            llBg.setBackgroundResource(R.drawable.li_gla);
        } else {
            llBg.setBackgroundResource(R.drawable.li_blue);
        }
    }
}
