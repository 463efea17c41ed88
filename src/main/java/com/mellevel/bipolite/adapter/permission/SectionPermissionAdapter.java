/*
 * Binds a sectioned list of permission items: header sections show their header text, and item
 * sections show a name and a chosen or unchosen icon.
 */
package com.mellevel.bipolite.adapter.permission;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.ItemPermissionEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionPermissionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    /**
     * The caller supplies both layouts, and they must contain the view ids used below; the data is
     * a raw list expected to hold MySection entries.
     */
    public SectionPermissionAdapter( int layoutResId, int sectionHeadResId, List data) {
        super( layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // Header rows show only the header string stored in the section.
        helper.setText(R.id.text_adapter_title_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Item sections carry their entry here; it is read without a null check.
        ItemPermissionEntity entity = item.t;

        helper.setText(R.id.item_department_tv_name, entity.getItemName());
        if(entity.isChoose()){
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
        }else {
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
        }
    }


}
