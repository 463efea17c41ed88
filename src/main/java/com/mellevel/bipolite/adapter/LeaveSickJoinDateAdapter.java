/*
 * Renders each LeaveAnnualItemEntity rule as one rich-text line: the rule value fills {year} as
 * plain text and the entitlement fills {number} inside a font tag, so only that figure is colored.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LeaveSickJoinDateAdapter extends BaseQuickAdapter<LeaveAnnualItemEntity,RecyclerViewHolder> {

    public LeaveSickJoinDateAdapter(List<LeaveAnnualItemEntity> data) {
        super(R.layout.item_reyclerview_annual, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveAnnualItemEntity item) {

        // Shares its layout and entity with the annual adapter; only the template key and the
        // {number} placeholder differ.
        helper.setText(R.id.item_annual_content, Html.fromHtml(SAKIUtils.getLocalLanguage("NRMWS7")
                .replace("{year}",item.getRuleValue())
                .replace("{number}","<font color='#2E7DE0' size='14'>"+item.getEntitlement()+"</font>")));

    }

}
