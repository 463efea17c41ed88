/*
 * Binds employee leave balances into a list. Each row shows the leave type and its unit as two
 * coloured HTML spans. When both figures are present, it also shows the balance over the earned
 * amount. The two private helpers map server keys to localized labels and return an empty string
 * for keys they don't match.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.EmployeeLeaveInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VacationAdapter extends BaseQuickAdapter<EmployeeLeaveInfoEntity, RecyclerViewHolder> {
    public VacationAdapter(List<EmployeeLeaveInfoEntity> data) {
        super(R.layout.item_recyclerview_my_vacation, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, EmployeeLeaveInfoEntity entity) {
        if(entity != null){
            // Html.fromHtml turns the font tags into coloured spans, with the type label in dark
            // text and the unit label in grey.
            holder.setText(R.id.vacation_tv_type,Html.fromHtml("<font color='#403E39' size='13'>"+ getLeaveType(entity.getType())+"</font><font color='#A2A09A' size='13'>"+ getLeaveUnitDisplay(entity.getLeaveUnit())+"</font>"));
            // Both strings must be non-empty, otherwise the count view is not set in this call.
            // For example, balance 3 and earned 10 show 3 in blue followed by /10 in dark.
            if (!TextUtils.isEmpty(entity.getEarned()) && !TextUtils.isEmpty(entity.getBalance())) {
                holder.setText(R.id.vacation_tv_num,Html.fromHtml("<font color='#2E7DE0'>"+entity.getBalance()+"</font>"+"<font color='#403E39'>"+"/"+entity.getEarned()+"</font>"));
            }
        }
    }
    /**
     * BYDAY and BYHOUR map to localized unit labels. Null or any other unit gives an empty string,
     * so the row shows only the type.
     */
    private String getLeaveUnitDisplay(String leaveUnit) {
        if ("BYDAY".equals(leaveUnit)) {
            return SAKIUtils.getLocalLanguage("YDMFMO");
        } else if ("BYHOUR".equals(leaveUnit)) {
            return SAKIUtils.getLocalLanguage("GL7ARY");
        }
        return "";
    }
    /**
     * Only four leave types are mapped here; any other key falls through to an empty label.
     */
    private String getLeaveType(String key){
        switch (key){
            case "ANNUAL_LEAVE":
                return SAKIUtils.getLocalLanguage("SXASKW");
            case "SICK_LEAVE":
                return SAKIUtils.getLocalLanguage("OYDKIB");
            case "COMPENSATED_LEAVE":
                return SAKIUtils.getLocalLanguage("RRP0SG");
            case "SPECIAL_LEAVE":
                return SAKIUtils.getLocalLanguage("KFUX2Z");
        }
        return "";
    }
}
