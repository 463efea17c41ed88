/*
 * Lists overtime rules with a name, a localized edit action wired as a child click, and a chosen
 * or unchosen status icon taken from the entity's check flag. Rules of type NOLIMIT hide the edit
 * action entirely.
 */
package com.mellevel.bipolite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.OvertimeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function: 加班规则适配器
 */

public class OvertimeRuleAdapter extends BaseQuickAdapter<OvertimeEntity, RecyclerViewHolder> {

    public OvertimeRuleAdapter(List<OvertimeEntity> data) {
        super(R.layout.item_recyclerview_overtime, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OvertimeEntity item) {
        helper.setText(R.id.overtime_rule_tv_type, item.getName())
                .setText(R.id.overtime_rule_tv_edit, SAKIUtils.getLocalLanguage("1LTV0A"))
                .addOnClickListener(R.id.overtime_rule_tv_edit);
        // GONE removes the edit action from the layout for NOLIMIT rules, and the explicit VISIBLE
        // in the other branch restores it on a recycled row. The comparison is written with the
        // literal first, so a null type simply counts as not NOLIMIT.
        if ("NOLIMIT".equals(item.getType())) {
            ((TextView) helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.VISIBLE);
        }
        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_choose);
        } else {
            ((ImageView) helper.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_unchoose);
        }
    }

}
