/*
 * Renders each annual-leave rule item as one styled sentence, using a different localized template
 * from LeaveAnnualAdapter.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LeaveAnnualJoinDateAdapter extends BaseQuickAdapter<LeaveAnnualItemEntity,RecyclerViewHolder> {

    public LeaveAnnualJoinDateAdapter(List<LeaveAnnualItemEntity> data) {
        super(R.layout.item_reyclerview_annual, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveAnnualItemEntity item) {
        // Only {day} gets a font tag; {year} is inserted as plain text in the template's default
        // style. Because String.replace is given the rule value directly, a null value throws
        // here.
        helper.setText(R.id.item_annual_content,
                Html.fromHtml(SAKIUtils.getLocalLanguage("35NQ0N").replace("{year}",item.getRuleValue())
                .replace("{day}","<font color='#2E7DE0' size='14'>"+item.getEntitlement()+"</font>")));
    }
}
