/*
 * Shows the current organization path as a breadcrumb. Every entry after the first is prefixed
 * with " > ", and the last entry is drawn in a different color from the others.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.graphics.Color;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrgnizationCurrentDataAdapter extends BaseQuickAdapter<OrgnizationHeadEntity, RecyclerViewHolder> {

    public OrgnizationCurrentDataAdapter(List<OrgnizationHeadEntity> data) {
        super(R.layout.address_book_current_tab_item, data);
        entityList = data;
    }

    /**
     * The initializer runs before the constructor body, which then replaces this list with the
     * list passed in.
     */
    private List<OrgnizationHeadEntity> entityList = new ArrayList<>();

    @Override
    protected void convert(RecyclerViewHolder helper, OrgnizationHeadEntity item) {
        helper.setText(R.id.name, helper.getAdapterPosition() == 0 ? item.getName() : "  > " + item.getName());
        // The last index is taken from the list given to the constructor, e.g. with three entries
        // only position 2 gets the first color.
        helper.setTextColor(R.id.name, Color.parseColor(helper.getAdapterPosition() == entityList.size() - 1 ? "#A2A09A" : "#2E7DE0"));
    }
}
