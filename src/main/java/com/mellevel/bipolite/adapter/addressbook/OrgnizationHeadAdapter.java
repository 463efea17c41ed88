/*
 * Binds each organization head entity's name into a single text view of its item layout.
 */
package com.mellevel.bipolite.adapter.addressbook;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrgnizationHeadAdapter extends BaseQuickAdapter<OrgnizationHeadEntity, RecyclerViewHolder> {

    public OrgnizationHeadAdapter(List<OrgnizationHeadEntity> data) {
        super(R.layout.address_book_orgnization_head_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrgnizationHeadEntity item) {
        helper.setText(R.id.name, item.getName());
    }
}
