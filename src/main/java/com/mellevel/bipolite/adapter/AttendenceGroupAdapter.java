/*
 * Binds attendance group entities to list rows: the group name, highlighted against an optional
 * search key, and a status line shown only when the unset count is present and non-zero.
 * setSearchKey only stores the key, which takes effect the next time rows are bound.
 */
package com.mellevel.bipolite.adapter;

import android.text.Html;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.data.entity.attendence.AttendenceGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AttendenceGroupAdapter extends BaseQuickAdapter<AttendenceGroupEntity, RecyclerViewHolder> {

    private String searchKey;

    public AttendenceGroupAdapter(List<AttendenceGroupEntity> datas) {
        super(R.layout.item_recyclerview_attendence_list, datas);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AttendenceGroupEntity item) {
        // With a search key, StringUtils.getTagString builds markup that Html.fromHtml renders;
        // with none, the plain name is set.
        if (!TextUtils.isEmpty(searchKey)) {
            helper.setText(R.id.item_attendence_group_name, Html.fromHtml(StringUtils.getTagString(item.getName(), searchKey)));
        } else {
            helper.setText(R.id.item_attendence_group_name, item.getName());
        }
        // A null count hides the status; a value such as "3" is parsed and shown by replacing the
        // {number} placeholder in the localized text with "3", while "0" hides it.
        if (item.getUnSetNum() != null && Integer.parseInt(item.getUnSetNum()) != 0) {
            helper.getView(R.id.item_attendence_group_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_attendence_group_status, SAKIUtils.getLocalLanguage("6DZEGX").replace("{number}", item.getUnSetNum()));
        } else {
            helper.getView(R.id.item_attendence_group_status).setVisibility(View.GONE);
        }
    }


}
