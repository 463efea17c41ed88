/*
 * Binds each ClaimCategory to a row that shows its name.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ClaimCategory;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClaimCategoryAdapter extends BaseQuickAdapter<ClaimCategory, RecyclerViewHolder> {
    private List<ClaimCategory> list = new ArrayList<>();
    private Context context;

    public ClaimCategoryAdapter(Context context, List<ClaimCategory> data) {
        super(R.layout.item_recyclerview_claim_category_item, data);
        list = data;
        this.context = context;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ClaimCategory item) {

        TextView title=helper.getView(R.id.title);
        title.setText(item.getName());
        // Registers the title as a child-click target, so taps on it are reported through the
        // adapter's item-child-click listener along with the row position, rather than as an item
        // click.
        helper.addOnClickListener(R.id.title);
    }
}
