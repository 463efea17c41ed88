/*
 * Binds companies into the company switcher list. Each row shows the company name, an unread badge
 * and a localized status tag in parentheses. For the checked company the tag is hidden and the
 * name gets a different colour.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.home.NotificationCountEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SwitchCompanyAdapter extends BaseQuickAdapter<NotificationCountEntity, RecyclerViewHolder> {
    public SwitchCompanyAdapter(List<NotificationCountEntity> data) {
        super(R.layout.item_recyclerview_switch_company, data);
    }
    @Override
    protected void convert(RecyclerViewHolder holder, NotificationCountEntity item) {
        holder.setText(R.id.choose_company_tv_name, item.getCompanyName());

        // getUnReadNum must hold a decimal integer string, since parseInt throws
        // NumberFormatException on anything else.
        int num = Integer.parseInt(item.getUnReadNum());
        // Counts from 1 to 99 show the number, 100 or more show a dotted placeholder, and zero or
        // a negative count hides the badge. For example, 7 shows "7" and 250 shows the dots.
        if (num > 0 && num < 100) {
            holder.setText(R.id.mTvNum, num + "");
            holder.setVisible(R.id.mTvNum, true);
        } else if (num >= 100) {
            holder.setVisible(R.id.mTvNum, true);
            holder.setText(R.id.mTvNum, "· · ·");
        } else {
            holder.setVisible(R.id.mTvNum, false);
        }
        TextView tvName = (TextView) holder.getView(R.id.choose_company_tv_name);
        TextView tvStatus = (TextView) holder.getView(R.id.choose_company_tv_status);
        tvStatus.setText("("+SAKIUtils.getLocalLanguage("XFI2RY")+")");
        // A null checked flag counts as unchecked, so the status tag is shown and the name uses
        // the edit-info colour.
        if (item.getCompanyChecked() != null && item.getCompanyChecked() == true) {
            tvStatus.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
    }
}
