/*
 * Read-only counterpart of the identity attachment list: each image string is logged and loaded
 * through Glide into the row. The delete view is turned into an arrow, and no click listener is
 * attached to it.
 */
package com.mellevel.bipolite.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AccessoryIdentyShowDetailAdapter extends BaseQuickAdapter<String,RecyclerViewHolder>{

    public AccessoryIdentyShowDetailAdapter(List<String> data) {
        super(R.layout.item_identy_accessory, data);
    }
    @Override
    protected void convert(final RecyclerViewHolder helper, String item) {
        ImageView iv_icon = helper.getView(R.id.icon);
        Log.e("item",item);
        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk, so a row
        // scrolled back into view reloads from the cache.
        Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(0.5f).into(iv_icon);
        ImageView iv_check = helper.getView(R.id.delete);
        iv_check.setImageResource(R.drawable.right_arrow);
    }
}
