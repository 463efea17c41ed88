/*
 * Binds each family contact to a read-only card with name, relationship and phone, using a dash
 * for empty values.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.personal.FamilyContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FamilyContactAdapter extends BaseQuickAdapter<FamilyContactBean, RecyclerViewHolder> {

    public FamilyContactAdapter(List<FamilyContactBean> data) {
        super(R.layout.item_recyclerview_contact, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, FamilyContactBean item) {
        // Shares the contact item layout with the emergency list but takes its title template from
        // a different key.
        String title = SAKIUtils.getLocalLanguage("U84MSR");
        helper.setText(R.id.info_tv_name_title, SAKIUtils.getLocalLanguage("G849TR"))
                .setText(R.id.info_tv_relation_title,SAKIUtils.getLocalLanguage("BE6Z5O"))
                .setText(R.id.info_tv_phone_title,SAKIUtils.getLocalLanguage("XRQ01E"))
                .setText(R.id.item_tv_title, title.replace("{sort}",(helper.getAdapterPosition() + 1)+""))
                .setText(R.id.info_tv_name,TextUtils.isEmpty(item.getName()) ? "-" : item.getName())
                .setText(R.id.info_tv_relation,TextUtils.isEmpty(item.getRelationship_value()) ? "-" : item.getRelationship_value())
                .setText(R.id.info_tv_phone,TextUtils.isEmpty(item.getMobile()) ? "-" : item.getMobile());
    }
}
