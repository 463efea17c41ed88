/*
 * Shows each language entity's name in a login-screen list, coloring the selected entry with
 * color_login_blue and every other entry with color_little_title.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.LanguageEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function:登录界面的多语言选择适配器
 */

public class LoginLanguageAdapter extends BaseQuickAdapter<LanguageEntity, RecyclerViewHolder> {
    public LoginLanguageAdapter(List<LanguageEntity> data) {
        super(R.layout.item_recyclerview_login_language, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LanguageEntity item) {
        helper.setText(R.id.name, item.getName());
        // Both branches set a color so a recycled row that was once selected does not keep its
        // highlight.
        if (item.isSelected()) {
            helper.setTextColor(R.id.name, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            helper.setTextColor(R.id.name, ContextCompat.getColor(mContext, R.color.color_little_title));
        }
    }
}
