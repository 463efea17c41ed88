/*
 * Lists plain strings as bullet lines prefixed with "- ", one per item_claim_upadate_record row.
 */
package com.mellevel.bipolite.adapter.claim;

import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClaimUpdateRecordAdapter extends BaseQuickAdapter<String, RecyclerViewHolder> {

    private List<String> list = new ArrayList<>();

    public ClaimUpdateRecordAdapter(List<String> datas) {
        super(R.layout.item_claim_upadate_record, datas);
        this.list = datas;

    }
    @Override
    protected void convert(RecyclerViewHolder helper, String items) {
        TextView name = helper.getView(R.id.name);
        // An empty or null string leaves the name text unchanged, so the row keeps whatever text
        // the layout or an earlier binding of a recycled view gave it.
        if(!StringUtils.isEmpty(items)){
           name.setText("- "+items);
        }
    }

}
