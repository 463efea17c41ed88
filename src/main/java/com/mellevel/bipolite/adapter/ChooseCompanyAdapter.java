/*
 * Binds company rows showing the company name and a parenthesized localized status label. When
 * getCompanyChecked is true the label is hidden and the name uses color_little_title; when it is
 * null or false the label is shown and the name uses color_tv_edit_info.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.login.RegisterCompanyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseCompanyAdapter extends BaseQuickAdapter<RegisterCompanyEntity, RecyclerViewHolder> {


    public ChooseCompanyAdapter(List<RegisterCompanyEntity> data) {
        super(R.layout.item_recyclerview_choose_company, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, RegisterCompanyEntity item) {
        TextView company_status = (TextView) helper.getView(R.id.choose_company_tv_status);
        TextView company_name = (TextView) helper.getView(R.id.choose_company_tv_name);
        helper.setText(R.id.choose_company_tv_name, item.getCompany_name());
        // The label text is set on every bind as "(" + localized text + ")"; only its visibility
        // depends on the item.
        company_status.setText("(" + SAKIUtils.getLocalLanguage("XFI2RY") + ")");
        // Checking for null before unboxing the Boolean avoids a NullPointerException; null is
        // handled like false.
        if (null != item.getCompanyChecked() && item.getCompanyChecked()) {
            company_status.setVisibility(View.GONE);
            company_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            company_status.setVisibility(View.VISIBLE);
            company_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
    }


}
