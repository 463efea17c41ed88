/*
 * Lists attendance groups, reusing the overtime rule item layout. Each row shows the group name, a
 * localized edit button wired as a child click, and a chosen or unchosen status icon taken from
 * the group's check flag.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.AttendenceGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GuideEmployeeAdapter extends BaseQuickAdapter<AttendenceGroupEntity, RecyclerViewHolder> {

    public GuideEmployeeAdapter(List<AttendenceGroupEntity> data) {
        super(R.layout.item_recyclerview_overtime, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AttendenceGroupEntity item) {
        helper.setText(R.id.overtime_rule_tv_type,item.getName())
                .setText(R.id.overtime_rule_tv_edit,SAKIUtils.getLocalLanguage("3T0VD0"))
                .addOnClickListener(R.id.overtime_rule_tv_edit);
        // The icon is set in both branches, so a recycled row never keeps the previous group's
        // state.
        if(item.isCheck()){
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_choose);
        }else{
            ((ImageView)helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_unchoose);
        }
    }
}
