/*
 * Binds clock-in Wi-Fi entries into the shared coordinate row layout. The layout's address slot
 * holds the SSID and its distance slot holds the MAC address. Each row also has an edit button
 * wired as a child click and a selection mark from the entity.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<AttendanceClockWifiEntity, RecyclerViewHolder> {
    public WifiAdapter(List<AttendanceClockWifiEntity> data) {
        super(R.layout.item_recyclerview_coordinate_other, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, AttendanceClockWifiEntity entity) {
        // The address title is a fixed SSID label, while the distance title is localized and sits
        // above the MAC value.
        holder.setText(R.id.item_coordinate_tv_company_name, entity.getName())
                .setText(R.id.item_coordinate_tv_address_title, "SSID：")
                .setText(R.id.item_coordinate_tv_address, entity.getSsid())
                .setText(R.id.item_coordinate_tv_distance_title, SAKIUtils.getLocalLanguage("WK4EK7"))
                .setText(R.id.item_coordinate_tv_distance, entity.getMac())
                .setText(R.id.item_coordinator_tv_edit, SAKIUtils.getLocalLanguage("1LTV0A"))
                .addOnClickListener(R.id.item_coordinator_tv_edit);
        // Selected and unselected entries use the department choose images. Both branches set one,
        // so reused rows don't keep a stale mark.
        if (entity.isSelected()) {
            ((ImageView) holder.getView(R.id.item_coordinator_iv_status)).setImageResource(R.drawable.department_choose);
        } else {
            ((ImageView) holder.getView(R.id.item_coordinator_iv_status)).setImageResource(R.drawable.department_unchoose);
        }
    }
}
