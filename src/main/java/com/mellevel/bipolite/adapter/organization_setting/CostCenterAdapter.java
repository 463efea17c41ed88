/*
 * Binds a list of RankListEntity rows for a RecyclerView, showing only each item's name in the
 * group-name text view of the attendance-list row layout.
 */
package com.mellevel.bipolite.adapter.organization_setting;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CostCenterAdapter extends BaseQuickAdapter<RankListEntity, RecyclerViewHolder> {

    public CostCenterAdapter(List<RankListEntity> data) {
        // The attendance-list layout is reused, so convert must use view ids that exist in that
        // layout.
        super(R.layout.item_recyclerview_attendence_list, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, RankListEntity item) {
        helper.setText(R.id.item_attendence_group_name, item.getName());
    }

}
