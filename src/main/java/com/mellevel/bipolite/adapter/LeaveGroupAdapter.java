/*
 * Binds attendance groups to list rows, showing each group's name and, when the group has unset
 * items, a localized status line carrying that count.
 */
package com.mellevel.bipolite.adapter;

import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LeaveGroupListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LeaveGroupAdapter extends BaseQuickAdapter<LeaveGroupListEntity, RecyclerViewHolder> {
    public LeaveGroupAdapter(List<LeaveGroupListEntity> data) {
        super(R.layout.item_recyclerview_attendence_list, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, LeaveGroupListEntity item) {
        holder.setText(R.id.item_attendence_group_name,item.getName());
        String localLanguage = SAKIUtils.getLocalLanguage("6DZEGX");
        // The count arrives as a string: null or a value that parses to zero hides the status
        // view, and text that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if (item.getNotSetItems() != null && Integer.parseInt(item.getNotSetItems()) != 0){
            holder.getView(R.id.item_attendence_group_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_attendence_group_status,localLanguage.replace("{number}",item.getNotSetItems()));
        }else {
            // Setting GONE here matters because rows are recycled, so a row that last showed a
            // count would otherwise keep it visible.
            holder.getView(R.id.item_attendence_group_status).setVisibility(View.GONE);
        }
    }
}
