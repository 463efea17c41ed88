/*
 * Binds each ShiftPlanMondayEntity row of a shift-choosing list to the
 * item_recyclerview_schedule_shift layout. convert sets the shift name, a start-end span built
 * from two numeric time strings, a selection icon taken from isCheck, and a background drawable
 * chosen by colour name. Whether the edit button shows depends on two things: the permission
 * string stored by setPermission and the row's type. Rows that are already bound keep their old
 * edit state until they are bound again. Taps on the edit button reach the host through the base
 * adapter's child-click listener.
 */
package com.mellevel.bipolite.kotlin.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseScheduleShiftAdapter extends BaseQuickAdapter<ShiftPlanMondayEntity, RecyclerViewHolder> {
    /**
     * Permission code read on every bind. It is null until setPermission is called, and null
     * behaves like any value other than SCHEDULING_NO, so edit shows on all rows except REST.
     */
    private String mPermission;
    public ChooseScheduleShiftAdapter(List<ShiftPlanMondayEntity> data) {
        super(R.layout.item_recyclerview_schedule_shift, data);
    }

    public void setPermission(String permission){
        mPermission = permission;
    }
    /**
     * Runs for every row that is shown, including recycled views, so each view state is set on
     * both sides of every branch; skipping one branch would leave the previous row's state
     * visible.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, ShiftPlanMondayEntity item) {
        LinearLayout ll =helper.getView(R.id.shift_ll);
        String toWorkTime = "";
        String offWorkTime = "";
        if (!TextUtils.isEmpty(item.getTo_work_time())) {
            // Integer.parseInt throws NumberFormatException for anything that is not a plain
            // integer. Null and empty strings are skipped here and leave that end blank.
            toWorkTime = DateUtil.getTime(Integer.parseInt(item.getTo_work_time()));
        }
        if (!TextUtils.isEmpty(item.getOff_work_time())) {
            offWorkTime = DateUtil.getTime(Integer.parseInt(item.getOff_work_time()));
        }
        helper.setText(R.id.overtime_rule_tv_type, item.getName());
        // The span shows only when both ends are present. If either end is missing the whole view
        // is hidden rather than showing half a span.
        if (!TextUtils.isEmpty(toWorkTime) && !TextUtils.isEmpty(offWorkTime)) {
            ((TextView)helper.getView(R.id.overtime_rule_tv_time)).setVisibility(View.VISIBLE);
            helper.setText(R.id.overtime_rule_tv_time, toWorkTime + "-" + offWorkTime);
        }else{
            ((TextView)helper.getView(R.id.overtime_rule_tv_time)).setVisibility(View.GONE);
        }
        ((TextView)helper.getView(R.id.overtime_rule_tv_edit)).setText(SAKIUtils.getLocalLanguage("1LTV0A"));
        // Registered again on each bind. A child-click listener must be set on the adapter for
        // this tap to reach any handler.
        helper.addOnClickListener(R.id.overtime_rule_tv_edit);
        // SCHEDULING_NO hides edit on every row; otherwise REST rows hide it and all other types
        // show it. The comparisons are case-sensitive and written as constant.equals, so a null
        // permission or type never throws.
        if ("SCHEDULING_NO".equals(mPermission)){
            ((TextView)helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.GONE);
        }else{
            if ("REST".equals(item.getType())) {
                ((TextView)helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.GONE);
            }else{
                ((TextView)helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.VISIBLE);
            }
        }

        if (item.isCheck()) {
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.department_choose);
        }else{
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.department_unchoose);
        }
        // Colour names must match exactly, case included. For example "green", null or any
        // unlisted name falls to the final else and gets li_blue, the same drawable as "Blue".
        if ("Green".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_gre);
        }else if ("Blue".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_blue);
        }else if ("Orange".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_red);
        }else if ("Grey".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_grey);
        }else if ("Purple".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_por);
        }else if ("Yellow".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_org);
        }else if ("Turquoise".equals(item.getColor())){
            ll.setBackgroundResource(R.drawable.li_gla);
        }else{
            ll.setBackgroundResource(R.drawable.li_blue);
        }
    }
}
