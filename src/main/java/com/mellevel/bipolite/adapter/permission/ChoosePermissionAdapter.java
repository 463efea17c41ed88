/*
 * Shows a flat list in which each entry is either a section title or a selectable permission row,
 * decided by its head flag. That flag picks the view type in getItemViewType, the layout and
 * holder in onCreateViewHolder, and which rows the pinned-header base class keeps pinned. Content
 * rows show the entry name and a chosen or unchosen icon, and a tap passes the row position to the
 * listener given at construction. The caller owns the list and must call setData after replacing
 * it.
 */
package com.mellevel.bipolite.adapter.permission;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.adapter.addressbook.PinnedHeaderAdapter;
import com.mellevel.bipolite.entity.ChoosePermissionEntity;
import com.mellevel.bipolite.utils.StringUtils;

import java.util.List;

public class ChoosePermissionAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    private List<ChoosePermissionEntity.ItemPermissionEntity> mDataList;
    private Context mContext;
    private LinearRecyclerOnClickListener mListener;

    /**
     * Marks head entries; every entry whose head flag is false uses the content type.
     */
    private static final int VIEW_TYPE_ITEM_TIME = 0; // 标题
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;

    /**
     * The listener is called without a null check when a content row is tapped, so it must not be
     * null.
     */
    public ChoosePermissionAdapter(List<ChoosePermissionEntity.ItemPermissionEntity> dataList, Context context, LinearRecyclerOnClickListener listener) {
        this.mDataList = dataList;
        this.mContext = context;
        this.mListener = listener;
    }


    /**
     * Keeps the given list reference and rebinds every row; a null list gives an empty adapter.
     */
    public void setData(List<ChoosePermissionEntity.ItemPermissionEntity> data) {
        mDataList = data;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Head rows inflate the title layout, all other view types the content layout, matching
        // the holder casts in onBindViewHolder.
        if (viewType == VIEW_TYPE_ITEM_TIME){
            return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_permission_head, parent, false));
        } else {
            return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_choose_permission, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM_TIME) {//标题
            ((TitleHolder)holder).mTextTitle.setText(mDataList.get(position).getItemName());
        } else {
            ContentHolder holder1 = (ContentHolder) holder;
            ChoosePermissionEntity.ItemPermissionEntity entity = mDataList.get(position);
            // An empty name is written as "" so a recycled row does not show old text.
            if (!StringUtils.isEmpty(entity.getItemName())) {
                holder1.mName.setText(entity.getItemName());
            } else {
                holder1.mName.setText("");
            }
            // The icon reflects the entry's chosen flag as it was at bind time; after changing it,
            // the caller must notify the adapter to refresh the icon.
            if(entity.isChoose()){
                holder1.mIvStatus.setImageResource(R.drawable.department_choose);
            }else {
                holder1.mIvStatus.setImageResource(R.drawable.department_unchoose);
            }

            holder1.mItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, which is an index into
                    // the current data list.
                    mListener.clickItem(position);
                }
            });
        }
    }

    public interface LinearRecyclerOnClickListener {
        void clickItem(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the other methods are not called on it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entry's head flag, so the same entry always maps to the
        // same layout.
        if (mDataList.get(position).isHead()) {
            return VIEW_TYPE_ITEM_TIME;
        } else {
            return VIEW_TYPE_ITEM_CONTENT;
        }
    }

    @Override
    public boolean isPinnedPosition(int position) {
        // Only head rows are pinned.
        return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;

        TitleHolder(View view)   {
            super(view);
            mTextTitle = view.findViewById(R.id.text_adapter_title_name);
        }
    }


    static class ContentHolder extends RecyclerView.ViewHolder { //内容
        TextView mName;
        ImageView mIvStatus;
        LinearLayout mItemLl;

        ContentHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.item_department_tv_name);
            mIvStatus = view.findViewById(R.id.item_department_iv_status);
            mItemLl = view.findViewById(R.id.item_ll);
        }
    }


}
