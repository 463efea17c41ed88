/*
 * Fills rows of the address_book_detail_item layout from commission-organization entries: a crumb
 * text and a clickable name. When the display name is missing, the name view shows the text looked
 * up for key VMO3V3 in grey instead of the name in blue.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.support.v4.content.ContextCompat;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.CommissionOrganizationVoEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AddressBookCommissionAdapter extends BaseQuickAdapter<CommissionOrganizationVoEntity, RecyclerViewHolder> {

    public AddressBookCommissionAdapter(List<CommissionOrganizationVoEntity> data) {
        super(R.layout.address_book_detail_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, CommissionOrganizationVoEntity item) {
        // With an empty name the crumb view is cleared.
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.crumb, item.getName());
        } else {
            helper.setText(R.id.crumb, "");
        }
        // Colour and text are set in both branches, so a recycled row never keeps the previous
        // entry's colour.
        if (!StringUtils.isEmpty(item.getDisplayName())) {
            helper.setText(R.id.header_employee_name, item.getDisplayName());
            helper.setTextColor(R.id.header_employee_name, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            helper.setText(R.id.header_employee_name, SAKIUtils.getLocalLanguage("VMO3V3"));
            helper.setTextColor(R.id.header_employee_name, ContextCompat.getColor(mContext, R.color.color_guide_grey));
        }
        // The tap is handled through the adapter's item-child click listener. It is registered
        // even when the row shows the fallback text.
        helper.addOnClickListener(R.id.header_employee_name);
    }
}
