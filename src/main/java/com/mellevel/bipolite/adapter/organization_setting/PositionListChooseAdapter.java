/*
 * Binds the position entries of an employee's organization info as choosable rows, showing each
 * name and a chosen or unchosen icon taken from the entry's check flag.
 */
package com.mellevel.bipolite.adapter.organization_setting;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PositionListChooseAdapter extends BaseQuickAdapter<EmployeeOrganizationInfoEntity.PositionDetailEntity, RecyclerViewHolder> {

    public PositionListChooseAdapter(List<EmployeeOrganizationInfoEntity.PositionDetailEntity> data) {
        // This adapter shares the cost-center row layout, so it uses that layout's name and status
        // view ids.
        super(R.layout.item_recyclerview_cost_center, data);

    }
	
	@Override
    protected void convert(RecyclerViewHolder helper, EmployeeOrganizationInfoEntity.PositionDetailEntity item) {
		helper.setText(R.id.item_cost_center_tv_name, item.getName());
		// The icon is set in both branches so that a recycled row never keeps the previous entry's
		// state. A toggled flag shows only after the row is rebound.
		if (item.isCheck()) {
			((ImageView) helper.getView(R.id.item_cost_center_iv_status)).setImageResource(R.drawable.department_choose);
		} else {
			((ImageView) helper.getView(R.id.item_cost_center_iv_status)).setImageResource(R.drawable.department_unchoose);
		}
    }

}
