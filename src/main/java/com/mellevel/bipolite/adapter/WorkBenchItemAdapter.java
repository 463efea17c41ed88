/*
 * Binds workbench function entries into tiles, each showing the entry name and an image loaded
 * from its URL with Glide.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WorkBenchItemAdapter extends BaseQuickAdapter<WorkBenchDataEntity, RecyclerViewHolder> {
    public WorkBenchItemAdapter(List<WorkBenchDataEntity> data) {
        super(R.layout.item_recyclerview_work_bench_function, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, WorkBenchDataEntity e) {
        holder.setText(R.id.text, e.getName());
        // Glide caches on disk, crops the image to fill the view and skips the fade animation. It
        // shows a half-size thumbnail first while the full image loads.
        Glide.with(mContext)
                .load(e.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
