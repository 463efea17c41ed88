/*
 * Shows each claim amount entity as one line of currency followed by the total amount; a null
 * entry leaves its row as laid out.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.support.annotation.Nullable;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.ClaimAmountEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 申请单adapter
 */

public class ClaimAmountAdapter extends BaseQuickAdapter<ClaimAmountEntity, RecyclerViewHolder> {

    public ClaimAmountAdapter(@Nullable List<ClaimAmountEntity> data) {
        super(R.layout.item_recyclerview_claim_amount, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ClaimAmountEntity item) {
        if (null != item) {
            // Currency and amount are joined by one space, so USD with 120.50 reads "USD 120.50".
            helper.setText(R.id.item_tv_claim_money, item.getCurrency() + " " + item.getAllAmount());
        }
    }
}
