/*
 * Binds holiday rule entries into a selectable list. Each row shows the rule name, an edit button
 * wired as a child click, and a selection mark taken from the entity's check flag. The edit button
 * is hidden for the default rule.
 */
package com.mellevel.bipolite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.AttendanceHolidayEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VocationRuleAdapter extends BaseQuickAdapter<AttendanceHolidayEntity, RecyclerViewHolder> {

    public VocationRuleAdapter(List<AttendanceHolidayEntity> data) {
        super(R.layout.item_recyclerview_overtime, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, AttendanceHolidayEntity entity) {
        // addOnClickListener sends taps on the edit view to the adapter's item-child click
        // listener instead of the row click.
        holder.setText(R.id.overtime_rule_tv_type, entity.getName())
                .setText(R.id.overtime_rule_tv_edit,SAKIUtils.getLocalLanguage("JQAPXR"))
                .addOnClickListener(R.id.overtime_rule_tv_edit);
        // The default rule is found by comparing the entity's name with a localized string. The
        // match therefore depends on that name equalling the string in the current language.
        if(SAKIUtils.getLocalLanguage("U5Q073").equals(entity.getName())){
            //默认规则不可以修改
            ((TextView) holder.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.GONE);
        }else{
            //自定义规则可以修改
            ((TextView) holder.getView(R.id.overtime_rule_tv_edit)).setVisibility(View.VISIBLE);
        }

        // Both branches set an image, so a reused row never keeps the previous entry's mark.
        if (entity.isCheck()) {
            ((ImageView) holder.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_choose);
        } else {
            ((ImageView) holder.getView(R.id.overtime_rule_iv_status)).setImageResource(R.drawable.status_unchoose);
        }

    }

}
