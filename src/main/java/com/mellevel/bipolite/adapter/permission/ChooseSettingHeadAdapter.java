/*
 * Binds head entries as rows with a name, a localized label on a clickable child view, and a check
 * icon that follows the entry's check flag.
 */
package com.mellevel.bipolite.adapter.permission;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseSettingHeadAdapter extends BaseQuickAdapter<OrgnizationHeadEntity, RecyclerViewHolder> {

    public ChooseSettingHeadAdapter(List<OrgnizationHeadEntity> data) {
        super(R.layout.choose_setting_head_item, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrgnizationHeadEntity item) {
        // The child click on this view reaches the base adapter's child-click listener.
        helper.setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.item_department_tv_down);
        DefinedTextView tv_setting = helper.getView(R.id.item_department_tv_down);
        // The label is replaced with localized text on every bind, overriding whatever the layout
        // sets.
        tv_setting.setText(SAKIUtils.getLocalLanguage("O70GH8"));
        // The icon reflects the entry's check flag; changing the flag needs an adapter refresh
        // before the icon updates.
        if(item.isCheck()){
            ((ImageView)helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
        }else {
            ((ImageView)helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
        }
    }
}
