/*
 * Binds each claim group entity to a row of the overtime-rule layout, showing its name and a
 * chosen or unchosen status icon. The layout's edit label is hidden, so these rows offer no edit
 * action.
 */
package com.mellevel.bipolite.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.data.entity.attendence.ClaimGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GuideEmployeeClaimAdapter extends BaseQuickAdapter<ClaimGroupListEntity,RecyclerViewHolder> {

    public GuideEmployeeClaimAdapter(List<ClaimGroupListEntity> data) {
        super(R.layout.item_recyclerview_overtime, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ClaimGroupListEntity item) {
        helper.setText(R.id.overtime_rule_tv_type,item.getName());
        // GuideEmployeeLeaveAdapter uses the same layout and shows this label, so it is hidden
        // explicitly here.
        helper.getView(R.id.overtime_rule_tv_edit).setVisibility(View.GONE);
        // The icon follows isCheck on every bind, so flipping the flag and notifying the adapter
        // redraws the row.
        if(item.isCheck()){
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_choose);
        }else {
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_unchoose);
        }
    }
}
