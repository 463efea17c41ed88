/*
 * Binds language entries to rows showing the language name and an icon chosen by isSelected. Both
 * branches set the icon, so a recycled row never keeps the previous item's selection state.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.LanguageEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseLanguageAdapter extends BaseQuickAdapter<LanguageEntity, RecyclerViewHolder> {


    public ChooseLanguageAdapter(List<LanguageEntity> data) {
        super(R.layout.item_recyclerview_choose_language, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LanguageEntity item) {
        helper.setText(R.id.language_name, item.getName());
        if (item.isSelected()) {
            ((ImageView) helper.getView(R.id.icon)).setImageResource(R.drawable.status_choose);
        } else {
            ((ImageView) helper.getView(R.id.icon)).setImageResource(R.drawable.status_unchoose);
        }
    }


}
