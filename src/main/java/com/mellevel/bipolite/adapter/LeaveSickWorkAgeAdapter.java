/*
 * Renders each LeaveAnnualItemEntity rule as one rich-text line from the 0MIH77 template, matching
 * LeaveSickJoinDateAdapter apart from that key.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 病假
 */
public class LeaveSickWorkAgeAdapter extends BaseQuickAdapter<LeaveAnnualItemEntity,RecyclerViewHolder> {

    public LeaveSickWorkAgeAdapter(List<LeaveAnnualItemEntity> data) {
        super(R.layout.item_reyclerview_annual, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveAnnualItemEntity item) {

        // Html.fromHtml parses the filled template, so the entitlement wrapped in a font tag shows
        // colored while the rule value in {year} stays plain.
        helper.setText(R.id.item_annual_content, Html.fromHtml(SAKIUtils.getLocalLanguage("0MIH77")
                .replace("{year}",item.getRuleValue())
                .replace("{number}","<font color='#2E7DE0' size='14'>"+item.getEntitlement()+"</font>")));

    }

}
