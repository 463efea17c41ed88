/*
 * Binds invoice attachment entities to the claim row layout, showing either a static PDF icon or a
 * Glide-loaded image, plus a mark for the check result. It uses the same thumbnail and result
 * logic as the identity attachment adapter, but it registers no click listener and reads no
 * visibility flag.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.AttachmentEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AccessoryIndentyClaimAdapter extends BaseQuickAdapter<AttachmentEntity,RecyclerViewHolder> {
    private Context context;

    public AccessoryIndentyClaimAdapter(List<AttachmentEntity> data, Context context) {
        super(R.layout.item_claim_accessory_indenty, data);
        this.context=context;
    }

    @Override
    protected void convert(final RecyclerViewHolder helper,  AttachmentEntity item) {
        ImageView iv_icon = helper.getView(R.id.icon);
        ImageView iv_check = helper.getView(R.id.iv_check);
        // getAttachment() must be non-null here; the substring match sends any value containing
        // "pdf" to the static icon.
        if(item.getAttachment().contains("pdf")){
            iv_icon.setImageResource(R.drawable.file_pdf);
        }else{
            Glide.with(context).load(item.getAttachment()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(0.5f).into(iv_icon);
        }
        //10000 :合格的件 10001:查验不合格的件 10002:未能查验件  ”“:没有校验结果
        if(item.getCheckResult()!=null){
            iv_check.setVisibility(View.VISIBLE);
            // "MULTI" is tested first. "10000" gives the checked mark, "10001" and "10002" share
            // one mark, and any other non-null value, including "", hides the mark.
            if("MULTI".equals(item.getCheckResult())) {
                iv_check.setImageResource(R.drawable.ic_multi);
            }else if("10000".equals(item.getCheckResult())){
                iv_check.setImageResource(R.drawable.ic_checked);
            }else if("10001".equals(item.getCheckResult())||"10002".equals(item.getCheckResult())){
                iv_check.setImageResource(R.drawable.ic_impeach);
            }else{
                iv_check.setVisibility(View.GONE);
            }
        }else{
            iv_check.setVisibility(View.GONE);
        }

    }
}
