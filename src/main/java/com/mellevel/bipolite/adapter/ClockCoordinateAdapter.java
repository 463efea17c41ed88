/*
 * Fills one read-only row per location entry with localized titles, the place name, the detail
 * address and a distance line.
 */
package com.mellevel.bipolite.adapter;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.AttendanceClockCoordinateEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClockCoordinateAdapter extends BaseQuickAdapter<AttendanceClockCoordinateEntity, RecyclerViewHolder> {

    public ClockCoordinateAdapter(List<AttendanceClockCoordinateEntity> list) {
        super(R.layout.item_recyclerview_coordinate, list);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AttendanceClockCoordinateEntity item) {
        // Every "{number}" in the localized template is replaced by the distance string exactly as
        // stored, with no unit or rounding added here.
        String distanceInfo = SAKIUtils.getLocalLanguage("S47922");
        helper.setText(R.id.item_coordinate_tv_address_title, SAKIUtils.getLocalLanguage("8BS0TK"))
                .setText(R.id.item_coordinate_tv_distance_title, SAKIUtils.getLocalLanguage("EELLN9"))
                .setText(R.id.item_coordinate_tv_company_name, item.getAddress_name())
                .setText(R.id.item_coordinate_tv_address, item.getAddress_detail())
                .setText(R.id.item_coordinate_tv_distance, distanceInfo.replace("{number}", item.getDistance()));
    }
}
