/*
 * Binds each leave group entity to the same overtime-rule row layout as the claim adapter. Unlike
 * that adapter, it keeps the edit label visible with localized text and registers it as a child
 * click target so the host can react to edit taps. The status icon mirrors the item's check flag.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GuideEmployeeLeaveAdapter extends BaseQuickAdapter<LeaveGroupListEntity,RecyclerViewHolder> {

    public GuideEmployeeLeaveAdapter(List<LeaveGroupListEntity> data) {
        super(R.layout.item_recyclerview_overtime, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveGroupListEntity item) {
        // addOnClickListener only marks the view. Taps reach whatever OnItemChildClickListener the
        // host sets on this adapter, which tells them apart by view id.
        helper.setText(R.id.overtime_rule_tv_type,item.getName())
                .setText(R.id.overtime_rule_tv_edit, SAKIUtils.getLocalLanguage("3T0VD0"))
                .addOnClickListener(R.id.overtime_rule_tv_edit);
        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if(item.isCheck()){
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_choose);
        }else {
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_unchoose);
        }
    }
}
