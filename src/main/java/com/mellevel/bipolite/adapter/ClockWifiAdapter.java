/*
 * Fills one read-only row per Wi-Fi entry with a localized title, the entry name and its MAC
 * string.
 */
package com.mellevel.bipolite.adapter;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClockWifiAdapter extends BaseQuickAdapter<AttendanceClockWifiEntity, RecyclerViewHolder> {

    public ClockWifiAdapter(List<AttendanceClockWifiEntity> list) {
        super(R.layout.item_recyclerview_wifi, list);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AttendanceClockWifiEntity item) {
        // The address view shows the MAC value, so this layout's address slot carries the network
        // identifier.
        helper.setText(R.id.item_wifi_tv_address_title, SAKIUtils.getLocalLanguage("B1PNZS"))
                .setText(R.id.item_wifi_tv_company_name, item.getName())
                .setText(R.id.item_wifi_tv_address, item.getMac());
    }
}
