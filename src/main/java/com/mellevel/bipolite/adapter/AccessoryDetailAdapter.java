/*
 * Shows a read-only list of image strings in the attachment row layout, loading each through Glide
 * and replacing the row's delete icon with an arrow.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AccessoryDetailAdapter extends BaseQuickAdapter<String,RecyclerViewHolder> {

    public AccessoryDetailAdapter(List<String> data) {
        super(R.layout.item_accessory, data);
    }

    @Override
    protected void convert(final RecyclerViewHolder helper, String item) {
        ImageView iv_icon = helper.getView(R.id.icon);
        // There is no PDF check and no click listener here, so every entry is handed to Glide as
        // an image.
        Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(0.5f).into(iv_icon);
        helper.setImageResource(R.id.delete,R.drawable.right_arrow);
    }
}
