/*
 * Binds image strings to the identity attachment row, loading each through Glide at high request
 * priority. Taps on the delete view are reported to the adapter's child-click listener, and each
 * item string is also written to the error log.
 */
package com.mellevel.bipolite.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AccessoryIdentyDetailAdapter extends BaseQuickAdapter<String,RecyclerViewHolder> {

    public AccessoryIdentyDetailAdapter(List<String> data) {
        super(R.layout.item_identy_accessory, data);
    }
    @Override
    protected void convert(final RecyclerViewHolder helper, String item) {
        ImageView iv_icon = helper.getView(R.id.icon);
        Log.e("item",item);
        // thumbnail(0.5f) shows a half-resolution preview while the full image loads.
        Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().priority(Priority.HIGH).thumbnail(0.5f).into(iv_icon);
        helper.addOnClickListener(R.id.delete);
    }
}
