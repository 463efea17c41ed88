/*
 * Loads each string item into the row's icon with Glide, showing one image per attachment.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClaimAccessoryAdapter extends BaseQuickAdapter<String, RecyclerViewHolder> {

    private Context context;
    public ClaimAccessoryAdapter(List<String> data, Context context) {
        super(R.layout.item_claim_accessory, data);
        this.context = context;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.icon);
        // DiskCacheStrategy.ALL keeps both the source image and the resized copy on disk, and
        // thumbnail(0.5f) shows a half-size version first while the full image loads.
        Glide.with(context).load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(0.5f)
                .into(imageView);
    }
}
