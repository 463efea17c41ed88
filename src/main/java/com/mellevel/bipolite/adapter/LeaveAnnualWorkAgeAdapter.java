/*
 * Renders each annual-leave rule as one line of rich text in a list, filling a localized template
 * with the rule's value and its entitlement.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LeaveAnnualWorkAgeAdapter extends BaseQuickAdapter<LeaveAnnualItemEntity,RecyclerViewHolder> {

    public LeaveAnnualWorkAgeAdapter(List<LeaveAnnualItemEntity> data) {
        super(R.layout.item_reyclerview_annual, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveAnnualItemEntity item) {

        // The {year} placeholder takes the rule value as plain text, while {day} gets the
        // entitlement wrapped in a font tag, so Html.fromHtml colors only that number.
        helper.setText(R.id.item_annual_content, Html.fromHtml(SAKIUtils.getLocalLanguage("GZHFJO")
                .replace("{year}",item.getRuleValue())
                .replace("{day}","<font color='#2E7DE0' size='14'>"+item.getEntitlement()+"</font>")));

    }

}
