/*
 * Shows claim records grouped by year. Each outer row sets the year heading and fills its own
 * nested list with that year's records through a new ClaimRecordItemAdapter. A tap on an inner
 * record opens the claim detail screen with that record's form id.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeEntity;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeItemEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 报销记录adapter
 */

public class ClaimRecordAdapter extends BaseQuickAdapter<ClaimEmployeeEntity, RecyclerViewHolder> {

    private Context mContext;
    /**
     * Holds only the inner adapter made by the most recent bind; each bind replaces it.
     */
    private ClaimRecordItemAdapter mAdapter;


    public ClaimRecordAdapter(Context mContext, List<ClaimEmployeeEntity> mData) {
        super(R.layout.item_recyclerview_record, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final ClaimEmployeeEntity item) {

        helper.setText(R.id.item_tv_head, item.getYear());
        RecyclerView itemRa = helper.getView(R.id.item_recyclerview);
        itemRa.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        itemRa.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the inner list moves with the outer list instead of taking
        // scroll gestures itself.
        itemRa.setNestedScrollingEnabled(false);
        // A fresh inner adapter per bind keeps a recycled outer row from showing another year's
        // records.
        mAdapter = new ClaimRecordItemAdapter(item.getClaimApproveFormRecordVoList());
        //点击内层跳转
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClaimEmployeeItemEntity claimEmployeeItemEntity = (ClaimEmployeeItemEntity) adapter.getItem(position);
                //点击跳转
                Intent intent = new Intent();
                intent.setClass(mContext, ClaimApplyDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the form id and the fixed type my_claim through the
                // intent extras, and it is started from the context given to this adapter.
                bundle.putString("formId", claimEmployeeItemEntity.getClaimApproveFormId());
                bundle.putString("type", "my_claim");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        itemRa.setAdapter(mAdapter);
    }

}
