/*
 * Renders each annual-leave rule item as one styled sentence built from a localized template.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LeaveAnnualAdapter extends BaseQuickAdapter<LeaveAnnualItemEntity,RecyclerViewHolder> {

    public LeaveAnnualAdapter(List<LeaveAnnualItemEntity> data) {
        super(R.layout.item_reyclerview_annual, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveAnnualItemEntity item) {
        // The {year} and {day} placeholders are replaced with values wrapped in font tags, and
        // Html.fromHtml turns the tags into styled spans. For example, a rule value of 3 and an
        // entitlement of 10 show both numbers in their own colors within the sentence.
        helper.setText(R.id.item_annual_content,
                Html.fromHtml(SAKIUtils.getLocalLanguage("0XMDSI")
                .replace("{year}","<font color='#403E39' size='14'>"+item.getRuleValue()+"</font>")
                .replace("{day}","<font color='#2E7DE0' size='14'>"+item.getEntitlement()+"</font>")));

    }
}
