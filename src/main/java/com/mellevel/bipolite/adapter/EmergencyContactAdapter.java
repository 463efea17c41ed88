/*
 * Binds each emergency contact to a read-only card showing name, relationship and phone, with a
 * dash for any empty value.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.personal.EmergencyContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EmergencyContactAdapter extends BaseQuickAdapter<EmergencyContactBean, RecyclerViewHolder> {

    public EmergencyContactAdapter(List<EmergencyContactBean> data) {
        super(R.layout.item_recyclerview_contact, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmergencyContactBean item) {
        String title = SAKIUtils.getLocalLanguage("AXLODO");
        helper.setText(R.id.info_tv_name_title, SAKIUtils.getLocalLanguage("G849TR"))
                .setText(R.id.info_tv_relation_title,SAKIUtils.getLocalLanguage("BE6Z5O"))
                .setText(R.id.info_tv_phone_title,SAKIUtils.getLocalLanguage("XRQ01E"))
                .setText(R.id.item_tv_title, title.replace("{sort}",(helper.getAdapterPosition() + 1)+""))
                .setText(R.id.info_tv_name,TextUtils.isEmpty(item.getName()) ? "-" : item.getName())
                .setText(R.id.info_tv_relation,TextUtils.isEmpty(item.getRelationship_value()) ? "-" : item.getRelationship_value())
                .setText(R.id.info_tv_phone,TextUtils.isEmpty(item.getMobile()) ? "-" : item.getMobile());
    }
}
