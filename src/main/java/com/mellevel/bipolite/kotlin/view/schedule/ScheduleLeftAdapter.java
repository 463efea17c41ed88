/*
 * Binds each row of the schedule's left column to a ScheduleEmployeeEntity, showing the employee's
 * display name and, for support employees, a badge whose text comes from
 * SAKIUtils.getLocalLanguage and whose background drawable tells the two support types apart.
 */
package com.mellevel.bipolite.kotlin.view.schedule;

import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ScheduleLeftAdapter extends BaseQuickAdapter<ScheduleEmployeeEntity, RecyclerViewHolder> {

    public ScheduleLeftAdapter(List<ScheduleEmployeeEntity> data) {
        super(R.layout.item_recyclerview_schedule_left, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ScheduleEmployeeEntity item) {
        // A null item leaves the recycled row as it was last bound.
        if (item != null) {
            TextView tvMorning;
            tvMorning = helper.getView(R.id.tv_morning);
            // Visibility is set on every bind, so a row reused from the pool always shows the
            // name.
            tvMorning.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_morning, item.getDisplayName());

            TextView tvType = helper.getView(R.id.tv_type);
            // This TextUtils is the project's picker encodeutil class, not android.text.TextUtils.
            // Only "BI" and "BO" set and show the badge. Any other type hides it.
            if (!TextUtils.isEmpty(item.getSupportType())) {
                // Matching is exact and case-sensitive, so "bi" hides the badge like an unknown
                // type.
                if ("BI".equals(item.getSupportType())) {
                    // "BI" uses the support_in drawable here, and "BO" below uses support_out.
                    tvType.setText(SAKIUtils.getLocalLanguage("CB3SD1"));
                    tvType.setBackgroundResource(R.drawable.support_in);
                    tvType.setVisibility(View.VISIBLE);
                } else if ("BO".equals(item.getSupportType())) {
                    tvType.setText(SAKIUtils.getLocalLanguage("YH62B9"));
                    tvType.setBackgroundResource(R.drawable.support_out);
                    tvType.setVisibility(View.VISIBLE);
                } else {
                    tvType.setVisibility(View.GONE);
                }
            } else {
                tvType.setVisibility(View.GONE);
            }
        }
    }
}
