/*
 * Binds a list of attachment path or URL strings to rows that show a thumbnail and a delete
 * button. Taps on the button are reported through the adapter's child-click listener.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AccessoryAdapter extends BaseQuickAdapter<String,RecyclerViewHolder> {
    private Context context;

    public AccessoryAdapter(List<String> data,Context context) {
        super(R.layout.item_accessory, data);
        this.context=context;
    }

    @Override
    protected void convert(final RecyclerViewHolder helper, String item) {
        ImageView iv_icon = helper.getView(R.id.icon);
        // This is a substring test, so any string containing "pdf" anywhere gets the static icon
        // instead of being loaded as an image.
        if(item.contains("pdf")){
            iv_icon.setImageResource(R.drawable.file_pdf);
        }else{
            Glide.with(context).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(0.5f).into(iv_icon);
        }
        helper.addOnClickListener(R.id.delete);
    }
}
