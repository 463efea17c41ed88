/*
 * Fills rows of the same address_book_detail_item layout from detail Info entries. The crumb text
 * is shown as given or cleared. The employee name is shown in blue, or replaced by the text for
 * key 75CECP in grey when it is empty.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.support.v4.content.ContextCompat;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.AddressBookDetailEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AddressBookDetailAdapter extends BaseQuickAdapter<AddressBookDetailEntity.Info, RecyclerViewHolder> {

    public AddressBookDetailAdapter(List<AddressBookDetailEntity.Info> data) {
        super(R.layout.address_book_detail_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AddressBookDetailEntity.Info item) {
        // An empty crumb is written as an empty string rather than skipped, which clears text left
        // by a recycled row.
        if (!StringUtils.isEmpty(item.getCrumb())) {
            helper.setText(R.id.crumb, item.getCrumb());
        } else {
            helper.setText(R.id.crumb, "");
        }
        // Both text and colour change together in each branch so that recycled rows stay
        // consistent.
        if (!StringUtils.isEmpty(item.getHeader_employee_name())) {
            helper.setText(R.id.header_employee_name, item.getHeader_employee_name());
            helper.setTextColor(R.id.header_employee_name, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            helper.setText(R.id.header_employee_name, SAKIUtils.getLocalLanguage("75CECP"));
            helper.setTextColor(R.id.header_employee_name, ContextCompat.getColor(mContext, R.color.color_guide_grey));
        }
        // The name view is a child-click target whether or not a name is present.
        helper.addOnClickListener(R.id.header_employee_name);
    }
}
