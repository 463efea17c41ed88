/*
 * Binds head entries to a simple row showing the entry name and exposing one clickable child view.
 */
package com.mellevel.bipolite.adapter.permission;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseManagerHeadAdapter extends BaseQuickAdapter<OrgnizationHeadEntity, RecyclerViewHolder> {

    public ChooseManagerHeadAdapter(List<OrgnizationHeadEntity> data) {
        super(R.layout.choose_manager_head_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrgnizationHeadEntity item) {
        // Registering the child click makes taps on that view reach the base adapter's child-click
        // listener instead of the item click.
        helper.setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.item_department_tv_down);
    }
}
