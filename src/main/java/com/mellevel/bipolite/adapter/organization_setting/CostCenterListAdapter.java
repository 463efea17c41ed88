/*
 * Binds RankListEntity rows into the cost-center row layout, showing each item's name and a chosen
 * or unchosen status icon taken from its check flag.
 */
package com.mellevel.bipolite.adapter.organization_setting;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CostCenterListAdapter extends BaseQuickAdapter<RankListEntity, RecyclerViewHolder> {

    public CostCenterListAdapter(List<RankListEntity> data) {
        super(R.layout.item_recyclerview_cost_center, data);

    }
	
	@Override
    protected void convert(RecyclerViewHolder helper, RankListEntity item) {
		helper.setText(R.id.item_cost_center_tv_name, item.getName());
		// The icon is set in both branches so that a recycled row never keeps the previous item's
		// state. isCheck is read on each bind, so a changed flag shows only after that row is
		// rebound.
		if (item.isCheck()) {
			((ImageView) helper.getView(R.id.item_cost_center_iv_status)).setImageResource(R.drawable.department_choose);
		} else {
			((ImageView) helper.getView(R.id.item_cost_center_iv_status)).setImageResource(R.drawable.department_unchoose);
		}
    }

}
