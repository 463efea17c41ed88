/*
 * Builds editable location rows. It shows the same localized titles, name, address and distance
 * line as ClockCoordinateAdapter, and adds an edit button wired to the adapter's child-click
 * listener. A status icon reflects each entity's selected flag, so selection lives in the data and
 * shows only after rebinding.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.AttendanceClockCoordinateEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CoordinateAdapter extends BaseQuickAdapter<AttendanceClockCoordinateEntity, RecyclerViewHolder> {

    public CoordinateAdapter(List<AttendanceClockCoordinateEntity> list) {
        super(R.layout.item_recyclerview_coordinate_other, list);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AttendanceClockCoordinateEntity item) {
        String distanceInfo = SAKIUtils.getLocalLanguage("S47922");
        // The edit label uses the same localization key as the shift edit button, and the distance
        // template gets the stored distance in place of "{number}".
        helper.setText(R.id.item_coordinate_tv_address_title, SAKIUtils.getLocalLanguage("8BS0TK"))
                .setText(R.id.item_coordinate_tv_distance_title, SAKIUtils.getLocalLanguage("EELLN9"))
                .setText(R.id.item_coordinator_tv_edit, SAKIUtils.getLocalLanguage("1LTV0A"))
                .setText(R.id.item_coordinate_tv_company_name, item.getAddress_name())
                .setText(R.id.item_coordinate_tv_address, item.getAddress_detail())
                .setText(R.id.item_coordinate_tv_distance, distanceInfo.replace("{number}", item.getDistance()))
                .addOnClickListener(R.id.item_coordinator_tv_edit);
        // The icon is set in both branches, so a recycled row never keeps another item's selection
        // image.
        if (item.isSelected()) {
            ((ImageView) helper.getView(R.id.item_coordinator_iv_status)).setImageResource(R.drawable.department_choose);
        } else {
            ((ImageView) helper.getView(R.id.item_coordinator_iv_status)).setImageResource(R.drawable.department_unchoose);
        }
    }
}
