/*
 * Shows quick entrance tiles, each with a name and an icon loaded by Glide.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.QuickEntranceEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function: 快捷入口适配器
 */

public class QuickEntranceAdapter extends BaseQuickAdapter<QuickEntranceEntity, RecyclerViewHolder> {

    public QuickEntranceAdapter(List<QuickEntranceEntity> data) {
        super(R.layout.item_recyclerview_quick_entrance, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, QuickEntranceEntity item) {
        helper.setText(R.id.quick_entrance_tv_title, item.getName());
        // The entry whose code is exactly "WorkBench" always uses the bundled ic_wb drawable.
        // Every other entry loads its icon from the entity, cached on disk in both source and
        // transformed form, center-cropped, without animation and with a half-size thumbnail
        // first.
        if ("WorkBench".equals(item.getCode())) {
            Glide.with(mContext).load(R.drawable.ic_wb).into((ImageView) helper.getView(R.id.quick_entrance_iv_icon));
        } else {
            Glide.with(mContext).load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().thumbnail(0.5f).into((ImageView) helper.getView(R.id.quick_entrance_iv_icon));
        }
    }

}
